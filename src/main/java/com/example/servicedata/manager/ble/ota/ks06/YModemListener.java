package com.example.servicedata.manager.ble.ota.ks06;

/**
 * Callbacks of a YModem firmware transfer.
 */
public interface YModemListener {
    /**
     * A packet to write to the lock; isNew is false when it repeats the previous packet.
     */
    void onDataReady(byte[] data, boolean isNew);

    /**
     * current of total data blocks acknowledged.
     */
    void onProgress(int current, int total);

    void onSuccess();

    void onFailed(String msg);
}
