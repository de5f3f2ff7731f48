/*
 * Holds one frame's buffer with type, timestamp, frame rate and model behind private fields.
 * Simple getters and setters are the only access.
 */
package com.jalvivia.sdk.frame;

public class VideoFrame {
    /**
     * Stored by reference through setBuff, so the caller and this object share one array.
     */
    private byte[] buff;
    private int frameType;

    private long frameTimeStamp;
    private int frameRate;
    /**
     * Its meaning is never checked here. Whatever value is set is returned unchanged.
     */
    private int frameModel;

    public VideoFrame() {
    }

    public byte[] getBuff() {
        return buff;
    }

    public void setBuff(byte[] buff) {
        this.buff = buff;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public long getFrameTimeStamp() {
        return frameTimeStamp;
    }

    public void setFrameTimeStamp(long frameTimeStamp) {
        this.frameTimeStamp = frameTimeStamp;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameModel() {
        return frameModel;
    }

    public void setFrameModel(int frameModel) {
        this.frameModel = frameModel;
    }
}
