/*
 * Holds one unanswered question for a video study log, with its options stored as a JSON string in
 * sq_q_answer. decodeJsonAnswerList must be called to turn that string into answerList. Until then
 * answerList stays null, and setting sq_q_answer later does not refresh it.
 */
package cn.zenmerio.wbcloud.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频未回答的问题实体类
 */
public class UserStudyQuestion {

    private String sq_id; //题ID
    private String sq_sl_id; // 视频学习记录ID
    private String sq_q_id; //题目ID   (题目总表中的唯一ID)
    private String sq_q_groupType; //不用添加时显示 题目一般由年份和完成类型组成
    private String sq_q_content; //题目内容
    private String sq_q_answer; //题目选项
    private String sq_q_rightAnswer; //题目答案
    private List<UserStudyQuestionAnswer> answerList;

    /**
     * Parses sq_q_answer with Gson into a list of UserStudyQuestionAnswer. A null or empty string
     * returns early with a new empty list. Any exception while parsing is caught and also yields
     * an empty list, so a malformed option string does not reach callers as an error.
     */
    public void decodeJsonAnswerList() {
        if (TextUtils.isEmpty(sq_q_answer)) {
            answerList = new ArrayList<>();
            return;
        }

        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // UserStudyQuestionAnswer objects rather than maps.
            answerList = new Gson().fromJson(sq_q_answer,
                    new TypeToken<List<UserStudyQuestionAnswer>>() {
                    }.getType());
        } catch (Exception e) {
            answerList = new ArrayList<>();
        }
    }

    public String getSq_id() {
        return sq_id;
    }

    public void setSq_id(String sq_id) {
        this.sq_id = sq_id;
    }

    public String getSq_sl_id() {
        return sq_sl_id;
    }

    public void setSq_sl_id(String sq_sl_id) {
        this.sq_sl_id = sq_sl_id;
    }

    public String getSq_q_id() {
        return sq_q_id;
    }

    public void setSq_q_id(String sq_q_id) {
        this.sq_q_id = sq_q_id;
    }

    public String getSq_q_groupType() {
        return sq_q_groupType;
    }

    public void setSq_q_groupType(String sq_q_groupType) {
        this.sq_q_groupType = sq_q_groupType;
    }

    public String getSq_q_content() {
        return sq_q_content;
    }

    public void setSq_q_content(String sq_q_content) {
        this.sq_q_content = sq_q_content;
    }

    public String getSq_q_answer() {
        return sq_q_answer;
    }

    public void setSq_q_answer(String sq_q_answer) {
        this.sq_q_answer = sq_q_answer;
    }

    public String getSq_q_rightAnswer() {
        return sq_q_rightAnswer;
    }

    public void setSq_q_rightAnswer(String sq_q_rightAnswer) {
        this.sq_q_rightAnswer = sq_q_rightAnswer;
    }

    /**
     * Returns null if decodeJsonAnswerList has not run and no list was set.
     */
    public List<UserStudyQuestionAnswer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<UserStudyQuestionAnswer> answerList) {
        this.answerList = answerList;
    }
}
