/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

public class APResultInfo {
    private int type;
    private int length;
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
