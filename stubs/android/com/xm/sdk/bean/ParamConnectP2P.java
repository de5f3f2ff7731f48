/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

public class ParamConnectP2P {
    private int udpPort;
    private byte connectMode;
    private int skipUDP;
    private String serviceString;

    public void setUdpPort(int udpPort) {
        this.udpPort = udpPort;
    }

    public void setConnectMode(byte connectMode) {
        this.connectMode = connectMode;
    }

    public void setSkipUDP(int skipUDP) {
        this.skipUDP = skipUDP;
    }

    public void setServiceString(String serviceString) {
        this.serviceString = serviceString;
    }

    @Override
    public String toString() {
        return "ParamConnectP2P{udpPort=" + udpPort + ", connectMode=" + connectMode
                + ", skipUDP=" + skipUDP + ", serviceString=" + serviceString + "}";
    }
}
