/*
 * Sends a Wi-Fi name and password to a hub over Bluetooth, shows progress, and records the result
 * locally and on a server. initData checks the intent extras and the current device and arms a
 * 60-second timeout. doBusiness starts the ring and center-image animations on mHandler, then
 * initDevice, which splits both strings into 14-byte chunks and writes the first name chunk. Each
 * acknowledgement arriving in onReadMessage sends the next chunk, name chunks first and then
 * password chunks, and later result commands decide success or failure. Success saves the name,
 * can re-register sub-devices, uploads the name and opens the success screen; failure or timeout
 * clears the name and opens the fail screen.
 */
package com.example.revaddwifi.hub;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.blankj.utilcode.util.ConvertUtils;
import com.example.revaddwifi.R;
import com.example.revaddwifi.wfv.WfvAddWifiFailActivity;
import com.example.revaddwifi.wfv.WfvAddWifiSucActivity;
import com.example.revaddwifi.wfv.WifiHitPointHelper;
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
import com.example.servicedata.manager.http.request.HubConnectDeviceBeanReq;
import com.example.servicedata.manager.http.request.UploadWiFiNameBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 设备传wifi名称与密码
 */
public class HubWifiConnectActivity extends BaseActivity {

    /**
     * The what code for the timeout message on mHandler; it must differ from codes 1 to 4, which
     * drive the animations.
     */
    private static final int MSG_ADD_WIFI_OUT_TIME = 983296;
    private ImageView mImageAnimOne;
    private ImageView mImageAnimTwo;
    private ImageView mImageAnimThree;
    private ImageView mImageAnimFour;
    private ImageView mImageCenter;
    private TextView textProgress;
    /**
     * Frame counter for the center image; message 4 shows frame index % 3, so counts 0, 1, 2, 3
     * show images 1, 2, 3, 1.
     */
    private int index = 0;

    private String mWifiName;
    private String mWifiPwd;

    private BleDeviceLocal mBleDeviceLocal;
    private BleBean mBleBean;
    /**
     * Queue of name chunks of at most 14 bytes each; the write runnable sends the head and removes
     * it, so the queue shrinks by one per write.
     */
    private final List<byte[]> mWifiSnDataList = new ArrayList<>();
    /**
     * Index of the next name chunk, sent inside each frame and incremented after posting;
     * mWifiPwdCount does the same for password chunks.
     */
    private int mWifiSnCount = 0;
    private int mWifiPwdCount = 0;
    private final List<byte[]> mWifiPwdDataList = new ArrayList<>();
    /**
     * Total UTF-8 byte length of the name, sent with every chunk rather than the chunk's own
     * length; mWifiPwdLen is the same for the password.
     */
    private int mWifiSnLen = 0;
    private int mWifiPwdLen = 0;
    /**
     * True from startSendWifiInfo until the password queue runs empty; writeWifiSn checks it so an
     * empty name queue hands over to the password only while a send is in progress.
     */
    private boolean isStartSend = false;
    /**
     * Taken from the "wifiSettingToAddWifi" extra; when true, a successful connection also calls
     * reconnectDevice for this hub's sub-devices.
     */
    private boolean isResetHub = false;

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    public void initData(Bundle bundle) {
        // Both extras and a current device are required; if any is missing the screen closes
        // before the timeout is armed.
        Intent intent = getIntent();
        if (!intent.hasExtra("WifiName")) {
            finish();
            return;
        } else if (!intent.hasExtra("WifiPwd")) {
            finish();
            return;
        }

        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }

        mWifiName = intent.getStringExtra("WifiName");
        mWifiPwd = intent.getStringExtra("WifiPwd");

        // 15 * 1000 * 4 = 60000 ms; unless a result path removes it first, the handler treats it
        // as failure with result code 1.
        mHandler.sendEmptyMessageDelayed(MSG_ADD_WIFI_OUT_TIME, 15 * 1000 * 4);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_hub_add_wifi_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        useCommonTitleBar(getString(R.string.title_device_connection));

