/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

public class DevSearchInfo {
    public String sn;
    private String mDID;
    private String mIP;
    private String mDevType;
    private String mVersion;
    private int mOLine;
    private int type;

    public String getDID() {
        return mDID;
    }

    public void setmDID(String mDID) {
        this.mDID = mDID;
    }

    public void setmIP(String mIP) {
        this.mIP = mIP;
    }

    public void setmDevType(String mDevType) {
        this.mDevType = mDevType;
    }

    public void setmVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    public void setmOLine(int mOLine) {
        this.mOLine = mOLine;
    }

    public void setType(int type) {
        this.type = type;
    }
}
