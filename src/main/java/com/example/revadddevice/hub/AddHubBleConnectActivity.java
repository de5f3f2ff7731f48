/*
 * Drives the Bluetooth step of adding a hub. It reads the server lookup (MAC, password1, model)
 * and the ESN from the intent, scans for a device whose name passes a filter and whose MAC
 * matches, then posts a LockConnected event over EventBus so another component connects and pairs.
 * The pairing outcome comes back through onReadMessage, which either registers the hub on the
 * server and in the local database or uploads a new pwd2 for an existing one, then opens the
 * success page. A main-looper Handler runs the ripple and spinner animations and the timeout
 * messages. The Handler's timeout messages, a 60 s CountDownTimer and every other failure path all
 * end in gotoBleConnectFail.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.baserev.util.ZoneUtil;
import com.example.revadddevice.R;
import com.example.revadddevice.activity.AddDeviceShowModelActivity;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockConnected;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.UpdatePwdTwoBeanReq;
import com.example.servicedata.manager.http.respone.AdminAddDeviceBeanRsp;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AddHubBleConnectActivity extends BaseActivity {

    private ImageView mImageAnimOne, mImageAnimTwo, mImageAnimThree, mImageAnimFour, mImageCenter;

    private OKBLEScanManager mScanManager;

    /**
     * Codes handled by mHandler; cases 1 to 4 are used by the animations, so these numbers must
     * stay distinct from them.
     */
    private static final int MSG_BLE_ADD_DEVICE_CONNECT_FAIL = 102;
    /**
     * Not a message code but a delay: 60 000 ms after which MSG_BLE_SCAN_OUT_TIME fires if no
     * matching device was seen.
     */
    private static final int MSG_BLE_SCAN_TIME = 1000 * 60;
    private static final int MSG_BLE_SCAN_OUT_TIME = 103;
    private static final int MSG_BLE_DATA_VALUE_ERR = 104;
    private static final int MSG_BLE_CONNECT_FAIL = 105;

    /**
     * Model from the server lookup; passed on to LockConnected, the local record and the success
     * page.
     */
    private String deviceType = "";

    /**
     * Set only once a scanned MAC matches mMac; non-null means the device was found, so onResume
     * stops rescanning and addDeviceToService uses it for the model and the stored scan record.
     */
    private BLEScanResult mScanResult;

    private String mEsn;

    /**
     * Target MAC in colon form, or empty when the lookup gave an unusable length; also the key for
     * the DeviceStateManage lookups in onDestroy and gotoBleConnectFail.
     */
    private String mMac;

    /**
     * Password1 as 16 bytes: the 12 decoded bytes followed by four zero bytes; only the first 12
     * are sent back to the server.
     */
    private byte[] mPwd1;

    private GetCheckPwd1BeanRsp pwd1BeanRsp;

    /**
     * Frame counter for the spinner; only its value modulo 3 matters.
     */
    private int index = 0;

    /**
     * 标识重新连接蓝牙
     */
    private boolean isRestartConnectingBle = true;

    /**
     * Bound to the main looper so message handling can touch views. Codes 1 to 3 chain the outer
     * ripples 666 ms apart, code 4 reschedules itself every 500 ms, the three timeout codes open
     * the failure page, and MSG_BLE_CONNECT_FAIL only stops the countdown.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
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
                // Cycles the centre image: index 0 shows frame 1, 1 frame 2, 2 frame 3, 3 frame 1
                // again, and so on, until onDestroy removes code 4.
                case 4:
                    // 旋转加载

                    if (index % 3 == 0) {
                        mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_1);
                    } else if (index % 3 == 1) {
                        mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_2);
                    } else if (index % 3 == 2) {
                        mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_3);
                    }
                    index++;
                    mHandler.sendEmptyMessageDelayed(4, 500);
                    break;
                // Three failure signals with one outcome; gotoBleConnectFail removes those still
                // pending so the failure page is not opened twice.
                case MSG_BLE_ADD_DEVICE_CONNECT_FAIL:
                case MSG_BLE_SCAN_OUT_TIME:
                case MSG_BLE_DATA_VALUE_ERR:
                    gotoBleConnectFail();
                    break;
                // Posted from onDestroy so the 60 s countdown stops with the page instead of
                // reaching onFinish and opening the failure page afterwards.
                case MSG_BLE_CONNECT_FAIL:
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Overall 60 s limit started in initView, ticking once a second. isRestartConnectingBle stays
     * true until onFinish, so onTick sends nothing before then and the timer is stopped through
     * MSG_BLE_CONNECT_FAIL instead.
     */
    private final CountDownTimer mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long l) {
            //销毁倒计时
            if (!isRestartConnectingBle) {
                mHandler.sendEmptyMessage(MSG_BLE_CONNECT_FAIL);
            }
        }

        @Override
        public void onFinish() {
            // Time ran out without a success page, so the attempt is treated as failed.
            isRestartConnectingBle = false;
            gotoBleConnectFail();
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_add_hub_ble_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_device_connection));
        mImageAnimOne = findViewById(R.id.image_anim_one);
        mImageAnimTwo = findViewById(R.id.image_anim_two);
        mImageAnimThree = findViewById(R.id.image_anim_three);
        mImageAnimFour = findViewById(R.id.image_anim_four);
        mImageCenter = findViewById(R.id.image_center);
        startAnimation(mImageAnimOne);
        mCountDownTimer.start();

        // searchDeviceContent must be present, since getModel() is called on it right away; mEsn
        // is passed on to the pairing event, the local record and both server requests.
        Intent intent = getIntent();
        pwd1BeanRsp = intent.getParcelableExtra("searchDeviceContent");
        mEsn = intent.getStringExtra("ESN");
        deviceType = pwd1BeanRsp.getModel();

        // Runs after the animations and the timer have started, so an early failure here still
        // goes through the normal failure page.
        initScanBle();

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        // Code 1 starts the ripple chain: the second ring at 666 ms, the third at 1332 ms, the
        // fourth at 1998 ms, the first having started in initView. Code 4 starts the spinner loop.
        mHandler.sendEmptyMessageDelayed(1, 666);
        mHandler.sendEmptyMessageDelayed(4, 500);
    }

    /**
     * 解析绑定信息 扫描蓝牙
     */
    private void initScanBle() {
        // Without a lookup result or a MAC there is nothing to scan for.
        if (pwd1BeanRsp == null || TextUtils.isEmpty(pwd1BeanRsp.getMac())) {
            gotoBleConnectFail();
        } else {
            if (!TextUtils.isEmpty(pwd1BeanRsp.getMac())) {
                String mac = pwd1BeanRsp.getMac();
                // Accepts a MAC already in colon form (17 chars) or a bare 12-hex-digit one, e.g.
                // "001122334455" becomes "00:11:22:33:44:55"; any other length leaves mMac empty,
                // which connectBleFromQRCode later reports as a data error.
                if (mac.length() == 17) {
                    mMac = mac;
                } else if (mac.length() == 12) {
                    mMac = mac.substring(0, 2) + ":" + mac.substring(2, 4) + ":" + mac.substring(4, 6) + ":" + mac.substring(6, 8) + ":" + mac.substring(8, 10) + ":" + mac.substring(10, 12);
                } else {
                    mMac = "";
                }
            }

            // Password1 arrives as hex; 24 hex digits decode to the 12 bytes required below, and
            // any other length ends the attempt.
            byte[] bytes = ConvertUtils.hexString2Bytes(pwd1BeanRsp.getPassword1());
            int len = bytes.length;
            int i = len - 0;
            if (i != 12) {
                Timber.e("getPwd1FromNet bytes.length != 12");
                gotoBleConnectFail();
                return;
            }
            // Widens to 16 bytes: arraycopy fills indices 0 to 11, and indices 12 to 15 keep their
            // default zero.
            mPwd1 = new byte[16];
            System.arraycopy(bytes, 0, mPwd1, 0, bytes.length);
            initScanManager();
        }
    }

    /*扫描附近蓝牙设备*/
    private void initScanManager() {
        // getScanManager creates the manager on first use; it must exist before setScanCallBack,
        // which dereferences it.
        mScanManager = this.getScanManager();
        this.setScanCallBack(new DeviceScanCallBack() {
            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onBLEDeviceScan(BLEScanResult b, int rssi) {
                // Called for every advertisement seen; matching happens in filterAndConnectBle.
                filterAndConnectBle(b);
            }

            @Override
            public void onFailed(int errorCode) {
                // bleScanFailed may already close this page for codes 1 to 4; the failure page is
                // opened regardless.
                bleScanFailed(errorCode);
                gotoBleConnectFail();
            }
        });
        mScanManager.startScan();
        // Independent of the 20 s scan duration set in setScanCallBack: this 60 s message fails
        // the attempt if no matching MAC was seen, and is removed once one is.
        mHandler.sendEmptyMessageDelayed(MSG_BLE_SCAN_OUT_TIME, MSG_BLE_SCAN_TIME);
    }

    @Override
    protected void onReadMessage(LockMessageRes res) {
        super.onReadMessage(res);
        Timber.e(getClass().getName() + " onReadMessage");

        if (res == null) {
            return;
        }

        switch (res.getMessgaeType()) {

            case 1:
                if (res.getResultCode() == 200) {
                    switch (res.getMessageCode()) {
                        case 121: // 添加设备使用
                            Timber.d("addDevice getEventBus");
                            // When the caller sets this flag, only the new pwd2 is uploaded
                            // instead of adding the device.
                            boolean resetBleLockToReconnect = getIntent().getBooleanExtra("resetBleLockToReconnect", false);
                            if (resetBleLockToReconnect) {
                                updatePwd2(res.getBleResultBea());
                            } else {
                                addDeviceToService(res.getBleResultBea());
                            }
                            break;
                    }

                } else {
                    switch (res.getResultCode()) {
                        case 1://连接失败
                        case 2://设置密码失败
                            gotoBleConnectFail();
                            break;
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mScanManager != null) {
            if (mScanResult == null && !mScanManager.isScanning()) {
                mScanManager.startScan();
            }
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
        // Clears the app-pair flag on the cached connection for this MAC, if one exists.
        BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mMac);
        if (userBleBean != null) {
            userBleBean.setAppPair(false);
        }
        // Posted rather than handled inline: the main-looper handler still processes it and
        // cancels the countdown. The removals below stop the timeouts and the spinner loop so none
        // fire on a closed page.
        mHandler.sendEmptyMessage(MSG_BLE_CONNECT_FAIL);
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
        mHandler.removeMessages(MSG_BLE_ADD_DEVICE_CONNECT_FAIL);
        mHandler.removeMessages(4);
        super.onDestroy();

    }

    /**
     * 添加设备到服务器
     */
    private void addDeviceToService(BleResultBean bleResultBean) {
        // Proceeds only when checkNetConnectFail() returns true; otherwise the attempt ends on the
        // failure page.
        if (!checkNetConnectFail()) {
            gotoBleConnectFail();
            return;
        }

        // A pairing result arrived, so the 15 s connect timeout armed in connectBleFromQRCode must
        // not fire.
        if (mHandler.hasMessages(MSG_BLE_ADD_DEVICE_CONNECT_FAIL)) {
            mHandler.removeMessages(MSG_BLE_ADD_DEVICE_CONNECT_FAIL);
        }

        // pwd2 is read from the cached connection for the scanned MAC; if none is cached, nothing
        // further happens here: no local record, no request and no failure page.
        BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(bleResultBean.getScanResult().getMacAddress());
        if (userBleBean != null) {
            // 插入数据库
            addDeviceToLocal(100, mEsn, mMac, ConvertUtils.bytes2HexString(mPwd1), ConvertUtils.bytes2HexString(userBleBean.getPwd2()), mScanResult);

            AdminAddDeviceBeanReq req = new AdminAddDeviceBeanReq();
            req.setMac(mMac);
            req.setEsn(mEsn);
            // The model comes from the matched device's advertisement, not from deviceType; it is
            // empty unless the manufacturer data is exactly 21 bytes.
            req.setModel(getModeTypeFromBleManufacturerSpecificData(mScanResult));
            // Drops the four padding bytes added in initScanBle, so the server gets the same 12
            // bytes that were decoded from the lookup.
            byte[] bytes = new byte[12];
            System.arraycopy(mPwd1, 0, bytes, 0, 12);
            req.setPassword1(ConvertUtils.bytes2HexString(bytes));
            req.setPassword2(ConvertUtils.bytes2HexString(userBleBean.getPwd2()));
            req.setTimeZone(ZoneUtil.getZone());

            Timber.d("addDeviceToService req: %1s", req.toString());
            // Runs asynchronously. Success opens the success page with deviceType and closes the
            // flow. Failure only reacts to error code 444 by calling onLoginOut; other errors are
            // left to the 60 s countdown.
            ObservableDecorator.decorate(HttpRequest.getInstance().adminAddDevice(getToken(), req))
                    .safeSubscribe(new BaseRspObserver<AdminAddDeviceBeanRsp>() {

                        @Override
                        public void onSuccess(AdminAddDeviceBeanRsp response) {
                            Timber.d("addDeviceToService 添加设备成功");
                            Intent intent = new Intent(AddHubBleConnectActivity.this, AddHubBleConnectSucActivity.class);
                            intent.putExtra("deviceType", deviceType);
                            startActivity(intent);
                            finishActivity();
                        }

                        @Override
                        public void onFailed(int errorCode, String msg) {
                            if (errorCode == 444) {
                                onLoginOut(true, AddHubBleConnectActivity.this);
                            }
                        }
                    });
        }
    }

    /**
     * Saves the paired device to the database and makes it the current device in
     * DeviceStateManage. The row id returned by the insert is used to read the stored row back,
     * and that stored copy, not the built object, is what gets registered.
     */
    private void addDeviceToLocal(int ResultCode, String esn, String mac, String pwd1, String pwd2, BLEScanResult scanResult) {
        BleDeviceLocal bleDeviceLocal = new BleDeviceLocal();
        bleDeviceLocal.setEsn(esn);
        bleDeviceLocal.setMac(mac);
        bleDeviceLocal.setPwd1(pwd1);
        bleDeviceLocal.setPwd2(pwd2);
        bleDeviceLocal.setDeviceType(deviceType);
        Timber.e("checkDeviceIsBind()" + "bleDeviceLocal：%s", deviceType);
        bleDeviceLocal.setUserId(getUserId_2());
        bleDeviceLocal.setConnectedType(2);
        bleDeviceLocal.setLockPower(100);//锁初始电量为100
        // The scan result is stored as parcel bytes.
        bleDeviceLocal.setScanResultJson(ConvertUtils.parcelable2Bytes(scanResult));
        // Creation time in seconds: milliseconds divided by 1000.
        bleDeviceLocal.setCreateTime(TimeUtils.getNowMills() / 1000);
        long l = insertSqlBleDeviceLocal(bleDeviceLocal);
        BleDeviceLocal sqlBleDeviceLocal = getSqlBleDeviceLocal(l);
        Timber.d("addDeviceToLocal autoTime: %1d", bleDeviceLocal.getSetAutoLockTime());
        DeviceStateManage.getInstance().addBleDeviceLocal(sqlBleDeviceLocal);
        DeviceStateManage.getInstance().setmCurrMac(sqlBleDeviceLocal.getMac());
        DeviceStateManage.getInstance().setmCurrSn(sqlBleDeviceLocal.getEsn());
        DeviceStateManage.getInstance().setBleDeviceLocal(sqlBleDeviceLocal);
    }

    /**
     * 上报锁端pwd2
     */
    private void updatePwd2(BleResultBean resultBean) {
        // Same timeout cancel as in addDeviceToService.
        if (mHandler.hasMessages(MSG_BLE_ADD_DEVICE_CONNECT_FAIL)) {
            mHandler.removeMessages(MSG_BLE_ADD_DEVICE_CONNECT_FAIL);
        }

        BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(resultBean.getScanResult().getMacAddress());

        // The existing local record is looked up by ESN and made current before the upload,
        // whether or not the upload then happens.
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(mEsn);
        DeviceStateManage.getInstance().setBleDeviceLocal(bleDeviceLocal);
        // As in addDeviceToService, a missing cached connection means no upload and no further
        // step.
        if (userBleBean != null) {
            UpdatePwdTwoBeanReq req = new UpdatePwdTwoBeanReq();
            req.setEsn(mEsn);
            req.setPwd2(ConvertUtils.bytes2HexString(userBleBean.getPwd2()));

            ObservableDecorator.decorate(HttpRequest.getInstance()
                    .uploadDevicePwdTwo(getToken(), req))
                    .safeSubscribe(new BaseRspObserver<Object>() {
                        @Override
                        public void onSuccess(Object response) {
                            Timber.d("updatePwd2 上报pwd2成功");
                            // Reuses the incoming intent so its extras travel on to the success
                            // page, with updateAdminPwdFromSetting forced to false.
                            Intent intent = getIntent();
                            intent.putExtra("updateAdminPwdFromSetting", false);
                            intent.putExtra("deviceType", deviceType);
                            intent.setClass(AddHubBleConnectActivity.this, AddHubBleConnectSucActivity.class);
                            startActivity(intent);
                            finishActivity();
                        }

                        @Override
                        public void onFailed(int errorCode, String msg) {
                            if (errorCode == 444) {
                                onLoginOut(true, AddHubBleConnectActivity.this);
                            }
                        }
                    });
        }
    }

    /**
     * 获取设备类型
     */
    private String getModeTypeFromBleManufacturerSpecificData(BLEScanResult mScanResult) {
        // Only the first manufacturer-data entry is read. Data shorter than 16 bytes, or of any
        // length other than 21, gives "". At exactly 21 bytes, bytes 16 to 20 are each cast to a
        // char, giving a five-character model that is then trimmed.
        SparseArray<byte[]> manufacturerSpecificData = mScanResult.getManufacturerSpecificData();
        if (manufacturerSpecificData == null || manufacturerSpecificData.size() <= 0) {
            return "";
        } else {
            byte[] manufacturerData = manufacturerSpecificData.valueAt(0);
            int len = manufacturerData.length;
            if (len < 16) {
                return "";
            }
            StringBuilder titleSbc = new StringBuilder();
            //一次获取型号
            if (manufacturerData.length == 21) {
                for (int i = 16; i < 21; i++) {
                    titleSbc.append((char) manufacturerData[i]);
                }
            }
            return titleSbc.toString().trim();
        }
    }

    /**
     * 比对蓝牙设备信息
     */
    private void filterAndConnectBle(BLEScanResult scanResult) {
        // Drops advertisements that have no complete local name or whose name contains neither of
        // two fixed substrings; the MAC check follows in connectBleFromQRCode.
        if (TextUtils.isEmpty(scanResult.getCompleteLocalName())
                || !(scanResult.getCompleteLocalName().contains("Rev") || scanResult.getCompleteLocalName().contains("KDS"))) {
            return;
        }

        Timber.d(" scan: name:" + "%1s" + "  mac: %2s", scanResult.getCompleteLocalName(), scanResult.getMacAddress());
        connectBleFromQRCode(scanResult);
    }

    private void connectBleFromQRCode(BLEScanResult mScanResult) {
        // An unusable MAC from initScanBle is only reported once a name-matching device is seen;
        // scanning then stops and the data-error message opens the failure page.
        if (TextUtils.isEmpty(mMac)) {
            mScanManager.stopScan();
            mHandler.sendEmptyMessage(MSG_BLE_DATA_VALUE_ERR);
            return;
        }

        // The comparison ignores case, so hex letters in either case match.
        if (mScanResult.getMacAddress().equalsIgnoreCase(mMac)) {
            // Found: the scan timeout is cleared and scanning stops, so no further results
            // re-enter this method.
            mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
            mScanManager.stopScan();
            this.mScanResult = mScanResult;
            Timber.d("connectBleFromQRCode 扫描到设备");
            // Connection request for the component listening on EventBus: pairing mode with pwd1,
            // no pwd2 yet, connect type 1, and the scan result to connect to. Its answer arrives
            // in onReadMessage.
            LockConnected lockConnected = new LockConnected();
            lockConnected.setAppPair(true);
            lockConnected.setPwd1(mPwd1);
            lockConnected.setPwd2(null);
            lockConnected.setDeviceMode(deviceType);
            lockConnected.setConnectType(1);
            lockConnected.setmEsn(mEsn);
            lockConnected.setBleScanResult(mScanResult);
            EventBus.getDefault().post(lockConnected);
            // Arms a 15 s limit for the pairing result; removing first keeps only one pending
            // copy. The handlers in onReadMessage cancel it.
            mHandler.removeMessages(MSG_BLE_ADD_DEVICE_CONNECT_FAIL);
            mHandler.sendEmptyMessageDelayed(MSG_BLE_ADD_DEVICE_CONNECT_FAIL, 15000);
        }
    }

    /**
     * Codes 1 to 4 show a matching toast and close the page; other codes only lead to the failure
     * page opened by the caller.
     */
    private void bleScanFailed(int error) {
        switch (error) {
            case 1:
                Timber.e("请打开手机蓝牙");
                showToast(R.string.tip_please_open_bluetooth);
                finish();
                break;
            case 2:
                Timber.e("该设备不支持BLE");
                showToast(R.string.tip_not_support_ble);
                finish();
                break;
            case 3:
                Timber.e("请授予位置权限以扫描周围的蓝牙设备");
                showToast(R.string.page_text_location_permission);
                finish();
                break;
            case 4:
                Timber.e("位置权限被您永久拒绝,请在设置里授予位置权限以扫描周围的蓝牙设备");
                showToast(R.string.page_text_location_permission);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Set the callback for scanning results.
     */
    public void setScanCallBack(DeviceScanCallBack callBack) {
        // Precondition: mScanManager is already set, as initScanManager ensures. Each scan run is
        // limited to 20 000 ms.
        mScanManager.setScanCallBack(callBack);
        mScanManager.setScanDuration(20000);
    }

    /**
     * Get the BLE scan management object OKBLEScanManager.
     */
    public OKBLEScanManager getScanManager() {
        // Created once and then reused, so onResume and onPause act on the same manager.
        if (mScanManager == null) {
            mScanManager = new OKBLEScanManager(this);
        }

        return mScanManager;
    }

    /**
     * Grows the ring from 1x to 2.5x around its centre while fading from opaque to transparent
     * over 2 s, repeating from the start forever.
     */
    private void startAnimation(ImageView imageView) {
        ScaleAnimation animation = new ScaleAnimation(1f, 2.5f, 1f, 2.5f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(2000);
        animation.setFillAfter(false);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());

        AlphaAnimation al = new AlphaAnimation(1f, 0f);
        al.setDuration(2000);
        al.setRepeatCount(Animation.INFINITE);
        al.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        al.setFillAfter(false);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(al);

        imageView.startAnimation(animationSet);
    }

    private void gotoBleConnectFail() {
        // Every pending timeout is removed first, so a later failure signal cannot open another
        // failure page after this one.
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
        if (mHandler.hasMessages(MSG_BLE_ADD_DEVICE_CONNECT_FAIL)) {
            mHandler.removeMessages(MSG_BLE_ADD_DEVICE_CONNECT_FAIL);
        }

        mHandler.removeMessages(MSG_BLE_CONNECT_FAIL);
        mHandler.removeMessages(MSG_BLE_DATA_VALUE_ERR);
        // The incoming intent is reused with the lookup and the ESN put back explicitly, which
        // lets the failure page's Retry restart with the same data.
        Intent intent = getIntent();
        intent.setClass(this, AddHubBleConnectFailActivity.class);
        intent.putExtra("searchDeviceContent", pwd1BeanRsp);
        intent.putExtra("ESN", mEsn);
        // Drops any cached BLE connection for the target MAC before leaving.
        BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mMac);
        if (userBleBean != null) {
            DeviceStateManage.getInstance().removeBleConnect(userBleBean.getMac());
        }
        startActivity(intent);
        finishActivity();
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    /**
     * 结束页面
     */
    private void finishActivity() {
        // Closes the model page and both step pages by class, then this page, so the whole flow
        // ends together.
        ActivityUtils.finishActivity(AddDeviceShowModelActivity.class);
        ActivityUtils.finishActivity(AddHub2StepActivity.class);
        ActivityUtils.finishActivity(AddHub3StepActivity.class);
        finish();
    }
}
