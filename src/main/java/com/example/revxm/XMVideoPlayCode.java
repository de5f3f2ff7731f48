/*
 * Defines integer message codes for video, audio, recording, talkback and connection events, plus
 * a service string. The codes fall into two ranges, 0x5DC to 0x5F3 and 0x640 to 0x653, and no two
 * share a value.
 */
package com.example.revxm;

 public class XMVideoPlayCode {
    /**
     * Values are not listed in numeric order. A new code must take a value not used here, such as
     * 0x5E0, or it cannot be told apart from an existing one.
     */
    public static final int MSG_XM_CODE_VIDEO_CONNECTED=0x5DC;
    public static final int MSG_XM_CODE_VIDEO_DISCONNECTED=0x5DD;
    public static final int MSG_XM_CODE_START_VIDEO_STREAM=0x5DE;
    public static final int MSG_XM_CODE_STOP_VIDEO_STREAM=0x5DF;
    public static final int MSG_XM_CODE_START_AUDIOSTREAM=0x5E1;
    public static final int MSG_XM_CODE_STOP_AUDIOSTREAM=0x5E2;
    public static final int MSG_XM_CODE_START_TALKBACK=0x5E3;
    public static final int MSG_XM_CODE_STOP_TALKBACK=0x5E4;
    public static final int MSG_XM_CODE_MANUAL_SNAPSHOT=0x5E5;
    public static final int MSG_XM_CODE_START_RECORD_MP4=0x5E6;
    public static final int MSG_XM_CODE_STOP_RECORD_MP4=0x5E7;
    public static final int MSG_XM_CODE_SEARCH_RECORD_FILELIST=0x5E8;
    public static final int MSG_XM_CODE_PLAY_DEVICE_RECORDVIDEO=0x5E9;
    public static final int MSG_XM_CODE_RECORD=0x5F0;
    public static final int MSG_XM_CODE_VIDEO=0x5EF;
    public static final int MSG_XM_CODE_START_PLAY=0x5ED;
    public static final int MSG_XM_CODE_STOP=0x5F1;
    public static final int MSG_XM_CODE_AUDIO_PLAY=0x5F2;
    public static final int MSG_XM_PLAY_DEVICE_RECORDVIDEO=0x5F3;
    public static final int MSG_XM_CODE_RELEASE_AUDIO=0x5EB;
    public static final int MSG_XM_CODE_AUDIOSTREAM=0x5EE;
    public static final int MSG_XM_CODE_STOP_CODEC=0x5EC;
    /**
     * The second range starts at 0x640; 0x644 and 0x650 are unused.
     */
    public static final int MSG_XM_CODE_SURFACEVIEW=0x640;
    public static final int MSG_XM_CODE_TO_VIDEO_ACTIVITY=0x641;
    public static final int MSG_XM_P2P_CONNECTED_OK=0x642;
    public static final int MSG_XM_P2P_CONNECT_FAIL=0x643;
    public static final int MSG_XM_OPEN_VIDEO_OK=0x647;
    public static final int MSG_XM_OPEN_RECORD_OK=0x649;
    public static final int MSG_XM_START_AUDIO_STREAM_OK=0x646;
    public static final int MSG_XM_STOP_AUDIO_STREAM_OK=0x645;
    public static final int MSG_XM_CONNECT_ERR=0x64B;
    public static final int MSG_XM_CONNECT_ERR_114=0x64C;
    public static final int MSG_XM_PUSHCMDRET_100=0x64D;
    public static final int MSG_XM_PUSHCMDRET_101=0x64E;
    public static final int MSG_XM_CONNECT_ERR_ALL=0x64F;
    public static final int MSG_XM_CLOSE_VIDEO_OK=0x648;
    public static final int MSG_XM_CLOSE_RECORD_OK=0x64A;
    /**
     * The modifier order differs from the lines above, but the meaning is the same.
     */
    public final static int MSG_XM_START_SHOW_SU_VIEW = 0x651;
    public final static int  MSG_XM_VIDEO_OPERATION_PLAY_CLOSE_VIEW = 0x652;
    public final static int  MSG_XM_VIDEO_LISTENER_INIT = 0x653;

    /**
     * Public and not final, so any class can reassign it at run time, and every later reader sees
     * the new value.
     */
    public static String serviceString = "EFGBFFBKKHJKGGJBEEHOFHEIGANFHCMEHLFLBEDLACJMLAKEDDAADGPBGPKBINLOAONEKPDAPMNABHCBIJ";
}
