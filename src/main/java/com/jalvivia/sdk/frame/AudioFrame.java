/*
 * Mutable holder for one audio frame: a byte buffer plus level, type, timestamp, frame rate and
 * sample rate, read and written through plain accessors with no checks.
 */
package com.jalvivia.sdk.frame;

public class AudioFrame {
    /**
     * These fields are public, so callers can bypass the setters. Only sampRate is private and
     * reachable solely through its accessors.
     */
    public byte[] AudioBuff;
    public int AudioDB;
    public int frameType;
    public long frameTimeStamp;
    public int frameRate;
    private int sampRate;

    public AudioFrame() {
    }

    public byte[] getAudioBuff() {
        return AudioBuff;
    }

    public void setAudioBuff(byte[] audioBuff) {
        // Stores the caller's array by reference, so later changes to that array show through
        // getAudioBuff.
        AudioBuff = audioBuff;
    }

    public int getAudioDB() {
        return AudioDB;
    }

    public void setAudioDB(int audioDB) {
        AudioDB = audioDB;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public long getFrameTimeStamp() {
        return frameTimeStamp;
    }

    public void setFrameTimeStamp(long frameTimeStamp) {
        this.frameTimeStamp = frameTimeStamp;
    }

    public int getSampRate() {
        return sampRate;
    }

    public void setSampRate(int sampRate) {
        this.sampRate = sampRate;
    }
}
