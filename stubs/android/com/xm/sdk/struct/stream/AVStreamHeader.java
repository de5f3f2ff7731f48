/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.struct.stream;

public class AVStreamHeader {
    /** 1 = key frame. */
    public int m_FrameType;
    public int m_VideoType;
    public long m_TimeStamp;
    /** Audio: 18 = AAC, 16 = G.711. */
    public int m_VideoFrameModel;
}
