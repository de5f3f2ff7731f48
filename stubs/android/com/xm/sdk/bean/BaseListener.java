/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

import com.xm.sdk.struct.stream.AVStreamHeader;

import org.json.JSONObject;

public abstract class BaseListener {

    public abstract void onConnectfailed(int errCode);

    public abstract void onStartConnect(JSONObject result);

    public abstract void onVideoDataAVStreamHeader(byte[] data, int size, AVStreamHeader header);

    public abstract void onAudioDataAVStreamHeader(byte[] data, int size, AVStreamHeader header);

    public abstract void onPushCmdRet(int pushCmd, JSONObject result);

    public abstract void onStartAudioStreamProcResult(JSONObject data);

    public void onStopAudioStreamProcResult(JSONObject data) {
    }

    public void onStartTalkbackProcResult(JSONObject data) {
    }

    public void onStopTalkbackProcResult(JSONObject data) {
    }

    public void onStartVideoStreamProcResult(JSONObject data) {
    }

    public void onStopVideoStreamProcResult(JSONObject data) {
    }
}
