/*
 * Builds a video row for the multi-type list from a server VideoListModel, copying its subject,
 * speaker, image and duration into display fields and reformatting the duration.
 */
package cn.zenmerio.wbcloud.modules.main.model;

import android.util.Log;

import cn.zenmerio.wbcloud.bean.VideoListModel;
import cn.zenmerio.wbcloud.modules.main.adapter.MainNavigateMultiAdapter;

import java.util.Locale;

public class MainVideoItem extends MainNavigateMultiItem {


    public String videoIconUrl;

    public String teacherIconUrl;

    public String title;

    //老师的名字
    public String teacherName;

    //视频的时间
    public String videoTime;

    public VideoListModel videoListModel;

    public MainVideoItem(VideoListModel videoListModel) {
        super(MainNavigateMultiAdapter.TYPE_VIDEO);
        this.videoListModel = videoListModel;
        // videoListModel must be non-null, because it is dereferenced here, outside the try block.
        title = videoListModel.ov_subject;
        teacherName = videoListModel.ov_speaker;
        videoTime = videoListModel.ov_totalTime;
        videoIconUrl = videoListModel.ov_image_url;
        teacherIconUrl = videoListModel.ov_speakerId;

        try {
            // ov_totalTime is treated as whole seconds: 3725 gives 1 hour, 2 minutes and 5
            // seconds, formatted as 01:02:05. Hours of 100 or more print with three digits.
            int duration = Integer.parseInt(videoListModel.ov_totalTime);

            int hour = duration / 3600;
            int minute = (duration % 3600) / 60;
            int second = (duration % 3600) % 60;
            videoTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        } catch (Exception e) {
            Log.e("VIDEOTIME", "MainVideoItem: ", e);
        }
    }
}
