/*
 * Drives the BLE pairing screen for a new lock. initView calls initScanBle, which checks the
 * server answer, puts colons into the MAC, pads password1 and starts a one-minute scan. connectBle
 * turns the first scan result for that MAC into a LockConnected event. onReadMessage then waits
 * for a BLE answer with result 200 and code 121 for the same MAC and calls paired, which saves the
 * device and moves on. One main-thread handler runs the ring and centre-icon animation and carries
 * both timeouts. Every failure goes through gotoBleConnectFail, which cancels both timeouts and
 * the scan before leaving.
 */
package com.example.revadddevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.revadddevice.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockConnected;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Pairs a new lock over BLE: scans for the MAC the server gave in searchDeviceContent, hands the
 * lock to the lock connection through EventBus and waits for the key exchange (result 200, code
 * 121). The paired lock is then stored as the current device and the master code is set next;
 * a lock that is not seen or does not answer ends on the fail page.
 */
public class AddDeviceStep2BleConnectActivity extends BaseActivity {

    /**
     * Scan window of 60 000 ms. It is given to the scanner as its duration and also used as the
     * delay of this screen's own scan-timeout message.
     */
    private static final int MSG_BLE_SCAN_TIME = 1000 * 60;
    /**
     * These timeout codes sit apart from the animation codes 1 to 4, so removeMessages on a
     * timeout never cancels an animation step.
     */
    private static final int MSG_BLE_SCAN_OUT_TIME = 103;
    /**
     * Connect window of 15 000 ms, started only once a matching lock has been handed over.
     */
    private static final int MSG_BLE_CONNECT_TIME = 15000;
    private static final int MSG_BLE_CONNECT_OUT_TIME = 102;

    private ImageView mImageAnimOne, mImageAnimTwo, mImageAnimThree, mImageAnimFour, mImageCenter;
    private LinearLayout linearLayout2;
    private ImageView imageView1, imageView2;
    private TextView textView1;

    private OKBLEScanManager mScanManager;
    private GetCheckPwd1BeanRsp pwd1BeanRsp;
    private BLEScanResult mScanResult;
    private String mEsn;
    /**
     * Starts empty, so the equalsIgnoreCase calls in connectBle and onReadMessage never run on
     * null, even when initScanBle stops before setting it.
     */
    private String mMac = "";
    private String mModel;
    /**
     * The 12 bytes of password1 followed by four zero bytes.
     */
    private byte[] mPwd1;
    /**
     * Set only after paired() finds the lock's BleBean. onReadMessage checks it, so a second 121
     * answer cannot save the device twice.
     */
    private boolean isPaired = false;
    /**
     * Frame counter for the centre icon. index % 3 picks the frame: for example, index 4 gives 4 %
     * 3 = 1, which shows anim_2.
     */
    private int index = 0;

