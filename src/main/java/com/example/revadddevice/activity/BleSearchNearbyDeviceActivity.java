/*
 * Scans for nearby Bluetooth LE devices, keeps those whose advertised serial maps to a supported
 * model, and routes the user to the matching add-device screen once the server confirms the
 * device. initView starts the scan, and each advert passes through filterAndConnectBle, which
 * decodes the manufacturer data into an entity and appends it to mNearbyDeviceEntityList. A
 * main-thread Handler message fired after the timeout or on scan failure stops scanning, drops
 * entries without a known model, and shows either the list or the empty view. Tapping an entry
 * calls checkBindDevice, then toConnectActivity checks the MAC, and jumpPage or resetInto picks
 * the next activity from the local lock state and function-set checks.
 */
package com.example.revadddevice.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.baserev.util.ZoneUtil;
import com.example.revadddevice.R;
import com.example.revadddevice.adapter.SearchNearbyDeviceAdapter;
import com.example.revadddevice.entity.BleSearchNearbyDeviceEntity;
import com.example.revadddevice.hub.AddHubBleConnectActivity;
import com.example.revadddevice.hub.AddLockToHubConnectActivity;
import com.example.revadddevice.hub.DeviceDiscoveryActivity;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.AnimateUtil;
import com.example.revbaseview.view.RecyclerViewNoBugLinearLayoutManager;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.revbaseview.view.dialog.OpenMobileBleDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.device.SupportDeviceListManager;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.GetDeviceModelListBeanReq;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class BleSearchNearbyDeviceActivity extends BaseActivity {
    private ConstraintLayout mClRoot;
    private ImageView mIvAnimOne, mIvAngle, mIvAnimTwo, mIvAnimThree;
    private Group mGroupSearch, mGroupEmpty, mGroupList;
    private RecyclerView mRvList;
    private TextView mTvFindDevice, mTvFindDeviceTwo;
    private Button mBtnResearch, mBtnNearbyDevice, mBtnScanCode;

    /**
     * The three view states drive changeBackGroundAndTitle and doBusiness; only STATE_FOUND gets a
     * different background.
     */
    private static final int STATE_SEARCH = 1;
    private static final int STATE_NOT_FOUND = 2;
    private static final int STATE_FOUND = 3;
    /**
     * Starts as 4, which matches none of the three states, so doBusiness does nothing until
     * startScan has set STATE_SEARCH.
     */
    private int mCurrentState = 4;

    /**
     * Filled by scan callbacks, pruned by the timeout handler and shown by the adapter; it is
     * cleared each time a new scan starts.
     */
    private List<BleSearchNearbyDeviceEntity> mNearbyDeviceEntityList = new ArrayList<>();

    private OKBLEScanManager mScanManager;

    /**
     * Delay in milliseconds (15 000) before the timeout message ends a search, which is shorter
     * than the 20 second duration given to the scan manager, so the handler normally ends the scan
     * first.
     */
    private static final int MSG_BLE_SCAN_TIME = 15 * 1000;
    private static final int MSG_BLE_SCAN_OUT_TIME = 201;
    /**
     * Set by releaseAnim so the chained alpha animations stop scheduling their next step.
     */
    private boolean animIsStop = false;

    private SearchNearbyDeviceAdapter mNearbyDeviceAdapter;
    private OpenMobileBleDialog mOpenMobileBleDialog;
    private BleSearchNearbyDeviceEntity mCurrentDeviceEntity;
    /**
     * supModel and pairMode come from the launching intent and are only forwarded to the
     * AddWrkConnectActivity route.
     */
    private String supModel = "";
    private int pairMode = 1;
    private SupportDeviceListManager mSupportDeviceListManager;
    /**
     * Server reply for the tapped device, saved by toConnectActivity before jumpPage reads it.
     */
    private GetCheckPwd1BeanRsp currPwd1BeanRsp;
    /**
     * True when launched with the hubAddBleLockFromDetail extra; it narrows the model list to
     * masterSlaveTick 3 and blocks the AddWrkConnectActivity route with a toast.
     */
    private boolean isFromHubDetail = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Scanning and animations are stopped before the list is pruned, so no new entity is
            // appended while the iterator walks the list.
            if (msg.what == MSG_BLE_SCAN_OUT_TIME) {
                stopScan();
                releaseAnim();
                if (mNearbyDeviceEntityList != null && mNearbyDeviceEntityList.size() > 0) {
                    Iterator<BleSearchNearbyDeviceEntity> iterator = mNearbyDeviceEntityList.iterator();
                    while (iterator.hasNext()) {
                        BleSearchNearbyDeviceEntity entity = iterator.next();
                        // Entries whose ESN is empty or shorter than 3 characters are removed,
                        // because the model lookup needs a 3 character prefix.
                        if (entity == null || TextUtils.isEmpty(entity.getDeviceEsn()) || entity.getDeviceEsn().length() < 3) {
                            iterator.remove();
                            continue;
                        }
                        // The first three ESN characters select the model, for example ESN
                        // "XYZ0123456789" is looked up by "XYZ". A match fills in the display name
                        // and icon, and no match removes the entry, so the result depends on the
                        // support list that getDeviceList has already stored.
                        GetDeviceModelListBeanRsp getDeviceModelListBeanRsp = mSupportDeviceListManager.pidMatchDevice(entity.getDeviceEsn().substring(0, 3));
                        if (getDeviceModelListBeanRsp != null) {
                            entity.setDeviceName(getDeviceModelListBeanRsp.getProductModel());
                            entity.setDeviceIcon(getDeviceModelListBeanRsp.getIconUrl());
                        } else {
                            iterator.remove();
                        }
                    }
                    // The size is checked again after pruning, because every entry may have been
                    // removed, and that case falls through to the empty view.
                    if (mNearbyDeviceEntityList != null && mNearbyDeviceEntityList.size() > 0) {
                        changeBackGroundAndTitle(STATE_FOUND);
                        mGroupList.setVisibility(View.VISIBLE);
                        mGroupEmpty.setVisibility(View.GONE);
                        mGroupSearch.setVisibility(View.GONE);
                        mBtnResearch.setVisibility(View.VISIBLE);
                        if (mNearbyDeviceAdapter != null) {
                            mNearbyDeviceAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                }
                // Reached when nothing was scanned or nothing survived pruning; the empty group
                // and the re-search button are shown.
                changeBackGroundAndTitle(STATE_NOT_FOUND);
                mGroupList.setVisibility(View.GONE);
                mGroupEmpty.setVisibility(View.VISIBLE);
                mGroupSearch.setVisibility(View.GONE);
                mBtnResearch.setVisibility(View.VISIBLE);
            }
        }
    };

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BleSearchNearbyDeviceActivity.class));
    }

    /**
     * Launches the given intent as it is, so the caller decides the target class and extras.
     */
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both values are read once here and later copied into the intent for the
        // AddWrkConnectActivity route; pairMode defaults to 1 when the extra is missing.
        supModel = getIntent().getStringExtra(Constant.SUPMODEL);
        pairMode = getIntent().getIntExtra(Constant.PAIRMODE, 1);
        mSupportDeviceListManager = SupportDeviceListManager.getInstance();
        // Loads the supported model list ahead of time, since the timeout handler needs it to
        // match ESN prefixes.
        getDeviceList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ble_search_nearby_device;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        useCommonTitleBar(getString(R.string.title_add_device));
        mClRoot = findViewById(R.id.cl_root);
        mIvAnimOne = findViewById(R.id.image_anim_one);
        mIvAngle = findViewById(R.id.iv_ble_search_angle);
        mIvAnimTwo = findViewById(R.id.image_anim_two);
        mIvAnimThree = findViewById(R.id.image_anim_three);

        mGroupSearch = findViewById(R.id.group_search_nearby_device);
        mGroupEmpty = findViewById(R.id.group_search_empty);
        mGroupList = findViewById(R.id.group_search_list);

        mRvList = findViewById(R.id.rv_device_list);

        mTvFindDevice = findViewById(R.id.tv_not_find_device);
        mTvFindDeviceTwo = findViewById(R.id.tv_not_find_device_two);

        mBtnResearch = this.<Button>findViewById(R.id.btn_research);
        mBtnNearbyDevice = this.<Button>findViewById(R.id.btn_search_nearby_device);
        mBtnScanCode = this.<Button>findViewById(R.id.btn_scan_code);

        // The adapter must exist before initScanManager starts scanning, because the timeout path
        // calls notifyDataSetChanged on it.
        initAdapter();
        initScanManager();
        applyDebouncingClickListener(mTvFindDevice, mTvFindDeviceTwo, mBtnResearch, mBtnScanCode);

        // Read after the scan has already started; getDeviceList only reads this flag inside its
        // asynchronous success callback.
        isFromHubDetail = getIntent().getBooleanExtra("hubAddBleLockFromDetail", false);
    }

    private void initScanManager() {
        // getScanManager creates the manager first, because setScanCallBack dereferences
        // mScanManager directly.
        mScanManager = getScanManager();
        setScanCallBack(new DeviceScanCallBack() {
            @Override
            public void onBLEDeviceScan(BLEScanResult bleScanResult, int nRSSI) {
                filterAndConnectBle(bleScanResult);
            }

            @Override
            public void onFailed(int nErrorCode) {
                // On error code 1 a single reused dialog is shown, and its button opens the system
                // Settings screen.
                if (nErrorCode == 1) {
                    if (mOpenMobileBleDialog == null) {
                        mOpenMobileBleDialog = new OpenMobileBleDialog(BleSearchNearbyDeviceActivity.this);
                        mOpenMobileBleDialog.setOnGotItClickListener(view -> {
                            mOpenMobileBleDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        });
                    }
                    mOpenMobileBleDialog.show();
                }
                // Every failure, whatever its code, ends the search at once through the same path
                // as the timeout.
                mHandler.sendEmptyMessage(MSG_BLE_SCAN_OUT_TIME);
            }

            @Override
            public void onStartSuccess() {

            }
        });
        // The scan starts as soon as the callback is in place, so the search begins while the view
        // is still being set up.
        startScan();
    }

    private void filterAndConnectBle(BLEScanResult bleScanResult) {
        if (bleScanResult != null) {
            // The model type, reset flag and ESN are all decoded from the first
            // manufacturer-specific data entry of the advert.
            String modeTypeFromBleManufacturerSpecificData = getModeTypeFromBleManufacturerSpecificData(bleScanResult);
            boolean deviceResetIndex = getDeviceResetIndex(bleScanResult);
            Timber.e("mac: mac:%1s", bleScanResult.getMacAddress());
            String deviceEsn = getDeviceEsn(bleScanResult);
            // Adverts without a decodable ESN are ignored, and checkDeviceList drops repeats,
            // since the same device is reported many times during one scan.
            if (!TextUtils.isEmpty(deviceEsn) && checkDeviceList(deviceEsn)) {
                Timber.e("scan: esn:%1s", deviceEsn);
                Timber.e("scan: reset:%s", deviceResetIndex);
                BleSearchNearbyDeviceEntity entity = new BleSearchNearbyDeviceEntity();
                entity.setDeviceEsn(deviceEsn);
                entity.setDeviceReset(deviceResetIndex);
                entity.setDeviceName(bleScanResult.getCompleteLocalName());
                entity.setDeviceType(modeTypeFromBleManufacturerSpecificData);
                entity.setMac(bleScanResult.getMacAddress());
                // The name here is the advertised local name, which the timeout handler replaces
                // with the product model when a match is found.
                mNearbyDeviceEntityList.add(entity);
            }
        }
    }

    private boolean getDeviceResetIndex(BLEScanResult bleScanResult) {
        if (bleScanResult == null) return false;
        boolean isReset = false;
        SparseArray<byte[]> manufacturerSpecificData = bleScanResult.getManufacturerSpecificData();
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            // At least 4 bytes are required; the device counts as reset when getBit returns 0 for
            // bit 3 of byte 2, and it counts as not reset when the data is missing or too short.
            byte[] bytes = manufacturerSpecificData.valueAt(0);
            if (bytes.length > 3) {
                byte flag = bytes[2];
                isReset = BleByteUtil.getBit(flag, 3) == 0;
            }
        }
        return isReset;
    }

    /**
     * Returns true only when no stored entity already has this ESN, which means a comparison on an
     * empty list returns true.
     */
    private boolean checkDeviceList(String esn) {
        if (mNearbyDeviceEntityList != null) {
            for (int i = 0; i < mNearbyDeviceEntityList.size(); i++) {
                if (mNearbyDeviceEntityList.get(i).getDeviceEsn().equals(esn)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void startScan() {
        // The state and background are set even when a scan is already running, but the views,
        // animation, timeout and list are touched only when the manager is idle.
        changeBackGroundAndTitle(STATE_SEARCH);
        if (mScanManager != null && !mScanManager.isScanning()) {

            mGroupEmpty.setVisibility(View.GONE);
            mGroupList.setVisibility(View.GONE);
            mGroupSearch.setVisibility(View.VISIBLE);
            mBtnResearch.setVisibility(View.GONE);

            // Starts the looping fade between the two ripple images, each step lasting one second.
            crossAlphaAnimate(mIvAnimTwo, mIvAnimThree, 0f, 1f, 1000);

            animIsStop = false;
            AnimateUtil.infiniteRotateCenterAnimate(mIvAngle, 2000);

            // The timeout is posted before the scan starts; stopScan removes it, so a stop
            // followed by a new search never leaves two timeouts pending.
            mHandler.sendEmptyMessageDelayed(MSG_BLE_SCAN_OUT_TIME, MSG_BLE_SCAN_TIME);
            mScanManager.startScan();

            // Results from the previous search are discarded so the new search starts from an
            // empty list.
            mNearbyDeviceEntityList.clear();
        }
    }

    /**
     * Only the root background and status bar colour change: the grey resource is used for
     * STATE_FOUND and white for every other state.
     */
    private void changeBackGroundAndTitle(int state) {
        this.mCurrentState = state;
        if (mCurrentState == STATE_FOUND) {
            mClRoot.setBackgroundResource(R.color.cf7f7f7);
            setStatusBarColor(R.color.cf7f7f7);
        } else {
            mClRoot.setBackgroundResource(R.color.white);
            setStatusBarColor(R.color.white);
        }
    }

    private void stopScan() {
        // The pending timeout is removed first, so a stop from onStop or onDestroy does not later
        // trigger the result handling.
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
        if (mScanManager != null) {
            mScanManager.stopScan();
        }
    }

    private void releaseAnim() {
        // The flag is set before the animations are cleared, so the end callbacks that clearing
        // may fire do not start the next fade step.
        animIsStop = true;
        mIvAnimTwo.clearAnimation();
        mIvAnimThree.clearAnimation();
        mIvAngle.clearAnimation();
    }

    private void initAdapter() {
        mNearbyDeviceAdapter = new SearchNearbyDeviceAdapter();
        mRvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mRvList.setAdapter(mNearbyDeviceAdapter);
        // The adapter is given the same list that the handler prunes, and it is redrawn by
        // notifyDataSetChanged once the timeout work finishes.
        mNearbyDeviceAdapter.setNewInstance(mNearbyDeviceEntityList);
        mNearbyDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped entity is stored because jumpPage and resetInto read its ESN, type
                // and reset flag after the network reply arrives.
                mCurrentDeviceEntity = mNearbyDeviceEntityList.get(position);
                checkBindDevice(mNearbyDeviceEntityList.get(position));
            }
        });
    }

    private void checkBindDevice(BleSearchNearbyDeviceEntity entity) {

        // Without a network connection nothing is requested and the tap has no further effect.
        if (!checkNetConnectFail()) return;

        GetCheckPwd1BeanReq getCheckPwd1BeanReq = new GetCheckPwd1BeanReq();
        getCheckPwd1BeanReq.setEsn(entity.getDeviceEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().getCheckPwd1(getToken(), getCheckPwd1BeanReq)).safeSubscribe(new BaseRspObserver<GetCheckPwd1BeanRsp>() {
            @Override
            public void onSuccess(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp) {
                toConnectActivity(getCheckPwd1BeanRsp, entity);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Server code 202 is reported as an already bound device by a toast; other
                // failures show their message in a dialog, and a failure without a message shows
                // nothing.
                if (code == 202) {
                    showToast(R.string.dialog_device_already_bound);
                } else if (!TextUtils.isEmpty(msg)) {
                    showMessageDialog(msg);
                }
            }
        });
    }

    private MessageDialog messageDialog;

    private void showMessageDialog(String msg) {
        // One dialog is created lazily and reused, and its text is replaced on every call; it is
        // shown only when not already visible, so a second error updates the open dialog.
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this);
        }
        messageDialog.setMessage(msg);
        messageDialog.setOnListener(v -> messageDialog.dismiss());
        messageDialog.setConfirmText(getString(R.string.btn_confirm));
        if (messageDialog != null && !messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private boolean toConnectActivity(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp, BleSearchNearbyDeviceEntity entity) {
        // Routing happens only when both the server reply and the scanned entity carry a MAC; a
        // mismatch or a missing value returns false and leaves the user on this screen.
        if (getCheckPwd1BeanRsp != null && !TextUtils.isEmpty(getCheckPwd1BeanRsp.getMac()) && !TextUtils.isEmpty(entity.getMac())) {
            String mac = getCheckPwd1BeanRsp.getMac();
            // A 12 character MAC without separators is rewritten in colon form, for example
            // "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6", so it can be compared with the scanner's
            // address; other lengths are compared unchanged.
            if (mac.length() != 17 && mac.length() == 12) {
                mac = mac.substring(0, 2) + ":" + mac.substring(2, 4) + ":" + mac.substring(4, 6) + ":" + mac.substring(6, 8) + ":" + mac.substring(8, 10) + ":" + mac.substring(10, 12);
            }
            // The comparison ignores case.
            if (mac.toUpperCase().equals(entity.getMac().toUpperCase())) {//判断 扫描到的蓝牙地址与 接口返回的地址是否一致
                this.currPwd1BeanRsp = getCheckPwd1BeanRsp;
                jumpPage();
                return true;
            }
        }
        return false;
    }

    private void jumpPage() {
        // The activity's own launch intent is reused, so its original extras travel on, and the
        // ESN set here is what resetInto later reads back for its tracking event.
        Intent intent = getIntent();
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        intent.putExtra("searchDeviceContent", currPwd1BeanRsp);
        intent.putExtra("ESN", mCurrentDeviceEntity.getDeviceEsn());
        // With no stored lock, the next screen depends on function codes checked against the
        // scanned device type and the server model under the admin role.
        if (bleDeviceLocal == null) {//没有主锁
            // Devices supporting A001A004 always go to the reset check screen first, whatever
            // their advertised reset flag says.
            if (FunctionSetManager.getInstance().isSupportFunction(mCurrentDeviceEntity.getDeviceType(), "admin", "A001A004")) {
                //需要重置
                intent.setClass(this, AddDeviceCheckResetActivity.class);
                intent.putExtra("QRResult", 0);
                startActivity(intent);
                finish();
            } else {
                // A device that reports itself as reset skips the reset check and goes through
                // resetInto.
                if (mCurrentDeviceEntity.isDeviceReset()) {//判断是否已经重置
                    resetInto(currPwd1BeanRsp, mCurrentDeviceEntity);
                } else {
                    // The AdminPwd extra is added only for models supporting A102A200, and
                    // A102AA00 on the scanned type decides between the reset check and the
                    // password step.
                    if (FunctionSetManager.getInstance().isSupportFunction(currPwd1BeanRsp.getModel(), "admin", "A102A200")) {
                        intent.putExtra("AdminPwd", "12345678");
                    }
                    if (FunctionSetManager.getInstance().isSupportFunction(mCurrentDeviceEntity.getDeviceType(), "admin", "A102AA00")) {
                        intent.setClass(this, AddDeviceCheckResetActivity.class);
                    } else {
                        //手动添加蓝牙锁，跳转到手动添加蓝牙锁步骤二 输入密码页面
                        intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                    }
                    intent.putExtra("QRResult", 0);
                    startActivity(intent);
                    finish();
                }
            }
        } else {//有主锁的情况
            // With a stored lock, the user type derived from its admin and share fields is used to
            // check the stored lock's own device type, not the scanned one.
            String userShareType = FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());
            // This branch needs the stored lock to support A001A004 and the server to report
            // hubFlag 1; otherwise the flow goes to AddWrkConnectActivity, or shows a toast when
            // started from hub detail.
            if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), userShareType, "A001A004") && currPwd1BeanRsp.getHubFlag() == 1) {
                //需要重置
                if (mCurrentDeviceEntity.isDeviceReset()) {//判断是否已经重置
                    resetInto(currPwd1BeanRsp, mCurrentDeviceEntity);
                } else {
                    intent.setClass(this, AddDeviceCheckResetActivity.class);
                    intent.putExtra("masterESN", bleDeviceLocal.getEsn());
                    startActivity(intent);
                    finish();
                }
            } else {
                if (isFromHubDetail) {
                    showToast(R.string.dialog_wifi_lock_not_supported);
                } else {
                    intent.putExtra(Constant.SUPMODEL, supModel);
                    intent.putExtra(Constant.PAIRMODE, pairMode);
                    ActivityManagerJUmpImp.getInstance().startActivity(this, "AddWrkConnectActivity", intent);
                }
            }
        }
    }

    private void resetInto(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp, BleSearchNearbyDeviceEntity entity) {
        //跳转到手动添加hub配网页面
        if (getCheckPwd1BeanRsp != null) {
            // The tracking event uses the ESN that jumpPage put on this same intent just before
            // calling here.
            hitPointEnterBleConnection(getIntent().getStringExtra("ESN"));
            Intent intent = getIntent();
            intent.putExtra("searchDeviceContent", getCheckPwd1BeanRsp);
            intent.putExtra("ESN", entity.getDeviceEsn());
            // Models supporting A001A004 go straight to AddHubBleConnectActivity, and the lock
            // checks below are skipped.
            if (FunctionSetManager.getInstance().isSupportFunction(getCheckPwd1BeanRsp.getModel(), "admin", "A001A004")) {
                intent.setClass(this, AddHubBleConnectActivity.class);
            } else {
                // The stored lock is read again here, because jumpPage's no-lock branch can also
                // reach this method.
                BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
                if (bleDeviceLocal == null) {//没有主APP
                    if (FunctionSetManager.getInstance().isSupportFunction(getCheckPwd1BeanRsp.getModel(), "admin", "A102A200")) {
                        intent.putExtra("AdminPwd", "12345678");
                        if (getCheckPwd1BeanRsp != null && getCheckPwd1BeanRsp.getHubFlag() == 1) {
                            // Candidate hubs are the user's devices that support A001A004, are
                            // owned as admin and hold fewer than 3 devices, so a hub holding 2
                            // qualifies and one holding 3 does not; with no candidate the flow
                            // falls back to the password step.
                            List<BleDeviceLocal> hubList = DeviceStateManage.getInstance().getUserDeviceList()
                                    .stream()
                                    .filter(bleDevice -> FunctionSetManager.getInstance()
                                            .isSupportFunction(bleDevice.getDeviceType(),
                                                    "admin",
                                                    "A001A004")
                                            && bleDevice.getIsAdmin() == 1
                                            && bleDevice.getDeviceCount() < 3)
                                    .collect(Collectors.toList());
                            if (hubList.isEmpty()) {
                                intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                            } else {
                                intent.setClass(this, DeviceDiscoveryActivity.class);
                            }
                        } else {
                            intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                        }
                    } else {
                        intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                    }
                } else {//已经有主锁
                    // With a stored lock and hubFlag 1, an available hub leads to
                    // AddLockToHubConnectActivity with the stored lock's ESN as masterESN.
                    if (getCheckPwd1BeanRsp != null && getCheckPwd1BeanRsp.getHubFlag() == 1) {
                        intent.putExtra("AdminPwd", "12345678");
                        List<BleDeviceLocal> hubList = DeviceStateManage.getInstance().getUserDeviceList()
                                .stream()
                                .filter(bleDevice -> FunctionSetManager.getInstance().isSupportFunction(bleDevice.getDeviceType(), "admin", "A001A004") && bleDevice.getIsAdmin() == 1 && bleDevice.getDeviceCount() < 3)
                                .collect(Collectors.toList());

                        if (hubList.isEmpty()) {
                            intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                        } else {
                            intent.putExtra("masterESN", bleDeviceLocal.getEsn());
                            intent.setClass(this, AddLockToHubConnectActivity.class);
                        }
                    } else if (isFromHubDetail) {
                        // This branch and the next one return early, so neither reaches the shared
                        // start and finish below.
                        showToast(R.string.dialog_wifi_lock_not_supported);
                        return;
                    } else {
                        intent.putExtra(Constant.SUPMODEL, supModel);
                        intent.putExtra(Constant.PAIRMODE, pairMode);
                        ActivityManagerJUmpImp.getInstance().startActivity(this, "AddWrkConnectActivity", intent);
                        return;
                    }
                }
            }
            // finishActivity closes every open instance of this class, so a search screen stacked
            // below this one is closed along with it.
            startActivity(intent);
            ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
            finish();
        }
    }

    @Override
    public void doBusiness() {
        // Scanning restarts only if the screen was still searching and the manager is idle, for
        // example after onStop stopped a scan that had not yet timed out.
        if (mCurrentState == STATE_SEARCH) {
            if (mScanManager != null && !mScanManager.isScanning()) {
                startScan();
            }
        }
    }

    @Override
    public void onDeBouncingClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_scan_code) {//扫一扫
            startActivity(getIntent().setClass(this, AddDeviceQRCodeStep2Activity.class));
            // The transition animation is disabled so the switch to the QR code screen shows no
            // animation; the launch intent is reused with only its target class changed.
            overridePendingTransition(0, 0);
            finish();
        } else if (id == R.id.tv_not_find_device || id == R.id.tv_not_find_device_two) {
            //无法找到设备点击提示
            BleSearchNearbyDeviceHelpActivity.startActivity(this);
        } else if (id == R.id.btn_research) {
            startScan();
        }
    }

    @Override
    protected void onStop() {
        // Scanning stops whenever the screen is no longer visible; doBusiness may restart it
        // later.
        stopScan();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        stopScan();
        // The manager is dropped after stopping, and releaseAnim stops any animation chain that is
        // still running.
        mScanManager = null;
        releaseAnim();
        super.onDestroy();
    }

    public OKBLEScanManager getScanManager() {
        // Lazily creates one manager bound to this activity and returns the same instance on later
        // calls.
        if (mScanManager == null) {
            mScanManager = new OKBLEScanManager(this);
        }
        return mScanManager;
    }

    /**
     * 设置扫描回调
     */
    public void setScanCallBack(DeviceScanCallBack deviceScanCallBack) {
        mScanManager.setScanCallBack(deviceScanCallBack);
        // Scan duration in milliseconds (20 000), longer than the handler timeout, which normally
        // stops the scan first.
        mScanManager.setScanDuration(1000 * 20);
    }

    private void getDeviceList() {
        // Skipped without a network connection or a token; in that case the support list keeps
        // whatever it held before.
        if (!checkNetConnectFail()) return;
        String token = getToken();
        if (TextUtils.isEmpty(token)) return;
        GetDeviceModelListBeanReq getDeviceModelListBeanReq = new GetDeviceModelListBeanReq();
        // Only the first page of at most 100 models is requested.
        getDeviceModelListBeanReq.setPageIndex(1);
        getDeviceModelListBeanReq.setPageSize(100);
        ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceModelList(token, getDeviceModelListBeanReq)).safeSubscribe(new BaseRspObserver<List<GetDeviceModelListBeanRsp>>() {
            @Override
            public void onSuccess(List<GetDeviceModelListBeanRsp> list) {
                List<GetDeviceModelListBeanRsp> supModels = new ArrayList<>();
                // When started from hub detail only models with masterSlaveTick 3 are kept;
                // otherwise every model except masterSlaveTick 2 is kept.
                if (isFromHubDetail) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getMasterSlaveTick() == 3) {//hub 从锁
                            supModels.add(list.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getMasterSlaveTick() != 2) {
                            supModels.add(list.get(i));
                        }
                    }
                }
                mSupportDeviceListManager.setSupportDeviceList(supModels);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure only the loading indicator is dismissed, and the support list is left
                // as it was.
                dismissLoading();
            }
        });

    }

    private String getModeTypeFromBleManufacturerSpecificData(BLEScanResult bleScanResult) {
        SparseArray<byte[]> manufacturerSpecificData = bleScanResult.getManufacturerSpecificData();
        String modelType = "";
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            byte[] bytes = manufacturerSpecificData.valueAt(0);
            // Adverts shorter than 16 bytes give an empty type, and only data of exactly 21 bytes
            // yields one: bytes 16 to 20 are read as five characters and trimmed.
            if (bytes.length < 16) return "";
            StringBuilder stringBuilder = new StringBuilder();
            if (bytes.length == 21) {
                for (int i = 16; i < 21; i++) {
                    stringBuilder.append((char) bytes[i]);
                }
                modelType = stringBuilder.toString().trim();
            }
        }
        return modelType;
    }

    private String getDeviceEsn(BLEScanResult bleScanResult) {
        SparseArray<byte[]> manufacturerSpecificData = bleScanResult.getManufacturerSpecificData();
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            byte[] bytes = manufacturerSpecificData.valueAt(0);
            // Requires at least 16 bytes; bytes 3 to 15 are each cast to a char, giving 13
            // characters, and surrounding whitespace is trimmed.
            if (bytes.length < 16) return "";
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 3; i < 16; i++) {
                stringBuilder.append((char) bytes[i]);
            }
            return stringBuilder.toString().trim();
        }
        return "";
    }

    private void crossAlphaAnimate(final View mTofformView, final View mToonView, final float fromAlpha, final float toAlpha, final long duration) {
        // Each step starts from the end callback of the one before: the first view fades in, then
        // the second fades in, then the second and the first fade out, and the cycle repeats until
        // animIsStop is set.
        alphaAnimate(mTofformView, fromAlpha, toAlpha, duration, () -> {
            alphaAnimate(mToonView, fromAlpha, toAlpha, duration, () -> {
                alphaAnimate(mToonView, toAlpha, fromAlpha, duration, () -> {
                    alphaAnimate(mTofformView, toAlpha, fromAlpha, duration, () -> {
                        crossAlphaAnimate(mTofformView, mToonView, fromAlpha, toAlpha, duration);
                    });
                });
            });
        });
    }


    private void alphaAnimate(final View view, float fromAlpha, float toAlpha, long duration, final AnimateUtil.AnimationListener animationListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        // fillAfter keeps the final alpha between steps, so a faded-in view stays visible while
        // the other one animates.
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The next step runs only while animIsStop is false; this is how releaseAnim
                // breaks the recursive chain.
                if (animationListener != null && !animIsStop) {
                    animationListener.animateEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void hitPointEnterBleConnection(String esn) {
        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        // Sends a tracking event marking entry into the BLE connection flow for this ESN, together
        // with the current time zone.
        paramsBean.setModeCode("DEVICE-BIND");
        paramsBean.setAction("EnteredBleConnectingPage");
        HttpReqManagement.getInstance().hitPoint(esn, "2.1", "ADD-DEVICE-OPER", paramsBean, ZoneUtil.getTimeZone(), false);
    }
}
