package com.example.baserev.network;

/**
 * Network state posted on EventBus: whether the last reachability ping succeeded.
 */
public class NetWorkStateBean {
    private boolean pingResult;

    public boolean isPingResult() {
        return pingResult;
    }
}
