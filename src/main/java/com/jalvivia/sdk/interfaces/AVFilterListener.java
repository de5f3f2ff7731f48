/*
 * Callback interface receiving codec notifications, the last frame as RGB pixels with its size,
 * recorded audio, and video and audio frames once used.
 */
package com.jalvivia.sdk.interfaces;

import com.jalvivia.sdk.frame.AudioFrame;
import com.jalvivia.sdk.frame.H264Frame;

/**
 * 过滤数据
 */
public interface AVFilterListener {

    void onCodecNotify(int code, Object obj);

    void onLastFrameRgbData(int pixels[], int width, int height, boolean closing);

    void onAudioRecordData(AudioFrame audioFrame);

    void onVideoFrameUsed(H264Frame h264Frame);

    void onAudioFrameUsed(AudioFrame audioFrame);

}
