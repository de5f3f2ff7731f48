/*
 * Hands Wi-Fi credentials to a device over a socket that was opened earlier, then reports the
 * result. start packs the serial, random code, SSID and password into the Intent, and initData
 * reads them back. initView shows the wave animation at 40% and starts a single worker thread.
 * That thread writes the SSID and password as one 96-byte frame, waits up to a minute for a reply,
 * and branches on the reply's prefix. Success drops the phone's Wi-Fi, waits five seconds, uploads
 * the Wi-Fi name and opens the success screen; the failure paths tear down the socket and Wi-Fi
 * and open the failure screen.
 */
package com.example.revaddwifi.shortconnection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.revaddwifi.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.MacRandom;
import com.example.revbaseview.util.SocketManager;
import com.example.revbaseview.util.WifiUtils;
import com.example.revbaseview.view.ConnectWaveView;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.UploadWiFiNameBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class ShortWifiConnectActivity extends BaseActivity {

    private static final String TAG = ShortWifiConnectActivity.class.getSimpleName();
    private String mSsid;
    private String mPassword;
    private String mRandomMac;
    private TextView tvProgress;
    private String mWifiSn;
    private String mRandomCode;
    /**
     * Shared singleton socket that this screen expects to be open already. destroy is called on
     * success, on every error path and when the user leaves.
     */
    private final SocketManager mSocketManager = SocketManager.getInstance();

    /**
     * initData reads these four extras back under the same keys, so renaming a key here means
     * renaming it there too.
     */
    public static void start(Context context, String sn, String wifiLockRandomCode, String wifiLockWifiSsid, String wifiLockWifiPassword) {
        Intent starter = new Intent(context, ShortWifiConnectActivity.class);
        starter.putExtra("wifiSn", sn);
        starter.putExtra("wifiLockRandomCode", wifiLockRandomCode);
        starter.putExtra("wifiLockWifiSsid", wifiLockWifiSsid);
        starter.putExtra("wifiLockWifiPassword", wifiLockWifiPassword);
        context.startActivity(starter);
    }

    @Override
    public void initData(final Bundle bundle) {
        Intent intent = getIntent();
        mSsid = intent.getStringExtra("wifiLockWifiSsid");
        mPassword = intent.getStringExtra("wifiLockWifiPassword");
        mWifiSn = intent.getStringExtra("wifiSn");
        mRandomCode = intent.getStringExtra("wifiLockRandomCode");
        mRandomMac = MacRandom.randomMac4Qemu();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_short_wifi_connect;
    }

    @Override
    public void initView(final Bundle savedInstanceState, final View contentView) {
        useCommonTitleBar(getString(R.string.title_device_connection))
                .useCommonLeft(v -> {
                    jumpToGuide();
                });

        final ConnectWaveView wave_view = findViewById(R.id.waveView);
        wave_view.setRightImage(R.drawable.icon_hub_add_wifi_connect_right);
        tvProgress = findViewById(R.id.tvProgress);
        wave_view.showAnim();
        // 40 is the starting value. onSuccess raises it to 80, and a successful upload raises it
        // to 100.
        refreshProgress(40);
        // A Thread can be started only once, so this relies on initView running only once per
        // activity instance.
        thread.start();
    }

    /**
     * Runs off the UI thread because the socket write and the read below block, and the read can
     * wait up to 60 seconds.
     */
    private final Thread thread = new Thread() {
        @Override
        public void run() {
            super.run();
            if (!mSocketManager.isStart()) {
                Timber.e(TAG, "连接失败");
                onConnectError();
                return;
            }
            Timber.e(TAG, "连接成功");
            byte[] ssid = mSsid.getBytes();
            byte[] password = mPassword.getBytes();
            //合并成新数组
            final byte[] data = new byte[32 * 3];//账号从第0字节开始，密码从第32字节开始
            System.arraycopy(ssid, 0, data, 0, ssid.length);
            System.arraycopy(password, 0, data, 32, password.length);
            int result = mSocketManager.writeData(data);
            if (result != 0) {
                Timber.e(TAG, "写数据失败%s", result);
                onConnectError();
                return;
            }
            Timber.e(TAG, "发送账号密码成功   开始读取数据");
            // Only a negative code counts as a failure here. Zero or a positive code goes on to
            // decode data.
            final SocketManager.ReadResult readResult = mSocketManager.readWifiDataTimeout(60 * 1000);
            if (readResult.resultCode < 0) {
                Timber.e(TAG, "读数据失败%s", readResult.resultCode);
                onConnectError();
                return;
            }
            // Decoded with the platform default charset, the same one the getBytes calls used to
            // build the frame.
            final String resultData = new String(readResult.data);
            Timber.e(TAG, "读取成功%s", resultData);
            // Only the prefix is checked, so any bytes after "APSuccess" make no difference.
            if (!TextUtils.isEmpty(resultData) && resultData.startsWith("APSuccess")) {
                onSuccess();
                mSocketManager.destroy();
            } else if (!TextUtils.isEmpty(resultData) && resultData.startsWith("APError")) {
                StringBuilder dataBuilder = new StringBuilder();
                for (int i = 0; i < 96; i++) {
                    dataBuilder.append("*");
                }
                dataBuilder.append("APClose");
                mSocketManager.writeData(dataBuilder.toString().getBytes());
                // onConnectError already posts its work to the UI thread, so this wrap only adds
                // one more hop.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onConnectError();
                    }
                });
            } else {
                // Covers an empty reply or any other prefix.
                onConnectError();

            }

        }
    };

    /**
     * Called on the worker thread. The Wi-Fi disconnect runs there, while the progress update and
     * the delay are posted to the UI thread.
     */
    private void onSuccess() {
        //wifi 连接成功
        WifiUtils.getInstance(getApplicationContext()).disconnect();
        runOnUiThread(() -> {
            refreshProgress(80);
            // The Handler is created inside the UI-thread runnable, so it binds to the main
            // looper, and uploadWifiName runs on the UI thread 5000 ms later.
            new Handler().postDelayed(() -> {
                uploadWifiName();
            }, 5000);
        });
    }

    /**
     * Sends the SSID and serial to the server. On success it also stores the SSID as the connected
     * Wi-Fi name, in both the in-memory device state and the database, before opening the success
     * screen.
     */
    private void uploadWifiName() {
        UploadWiFiNameBeanReq reqBean = new UploadWiFiNameBeanReq();
        reqBean.setWifiName(mSsid);
        reqBean.setEsn(mWifiSn);
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadWifiName(getToken(), reqBean))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        refreshProgress(100);
                        BleDeviceLocal sharedPreferencesDeviceInformationBean =
                                DeviceStateManage.getInstance()
                                        .getBleDeviceLocal();
                        sharedPreferencesDeviceInformationBean.setConnectedWifiName(mSsid);
                        DeviceStateManage.getInstance()
                                .setBleDeviceLocal(sharedPreferencesDeviceInformationBean);
                        updateSqlBleDeviceLocal(sharedPreferencesDeviceInformationBean);
                        // Closes the input screen too, so it is not left behind the success
                        // screen.
                        ActivityUtils.finishActivity(ShortConnectInputWifiActivity.class);
                        ShortConnectSuccessActivity.start(ShortWifiConnectActivity.this, mWifiSn, mRandomCode, 1);
                        ShortWifiConnectActivity.this.finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The lock is on the network all the same, as the other Wi-Fi setups take it.
                        ActivityUtils.finishActivity(ShortConnectInputWifiActivity.class);
                        ShortConnectSuccessActivity.start(ShortWifiConnectActivity.this, mWifiSn, mRandomCode, 1);
                        ShortWifiConnectActivity.this.finish();
                    }
                });
    }

    /**
     * Called from the worker thread, so the teardown and screen switch are posted to the UI
     * thread. Once the user has left the screen, nothing more opens.
     */
    private void onConnectError() {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            mSocketManager.destroy();
            WifiUtils.getInstance(getApplicationContext()).disconnect();
            ShortConnectFailedActivity.start(ShortWifiConnectActivity.this, 1);
            finish();
        });
    }


    @Override
    public void onDeBouncingClick(final View view) {

    }

    private void refreshProgress(int value) {
        tvProgress.setText(value + "%");
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key runs the same teardown as the title bar's left button instead of the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            jumpToGuide();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void jumpToGuide() {
        // Tears down in the same order as onConnectError, but opens no other screen and also
        // closes the input screen.
        mSocketManager.destroy();
        WifiUtils.getInstance(getApplicationContext()).disconnect();
        ActivityUtils.finishActivity(ShortConnectInputWifiActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends an interrupt to the worker thread when the screen is destroyed.
        thread.interrupt();
    }

    @Override
    public void doBusiness() {

    }
}
