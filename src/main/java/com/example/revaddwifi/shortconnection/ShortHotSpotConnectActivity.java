/*
 * Moves the phone onto the lock's own hotspot, then runs the socket exchange that reads and
 * verifies the lock's Wi‑Fi data. After a 3 s delay a scan looks for the hotspot name, and if it
 * is found a dialog offers to join with the fixed password. Network-state broadcasts then trigger
 * onWifiChanged. Once the phone is on the hotspot, it gets the admin password from the intent or a
 * dialog and starts a worker thread. The first worker opens the server and reads; the second only
 * re-parses the stored bytes after a wrong password. Both report back through runOnUiThread, and a
 * timeout ends in the same failure path.
 */
package com.example.revaddwifi.shortconnection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.example.baserev.util.number.Rsa;
import com.example.revaddwifi.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.SocketManager;
import com.example.revbaseview.util.WifiSearcher;
import com.example.revbaseview.util.WifiUtils;
import com.example.revbaseview.view.ConnectAndVerifyView;
import com.example.revbaseview.view.ConnectWaveView;
import com.example.revbaseview.view.dialog.ConnectHotSpotDialog;
import com.example.revbaseview.view.dialog.InputAdminPwdDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.UploadWiFiNameBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

import timber.log.Timber;

public class ShortHotSpotConnectActivity extends BaseActivity {

    private static final String TAG = "ShortHotSpotConnectActivity";
    private ConnectWaveView mConnectWaveView;
    private ConnectAndVerifyView mConnectAndVerifyView;
    /**
     * Created on the main thread, so every runnable posted to it, including the timeout and the
     * delayed onWifiChanged, runs there.
     */
    private final Handler mHandler = new Handler();
    private final Runnable runnable = this::onWifiChanged;

