/*
 * Runs one Wi-Fi scan per search() call and reports the distinct network names, or a failure, to
 * the listener. search() registers a receiver for the scan-results broadcast and arms a 15-second
 * timeout. Whichever comes first of the broadcast, the timeout or a refused startScan() calls
 * finish(), which tears both down once, guarded by mSearching. The receiver and the Handler both
 * deliver on the main thread, so these paths never overlap.
 */
package com.example.revbaseview.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One Wi-Fi scan, reporting the names of the networks found (needs the location permission).
 * Results arrive on the main thread.
 */
public class WifiSearcher {

    private static final long SEARCH_TIMEOUT_MS = 15 * 1000;

    public enum ErrorType {
        WIFI_DISABLED,
        NO_WIFI_FOUND,
        SEARCH_TIMEOUT
    }

    public interface SearchWifiListener {
        void onSearchWifiSuccess(List<String> wifiList);

        void onSearchWifiFailed(ErrorType errorType);
    }

    private final Context mContext;
    private final WifiManager mWifiManager;
    private final SearchWifiListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True between search() and the first finish(). It keeps finish() from unregistering the
     * receiver twice, which would throw.
     */
    private boolean mSearching;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // finish() runs before the results go out. A listener that calls search() again from
            // its callback then gets a fresh registration that this finish() would otherwise undo.
            finish();
            deliverResults();
        }
    };

    private final Runnable mTimeout = this::onTimeout;

    public WifiSearcher(Context context, SearchWifiListener listener) {
        mContext = context.getApplicationContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mListener = listener;
    }

    /**
     * Starts a scan; when the system refuses a new one (scans are throttled) the last results are
     * reported instead.
     */
    public void search() {
        if (!mWifiManager.isWifiEnabled()) {
            mListener.onSearchWifiFailed(ErrorType.WIFI_DISABLED);
            return;
        }
        mSearching = true;
        mContext.registerReceiver(mReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        mHandler.postDelayed(mTimeout, SEARCH_TIMEOUT_MS);
        if (!mWifiManager.startScan()) {
            finish();
            deliverResults();
        }
    }

    private void onTimeout() {
        finish();
        mListener.onSearchWifiFailed(ErrorType.SEARCH_TIMEOUT);
    }

    private void finish() {
        if (mSearching) {
            mSearching = false;
            mHandler.removeCallbacks(mTimeout);
            mContext.unregisterReceiver(mReceiver);
        }
    }

    private void deliverResults() {
        List<String> names = new ArrayList<>();
        for (ScanResult result : mWifiManager.getScanResults()) {
            // Hidden networks (empty SSID) and repeats are dropped, and first-seen order is kept:
            // results "A", "", "A", "B" give ["A", "B"].
            if (!TextUtils.isEmpty(result.SSID) && !names.contains(result.SSID)) {
                names.add(result.SSID);
            }
        }
        // An empty list is reported as NO_WIFI_FOUND rather than as a success.
        if (names.isEmpty()) {
            mListener.onSearchWifiFailed(ErrorType.NO_WIFI_FOUND);
        } else {
            mListener.onSearchWifiSuccess(names);
        }
    }
}