    /**
     * Bound to the main looper, so both the timeout callbacks and the animation callbacks touch
     * views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Messages 1, 2 and 3 start the second, third and fourth rings 666 ms apart;
                // initView already started the first ring. Each ring's animation repeats by
                // itself, so this chain runs only once.
                case 1:
                    startAnimation(mImageAnimTwo);
                    mHandler.sendEmptyMessageDelayed(2, 666);
                    break;
                case 2:
                    startAnimation(mImageAnimThree);
                    mHandler.sendEmptyMessageDelayed(3, 666);
                    break;
                case 3:
                    startAnimation(mImageAnimFour);
                    break;
                // Message 4 reposts itself every 500 ms and keeps the centre icon cycling until
                // onDestroy clears the handler.
                case 4:
                    if (index % 3 == 0) {
                        mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_1);
                    } else if (index % 3 == 1) {
                        mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_2);
                    } else {
                        mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_3);
                    }
                    index++;
                    mHandler.sendEmptyMessageDelayed(4, 500);
                    break;
                // Both timeouts end the same way, on the fail page.
                case MSG_BLE_SCAN_OUT_TIME:
                case MSG_BLE_CONNECT_OUT_TIME:
                    gotoBleConnectFail();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves pwd1BeanRsp null, and initScanBle turns that into the fail page.
        pwd1BeanRsp = getIntent().getParcelableExtra("searchDeviceContent");
        mEsn = getIntent().getStringExtra("ESN");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_device_step2_ble_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_device_connection));
        mImageAnimOne = findViewById(R.id.image_anim_one);
        mImageAnimTwo = findViewById(R.id.image_anim_two);
        mImageAnimThree = findViewById(R.id.image_anim_three);
        mImageAnimFour = findViewById(R.id.image_anim_four);
        mImageCenter = findViewById(R.id.image_center);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        textView1 = findViewById(R.id.textView1);
        linearLayout2 = findViewById(R.id.linear_2);
        findViewById(R.id.linear_1).setVisibility(View.VISIBLE);
        startAnimation(mImageAnimOne);
        // Scanning starts here, before doBusiness queues the animation messages. initScanBle may
        // already leave for the fail page if the server answer is incomplete.
        initScanBle();
    }

    @Override
    public void doBusiness() {
        mHandler.sendEmptyMessageDelayed(1, 666);
        mHandler.sendEmptyMessageDelayed(4, 500);
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    /**
     * Takes the MAC (12 hex digits get colons) and password1 (24 hex digits) from the server's
     * answer and starts looking for the lock.
     */
    private void initScanBle() {
        // Without a MAC or a password1 there is nothing to scan for and nothing to pair with.
        if (pwd1BeanRsp == null || TextUtils.isEmpty(pwd1BeanRsp.getMac()) || TextUtils.isEmpty(pwd1BeanRsp.getPassword1())) {
            gotoBleConnectFail();
            return;
        }
        mModel = pwd1BeanRsp.getModel();
        String mac = pwd1BeanRsp.getMac();
        // A bare 12-digit MAC such as AABBCCDDEEFF becomes AA:BB:CC:DD:EE:FF, the form compared
        // against scan results. Any other length is kept as given.
        if (mac.length() == 12) {
            mac = mac.substring(0, 2) + ":" + mac.substring(2, 4) + ":" + mac.substring(4, 6) + ":" + mac.substring(6, 8) + ":" + mac.substring(8, 10) + ":" + mac.substring(10, 12);
        }
        mMac = mac;
        byte[] bytes = ConvertUtils.hexString2Bytes(pwd1BeanRsp.getPassword1());
        // password1 must decode to exactly 12 bytes (24 hex digits). Anything else fails before a
        // scan starts.
        if (bytes.length != 12) {
            Timber.e("getPwd1FromNet bytes.length != 12");
            gotoBleConnectFail();
            return;
        }
        // The last four bytes stay zero, because Java zero-fills new arrays.
        mPwd1 = new byte[16];
        System.arraycopy(bytes, 0, mPwd1, 0, bytes.length);

        // The scanner is created only after the checks pass. When the input was bad, onResume and
        // onPause see null and do nothing.
        mScanManager = new OKBLEScanManager(this);
        mScanManager.setScanCallBack(new DeviceScanCallBack() {
            @Override
            public void onBLEDeviceScan(BLEScanResult scanResult, int rssi) {
                // Every advertisement goes through connectBle, which filters by MAC and keeps only
                // the first match.
                connectBle(scanResult);
            }

            @Override
            public void onFailed(int errorCode) {
                // Error 1 gets a Bluetooth hint, and errors 3 and 4 get a location-permission
                // hint. Every error, with or without a hint, ends on the fail page.
                if (errorCode == 1) {
                    showToast(R.string.tip_please_open_bluetooth);
                } else if (errorCode == 3 || errorCode == 4) {
                    showToast(R.string.page_text_location_permission);
                }
                gotoBleConnectFail();
            }

            @Override
            public void onStartSuccess() {

            }
        });
        mScanManager.setScanDuration(MSG_BLE_SCAN_TIME);
        mScanManager.startScan();
        // This handler timeout sends an unseen lock to the fail page after one minute, on top of
        // the scanner's own duration. connectBle removes it on a match.
        mHandler.sendEmptyMessageDelayed(MSG_BLE_SCAN_OUT_TIME, MSG_BLE_SCAN_TIME);
    }

