/*
 * Read-only holder of the camera module details returned for one Wi-Fi lock: wifiSN ties the
 * record to that lock, and the video fields describe its camera.
 */
package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/api/device/get-video-service-info: the camera module of device wifiSN.
 */
public class VideoInfoBeanRsp {
    private String wifiSN;
    private String videoDid;
    private String videoMac;
    private String videoType;
    private String videoPassword;
    private String videoSn;

    public String getWifiSN() {
        return wifiSN;
    }

    public String getVideoDid() {
        return videoDid;
    }

    public String getVideoMac() {
        return videoMac;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoPassword() {
        return videoPassword;
    }

    public String getVideoSn() {
        return videoSn;
    }

    @Override
    public String toString() {
        // Writes every field between quotes, so a field that was never set shows as 'null', e.g.
        // videoDid='null'.
        return "VideoInfoBeanRsp{wifiSN='" + wifiSN + '\''
                + ", videoDid='" + videoDid + '\''
                + ", videoMac='" + videoMac + '\''
                + ", videoType='" + videoType + '\''
                + ", videoPassword='" + videoPassword + '\''
                + ", videoSn='" + videoSn + '\''
                + '}';
    }
}
