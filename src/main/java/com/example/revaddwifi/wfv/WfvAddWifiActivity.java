/*
 * Drives the Wi-Fi selection step of adding a lock. It talks to the lock over BLE by posting
 * LockMessage and LockConnected events on EventBus and gets the replies through onReadMessage.
 * initDevice enables notifications on FFC6, first raising the MTU to 200 when feature A001A102 is
 * supported. checkBattery then asks for base info, and receiveLockBaseInfo either requests a Wi-Fi
 * scan or shows a low-battery dialog. Scan replies are rebuilt per network in mWifiHashMap, then
 * processWifi and updateWifi turn them into the adapter list, and packets gathered by
 * receiveRandomData go with the SSID and password to the next connect screen.
 */
package com.example.revaddwifi.wfv;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.client.core.OKBLEOperation;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.functionset.FunctionSetManager;
import com.example.revaddwifi.R;
import com.example.revaddwifi.adapter.WifiSsidListAdapter;
import com.example.revaddwifi.hub.HubWifiConnectActivity;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.util.PermissionUtil;
import com.example.revbaseview.view.dialog.ConnectWifiLowBatteryDialog;
import com.example.revbaseview.view.dialog.WeakSignalDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockConnected;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.ble.bean.WiFiBean;
import com.example.servicedata.manager.ble.bean.WifiSnBean;
import com.example.sql.entity.BleDeviceLocal;
import com.google.common.primitives.Bytes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Also serves as the row click listener for the SSID adapter, registered in initView.
 */
public class WfvAddWifiActivity extends BaseActivity implements OnItemClickListener {

    private WifiManager wifiManager;
    private EditText mEtWifiName;
    private EditText mEtPwd;
    /**
     * True means the next eye tap reveals the password; openOrClosePwdEye flips it after applying
     * the matching transformation.
     */
    private boolean isShowPwd = true;
    private WifiSsidListAdapter mWifiSnListAdapter;
    private String mDefaultName = "";
    /**
     * Intent flag wifiSettingToAddWifi. When true, the skip button is hidden, the low-battery
     * confirm opens MainActivity, and the flag is forwarded to the connect screen.
     */
    private boolean booleanExtra = true;
    private ConnectWifiLowBatteryDialog mPowerLowDialog;
    private BleDeviceLocal mBleDeviceLocal;
    private BleBean mBleBean;
    /**
     * Guards the base-info reply (CMD 18). checkBattery sets it and the first matching reply
     * clears it, so later CMD 18 replies don't start another scan.
     */
    private boolean isSendGetSSID = true;
    private byte[] randomData;
    /**
     * Set by the refresh button so getWifiList reports the scan as user-started rather than
     * automatic; it is reset right after being read.
     */
    private boolean isClickRefresh = false;
    private String adminPwd = "", randomPwd = "", deviceType;
    /**
     * Set when the user taps a list row so the next updateWifi does not overwrite the chosen SSID
     * with the default; updateWifi clears it again.
     */
    private boolean isClickWifiList = false;
    private static final int MSG_OUT_UPDATE_WIFI_LIST = 201;
    private static final int FINE_LOCATION_ACCESS_REQUEST_CODE = 200;
    private ConstraintLayout mEtPwdLayout;
    private RecyclerView ssidList;
    private ImageView ssidHintView;

    private ImageView btnRefresh;
    private String mUserType;
    private WeakSignalDialog dialog;

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a current device nothing here can reach the lock, so the screen closes at once
        // and mUserType stays null.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        // The user type comes from the admin flag and share type and feeds every feature check
        // below except jumpNextPage, which asks for admin.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wfv_add_wifi;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState, View contextView) {
        useCommonTitleBar(getString(R.string.title_wifi_connection));
        mEtWifiName = findViewById(R.id.etWifiName);
        mEtPwd = findViewById(R.id.etPwd);
        initLoading(getString(R.string.dialog_loading));
        // deviceType selects the hub or generic path later; WiFiName, when given, becomes the
        // preselected SSID.
        deviceType = getIntent().getStringExtra("deviceType");
        mDefaultName = getIntent().getStringExtra("WiFiName");
        booleanExtra = getIntent().getBooleanExtra("wifiSettingToAddWifi", false);
        adminPwd = getIntent().getStringExtra("AdminPwd");
        mEtPwdLayout = findViewById(R.id.etPwd_layout);
        ssidList = findViewById(R.id.ssid_list_view);
        ssidHintView = findViewById(R.id.activity_add_wifi_no_ssid);

