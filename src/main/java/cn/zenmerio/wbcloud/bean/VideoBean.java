/*
 * Carries what a video playback reply supplies: a video token and access key id, the study-log id
 * with its saved watch progress, and counts of photos and questions. All fields are private with
 * plain accessors, and the class extends the raw BaseModel.
 */
package cn.zenmerio.wbcloud.bean;

public class VideoBean extends BaseModel {
    private String VIDEO_TOKEN;//视频token
    private String ACCESS_KEY_ID;//视频权限id
    private String sl_id;//slId
    /**
     * A string, so resuming playback from it requires parsing first.
     */
    private String sl_watchProgress;//播放的时长
    /**
     * needPhotoNum, photoNum and unansweredNum are primitive ints, so a missing value reads as 0,
     * the same as a real zero.
     */
    private int needPhotoNum;//需要拍照的照片张数
    private int photoNum;//拍照的照片数字
    private int unansweredNum; //未回答题目数量

    public String getVIDEO_TOKEN() {
        return VIDEO_TOKEN;
    }

    public void setVIDEO_TOKEN(String VIDEO_TOKEN) {
        this.VIDEO_TOKEN = VIDEO_TOKEN;
    }

    public String getACCESS_KEY_ID() {
        return ACCESS_KEY_ID;
    }

    public void setACCESS_KEY_ID(String ACCESS_KEY_ID) {
        this.ACCESS_KEY_ID = ACCESS_KEY_ID;
    }

    public String getSl_id() {
        return sl_id;
    }

    public void setSl_id(String sl_id) {
        this.sl_id = sl_id;
    }

    public String getSl_watchProgress() {
        return sl_watchProgress;
    }

    public void setSl_watchProgress(String sl_watchProgress) {
        this.sl_watchProgress = sl_watchProgress;
    }


    public int getNeedPhotoNum() {
        return needPhotoNum;
    }

    public void setNeedPhotoNum(int needPhotoNum) {
        this.needPhotoNum = needPhotoNum;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public int getUnansweredNum() {
        return unansweredNum;
    }

    public void setUnansweredNum(int unansweredNum) {
        this.unansweredNum = unansweredNum;
    }
}
