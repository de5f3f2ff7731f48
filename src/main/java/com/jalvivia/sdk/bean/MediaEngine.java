package com.jalvivia.sdk.bean;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.privotia.audio.AudioRecordUtil;
import com.jalvivia.media.sdk.Apm;
import com.jalvivia.media.sdk.SurfaceCodecWrapper;
import com.jalvivia.sdk.frame.AudioFrame;
import com.jalvivia.sdk.frame.FrameAV;
import com.jalvivia.sdk.frame.H264Frame;
import com.jalvivia.sdk.frame.VideoBasic;
import com.jalvivia.sdk.frame.VideoFrame;
import com.jalvivia.sdk.interfaces.AVFilterListener;
import com.jalvivia.sdk.interfaces.TextureListener;
import com.jalvivia.sdk.interfaces.VideoPackagedListener;
import com.jalvivia.sdk.log.LogCodec;
import com.jalvivia.sdk.utlis.LogFileHelper;
import com.yuv.display.MyBitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MediaEngine {

    /**
     * Single instance created lazily by the synchronized getInstance; the constructor is private.
     */
    private static MediaEngine sInstance;
    private static Context appContext;

    /**
     * Decoded PCM waiting for playback. Here it is filled by AudioPcmThread and the AAC decoder
     * listener, drained from the head by AudioTrackThread, and cleared at each start and stop of
     * playback.
     */
    static SynchronizedList audioTrackQueue = new SynchronizedList();
    static SynchronizedList audioPcmQueue = new SynchronizedList();

    /**
     * H264Frame objects waiting to be decoded. onH264Frame adds frames only while videoPlaying,
     * and VideoThread takes them from the head one at a time.
     */
    static SynchronizedList videoFrameQueue = new SynchronizedList();
    static SynchronizedList aacFrameQueue = new SynchronizedList();

    /**
     * Cleared when recording starts and when AudioRtcThread ends.
     */
    static SynchronizedList rtcSendQueue = new SynchronizedList();

    private SynchronizedList spareQueue = new SynchronizedList();

    private Apm apm;
    AudioRecordThread recordThread;
    AudioTrackThread trackThread;
    AudioPcmThread pcmThread;
    VideoThread videoThread;

    /**
     * 单声道 16位
     */
    private int channelCount = 1;
    private int audioBitDepth = 16;

    /**
     * 8khz
     */
    private int sampleRate = 8000; //采样率
    private int frameCountLimit = 10;
    /**
     * Divides the sample rate to give the frame length: rate / 100 samples is 10 ms, e.g. 8000 /
     * 100 = 80.
     */
    private int chunkDivisor = 100;
    private int pollMs = 10;

    //PCM
    private int samplesPerFrame = 80;   //8000 / 100
    /**
     * Video pacing. With more than 4 frames queued, VideoThread sleeps fastFrameDelayMs minus the
     * time already spent on the frame; otherwise it sleeps slowFrameDelayMs in full, so a backlog
     * drains faster than a short queue.
     */
    private long fastFrameDelayMs = 48;
    private long slowFrameDelayMs = 80;


    /**
     * Read only when initApm builds the Apm, so a new value applies after the next releaseApm and
     * initApm, as in init() or onAudioConfig(). The sound-touch capture path sets its own target
     * on every callback.
     */
    public void setAgcTargetDbfs(int agcTargetDbfs) {
        this.agcTargetDbfs = agcTargetDbfs;
    }

    public void setAgcCompressionGain(int agcCompressionGain) {
        this.agcCompressionGainDb = agcCompressionGain;
    }

    /**
     * True while decoded audio should be queued and played. AudioTrackThread exits when it goes
     * false, and sets it false itself when audioRunning ends, so enableAudio(true) can start
     * playback again.
     */
    volatile boolean audioTrackRunning;

    private AudioTrack audioTrack;
    volatile boolean videoPlaying;
    volatile boolean audioRunning;

    private SurfaceCodecWrapper decoder;
    private SurfaceHolder surfaceHolder;
    private Surface surface;

    boolean textureReady = false;

    /**
     * Builds the playback AudioTrack for the current sampleRate and the channelConfig field, with
     * four times the platform minimum buffer. When a recorder exists, the track is created on the
     * recorder's audio session id. The AAC decoder is restarted at the same rate so its output
     * matches the track.
     */
    private void initAudioTrack() {
        LogFileHelper.getInstance().logCodec("initAudioTrack 1221:" + sampleRate);
        int sampleRateInHz = sampleRate;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        if (audioRecord == null) {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz,
                    channelConfig,
                    audioFormat,
                    bufferSize * 4, AudioTrack.MODE_STREAM);
        } else {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz,
                    channelConfig,
                    audioFormat,
                    bufferSize * 4, AudioTrack.MODE_STREAM, audioRecord.getAudioSessionId());
        }
        audioDecoder.restart(sampleRate);
    }

    /**
     * Creates the decoder only when none exists, bound to the current holder's surface or to no
     * surface. A decoder made without a surface can be given one later by setSurfaceView or
     * initRender.
     */
    private void initDecoder() {
        if (decoder == null) {
            if (surfaceHolder != null) {
                decoder = new SurfaceCodecWrapper(surfaceHolder.getSurface());
            } else {
                decoder = new SurfaceCodecWrapper(null);
            }
        }
    }

    /**
     * Acts only when a SurfaceView holder is present. The decoder is released and rebuilt on that
     * holder's surface, and waitingFirstFrame makes VideoThread drop frames until the next key
     * frame, so decoding restarts from one. VideoThread calls this on the 30th decoded frame if
     * the decoder still reports width 0.
     */
    private void resetFrameRender() {
        if (surfaceHolder != null) {
            decoder.release();
            decoder = null;
            waitingFirstFrame = true;
            decodedFrameCount = 0;
            initDecoder();
            frameRenderReset = true;
        }
        LogFileHelper.getInstance().logCodec("resetFrameRender isReset:" + frameRenderReset);
    }

    /**
     * Synchronized with stopAudioTrack so starting and stopping do not interleave. It either plays
     * an initialised track directly or rebuilds it with initAudioTrack first, then starts a new
     * AudioTrackThread. When the track exists, is not initialised and reports itself playing, no
     * thread is started. Finally it routes AAC decoder output into audioTrackQueue.
     */
    private synchronized void startAudioTrack() {
        // Dropping stale PCM here means playback starts with audio that arrives after the call.
        audioTrackQueue.clear();

        audioTrackRunning = true;

        LogFileHelper.getInstance().logCodec("startAudioTrack " + audioRunning);
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.play();
            trackThread = null;
            trackThread = new AudioTrackThread();
            trackThread.start();
        } else {
            if (audioTrack == null || audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                initAudioTrack();
                if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    audioTrack.play();
                }
                LogFileHelper.getInstance().logCodec("state -->" + audioTrack.getState());
                trackThread = null;
                trackThread = new AudioTrackThread();
                trackThread.start();
            }
        }
        LogCodec.log("startAudioTrack----->" + audioTrackRunning);
        // Decoded AAC is queued only while audioTrackRunning, so frames decoded after
        // stopAudioTrack are discarded instead of piling up.
        audioDecoder.setOutputListener(new AacDecoder.OutputListener() {
            @Override
            public void onDecoded(byte[] buffer, int offset, int length) {
                if (apmEnabled) {
                    LogCodec.log("aac codec ----->" + buffer.length);
                    if (audioTrackRunning) {
                        audioTrackQueue.add(buffer);
                    }
                } else {
                    LogCodec.log("aac codec ----->" + buffer.length);
                    if (audioTrackRunning) {
                        audioTrackQueue.add(buffer);
                    }
                }
            }
        });
    }

    /**
     * Clearing the flag lets AudioTrackThread leave its loop and empty the queue. The track itself
     * is only stopped here and stays allocated until releaseAudio.
     */
    private synchronized void stopAudioTrack() {
        LogFileHelper.getInstance().logCodec("stopAudioTrack");
        audioTrackRunning = false;
        if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.stop();
        }
    }

    boolean fileRecording;
    private int surfaceWidth;
    private int surfaceHeight;

    /**
     * One-shot request: fetchLastFrame sends the current decoded frame to the listener once and
     * then clears this flag.
     */
    private boolean needsLastFrame;
    private TextureView textureView;

    private int lastFrameRate;

    /**
     * Counts frames passed to the decoder since resetFrameRender last ran; only the value 30 is
     * checked, to trigger a render reset.
     */
    private int decodedFrameCount;
    SurfaceTexture surfaceTexture;
    boolean frameRenderReset;

    public AudioRecord audioRecord;

    public byte[] audioRecordBuffer;

    private int audioSource;

    private NoiseSuppressor noiseSuppressor;
    private AcousticEchoCanceler echoCanceler;

    /**
     * Turns one block of 16-bit little-endian mono PCM into an encoded AudioFrame for the filter
     * listener. The level is measured before the gain is applied. After that, the VAD gate, the
     * decoder check and the encoder choice decide whether a frame goes out. AAC output is tagged
     * frame type 3, and PCM encoded by decoder.encodePCM is tagged frame type 1. Nothing is
     * delivered when encoding yields null or no listener is set.
     */
    public void sendAudioFrame(byte[] bytes, int start) {
        AudioFrame audioFrame = new AudioFrame();
        if (audioDbEnabled) {
            int db = computeAudioDb(bytes, bytes.length);
            audioFrame.AudioDB = db;
        }

        // Doubles each little-endian 16-bit sample, held at the sample range. Modifies the caller's
        // array in place. Callers that reuse a buffer must refill it before the next call.
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            // Example: bytes 0x10, 0x27 form 10000, which is doubled to 20000 and stored back as
            // 0x20, 0x4E. A sample of 20000 would give 40000, which is clamped to 32767.
            int sample = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8)) * 2;
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
            bytes[i] = (byte) sample;
            bytes[i + 1] = (byte) (sample >> 8);
        }
        // With VAD on, a block the Apm judges to have no voice is dropped here, after the gain
        // step.
        if (vadEnabled && (apm != null && !apm.VADHasVoice())) {
            return;
        }
        // The non-AAC branch encodes through the video decoder wrapper, so no audio is sent until
        // a decoder exists; init() creates one.
        if (decoder == null) {
            return;
        }
        byte[] encoded = null;
        // audioFrameType 1 selects AAC. If audioEncoder has not been created yet, encoded stays
        // null and the block is skipped.
        if (audioFrameType == 1) {
            if (audioEncoder != null) {
                try {
                    encoded = audioEncoder.encode(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                audioFrame.frameType = 3;
            }
        } else {
            encoded = decoder.encodePCM(bytes, bytes.length);
            audioFrame.frameType = 1;
        }
        if (encoded != null) {
            audioFrame.AudioBuff = encoded;
            if (filterListener != null) {
                filterListener.onAudioRecordData(audioFrame);
            }
        }

    }

    boolean audioDbEnabled;

    /**
     * Returns 10 * log10(mean + 1), where mean is the sum of squared samples divided by size in
     * bytes, truncated to int. Example: 160 bytes whose 80 samples are all 100 give 800000 / 160 =
     * 5000; log10(5001) is about 3.70, so the result is 36. Silence returns 0 without calling
     * log10. Each square fits in an int, because the largest, 32768 squared, is 2^30.
     */
    public int computeAudioDb(byte[] bytes, int size) {
        short[] shorts = new short[size / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        long sum = 0;
        for (int v : shorts) {
            sum += v * v;
        }
        if (sum == 0) {
            return 0;
        }
        return (int) (10 * Math.log10(sum / size + 1));
    }

    public void setAecEnabled(boolean aec) {
        aecEnabled = aec;
    }

    public void setAecmEnabled(boolean aecm) {
        aecmEnabled = aecm;

    }

    /**
     * Echo-control choices read by initApm and by AudioTrackThread. With either echo mode on,
     * playback PCM goes through the Apm render path before it is written.
     */
    private boolean aecmEnabled = true;
    private boolean aecEnabled = false;
    private boolean agcEnabled = true;

    public void setAgcEnabled(boolean agc) {
        agcEnabled = agc;
    }

    /**
     * Stored by setMaxDelay and setMaxBuffer.
     */
    private int maxDelayMs = 1500;
    private int maxBufferMs = 3200;


    private boolean nsEnabled = true;
    private boolean vadEnabled = false;

    public void setNsEnabled(boolean nsEnabled) {
        this.nsEnabled = nsEnabled;
    }

    public void setVadEnabled(boolean vadEnabled) {
        this.vadEnabled = vadEnabled;
    }

    public void stop() {
        stop2(false);
    }

    public void play() {
        playPcmVideo();
    }

    public void stopAll() {
        stop2(false);
    }

    /**
     * Stops decoding and playback and drops every queued frame, so the next play starts empty.
     */
    public void reset() {
        stop2(false);
        videoFrameQueue.clear();
        audioTrackQueue.clear();
        audioPcmQueue.clear();
        aacFrameQueue.clear();
    }

    /**
     * Static, so no instance is needed; see decodeToRgb for how the frame is produced.
     */
    public static byte[] convertYuvToRgb(byte[] data) {
        return decodeToRgb(data);
    }

    /**
     * Ends the MP4 file being recorded; the packaged listener then gets onStopPackaged.
     */
    public void stopSdk() {
        stopFileRecord();
    }

    /**
     * Starts VideoThread and AudioPcmThread if each is absent and stopped. If a thread exists,
     * only its flag is set again; a VideoThread that is still finishing can then see videoPlaying
     * and start its own replacement.
     */
    public void playPcmVideo() {
        LogFileHelper.getInstance().logCodec("play");
        if (videoThread == null && !videoPlaying) {
            initDecoder();
            videoPlaying = true;
            videoThread = new VideoThread();
            videoThread.start();
        } else {
            videoPlaying = true;
        }
        // The PCM queue is cleared before a new thread starts so it has no leftovers. G711 input
        // is only buffered once audioRunning is true.
        if (pcmThread == null && !audioRunning) {
            audioPcmQueue.clear();
            audioRunning = true;
            pcmThread = new AudioPcmThread();
            pcmThread.start();
        } else {
            audioRunning = true;
        }
        LogCodec.log("play-->trackThread " + audioRunning);
    }


    /**
     * Stops recording and passes the flag on to FileSingleton.stop; the no-argument form passes
     * true. audioRunning is kept while video is playing, because AudioPcmThread then still feeds
     * live playback.
     */
    public void stopFileRecord(boolean is) {
        fileRecording = false;
        if (!videoPlaying) {
            audioRunning = false;
        }
        // Clearing rtcRunning ends AudioRtcThread's loop, which then clears aacInputBuffer.
        rtcRunning = false;
        FileSingleton.getInstance().stop(is);
        h264Recording = false;
    }

    public void stopFileRecord() {
        fileRecording = false;
        if (!videoPlaying) {
            audioRunning = false;
        }
        rtcRunning = false;
        FileSingleton.getInstance().stop(true);
        h264Recording = false;
    }

    /**
     * Decodes buffered G711 into PCM, 320 bytes at a time; at one byte per G711 sample and 8000
     * Hz, that is 40 ms. Each PCM block goes to audioTrackQueue while playback runs and to
     * aacInputBuffer while recording runs.
     */
    private class AudioPcmThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                LogFileHelper.getInstance().logCodec("AudioPCMThread->start:" + getName());
                while (audioRunning) {
                    // With fewer than 320 bytes waiting, the thread sleeps 40 ms instead of
                    // spinning.
                    if (g711Buffer.size() >= 320) {
                        try {
                            // Bytes are only taken while audioFrameType is 0; AAC input takes the
                            // decoder path in onAudioFrame instead.
                            if (audioFrameType == 0) {
                                byte[] bytes = g711Buffer.take(320);
                                byte[] decoded = DefaultCodecWrapper.getInstance().decodeG711a(bytes, bytes.length);
                                if (apmEnabled) {
                                    // With the Apm enabled, PCM is used only once the Apm reports
                                    // itself initialised, so audio arriving earlier is decoded and
                                    // then discarded.
                                    if (apm != null && apm.getInit()) {
                                        if (decoded != null) {
                                            if (rtcRunning) {
                                                aacInputBuffer.append(decoded);
                                            }
                                            if (audioTrackRunning) {
                                                //压入 至 音频队列
                                                audioTrackQueue.add(decoded);
                                            }
                                        }
                                    }
                                } else {
                                    if (decoded != null) {
                                        if (audioTrackRunning) {
                                            audioTrackQueue.add(decoded);
                                        }
                                        if (rtcRunning) {
                                            aacInputBuffer.append(decoded);
                                        }
                                    }
                                }
                                LogFileHelper.getInstance().logCodec("AudioPCMThread0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogFileHelper.getInstance().logCodec("AudioPCMThread1:" + e.getMessage());
                        }
                    } else {
                        try {
                            Thread.sleep(40);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogFileHelper.getInstance().logCodec("AudioPCMThread2:" + e.getMessage());
                        }
                    }
                }
                // Clearing the field lets playPcmVideo and the record starters create a new
                // thread, and the buffers are emptied so the next run starts fresh.
                pcmThread = null;
                audioPcmQueue.clear();
                g711Buffer.clear();
            } catch (Exception e) {
            }
            logMessage("AudioPCMThread------>Release");
        }
    }

    private void logMessage(String content) {
        LogCodec.log(content);
    }

    /**
     * Created with the engine. initAudioTrack restarts it at the current rate, releaseAudio stops
     * it, and startAudioTrack sets its output listener.
     */
    AacDecoder audioDecoder = AacDecoder.create();

    /**
     * Closes the Apm only when APM use is on. The field keeps its object, and initApm builds a new
     * one unless the kept object still reports itself initialised.
     */
    public void releaseApm() {
        if (apmEnabled) {
            if (apm != null) {
                LogCodec.log("releaseAPM -->");
                apm.close();
            }
        }
    }

    /**
     * Tears down audio. Clearing audioRunning ends AudioPcmThread and AudioTrackThread. The
     * recorder and track are then stopped if active and released, the AAC encoder is dropped, the
     * decoder is stopped and the Apm is closed.
     */
    public void releaseAudio() {
        LogFileHelper.getInstance().logCodec("releaseAudio");
        audioRunning = false;
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
        if (audioTrack != null) {
            if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.stop();
            }
            audioTrack.release();
        }
        if (audioEncoder != null) {
            audioEncoder.release();
            audioEncoder = null;
        }
        LogCodec.log("releaseAudio -->");
        if (audioDecoder != null) {
            audioDecoder.stop();
        }
        releaseApm();
    }

    public boolean isAecAvailable() {
        return AcousticEchoCanceler.isAvailable();
    }

    /**
     * Returns early if already recording. A new AudioRecord is built inside the thread through
     * initAudioRecord. Synchronized: talkback is switched on from the main thread and again from
     * the device's answer on the SDK's thread, and two callers at once could start one thread twice.
     */
    public synchronized void startAudioRecord() {
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                LogCodec.log("已经在录音----->");
                return;
            }
        }
        LogFileHelper.getInstance().logCodec("startAudioRecord");
        recordThread = new AudioRecordThread();
        recordThread.start();
        audioEncoder = new AacEncoder(sampleRate);
    }

    /**
     * Only stops the recorder; AudioRecordThread leaves its loop once the recording state is no
     * longer RECORDING. Nothing happens if no record thread was ever started.
     */
    public void stopAudioRecord() {
        LogFileHelper.getInstance().logCodec("stopAudioRecord");
        if (recordThread != null) {
            if (audioRecord != null) {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
            }
        }
    }

    AacEncoder audioEncoder;

    public boolean isAudioTrackRunning() {
        return audioTrackRunning;
    }


    /**
     * Captures microphone PCM in blocks of samplesPerFrame samples (10 ms) and passes them to
     * sendAudioFrame, optionally after Apm capture processing. The loop runs while the recorder
     * reports RECORDING, so stopAudioRecord or releaseAudio ends it.
     */
    public class AudioRecordThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // A fresh AudioRecord, with its noise suppressor and echo canceler, is built at
                // each thread start; if the field is null, the thread ends without recording.
                initAudioRecord();
                if (audioRecord == null) {
                    return;
                }
                try {
                    audioRecord.startRecording();
                } catch (Exception e) {
                    LogCodec.log(e);
                }
                LogFileHelper.getInstance().logCodec("AudioRecorderThread->start:" + Thread.currentThread().getName());
                // At 8000 Hz this is 80 samples, or 160 bytes, per read.
                int frameSize = samplesPerFrame;
                short[] samplePcm = new short[frameSize];
                byte[] sampleByte = new byte[samplesPerFrame * 2]; //short -> byte 变换 两倍
                LogCodec.log("initAudioRecordAndTrack-->" + samplesPerFrame);
                while (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    if (apmEnabled) {
                        // Reads with the short overload. Anything shorter than a full frame is
                        // logged and skipped, so the Apm only sees complete frames.
                        int byteRead = audioRecord.read(samplePcm, 0, frameSize);
                        LogCodec.log("byteRead--->" + byteRead);
                        if (byteRead == frameSize) {
                            // Converted once before processing so sampleByte holds the samples
                            // even when capture processing is skipped.
                            ByteBuffer.wrap(sampleByte).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samplePcm);
                            // A stream delay of 0 or less skips capture processing entirely. With
                            // aecLoopCount 1 there is one pass at offset 0; a count of 2 on 80
                            // samples would give passes at offsets 0 and 40.
                            if (streamDelayMs > 0) {
                                for (int i = 0; i < aecLoopCount; i++) {
                                    int offset = i * frameSize / aecLoopCount;
                                    if (apm != null && apm.getInit()) {
                                        apm.SetStreamDelay(streamDelayMs);
                                        apm.ProcessCaptureStream(samplePcm, offset);
                                    }
                                }
                            }
                            // Converted again so the bytes sent carry whatever processing left in
                            // samplePcm.
                            ByteBuffer.wrap(sampleByte).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samplePcm);
                            LogFileHelper.getInstance().logCodec("AudioRecorderThread->audioFrame:" + audioFrameType);
                            if (audioFrameType == 1) {
                                sendAudioFrame(sampleByte, 0);
                            } else {
                                // For G711, the 160-byte frames gather in pcmBuffer and go out 640
                                // bytes at a time: every fourth read, 320 samples or 40 ms at 8000
                                // Hz.
                                pcmBuffer.append(sampleByte);
                                if (pcmBuffer.size() >= 640) {
                                    byte[] take = pcmBuffer.take(640);
                                    sendAudioFrame(take, 0);
                                }
                            }
                        } else {
                            logMessage("AudioRecord.read failed: " + byteRead);
                        }
                    } else {
                        // Without the Apm, the whole buffer sized to the platform minimum is sent,
                        // whatever count read returned.
                        int listen = audioRecord.read(audioRecordBuffer, 0, audioRecordBuffer.length);

                        sendAudioFrame(audioRecordBuffer, 0);
                        logMessage("AudioRecord.read failed: " + listen);

                    }
                }
                // Leftover partial PCM is dropped so the next capture does not start with old
                // audio.
                pcmBuffer.clear();
            } catch (Exception e) {
                logMessage("AudioRecord.read e: " + e.getMessage());
            }
        }
    }

    /**
     * Plays audioTrackQueue through the AudioTrack. It stops when either audioTrackRunning or
     * audioRunning is false, clearing the queue and audioTrackRunning. With the Apm and an echo
     * mode on, PCM is regrouped into chunks that pass through apm.ProcessRenderStream before being
     * written; otherwise each queued block is written as it is.
     */
    public class AudioTrackThread extends Thread {
        @Override
        public void run() {
            super.run();
            int frameSize;
            short[] samples;
            try {
                LogFileHelper.getInstance().logCodec("AudioTrackThread->start " + getName()
                        + " AudioTrack.getState():" + audioTrack.getState());
                // Both buffers are emptied so playback starts with audio queued after this thread
                // begins.
                audioTrackQueue.clear();
                renderPcmBuffer.clear();
                try {
                    audioTrack.play();
                } catch (Exception e) {
                    LogCodec.log("AudioTrackThread----->error");
                }
                // frameSize and samples are fixed here from samplesPerFrame, so the chunk size is
                // the one in force when the thread starts.
                frameSize = samplesPerFrame;
                samples = new short[frameSize];
            } catch (Exception e) {
                return;
            }
            while (true) {
                try {
                    if (!audioTrackRunning || !audioRunning) {
                        // Resetting the flag here, not only in stopAudioTrack, lets
                        // isAudioTrackRunning report false after stop2 or releaseAudio has ended
                        // the thread through audioRunning.
                        audioTrackRunning = false;
                        audioTrackQueue.clear();
                        logMessage("AudioTrackThread------>Release");
                        return;
                    }
                    // When the queue is empty, the thread sleeps 40 ms before checking the flags
                    // again.
                    if (audioTrackQueue.size() <= 0) {
                        sleepIfNeeded(40);
                        continue;
                    }
                } catch (Exception e) {
                    return;
                }
                try {
                    LogCodec.log("play  --> pcm");
                    // The head is read and then removed in two calls; a null entry is skipped.
                    byte[] pcm = (byte[]) audioTrackQueue.get(0);
                    audioTrackQueue.removeAt(0);
                    if (pcm == null) {
                        continue;
                    }
                    if (apmEnabled) {
                        if (aecmEnabled || aecEnabled) {
                            // 经 APM 处理回放数据后再播放
                            renderPcmBuffer.append(pcm);
                            // The test is strictly greater, so one chunk stays behind until more
                            // data arrives. Example with 160-byte chunks: 640 bytes in gives three
                            // chunks played and 160 bytes kept.
                            while (renderPcmBuffer.size() > samplesPerFrame * 2) {
                                byte[] chunk = renderPcmBuffer.take(samplesPerFrame * 2);
                                ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                                if (apm != null && apm.getInit()) {
                                    for (int i = 0; i < aecLoopCount; i++) {
                                        int offset = i * frameSize / aecLoopCount;
                                        apm.ProcessRenderStream(samples, offset);
                                        LogFileHelper.getInstance().logCodec("_apm.ProcessRenderStream");
                                    }
                                }
                                try {
                                    // A write is attempted only on an initialised track; a failing
                                    // write is logged, and the loop goes on with the next chunk.
                                    if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                                        int written = audioTrack.write(samples, 0, frameSize);
                                        LogFileHelper.getInstance().logCodec("mAudioTrack-----> apm play size = "
                                                + chunk.length + "ret=" + written);
                                    }
                                } catch (Exception e) {
                                    LogFileHelper.getInstance().logCodec("mAudioTrack.write:" + e.getMessage());
                                }
                            }
                            continue;
                        }
                        // Apm enabled without an echo mode: the block is written unprocessed.
                        try {
                            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                                int written = audioTrack.write(pcm, 0, pcm.length);
                                LogFileHelper.getInstance().logCodec("mAudioTrack----->pcm play size = "
                                        + pcm.length + "ret=" + written);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogFileHelper.getInstance().logCodec("mAudioTrack.write:" + e.getMessage());
                        }
                    } else {
                        try {
                            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                                int written = audioTrack.write(pcm, 0, pcm.length);
                                LogFileHelper.getInstance().logCodec("mAudioTrack-----> play size = "
                                        + pcm.length + "ret=" + written);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogFileHelper.getInstance().logCodec("mAudioTrack.write:" + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogFileHelper.getInstance().logCodec("AudioTrackThread->e:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new AudioRecord from the voice communication source at sampleRate, mono 16-bit,
     * with four times the minimum buffer, releasing any previous one first. It also starts the Apm
     * if enabled and not yet initialised. When the device offers them, it attaches a fresh
     * platform noise suppressor and echo canceler to the new session.
     */
    public void initAudioRecord() {
        LogFileHelper.getInstance().logCodec("initAudioRecordAndTrack :" + 1173);
        int sampleRateInHz = sampleRate;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        // Sized to the platform minimum, which is what the non-APM capture path reads and sends
        // per block.
        audioRecordBuffer = new byte[bufferSize];
        if (audioRecord != null) {
            audioRecord.release();
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                sampleRateInHz,
                channelConfig,
                audioFormat,
                bufferSize * 4);

        try {
            LogCodec.log("APP 22---->" + isNsAvailable());
            if (apmEnabled && (apm == null || !apm.getInit())) {
                LogCodec.log("initAPM----> init");
                initApm(sampleRate);
            }
            // The old effect objects were created on the previous recorder's session, so each is
            // released before a new one is made on the current session id. create can return null,
            // which leaves that effect off.
            if (isNsAvailable()) {
                if (noiseSuppressor != null) {
                    noiseSuppressor.release();
                }
                noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
                if (noiseSuppressor != null) {
                    noiseSuppressor.setEnabled(true);
                }
            }
            LogCodec.log("APP AEC---->" + isAecAvailable());
            if (isAecAvailable()) {
                if (echoCanceler != null) {
                    echoCanceler.release();
                }
                echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
                if (echoCanceler != null) {
                    echoCanceler.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogFileHelper.getInstance().logCodec("initAudioRecordAndTrack fail:" + e.getMessage());
        }
    }

    /**
     * Buffers raw G711 only while audioRunning, and marks the stream as G711 so AudioPcmThread
     * decodes it.
     */
    public void onG711Audio(byte[] data) {
        if (audioRunning) {
            audioFrameType = 0;
            g711Buffer.append(data);
        }
        LogCodec.log("InputMediaG711----->" + audioRunning + audioPcmQueue.size());
    }

    AudioBuffer aacInputBuffer = new AudioBuffer();
    AudioBuffer aacOutputBuffer = new AudioBuffer();

    /**
     * Routes one received audio frame by its type. Type 1 is decoded as AAC, but only while
     * playback runs, and the listener set in startAudioTrack queues the output. Any other type is
     * buffered as G711. Buffering happens only while audioRunning, but the frame is offered to the
     * recorder in every case.
     */
    public void onAudioFrame(FrameAV audioFrame) {
        if (audioFrame == null) {
            return;
        }
        if (audioRunning) {
            LogCodec.log("InputMediaAudio ---->" + audioFrame.toString());
            audioFrameType = audioFrame.getFrameType();
            if (audioFrame.getFrameType() == 1) {
                if (audioTrackRunning) {
                    audioDecoder.decode(audioFrame.getFrameData(), 0, audioFrame.getFrameData().length);
                }
            } else {
                g711Buffer.append(audioFrame.getFrameData());
            }
        }
        // Called even when audio is not running, so recording keeps AAC frames while playback is
        // stopped.
        saveAacFrame(audioFrame);
        LogFileHelper.getInstance().logCodec("audio:" + audioFrame.getFrameTimeStamp());
    }

    AudioBuffer g711Buffer = new AudioBuffer(16000);

    AudioBuffer pcmBuffer = new AudioBuffer(16000);

    /**
     * 1 为 AAC, 0 为 G711
     */
    private int audioFrameType = 0;

    /**
     * Turns playback on or off; the running check keeps a second AudioTrackThread from starting
     * while one is active.
     */
    public void enableAudio(boolean play) {
        LogFileHelper.getInstance().logCodec("enableAudio:" + play + " code:" + hashCode() + " v:" + getVersion());
        if (play) {
            if (!isAudioTrackRunning()) {
                startAudioTrack();
            }
        } else {
            stopAudioTrack();
        }
    }

    /**
     * When AudioRecordUtil's sound touch is on, capture goes through that library and
     * recordCallback instead of AudioRecordThread; setVoiceChanger switches it.
     */
    public void enableAudioRecord(boolean record) {
        boolean isSoundTouch = AudioRecordUtil.getInstance().isSoundTouch();
        if (isSoundTouch) {
            enableSoundTouch(record);
        } else {
            if (record) {
                startAudioRecord();
            } else {
                stopAudioRecord();
            }
        }
    }

    public void setAudioDbEnabled(boolean audioDbEnabled) {
        this.audioDbEnabled = audioDbEnabled;
    }

    /**
     * Returns the decoder's width and height, or {0, 0} before a decoder exists.
     */
    public int[] getResolution() {
        if (decoder != null) {
            return decoder.getFrameSize();
        }
        return new int[2];
    }

    /**
     * 初始化方法
     */
    public void init() {
        // Forces 8000 Hz on every init, so a rate set earlier by setAudioFormat or onAudioConfig
        // is undone whenever getInstance is called while video is not playing. The decoder starts
        // without a surface, and the Apm is rebuilt from the current settings.
        sampleRate = 8000;
        if (decoder == null) {
            decoder = new SurfaceCodecWrapper(null);
        }
        if (aacEncoder == null) {
            aacEncoder = new FixedRateAacEncoder();
        }
        // releaseApm runs first because initApm keeps an Apm that still reports itself
        // initialised.
        if (apmEnabled) {
            releaseApm();
            initApm(sampleRate);
        }
    }

    /**
     * Number of passes each frame is split into for Apm processing; 1 processes each frame whole
     * at offset 0.
     */
    private int aecLoopCount = 1;

    /**
     * Rotates both the decoder output and, for TextureView playback, the view itself.
     */
    public void setRotate(int rotate) {
        if (decoder != null) {
            decoder.setRotate(rotate);
        }
        if (textureView != null) {
            textureView.setRotation(rotate);
        }
    }

    public void setNeedsLastFrame(boolean needsLastFrame) {
        this.needsLastFrame = needsLastFrame;
    }

    /**
     * Clears all playback flags. VideoThread, AudioPcmThread and AudioTrackThread each see their
     * flag and finish on their own, so they may still be running when this returns. The queues are
     * kept; reset() clears them. The argument is only logged.
     */
    public void stop2(boolean isSDK) {
        LogFileHelper.getInstance().logCodec("stop:isSDK" + isSDK);
        videoPlaying = false;
        audioRunning = false;
        audioTrackRunning = false;
        textureReady = false;
        H265Decoder.getInstance().stopCodec();
        LogCodec.log("2_ stop开始销毁Thread---------->");
    }

    public void release() {

    }

    public boolean isRecording2() {
        if (audioRecord != null) {
            return audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        }
        return false;
    }

    public boolean isNsAvailable() {
        return NoiseSuppressor.isAvailable();
    }

    public boolean isVideoPlaying() {
        return videoPlaying;
    }

    /**
     * Decodes queued H264 frames one by one while videoPlaying, skipping frames until a key frame
     * after each start. It reports size changes and each used frame to the listener and paces
     * display. On a normal exit it sends a closing frame, releases the decoder and clears the
     * filter listener.
     */
    public class VideoThread extends Thread {

        StringBuilder sb = new StringBuilder();

        @Override
        public void run() {
            super.run();
            try {
                LogCodec.log("VideoThread play--> 1_创建---------->" + getName());
                videoFrameQueue.clear();
                // Frame model 1 is treated as the key frame; until one arrives, every other frame
                // is dropped.
                waitingFirstFrame = true;
                setVideoSize(0, 0);
                while (videoPlaying) {
                    int cacheNum = videoFrameQueue.size();
                    if (cacheNum > 0) {
                        LogCodec.log("VideoThread play--> cacheNum---------->" + cacheNum);
                        H264Frame buff = null;
                        try {
                            buff = (H264Frame) videoFrameQueue.get(0);
                            videoFrameQueue.removeAt(0);
                        } catch (Exception e) {
                            LogCodec.log("videoList.get:" + e);
                        }
                        if (buff != null) {
                            // Frames with model 10 are passed straight to onVideoFrameUsed and are
                            // neither decoded nor paced.
                            if (buff.getFrameModel() == 10) {
                                if (filterListener != null) {
                                    filterListener.onVideoFrameUsed(buff);
                                }
                                continue;
                            }
                            if (waitingFirstFrame) {
                                //丢掉p帧，直到等到i帧重新渲染
                                if (buff.getFrameModel() == 1) {
                                    //等到了关键帧,重置标志位
                                    waitingFirstFrame = false;
                                    decoder.decodeStream(buff.getH264(), buff.getH264().length, buff.getFrameModel());
                                    decodedFrameCount++;
                                    LogFileHelper.getInstance().logCodec("收到I帧，开始解码");
                                } else {
                                    LogFileHelper.getInstance().logCodec("等待I帧");
                                }
                            } else {
                                decodedFrameCount++;
                                decoder.decodeStream(buff.getH264(), buff.getH264().length, buff.getFrameModel());
                            }
                            // The first branch runs when the height matches and either the width
                            // matches or playback has just stopped; otherwise the stored size is
                            // updated from the decoder.
                            if ((!videoPlaying || videoWidth == decoder.getFrameSize()[0])
                                    && videoHeight == decoder.getFrameSize()[1]) {
                                if (!waitingFirstFrame) {
                                    sb.delete(0, sb.length());
                                    sb.append("getResolution[0/1]:" + decoder.getFrameSize()[0] + "/" + decoder.getFrameSize()[1]);
                                    if (decoder.getFrameSize()[0] == 0) {
                                        sb.append(" holder:" + (surfaceHolder == null));
                                        sb.append(" surface:" + (surface == null));
                                        sb.append(" thread:" + videoPlaying);
                                        sb.append(" firstFrame:" + waitingFirstFrame);
                                        // A reset is tried only on the 30th decoded frame. When a
                                        // holder is present, resetFrameRender sets the count back
                                        // to 0, so the check can fire again 30 frames later.
                                        if (decodedFrameCount == 30) {
                                            resetFrameRender();
                                        }
                                    }
                                    LogFileHelper.getInstance().logCodec(sb.toString());
                                }
                            } else {
                                videoWidth = decoder.getFrameSize()[0];
                                videoHeight = decoder.getFrameSize()[1];
                                LogCodec.log("video width:" + videoWidth + " height:" + videoHeight);
                                // The listener hears of a new size only when one is set and the
                                // width is non-zero. The size is stored either way, so the same
                                // size is not reported again unless it changes.
                                if (filterListener == null || videoWidth == 0) {
                                    LogFileHelper.getInstance().logCodec("mFilterListener=null");
                                } else {
                                    VideoBasic basic = new VideoBasic();
                                    basic.setWidth(videoWidth);
                                    basic.setHeight(videoHeight);
                                    filterListener.onCodecNotify(101, basic);
                                    LogFileHelper.getInstance().logCodec("onCodecNotify w/h:" + videoWidth + " " + videoHeight);
                                }
                            }

                            LogCodec.log("setFilterRgb:");
                            try {
                                // 回调数据
                                fetchLastFrame(videoWidth, videoHeight, false);
                            } catch (Exception e) {
                            }
                            // Time spent since the previous frame's pacing ended, including
                            // decoding and callbacks; on the first frame the start is 0, so the
                            // cost is large and the fast branch does not sleep. Example with more
                            // than 4 queued: a cost of 30 ms gives a 48 - 30 = 18 ms sleep, while
                            // 47 ms gives 1 ms, which is skipped as 2 or less. With 4 or fewer
                            // queued, the sleep is a fixed 80 ms.
                            frameCostMs = System.currentTimeMillis() - lastFrameStartMs;
                            if (cacheNum > 4) {
                                long currDelayMs = fastFrameDelayMs - frameCostMs;
                                if (currDelayMs > 2) {
                                    try {
                                        Thread.sleep(currDelayMs);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    Thread.sleep(slowFrameDelayMs);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The end of pacing becomes the start point for the next frame's cost.
                            lastFrameStartMs = System.currentTimeMillis();
                            lastFrameTimeStamp = buff.getFrameTimeStamp();
                            H264Frame frame1 = new H264Frame();
                            frame1.setFrameTimeStamp(buff.getFrameTimeStamp());
                            frame1.setFrameRate(buff.getFrameRate());
                            frame1.setFrameModel(buff.getFrameModel());
                            // The usage report carries the queue depth seen before this frame was
                            // removed.
                            frame1.setSize(cacheNum);

                            if (filterListener != null) {
                                filterListener.onVideoFrameUsed(frame1);
                            }
                        }
                    } else {
                        // videoFrameQueue is created with the class, so this branch waits 20 ms
                        // for more frames.
                        if (videoFrameQueue != null) {
                            try {
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogCodec.log("VideoThread 3_销毁---------->Null" + getName());
                            break;
                        }
                    }
                }
                LogCodec.log("VideoThread 3_销毁---------->" + getName());
                // The closing call gives the listener a last frame, or nulls, with close set.
                try {
                    //直播方式关闭播放时回调空帧数据
                    fetchLastFrame(videoWidth, videoHeight, true);
                } catch (Exception e) {
                }
                // The decoder is released whenever the loop ends.
                decoder.release();
                decoder = null;
                videoThread = null;
                // If videoPlaying was set again while the loop was ending, a new decoder and
                // thread are started, so playback resumes without the caller starting it again.
                if (videoPlaying) {
                    LogCodec.log("VideoThread rePlay---->");
                    initDecoder();
                    videoPlaying = true;
                    videoThread = new VideoThread();
                    videoThread.start();
                }
                // The listener is dropped on every normal exit, the restart case included, so
                // callers must call setFilterListener again after playback stops.
                filterListener = null;
                FileSingleton.getInstance().setAVFilterListener(filterListener);
                H265Decoder.getInstance().setFilterListener(filterListener);
            } catch (Exception e) {
                LogCodec.log("VideoThread------>e:" + e.getMessage());
            }
        }
    }

    private int frameRate;
    private int recordMode;

    private String fileName;

    private long videoStartMs = 0;
    private long lastFrameStartMs = 0; // 上一帧显示时间
    private long lastFrameTimeStamp = 0;
    private long frameCostMs = 0;

    private long audioStartMs = 0;
    private long lastAudioTimeMs = 0;

    private long defaultDelayMs = 100; // 初始延时

    /**
     * Only the magnitude is stored, e.g. -500 becomes 500.
     */
    public void setMaxDelay(int maxDelayMs) {
        this.maxDelayMs = Math.abs(maxDelayMs);
    }

    public void setMaxBuffer(int maxBufferMs) {
        this.maxBufferMs = Math.abs(maxBufferMs);
    }

    /**
     * Sends the current decoded frame to the listener as RGB colours. With close set, it reports
     * whenever a listener exists, passing null and zero size when no frame or conversion is
     * available. Without close, it reports only once per setNeedsLastFrame(true).
     */
    private void fetchLastFrame(int videoWidth, int videoHeight, boolean close) {
        if (decoder == null) {
            return;
        }
        if (close) {
            //退出播放会调用一次空帧
            if (filterListener != null) {
                needsLastFrame = false;
                byte[] rawFrame = decoder.getFrame();
                if (rawFrame == null) {
                    filterListener.onLastFrameRgbData(null, 0, 0, close);
                    return;
                }
                int[] returnedRgb = MyBitmapFactory.convertByteToColor(rawFrame);
                if (returnedRgb == null) {
                    filterListener.onLastFrameRgbData(null, 0, 0, close);
                    return;
                }
                filterListener.onLastFrameRgbData(returnedRgb, videoWidth, videoHeight, close);
            }

        } else {
            if (needsLastFrame) {
                if (filterListener != null) {
                    needsLastFrame = false;
                    byte[] rawFrame = decoder.getFrame();
                    if (rawFrame == null) {
                        filterListener.onLastFrameRgbData(null, 0, 0, close);
                        return;
                    }
                    int[] returnedRgb = MyBitmapFactory.convertByteToColor(rawFrame);
                    if (returnedRgb == null) {
                        filterListener.onLastFrameRgbData(null, 0, 0, close);
                        return;
                    }
                    filterListener.onLastFrameRgbData(returnedRgb, videoWidth, videoHeight, close);
                }
            }
        }
    }

    /**
     * Sleeps of 2 ms or less are skipped; interruptions are ignored.
     */
    private void sleepIfNeeded(long ms) {
        if (ms > 2) {
            try {
                Thread.sleep(ms);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Used by initAudioTrack for the playback channel layout, so a change applies to the next
     * track built.
     */
    public void setChannelConfig(int cc) {
        channelConfig = cc;
    }

    /**
     * Passed to apm.SetStreamDelay before each capture frame; a value of 0 or less makes
     * AudioRecordThread skip capture processing.
     */
    public void setStreamDelay(int ms) {
        streamDelayMs = ms;
    }

    /**
     * Maps 0, 2 and 3 to very low, moderate and high likelihood; any other value, 1 included,
     * gives low. The choice applies at the next initApm with VAD enabled.
     */
    public void setVadLikelihood(int vadLikelihood) {
        switch (vadLikelihood) {
            case 2:
                this.vadLikelihood = Apm.VadLikelihood.ModerateLikelihood;
                break;
            case 3:
                this.vadLikelihood = Apm.VadLikelihood.HighLikelihood;
                break;
            case 0:
                this.vadLikelihood = Apm.VadLikelihood.VeryLowLikelihood;
                break;
            default:
                this.vadLikelihood = Apm.VadLikelihood.LowLikelihood;
                break;
        }
    }

    /**
     * Counts AAC frames written to the file; AudioRtcThread resets it when recording starts.
     */
    int aacFrameCount;

    /**
     * Writes only AAC frames, and only after a key frame has opened the file.
     */
    private void saveAacFrame(FrameAV audioFrame) {
        if (fileRecording) {
            if (audioFrame.getFrameType() == 1) {
                writeAac(audioFrame.getFrameData());
            }
        }
    }

    private void writeAac(byte[] bytes) {
        if (bytes != null) {
            aacFrameCount++;
            FileSingleton.getInstance().writeAAC(bytes);
        }
    }

    /**
     * Queues a received H264 frame for display while playing, and offers it to the recorder either
     * way. A changed non-zero frame rate updates the frame interval by integer division, e.g. 25
     * fps gives 40 ms and 30 fps gives 33 ms; a rate of 0 keeps the previous interval.
     */
    public void onH264Frame(H264Frame targetViewFrame) {
        if (targetViewFrame == null) {
            return;
        } else {
            if (targetViewFrame.frameRate != lastFrameRate) {
                lastFrameRate = targetViewFrame.frameRate;
                if (lastFrameRate != 0) {
                    frameIntervalMs = 1000 / lastFrameRate;
                }
            }
        }
        if (videoPlaying) {
            videoFrameQueue.add(targetViewFrame);
        }
        saveH264Frame(targetViewFrame);
        LogFileHelper.getInstance().logCodec("put video:" + targetViewFrame.getFrameTimeStamp() + " model:" + targetViewFrame.getFrameModel() + " num:" + targetViewFrame.getFrameNum());
    }

    public static String getVersion() {
        return "v2.0.9-20230323";
    }

    /**
     * The file is opened at a key frame, and only once a non-zero size is known from decoding or
     * startRecordWithSize; later frames are appended while fileRecording holds. A frame rate that
     * differs from the configured frameRate is passed to FileSingleton.setRate.
     */
    private void saveH264Frame(H264Frame frame) {
        if (h264Recording) {
            if (frame.frameModel == 1 && !fileRecording) {
                if (videoWidth != 0 && videoHeight != 0) {
                    fileRecording = true;
                    FileSingleton.getInstance().initFile(fileName, frameRate, recordMode);
                    FileSingleton.getInstance().writeH264(frame.getH264());
                }
            } else {
                if (fileRecording) {
                    FileSingleton.getInstance().writeH264(frame.getH264());
                }
            }
        }
        if (frame.frameRate != frameRate) {
            FileSingleton.getInstance().setRate(frame.frameRate);
        }
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public boolean isApmEnabled() {
        return apmEnabled;
    }

    /**
     * Static and synchronized, so conversions run one at a time on a short-lived decoder without a
     * surface. The same data is fed twice before the frame is read, and the frame is then
     * converted to RGB at the decoder's reported size. Null is returned when no frame comes out,
     * and the decoder is released on both paths.
     */
    public static synchronized byte[] decodeToRgb(byte[] h264) {
        SurfaceCodecWrapper codec = new SurfaceCodecWrapper(null);
        codec.h264ToRGB(h264, h264.length);
        codec.h264ToRGB(h264, h264.length);
        byte[] frame = codec.getFrame();
        if (frame != null) {
            byte[] rgb = MyBitmapFactory.createRGB(frame, codec.getFrameSize()[0], codec.getFrameSize()[1]);
            codec.release();
            return rgb;
        }
        LogCodec.log("YUV to RGB error");
        codec.release();
        return null;
    }


    /**
     * Last known video size. VideoThread updates it from the decoder, startRecordWithSize may
     * preset it, and saveH264Frame waits for both values to be non-zero.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    int[] resolution = new int[2];


    /**
     * Default playback layout is mono output, matching the single-channel capture.
     */
    int channelConfig = AudioFormat.CHANNEL_OUT_MONO;

    /**
     * Unlike a plain lazy singleton, this calls init() on every call made while video is not
     * playing, not only the first one.
     */
    public static synchronized MediaEngine getInstance() {
        if (sInstance == null) {
            sInstance = new MediaEngine();
        }
        if (!sInstance.videoPlaying) {
            sInstance.init();
        }
        return sInstance;
    }

    /**
     * Private, so instances come only from getInstance; the first getInstance call therefore runs
     * init twice, here and again after construction.
     */
    private MediaEngine() {
        init();
    }

    /**
     * Registers surface callbacks on the view's holder and points an existing decoder at its
     * surface; a null view is only logged.
     */
    public void setSurfaceView(SurfaceView bean) {

        LogFileHelper.getInstance().logCodec("setSurfaceView:" + (bean == null ? "null" : bean.hashCode()));
        if (bean != null) {
            initRender(bean);
            if (decoder != null) {
                if (surfaceHolder != null) {
                    decoder.attachSurface(surfaceHolder.getSurface());
                } else {
                    LogFileHelper.getInstance().logCodec("err:setSurfaceView:mHolder==null");
                }
            }
        } else {
            LogCodec.log("mSurfaceView----->null");
        }
    }

    /**
     * Keeps the view for later rotation and texture reattachment; a null view is ignored.
     */
    public void setTextureView(TextureView bean, String codec) {
        if (bean != null) {
            this.textureView = bean;
            initTextureView(bean, codec);
        }
    }

    /**
     * Set when a recording is requested; the file itself opens only when the next key frame
     * arrives, which fileRecording tracks.
     */
    boolean h264Recording = false;

    public boolean isH264Recording() {
        return h264Recording;
    }

    /**
     * Writes an AAC frame whatever fileRecording is; frames of other types are ignored.
     */
    public void writeAacFrame(FrameAV audioFrame) {
        if (audioFrame.getFrameType() == 1) {
            LogFileHelper.getInstance().logCodec("writeAACFrame");
            writeAac(audioFrame.getFrameData());
        }
    }

    /**
     * Direct-write path for callers that feed frames themselves. Recording is switched on, the
     * file opens at the first key frame, and later frames are appended. Unlike saveH264Frame, no
     * size check applies here.
     */
    public void writeH264Frame(H264Frame h264ViewFrame) {
        if (!h264Recording) {
            h264Recording = true;
        }
        if (h264ViewFrame.frameRate != frameRate) {
            FileSingleton.getInstance().setRate(h264ViewFrame.frameRate);
        }
        LogFileHelper.getInstance().logCodec("writeH264Frame");
        if (h264ViewFrame.frameModel == 1 && !fileRecording) {
            fileRecording = true;
            FileSingleton.getInstance().initFile(fileName, frameRate, recordMode);
            FileSingleton.getInstance().writeH264(h264ViewFrame.getH264());
        } else {
            if (fileRecording) {
                FileSingleton.getInstance().writeH264(h264ViewFrame.getH264());
            }
        }
    }

    /**
     * Same as writeH264Frame for VideoFrame input, with the rate check after the write.
     */
    public void writeVideoFrame(VideoFrame videoFrame) {
        if (!h264Recording) {
            h264Recording = true;
        }
        if (videoFrame.getFrameModel() == 1 && !fileRecording) {
            fileRecording = true;
            FileSingleton.getInstance().initFile(fileName, frameRate, recordMode);
            FileSingleton.getInstance().writeH264(videoFrame.getBuff());
        } else {
            if (fileRecording) {
                FileSingleton.getInstance().writeH264(videoFrame.getBuff());
            }
        }
        if (videoFrame.getFrameRate() != frameRate) {
            FileSingleton.getInstance().setRate(videoFrame.getFrameRate());
        }
    }

    /**
     * Stores the holder and registers callbacks that track surface size and react to destruction.
     * The holder's hash is captured so that surfaceDestroyed clears state only for the holder
     * registered here.
     */
    private void initRender(SurfaceView view) {
        LogFileHelper.getInstance().logCodec("initRender");
        surfaceHolder = view.getHolder();
        int viewCode = 0;
        if (surfaceHolder != null) {
            viewCode = surfaceHolder.hashCode();
        }
        int finalViewCode = viewCode;
        SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.e("onError", "1surfaceChanged-->");
                surfaceWidth = width;
                surfaceHeight = height;
                if (surfaceHolder != null) {
                    surface = surfaceHolder.getSurface();
                }
                LogFileHelper.getInstance().logCodec("surfaceChanged w/h:" + surfaceWidth + " " + surfaceHeight + " " + view.hashCode());

            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.e("onError", "1surfaceCreated-->");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.e("onError", "1surfaceDestroyed-->");

                LogFileHelper.getInstance().logCodec("surfaceDestroyed :");
                if (holder != null) {
                    try {
                        // Only the registered holder clears surfaceHolder and the listener; the
                        // surface itself is released in either case.
                        if (holder.hashCode() == finalViewCode) {
                            surfaceHolder = null;
                            filterListener = null;
                            FileSingleton.getInstance().setAVFilterListener(filterListener);
                            H265Decoder.getInstance().setFilterListener(filterListener);
                        }
                        holder.getSurface().release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // An existing decoder is given the surface at once, without waiting for surfaceChanged.
        surfaceHolder.addCallback(callback);
        if (decoder != null) {
            surface = surfaceHolder.getSurface();
            decoder.setSurface(surface);
        }
    }


    /**
     * TextureView output goes through H265Decoder rather than the SurfaceCodecWrapper: the first
     * available texture is wrapped in a Surface for it, and textureReady records whether it has
     * confirmed the resolution. Every callback is also forwarded to textureListener.
     */
    private void initTextureView(TextureView textureView, String codec) {
        LogCodec.log("init --->initRenderTextureView");
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, final int w, final int h) {
                LogCodec.log("TextureView onSurfaceTextureAvailable " + w + "," + h);
                textureReady = false;
                surfaceWidth = w;
                surfaceHeight = h;
                // The first texture is kept and handed to the decoder; while one is kept, a new
                // availability puts the kept texture back on the view instead.
                if (surfaceTexture == null) {
                    surfaceTexture = surface;
                    setSurfaceTexture(surface, codec);
                } else {
                    MediaEngine.this.textureView.setSurfaceTexture(surfaceTexture);
                }
                if (textureListener != null) {
                    textureListener.onSurfaceTextureAvailable(surface, w, h);
                }
            }

            // The engine releases the texture itself and clears its copy, returning false so the
            // view does not release it again; the next availability then creates a new Surface.
            @Override
            public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
                LogCodec.log("TextureView onSurfaceTextureDestroyed ");
                textureReady = false;
                surface.release();
                surfaceTexture = null;
                if (textureListener != null) {
                    textureListener.onSurfaceTextureDestroyed(surface);
                }
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogCodec.log("TextureView onSurfaceTextureSizeChanged " + width + "," + height);
                surfaceWidth = width;
                surfaceHeight = height;
                if (textureListener != null) {
                    textureListener.onSurfaceTextureSizeChanged(surface, width, height);
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // Asks the decoder to report its resolution on each update until it returns true;
                // stop2 and the texture callbacks reset the flag.
                if (!textureReady) {
                    textureReady = H265Decoder.getInstance().notifyResolution();
                }
                if (textureListener != null) {
                    textureListener.onSurfaceTextureUpdated(surface);
                }
            }
        });
    }

    /**
     * Records the codec name and gives the decoder a Surface on the texture, at the size the
     * callback has just stored.
     */
    private void setSurfaceTexture(SurfaceTexture texture, String codec) {
        this.videoCodec = codec;
        if (texture != null) {
            surface = new Surface(texture);
            LogCodec.log("textureView 3---------> ");
            H265Decoder.getInstance().setSurface(surface, surfaceWidth, surfaceHeight, codec);
        } else {
            LogCodec.log("Texture -->surfaceTexture null");
        }
    }

    private String videoCodec = "H264";

    /**
     * Rebuilds nothing if the current Apm already reports itself initialised, so callers that
     * change settings call releaseApm() first, as init() and onAudioConfig() do. samplesPerFrame
     * is always recomputed from the sampleRate field rather than the argument; at 16000 that is
     * 1 * 16000 / 100 = 160 samples, still 10 ms. Any exception turns apmEnabled off, so
     * every capture and playback path falls back to its non-APM branch.
     */
    public void initApm(int sampleRate) {
        LogCodec.log("initAPM -->");
        boolean slow = false;
        samplesPerFrame = channelCount * this.sampleRate / chunkDivisor;
        // Only an argument of exactly 16000 sets the Apm's slow flag; every other rate leaves it
        // false.
        if (sampleRate == 16000) {
            slow = true;
        }
        try {
            if (apm != null) {
                if (apm.getInit()) {
                    LogCodec.log("已经 initAPM -->");
                    return;
                }
            }
            // Built with every constructor flag false, then features are switched on from the
            // engine's enable fields; those setters only store fields, so their order before
            // initApm does not matter.
            apm = new Apm(false, false, false, false, false, false, false, slow);
            if (aecEnabled) {
                apm.AECClockDriftCompensation(true);
                apm.AECSetSuppressionLevel(Apm.AecSuppressionLevel.ModerateSuppression);
                apm.AEC(true);
            }
            if (aecmEnabled) {
                apm.HighPassFilter(true);
                apm.AECMSetSuppressionLevel(Apm.AecmRoutingMode.Speakerphone);
                apm.AECM(true);
            }
            LogCodec.log("agc enable -->" + agcEnabled);
            if (nsEnabled) {
                apm.NS(true);
                apm.NSSetLevel(Apm.NsLevel.VeryHigh);
            }
            LogCodec.log("AGC---------------------->" + agcEnabled);
            if (agcEnabled) {
                // AGC runs in fixed digital mode with the limiter on, at agcTargetDbfs and
                // agcCompressionGainDb, which default to 18 and 20.
                apm.AGCSetAnalogLevelLimits(1000, 60000);
                apm.AGCSetMode(Apm.AgcMode.FixedDigital);
                apm.AGCSetTargetLevelDbfs(agcTargetDbfs);
                apm.AGCSetcompressionGainDb(agcCompressionGainDb);
                apm.AGCEnableLimiter(true);
                apm.AGC(true);
            }
            LogCodec.log("vad enable -->" + vadEnabled);
            if (vadEnabled) {
                apm.VAD(true);
                apm.VADSetLikeHood(vadLikelihood);
            }
            LogCodec.log("----->_apm init success -->" + apm);
        } catch (Exception e) {
            apmEnabled = false;
            LogCodec.log("----->_apm init error -->" + e.getMessage());
        }
    }

    private int streamDelayMs = 120;
    Apm.VadLikelihood vadLikelihood = Apm.VadLikelihood.ModerateLikelihood;

    /**
     * Pushes the frame to FrameBuffer for display and offers it to the recorder.
     */
    public void onVideoFrame(VideoFrame videoFrame) {
        FrameBuffer.getInstance().push(videoFrame);
        saveVideoFrame(videoFrame);
    }

    /**
     * Unlike saveH264Frame, this opens the file at a key frame without waiting for a known size.
     */
    private void saveVideoFrame(VideoFrame videoFrame) {
        if (videoFrame.getFrameRate() != frameRate) {
            FileSingleton.getInstance().setRate(videoFrame.getFrameRate());
        }
        if (h264Recording) {
            LogFileHelper.getInstance().logCodec("FrameModel/width/height:" + videoFrame.getFrameModel() + "/" + videoWidth + "/" + videoHeight);
            if (videoFrame.getFrameModel() == 1 && !fileRecording) {
                fileRecording = true;
                FileSingleton.getInstance().initFile(fileName, frameRate, recordMode);
                FileSingleton.getInstance().writeH264(videoFrame.getBuff());
            } else {
                if (fileRecording) {
                    FileSingleton.getInstance().writeH264(videoFrame.getBuff());
                }
            }
        }
    }

    /**
     * Derived from the frame rate in onH264Frame; it is 60 ms until a rate arrives.
     */
    private double frameIntervalMs = 60; // 帧间隔(ms)
    byte[] scratchBuffer = new byte[2048];

    int frameCounter = 0;
    private boolean waitingFirstFrame = false;

    int pendingFrames = 0;

    /**
     * Applies the stream's audio settings. A config frame type of 3 selects AAC (1) and any other
     * type selects G711 (0), and the Apm is rebuilt for the new rate. The recorder and track are
     * not rebuilt here; they take the rate when next created.
     */
    public void onAudioConfig(AudioFrame config) {
        sampleRate = config.getSampRate();
        audioFrameType = config.getFrameType() == 3 ? 1 : 0;
        if (apmEnabled) {
            releaseApm();
            initApm(sampleRate);
        }
    }


    /**
     * Static so it can be set before the instance exists; the context is also shared with
     * FileSingleton.
     */
    public static void setContext(Context applicationContext) {
        appContext = applicationContext;
        FileSingleton.setContext(applicationContext);
    }

    AVFilterListener filterListener;

    /*
     * 设置回调函数
     */
    public void setFilterListener(AVFilterListener filterListener) {
        // A null listener is ignored, so within this class the listener is cleared only by
        // VideoThread's exit and by surfaceDestroyed.
        if (filterListener == null) {
            return;
        }
        this.filterListener = filterListener;
        FileSingleton.getInstance().setAVFilterListener(filterListener);
        H265Decoder.getInstance().setFilterListener(filterListener);
    }

    private int displayWidth;
    private int displayHeight;

    /**
     * The presets overwrite the caller's parameters, or fill a new object, and turn sound touch
     * on: male shifts pitch down 5 semitones and female up 10. None turns sound touch off. The
     * return value is 1 for the presets and None; Customize returns 0 whether or not it applied
     * the given parameters.
     */
    public int setVoiceChanger(XMVoiceChangerType xmVoiceChangerType, XMSoundTouchParameters voiceChangerParameters) {
        LogFileHelper.getInstance().logCodec("voiceChangerParameters" + xmVoiceChangerType);
        switch (xmVoiceChangerType) {
            case XMVoiceChangerTypeMale:

                if (voiceChangerParameters == null) {
                    voiceChangerParameters = new XMSoundTouchParameters();
                }
                voiceChangerParameters.setRate(1f);
                voiceChangerParameters.setTempo(1f);
                voiceChangerParameters.setPitch(1f);
                voiceChangerParameters.setPitchOctaves(1f);
                voiceChangerParameters.setTempoChange(0.5f);
                voiceChangerParameters.setRateChange(0.5f);
                voiceChangerParameters.setPitchSemiTones(-5);
                applySoundTouch(voiceChangerParameters);
                return 1;
            case XMVoiceChangerTypeFemale:

                if (voiceChangerParameters == null) {
                    voiceChangerParameters = new XMSoundTouchParameters();
                }
                voiceChangerParameters.setRate(1f);
                voiceChangerParameters.setTempo(1f);
                voiceChangerParameters.setPitch(1f);
                voiceChangerParameters.setPitchOctaves(1f);
                voiceChangerParameters.setTempoChange(1f);
                voiceChangerParameters.setRateChange(-0.7f);
                voiceChangerParameters.setPitchSemiTones(10);
                applySoundTouch(voiceChangerParameters);
                return 1;
            case XMVoiceChangerTypeNone:
                AudioRecordUtil.getInstance().setSoundTouch(false);
                return 1;
            case XMVoiceChangerTypeCustomize:
                if (voiceChangerParameters != null) {
                    applySoundTouch(voiceChangerParameters);
                } else {
                    AudioRecordUtil.getInstance().setSoundTouch(false);
                    return 0;
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * 设置显示尺寸
     */
    public void setDisplaySize(int w, int h) {
        this.displayWidth = w;
        this.displayHeight = h;
    }

    boolean rtcRunning;
    FixedRateAacEncoder aacEncoder;
    AudioRtcThread rtcThread;

    /**
     * Switches sound touch on and copies rate, pitch in semitones, tempo, tempo change and rate
     * change to AudioRecordUtil; the pitch and pitch octave values are not passed on.
     */
    private void applySoundTouch(XMSoundTouchParameters builder) {
        LogCodec.log("setSoundTouch init--->start");
        AudioRecordUtil.getInstance().setSoundTouch(true);
        AudioRecordUtil.getInstance().setRate(builder.getRate());
        AudioRecordUtil.getInstance().setPitchSemiTones(builder.getPitchSemiTones());
        AudioRecordUtil.getInstance().setTempo(builder.getTempo());
        AudioRecordUtil.getInstance().setTempoChange(builder.getTempoChange());
        AudioRecordUtil.getInstance().setRateChange(builder.getRateChange());
        LogCodec.log("setSoundTouch init--->end");
    }

    /**
     * Encodes recorded PCM to AAC for the file. Each 640 bytes in aacInputBuffer, 40 ms at 8000
     * Hz, is encoded and written, with 70 ms sleeps while less is waiting. Clearing rtcRunning
     * ends the loop, after which the input and send queues are emptied.
     */
    public class AudioRtcThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                LogCodec.log("AudioRTCThread--->" + getName() + "rtcThread:" + rtcRunning);
                aacFrameCount = 0;
                if (aacEncoder != null) {
                    aacEncoder.release();
                }
                while (rtcRunning) {
                    // Input arrives from AudioPcmThread, only while rtcRunning and only from
                    // decoded G711; AAC streams reach the file through saveAacFrame instead.
                    if (aacInputBuffer.size() >= 640) {
                        try {
                            byte[] encoded = aacEncoder.encode(aacInputBuffer.take(640));
                            writeAac(encoded);
                            LogCodec.log("writeAAC:" + (encoded == null ? "null" : encoded.length));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogCodec.log("writeAAC e:" + e.getMessage());
                        }
                    } else {
                        try {
                            Thread.sleep(70);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                aacInputBuffer.clear();
                rtcSendQueue.clear();
                LogCodec.log("AudioRTCThread------>Release");
            } catch (Exception e) {
            }
        }
    }

    /**
     * AGC defaults read by initApm.
     */
    int agcTargetDbfs = 18;
    int agcCompressionGainDb = 20;
    /**
     * Master switch for Apm processing. initApm turns it off on failure, after which capture and
     * playback use their non-APM branches.
     */
    private boolean apmEnabled = true;

    public void setApmEnabled(boolean apm) {
        this.apmEnabled = apm;
    }

    /**
     * Sets the stream type and sample rate and passes the rate to AudioRecordUtil. samplesPerFrame
     * changes only at the next initApm. The AudioRecord built here is released and replaced by
     * initAudioRecord when AudioRecordThread starts. Any exception is dropped, leaving the fields
     * set so far.
     */
    public void setAudioFormat(int audioFrameType, int sampleRate) {
        try {
            LogFileHelper.getInstance().logCodec("initAudioRecordAndTrack(" + audioFrameType + ", " + sampleRate + ")");
            this.audioFrameType = audioFrameType;
            this.sampleRate = sampleRate;
            AudioRecordUtil.getInstance().setSampleRate(this.sampleRate);
            int sampleRateInHz = sampleRate;
            LogCodec.log("initAudioRecordAndTrack---->" + sampleRate);
            int channelConfig = AudioFormat.CHANNEL_IN_MONO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            int bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz,
                    channelConfig, audioFormat);
            audioRecordBuffer = new byte[bufferSize];
            audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            audioRecord = new AudioRecord(audioSource,
                    sampleRateInHz,
                    channelConfig,
                    audioFormat,
                    bufferSize * 4);
        } catch (Exception e) {

        }

    }

    TextureListener textureListener;

    /**
     * Holds playback PCM between AudioTrackThread chunks while the echo path is active.
     */
    AudioBuffer renderPcmBuffer = new AudioBuffer();

    public void setTextureListener(TextureListener textureListener) {
        this.textureListener = textureListener;
    }

    public void setPackagedListener(VideoPackagedListener packagedListener) {
        FileSingleton.getInstance().setListener(packagedListener);
    }


    /**
     * Starts recording to fileName with the given frame rate and mode. A positive width or height
     * presets the video size, so saveH264Frame can open the file before the decoder reports one.
     * AudioPcmThread is started or kept so decoded G711 reaches aacInputBuffer. AudioRtcThread is
     * started only if neither recording flag is set, so a repeat call keeps the first name and
     * rate while still updating mode and size.
     */
    public void startRecordWithSize(String fileName, int width, int height, int frameRate, int mode) {

        recordMode = mode;

        if (width > 0) {
            videoWidth = width;
        }
        if (height > 0) {
            videoHeight = height;
        }
        if (pcmThread == null && !audioRunning) {
            audioRunning = true;
            audioPcmQueue.clear();
            pcmThread = new AudioPcmThread();
            pcmThread.start();

        } else {
            audioRunning = true;
        }
        if (!h264Recording && !rtcRunning) {
            rtcSendQueue.clear();
            this.fileName = fileName;
            this.frameRate = frameRate;
            h264Recording = true;
            rtcRunning = true;
            aacFrameQueue.clear();
            rtcThread = new AudioRtcThread();
            rtcThread.start();
        }
    }


    public void setFileNameAndRate(String remoteFile, int fileFrameRate) {
        this.fileName = remoteFile;
        this.frameRate = fileFrameRate;
    }

    public void setFileNameRateMode(String remoteFile, int fileFrameRate, int mode) {
        this.fileName = remoteFile;
        this.frameRate = fileFrameRate;
        this.recordMode = mode;
    }


    /**
     * Same as startRecordWithSize without setting mode or size, so the file waits for a size from
     * decoding.
     */
    public void startRecord(String fileName, int width, int height, int frameRate) {
        if (pcmThread == null && !audioRunning) {
            audioRunning = true;
            audioPcmQueue.clear();
            pcmThread = new AudioPcmThread();
            pcmThread.start();
        } else {
            audioRunning = true;
        }
        if (!h264Recording && !rtcRunning) {
            rtcSendQueue.clear();
            this.fileName = fileName;
            this.frameRate = frameRate;
            h264Recording = true;
            rtcRunning = true;
            aacFrameQueue.clear();
            rtcThread = new AudioRtcThread();
            rtcThread.start();
        }
    }

    /**
     * Sound-touch capture: a new AAC encoder is created, and AudioRecordUtil starts delivering PCM
     * to recordCallback. Turning it off stops the library only if it is recording.
     */
    public void enableSoundTouch(boolean enable) {
        if (enable) {
            audioEncoder = new AacEncoder(sampleRate);
            AudioRecordUtil.getInstance().setRecordCallback(recordCallback);
            AudioRecordUtil.getInstance().start();
        } else {
            if (AudioRecordUtil.getInstance().isRecording()) {
                AudioRecordUtil.getInstance().stop();
            }
        }
    }

    /**
     * The unaltered and the shifted PCM follow the same path, so capture continues whichever
     * output AudioRecordUtil delivers.
     */
    private AudioRecordUtil.RecordCallback recordCallback = new AudioRecordUtil.RecordCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onCallbackOriginal(short[] data, int length) {
            onCallbackSoundTouch(data, length);
        }

        // Converts the short samples to little-endian bytes, two per sample, and sends them as
        // AudioRecordThread does: AAC goes out per callback, and G711 is gathered into 640-byte
        // blocks.
        @Override
        public void onCallbackSoundTouch(short[] data, int length) {
            byte[] chunk = new byte[length * 2];  //short -> byte 变换 两倍
            if (apmEnabled) {
                LogCodec.log("AEC_LOOP_COUNT -->" + aecLoopCount);
                for (int i = 0; i < aecLoopCount; i++) {
                    // The split uses data.length, not the length argument.
                    int offset = i * data.length / aecLoopCount;
                    if (apm != null && apm.getInit()) {
                        apm.SetStreamDelay(streamDelayMs);
                        // On this path AGC is set to target 18 and gain 30 on every pass,
                        // replacing agcTargetDbfs and agcCompressionGainDb. Unlike
                        // AudioRecordThread, there is no stream delay gate here.
                        apm.AGCSetTargetLevelDbfs(18);
                        apm.AGCSetcompressionGainDb(30);
                        apm.ProcessCaptureStream(data, offset);
                    }
                }
                ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(data);
                if (audioFrameType == 1) {
                    sendAudioFrame(chunk, 0);
                } else {
                    pcmBuffer.append(chunk);
                    if (pcmBuffer.size() >= 640) {
                        byte[] take = pcmBuffer.take(640);
                        sendAudioFrame(take, 0);
                    }
                }
            } else {
                // Without the Apm, each callback is sent whole, whatever the stream type.
                ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(data);
                sendAudioFrame(chunk, 0);
            }
        }
    };

}
