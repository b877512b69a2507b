package cn.zenmerio.wbcloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video handed to the player screens (extra "videoInfo"): its title and file URL.
 */
public class VideoInfo implements Parcelable {

    private String title;
    private String url;

    public VideoInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    protected VideoInfo(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}
