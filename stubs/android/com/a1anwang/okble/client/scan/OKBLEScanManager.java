// Stand-in for the OKBLE library (com.a1anwang.okble), which no registry serves. Written from the
// project's callers. A scan reports the stand-in locks that are in range
// (com.a1anwang.okble.standin.StandInLocks), each as one advertisement per second while it is not
// connected, until stopScan or the end of the scan duration. Like a real BLE stack it reports on
// the main looper, after startScan has returned.
package com.a1anwang.okble.client.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;

public class OKBLEScanManager {
    private static final int DEFAULT_SCAN_DURATION = 10 * 1000;
    private static final int ADVERTISING_INTERVAL = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopRunnable = this::stopScan;
    private final Runnable advertiseRunnable = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            for (StandInLock lock : StandInLocks.nearby()) {
                if (!lock.isConnected() && scanning && scanCallBack != null) {
                    scanCallBack.onBLEDeviceScan(lock.scanResult(), lock.getRssi());
                }
            }
            // a callback may have stopped the scan
            if (scanning) {
                handler.postDelayed(this, ADVERTISING_INTERVAL);
            }
        }
    };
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
        handler.removeCallbacks(advertiseRunnable);
        handler.postDelayed(stopRunnable, scanDuration);
        handler.post(() -> {
            if (scanning && scanCallBack != null) {
                scanCallBack.onStartSuccess();
            }
        });
        handler.post(advertiseRunnable);
    }

    public void stopScan() {
        scanning = false;
        handler.removeCallbacks(stopRunnable);
        handler.removeCallbacks(advertiseRunnable);
    }

    public boolean isScanning() {
        return scanning;
    }
}
