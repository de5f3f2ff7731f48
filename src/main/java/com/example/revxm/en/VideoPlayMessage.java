package com.example.revxm.en;

/**
 * A request to the camera session (XMVideoPlayService), posted on EventBus: the message code and
 * what that code needs (the device to connect, the MP4 path, the recorded clip's date and name).
 */
public class VideoPlayMessage {
    private int messageCode;
    private VideoDeviceInfo deviceInfo;
    private String fileSavePath;
    private String fileDate;
    private String fileName;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public VideoDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(VideoDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
