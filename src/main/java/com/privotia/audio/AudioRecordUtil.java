/*
 * Captures mono 16-bit microphone audio on a background thread and delivers it to a RecordCallback
 * in fixed-size short[] packets. getInstance creates one shared instance, start launches a
 * RecordThread that creates the AudioRecord lazily, and stop or release clear the volatile
 * recorderState so the loop ends and the thread releases the recorder. Each read goes either
 * straight into mShortBuffer or first through the inherited putSamples/receiveSamples when
 * isSoundTouch is set. The packet length is recordMinBufferSize, derived in setSampleRate.
 */
package com.privotia.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.jalvivia.media.sdk.Apm;
import com.jalvivia.sdk.bean.f;
import com.jalvivia.sdk.log.LogCodec;

public class AudioRecordUtil extends Apm {
    String tag = "AudioRecordUtil";
    private static AudioRecordUtil audioRecordUtil;
    private int sampleRateInHz = 8000;//输入
    private final int channelConfig = 4;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//编码
    private int CHANNELS = 1;
    private int CALLBACK_BUFFER_SIZE_MS = 10;
    private int BUFFERS_PER_SECOND = 100;
    private int AEC_BUFFER_SIZE_MS = 10;

    /**
     * Samples per packet and per read; 80 matches the default 8000 Hz at 100 packets per second.
     */
    int recordMinBufferSize = 80;
    /**
     * Volatile because the caller's thread writes it and RecordThread polls it on every loop pass.
     */
    private volatile boolean recorderState;//录制状态
    private AudioRecord audioRecord;
    private byte buffer[];
    private short bufferShort[];

    private RecordCallback mRecordCallback;
    private boolean isSoundTouch;
    f mShortBuffer = new f();

