// Stand-in for the OKBLE library (com.a1anwang.okble), which no registry serves. Written from the
// project's callers. For now it scans nothing: startScan() reports onStartSuccess and stays in the
// scanning state for the scan duration (or until stopScan) without ever reporting a device. The
// lock stand-in that advertises is written by a later issue.
package com.a1anwang.okble.client.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OKBLEScanManager {
    private static final int DEFAULT_SCAN_DURATION = 10 * 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopRunnable = this::stopScan;
    private DeviceScanCallBack scanCallBack;
    private int scanDuration = DEFAULT_SCAN_DURATION;
    private boolean scanning;

    public OKBLEScanManager(Context context) {
        this.context = context;
    }

    public void setScanCallBack(DeviceScanCallBack scanCallBack) {
        this.scanCallBack = scanCallBack;
    }

    public void setScanDuration(int scanDuration) {
        this.scanDuration = scanDuration;
    }

    public void startScan() {
        scanning = true;
        handler.removeCallbacks(stopRunnable);
        handler.postDelayed(stopRunnable, scanDuration);
        if (scanCallBack != null) {
            scanCallBack.onStartSuccess();
        }
    }

    public void stopScan() {
        scanning = false;
        handler.removeCallbacks(stopRunnable);
    }

    public boolean isScanning() {
        return scanning;
    }
}
