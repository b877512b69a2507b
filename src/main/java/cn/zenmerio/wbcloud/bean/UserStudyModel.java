/*
 * Extends BaseModel with two counts, questionCount and unansweredNum, that have getters but no
 * setters.
 */
package cn.zenmerio.wbcloud.bean;

/**
 * 视频未回答的问题调用记录
 */
public class UserStudyModel<T> extends BaseModel<T> {

    private int questionCount; //证书下发前保存的 题目总数

    private int unansweredNum; //当前未回答的题目数


    public int getQuestionCount() {
        return questionCount;
    }

    public int getUnansweredNum() {
        return unansweredNum;
    }
}
