/*
 * A process-wide FIFO of video frames: producers push, and H265Decoder's decode thread drains it
 * with size, then pop, then remove. Pushing also starts the decoder thread when it is not running,
 * so the first frame starts decoding.
 */
package com.jalvivia.sdk.bean;

import com.jalvivia.sdk.frame.VideoFrame;

public class FrameBuffer {

    private static FrameBuffer instance;

    SynchronizedList queue = new SynchronizedList();

    public void push(VideoFrame dataValueModel) {
        // start2 clears the buffer before its thread starts, so the frame added below comes after
        // that clear and is kept.
        if (!H265Decoder.getInstance().isRunning()) {
            H265Decoder.getInstance().start2();
        }
        this.queue.add(dataValueModel);
    }

    public void clear() {
        queue.clear();
    }

    private FrameBuffer() {
    }

    public static FrameBuffer getInstance() {
        if (instance == null) {
            synchronized (FrameBuffer.class) {
                if (instance == null) {
                    instance = new FrameBuffer();
                }
            }
        }
        return instance;
    }

    /**
     * pop only peeks at the head; callers must call remove to discard it. If get(0) throws, null
     * is returned.
     */
    public VideoFrame pop() {
        VideoFrame inputValueModel = null;
        try {
            inputValueModel = (VideoFrame) queue.get(0);
        } catch (Exception e) {
        }
        return inputValueModel;
    }

    public int size() {
        return queue.size();
    }

    /**
     * Drops the head; any exception from removeAt(0) is ignored.
     */
    public void remove() {
        try {
            queue.removeAt(0);
        } catch (Exception e) {
        }
    }
}
