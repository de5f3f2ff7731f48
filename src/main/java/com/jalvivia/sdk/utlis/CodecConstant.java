package com.jalvivia.sdk.utlis;

public class CodecConstant {

    //返回码  从100开始
    public static final int NOTIFY_END_RCD = 100; //录制结束
    public static final int NOTIFY_RESOLUTION_CHANGE = 101; //切换分辨率结束
    /**
     * The values are not consecutive: 102 is not assigned here.
     */
    public static final int NOTIFY_NEW_RCD = 103; //重新录制视频
}