    private void connectBle(BLEScanResult scanResult) {
        // mScanResult also marks that a match was found. Once it is set, later results, even from
        // the same lock, are dropped.
        if (mScanResult != null || scanResult == null || !mMac.equalsIgnoreCase(scanResult.getMacAddress())) {
            return;
        }
        // The scan timeout is cancelled before the connect timeout is posted, so the two never run
        // at the same time.
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
        mScanManager.stopScan();
        // Set before the event is posted. onReadMessage ignores everything while this is null, so
        // from here on it starts accepting answers.
        mScanResult = scanResult;
        LockConnected lockConnected = new LockConnected();
        // appPair true, with pwd1 set and pwd2 null, goes out for this pairing. paired() later
        // reads pwd2 from the lock's BleBean.
        lockConnected.setAppPair(true);
        lockConnected.setPwd1(mPwd1);
        lockConnected.setPwd2(null);
        lockConnected.setDeviceMode(mModel);
        lockConnected.setConnectType(1);
        lockConnected.setmEsn(mEsn);
        lockConnected.setBleScanResult(scanResult);
        // A short-range/BLE lock is bound with its admin code (the factory default when the
        // previous screen passed one).
        lockConnected.setAdminPwd(getIntent().getStringExtra("AdminPwd"));
        // Whatever subscribes to LockConnected makes the connection. This screen only hears back
        // through onReadMessage.
        EventBus.getDefault().post(lockConnected);
        // The lock has 15 s to hand over its keys.
        mHandler.sendEmptyMessageDelayed(MSG_BLE_CONNECT_OUT_TIME, MSG_BLE_CONNECT_TIME);
    }

    @Override
    protected void onReadMessage(LockMessageRes res) {
        super.onReadMessage(res);
        // Only BLE messages (type 1) count, only after a lock was matched, and only until pairing
        // has succeeded.
        if (res == null || res.getMessgaeType() != 1 || mScanResult == null || isPaired) {
            return;
        }
        // Result 200 with code 121 for this MAC completes pairing. A 200 with any other code or
        // MAC is ignored, and the connect timeout keeps running.
        if (res.getResultCode() == 200) {
            if (res.getMessageCode() == 121 && res.getBleResultBea() != null
                    && res.getBleResultBea().getScanResult() != null
                    && mMac.equalsIgnoreCase(res.getBleResultBea().getScanResult().getMacAddress())) {
                paired();
            }
        } else if (res.getResultCode() == 1 || res.getResultCode() == 2) {
            // 1: the connection failed; 2: setting the keys failed.
            gotoBleConnectFail();
        }
    }

    /**
     * Stores the lock with the keys it handed over, makes it the current device and goes on to
     * setting its master code (which then binds it to the account).
     */
    private void paired() {
        // The connect timeout is cancelled first, so it cannot fire while the device is being
        // saved.
        mHandler.removeMessages(MSG_BLE_CONNECT_OUT_TIME);
        BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mMac);
        // Without the lock's BleBean there is no pwd2 to store, so pairing counts as failed.
        if (userBleBean == null) {
            gotoBleConnectFail();
            return;
        }
        isPaired = true;
        imageView1.setImageResource(R.drawable.icon_load_ok);
        textView1.setText(R.string.tip_connect_ble_success);
        linearLayout2.setVisibility(View.VISIBLE);
        imageView2.setImageResource(R.drawable.icon_load_ok);

