/*
 * Thin controller that forwards nearly every call to the engine taken from
 * MediaEngine.getInstance() in its constructor, often under a different method name. The static
 * init stores the application context in both MediaEngine and CodecWrapper, so it should run
 * before any codec is created. Some methods add logic of their own: the AEC and NS availability
 * checks, the default texture tag, and the deprecated methods that return false or do nothing.
 */
package com.jalvivia.sdk;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import com.jalvivia.media.sdk.CodecWrapper;
import com.jalvivia.sdk.bean.MediaEngine;
import com.jalvivia.sdk.bean.XMSoundTouchParameters;
import com.jalvivia.sdk.bean.XMVoiceChangerType;
import com.jalvivia.sdk.frame.AudioFrame;
import com.jalvivia.sdk.frame.FrameAV;
import com.jalvivia.sdk.frame.H264Frame;
import com.jalvivia.sdk.frame.VideoFrame;
import com.jalvivia.sdk.interfaces.AVFilterListener;
import com.jalvivia.sdk.interfaces.TextureListener;
import com.jalvivia.sdk.interfaces.VideoPackagedListener;
import com.jalvivia.sdk.log.LogCodec;

/**
 * 媒体输入相关控制类
 */
public class XmMovieViewController {
    /**
     * Static copy of the application context, filled only by init and shared by every controller.
     */
    private static Context appContext;

    /**
     * Assigned once in the constructor; every forwarding method below uses it.
     */
    MediaEngine jalvivia;

    public XmMovieViewController() {
        jalvivia = MediaEngine.getInstance();
        LogCodec.log("XmMovieViewController-------------------->Create:" + jalvivia.toString());
    }

    /**
     * {@link MediaEngine#setTextureView(TextureView, String)}
     */
    public void setTextureView(TextureView textureView) {
        // With no tag given, the texture view is registered under "H264".
        jalvivia.setTextureView(textureView, "H264");
    }

    /**
     * {@link MediaEngine#setTextureView(TextureView, String)}
     */
    public void setTextureView(TextureView textureView, String tag) {
        jalvivia.setTextureView(textureView, tag);
    }

    /**
     * {@link MediaEngine#setSurfaceView(SurfaceView)}
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        jalvivia.setSurfaceView(surfaceView);
    }

    /**
     * {@link MediaEngine#setAudioFormat(int, int)}
     */
    public void initAudioRecordAndTrack(int frequency, int channel) {
        // Despite the name, this only forwards the sample rate and channel to the engine's audio
        // format.
        jalvivia.setAudioFormat(frequency, channel);
    }

    /**
     * {@link MediaEngine#initAudioRecord()}
     *
     * @deprecated 使用 {@link #initAudioRecordAndTrack(int, int)}
     */
    @Deprecated
    public void initAudioRecordAndTrack() {
        jalvivia.initAudioRecord();
    }

    /**
     * {@link MediaEngine#isAudioTrackRunning()}
     */
    public boolean isEnableAudio() {
        return jalvivia.isAudioTrackRunning();
    }

    /**
     * {@link MediaEngine#enableAudio(boolean)}
     */
    public void enableAudio(boolean enable) {
        jalvivia.enableAudio(enable);
    }

    /**
     * {@link MediaEngine#isVideoPlaying()}
     */
    public boolean isPlay() {
        return jalvivia.isVideoPlaying();
    }

    /**
     * {@link MediaEngine#play()}
     */
    public void play() {
        jalvivia.play();
    }

    /**
     * {@link MediaEngine#stopAll()}
     */
    public void stop() {
        jalvivia.stopAll();
    }

    /**
     * {@link MediaEngine#setDisplaySize(int, int)}
     */
    public void setVideoInfo(int width, int height) {
        jalvivia.setDisplaySize(width, height);
    }

    /**
     * {@link MediaEngine#getResolution()}
     */
    public int[] getVideoResolution() {
        return jalvivia.getResolution();
    }

    /**
     * {@link MediaEngine#onH264Frame(H264Frame)}
     */
    @Deprecated
    public void InputMediaH264(H264Frame frame) {
        jalvivia.onH264Frame(frame);
    }

    /**
     * {@link MediaEngine#writeH264Frame(H264Frame)}
     */
    @Deprecated
    public void InputMP4H264(H264Frame frame) {
        jalvivia.writeH264Frame(frame);
    }

    /**
     * {@link MediaEngine#onG711Audio(byte[])}
     */
    public void InputMediaG711(byte[] in) {
        jalvivia.onG711Audio(in);
    }

