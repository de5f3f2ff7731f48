/*
 * Holds one frame's metadata as a mutable bean with a getter and setter per field; VideoStatistics
 * reads its status, size and type.
 */
package com.fenvoto.frame;

public class FrameInfo {
    private int format;
    private long id;
    private int number;
    /**
     * Added to VideoStatistics.totalSize only when status is 0.
     */
    private long size;
    /**
     * VideoStatistics treats 0 as a good frame and any other value as an error frame.
     */
    private int status;
    private long timestamp;
    /**
     * VideoStatistics counts 1 as video, 2 as audio and anything else as other.
     */
    private int type;

    public int getFormat() {
        return this.format;
    }

    public long getId() {
        return this.id;
    }

    public int getNumber() {
        return this.number;
    }

    public long getSize() {
        return this.size;
    }

    public int getStatus() {
        return this.status;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getType() {
        return this.type;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
