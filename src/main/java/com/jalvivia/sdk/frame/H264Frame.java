/*
 * Serializable holder for one frame's bytes, kept in the field h264, with model, data type,
 * timestamp, size, frame rate and frame number. Some fields are public and others private, so
 * access is mixed between direct use and accessors.
 */
package com.jalvivia.sdk.frame;

import java.io.Serializable;

/**
 * Every field is a primitive or a byte array, so default Java serialization can write the whole
 * object without extra handling.
 */
public class H264Frame implements Serializable {


    public int frameModel;
    public byte[] h264;
    private int dataType;
    public long frameTimeStamp;//时间戳
    /**
     * Set on its own and never derived from h264.length, so the two can disagree unless the caller
     * keeps them equal.
     */
    private int size;
    public int frameRate;
    public int frameNum;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getFrameModel() {
        return frameModel;
    }

    public void setFrameModel(int frameModel) {
        this.frameModel = frameModel;
    }

    public byte[] getH264() {
        return h264;
    }

    public void setH264(byte[] h264) {
        // Shares the caller's array rather than copying it.
        this.h264 = h264;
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

    public int getFrameNum() {
        return frameNum;
    }

    public void setFrameNum(int frameNum) {
        this.frameNum = frameNum;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
