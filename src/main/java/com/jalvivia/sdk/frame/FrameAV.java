/*
 * Carries one frame's bytes together with its type, timestamp, frame rate, sample rate and model.
 * All fields are private and set or read only through unchecked accessors.
 */
package com.jalvivia.sdk.frame;

public class FrameAV {
    /**
     * Nothing here ties frameType or frameModel to the content of frameData. Callers must keep
     * them consistent.
     */
    private byte[] frameData;
    private int frameType;
    private long frameTimeStamp;
    private int frameRate;
    private int sampleRate;
    private int frameModel;

    public byte[] getFrameData() {
        return frameData;
    }

    public void setFrameData(byte[] frameData) {
        // Keeps the caller's array itself, not a copy, so both sides share and can mutate the same
        // bytes.
        this.frameData = frameData;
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

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getFrameModel() {
        return frameModel;
    }

    public void setFrameModel(int frameModel) {
        this.frameModel = frameModel;
    }
}
