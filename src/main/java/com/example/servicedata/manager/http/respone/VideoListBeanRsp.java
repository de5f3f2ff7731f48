package com.example.servicedata.manager.http.respone;

/**
 * One video event of /v3/device/video-operation-list: the lock event it was recorded for (as in
 * LockRecordBeanRsp; timesTamp in seconds) and its clip on the lock: the day folder (fileDate,
 * e.g. 20210311), the file name and the cover picture.
 */
public class VideoListBeanRsp {
    private String _id;
    private String esn;
    private String userNickname;
    private int eventType;
    private int eventCode;
    private long timesTamp;
    private String timeZone;
    private String fileDate;
    private String fileName;
    private String pictureUrl;

    public String get_id() {
        return _id;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventCode() {
        return eventCode;
    }

    public long getTimesTamp() {
        return timesTamp;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getFileDate() {
        return fileDate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
