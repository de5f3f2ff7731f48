/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean.p2p;

public class P2PInfo {
    private final int mode;
    private final String localAddress;
    private final String remoteAddress;
    private final int remoteAddressPort;

    public P2PInfo(int mode, String localAddress, String remoteAddress, int remoteAddressPort) {
        this.mode = mode;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.remoteAddressPort = remoteAddressPort;
    }

    public int getMode() {
        return mode;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getWanAddress() {
        return localAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public int getRemoteAddressPort() {
        return remoteAddressPort;
    }
}