    /**
     * Returns null if the constructor throws, and stays null until a later call succeeds.
     */
    public static synchronized AudioRecordUtil getInstance() {
        if (null == audioRecordUtil) {
            try {
                audioRecordUtil = new AudioRecordUtil();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return audioRecordUtil;
    }

    private AudioRecordUtil() throws Exception {
        super(false, false, false, false, false, false, false, false);
        // Runs setSampleRate(8000) only when the native flag is set; otherwise recordMinBufferSize
        // keeps its field default of 80.
        setSoundTouchDefault();
    }

    public interface RecordCallback {
        void onStart();

        void onStop();

        void onCallbackOriginal(short[] nearNoiseShorts, int mBufferRead);

        void onCallbackSoundTouch(short[] nearNoiseShorts, int mBufferRead);

    }

    public void setRecordCallback(RecordCallback recordCallback) {
        this.mRecordCallback = recordCallback;
    }

    /**
     * 默认设置
     */
    public void setSoundTouchDefault() {
        if (!JNISoundTouch.isLoadSo) return;
        setSoundTouch(false);
        setChannels(1);
        setSampleRate(sampleRateInHz);
        setTempoChange(0);
        setPitchSemiTones(0);
        setRateChange(0f);
    }

    /**
     * 获取设置包长
     */
    public int getPackSize() {
        return recordMinBufferSize;
    }

    /**
     * 启动录音，开启新线程
     */
    public synchronized void start() {
        // The check and the set happen under the lock, so two calls cannot start two threads; the
        // flag is true before the thread's loop first tests it.
        if (recorderState) return;
        recorderState = true;
        new RecordThread().start();
    }

    /***
     * 停止录制音频
     */
    public void stop() {
        // Returns at once; the thread ends after its current blocking read, then releases the
        // recorder and calls onStop.
        recorderState = false;
    }

    private void init() {
        buffer = new byte[recordMinBufferSize];
        bufferShort = new short[recordMinBufferSize];// 创建 AudioRecord 对象
        // The byte buffer size is four times the packet length, e.g. 80 × 4 = 320 bytes, room for
        // 160 16-bit samples or two packets.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                sampleRateInHz, AudioFormat.CHANNEL_IN_FRONT, audioFormat,
                recordMinBufferSize * 4);
    }

    public boolean isRecording() {
        return recorderState;
    }

    private void onReadOriginal() {
        int lenBuffer = audioRecord.read(bufferShort, 0, bufferShort.length);
        // Short or failed reads (negative codes) are dropped, so only complete packets reach
        // mShortBuffer.
        if (bufferShort.length == lenBuffer) {
            mShortBuffer.a(bufferShort);
            int circle = recordMinBufferSize;
            // Keeps calling a(circle) while c() reports at least circle, so callbacks always carry
            // exactly recordMinBufferSize samples.
            while (mShortBuffer.c() >= circle) {
                short[] seg = mShortBuffer.a(circle);
                if (null != mRecordCallback)
                    mRecordCallback.onCallbackOriginal(seg, circle);
            }
        }
    }

    private void onReadSoundTouch() {
        int lenBuffer = audioRecord.read(bufferShort, 0, bufferShort.length);
        if (bufferShort.length == lenBuffer) {
            // Hands the raw samples to the inherited processing and delivers what receiveSamples
            // returns instead of the microphone data.
            putSamples(bufferShort, bufferShort.length);
            short[] seg = receiveSamples();
            LogCodec.log(tag + "aui receiveSamples size  ->>" + seg.length);
            LogCodec.log(tag + "aui bufferShort size  ->>" + bufferShort.length);
            LogCodec.log(tag + "aui recordMinBufferSize size  ->>" + recordMinBufferSize);
            // Without a callback the processed samples are not added to mShortBuffer at all.
            if (null != mRecordCallback) {
                mShortBuffer.a(seg);
                int circle = recordMinBufferSize;
                while (mShortBuffer.c() >= circle) {
                    seg = mShortBuffer.a(circle);
                    mRecordCallback.onCallbackSoundTouch(seg, circle);
                }
            }
        }
    }

    private synchronized void releaseRecord() {
        if (audioRecord != null &&
                audioRecord.getState() == 3)
            try {
                audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Runs even when stop was skipped, then clears every reference, so the next loop pass or
        // start calls init again.
        if (audioRecord != null)
            audioRecord.release();
        audioRecord = null;
        buffer = null;
        bufferShort = null;
    }

    public boolean isSoundTouch() {
        return isSoundTouch;
    }

    public void setSoundTouch(boolean soundTouch) {
        isSoundTouch = soundTouch;
    }

    /**
     * 释放
     */
    public void release() {
        // While the thread runs, only the flag is cleared and the thread itself releases the
        // recorder; otherwise the recorder is released here. Clearing audioRecordUtil makes the
        // next getInstance build a new object.
        if (recorderState) recorderState = false;
        else releaseRecord();
        mRecordCallback = null;
        audioRecordUtil = null;
    }

    private class RecordThread extends Thread {
        public void run() {
            try {
                // Called once per recording session, before any sample is read.
                mShortBuffer.a();
                while (recorderState) {
                    // The recorder is created on this thread at the first pass; if it fails to
                    // initialize, the flag is cleared and the loop exits, but releaseRecord and
                    // onStop below still run.
                    if (null == audioRecord) {
                        init();// new AudioRecord()
                        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                            audioRecord.startRecording();
                            if (null != mRecordCallback)
                                mRecordCallback.onStart();
                        } else {
                            recorderState = false;
                            break;
                        }
                    }
                    if (isSoundTouch)
                        onReadSoundTouch();
                    else onReadOriginal();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            releaseRecord();
            // Copied to a local so the null check and the call use the same value even if release
            // clears the field meanwhile.
            RecordCallback callback = mRecordCallback;
            if (null != callback)
                callback.onStop();
        }
    }

    @Override
    public void setTempoChange(float newTempo) {
        if (JNISoundTouch.isLoadSo)
            super.setTempoChange(newTempo);
    }

    @Override
    public void setChannels(int numChannels) {
        if (JNISoundTouch.isLoadSo)
            super.setChannels(numChannels);
    }

    @Override
    public void setSampleRate(int sampleRate) {
        if (JNISoundTouch.isLoadSo)
            super.setSampleRate(sampleRate);
        // Stored even when the native library is absent. Example: 16000 × 1 / 100 = 160 samples
        // per packet; it takes effect at the next init.
        this.sampleRateInHz = sampleRate;
        recordMinBufferSize = sampleRate * CHANNELS / BUFFERS_PER_SECOND;
        LogCodec.log(tag + " sampleRate  ->>" + sampleRate +
                "  " + recordMinBufferSize);
    }

    @Override
    public void setPitchSemiTones(int numSemiTones) {
        if (JNISoundTouch.isLoadSo)
            super.setPitchSemiTones(numSemiTones);
    }

    @Override
    public void setRateChange(float newRate) {
        if (JNISoundTouch.isLoadSo)
            super.setRateChange(newRate);
    }
}