    /**
     * {@link MediaEngine#onAudioFrame(FrameAV)}
     */
    public void InputMediaAudio(FrameAV in) {
        jalvivia.onAudioFrame(in);
    }

    /**
     * {@link MediaEngine#writeAacFrame(FrameAV)}
     */
    public void InputMP4AAC(FrameAV in) {
        jalvivia.writeAacFrame(in);
    }

    /**
     * 返回的视频数据添加回调
     * {@link MediaEngine#setPackagedListener(VideoPackagedListener)}
     */
    public void setVideoPackagedListener(VideoPackagedListener what) {
        jalvivia.setPackagedListener(what);
    }

    /**
     * {@link MediaEngine#setNeedsLastFrame(boolean)}
     */
    public void snapImageRgb() {
        // Returns nothing itself; it only sets the engine's last-frame request flag to true.
        jalvivia.setNeedsLastFrame(true);
    }

    /**
     * {@link MediaEngine#setMaxBuffer(int)}
     */
    public void setMax(int max) {
        jalvivia.setMaxBuffer(max);
    }

    /**
     * {@link MediaEngine#setMaxDelay(int)}
     */
    public void setMin(int min) {
        // The value passed as min becomes the engine's maximum delay.
        jalvivia.setMaxDelay(min);
    }

    /**
     * 始终返回 false
     */
    @Deprecated
    public boolean getBitmap(String path, int quality) {
        // Arguments are ignored and nothing is written.
        return false;
    }

    /**
     * 始终返回 false
     *
     * @deprecated 使用{@link #snapImageRgb()}
     */
    @Deprecated
    public boolean SnapImageFile(String path, int quality) {
        return false;
    }

    /**
     * {@link MediaEngine#getVersion()}
     */
    public String getVersion() {
        return MediaEngine.getVersion();
    }

    /**
     * {@link MediaEngine#setRotate(int)}
     */
    public void setRotate(int angle) {
        jalvivia.setRotate(angle);
    }

    public MediaEngine getJalvivia() {
        return jalvivia;
    }

    /**
     * {@link MediaEngine#setChannelConfig(int)}
     */
    public void setAudioChannelConfig(int type) {
        jalvivia.setChannelConfig(type);
    }

    /**
     * {@link MediaEngine#onAudioConfig(AudioFrame)}
     */
    public void setAudioFrame(AudioFrame audio) {
        jalvivia.onAudioConfig(audio);
    }

    /**
     * {@link MediaEngine#setVadLikelihood(int)}
     */
    public void setVADLevel(int level) {
        jalvivia.setVadLikelihood(level);
    }

    /**
     * {@link MediaEngine#setAgcTargetDbfs(int)}
     */
    public void AGCSetTargetLevelDbfs(int level) {
        jalvivia.setAgcTargetDbfs(level);
    }

    /**
     * {@link MediaEngine#isAecAvailable()}
     */
    public boolean isAECAailable() {
        // An enabled APM short-circuits to true; for example, APM on with AEC unavailable still
        // reports true.
        if (jalvivia.isApmEnabled()) {
            return true;
        }
        return jalvivia.isAecAvailable();
    }

    /**
     * {@link MediaEngine#setAecEnabled(boolean)}
     */
    public void setAEC(boolean enable) {
        jalvivia.setAecEnabled(enable);
    }

    /**
     * {@link MediaEngine#setAecmEnabled(boolean)}
     */
    public void setAECM(boolean enable) {
        jalvivia.setAecmEnabled(enable);
    }

    /**
     * {@link MediaEngine#setApmEnabled(boolean)}
     * {@link MediaEngine#isApmEnabled()}
     */
    public void enableAPM(boolean enable) {
        jalvivia.setApmEnabled(enable);
    }

    /**
     * {@link MediaEngine#setAgcEnabled(boolean)}
     */
    public void enableAGC(boolean enable) {
        jalvivia.setAgcEnabled(enable);
    }

    /**
     * {@link MediaEngine#isNsAvailable()}
     */
    public boolean isNSAvailable() {
        // Same rule as the AEC check: an enabled APM reports NS as available without asking the
        // engine.
        if (jalvivia.isApmEnabled()) {
            return true;
        }
        return jalvivia.isNsAvailable();
    }

    /**
     * {@link MediaEngine#setNsEnabled(boolean)}
     */
    public void enableNS(boolean enable) {
        jalvivia.setNsEnabled(enable);
    }

    /**
     * {@link MediaEngine#setVadEnabled(boolean)}
     */
    public void enableVAD(boolean enable) {
        jalvivia.setVadEnabled(enable);
    }

