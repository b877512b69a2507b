package cn.zenmerio.wbcloud.bean;

/**
 * One option of a study question, an element of the JSON array in UserStudyQuestion.sq_q_answer,
 * e.g. {"answerno":"A","answer":"选项一"}.
 */
public class UserStudyQuestionAnswer {

    private String answerno; //选项编号，如A、B
    private String answer; //选项内容

    public String getAnswerno() {
        return answerno;
    }

    public String getAnswer() {
        return answer;
    }
}
