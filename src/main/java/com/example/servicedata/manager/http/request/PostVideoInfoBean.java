/*
 * Holds a set of string identifiers, int codes and eight long time values in one mutable object.
 * The copy constructor takes a field-by-field snapshot of another instance. clareData resets most
 * values in place but keeps esn, timeZone, videoSession and rssi, so a reset instance still
 * carries those four into the next round of setter calls. videoState uses -1 as its starting
 * value, both in the field initializer and in clareData, while every other number starts at 0.
 */
package com.example.servicedata.manager.http.request;

public class PostVideoInfoBean {

    private String esn;
    private String stateCode;
    private String timeZone;
    private int videoMode;
    private int eventType;
    /**
     * Starts at -1 rather than 0, and clareData restores -1, so a fresh or cleared instance
     * reports a value that differs from any state explicitly set to 0.
     */
    private int videoState = -1;
    private int videoCloseMode;
    private int videoReconnection;
    private int isVoice;
    /**
     * These eight long values, from videoInitTime through voiceEndTime, default to 0 and have no
     * unit fixed by this class; the unit is whatever callers pass to the setters, and no
     * differences between them are computed here.
     */
    private long videoInitTime;
    private long videoLinkedTime;
    private long streamStartTime;
    private long streamEndTime;
    private long videoDecodeTime;
    private long videoShowTime;
    private long voiceStartTime;
    private long voiceEndTime;
    private String videoDid;
    private String sdkVersion;
    private String videoSession;
    private String rssi;

    /**
     * Leaves every field at its declared default: strings are null, videoState is -1 and the other
     * numbers are 0.
     */
    public PostVideoInfoBean() {

    }

