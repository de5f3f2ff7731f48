/*
 * Decodes queued H.264 or H.265 frames with Android MediaCodec onto a Surface, as a process-wide
 * singleton. DecodeThread polls FrameBuffer and passes each frame to decodeFrame. decodeFrame
 * queues the input, renders all ready output to the surface, tracks the output size and reports
 * the used frame to an AVFilterListener. init, stopCodec and decodeFrame are synchronized on the
 * instance, so configuring, decoding and releasing never overlap, while the volatile running flag
 * controls how long the thread lives.
 */
package com.jalvivia.sdk.bean;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.jalvivia.sdk.frame.H264Frame;
import com.jalvivia.sdk.frame.VideoBasic;
import com.jalvivia.sdk.frame.VideoFrame;
import com.jalvivia.sdk.interfaces.AVFilterListener;
import com.jalvivia.sdk.log.LogCodec;

import java.nio.ByteBuffer;

public class H265Decoder {

    /**
     * Volatile because the decode thread checks it for null outside the synchronized methods.
     */
    private volatile MediaCodec codec;
    public static MediaFormat outputFormat;
    /**
     * width/height follow the decoder's output size and are zeroed by stopCodec;
     * initWidth/initHeight keep the last init size so the thread can re-create the codec.
     */
    private int width, height;
    private int initWidth, initHeight;
    Surface surface;
    private String mimeType;
    private DecodeThread decodeThread;
    /**
     * Set by init, cleared by stopCodec; notifyResolution reports only while it is set.
     */
    private boolean initialized = false;

    /**
     * Creates a thread only when none exists and running is false, clearing stale frames first;
     * otherwise it just sets running to true and no second thread is made.
     */
    public void start2() {
        if (decodeThread == null && !running) {
            FrameBuffer.getInstance().clear();
            running = true;
            decodeThread = new DecodeThread();
            decodeThread.start();
        } else {
            running = true;
        }
    }

