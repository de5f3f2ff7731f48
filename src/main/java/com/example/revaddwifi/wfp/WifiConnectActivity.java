/*
 * Drives the BLE exchange that hands Wi-Fi credentials to the lock, one message per lock reply.
 * initData checks the extras and the current device. doBusiness arms a main-thread timeout and
 * sends the first chunk. Each ack in onReadMessage sends the next chunk through writeNext. The
 * isDone flag is shared by the success path, the failure path and the timeout, so whichever comes
 * first decides the outcome and later events are ignored.
 */
package com.example.revaddwifi.wfp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.example.revaddwifi.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.UploadWiFiNameBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Older twin of WfvWifiConnectActivity: sends the Wi-Fi name and password ("WifiName",
 * "WifiPwd") to the lock over BLE in 14-byte chunks, each after the lock's ack (0x90 name, 0x91
 * password), then waits for the lock to join (0x93) and reach the cloud (0x97). Success stores
 * and uploads the name and opens AddWifiSucActivity; a non-zero status or 120 s without an answer
 * opens AddWifiFailActivity with that status as "connect_result".
 */
public class WifiConnectActivity extends BaseActivity {

    /**
     * One budget for the whole exchange, counted from doBusiness; it is not restarted by acks.
     */
    private static final long TIMEOUT_MS = 120 * 1000L;

