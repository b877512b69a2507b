/*
 * Plain Serializable record of one video list entry, with public fields and no accessors.
 * ov_totalTime stays a string, so its milliseconds must be parsed before use.
 */
package cn.zenmerio.wbcloud.bean;

import java.io.Serializable;

public class VideoListModel implements Serializable {

    public String av_id;
    public String av_fillDate;
    public String av_pic;

    public String ov_subject;//课程名称
    public String ov_trainType;//培训类型
    public String ov_period;//年份
    public String ov_speaker;//主讲人
    public String ov_totalTime; //视频时长（毫秒），如：94238   (94.238s)
    public String ov_file_url;//地址的id
    public String ov_image_url;//封面
    public String ov_speakerId;//主讲人id
    public String ov_personType;//人员类型

}
