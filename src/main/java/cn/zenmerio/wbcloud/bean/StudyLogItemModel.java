/*
 * Holds one study-log entry as plain String fields, each with a getter and setter, plus a list of
 * photo records in the nested PhotoItem type. Every value is kept as text, including the progress,
 * the dates and the minute count, so callers must parse numbers or dates themselves. No getter
 * supplies a default, so any field that was never set reads as null.
 */
package cn.zenmerio.wbcloud.bean;

import java.util.ArrayList;

public class StudyLogItemModel {

    /**
     * Identifier of this log entry; the sl_app fields below are also raw strings, and nothing here
     * parses or checks them.
     */
    private String sl_id;
    private String sl_state;
    private String sl_appResult;
    private String sl_appDate;
    private String sl_appText;
    private String sv_ov_chapter;
    private String sv_ov_subject;
    private String sv_ov_period;
    private String groupTypeName;//年份名称
    /**
     * Stored as text, and a missing value comes back as null, unlike getSl_studyPercent in
     * StudyVideoModel, which turns an empty value into "0".
     */
    private String sl_studyPercent;//学习进度
    private String sl_addTime;//报名日期
    /**
     * A whole-minute count held as text, so adding up watch time across entries means parsing each
     * one first.
     */
    private String sl_watchTime;//学习时长（分钟）
    /**
     * May be null when never set. getPhotoList returns this same list object, so changes made
     * through the getter change this model.
     */
    private ArrayList<PhotoItem> photoList;


    public String getSl_id() {
        return sl_id;
    }

    public void setSl_id(String sl_id) {
        this.sl_id = sl_id;
    }

    public String getSl_state() {
        return sl_state;
    }

    public void setSl_state(String sl_state) {
        this.sl_state = sl_state;
    }

    public String getSl_appResult() {
        return sl_appResult;
    }

    public void setSl_appResult(String sl_appResult) {
        this.sl_appResult = sl_appResult;
    }

    public String getSl_appDate() {
        return sl_appDate;
    }

    public void setSl_appDate(String sl_appDate) {
        this.sl_appDate = sl_appDate;
    }

    public String getSl_appText() {
        return sl_appText;
    }

    public void setSl_appText(String sl_appText) {
        this.sl_appText = sl_appText;
    }

    public String getSv_ov_chapter() {
        return sv_ov_chapter;
    }

    public void setSv_ov_chapter(String sv_ov_chapter) {
        this.sv_ov_chapter = sv_ov_chapter;
    }

    public String getSv_ov_subject() {
        return sv_ov_subject;
    }

    public void setSv_ov_subject(String sv_ov_subject) {
        this.sv_ov_subject = sv_ov_subject;
    }

    public String getSv_ov_period() {
        return sv_ov_period;
    }

    public void setSv_ov_period(String sv_ov_period) {
        this.sv_ov_period = sv_ov_period;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }

    public String getSl_studyPercent() {
        return sl_studyPercent;
    }

    public void setSl_studyPercent(String sl_studyPercent) {
        this.sl_studyPercent = sl_studyPercent;
    }

    public String getSl_addTime() {
        return sl_addTime;
    }

    public void setSl_addTime(String sl_addTime) {
        this.sl_addTime = sl_addTime;
    }

    public String getSl_watchTime() {
        return sl_watchTime;
    }

    public void setSl_watchTime(String sl_watchTime) {
        this.sl_watchTime = sl_watchTime;
    }


    public ArrayList<PhotoItem> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(ArrayList<PhotoItem> photoList) {
        this.photoList = photoList;
    }


    /**
     * Static nested type with public fields and no accessors, so callers read slp_id and
     * slp_addTime directly. It keeps no reference to the log entry that holds it.
     */
    public static class PhotoItem {
        public String slp_id;
        public String slp_addTime;

    }
}