    /**
     * {@link MediaEngine#setStreamDelay(int)}
     */
    public void setAECDelay(int delay) {
        jalvivia.setStreamDelay(delay);
    }

    /**
     * {@link MediaEngine#isRecording2()}
     */
    public boolean isTalkback() {
        // Talkback state is read from the engine's second recording flag, which talkback below
        // turns on and off.
        return jalvivia.isRecording2();
    }

    /**
     * {@link MediaEngine#enableAudioRecord(boolean)}
     */
    public void talkback(boolean b) {
        jalvivia.enableAudioRecord(b);
    }

    /**
     * {@link MediaEngine#setAudioDbEnabled(boolean)}
     */
    public void enableMicDB(boolean doubleLevel) {
        // The flag named doubleLevel is passed straight through as the enabled switch for the
        // microphone dB reading.
        jalvivia.setAudioDbEnabled(doubleLevel);
    }

    /**
     * {@link MediaEngine#releaseAudio()}
     */
    public void releaseAudio() {
        jalvivia.releaseAudio();
    }

    /**
     * @deprecated 废弃不真正释放资源
     */
    @Deprecated
    public void releaseVideo() {
    }

    /**
     * {@link MediaEngine#reset()}
     */
    public void forceClose() {
        // Forwards to the engine's reset rather than stopAll, which stop uses.
        jalvivia.reset();
    }

    /**
     * {@link MediaEngine#isH264Recording()}
     */
    public boolean isRecord() {
        return jalvivia.isH264Recording();
    }

    /**
     * Static and synchronized on the class, so conversions from all controllers run one at a time;
     * the bytes go to the engine's YUV-to-RGB conversion.
     */
    public static synchronized byte[] h264ToRGB(byte[] data) {
        return MediaEngine.convertYuvToRgb(data);
    }

    /**
     * {@link MediaEngine#setVoiceChanger(XMVoiceChangerType, XMSoundTouchParameters)}
     */
    public int voiceChangerParameters(XMVoiceChangerType type, XMSoundTouchParameters str) {
        // The engine's int result is returned unchanged.
        return jalvivia.setVoiceChanger(type, str);
    }

    public void startRecordMP4File(String path, int fps) {
        // Sets only the file name and frame rate; the overloads that take a width and height call
        // startRecord or startRecordWithSize.
        jalvivia.setFileNameAndRate(path, fps);
    }

    public void startRecordToMP4(String path, int width, int height, int fps) {
        jalvivia.startRecord(path, width, height, fps);
    }

    public void stopRecordToMP4() {
        // The no-argument stop calls the engine's stopSdk, while the boolean overload goes through
        // stopFileRecord.
        jalvivia.stopSdk();
    }

    public void startRecordMP4File(String fileName, int fps, int status) {
        // The extra status is passed on as the engine's recording mode.
        jalvivia.setFileNameRateMode(fileName, fps, status);
    }

    public void startRecordToMP4(String fileName, int width, int height, int fps, int status) {
        jalvivia.startRecordWithSize(fileName, width, height, fps, status);
    }

    public void stopRecordToMP4(boolean abandonFlag) {
        // The abandon flag is passed through unchanged to the engine's file-record stop.
        jalvivia.stopFileRecord(abandonFlag);
    }

    public void inputMP4Video(VideoFrame arg) {
        // Writes the frame through the engine's file-writing path, unlike inputVideoFrame, which
        // hands it to onVideoFrame.
        jalvivia.writeVideoFrame(arg);
    }

    public void inputVideoFrame(VideoFrame arg) {
        jalvivia.onVideoFrame(arg);
    }

    /**
     * With a null context, MediaEngine is left unchanged but CodecWrapper still gets the stored
     * context, so init(ctx) followed by init(null) keeps ctx in both places.
     */
    public static void init(Context mContext) {
        if (mContext != null) {
            // Storing the application context keeps this static field from holding a short-lived
            // component such as an Activity.
            appContext = mContext.getApplicationContext();
            MediaEngine.setContext(appContext);
        }
        CodecWrapper.setContext(appContext);
    }

    public void setFilterListener(AVFilterListener filterListener) {
        if (jalvivia != null) {
            jalvivia.setFilterListener(filterListener);
        }
    }

    public void setTextureListener(TextureListener listener) {
        jalvivia.setTextureListener(listener);
    }

    public void AGCSetcompressionGainDb(int level) {
        // Forwards the level as the engine's AGC compression gain.
        jalvivia.setAgcCompressionGain(level);
    }
}