        BleDeviceLocal bleDeviceLocal = new BleDeviceLocal();
        bleDeviceLocal.setEsn(mEsn);
        bleDeviceLocal.setMac(mMac);
        // pwd1 is stored as the server's hex string, and pwd2 as the hex form of the bytes read
        // from the BleBean.
        bleDeviceLocal.setPwd1(pwd1BeanRsp.getPassword1());
        bleDeviceLocal.setPwd2(ConvertUtils.bytes2HexString(userBleBean.getPwd2()));
        bleDeviceLocal.setDeviceType(mModel);
        bleDeviceLocal.setUserId(getUserId_2());
        bleDeviceLocal.setConnectedType(2);
        bleDeviceLocal.setLockPower(100);
        bleDeviceLocal.setScanResultJson(ConvertUtils.parcelable2Bytes(mScanResult));
        // Creation time in seconds: the current milliseconds divided by 1000.
        bleDeviceLocal.setCreateTime(TimeUtils.getNowMills() / 1000);
        // The row is read back by its new id, so the state manager and the current-device fields
        // get the stored entity, not the local object.
        long id = insertSqlBleDeviceLocal(bleDeviceLocal);
        BleDeviceLocal sqlBleDeviceLocal = getSqlBleDeviceLocal(id);
        DeviceStateManage.getInstance().addBleDeviceLocal(sqlBleDeviceLocal);
        DeviceStateManage.getInstance().setmCurrMac(sqlBleDeviceLocal.getMac());
        DeviceStateManage.getInstance().setmCurrSn(sqlBleDeviceLocal.getEsn());
        DeviceStateManage.getInstance().setBleDeviceLocal(sqlBleDeviceLocal);

        // Reusing the incoming intent carries searchDeviceContent, ESN and AdminPwd on to
        // MasterCodeActivity, along with the two new extras.
        Intent intent = getIntent();
        intent.putExtra("updateAdminPwdFromSetting", false);
        intent.putExtra("deviceType", mModel);
        ActivityManagerJUmpImp.getInstance().startActivity(this, "MasterCodeActivity", intent);
        finish();
    }

    /**
     * Can run before the scanner exists, as on initScanBle's early failures, because of the null
     * check. It drops any connection recorded for this MAC before leaving.
     */
    private void gotoBleConnectFail() {
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
        mHandler.removeMessages(MSG_BLE_CONNECT_OUT_TIME);
        if (mScanManager != null) {
            mScanManager.stopScan();
        }
        BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mMac);
        if (userBleBean != null) {
            DeviceStateManage.getInstance().removeBleConnect(userBleBean.getMac());
        }
        Intent intent = getIntent();
        // ESN is put back on the reused intent, so Reconnect on the fail page restarts pairing
        // with the same data.
        intent.putExtra("ESN", mEsn);
        intent.setClass(this, BleConnectFailActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts scanning after onPause stopped it, but only while no lock has been matched.
        if (mScanManager != null && mScanResult == null && !mScanManager.isScanning()) {
            mScanManager.startScan();
        }
    }

    @Override
    protected void onPause() {
        if (mScanManager != null) {
            mScanManager.stopScan();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the appPair flag on the lock's BleBean, whether pairing succeeded or not.
        BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mMac);
        if (userBleBean != null) {
            userBleBean.setAppPair(false);
        }
        // Removes the timeouts and the self-reposting animation message, so nothing runs after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startAnimation(ImageView imageView) {
        // Each ring grows from 1x to 2.5x around its own centre while fading from opaque to clear
        // over 2 s, then restarts, forever.
        ScaleAnimation animation = new ScaleAnimation(1f, 2.5f, 1f, 2.5f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(2000);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(2000);
        alpha.setRepeatCount(Animation.INFINITE);
        alpha.setRepeatMode(Animation.RESTART);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alpha);
        imageView.startAnimation(animationSet);
    }
}