    public class DecodeThread extends Thread {
        @Override
        public void run() {
            super.run();
            LogCodec.log("codec play--> 1_创建---------->" + this.getName());
            // Builds the codec at thread start from the last surface, size and type; init returns
            // without a codec if no surface was set.
            if (codec == null) {
                LogCodec.log("codec init-->");
                init(surface, initWidth, initHeight, mimeType);
            }
            VideoFrame buf;
            while (running) {
                buf = null;
                if (FrameBuffer.getInstance().size() > 0) {
                    try {
                        buf = FrameBuffer.getInstance().pop();
                        FrameBuffer.getInstance().remove();
                    } catch (Exception ignored) {
                        LogCodec.log(ignored);
                    }

                    if (buf == null)
                        continue;

                    // Frames whose model is 10 are dropped without decoding.
                    if (buf.getFrameModel() == 10) {
                        continue;
                    }
                    // Re-creates a released codec with the parameters of the last init.
                    if (codec == null && running) {
                        init(surface, initWidth, initHeight, mimeType);
                    }
                    // Gap between stream timestamps, e.g. 1066 after 1000 gives 66.
                    timeDelta = buf.getFrameTimeStamp() - prevTimeStamp;
                    decodeFrame(buf, 0, buf.getBuff().length);
                    prevTimeStamp = buf.getFrameTimeStamp();
                    try {
                        // Pauses 10 ms after each frame and 20 ms when the buffer is empty, to
                        // throttle polling.
                        sleep(10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Clearing the reference lets a later start2 create a fresh thread.
            decodeThread = null;
            LogCodec.log("codec 3_销毁---------->" + this.getName());
        }
    }

    private int frameCount = 0;

    private H265Decoder() {
    }

    private static H265Decoder instance = null;

    public static H265Decoder getInstance() {
        if (instance == null) {
            synchronized (H265Decoder.class) {
                if (instance == null) {
                    instance = new H265Decoder();
                }
            }
        }
        return instance;
    }

    public void reset() {
        width = height = 0;
    }

    /**
     * Also clears running, so the decode thread leaves its loop after the current pass; codec is
     * nulled in finally even if stop or release throws.
     */
    public synchronized void stopCodec() {
        LogCodec.log(" ---------> stopCodec");
        frameCount = 0;
        initialized = false;
        running = false;
        reset();
        try {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            codec = null;
        }
    }

    public void setSurface(Surface surface, int w, int h, String mimeType) {
        init(surface, w, h, mimeType);
    }

    /**
     * A null surface returns with nothing changed. A live codec is stopped first, and that also
     * clears running, so a running decode thread exits unless start2 is called again.
     */
    public synchronized void init(Surface surface, int w, int h, String mimeType) {
        if (surface == null)
            return;
        if (codec != null) {
            stopCodec();
        }
        LogCodec.log("H265 ---------> init ");
        this.surface = surface;
        this.width = w;
        this.height = h;
        this.initWidth = w;
        this.initHeight = h;
        // Set before the codec is created, so it stays true even if creation fails.
        initialized = true;
        // "H265", or the HEVC MIME type stored by an earlier init, selects HEVC. Null, empty,
        // "H264" and any other value fall back to AVC.
        if (mimeType == null || mimeType.isEmpty() || mimeType.equals("H264")) {
            mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (mimeType.equals("H265") || mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
            mimeType = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
        }
        this.mimeType = mimeType;

        try {
            // 初始化解码器配置
            LogCodec.log("H265 --------->init " + width + "," + height);
            codec = MediaCodec.createDecoderByType(mimeType);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType, width, height);

            // Bitrate, a 15 fps frame rate and a 2 s key-frame interval are passed as format
            // values.
            mediaFormat.setInteger("bitrate", 4177920);
            mediaFormat.setInteger("frame-rate", 15);
            mediaFormat.setInteger("i-frame-interval", 2);

            // For AVC, codec-specific data is fixed here and does not come from the stream. Each
            // array starts with a 4-byte start code.
            byte[] mSps = new byte[]{0, 0, 0, 1, 0x67, 0x42, (byte) 0x80, 0x1f, (byte) 0xda, 0x02, (byte) 0xd0, 0x28, 0x68, 0x06, (byte) 0xd0, (byte) 0xa1, 0x35};
            byte[] mPps = new byte[]{0, 0, 0, 1, 0x68, (byte) 0xce, 0x06, (byte) 0xe2};
            // Only AVC gets the fixed csd-0/csd-1; HEVC gets no codec-specific data here.
            if (MediaFormat.MIMETYPE_VIDEO_AVC.equals(mimeType)) {
                mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(mSps));
                mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(mPps));
            }
            if (codec != null) {
                LogCodec.log("H265 ---------> configure ");
                codec.configure(mediaFormat, surface, null, 0);
                // Recreated on each init; decodeFrame uses its own local BufferInfo.
                bufferInfo = new MediaCodec.BufferInfo();
                codec.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogCodec.log(e);
        }
    }

    MediaCodec.BufferInfo bufferInfo;

    /**
     * Returns false only when no input buffer frees up within 20 ms. Any exception, including a
     * null codec, is caught and true is returned. offset and length index into inData.getBuff().
     */
    public synchronized boolean decodeFrame(VideoFrame inData, int offset, int length) {
        try {
            int inputBufferId = codec.dequeueInputBuffer(20 * 1000);
            if (inputBufferId >= 0) {
                ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferId);
                inputBuffer.clear();
                inputBuffer.put(inData.getBuff(), offset, length);
                // Timestamps come from a count at 15 fps, not from the frame: frame 30 gives
                // 30*1,000,000/15 = 2,000,000 µs. The long cast matters, because in int the
                // product overflows from frame 2148.
                long timeStamp = (long) frameCount * 1000000 / 15;
                codec.queueInputBuffer(inputBufferId, 0, length, timeStamp, 0);
                frameCount++;
            } else {
                return false;
            }

            // Get output from the MediaCodec
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Waits up to 20 ms for the first output, then drains the buffers already ready with a
            // zero timeout, rendering each to the surface.
            int outputBufferId = codec.dequeueOutputBuffer(info, 20 * 1000);
            // While output is available
            while (outputBufferId >= 0) {
                // Release the buffer and render it to the surface
                codec.releaseOutputBuffer(outputBufferId, true);
                outputBufferId = codec.dequeueOutputBuffer(info, 0 * 1000);
            }
            // Refreshes the static format and the tracked size after each frame, so they follow
            // mid-stream size changes.
            outputFormat = codec.getOutputFormat();
            int newWidth = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int newHeight = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);

            if (width != newWidth || height != newHeight) {
                width = newWidth;
                height = newHeight;
            }

            // The listener gets metadata of the consumed input (timestamp, rate, model, byte
            // count), not decoded pixels.
            H264Frame frame = new H264Frame();
            frame.setFrameTimeStamp(inData.getFrameTimeStamp());
            frame.setFrameRate(inData.getFrameRate());
            frame.setFrameModel(inData.getFrameModel());
            frame.setSize(inData.getBuff().length);

            if (filterListener != null) {
                filterListener.onVideoFrameUsed(frame);
            }
        } catch (Exception ex) {
        }
        return true;
    }

    AVFilterListener filterListener;

    public void setFilterListener(AVFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Volatile because callers write it and the decode thread reads it.
     */
    volatile boolean running = false;
    private long lastTimeStamp = 0;

    public boolean isRunning() {
        return running;
    }

    /**
     * Returns false only while initialized with a size still zero; otherwise sends event 101 with
     * the current size when a listener is set and returns true, also when not initialized.
     */
    public boolean notifyResolution() {
        if (initialized) {
            if (width == 0 || height == 0) {
                return false;
            }
            if (filterListener != null) {
                VideoBasic event = new VideoBasic();
                event.setWidth(width);
                event.setHeight(height);
                filterListener.onCodecNotify(101, event);

            }
        }
        return true;
    }

    private long baseTime = 0;
    private long elapsedTime = 0;
    /**
     * Previous frame's stream timestamp, used for timeDelta.
     */
    private long prevTimeStamp = 0;

    private long latency = 0;
    private long timeDelta = 0;
    private long lastOutputTime = 0;
    private long sleepInterval = 100l;
    private double frameRateHz = 59.400;

}
