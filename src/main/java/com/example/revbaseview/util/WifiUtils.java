package com.example.revbaseview.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import timber.log.Timber;

/**
 * Joins and leaves the lock's hotspot for the hotspot Wi-Fi pairing.
 */
public class WifiUtils {

    private static WifiUtils instance;
    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private int mNetworkId = -1;

    private WifiUtils(Context context) {
        Context app = context.getApplicationContext();
        mWifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized WifiUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WifiUtils(context);
        }
        return instance;
    }

    /**
     * Joins the WPA2 network ssid/pwd. From Android 10 the system asks the user to allow it and the
     * app's sockets then use that network; before, the network is added and enabled. onFail runs on
     * the main thread when the network cannot be joined.
     */
    public void connectWifiPws(String ssid, String pwd, Runnable onFail) {
        disconnect();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(new WifiNetworkSpecifier.Builder()
                            .setSsid(ssid)
                            .setWpa2Passphrase(pwd)
                            .build())
                    .build();
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mConnectivityManager.bindProcessToNetwork(network);
                }

                @Override
                public void onUnavailable() {
                    Timber.e("wifi %s unavailable", ssid);
                    new Handler(Looper.getMainLooper()).post(onFail);
                }
            };
            mConnectivityManager.requestNetwork(request, mNetworkCallback);
        } else {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + ssid + "\"";
            config.preSharedKey = "\"" + pwd + "\"";
            mNetworkId = mWifiManager.addNetwork(config);
            if (mNetworkId == -1 || !mWifiManager.enableNetwork(mNetworkId, true)) {
                Timber.e("wifi %s could not be enabled", ssid);
                new Handler(Looper.getMainLooper()).post(onFail);
            }
        }
    }

    /**
     * Leaves the network joined by connectWifiPws, if any; the phone goes back to its usual one.
     */
    public void disconnect() {
        if (mNetworkCallback != null) {
            mConnectivityManager.bindProcessToNetwork(null);
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            mNetworkCallback = null;
        }
        if (mNetworkId != -1) {
            mWifiManager.removeNetwork(mNetworkId);
            mNetworkId = -1;
        }
    }
}