    /**
     * Copies all 21 fields through the source's getters. Every field is a primitive or an
     * immutable String, so the copy shares no mutable state with the source, and later setter
     * calls on either object do not affect the other. A field added to the class must also be
     * copied here, or copies will hold its default.
     */
    public PostVideoInfoBean(PostVideoInfoBean postVideoInfoBean) {
        // A null source is accepted; the new object then keeps the same defaults as the
        // no-argument constructor, including videoState -1.
        if (null != postVideoInfoBean) {
            this.esn = postVideoInfoBean.getEsn();
            this.stateCode = postVideoInfoBean.getStateCode();
            this.timeZone = postVideoInfoBean.getTimeZone();
            this.videoMode = postVideoInfoBean.getVideoMode();
            this.eventType = postVideoInfoBean.getEventType();
            this.videoState = postVideoInfoBean.getVideoState();
            this.videoCloseMode = postVideoInfoBean.getVideoCloseMode();
            this.videoReconnection = postVideoInfoBean.getVideoReconnection();
            this.isVoice = postVideoInfoBean.getIsVoice();
            this.videoInitTime = postVideoInfoBean.getVideoInitTime();
            this.videoLinkedTime = postVideoInfoBean.getVideoLinkedTime();
            this.streamStartTime = postVideoInfoBean.getStreamStartTime();
            this.streamEndTime = postVideoInfoBean.getStreamEndTime();
            this.videoDecodeTime = postVideoInfoBean.getVideoDecodeTime();
            this.videoShowTime = postVideoInfoBean.getVideoShowTime();
            this.voiceStartTime = postVideoInfoBean.getVoiceStartTime();
            this.voiceEndTime = postVideoInfoBean.getVoiceEndTime();
            this.videoDid = postVideoInfoBean.getVideoDid();
            this.sdkVersion = postVideoInfoBean.getSdkVersion();
            this.videoSession = postVideoInfoBean.getVideoSession();
            this.rssi = postVideoInfoBean.getRssi();
        }
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getVideoSession() {
        return videoSession;
    }

    public void setVideoSession(String videoSession) {
        this.videoSession = videoSession;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public int getVideoCloseMode() {
        return videoCloseMode;
    }

    public void setVideoCloseMode(int videoCloseMode) {
        this.videoCloseMode = videoCloseMode;
    }

    public int getVideoReconnection() {
        return videoReconnection;
    }

    public void setVideoReconnection(int videoReconnection) {
        this.videoReconnection = videoReconnection;
    }

    public int getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(int isVoice) {
        this.isVoice = isVoice;
    }

    public long getVideoInitTime() {
        return videoInitTime;
    }

    public void setVideoInitTime(long videoInitTime) {
        this.videoInitTime = videoInitTime;
    }

    public long getVideoLinkedTime() {
        return videoLinkedTime;
    }

    public void setVideoLinkedTime(long videoLinkedTime) {
        this.videoLinkedTime = videoLinkedTime;
    }

    public long getStreamStartTime() {
        return streamStartTime;
    }

    public void setStreamStartTime(long streamStartTime) {
        this.streamStartTime = streamStartTime;
    }

    public long getStreamEndTime() {
        return streamEndTime;
    }

    public void setStreamEndTime(long streamEndTime) {
        this.streamEndTime = streamEndTime;
    }

    public long getVideoDecodeTime() {
        return videoDecodeTime;
    }

    public void setVideoDecodeTime(long videoDecodeTime) {
        this.videoDecodeTime = videoDecodeTime;
    }

    public long getVideoShowTime() {
        return videoShowTime;
    }

    public void setVideoShowTime(long videoShowTime) {
        this.videoShowTime = videoShowTime;
    }

    public long getVoiceStartTime() {
        return voiceStartTime;
    }

    public void setVoiceStartTime(long voiceStartTime) {
        this.voiceStartTime = voiceStartTime;
    }

    public long getVoiceEndTime() {
        return voiceEndTime;
    }

    public void setVoiceEndTime(long voiceEndTime) {
        this.voiceEndTime = voiceEndTime;
    }

    public String getVideoDid() {
        return videoDid;
    }

    public void setVideoDid(String videoDid) {
        this.videoDid = videoDid;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        // Builds a one-line description. esn, stateCode and timeZone are quoted while videoDid and
        // sdkVersion are not, so after clareData the text ends with ", videoDid=, sdkVersion=}".
        // videoSession and rssi do not appear in the output.
        return "PostVideoInfoBean{" +
                "esn='" + esn + '\'' +
                ", stateCode='" + stateCode + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", videoMode=" + videoMode +
                ", eventType=" + eventType +
                ", videoState=" + videoState +
                ", videoCloseMode=" + videoCloseMode +
                ", videoReconnection=" + videoReconnection +
                ", isVoice=" + isVoice +
                ", videoInitTime=" + videoInitTime +
                ", videoLinkedTime=" + videoLinkedTime +
                ", streamStartTime=" + streamStartTime +
                ", streamEndTime=" + streamEndTime +
                ", videoDecodeTime=" + videoDecodeTime +
                ", videoShowTime=" + videoShowTime +
                ", voiceStartTime=" + voiceStartTime +
                ", voiceEndTime=" + voiceEndTime +
                ", videoDid=" + videoDid +
                ", sdkVersion=" + sdkVersion +
                '}';
    }

    /**
     * Resets fields in place and returns nothing. esn, timeZone, videoSession and rssi are left
     * untouched, so an instance keeps those four values across a reset.
     */
    public void clareData() {
        // stateCode goes back to null, the same value a new instance holds.
        stateCode = null;
        videoMode = 0;
        eventType = 0;
        // Restores the same -1 that the field initializer uses; resetting to 0 here would make a
        // cleared instance differ from a new one.
        videoState = -1;
        videoCloseMode = 0;
        videoReconnection = 0;
        isVoice = 0;
        videoInitTime = 0;
        videoLinkedTime = 0;
        streamStartTime = 0;
        streamEndTime = 0;
        videoDecodeTime = 0;
        videoShowTime = 0;
        voiceStartTime = 0;
        voiceEndTime = 0;
        // videoDid and sdkVersion become empty strings, so after a reset getVideoDid() returns ""
        // rather than the null a fresh instance returns, and a null check no longer matches.
        videoDid = "";
        sdkVersion = "";
    }
}
