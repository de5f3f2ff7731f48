/*
 * Holds one lock's video-camera record (a numeric id, the owning device's esn and six camera
 * strings) and moves it across Android Parcels. writeToParcel writes the id as a long and then the
 * seven strings in a fixed order. Both the Parcel constructor, reached through CREATOR, and
 * readFromParcel read them back in that same order, so all three must change together. Getters and
 * setters give plain field access with no checks.
 */
package com.example.sql.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门锁视频数据
 */
public class DeviceLockVideo implements Parcelable {
    //id
    private long id;
    //设备id
    private String esn;
    //视频类型
    private String videoType;
    //摄像头型号
    private String videoModel;
    //摄像头Mac
    private String videoMac;
    //Did
    private String videoDid;
    //视频密码
    private String videoPassword;
    //视频序列号
    private String videoSn;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(String videoModel) {
        this.videoModel = videoModel;
    }

    public String getVideoMac() {
        return videoMac;
    }

    public void setVideoMac(String videoMac) {
        this.videoMac = videoMac;
    }

    public String getVideoDid() {
        return videoDid;
    }

    public void setVideoDid(String videoDid) {
        this.videoDid = videoDid;
    }

    public String getVideoPassword() {
        return videoPassword;
    }

    public void setVideoPassword(String videoPassword) {
        this.videoPassword = videoPassword;
    }

    public String getVideoSn() {
        return videoSn;
    }

    public void setVideoSn(String videoSn) {
        this.videoSn = videoSn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.esn);
        dest.writeString(this.videoType);
        dest.writeString(this.videoModel);
        dest.writeString(this.videoMac);
        dest.writeString(this.videoDid);
        dest.writeString(this.videoPassword);
        dest.writeString(this.videoSn);
    }

    /**
     * Refills an existing instance from a Parcel positioned where writeToParcel began writing.
     * Reading in a different order would not fail; it would put each string into the wrong field.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.esn = source.readString();
        this.videoType = source.readString();
        this.videoModel = source.readString();
        this.videoMac = source.readString();
        this.videoDid = source.readString();
        this.videoPassword = source.readString();
        this.videoSn = source.readString();
    }

    public DeviceLockVideo() {
    }

    /**
     * Uses the same read sequence as readFromParcel. A field added to writeToParcel must be read
     * here and in readFromParcel at the same position.
     */
    protected DeviceLockVideo(Parcel in) {
        this.id = in.readLong();
        this.esn = in.readString();
        this.videoType = in.readString();
        this.videoModel = in.readString();
        this.videoMac = in.readString();
        this.videoDid = in.readString();
        this.videoPassword = in.readString();
        this.videoSn = in.readString();
    }

    /**
     * Android's unmarshalling entry point. newArray only allocates an array of the requested size
     * whose slots are all null.
     */
    public static final Parcelable.Creator<DeviceLockVideo> CREATOR = new Parcelable.Creator<DeviceLockVideo>() {
        @Override
        public DeviceLockVideo createFromParcel(Parcel source) {
            return new DeviceLockVideo(source);
        }

        @Override
        public DeviceLockVideo[] newArray(int size) {
            return new DeviceLockVideo[size];
        }
    };

    /**
     * Prints all eight fields. Only videoModel, videoMac and videoDid are wrapped in single
     * quotes, so a null shows as 'null' for those three and as null for the rest.
     */
    @Override
    public String toString() {
        return "DeviceLockVideo{" +
                "id=" + id +
                ",esn=" + esn +
                ", videoType=" + videoType +
                ", videoModel='" + videoModel + '\'' +
                ", videoMac='" + videoMac + '\'' +
                ", videoDid='" + videoDid + '\'' +
                ",videoPassword=" + videoPassword +
                ",videoSn=" + videoSn +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no file descriptors.
        return 0;
    }
}
