/*
 * Carries one recorded clip's day folder, file name and cover from screen to screen inside an
 * Intent. The three strings are flattened into a Parcel and rebuilt through CREATOR by the
 * protected constructor.
 */
package com.example.servicedata.manager.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recorded clip as the clip player gets it in the "operationBean" extra: the day folder
 * (fileDate, e.g. 20210311), the file name and the cover picture.
 */
public class VideoOperationBean implements Parcelable {
    private String fileDate;
    private String fileName;
    private String picture_url;

    public VideoOperationBean() {
    }

    /**
     * Reads back in the order writeToParcel writes: fileDate, fileName, then picture_url. Changing
     * one side without the other would swap the values, for example putting the file name into
     * fileDate.
     */
    protected VideoOperationBean(Parcel in) {
        fileDate = in.readString();
        fileName = in.readString();
        picture_url = in.readString();
    }

    /**
     * Android finds this field by its exact name when it rebuilds the extra.
     */
    public static final Creator<VideoOperationBean> CREATOR = new Creator<VideoOperationBean>() {
        @Override
        public VideoOperationBean createFromParcel(Parcel in) {
            return new VideoOperationBean(in);
        }

        @Override
        public VideoOperationBean[] newArray(int size) {
            return new VideoOperationBean[size];
        }
    };

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPicture_url() {
        return picture_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null.
        dest.writeString(fileDate);
        dest.writeString(fileName);
        dest.writeString(picture_url);
    }
}
