/*
 * Exam paper response. mList, sList and cList hold the multiple-choice, single-choice and
 * true/false Question lists, with per-type counts and grades beside them. Each Question holds its
 * Answer options and selection flags. indexOfPendingCapture searches Capture records by question
 * position.
 */
package cn.zenmerio.wbcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class ExamQuestionModel extends BaseModel {
	public String questtions;
	public String s_id; //考生表主键
	public String paperId;//所属试卷号
	public String paperType;
	public String classId;
	//0未开始考试 1开始考试
	public String examMode;

	public int examTime;//未进行考试则为0，予以提示
	public int haveTime; //剩余考试时间

	public String currUserId;
	public String pid;
	public String currRealName;
	public String idcard;

	public String l_id;//考试记录主键
	public String ccount;//判断题总题数
	public String scount;//单选题总题数
	public String mcount;//多项题总题数
	public String s_grade_avg;//单选题平均分
	public String m_grade_avg;//多选题平均分
	public String c_grade_avg;//判断题平均分
	public int s_grade;//单选题总分
	public int m_grade;//多选题总分
	public int c_grade;//判断题总分
	public int totalScore;
	public int total;
	/**
	 * Uses the nested StudentModel.Student type, so exam data carries student fields without a
	 * StudentModel wrapper.
	 */
	public StudentModel.Student student;

	public ArrayList<Question> mList; //多选
	public ArrayList<Question> sList;//单项
	public ArrayList<Question> cList; //判断

	/**
	 * Returns the index of the first Capture at the given position whose isCapture is still false,
	 * or -1 if there is none. For example, with captures at position 2 of [taken, pending], asking
	 * for position 2 returns 1. A null list throws.
	 */
	public static int indexOfPendingCapture(List<Capture> captures, int position) {
		for (int i = 0; i < captures.size(); i++) {
			if (captures.get(i).position == position)
				if (!captures.get(i).isCapture) return i;
		}
		return -1;
	}

	public static class Question {
		public String questionId;
		public String questionContent;
		public ArrayList<Answer> answers;
		public String rightAnswer;
		public String questionTypeId;
		public int grade; //每道题的分数
		public boolean isUserRight = false;//用户回答是否正确
		public String answer; //单选答案
		public boolean isChecked = false;//代表被选中了,点选到了这个选项
		public boolean isCurrentShow = false;
		/**
		 * Starts at 0 and is not changed by any code in this class.
		 */
		public int prefixLength = 0;//前缀长度

	}

	public static class Answer {
		public String answer;
		public String answerno;
		public boolean isChecked = false; //判断是否作答
	}

	/**
	 * isCapture starts false, so a new Capture counts as pending for indexOfPendingCapture.
	 */
	public static class Capture {
		public boolean isCapture = false;
		public int position;

		public Capture(int position) {
			this.position = position;
		}


	}
}