    private BleDeviceLocal mBleDeviceLocal;
    private BleBean mBleBean;
    private String mWifiName;
    private String mWifiPwd;
    private boolean booleanExtra;
    /**
     * Byte forms of the name and password, cut into 14-byte chunks by chunk().
     */
    private byte[] mSsidBytes;
    private byte[] mPwdBytes;
    /**
     * Number of chunks already sent of each array; writeNext uses these as both the send cursor
     * and the chunk index.
     */
    private int mSsidIndex;
    private int mPwdIndex;
    /**
     * Set before leaving on success or failure, so a late lock message or the timeout can't open a
     * second result screen.
     */
    private boolean isDone;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The timeout reports status 1 to the failure screen, the same extra a non-zero lock status
     * would use.
     */
    private final Runnable mTimeout = () -> gotoWifiPairFail(1);

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Without both extras and a current device there is nothing to send; the early finish also
        // makes doBusiness return at once.
        if (!intent.hasExtra("WifiName") || !intent.hasExtra("WifiPwd") || mBleDeviceLocal == null) {
            finish();
            return;
        }
        mWifiName = intent.getStringExtra("WifiName");
        mWifiPwd = intent.getStringExtra("WifiPwd");
        booleanExtra = intent.getBooleanExtra("wifiSettingToAddWifi", true);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wifi_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_wifi_connection));
    }

    @Override
    public void doBusiness() {
        if (isFinishing()) {
            return;
        }
        // The timer is armed before the BLE check, so a missing link ends on the failure screen
        // after 120 s instead of waiting forever.
        mHandler.postDelayed(mTimeout, TIMEOUT_MS);
        mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (mBleBean == null || mBleBean.getOKBLEDeviceImp() == null) {
            Timber.e("WifiConnectActivity: no BLE link to %s", mBleDeviceLocal.getMac());
            return;
        }
        mSsidBytes = mWifiName.getBytes(StandardCharsets.UTF_8);
        // An empty password is sent as one 14-byte chunk of 0xFF.
        if (TextUtils.isEmpty(mWifiPwd)) {
            // One chunk at index 0, so the password phase still takes exactly one write and one
            // ack.
            mPwdBytes = new byte[14];
            for (int i = 0; i < mPwdBytes.length; i++) {
                mPwdBytes[i] = (byte) 0xFF;
            }
        } else {
            mPwdBytes = mWifiPwd.getBytes(StandardCharsets.UTF_8);
        }
        // Reset so that the first writeNext starts with SSID chunk 0.
        mSsidIndex = 0;
        mPwdIndex = 0;
        writeNext();
    }

    @Override
    public void onDeBouncingClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timeout so a closed screen can't later start the failure screen.
        mHandler.removeCallbacks(mTimeout);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Clears the name only on the in-memory device; unlike the failure path it is not
            // written to the database here.
            mBleDeviceLocal.setConnectedWifiName("");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onReadMessage(LockMessageRes res) {
        super.onReadMessage(res);
        // Only type-1 messages that carry a parsed result are handled, and none once the outcome
        // is decided.
        if (res == null || res.getMessgaeType() != 1 || res.getBleResultBea() == null || isDone) {
            return;
        }
        BleResultBean result = res.getBleResultBea();
        int cmd = result.getCMD();
        if (cmd == 0x90 || cmd == 0x91) {
            // Either ack just advances the transfer; once both arrays are sent writeNext does
            // nothing, so extra acks are harmless.
            writeNext();
        } else if (cmd == 0x93 || cmd == 0x97) {
            // Byte 0 of both replies is a status; 0 means success.
            byte status = result.getPayload()[0];
            if (status != 0) {
                gotoWifiPairFail(status);
            } else if (cmd == 0x97) {
                onWifiJoined();
            }
        }
    }

    /**
     * The next SSID chunk, or once the name is sent the next password chunk.
     */
    private void writeNext() {
        byte[] command;
        // Sends SSID chunks until the cursor passes the end. For a 30-byte name, chunks 0, 1 and 2
        // carry 14, 14 and 2 bytes, after which 3*14 = 42 is not below 30 and the password phase
        // starts.
        if (mSsidIndex * 14 < mSsidBytes.length) {
            // Each command carries the full length and the chunk index as single bytes, plus the
            // chunk itself.
            command = BleCommandFactory.sendSSIDCommand((byte) mSsidBytes.length, (byte) mSsidIndex, chunk(mSsidBytes, mSsidIndex));
            mSsidIndex++;
        } else if (mPwdIndex * 14 < mPwdBytes.length) {
            command = BleCommandFactory.sendSSIDPwdCommand((byte) mPwdBytes.length, (byte) mPwdIndex, chunk(mPwdBytes, mPwdIndex));
            mPwdIndex++;
        } else {
            // Both arrays sent: nothing more to write until the lock reports 0x93 or 0x97.
            return;
        }
        LockMessage message = new LockMessage();
        message.setBytes(command);
        message.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
        message.setMessageType(3);
        message.setBleChr(1);
        // The write is posted on EventBus and is not sent directly; the reply comes back through
        // onReadMessage.
        EventBus.getDefault().post(message);
    }

    private static byte[] chunk(byte[] data, int index) {
        int from = index * 14;
        // The last chunk is shorter: for 30 bytes, index 2 starts at 28 and takes min(14, 2) = 2
        // bytes.
        byte[] part = new byte[Math.min(14, data.length - from)];
        System.arraycopy(data, from, part, 0, part.length);
        return part;
    }

    /**
     * The lock is on the network: the name is kept on the device, locally and on the server.
     */
    private void onWifiJoined() {
        // Set first so that the timeout or a late status can't open the failure screen during the
        // upload.
        isDone = true;
        mHandler.removeCallbacks(mTimeout);
        mBleDeviceLocal.setConnectedWifiName(mWifiName);
        // The device is stored back into DeviceStateManage so that the settings screens show the
        // new name on resume.
        DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
        updateSqlBleDeviceLocal(mBleDeviceLocal);
        UploadWiFiNameBeanReq req = new UploadWiFiNameBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setWifiName(mWifiName);
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadWifiName(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        gotoWifiPairSuc();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // The lock is on the network all the same.
                        Timber.e("uploadWifiName failed %d %s", code, message);
                        // An upload failure still counts as success, since the lock itself has
                        // already reported joining.
                        gotoWifiPairSuc();
                    }
                });
    }

    private void gotoWifiPairSuc() {
        // Reuses the incoming intent so that its extras carry on to the success page.
        Intent intent = getIntent();
        intent.setClass(this, AddWifiSucActivity.class);
        intent.putExtra("wifiSettingToAddWifi", booleanExtra);
        startActivity(intent);
        finish();
    }

    private void gotoWifiPairFail(int connectResult) {
        // Guards against being called twice, for example by the timeout after a failing status.
        if (isDone) {
            return;
        }
        isDone = true;
        mHandler.removeCallbacks(mTimeout);
        // Unlike the back key, the failure path saves the cleared name to the database.
        mBleDeviceLocal.setConnectedWifiName("");
        updateSqlBleDeviceLocal(mBleDeviceLocal);
        Intent intent = getIntent();
        intent.setClass(this, AddWifiFailActivity.class);
        // Name and password go with it so the failure screen can start another attempt.
        intent.putExtra("WifiName", mWifiName);
        intent.putExtra("WifiPwd", mWifiPwd);
        intent.putExtra("connect_result", connectResult);
        intent.putExtra("wifiSettingToAddWifi", booleanExtra);
        startActivity(intent);
        finish();
    }
}