    /**
     * SSID and password of the lock's hotspot. The scan, the join request and onWifiChanged all
     * compare against this name.
     */
    private final String HOT_WIFI_NAME = "doorlock_AP";
    private final String HOT_WIFI_PWD = "88888888";
    /**
     * Set after a wrong admin password. From then on the next confirmation starts
     * mSecondSocketThread, and any further parse failure goes straight to onError.
     */
    private boolean isReEnter;
    private String mAdminPassword;
    private InputAdminPwdDialog mInputAdminPwdDialog;
    /**
     * Read once by mFirstSocketThread and parsed again by mSecondSocketThread, so a retry with a
     * new password needs no second read.
     */
    private byte[] mReadData;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShortHotSpotConnectActivity.class));
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_short_hot_spot_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //标题栏设置
        useCommonTitleBar(getString(R.string.title_device_connection))
                .useCommonLeft(v -> {
                    // Closes the shared socket before finishing, the same as the back key does.
                    socketManager.destroy();
                    finish();
                });
        mConnectWaveView = findViewById(R.id.waveView);
        mConnectAndVerifyView = findViewById(R.id.connectAndVerifyView);
        mConnectWaveView.setRightImage(R.drawable.icon_add_ble_connect_wifi_right);
        mConnectWaveView.showAnim();
        registerNetWorkChangeAction();
        scanWifi();
        // Starts the 180000 ms (3 minute) overall deadline. onWifiChanged and the password dialog
        // rearm it, and onDestroy cancels it.
        mHandler.postDelayed(mTimeoutRunnable, 180000);
        // Null when the starter sent no AdminPwd extra, as start() never does; onWifiChanged then
        // asks for it in a dialog.
        mAdminPassword = getIntent().getStringExtra("AdminPwd");
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    private void registerNetWorkChangeAction() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

    private void scanWifi() {
        WifiSearcher searcher = new WifiSearcher(this, new WifiSearcher.SearchWifiListener() {
            //搜索wifi列表成功回调
            @Override
            public void onSearchWifiSuccess(List<String> wifiList) {
                for (String name : wifiList) {
                    if (TextUtils.equals(name, HOT_WIFI_NAME)) {
                        showConnectDialog();
                        return;
                    }
                    // Reports failure when the loop reaches the last entry without a match.
                    // indexOf gives the first position of a name, and an empty list reports
                    // nothing.
                    if (wifiList.indexOf(name) == wifiList.size() - 1) {
                        mConnectAndVerifyView.connectingFail();
                    }
                }
            }

            //搜索wifi列表失败回调
            @Override
            public void onSearchWifiFailed(WifiSearcher.ErrorType errorType) {
                mConnectAndVerifyView.connectingFail();
            }

        });
        // The search begins 3 s after the screen opens.
        mHandler.postDelayed(() -> searcher.search(), 3000);
    }

    private void showConnectDialog() {
        final ConnectHotSpotDialog dialog = new ConnectHotSpotDialog(this);
        dialog.setName(HOT_WIFI_NAME)
                .setOnConfirmListener(view -> {
                    // Confirming only starts the join. Arrival on the hotspot is detected later by
                    // the network broadcast and onWifiChanged.
                    mConnectAndVerifyView.showConnectingAnim();
                    WifiUtils.getInstance(getApplicationContext()).
                            connectWifiPws(HOT_WIFI_NAME, HOT_WIFI_PWD, this::finish);
                    dialog.dismiss();
                }).show();
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) return;
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // Every network-state broadcast queues another onWifiChanged 2 s later, so several
                // may be pending; the first one that finds the hotspot removes the rest.
                mHandler.postDelayed(runnable, 2000);
            }
        }
    };

    private void onWifiChanged() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifi == null) return;
        WifiInfo wifiInfo = wifi.getConnectionInfo();
        // Returns while not associated, that is, when the network id is -1 or WifiManager reports
        // the placeholder SSID.
        if (wifiInfo == null || wifiInfo.getNetworkId() == -1 || "<unknown ssid>".equals(wifiInfo.getSSID())) {
            return;
        }
        String SSID = wifiInfo.getSSID();
        if (TextUtils.isEmpty(SSID)) {
            return;
        }
        // WifiInfo wraps names that decode as UTF-8 in double quotes; the quotes are stripped,
        // giving doorlock_AP, before the comparison.
        if (SSID.startsWith("\"") && SSID.endsWith("\"")) {
            SSID = SSID.substring(1, SSID.length() - 1);
        }
        if (SSID.equals(HOT_WIFI_NAME)) {
            // Once the first worker has started, later broadcasts on the same hotspot change
            // nothing, so the exchange cannot run twice from here.
            if (mFirstSocketThread.getState() != Thread.State.NEW) {
                return;
            }
            // Cancels pending checks and the scan-phase deadline. The deadline is rearmed below or
            // by the password dialog.
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacks(mTimeoutRunnable);
            mConnectAndVerifyView.connectingSuccess();
            mConnectAndVerifyView.showVerifyingAnim();
            if (TextUtils.isEmpty(mAdminPassword)) {
                showVerifyPwdDialog();
            } else {
                mHandler.removeCallbacks(mTimeoutRunnable);
                // Gives the socket exchange a fresh 180 s before onError fires.
                mHandler.postDelayed(mTimeoutRunnable, 180000);
                if (isReEnter) {
                    mSecondSocketThread.start();
                } else {
                    mFirstSocketThread.start();
                }
            }
        }
    }

    private void showVerifyPwdDialog() {
        // The dialog and its listeners are built once and reused, including by
        // onAdminPasswordError for the retry.
        if (mInputAdminPwdDialog == null) {
            mInputAdminPwdDialog = new InputAdminPwdDialog(ShortHotSpotConnectActivity.this);
            // On confirmation the typed password replaces mAdminPassword and the deadline restarts
            // at 180 s. Then the first worker starts, or the second one after a wrong password.
            mInputAdminPwdDialog.setOnListener(v -> {
                mInputAdminPwdDialog.dismiss();
                mHandler.removeCallbacks(mTimeoutRunnable);
                mHandler.postDelayed(mTimeoutRunnable, 180000);
                mAdminPassword = mInputAdminPwdDialog.getEditPwd();
                if (isReEnter) {
                    mSecondSocketThread.start();
                } else {
                    mFirstSocketThread.start();
                }
            });
            // While the dialog is on screen the user has 60 s to answer before the timeout runs
            // onError.
            mInputAdminPwdDialog.setShowListener(() -> {
                mHandler.removeCallbacks(mTimeoutRunnable);
                mHandler.postDelayed(mTimeoutRunnable, 60000);
            });
        }
        if (!mInputAdminPwdDialog.isShowing()) {
            mInputAdminPwdDialog.show();
        }
    }

    /**
     * Singleton shared by all paths: the back key, the title-bar button and onError destroy the
     * same instance the workers read and write.
     */
    private final SocketManager socketManager = SocketManager.getInstance();

    private final Thread mFirstSocketThread = new Thread() {
        @Override
        public void run() {
            super.run();
            // Runs on the worker thread. A null result means openPortAndReadData has already
            // scheduled onError.
            mReadData = openPortAndReadData();
            if (mReadData == null) return;
            parseAndReadData();
        }
    };

    private final Thread mSecondSocketThread = new Thread() {
        @Override
        public void run() {
            super.run();
            parseAndReadData();
        }
    };

    /**
     * Blocking steps run off the main thread: start the server, then read one block from the lock.
     * A non-zero start result fails. A negative read code fails after sending TimeOut back. Fewer
     * than 46 bytes also fails, so a 45-byte read goes to onError while 46 passes.
     */
    private byte[] openPortAndReadData() {
        int result = socketManager.startServer();
        Timber.e("端口打开结果%s", result);
        if (result != 0) {
            Timber.e("端口打开失败");
            onError();
            return null;
        }

        SocketManager.ReadResult readResult = socketManager.readWifiData();
        byte[] data = readResult.data;
        Timber.e("resultCode：" + readResult.resultCode + "，数据长度：" + readResult.dataLen + "，读取结果：" + readResult.toString());
        if (readResult.resultCode < 0) {
            Timber.e(TAG,"读取失败");
            socketManager.writeData("TimeOut".getBytes());
            onError();
            return null;
        }

        if (readResult.dataLen < 46) {
            onError();
            return null;
        }
        return data;
    }


    private void parseAndReadData() {
        // Parses the stored bytes with the current admin password; a result of 0 means the parse
        // succeeded.
        SocketManager.WifiResult wifiResult = socketManager.parseWifiData(mAdminPassword, mReadData);
        Timber.e(TAG, "wifiResult：%s", wifiResult.result);
        if (wifiResult.result != 0) {
            Timber.e(TAG, "解析数据失败");
            // A parse failure is answered with APError. Only if that write succeeds is the
            // wrong-password path taken, and on a retry a second failure ends in onError.
            int writeResult = socketManager.writeData("APError\r".getBytes());
            if (writeResult != 0) {
                onError();
                return;
            }
            runOnUiThread(() -> {
                if (isReEnter) {
                    onError();
                } else {
                    onAdminPasswordError();
                }
            });
            return;
        }

        // After a good parse the lock is sent CRCSuccess and must answer with data beginning
        // APContinue. A read error or any other reply goes to onError.
        int writeResult = socketManager.writeData("CRCSuccess\r".getBytes());
        if (writeResult != 0) {
            Timber.e(TAG, "写入CRC失败");
            onError();
            return;
        }
        Timber.e(TAG, "写入 CRCsuccess 成功");
        SocketManager.ReadResult readResult2 = socketManager.readWifiData();
        if (readResult2.resultCode >= 0 && new String(readResult2.data).startsWith("APContinue")) {
            Timber.e(TAG, "收到APContinue");
            onSuccess(wifiResult);
        } else {
            Timber.e(TAG, "readResult2.resultCode：%s", readResult2.resultCode);
            onError();
        }

    }

    /**
     * Runs on the main thread, posted by parseAndReadData. Setting isReEnter here is what makes
     * the dialog's next confirmation start mSecondSocketThread.
     */
    private void onAdminPasswordError() {
        mConnectAndVerifyView.verifyingFail();
        isReEnter = true;
        if (mInputAdminPwdDialog == null) {
            showVerifyPwdDialog();
        }
        if (mInputAdminPwdDialog != null) {
            mInputAdminPwdDialog.setMessage(getString(R.string.dialog_master_code_incorrect));
            mInputAdminPwdDialog.show();
        }
    }

    private void onSuccess(SocketManager.WifiResult wifiResult) {
        runOnUiThread(() -> {
            mConnectAndVerifyView.verifyingSuccess();
            updateLockInfoToService(wifiResult);
            // The next screen receives the parsed wifiSn as text and the parsed password bytes as
            // a hex string, which it passes on as the random code.
            ShortConnectSuccessActivity.start(this,new String(wifiResult.wifiSn),Rsa.bytesToHexString(wifiResult.password),ShortConnectSuccessActivity.TYPE_CONNECT);
            finish();
        });
    }

    private void onError() {
        runOnUiThread(() -> {
            // Once the user has left the screen (back closes the socket, so the read fails),
            // nothing more opens.
            if (isFinishing()) {
                return;
            }
            mConnectAndVerifyView.verifyingFail();
            // Closes the socket before showing the failure screen in TYPE_CONNECT mode.
            socketManager.destroy();
            ShortConnectFailedActivity.start(this,ShortConnectFailedActivity.TYPE_CONNECT);
            finish();
        });
    }

    /**
     * A timeout takes the same failure path as a socket error.
     */
    private final Runnable mTimeoutRunnable = this::onError;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        // Interrupting asks the workers to stop. The receiver and the handler callbacks are
        // removed so nothing posted runs after the screen is gone.
        mFirstSocketThread.interrupt();
        mSecondSocketThread.interrupt();
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(mTimeoutRunnable);
        mConnectWaveView.releaseAnim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            socketManager.destroy();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateLockInfoToService(SocketManager.WifiResult wifiResult) {
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // The local device record gets the Wi‑Fi name even when there is no token and the upload
        // is skipped.
        bleDeviceLocal.setConnectedWifiName(new String(wifiResult.wifiSn));

        String mToken = getToken();
        if (TextUtils.isEmpty(mToken)) {
            Timber.e("updateLockInfoToService token is empty");
            return;
        }
        UploadWiFiNameBeanReq req = new UploadWiFiNameBeanReq();
        req.setWifiName(new String(wifiResult.wifiSn));
        req.setEsn(bleDeviceLocal.getEsn());
        // Both callbacks are empty, so the upload's outcome has no effect on this screen, which
        // has already moved on.
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadWifiName(mToken, req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onFailed(int code, String errorMsg) {
            }

            @Override
            public void onSuccess(String data) {
            }

        });
    }
}
