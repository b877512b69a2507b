/*
 * Carries a teacher record and the list of videos tied to that teacher, and extends the raw
 * BaseModel. The nested InnerVideo type is Serializable, so single entries can go where Java
 * serialization is needed, but the outer class does not implement it. Fields are public and also
 * have accessors, so they can be reached either way.
 */
package cn.zenmerio.wbcloud.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherDetailModel extends BaseModel {

    public TeacherModel studyTeacher;
    public ArrayList<InnerVideo> videoList;


    public TeacherModel getStudyTeacher() {
        return studyTeacher;
    }

    public void setStudyTeacher(TeacherModel studyTeacher) {
        this.studyTeacher = studyTeacher;
    }

    public ArrayList<InnerVideo> getVideoList() {
        // When the field is null, this returns a new empty ArrayList that is not stored, so items
        // added to it are lost. When a list has been set, that same list is returned and edits
        // reach this model.
        return videoList == null ? new ArrayList<InnerVideo>() : videoList;
    }

    public void setVideoList(ArrayList<InnerVideo> videoList) {
        this.videoList = videoList;
    }

    /**
     * Static nested, so it can be built without an outer instance. It declares no
     * serialVersionUID, so the default one computed from the class shape applies, and changing its
     * fields changes that value.
     */
    public static class InnerVideo implements Serializable {
        private String ov_id;//视频id
        private String ov_subject;//课程名称
        private String ov_period;//年份
        private String ov_chapter;//章 岗位
        private String ov_chapterId;//章id 岗位Id
        private String ov_trainType;//培训类型
        private String trainTypeName;//培训类型名
        private String ov_personType;//人员类型

        public String getOv_chapter() {
            return ov_chapter;
        }

        public void setOv_chapter(String ov_chapter) {
            this.ov_chapter = ov_chapter;
        }

        public String getOv_chapterId() {
            return ov_chapterId;
        }

        public void setOv_chapterId(String ov_chapterId) {
            this.ov_chapterId = ov_chapterId;
        }

        public String getOv_id() {
            return ov_id;
        }

        public void setOv_id(String ov_id) {
            this.ov_id = ov_id;
        }

        public String getOv_period() {
            return ov_period;
        }

        public void setOv_period(String ov_period) {
            this.ov_period = ov_period;
        }

        public String getOv_personType() {
            return ov_personType;
        }

        public void setOv_personType(String ov_personType) {
            this.ov_personType = ov_personType;
        }

        public String getOv_subject() {
            return ov_subject;
        }

        public void setOv_subject(String ov_subject) {
            this.ov_subject = ov_subject;
        }

        public String getOv_trainType() {
            return ov_trainType;
        }

        public void setOv_trainType(String ov_trainType) {
            this.ov_trainType = ov_trainType;
        }

        public String getTrainTypeName() {
            return trainTypeName;
        }

        public void setTrainTypeName(String trainTypeName) {
            this.trainTypeName = trainTypeName;
        }
    }
}