        mImageAnimOne = findViewById(R.id.image_anim_one);
        mImageAnimTwo = findViewById(R.id.image_anim_two);
        mImageAnimThree = findViewById(R.id.image_anim_three);
        mImageAnimFour = findViewById(R.id.image_anim_four);
        mImageCenter = findViewById(R.id.image_center);
        textProgress = findViewById(R.id.text_progress);


        // Only the first ring starts here; the other three are started later through messages 1 to
        // 3.
        startAnimation(mImageAnimOne);
        Intent intent = getIntent();
        isResetHub = intent.getBooleanExtra("wifiSettingToAddWifi", false);
    }

    @Override
    public void doBusiness() {
        if (isFinishing()) {
            return;
        }
        // Messages 1, 2 and 3 start rings two, three and four 666 ms apart, offsetting their 2000
        // ms cycles by about a third each. Message 4 starts the center-image loop.
        mHandler.sendEmptyMessageDelayed(1, 666);
        mHandler.sendEmptyMessageDelayed(4, 500);
        initDevice();
    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                startAnimation(mImageAnimTwo);
                mHandler.sendEmptyMessageDelayed(2, 666);
            } else if (msg.what == 2) {
                startAnimation(mImageAnimThree);
                mHandler.sendEmptyMessageDelayed(3, 666);
            } else if (msg.what == 3) {
                startAnimation(mImageAnimFour);
            } else if (msg.what == 4) {
                if (index % 3 == 0) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_1);
                } else if (index % 3 == 1) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_2);
                } else if (index % 3 == 2) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_3);
                }
                index++;
                // Reschedules itself, so the center image keeps cycling until onDestroy clears the
                // handler.
                mHandler.sendEmptyMessageDelayed(4, 500);
            } else if (msg.what == MSG_ADD_WIFI_OUT_TIME) {
                gotoWifiPairFail(1);
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated back press clears the name and sets connected type 2 on the
        // in-memory device, as gotoWifiPairFail does, but does not save to the database or open
        // the fail screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mBleDeviceLocal.setConnectedWifiName("");
            mBleDeviceLocal.setConnectedType(2);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending messages, including the timeout and the animation loop, are removed so they
        // cannot fire after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        Timber.e("%s onReadMessage", getClass().getName());
        if (lockMessageRes == null) {
            return;
        }
        // Only message type 1 carries a BLE result; other types are ignored here.
        if (lockMessageRes.getMessgaeType() == 1) {
            BleResultBean bleResultBean = lockMessageRes.getBleResultBea();
            if (bleResultBean == null) {
                return;
            }

            Timber.d("cmd: %1s, payload: %2s", ConvertUtils.int2HexString(bleResultBean.getCMD()),
                    ConvertUtils.bytes2HexString(bleResultBean.getPayload()));

            // In hex, 144, 145, 147 and 151 are 0x90, 0x91, 0x93 and 0x97, the labels passed to
            // the tracking calls. 144 acknowledges a name chunk and 145 a password chunk; each
            // sends the next chunk or, once that queue is empty, moves to the next stage.
            if (bleResultBean.getCMD() == 144) {
                textProgress.setText("20%...");
                writeWifiSn();
            } else if (bleResultBean.getCMD() == 145) {
                textProgress.setText("50%...");
                writeWifiPwd();
            } else if (bleResultBean.getCMD() == 147) {
                WifiHitPointHelper.hitPointEnterWiFiConnect(mBleDeviceLocal.getEsn(), "0x93",
                        mBleDeviceLocal.getTimeZone(), mWifiName, null);
                // The first payload byte is the status and the payload must hold at least one
                // byte. 0 means the stage passed; any other value becomes the fail screen's result
                // code.
                if (bleResultBean.getPayload()[0] == 0) {
                    textProgress.setText("80%...");
                } else {
                    gotoWifiPairFail(bleResultBean.getPayload()[0]);
                }
            } else if (bleResultBean.getCMD() == 151) {
                WifiHitPointHelper.hitPointEnterWiFiConnect(mBleDeviceLocal.getEsn(), "0x97",
                        mBleDeviceLocal.getTimeZone(), mWifiName, null);
                if (bleResultBean.getPayload()[0] == 0) {
                    textProgress.setText("100%...");
                    // The name is set before the save and the upload, since
                    // updateLockInfoToService reads it back through getConnectedWifiName.
                    mBleDeviceLocal.setConnectedWifiName(mWifiName);
                    if (isResetHub) {
                        // Sub-device requests are only fired, not awaited, so the save and upload
                        // below run at once.
                        reconnectDevice();
                    }
                    DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
                    updateSqlBleDeviceLocal(mBleDeviceLocal);
                    updateLockInfoToService();
                } else {
                    gotoWifiPairFail(bleResultBean.getPayload()[0]);
                }
            }
        }
    }

    /**
     * 上传连接的wifi名称
     */
    private void updateLockInfoToService() {
        // Without a token nothing is uploaded and no screen opens. The 60-second timeout is still
        // pending, so the fail screen follows when it fires.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("updateLockInfoToService token is empty");
            return;
        }
        UploadWiFiNameBeanReq uploadWiFiNameBeanReq = new UploadWiFiNameBeanReq();
        uploadWiFiNameBeanReq.setEsn(mBleDeviceLocal.getEsn());
        uploadWiFiNameBeanReq.setWifiName(mBleDeviceLocal.getConnectedWifiName());
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadWifiName(token, uploadWiFiNameBeanReq))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        WifiHitPointHelper.hitPointWiFiConnectResult(mBleDeviceLocal.getEsn(), true, mBleDeviceLocal.getTimeZone(), "00");
                        // The timeout is removed first so it cannot open the fail screen during
                        // the 50 ms delay.
                        mHandler.removeMessages(MSG_ADD_WIFI_OUT_TIME);
                        runOnUiThread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            // Reusing this screen's intent carries its extras, including WifiName
                            // and WifiPwd, to the next screen.
                            Intent intent = getIntent();
                            intent.setClass(HubWifiConnectActivity.this, WfvAddWifiSucActivity.class);
                            startActivity(intent);
                            finish();
                        }, 50));
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        // An upload failure is tracked only with "-1". This path also opens the
                        // success screen, because the device itself already reported success.
                        WifiHitPointHelper.hitPointWiFiConnectResult(mBleDeviceLocal.getEsn(), true, mBleDeviceLocal.getTimeZone(), "-1");
                        mHandler.removeMessages(MSG_ADD_WIFI_OUT_TIME);
                        runOnUiThread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            Intent intent = getIntent();
                            intent.setClass(HubWifiConnectActivity.this, WfvAddWifiSucActivity.class);
                            startActivity(intent);
                            finish();
                        }, 50));
                    }
                });
    }

    /**
     * 设备重新配网
     */
    private void reconnectDevice() {
        // Picks the devices whose master ESN equals this hub's ESN. Empty master ESNs are filtered
        // first, so equals is never called on null.
        List<BleDeviceLocal> list = DeviceStateManage.getInstance().getUserDeviceList().stream()
                .filter(r -> !TextUtils.isEmpty(r.getMasterEsn()) && r.getMasterEsn().equals(mBleDeviceLocal.getEsn())).collect(Collectors.toList());
        if (list.isEmpty()) {
            return;
        }
        for (BleDeviceLocal bleDeviceLocal : list) {
            HubConnectDeviceBeanReq bean = new HubConnectDeviceBeanReq();
            bean.setPartSn(bleDeviceLocal.getEsn());
            bean.setPartModel(bleDeviceLocal.getDeviceType());
            bean.setMasterSn(bleDeviceLocal.getMasterEsn());
            // Colons are stripped, so "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF".
            bean.setMac(bleDeviceLocal.getMac().replace(":", ""));
            bean.setPwd2(bleDeviceLocal.getPwd2());
            bean.setPwd1(bleDeviceLocal.getPwd1());
            // The callbacks are empty, so a failed request neither changes state nor stops the
            // loop over the remaining devices.
            ObservableDecorator.decorate(HttpRequest.getInstance().hubReconnectDevice(getToken(), bean))
                    .safeSubscribe(new BaseRspObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onFailed(int i, String s) {
                        }
                    });
        }
    }


    /**
     * 动画
     */
    private void startAnimation(ImageView view) {
        // Scales from 1 to 2.5 around the view's center while fading from opaque to clear over
        // 2000 ms, restarting forever, which draws an expanding ring.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2.5f, 1, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(false);
        //循环模式
        scaleAnimation.setRepeatMode(ScaleAnimation.RESTART);
        //无线循环播放
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        alphaAnimation.setRepeatMode(ScaleAnimation.RESTART);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setFillAfter(false);

        // true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);

        view.startAnimation(set);
    }

    /**
     * 初始化蓝牙
     */
    private void initDevice() {
        // The connection is looked up by the stored MAC. If it or its device object is missing,
        // nothing is sent and only the timeout ends the screen.
        mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (mBleBean == null) {
            Timber.e("initDevice mBleBean == null");
            return;
        }

        if (mBleBean.getOKBLEDeviceImp() != null) {
            startSendWifiInfo();
        }
    }

    /**
     * Clears the Wi-Fi state and saves it at once, then switches screens after 50 ms on a new
     * main-thread handler that onDestroy does not clear. connectResult is narrowed to a byte for
     * "connect_result", so a payload byte keeps its value.
     */
    private void gotoWifiPairFail(int connectResult) {
        mBleDeviceLocal.setConnectedType(2);
        mBleDeviceLocal.setConnectedWifiName("");

        updateSqlBleDeviceLocal(mBleDeviceLocal);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            WifiHitPointHelper.hitPointWiFiConnectResult(mBleDeviceLocal.getEsn(), false, mBleDeviceLocal.getTimeZone(), "" + connectResult);

            Intent intent = getIntent();
            intent.putExtra("connect_result", (byte) connectResult);
            intent.setClass(HubWifiConnectActivity.this, WfvAddWifiFailActivity.class);
            startActivity(intent);
            finish();
        }, 50);
    }

    /**
     * Resets queues and counters so a repeat call starts from chunk 0. isStartSend is set before
     * writeWifiSn, so an empty name passes straight to the password stage.
     */
    private void startSendWifiInfo() {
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

    /**
     * 拆分wifi名称
     */
    private void splitWifiName() {
        // UTF-8 length can exceed the character count. A 20-byte name gives chunks at i = 0 (14
        // bytes) and i = 14 (6 bytes), with indices 0 and 1; an empty name gives no chunks.
        byte[] mWifiInfoData = mWifiName.getBytes(StandardCharsets.UTF_8);
        Timber.d("startSendWifiInfo WifiSn: %1s\n", ConvertUtils.bytes2HexString(mWifiInfoData));

        mWifiSnLen = mWifiInfoData.length;
        int i = 0;
        while (i < mWifiSnLen) {
            // Math.min trims the last chunk to the bytes that remain.
            int dataLen = Math.min(mWifiSnLen - i, 14);
            byte[] data = new byte[dataLen];
            System.arraycopy(mWifiInfoData, i, data, 0, dataLen);
            Timber.d("startSendWifiInfo mWifiSnLen data %1s, i: %2d", ConvertUtils.bytes2HexString(data), i);

            mWifiSnDataList.add(data);
            i += 14;
        }
    }

    /**
     * 拆分wifi密码
     */
    private void splitWifiPwd() {
        byte[] mWifiPwdData;
        // An empty or null password becomes one 14-byte chunk of 0xff bytes, so the password stage
        // always has at least one chunk to send.
        if (TextUtils.isEmpty(mWifiPwd)) {
            mWifiPwdData = new byte[14];
            for (int i = 0; i < mWifiPwdData.length; i++) {
                mWifiPwdData[i] = (byte) 0xff;
            }
        } else {
            mWifiPwdData = mWifiPwd.getBytes(StandardCharsets.UTF_8);
        }
        Timber.d("startSendWifiInfo WifiPwd length: %1d\n", mWifiPwdData.length);

        mWifiPwdLen = mWifiPwdData.length;
        int i = 0;
        while (i < mWifiPwdLen) {
            int dataLen = Math.min(mWifiPwdLen - i, 14);
            byte[] data = new byte[dataLen];
            System.arraycopy(mWifiPwdData, i, data, 0, dataLen);
            Timber.d("mWifiPwdLen data length %1d, i: %2d", data.length, i);

            mWifiPwdDataList.add(data);
            i += 14;
        }
    }

    private void writeWifiSn() {
        WifiHitPointHelper.hitPointEnterWiFiConnect(mBleDeviceLocal.getEsn(), "0x90",
                mBleDeviceLocal.getTimeZone(), mWifiName, null);
        // The 0x90 tracking call runs on every call, even one that only hands over to the password
        // stage.
        if (mWifiSnDataList.isEmpty()) {
            if (isStartSend) {
                writeWifiPwd();
            }
            return;
        }

        // Posted with a 20 ms delay on mHandler, so onDestroy also cancels a write that is still
        // pending.
        mHandler.postDelayed(mWriteWifiSnRunnable, 20);
    }

    private void writeWifiPwd() {
        WifiHitPointHelper.hitPointEnterWiFiConnect(mBleDeviceLocal.getEsn(), "0x91",
                mBleDeviceLocal.getTimeZone(), mWifiName, null);
        if (mWifiPwdDataList.isEmpty()) {
            // With the password queue empty, sending is over; the outcome then comes from commands
            // 147 and 151 in onReadMessage.
            isStartSend = false;
            return;
        }

        mHandler.postDelayed(mWriteWifiPwdRunnable, 20);
    }

    /**
     * Each guard stops the write, with only a log line, when the connection, its device object or
     * the next chunk is missing.
     */
    private final Runnable mWriteWifiSnRunnable = () -> {
        if (mBleBean == null) {
            Timber.e("mWriteWifiSnRunnable mBleBean == null");
            return;
        } else if (mBleBean.getOKBLEDeviceImp() == null) {
            Timber.e("mWriteWifiSnRunnable mBleBean.getOKBLEDeviceImp() == null");
            return;
        } else if (mWifiSnDataList == null || mWifiSnDataList.isEmpty()) {
            Timber.e("mWriteWifiSnRunnable mWifiSnDataList == null");
            return;
        }

        byte[] data = mWifiSnDataList.get(0);
        Timber.d("mWriteWifiSnRunnable data %1s", ConvertUtils.bytes2HexString(data));
        LockMessage sendBleMsg = new LockMessage();
        // Each frame carries the total length, the chunk index and the chunk bytes. The casts keep
        // the low 8 bits, so a total of 300 bytes is sent as 44.
        sendBleMsg.setBytes(
                BleCommandFactory.sendSSIDCommand((byte) mWifiSnLen, (byte) mWifiSnCount, data));

        sendBleMsg.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
        sendBleMsg.setMessageType(3);
        sendBleMsg.setBleChr(1);
        // Posted over EventBus as message type 3 on characteristic 1, addressed to the current
        // connection's MAC, for a subscriber elsewhere to write.
        EventBus.getDefault().post(sendBleMsg);

        // The counter advances and the head is removed only after posting, so the next
        // acknowledgement sends the following chunk.
        mWifiSnCount++;
        mWifiSnDataList.remove(0);
    };

    /**
     * Works like the name runnable, but builds frames with sendSSIDPwdCommand and logs only chunk
     * lengths, never the password bytes.
     */
    private final Runnable mWriteWifiPwdRunnable = () -> {
        if (mBleBean == null) {
            Timber.e("mWriteWifiPwdRunnable mBleBean == null");
            return;
        } else if (mBleBean.getOKBLEDeviceImp() == null) {
            Timber.e("mWriteWifiPwdRunnable mBleBean.getOKBLEDeviceImp() == null");
            return;
        } else if (mWifiPwdDataList == null || mWifiPwdDataList.isEmpty()) {
            Timber.e("mWriteWifiPwdRunnable mWifiPwdDataList == null");
            return;
        }

        byte[] data = mWifiPwdDataList.get(0);
        Timber.d("mWriteWifiPwdRunnable data length %1d", data.length);
        LockMessage sendBleMsg = new LockMessage();
        sendBleMsg.setBytes(
                BleCommandFactory.sendSSIDPwdCommand((byte) mWifiPwdLen, (byte) mWifiPwdCount, data));

        sendBleMsg.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
        sendBleMsg.setMessageType(3);
        sendBleMsg.setBleChr(1);
        EventBus.getDefault().post(sendBleMsg);

        mWifiPwdCount++;
        mWifiPwdDataList.remove(0);
    };
}
