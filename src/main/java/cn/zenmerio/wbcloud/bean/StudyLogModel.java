/*
 * Extends BaseModel with the student name, a face-check setting, hour totals and a video count for
 * a study-log reply, and passes the generic parameter T straight to BaseModel.
 */
package cn.zenmerio.wbcloud.bean;

public class StudyLogModel<T> extends BaseModel<T> {
    private BasicFaceModel basicFaceModel;//返回的basicFace实体 
    private String studentName;//人员姓名
    /**
     * Held as a string, so a check must compare text such as "1" rather than a number. A null
     * value means it was never set.
     */
    private String showFaceMatchingPhoto;//是否验证人脸照片 1验证 2不验证
    /**
     * totalHours and finishHours are both strings, so both must be parsed before the finished
     * share can be worked out.
     */
    private String totalHours;//总时长
    private String finishHours;//已完成时长
    /**
     * A primitive int, so an unset count reads as 0 and looks the same as a real zero.
     */
    private int videoSize;

    public void setBasicFaceModel(BasicFaceModel bf) {
        this.basicFaceModel = bf;
    }

    public BasicFaceModel getBasicFaceModel() {
        return basicFaceModel;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getShowFaceMatchingPhoto() {
        return showFaceMatchingPhoto;
    }

    public void setShowFaceMatchingPhoto(String showFaceMatchingPhoto) {
        this.showFaceMatchingPhoto = showFaceMatchingPhoto;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getFinishHours() {
        return finishHours;
    }

    public void setFinishHours(String finishHours) {
        this.finishHours = finishHours;
    }


    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }
}