        TextView text_network = findViewById(R.id.text_network);
        // Feature A001A202 decides whether the network label advertises 5 GHz in addition to 2.4
        // GHz.
        Boolean aBoolean = mBleDeviceLocal != null && FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A202");
        text_network.setText(getString(R.string.menu_wifi_network) + (aBoolean ? "(2.4Ghz/5Ghz)" : "(2.4Ghz)"));
        mWifiSnListAdapter = new WifiSsidListAdapter(R.layout.activity_add_wifi_list_item);
        ssidList.setLayoutManager(new LinearLayoutManager(this));
        ssidList.setAdapter(mWifiSnListAdapter);
        mWifiSnListAdapter.setOnItemClickListener(this);
        // Arriving from Wi-Fi settings hides the skip button.
        if (booleanExtra) findViewById(R.id.tvSkip).setVisibility(View.GONE);
        if (mBleDeviceLocal != null)
            WifiHitPointHelper.hitPointEnterAddWifi(mBleDeviceLocal.getEsn(), mBleDeviceLocal.getTimeZone());
        btnRefresh = findViewById(R.id.btnRefresh);
        // Next, eye, skip and refresh clicks go through the base class's debounce and land in
        // onDeBouncingClick.
        applyDebouncingClickListener(findViewById(R.id.btnNext), findViewById(R.id.ivEye), findViewById(R.id.tvSkip), btnRefresh);
    }

    /**
     * Picks the SSID to match against the scan. It returns empty without fine-location permission.
     * When the password has 8 or more characters, it returns the typed name, or empty if there is
     * none. Otherwise it returns the typed name if any, else the SSID of the phone's current
     * connection.
     */
    private String getCurrWifi() {
        String currWifi;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return "";
        String pwd = mEtPwd.getText().toString();
        if (!TextUtils.isEmpty(pwd) && pwd.length() > 7) {
            currWifi = mEtWifiName.getText().toString();
            if (!TextUtils.isEmpty(currWifi))
                return currWifi;
            currWifi = "";
            return currWifi;
        }
        currWifi = mEtWifiName.getText().toString();
        if (!TextUtils.isEmpty(currWifi))
            return currWifi;
        // The WifiManager is fetched lazily and cached for later calls.
        if (wifiManager == null)
            wifiManager = (WifiManager) this.getSystemService(WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo != null) {
            currWifi = connectionInfo.getSSID();
        } else {
            currWifi = "";
        }
        return currWifi;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press closes the screen; auto-repeated events fall
        // through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onReadMessage(LockMessageRes message) {
        super.onReadMessage(message);
        Timber.e(getClass().getName() + " onReadMessage");
        if (message == null) return;
        // Only type 1 messages carry lock replies here, and the CMD picks the handler: 18 is base
        // info, 152 (0x98) is one Wi-Fi list entry and 146 (0x92) is one random-code packet.
        if (message.getMessgaeType() == 1) {
            if (message.getBleResultBea() == null) return;
            if (message.getBleResultBea().getCMD() == 18) {
                //门锁基础数据
                if (isSendGetSSID) {
                    // Cleared before posting to the UI thread so a second CMD 18 arriving in
                    // between is ignored.
                    isSendGetSSID = false;
                    runOnUiThread(() -> receiveLockBaseInfo(message.getBleResultBea()));
                }
            } else if (message.getBleResultBea().getCMD() == 152) {
                //门锁WiFi列表信息
                receiveWifiList(message.getBleResultBea());
            } else if (message.getBleResultBea().getCMD() == 146) {
                //门锁随机数
                final BleResultBean bleCommand = message.getBleResultBea();
                if (bleCommand == null) {
                    return;
                }
                // The mask yields the unsigned command value, so 146 compares equal to 0x92.
                int CMD = bleCommand.getCMD() & 0xff;
                if (CMD == 0x92) {
                    receiveRandomData(bleCommand.getPayload());
                }
            } else if (message.getMessageCode() == 121) {
                initDevice();
            }
        }
    }

    @Override
    public void doBusiness() {
        // Starts the BLE chain as soon as the screen is ready and closes the earlier add-device
        // screens.
        initDevice();
        finishPreAct();
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnNext) {
            gotoWifiConnectAct();
        } else if (v.getId() == R.id.ivEye) {
            openOrClosePwdEye();
        } else if (v.getId() == R.id.btnRefresh) {
            // Marks the next scan as user-started, then reruns the whole notify, battery and scan
            // chain.
            isClickRefresh = true;
            initDevice();
        } else if (v.getId() == R.id.tvSkip) {
            // Skip goes straight to the naming screen with the same intent extras.
            jumpNextPage();
            finishPreAct();
            finish();
        }
    }

    /**
     * Puts an empty tvName on the incoming intent, then opens the hub naming screen when
     * deviceType supports A001A004 for an admin user, or the generic naming screen otherwise.
     * Callers finish this screen themselves.
     */
    private void jumpNextPage() {
        Intent intent = getIntent();
        intent.putExtra("tvName", "");
        if (!TextUtils.isEmpty(deviceType) && FunctionSetManager.getInstance().isSupportFunction(deviceType, "admin", "A001A004")) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "SetHubNameActivity", intent);
        } else {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
        }
    }

    /**
     * 信号弱提示 dialog
     */
    private void showWeakSignalDialog(String wifiSsid) {
        // The dialog is built once, but its listener is set on every call, so "got it" fills in
        // the SSID from the latest tap.
        if (dialog == null) dialog = new WeakSignalDialog(this);
        dialog.setOnGotItClickListener(v -> {
            dialog.dismiss();
            mEtWifiName.setText(wifiSsid);
        });
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    /**
     * wifi 列表点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        WifiSnBean item = (WifiSnBean) adapter.getItem(position);
        if (item != null) {
            // A network with an RSSI of -75 or below is not selected directly. The weak-signal
            // dialog fills the name only after the user confirms, and the row is not marked
            // selected.
            if (item.getRssi() > -75) {
                mEtWifiName.setText(item.getWifiSn());
                mWifiSnListAdapter.setSelected(position);
                isClickWifiList = true;
            } else {
                showWeakSignalDialog(item.getWifiSn());
            }
        }
        // The password field is revealed on every tap, even for a weak or null row.
        mEtPwdLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        // Drops a pending 12 second scan timeout so processWifi cannot run after the screen is
        // gone.
        handler.removeMessages(MSG_OUT_UPDATE_WIFI_LIST);
        super.onDestroy();
    }

    /**
     * Closes the earlier add-device screens by class name through LockAppManager; called at start
     * and again when leaving.
     */
    private void finishPreAct() {
        LockAppManager.getAppManager().finishActivity("AddDeviceActivity.class");
        LockAppManager.getAppManager().finishActivity("AddDeviceStep1Activity.class");
        LockAppManager.getAppManager().finishActivity("AddDevice1StepActivity.class");
        LockAppManager.getAppManager().finishActivity("AddDevice2StepActivity.class");
        LockAppManager.getAppManager().finishActivity("AddDeviceQRCodeStep2Activity.class");
        LockAppManager.getAppManager().finishActivity("DoorSensorCheckActivity.class");
    }

    /**
     * Validates the SSID and password, then passes them on with the RSSI and flags to the connect
     * screen and closes this screen and the earlier ones.
     */
    private void gotoWifiConnectAct() {
        String wifiName = mEtWifiName.getText().toString();
        if (TextUtils.isEmpty(wifiName)) {
            showToast(R.string.dialog_please_input_wifi_name);
            return;
        }

        String pwd = mEtPwd.getText().toString();
        // An empty password is accepted, but a non-empty one needs at least 8 characters: "abc12"
        // is rejected and "abc12345" passes.
        if (!"".equals(pwd) && pwd.length() < 8) {
            showToast(R.string.dialog_password_form_error);
            return;
        }
        // The incoming intent is reused, so every extra this screen received is carried forward
        // together with the new ones.
        Intent intent = getIntent();
        // Hub devices (A001A004 for this user type) go to HubWifiConnectActivity. Others go to
        // WfvWifiConnectActivity with the code from receiveRandomData, which is still null if no
        // such packet arrived.
        if (!TextUtils.isEmpty(deviceType) && FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A001A004")) {
            intent.setClass(this, HubWifiConnectActivity.class);
        } else {
            intent.setClass(this, WfvWifiConnectActivity.class);
            intent.putExtra("wifiLockRandomCode", randomData);
        }
        intent.putExtra("WifiName", wifiName);
        intent.putExtra("WifiPwd", pwd);
        // The RSSI is taken from the scanned entry whose SSID equals the chosen name exactly. A
        // name typed by hand that is not in the scan sends "-", and if several entries match, the
        // last one iterated wins.
        String rssi = "-";
        for (Integer key : mWifiHashMap.keySet()) {
            WifiSnBean wifiSnBean = mWifiHashMap.get(key);
            if (wifiSnBean != null) {
                if (!TextUtils.isEmpty(wifiSnBean.getWifiSn()) && wifiSnBean.getWifiSn().equals(wifiName))
                    rssi = String.valueOf(wifiSnBean.getRssi());
            }
        }
        intent.putExtra("WifiRssi", rssi);
        intent.putExtra("wifiSettingToAddWifi", booleanExtra);
        startActivity(intent);
        finishPreAct();
        finish();
    }

    /**
     * Toggles the password between shown and hidden and swaps the eye icon to match.
     */
    private void openOrClosePwdEye() {
        ImageView etPwdEyeIv = findViewById(R.id.ivEye);
        etPwdEyeIv.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display : R.drawable.ic_login_icon_hide);
        //密码转换符
        mEtPwd.setTransformationMethod(
                isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()
        );
        isShowPwd = !isShowPwd;
    }

    /**
     * Starts the refresh spinner with a stop after 6 seconds, clears the previous scan and looks
     * up the live BLE bean by MAC. Without a bean it requests a connection and stops. With a
     * device handle it sets up notifications and then the battery query. With a null handle
     * nothing more happens and the spinner just stops after 6 seconds.
     */
    private void initDevice() {
        if (mBleDeviceLocal != null) {
            startAnimationOpera(btnRefresh);
            handler.sendEmptyMessageDelayed(6, 6000);
            // Clearing both collections keeps fragments of an older scan from merging into the new
            // one.
            mWifiSnList.clear();
            mWifiHashMap.clear();
            mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
            if (mBleBean == null) {
                Timber.e("initDevice mBleBean == null");
                connectBle(mBleDeviceLocal);
                return;
            }
            if (mBleBean.getOKBLEDeviceImp() != null) {
                // The same A001A102 flag makes receiveWifiList read each SSID from a single reply
                // instead of 11-byte fragments.
                if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A102")) {
                    mBleBean.getOKBLEDeviceImp().addChangeMTUOperation(200, new OKBLEOperation.ChangeMTUListener() {
                        @Override
                        public void onMtuChange(int mtu) {
                            Timber.e("onMtuChange:%s", mtu);
                        }

                        @Override
                        public void onFail(int errorCode, String errMsg) {
                            Timber.e("onFail:%s", errorCode);
                        }

                        @Override
                        public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
                            // Notifications and the battery query follow only a successful MTU
                            // change; on failure only a log line is written and no scan starts.
                            Timber.e("onExecuteSuccess:");
                            mBleBean.getOKBLEDeviceImp().addNotifyOrIndicateOperation("FFC6", true, mNotifyOrIndicateOperationListener);
                            checkBattery();
                        }
                    });
                } else {
                    mBleBean.getOKBLEDeviceImp().addNotifyOrIndicateOperation("FFC6", true, mNotifyOrIndicateOperationListener);
                    checkBattery();
                }
            }
        }
    }

    /**
     * Builds an endless 2 second linear spin around the view's centre; stopAnimation clears it.
     */
    private void startAnimationOpera(ImageView view) {
        RotateAnimation animation = new RotateAnimation(0, 360
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2000);
        view.setAnimation(animation);
    }

    private void stopAnimation(ImageView view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_OUT_UPDATE_WIFI_LIST) {
                processWifi();
            } else if (msg.what == 6) {
                stopAnimation(btnRefresh);
            }
        }
    };

    /**
     * Shows loading, re-arms isSendGetSSID and posts the base-info query built from the bean's
     * pwd1 and pwd3; the reply returns as CMD 18 in onReadMessage. Without a live device it
     * requests a connection instead.
     */
    private void checkBattery() {
        /*查询门锁基础信息*/
        if (mBleBean != null && mBleBean.getOKBLEDeviceImp() != null) {
            showLoading();
            isSendGetSSID = true;
            LockMessage m = new LockMessage();
            m.setMessageType(3);
            m.setBytes(BleCommandFactory.checkLockBaseInfoCommand(mBleBean.getPwd1(), mBleBean.getPwd3()));
            m.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
            EventBus.getDefault().post(m);
        } else connectBle(mBleDeviceLocal);
    }

    private final OKBLEOperation.NotifyOrIndicateOperationListener mNotifyOrIndicateOperationListener = new OKBLEOperation.NotifyOrIndicateOperationListener() {
        @Override
        public void onNotifyOrIndicateComplete() {
            Timber.d("openControlNotify onNotifyOrIndicateComplete 打开配网通知成功");
        }

        @Override
        public void onFail(int i, String s) {
            Timber.e("openControlNotify onFail errMsg: %1s", s);
            // A failed notification setup triggers another connection request.
            connectBle(mBleDeviceLocal);
        }

        @Override
        public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
        }
    };

    /**
     * 接收wifi锁基础信息回调
     */
    private void receiveLockBaseInfo(BleResultBean bleResult) {
        // The battery level is the unsigned value of byte 11 of the base-info payload, saved to
        // the local device record before the check.
        int battery = BleByteUtil.byteToInt(bleResult.getPayload()[11]);
        Timber.d("receiveLockBaseInfo battery power: %1d", battery);
        mBleDeviceLocal.setLockPower(battery);
        updateSqlBleDeviceLocal(mBleDeviceLocal);
        // Above 20 the scan starts; at 20 or below loading ends and the low-battery dialog shows
        // instead, so 21 scans and 20 does not.
        if (battery > 20) {
            getWifiList();
        } else {
            dismissLoading();
            if (mPowerLowDialog == null) {
                mPowerLowDialog = new ConnectWifiLowBatteryDialog(WfvAddWifiActivity.this);
                mPowerLowDialog.setConfirmListener(v -> {
                    // From Wi-Fi settings, the confirm opens MainActivity without finishing this
                    // screen. Otherwise it skips to naming and closes this screen and the earlier
                    // ones.
                    if (booleanExtra) {
                        ActivityManagerJUmpImp.getInstance().startActivity(this, "MainActivity", new Intent());
                        return;
                    }
                    jumpNextPage();
                    finishPreAct();
                    finish();
                });
            }
            if (mPowerLowDialog != null && !mPowerLowDialog.isShowing()) {
                mPowerLowDialog.show();
            }

        }
    }

    /**
     * Requests a connection by posting a LockConnected event of connect type 3 on EventBus;
     * nothing here waits for the result.
     */
    private void connectBle(BleDeviceLocal bleDeviceLocal) {
        LockConnected lockConnected = new LockConnected();
        lockConnected.setConnectType(3);
        lockConnected.setBleDeviceLocal(bleDeviceLocal);
        EventBus.getDefault().post(lockConnected);
    }

    /**
     * The network count from byte 0 of the latest scan reply; processWifi walks indices 0 up to
     * this value minus 1.
     */
    private int mWifiTotalNum = 0;
    /**
     * Scan entries keyed by the network index from byte 1, kept across replies so later SSID
     * fragments can be appended.
     */
    private final HashMap<Integer, WifiSnBean> mWifiHashMap = new HashMap<>();
    /**
     * Ordered display list built by processWifi and reordered or merged by updateWifi.
     */
    private final List<WifiSnBean> mWifiSnList = new ArrayList<>();

    /**
     * 扫描wifi热点
     */
    private void getWifiList() {
        // Reports the scan start, flagged automatic unless the refresh button set isClickRefresh.
        WifiHitPointHelper.hitPointRefreshWifi(mBleDeviceLocal.getEsn(), !isClickRefresh, mBleDeviceLocal.getTimeZone());
        isClickRefresh = false;
        if (mBleBean != null && mBleBean.getOKBLEDeviceImp() != null) {
            // If the last entry never arrives, the list is processed anyway after 12 seconds with
            // whatever indices were received.
            handler.sendEmptyMessageDelayed(MSG_OUT_UPDATE_WIFI_LIST, 12000);
            LockMessage m = new LockMessage();
            m.setBytes(BleCommandFactory.wifiListSearchCommand());
            m.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
            m.setMessageType(3);
            // The scan command sets BleChr 1, unlike the base-info query, which sets none.
            m.setBleChr(1);
            EventBus.getDefault().post(m);
        } else {
            dismissLoading();
            connectBle(mBleDeviceLocal);
            Timber.e("getWifiList mBleBean == null");
        }
    }

    /**
     * 接收WiFiSSID信息
     */
    private void receiveWifiList(BleResultBean bleResult) {
        Timber.d("receiveWifiList 接收信息：%1s", ConvertUtils.int2HexString(bleResult.getCMD()));
        // Payload layout: byte 0 is the network count, 1 the network index, 2 the RSSI, 3 the
        // total SSID length and 4 the fragment index, with SSID bytes from offset 5. Replies under
        // 5 bytes only end the spinner and loading.
        if (bleResult.getCMD() == 0x98) {
            byte[] payload = bleResult.getPayload();
            if (payload == null || payload.length < 5) {
                stopAnimation(btnRefresh);
                dismissLoading();
                return;
            }
            // The number of SSID bytes this reply carries, so no copy reads past the payload.
            int available = payload.length - 5;
            mWifiTotalNum = payload[0];
            byte no = payload[1];
            WifiSnBean wifiSnBean = mWifiHashMap.get((int) no);
            // With A001A102, each reply holds the whole SSID up to its declared length and
            // replaces the name for that index.
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A102")) {
                int length = Math.min(payload[3] & 0xFF, available);
                Timber.e("payload = " + ConvertUtils.bytes2HexString(payload) + "序号 ： no = " + no + "   ;  长度 ： length = " + length);
                byte[] bytes = new byte[length];
                System.arraycopy(payload, 5, bytes, 0, bytes.length);
                WifiSnBean.WifiSnBytesBean wifiSnBytesBean = new WifiSnBean.WifiSnBytesBean(payload[4], payload[3]);
                wifiSnBytesBean.setBytes(bytes);
                String wifiSn = new String(bytes);

                if (wifiSnBean == null) {
                    wifiSnBean = new WifiSnBean();
                }
                wifiSnBean.setRssi(payload[2]);
                wifiSnBean.setWifiIndex(no);
                wifiSnBean.setWifiSn(wifiSn);
                mWifiHashMap.put((int) no, wifiSnBean);
                Timber.d("receiveWifiList total: %1d, no: %2d", mWifiTotalNum, no);
                // Reaching index count minus 1, for example index 4 of 5, cancels the 12 second
                // timeout and processes the list at once.
                if (no == (mWifiTotalNum - 1)) {
                    handler.removeMessages(MSG_OUT_UPDATE_WIFI_LIST);
                    processWifi();
                }
            } else {
                // Here SSIDs arrive in fragments of at most 11 bytes. The first takes min(length,
                // 11, available), and later ones take what is still missing, capped the same way
                // and never below 0. A 15-byte SSID gives 11 bytes, then 15 - 11 = 4.
                byte[] bytes;
                int length = payload[3] & 0xFF;
                if (wifiSnBean == null) {
                    bytes = new byte[Math.min(Math.min(length, 11), available)];
                } else {
                    bytes = new byte[Math.max(0, Math.min(Math.min((length - wifiSnBean.getBytes().length), 11), available))];
                }
                System.arraycopy(payload, 5, bytes, 0, bytes.length);
                WifiSnBean.WifiSnBytesBean wifiSnBytesBean = new WifiSnBean.WifiSnBytesBean(payload[4], payload[3]);
                wifiSnBytesBean.setBytes(bytes);
                if (wifiSnBean == null) {
                    wifiSnBean = new WifiSnBean();
                    wifiSnBean.setRssi(payload[2]);
                    wifiSnBean.setWifiIndex(no);
                    // 获取wifi名称
                    wifiSnBean.setWifiSn(new String(bytes));
                    mWifiHashMap.put((int) no, wifiSnBean);
                    wifiSnBean.setBytes(bytes);
                } else {
                    // 协议最大长度是11个字节，超过11字节会截断
                    // 发送时不知道wifi热点有多长，所以拿到name后需要计算已经获取多少，然后截取剩余部分
                    //重新赋值
                    wifiSnBean.setBytes(BleByteUtil.mergeByte(wifiSnBean.getBytes(), bytes));
                    // 获取wifi名称
                    wifiSnBean.setWifiSn(new String(wifiSnBean.getBytes()));
                }

                Timber.d("receiveWifiList total: %1d, no: %2d", mWifiTotalNum, no);

                if (no == (mWifiTotalNum - 1)) {
                    boolean isOver;
                    // The last network is done when its fragment index equals ceil(length / 11) -
                    // 1. Length 22 gives 22 / 11 - 1 = 1, length 15 gives 15 / 11 = 1, and length
                    // 8 gives 0.
                    isOver = wifiSnBytesBean.getIndex() == ((wifiSnBytesBean.getSnLenTotal() % 11 == 0) ? ((wifiSnBytesBean.getSnLenTotal() / 11) - 1) : (wifiSnBytesBean.getSnLenTotal() / 11));
                    if (isOver) {
                        handler.removeMessages(MSG_OUT_UPDATE_WIFI_LIST);
                        processWifi();
                    }
                }
            }
            // A name passed in as WiFiName is written back into the field and marked in the
            // adapter after every reply.
            if (!TextUtils.isEmpty(mDefaultName)) {
                mEtWifiName.setText(mDefaultName);
                mWifiSnListAdapter.setChooseName(mDefaultName);
            }
        }
        // The spinner and loading end after each reply, not only after the last one.
        stopAnimation(btnRefresh);
        dismissLoading();
    }

    /**
     * Copies stored entries in index order into mWifiSnList, skipping missing indices, and reports
     * the trimmed list or an empty result. On the UI thread it updates the list when fine location
     * is granted. It also updates when the permission was asked before and no rationale would
     * show. Otherwise it records the ask and requests it, leaving the update to
     * onRequestPermissionsResult.
     */
    private void processWifi() {
        if (!mWifiHashMap.isEmpty()) {
            WifiHitPointHelper.hitPointRefreshWifiResult(mBleDeviceLocal.getEsn(), true, mBleDeviceLocal.getTimeZone());
            List<WiFiBean> list = new ArrayList<>();
            mWifiSnList.clear();
            for (int i = 0; i < mWifiTotalNum; i++) {
                WifiSnBean wifiSnBean = mWifiHashMap.get(i);
                if (wifiSnBean != null) {
                    mWifiSnList.add(wifiSnBean);
                    wifiSnBean.setWifiSn(wifiSnBean.getWifiSn());
                    WiFiBean wiFiBean = new WiFiBean();
                    wiFiBean.setSsid(wifiSnBean.getWifiSn().trim());
                    wiFiBean.setRssi(wifiSnBean.getRssi());
                    list.add(wiFiBean);
                }
            }
            WifiHitPointHelper.hitPointUploadWiFiList(mBleDeviceLocal.getEsn(), list, mBleDeviceLocal.getTimeZone());
        } else {
            WifiHitPointHelper.hitPointRefreshWifiResult(mBleDeviceLocal.getEsn(), false, mBleDeviceLocal.getTimeZone());
        }
        runOnUiThread(() -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                updateWifi();
                //更新wifi
            } else if (PermissionUtil.getPermission("ACCESS_FINE_LOCATION") &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                updateWifi();
            } else {
                PermissionUtil.savePermission("ACCESS_FINE_LOCATION");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        FINE_LOCATION_ACCESS_REQUEST_CODE);
            }
        });
    }


    /**
     * Moves the network that matches getCurrWifi to the front and makes it the default name. It
     * then merges with the entries already in the adapter, shows the list or the empty hint, and
     * fills the SSID field unless a row was just tapped.
     */
    private void updateWifi() {
        stopAnimation(btnRefresh);
        if (mWifiSnList == null) return;
        if (!mWifiSnList.isEmpty()) {
            String currWifi = getCurrWifi();
            if (currWifi != null && !"".equals(currWifi)) {
                // The system reports a connected SSID in double quotes, for example "Home" with
                // quotes, so they are stripped before the case-insensitive compare.
                currWifi = currWifi.trim().replace("\"", "");
                Timber.d("currSsid: %1s", currWifi);
                int currWifiPos = -1;
                // The loop does not stop at a match, so the last matching entry is the one moved.
                for (int i = 0; i < mWifiSnList.size(); i++) {
                    WifiSnBean tmpWifiSn = mWifiSnList.get(i);
                    if (tmpWifiSn.getWifiSn() != null && !"".equals(tmpWifiSn.getWifiSn())) {
                        if (tmpWifiSn.getWifiSn().trim().toUpperCase().equals(currWifi.trim().toUpperCase()))
                            currWifiPos = i;
                    }
                    Timber.d("WifiSn: %1s", mWifiSnList.get(i).getWifiSn());
                }
                if (currWifiPos != -1) {
                    WifiSnBean wifiSnBean = mWifiSnList.get(currWifiPos);
                    mDefaultName = wifiSnBean.getWifiSn();
                    mWifiSnList.remove(currWifiPos);
                    mWifiSnList.add(0, wifiSnBean);
                }
            }
            List<WifiSnBean> secondList = mWifiSnListAdapter.getData();
            // After an earlier scan the adapter still holds entries. Merging keeps one entry per
            // SSID, and the fresh scan wins because it enters the TreeSet first. The result is
            // sorted strongest RSSI first, so -40 comes before -70, which can move the current
            // network off the top.
            if (!secondList.isEmpty()) {
                List<WifiSnBean> resultList = Stream.of(mWifiSnList, secondList).flatMap(Collection::stream).collect(Collectors.toList());
                Set<WifiSnBean> tempSet = new TreeSet<>(Comparator.comparing(WifiSnBean::getWifiSn));
                tempSet.addAll(resultList);
                ArrayList<WifiSnBean> temp = new ArrayList<>(tempSet);
                temp.sort((o1, o2) -> {
                    long result = o2.getRssi() - o1.getRssi();
                    if (result == 0)
                        return 0;
                    else
                        return result > 0 ? 1 : -1;
                });
                mWifiSnList.clear();
                mWifiSnList.addAll(temp);
            }
        }
        // 处理不显示 RecycleView 的情况
        if (mWifiSnList.size() == 0) {
            ssidList.setVisibility(View.GONE);
            ssidHintView.setVisibility(View.VISIBLE);
        } else {
            ssidList.setVisibility(View.VISIBLE);
            ssidHintView.setVisibility(View.GONE);
        }
        // With no entries the adapter keeps its previous data and the SSID field is left alone.
        if (mWifiSnList.isEmpty()) return;
        mWifiSnListAdapter.setList(mWifiSnList);
        // The default comes from WiFiName or the matched current network; without one the first
        // row is chosen.
        if (!isClickWifiList) {
            if (!TextUtils.isEmpty(mDefaultName)) {
                mEtWifiName.setText(mDefaultName);
                mWifiSnListAdapter.setChooseName(mDefaultName);
            } else {
                mEtWifiName.setText(mWifiSnList.get(0).getWifiSn());
                //默认选择第一个
                mWifiSnListAdapter.setSelected(0);
            }
        }
        isClickWifiList = false;
    }


    /**
     * Collects random-code chunks across packets until the last one arrives, then is cleared once
     * randomData is built.
     */
    private final ArrayList<Byte> byteArrayList = new ArrayList<>();

    /**
     * Byte 0 is the code's total length and byte 1 the packet index, with data from offset 2. A
     * negative length or a payload under 2 bytes is ignored. Every accepted packet first resets
     * randomData to a zeroed array of the total length.
     */
    private void receiveRandomData(byte[] payload) {
        if (payload == null || payload.length < 2 || payload[0] < 0) {
            return;
        }
        final int packageTotalLength = payload[0];
        final int packageIndex = payload[1];
        randomData = new byte[packageTotalLength];
        // Lengths over 14 come in chunks. Each chunk is copied into a fixed 14-byte buffer and
        // appended. The last index is ceil(total / 14) - 1, so totals of 28 and 20 both give 1. On
        // that packet the collected chunks become randomData.
        if (packageTotalLength > 0x000E) {
            //最后一包的序号
            boolean b = packageTotalLength % 0x000E == 0;
            int packet = b ? (packageTotalLength / 0x000E - 1) : packageTotalLength / 0x000E;
            byte[] bytes = new byte[0x000E];
            if (packageIndex == packet) {
                System.arraycopy(payload, 0x2, bytes, 0, Math.min(bytes.length, payload.length - 0x2));
                byteArrayList.addAll(Bytes.asList(bytes));
                randomData = Bytes.toArray(byteArrayList);
                byteArrayList.clear();
            } else {
                System.arraycopy(payload, 0x2, bytes, 0, Math.min(bytes.length, payload.length - 0x2));
                byteArrayList.addAll(Bytes.asList(bytes));
            }
        } else {
            // Lengths up to 14 fit one packet and are copied directly, limited by what the payload
            // holds.
            System.arraycopy(payload, 0x2, randomData, 0, Math.min(randomData.length, payload.length - 0x2));
        }

    }

    /**
     * 动态申请权限回调
     *
     * @param requestCode  requestCode
     * @param permissions  权限
     * @param grantResults 权限回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the fine-location request from processWifi is handled here. On grant the stored ask
        // is cleared and the list is shown, and a denial does nothing.
        if (requestCode == 200) { // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionUtil.deletePermission("ACCESS_FINE_LOCATION");
                updateWifi();
            }
        }
    }
}
