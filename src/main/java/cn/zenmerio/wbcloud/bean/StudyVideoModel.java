/*
 * Describes one study video: its subject, period, speaker, chapter, group type, file and cover
 * references, and the learner's watch progress on it. All fields are private with paired accessors
 * except showVideo, which is public and read or written directly. Only getSl_studyPercent does any
 * work: it replaces a null or empty percent with "0", so callers can parse it without a null
 * check. Every other getter returns the stored value unchanged.
 */
package cn.zenmerio.wbcloud.bean;

import android.text.TextUtils;

public class StudyVideoModel {
    private String sv_id;//视频学习id
    private String sv_ov_subject;//课程
    private String sv_ov_period;//年份
    private String sv_ov_speaker;//主讲人
    private String sv_ov_totalTime;//视频时长
    private String sv_ov_file_url;//地址的id
    private String sv_ov_image_url;//封面

    private String sv_ov_speakerId;//主讲人id
    private String sv_ov_chapterId;//岗位id,默认显示的章id(岗位id)
    private String sv_ov_chapter;//岗位
    private String sv_ov_groupType;//视频学习的类型，就是年份id
    private String sv_ov_personType;//视频人员类型，专门跟证书对应
    private String groupTypeName;//年份名称
    /**
     * A boxed Integer, so it can be null as well as 0 or 1. Unboxing it into an int while it is
     * unset throws a NullPointerException.
     */
    private Integer isOver;//是否完成这个视频 0否 1是
    private String totalTimeStr;//点击回去的视频时长
    //视频显示标记，默认0
    public int showVideo = 0;


    public String getSv_id() {
        return sv_id;
    }

    public void setSv_id(String sv_id) {
        this.sv_id = sv_id;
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

    public String getSv_ov_speaker() {
        return sv_ov_speaker;
    }

    public void setSv_ov_speaker(String sv_ov_speaker) {
        this.sv_ov_speaker = sv_ov_speaker;
    }

    public String getSv_ov_totalTime() {
        return sv_ov_totalTime;
    }

    public void setSv_ov_totalTime(String sv_ov_totalTime) {
        this.sv_ov_totalTime = sv_ov_totalTime;
    }

    public String getSv_ov_file_url() {
        return sv_ov_file_url;
    }

    public void setSv_ov_file_url(String sv_ov_file_url) {
        this.sv_ov_file_url = sv_ov_file_url;
    }

    public String getSv_ov_image_url() {
        return sv_ov_image_url;
    }

    public void setSv_ov_image_url(String sv_ov_image_url) {
        this.sv_ov_image_url = sv_ov_image_url;
    }

    /**
     * These three watch fields sit below the first accessors but are part of the same instance
     * state, and all of them are kept as strings.
     */
    private String sl_watchProgress;//播放进度
    private String sl_watchTime;//播放时长（分钟）
    private String sl_studyPercent;//学习进度


    public String getSl_watchProgress() {
        return sl_watchProgress;
    }

    public void setSl_watchProgress(String sl_watchProgress) {
        this.sl_watchProgress = sl_watchProgress;
    }

    public String getSl_watchTime() {
        return sl_watchTime;
    }

    public void setSl_watchTime(String sl_watchTime) {
        this.sl_watchTime = sl_watchTime;
    }

    public String getSl_studyPercent() {
        // TextUtils.isEmpty is true for both null and "", so either one yields "0". For example, a
        // stored "" returns "0" and "45" returns "45". A blank value such as " " is not empty, so
        // it is returned as it is.
        return TextUtils.isEmpty(sl_studyPercent) ? "0" : sl_studyPercent;
    }

    public void setSl_studyPercent(String sl_studyPercent) {
        this.sl_studyPercent = sl_studyPercent;
    }

    public String getSv_ov_personType() {
        return sv_ov_personType;
    }

    public void setSv_ov_personType(String sv_ov_personType) {
        this.sv_ov_personType = sv_ov_personType;
    }

    public Integer getIsOver() {
        return isOver;
    }

    public void setIsOver(Integer isOver) {
        this.isOver = isOver;
    }

    public String getSv_ov_speakerId() {
        return sv_ov_speakerId;
    }

    public void setSv_ov_speakerId(String sv_ov_speakerId) {
        this.sv_ov_speakerId = sv_ov_speakerId;
    }

    public String getSv_ov_chapterId() {
        return sv_ov_chapterId;
    }

    public void setSv_ov_chapterId(String sv_ov_chapterId) {
        this.sv_ov_chapterId = sv_ov_chapterId;
    }

    public String getSv_ov_chapter() {
        return sv_ov_chapter;
    }

    public void setSv_ov_chapter(String sv_ov_chapter) {
        this.sv_ov_chapter = sv_ov_chapter;
    }

    public String getSv_ov_groupType() {
        return sv_ov_groupType;
    }

    public void setSv_ov_groupType(String sv_ov_groupType) {
        this.sv_ov_groupType = sv_ov_groupType;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }

    public String getTotalTimeStr() {
        return totalTimeStr;
    }

    public void setTotalTimeStr(String totalTimeStr) {
        this.totalTimeStr = totalTimeStr;
    }
}
