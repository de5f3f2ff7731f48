/*
 * Sends a chosen Wi-Fi name and password to a lock over BLE, shows the progress as a percentage,
 * and opens a success or fail page. Each value is cut into 14-byte chunks, and each chunk is
 * posted as a LockMessage on EventBus. The lock's replies reach onReadMessage, which sends the
 * next chunk or moves the progress on. One main-thread handler carries the pulse animation, the
 * 120 s timeout and the admin password check. When feature A102A500 is supported, the admin
 * password must decrypt the lock's random code and pass a CRC check; the result is sent to the
 * lock and the code is uploaded.
 */
package com.example.revaddwifi.wfv;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.revaddwifi.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.Rsa;
import com.example.revbaseview.view.dialog.InputAdminPwdDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetPirModeBeanReq;
import com.example.servicedata.manager.http.request.UploadRandomCodeBeanReq;
import com.example.servicedata.manager.http.request.UploadWiFiNameBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WfvWifiConnectActivity extends BaseActivity {


    /**
     * What code for the timeout. It also serves as the delayed fail after a second wrong password.
     * Codes 1–4 and 106 share the same handler.
     */
    private static final int MSG_ADD_WIFI_OUT_TIME = 0xf0100;

    private WifiManager wifiManager;
    private BleDeviceLocal mBleDeviceLocal;
    private BleBean mBleBean;

    /**
     * Read from the intent extra "wifiSettingToAddWifi", defaulting to true, and passed unchanged
     * to the success and fail pages.
     */
    private boolean booleanExtra = true;

    private String mWifiName;
    private String mWifiPwd;
    private String mWifiRssi;

    private TextView mWifiConnectState;

    private ImageView mImageAnimOne, mImageAnimTwo, mImageAnimThree, mImageAnimFour, mImageCenter;

    /**
     * Frame counter for the centre image. It picks one of three drawables by index % 3, so index 4
     * gives 4 % 3 = 1, the second frame.
     */
    private int index = 0;

    private String mUserType;
    private String adminPwd;
    /**
     * False until the first wrong admin password. It picks fail code 0x02 rather than 0x01 on
     * timeout, and decides whether a wrong password ends the flow or reopens the dialog.
     */
    private boolean isSecondInput = false;
    private InputAdminPwdDialog dialog;
    /**
     * Bytes from the intent extra "wifiLockRandomCode". Only the first 32 are decrypted. randomPwd
     * is the hex of the 28 decrypted random bytes, set by parseRandomData and uploaded after a
     * passing check.
     */
    private byte[] randomCode;
    private String randomPwd;

    /**
     * Bound to the main looper, so every message and runnable posted here runs on the UI thread.
     * All of them are dropped in onDestroy.
     */
    private Handler mHandlerOutTime = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_ADD_WIFI_OUT_TIME) {
                if (isSecondInput)
                    gotoWifiPairFail((byte) 0x02);
                else
                    gotoWifiPairFail((byte) 0x01);
            } else if (msg.what == 1) {
                // Messages 1→2→3 start rings two to four 666 ms apart, which staggers the ripple.
                // Ring one starts in init. Message 3 ends the chain because each animation repeats
                // forever.
                startAnimation(mImageAnimTwo);
                mHandlerOutTime.sendEmptyMessageDelayed(2, 666);
            } else if (msg.what == 2) {
                startAnimation(mImageAnimThree);
                mHandlerOutTime.sendEmptyMessageDelayed(3, 666);
            } else if (msg.what == 3) {
                startAnimation(mImageAnimFour);
            } else if (msg.what == 4) {
                // Message 4 schedules itself again every 500 ms, so the centre frames keep cycling
                // until onDestroy removes it.
                if (index % 3 == 0) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_1);
                } else if (index % 3 == 1) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_2);
                } else if (index % 3 == 2) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_3);
                }
                index++;
                mHandlerOutTime.sendEmptyMessageDelayed(4, 500);
            } else if (msg.what == 106) {
                // Password check, posted 1 s after a password is supplied. On success the lock is
                // told the result, the random code is uploaded and Wi-Fi sending starts unless it
                // has already started. The first
                // failure reopens the dialog. The second failure ends on the fail page with code
                // 0x02 after 1 s.
                if (!TextUtils.isEmpty(adminPwd)) {
                    boolean result = parseRandomData(adminPwd, randomCode);
                    sendRandomResult(result);
                    if (result) {
                        uploadRandomCode(randomPwd);
                        // Sending is started here only if it never ran. While it runs, isStartSend
                        // is true; after it finishes, mWifiPwdCount is above 0. On the path where
                        // the password came from the intent, sending has already begun, so a pass
                        // only uploads the code.
                        if (!isStartSend && mWifiPwdCount == 0) {
                            initDevice();
                        }
                    } else {
                        if (isSecondInput) {
                            // Reuses the timeout code; because isSecondInput is true, the fail
                            // page gets code 0x02.
                            mHandlerOutTime.sendEmptyMessageDelayed(MSG_ADD_WIFI_OUT_TIME, 1000);
                        } else {
                            isSecondInput = true;
                            if (dialog != null) {
                                if (!dialog.isShowing()) {
                                    dialog.setMessage(getString(R.string.dialog_re_enter_administrator_password));
                                    dialog.show();
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Chunk queues filled by the split methods and consumed from the head by the write runnables.
     * The counts are the index of the next chunk to send; the Len fields hold the total byte
     * length sent with every chunk.
     */
    private final List<byte[]> mWifiSnDataList = new ArrayList<>();
    private int mWifiSnCount = 0;
    private int mWifiPwdCount = 0;
    private final List<byte[]> mWifiPwdDataList = new ArrayList<>();

    private int mWifiSnLen = 0;
    private int mWifiPwdLen = 0;

    private boolean isStartSend = false;
    /**
     * Sends the head name chunk with the total length and its chunk index, then removes it. For a
     * 20-byte name, chunk 0 carries 14 bytes and chunk 1 carries 6, both with length 20. If the
     * BLE device is missing it returns early and leaves the queue as it was.
     */
    private final Runnable mWriteWifiSnRunnable = () -> {
        if (mBleBean == null) {
            Timber.e("mWriteWifiSnRunnable mBleBean == null");
            return;
        }
        if (mBleBean.getOKBLEDeviceImp() == null) {
            Timber.e("mWriteWifiSnRunnable mBleBean.getOKBLEDeviceImp() == null");
            return;
        }
        byte[] data = mWifiSnDataList.get(0);
        Timber.d("mWriteWifiSnRunnable data %1s", ConvertUtils.bytes2HexString(data));
        LockMessage endMessage = new LockMessage();
        endMessage.setBytes(BleCommandFactory.sendSSIDCommand((byte) mWifiSnLen, (byte) (mWifiSnCount), data));
        endMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
        endMessage.setMessageType(3);
        endMessage.setBleChr(1);
        EventBus.getDefault().post(endMessage);
        mWifiSnCount++;
        mWifiSnDataList.remove(0);
    };

    /**
     * Same scheme as the name runnable, but it logs only the chunk size, never the password bytes.
     */
    private final Runnable mWriteWifiPwdRunnable = () -> {
        if (mBleBean == null) {
            Timber.e("mWriteWifiPwdRunnable mBleBean == null");
            return;
        }
        if (mBleBean.getOKBLEDeviceImp() == null) {
            Timber.e("mWriteWifiPwdRunnable mBleBean.getOKBLEDeviceImp() == null");
            return;
        }

        byte[] data = mWifiPwdDataList.get(0);
        Timber.d("mWriteWifiPwdRunnable data size %1d", data.length);
        LockMessage endMessage = new LockMessage();
        endMessage.setBytes(BleCommandFactory.sendSSIDPwdCommand((byte) mWifiPwdLen, (byte) (mWifiPwdCount), data));
        endMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
        endMessage.setMessageType(3);
        endMessage.setBleChr(1);
        EventBus.getDefault().post(endMessage);
        mWifiPwdCount++;
        mWifiPwdDataList.remove(0);
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each of the three extras, and the device from DeviceStateManage, is required; if any is
        // missing the activity finishes. initView and doBusiness check isFinishing so they do no
        // work after that.
        Intent intent = getIntent();
        if (!intent.hasExtra("WifiName")) {
            finish();
            return;
        }
        if (!intent.hasExtra("WifiPwd")) {
            finish();
            return;
        }
        if (!intent.hasExtra("WifiRssi")) {
            finish();
            return;
        }

        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }

        mWifiName = intent.getStringExtra("WifiName");
        Timber.e("mWifiName = " + mWifiName);
        mWifiPwd = intent.getStringExtra("WifiPwd");
        mWifiRssi = intent.getStringExtra("WifiRssi");

        // The overall deadline is 120 × 1000 = 120000 ms. It is removed only when the success page
        // is reached, or by onDestroy.
        mHandlerOutTime.sendEmptyMessageDelayed(MSG_ADD_WIFI_OUT_TIME, 120 * 1000L);

        booleanExtra = getIntent().getBooleanExtra("wifiSettingToAddWifi", true);

        // Together with the device type, this user type decides the feature checks in init and
        // doBusiness.
        mUserType = FunctionSetManager.getInstance().getUserType(
                mBleDeviceLocal.getIsAdmin(),
                mBleDeviceLocal.getShareUserType());
    }

    @Override
    protected void onDestroy() {
        // All pending messages and runnables are removed here.
        mHandlerOutTime.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // WiFi连接页面耗时时间
        WifiHitPointHelper.hitPointShowPageTime(mBleDeviceLocal.getEsn(), enterPageMillis, outPageMillis, mBleDeviceLocal.getTimeZone());
    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wfv_wifi_connect;

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_wifi_connection));
        // Skipping init after an early finish keeps it from reading a device that initData found
        // missing.
        if (isFinishing()) {
            return;
        }
        init();
    }

    @Override
    public void doBusiness() {
        if (isFinishing()) {
            return;
        }
        changeValue(0);

        // Starts the ring chain (message 1) and the centre frame loop (message 4).
        mHandlerOutTime.sendEmptyMessageDelayed(1, 666);
        mHandlerOutTime.sendEmptyMessageDelayed(4, 500);
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A500")) {
            adminPwd = getIntent().getStringExtra("AdminPwd");
            randomCode = getIntent().getByteArrayExtra("wifiLockRandomCode");

            // If the password came in the intent, sending starts now and the check follows 1 s
            // later. If it is empty, the dialog asks for it, and sending waits for a passing check
            // in message 106.
            if (!TextUtils.isEmpty(adminPwd)) {
                initDevice();
                mHandlerOutTime.sendEmptyMessageDelayed(106, 1000);
            } else {
                isSecondInput = false;
                if (dialog != null) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        } else {
            initDevice();
        }

        //wifi锁设备设置人体传感器模式
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A8B0")) {
            onSetPirMode();
        }
    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    /**
     * 初始化控件
     */
    public void init() {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // The BLE bean is looked up by the device MAC. If it is null, initDevice and both write
        // runnables do nothing, and the flow ends at the timeout.
        mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());

        mWifiConnectState = findViewById(R.id.connection_state_num);
        /*动画1*/
        mImageAnimOne = findViewById(R.id.image_anim_one);
        /*动画2*/
        mImageAnimTwo = findViewById(R.id.image_anim_two);
        /*动画3*/
        mImageAnimThree = findViewById(R.id.image_anim_three);
        /*动画4*/
        mImageAnimFour = findViewById(R.id.image_anim_four);

        mImageCenter = findViewById(R.id.image_center);

        // Ring one starts at once; the others follow through handler messages 1–3.
        startAnimation(mImageAnimOne);

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A500")) {
            dialog = new InputAdminPwdDialog(WfvWifiConnectActivity.this);
            // An empty entry is ignored and the dialog stays open. Otherwise the password is
            // stored, the check is posted 1 s later and the dialog closes.
            dialog.setOnListener(v -> {
                String pwd = dialog.getEditPwd();
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }
                adminPwd = pwd;
                mHandlerOutTime.sendEmptyMessageDelayed(106, 1000);
                dialog.dismiss();
            });
        }

    }

    private void startAnimation(ImageView image) {
        // Each ring grows from 1× to 2.5× about its centre while fading from opaque to clear over
        // 2000 ms, then restarts. With fillAfter false, it returns to its start state when
        // stopped.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 2.5f, 1f, 2.5f,
                Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0.5);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setFillAfter(false);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        image.startAnimation(animationSet);

    }

    @Override//设置返回事件
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press counts, not auto-repeats. It clears the connected name, sets
        // connected type 2 and finishes without going through the fail page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mBleDeviceLocal.setConnectedWifiName("");
            mBleDeviceLocal.setConnectedType(2);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onReadMessage(LockMessageRes res) {
        super.onReadMessage(res);
        Timber.e(getClass().getName() + " onReadMessage");
        if (res == null) {
            return;
        }
        // Only message type 1 carries a BLE result; type 0 and other types are ignored.
        switch (res.getMessgaeType()) {
            case 0:
                break;

            case 1:
                BleResultBean bleResultBea = res.getBleResultBea();
                if (bleResultBea != null) {
                    Timber.d("cmd: %1s, payload: %2s", ConvertUtils.int2HexString(bleResultBea.getCMD()), ConvertUtils.bytes2HexString(bleResultBea.getPayload()));
                    // The lock's replies drive the chunk loop. A 0x90 reply sends the next name
                    // chunk and a 0x91 reply the next password chunk. When the name queue is
                    // empty, writeWifiSn switches to the password.
                    if (bleResultBea.getCMD() == 0x90) {
                        writeWifiSn();
                    } else if (bleResultBea.getCMD() == 0x91) {
                        writeWifiPwd();
                    } else if (bleResultBea.getCMD() == 0x93) {
                        WifiHitPointHelper.hitPointEnterWiFiConnect(mBleDeviceLocal.getEsn(), "0x93",
                                mBleDeviceLocal.getTimeZone(), mWifiName, getCurrWifi());
                        // A zero first byte means progress, e.g. 0x93 with 0x00 shows 80%. Any
                        // other value goes to the fail page as its result code.
                        byte payload = bleResultBea.getPayload()[0];
                        if (payload == 0x00) {
                            changeValue(80);
                        } else {
                            gotoWifiPairFail(payload);
                        }
                    } else if (bleResultBea.getCMD() == 0x97) {
                        WifiHitPointHelper.hitPointEnterWiFiConnect(mBleDeviceLocal.getEsn(), "0x97",
                                mBleDeviceLocal.getTimeZone(), mWifiName, getCurrWifi());
                        byte payload = bleResultBea.getPayload()[0];
                        if (payload == 0x00) {
                            // On success the name is stored in memory, in DeviceStateManage and in
                            // the database before the upload, because the upload reads the name
                            // from the device object.
                            changeValue(100);
                            mBleDeviceLocal.setConnectedWifiName(mWifiName);
                            DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
                            updateSqlBleDeviceLocal(mBleDeviceLocal);

                            updateLockInfoToService();
                        } else {
                            gotoWifiPairFail(payload);
                        }
                    }
                }
                break;
        }

    }

    private String getCurrWifi() {
        // Returns the phone's current SSID only when fine location is granted, otherwise an empty
        // string. It is used only as an analytics field.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (wifiManager == null) {
                wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                return info.getSSID();
            }
        }
        return "";
    }


    /**
     * 上传连接的wifi名字到服务器
     */
    private void updateLockInfoToService() {
        // An empty token skips the upload, but the timeout is still cleared and the success page
        // opens.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("updateLockInfoToService token is empty");
            runOnUiThread(() -> {
                mHandlerOutTime.removeMessages(MSG_ADD_WIFI_OUT_TIME);
                gotoWifiPairSuc("-1");
            });
            return;
        }
        UploadWiFiNameBeanReq mUploadWiFiNameBeanReq = new UploadWiFiNameBeanReq();
        mUploadWiFiNameBeanReq.setWifiName(mBleDeviceLocal.getConnectedWifiName());
        mUploadWiFiNameBeanReq.setEsn(mBleDeviceLocal.getEsn());
        // Success and failure both lead to the success page after 50 ms and differ only in the hit
        // result. The timeout is removed first so it cannot fire during that delay.
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadWifiName(token, mUploadWiFiNameBeanReq))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        mHandlerOutTime.removeMessages(MSG_ADD_WIFI_OUT_TIME);
                        runOnUiThread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> gotoWifiPairSuc("-1"), 50));
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        mHandlerOutTime.removeMessages(MSG_ADD_WIFI_OUT_TIME);
                        runOnUiThread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> gotoWifiPairSuc("00"), 50));
                    }
                });
    }

    /**
     * 上传连接的wifi名字到服务器
     */
    private void updateLockWifiNameToService() {
        // Called from initDevice right after the name is cleared, so the request carries an empty
        // Wi-Fi name. Both callbacks are empty.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("updateLockInfoToService token is empty");
            return;
        }
        UploadWiFiNameBeanReq mUploadWiFiNameBeanReq = new UploadWiFiNameBeanReq();
        mUploadWiFiNameBeanReq.setEsn(mBleDeviceLocal.getEsn());
        mUploadWiFiNameBeanReq.setWifiName(mBleDeviceLocal.getConnectedWifiName());
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadWifiName(token, mUploadWiFiNameBeanReq))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onFailed(int code, String message) {

                    }

                    @Override
                    public void onSuccess(String response) {

                    }
                });
    }


    private void onSetPirMode() {
        // Goes on only when checkNetConnectFail() returns true. It sends PIR mode 0 with silence
        // time 10 and ignores the result.
        if (!checkNetConnectFail()) {
            return;
        }
        SetPirModeBeanReq setPirModeBeanReq = new SetPirModeBeanReq();
        setPirModeBeanReq.setEsn(mBleDeviceLocal.getEsn());
        setPirModeBeanReq.setPirMode(0);
        setPirModeBeanReq.setPirSilenceTime(10);
        ObservableDecorator.decorate(HttpRequest.getInstance().setPirMode(getToken(), setPirModeBeanReq)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onSuccess(String response) {

            }
        });
    }

    private void initDevice() {
        if (mBleBean == null) {
            Timber.e("initDevice mBleBean == null");
            return;
        }
        // Sending needs the BLE device object; without it nothing is sent and the 120 s timeout
        // ends the flow.
        if (mBleBean.getOKBLEDeviceImp() != null) {
            mBleDeviceLocal.setConnectedWifiName("");
            updateLockWifiNameToService();
            startSendWifiInfo();
        }
    }

    /**
     * Records the Wi-Fi result (hitResult "00", or "-1" when the name upload failed or was
     * skipped) and opens the success page with the launching intent.
     */
    private void gotoWifiPairSuc(String hitResult) {
        WifiHitPointHelper.hitPointWiFiConnectResult(mBleDeviceLocal.getEsn(), true, mBleDeviceLocal.getTimeZone(), hitResult);
        Intent intent = getIntent();
        intent.putExtra("wifiSettingToAddWifi", booleanExtra);
        intent.setClass(WfvWifiConnectActivity.this, WfvAddWifiSucActivity.class);
        startActivity(intent);
        finish();
    }

    private void gotoWifiPairFail(byte resultCode) {
        // The cleared state is written to the database at once. The page switch waits 50 ms, and
        // the fail page gets the name, password, result code and the flag.
        mBleDeviceLocal.setConnectedType(2);
        mBleDeviceLocal.setConnectedWifiName("");
        updateSqlBleDeviceLocal(mBleDeviceLocal);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            WifiHitPointHelper.hitPointWiFiConnectResult(mBleDeviceLocal.getEsn(), false,
                    mBleDeviceLocal.getTimeZone(), WifiHitPointHelper.getErrorResult(resultCode));
            // 跳转
            Intent intent = getIntent();
            intent.setClass(WfvWifiConnectActivity.this, WfvAddWifiFailActivity.class);

            intent.putExtra("WifiName", mWifiName);
            intent.putExtra("WifiPwd", mWifiPwd);
            intent.putExtra("connect_result", resultCode);
            intent.putExtra("wifiSettingToAddWifi", booleanExtra);
            startActivity(intent);
            finish();
        }, 50);
    }

    private void changeValue(int value) {
        // Posted to the UI thread because it is also called from the lock reply path. The null
        // check covers calls made before the view is bound.
        runOnUiThread(() -> {
            if (mWifiConnectState != null) {
                mWifiConnectState.setText(value + "%");
            }
        });
    }

    private void startSendWifiInfo() {
        // Resets the queues, counters and lengths so a restart begins again at chunk 0. It then
        // marks sending as active, splits both values and sends the first name chunk.
        mWifiSnDataList.clear();
        mWifiPwdDataList.clear();
        mWifiSnCount = 0;
        mWifiPwdCount = 0;
        mWifiSnLen = 0;
        mWifiPwdLen = 0;
        isStartSend = true;

        splitWifiName();
        splitWifiPwd();
        writeWifiSn();
    }

    private void splitWifiName() {
        // The name is cut by UTF-8 bytes into chunks of up to 14, e.g. 30 bytes become 14, 14 and
        // 2. An empty name gives no chunks, so writeWifiSn goes straight to the password.
        byte[] dataSSID = mWifiName.getBytes(StandardCharsets.UTF_8);
        Timber.e(".....................     mWifiName = " + mWifiName);
        Timber.d("startSendWifiInfo WifiSn: %1s\n", ConvertUtils.bytes2HexString(dataSSID));
        mWifiSnLen = dataSSID.length;
        for (int i = 0; i < mWifiSnLen; i += 14) {
            byte[] data = new byte[Math.min(mWifiSnLen - i, 14)];
            System.arraycopy(dataSSID, i, data, 0, data.length);
            Timber.d("startSendWifiInfo mWifiSnLen data %1s, i: %2d", ConvertUtils.bytes2HexString(data), i);
            mWifiSnDataList.add(data);
        }
    }

    private void splitWifiPwd() {
        byte[] dataPwd;
        // An empty or null password becomes 14 bytes of 0xFF, one full chunk with length 14, so
        // the lock always gets at least one password packet.
        if (TextUtils.isEmpty(mWifiPwd)) {
            dataPwd = new byte[14];
            for (int i = 0; i < 14; i++) {
                dataPwd[i] = (byte) 0xFF;
            }
        } else {
            dataPwd = mWifiPwd.getBytes(StandardCharsets.UTF_8);
        }

        Timber.d("startSendWifiInfo WifiPwd length: %1d\n", dataPwd.length);

        mWifiPwdLen = dataPwd.length;
        for (int i = 0; i < mWifiPwdLen; i += 14) {
            byte[] data = new byte[Math.min(mWifiPwdLen - i, 14)];
            System.arraycopy(dataPwd, i, data, 0, data.length);
            Timber.d("mWifiPwdLen data size %1d, i: %2d", data.length, i);
            mWifiPwdDataList.add(data);
        }
    }

    private void writeWifiSn() {
        // Runs at start and on each 0x90 reply, and records the step every time. Each chunk goes
        // out 20 ms later through the handler.
        WifiHitPointHelper.hitPointEnterWiFiConnect(mBleDeviceLocal.getEsn(), "0x90",
                mBleDeviceLocal.getTimeZone(), mWifiName, getCurrWifi());
        if (mWifiSnDataList.isEmpty()) {
            // isStartSend stays true through the password phase, so an extra 0x90 reply after
            // sending ends does not restart the password.
            if (isStartSend) {
                changeValue(25);
                writeWifiPwd();
            }
            return;
        }
        mHandlerOutTime.postDelayed(mWriteWifiSnRunnable, 20);
    }

    private void writeWifiPwd() {
        WifiHitPointHelper.hitPointEnterWiFiConnect(mBleDeviceLocal.getEsn(), "0x91",
                mBleDeviceLocal.getTimeZone(), mWifiName, getCurrWifi());
        // An empty queue means every password chunk was sent. Sending is marked done and progress
        // shows 50% until the lock replies with 0x93 or 0x97.
        if (mWifiPwdDataList.isEmpty()) {
            isStartSend = false;
            changeValue(50);
            return;
        }
        mHandlerOutTime.postDelayed(mWriteWifiPwdRunnable, 20);
    }

    private boolean parseRandomData(String inputPwd, byte[] data) {
        Timber.e("收到的离线密码因子  data = %s", ConvertUtils.bytes2HexString(data));
        String adminPwd = "";

        if (TextUtils.isEmpty(inputPwd)) {
            // An empty input falls back to a fixed default password.
            adminPwd = "12345678";
        } else {
            adminPwd = inputPwd;
        }

        MessageDigest md;
        byte[] d;
        byte[] randomByte = new byte[28];
        byte[] rcr = new byte[4];
        byte[] decryptData;
        if (data == null || data.length == 0) return false;

        StringBuilder pwdKey = new StringBuilder();
        // Each character is prefixed with "0" to build a hex string, so "1234" becomes "01020304".
        // That string becomes the bytes 01 02 03 04, and their SHA-256 digest is the 32-byte
        // decryption key.
        for (int i = 0; i < adminPwd.length(); i++) {
            String s = "0" + adminPwd.charAt(i);
            pwdKey.append(s);
        }
        d = Rsa.hex2byte(pwdKey.toString());

        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        }

        md.update(d);
        d = md.digest();
        byte[] encript = new byte[32];
        // Null, empty or shorter-than-32-byte data fails the check. Only the first 32 bytes are
        // decrypted.
        if (data.length < 32) {
            Timber.e("离线密码因子数据长度小于32位 直接拦截");
            return false;
        } else {
            System.arraycopy(data, 0, encript, 0, 32);
        }
        decryptData = Rsa.decrypt(encript, d);

        // The decrypted block splits into 28 random bytes and a 4-byte check value sent by the
        // lock.
        System.arraycopy(decryptData, 0, randomByte, 0, 28);
        System.arraycopy(decryptData, 28, rcr, 0, 4);


        Timber.e("RCR明文是  %s", Rsa.bytesToHexString(rcr));

        CRC32 mCRC32 = new CRC32();
        mCRC32.update(randomByte);
        long mValue = mCRC32.getValue();
        // randomPwd is set before the CRC comparison, so it also holds the bytes of a failed
        // attempt. It is uploaded only on a pass.
        randomPwd = Rsa.bytesToHexString(randomByte);
        byte[] calcCRC = Rsa.int2BytesArray((int) mValue);
        Timber.e("校验和 本地CRC  " + Rsa.bytesToHexString(calcCRC) + "   锁端CRC  " + Rsa.bytesToHexString(rcr));

        // Passes only when all four bytes of int2BytesArray applied to the local CRC32 match the
        // lock's check bytes.
        if (calcCRC[0] != rcr[0] || calcCRC[1] != rcr[1] || calcCRC[2] != rcr[2] || calcCRC[3] != rcr[3]) {
            return false;
        }
        return true;
    }

    private void sendRandomResult(boolean result) {
        if (null != mBleBean && null != mBleBean.getOKBLEDeviceImp()) {
            Timber.e("下发校验结果：。。。。。。。。。。。。。。。。。。。。。。");
            LockMessage mLockMessage = new LockMessage();
            // Result 0 tells the lock the check passed and 1 that it failed. Nothing is sent when
            // the BLE device is missing.
            mLockMessage.setBytes(BleCommandFactory.sendKeyFactorVerifyResultCommand(result ? (byte) 0 : (byte) 1));
            mLockMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
            mLockMessage.setMessageType(3);
            mLockMessage.setBleChr(1);
            EventBus.getDefault().post(mLockMessage);
        }
    }

    private void uploadRandomCode(String pwd) {
        UploadRandomCodeBeanReq mUploadRandomCodeBeanReq = new UploadRandomCodeBeanReq();
        mUploadRandomCodeBeanReq.setRandomCode(pwd);
        mUploadRandomCodeBeanReq.setEsn(mBleDeviceLocal.getEsn());
        // Uploads the hex random code for this device; both callbacks are empty.
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadRandomCode(getToken(), mUploadRandomCodeBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


}
