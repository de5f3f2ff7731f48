/*
 * Shows the fingerprint slots stored on a lock or its wireless keypad, and lets the user refresh,
 * rename, add and delete them. initData takes the device from DeviceStateManage and derives
 * userType; initView reads the keypad ESN, MAC, pwd1 and link state from the launching intent.
 * Feature codes checked through FunctionSetManager, together with the device's connection type,
 * choose the path in each listener. With connection type 2 the list is read and deleted over
 * Bluetooth: LockMessage commands go out on EventBus and replies come back through onReadMessage
 * into getPwdListFormBle. On the other paths the view model does the work, and its updateListState
 * LiveData drives the adapter in doBusiness.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.DeviceSpecialHelper;
import com.example.revbaseview.view.SmartClassicsHeaderView;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.adapter.FingerListAdapter;
import com.example.revfitting.activity.wrk.blelock.AddFingerBleLockActivity;
import com.example.revfitting.activity.wrk.fingerprint.wfv_f.AddFingerSetActivity;
import com.example.revfitting.databinding.AcitivtyWrkDeviceListViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.respone.LockKeyAddBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockRemovePasswordResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 无线键盘指纹页面
 */
public class WrkFingerListActivity extends BaseTwoActivity<AcitivtyWrkDeviceListViewBinding, WrkFingerListActivityModel> {
    /**
     * What-code of the delayed reload message. onReadMessage posts it 1200 ms after a
     * remove-password response, and onDestroy clears it.
     */
    private static final int MSG_GET_WRKFINGER_LIST = 2360;
    //密码存满的提示
    private MessageDialog mPasswordFull;
    /**
     * Holds the rows on screen. Every listener reads it, so none of them can run before initView
     * has set it.
     */
    private FingerListAdapter listAdapter;
    //bleDeviceBean
    private BleDeviceLocal mBleDeviceLocal;

    //只有WRK有此键盘ESN
    private String wrkEsn = "";
    //只有WRK有此键盘pwd1
    private String wrkPwd1 = "";
    //只有WRK有此键盘mac
    private String wrkMac = "";
    //只有WRK有此键盘连接状态
    private String wrkConnectState = "0"; //"0":未连接，"1":已连接
    /**
     * Set in initData from the admin flag and the share type. Every FunctionSetManager call passes
     * it together with the device type, so it must be set before initView calls isCanAddFinger.
     */
    private String userType;
    /**
     * A value of -1 means no Bluetooth delete is pending. deletePassword sets it, and the matching
     * acknowledgement reads it and resets it to -1, so delBlePwd runs once for each acknowledged
     * delete.
     */
    private int mCurrentBleDeleteNum = -1; //要删除的指纹序号
    /**
     * Transaction number of the last delete command sent over Bluetooth. An acknowledgement counts
     * as that delete's result only when its TSN matches this value.
     */
    private int mTsn;

    /**
     * Bound to the main looper, so the delayed reload calls the view model on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_GET_WRKFINGER_LIST) {
                // Searches by the lock's own ESN, not by the keypad ESN read from the intent.
                viewModel.searchPwdList(mBleDeviceLocal.getEsn());
            }
        }
    };

    /**
     * Slot numbers decoded from the last bitmap reply, in the range 0 to 49. The list is cleared
     * before each request and again before each decode.
     */
    private  final ArrayList<Byte> mWillSearchList = new ArrayList<>();
    /**
     * Beans built from the bitmap and shown in Bluetooth mode. The updateListState observer later
     * fills in their names, and this same list object is what gets passed to setList.
     */
    private final ArrayList<DevicePwdBean> mDevicePwdBeanFormBle = new ArrayList<>();
    @Override
    public void initData(Bundle bundle) {
        // The page works on the globally selected device. If there is none, it closes itself
        // before userType is computed.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if(null == mBleDeviceLocal){
            finish();
            return;
        }
        userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.acitivty_wrk_device_list_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // getStringExtra returns null for a missing extra. wrkConnectState is only ever checked
        // with "1".equals, so a missing value counts as not connected.
        wrkEsn = getIntent().getStringExtra(Constant.WRK_FINGER_ESN);
        wrkMac = getIntent().getStringExtra(Constant.WRK_FINGER_MAC);
        wrkPwd1 = getIntent().getStringExtra(Constant.WRK_FINGER_PWD1);
        wrkConnectState = getIntent().getStringExtra(Constant.WRK_CONNECT_STATE);

        listAdapter = new FingerListAdapter(R.layout.acitivty_wrk_device_list_item_view);
        ImageView mImgAdd = useCommonTitleBar(getString(R.string.menu_fingerprint)).getIvRight();
        setStatusBarColor(R.color.cf7f7f7);
        mImgAdd.setImageResource(R.drawable.ic_home_icon_add);
        // Visibility is decided once here from isCanAddFinger, which uses the feature codes and
        // the connection type.
        mImgAdd.setVisibility(isCanAddFinger() ? View.VISIBLE : View.GONE);
        mImgAdd.setOnClickListener(v -> goAddFingerActivity());

        binding.addWrkFingerRvPwdList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new FingerListAdapter(R.layout.acitivty_wrk_device_list_item_view);
        // Read again so the adapter formats times in the current device's time zone.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        listAdapter.setTimeZone(mBleDeviceLocal.getTimeZone());
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Renaming is refused with the Wi-Fi toast when the device is missing or its
            // connection type is 4.
            if(mBleDeviceLocal == null || mBleDeviceLocal.getConnectedType() == 4){
                showToast(R.string.tip_check_wifi_connect);
                return;
            }
            FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
            String deviceType = mBleDeviceLocal.getDeviceType();
            // The rename screen opens only for devices with A118A805; without it a tap does
            // nothing.
            if (functionSetManager.isSupportFunction(deviceType, userType, "A118A805")) {
                // The instanceof check also rejects a null item, so the cast below cannot fail.
                if (position >= 0 && adapter.getItem(position) instanceof DevicePwdBean ) {
                    Intent intent = new Intent(this, UpdateWrkFingerPrintNameActivity.class);
                    DevicePwdBean devicePwdSingleBean = (DevicePwdBean) adapter.getItem(position);
                    intent.putExtra("PwdDetail", devicePwdSingleBean);
                    // The keypad ESN travels under the PARTSESN key, next to the tapped bean.
                    intent.putExtra(Constant.PARTSESN, wrkEsn);
                    startActivity(intent);
                }
            }
        });
        binding.addWrkFingerRvPwdList.setAdapter(listAdapter);
        // The empty layout has its own add button, wired to the same goAddFingerActivity call as
        // the title-bar icon.
        listAdapter.setEmptyView(R.layout.acitivty_wrk_device_list_no_pwd_view);
        if (listAdapter.getEmptyLayout() != null) {
            TextView mTvNext = listAdapter.getEmptyLayout().findViewById(R.id.text_next);
            TextView mTvNoData = listAdapter.getEmptyLayout().findViewById(R.id.text_no_data);
            // With A001A001 the empty text switches to the fingerprint-specific message; otherwise
            // the layout keeps its default text.
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A001A001")) {
                mTvNoData.setText(R.string.tip_no_fingerprint);
            }
            mTvNext.setVisibility(isCanAddFinger() ? View.VISIBLE : View.GONE);
            mTvNext.setOnClickListener(v -> goAddFingerActivity());
        }

        // Closes the swiped row first, then picks one of three delete routes: direct Bluetooth,
        // through a master device, or through the view model.
        listAdapter.setOnDeletePassWordListener((view, position) -> {
            binding.addWrkFingerRvPwdList.closeMenu();
            FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
            String deviceType = mBleDeviceLocal.getDeviceType();
            // A102A104 route: a lock with no master ESN deletes over Bluetooth only when its
            // connection type is 2. Any other type just hides the spinner.
            if (functionSetManager.isSupportFunction(deviceType, userType, "A102A104")) {
                showLoading();
                if(TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
                    if(mBleDeviceLocal.getConnectedType() == 2){
                        deletePassword(listAdapter.getItem(position).getPwdNum());
                    } else {
                        dismissLoading();
                    }
                } else {
                    //通过主设备删除密钥
                    BleDeviceLocal deviceToEsn = DeviceStateManage.getInstance().getDeviceToEsn((mBleDeviceLocal.getMasterEsn()));
                    if(deviceToEsn == null){
                        dismissLoading();
                        return;
                    }
                    if(deviceToEsn.getConnectedType() == 1 || deviceToEsn.getConnectedType() == 3){
                        if (listAdapter != null) {
                            DevicePwdBean item = listAdapter.getItem(position);
                            viewModel.delPwd(deviceToEsn, mBleDeviceLocal.getEsn(), mBleDeviceLocal.getMac(), item.getPwdNum());
                        }
                    } else {
                        dismissLoading();
                        showToast(R.string.dialog_device_offline);
                    }
                }
            } else {
                // Without A102A104, connection types 1 and 3 delete through the view model. When
                // A107A000 is also supported, the request carries the keypad's ESN and MAC;
                // otherwise only the slot number is sent.
                if(mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3){
                    if (listAdapter != null) {
                        if (functionSetManager.isSupportFunction(deviceType, userType, "A118A802")) {
                            DevicePwdBean item = listAdapter.getItem(position);
                            // A null item skips both the spinner and the delete, but the row menu
                            // is still closed below.
                            if (item != null) {
                                showLoading();
                                if(functionSetManager.isSupportFunction(deviceType, userType, "A107A000")){
                                    viewModel.delPwd(mBleDeviceLocal, wrkEsn, wrkMac, item.getPwdNum());
                                } else {
                                    viewModel.delPwd(mBleDeviceLocal, item.getPwdNum());
                                }
                            }
                            binding.addWrkFingerRvPwdList.closeMenu();
                        } else {
                            showToast(R.string.dialog_device_offline);
                        }
                    }
                } else {
                    // Every other connection type can delete only over Bluetooth, which needs
                    // A118A803 and connection type 2.
                    if (functionSetManager.isSupportFunction(deviceType, userType, "A118A803")) {
                        if(mBleDeviceLocal.getConnectedType() == 2){
                            deletePassword(listAdapter.getItem(position).getPwdNum());
                        } else {
                            showToast(R.string.tip_check_wifi_connect);
                        }
                    } else {
                        showToast(R.string.tip_check_wifi_connect);
                    }
                }
            }
        });
        // Sets the dialog text used by the showLoading calls in the listeners above and in
        // doBusiness.
        initLoading(getString(R.string.dialog_loading));
        // Load-more is off because the whole list comes back in a single server response or a
        // single bitmap.
        binding.addWrkFingerRefreshLayout.setEnableLoadMore(false);
        binding.addWrkFingerRefreshLayout.setRefreshHeader(new SmartClassicsHeaderView(this));
        // Pull-to-refresh makes the same choice as the first load in doBusiness. In Bluetooth mode
        // finishRefresh is called from getPwdListFormBle once the bitmap arrives; otherwise it is
        // called from the updateListState observer.
        binding.addWrkFingerRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
            String deviceType = mBleDeviceLocal.getDeviceType();
            if (functionSetManager.isSupportFunction(deviceType, userType, "A118A801")) {
                if(mBleDeviceLocal.getConnectedType() == 2){
                    checkHadPwdFromBle();
                } else {
                    viewModel.searchPwdList(mBleDeviceLocal.getEsn());
                }
            } else {
                viewModel.searchPwdList(mBleDeviceLocal.getEsn());
            }
        });
    }

    /**
     * 跳入添加指纹页面
     */
    private void goAddFingerActivity() {
        // With no device the call does nothing.
        if (mBleDeviceLocal == null) {
            return;
        }
        Intent intent;
        // Connection types 1 and 3: A118A806 picks AddFingerSetActivity first, the hub-gateway
        // check picks AddFingerBleLockActivity next, and AddFingerprintActivity is the fallback.
        if(mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3){
            FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
            String deviceType = mBleDeviceLocal.getDeviceType();
            if (functionSetManager.isSupportFunction(deviceType, userType, "A118A806")) {
                intent = new Intent(this, AddFingerSetActivity.class);
            } else if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), userType, mBleDeviceLocal.getMasterEsn())) {
                intent = new Intent(this, AddFingerBleLockActivity.class);
                // Passes the next slot ordinal as a string; with 3 rows listed the extra is "4".
                intent.putExtra(Constant.WRK_FINGER_PWD_LIST, String.valueOf(listAdapter.getData().size() + 1));
            } else {
                intent = new Intent(this, AddFingerprintActivity.class);
            }
            // The current row count is stored globally before the checks below, so it is stored
            // even when one of them returns early.
            DeviceStateManage.getInstance().setAddFingerPwdSize(listAdapter.getData().size());
            // Keypad devices (A107A000) stop here unless the keypad state is "1". Otherwise the
            // keypad's ESN, MAC and pwd1 are added to whichever screen was picked.
            if (functionSetManager.isSupportFunction(deviceType, userType, "A107A000")) {
                if (!"1".equals(wrkConnectState)) {
                    showToast(R.string.dialog_fingerprint_input_accessory_offline);
                    return;
                }
                intent.putExtra(Constant.WRK_FINGER_ESN, wrkEsn);
                intent.putExtra(Constant.WRK_FINGER_MAC, wrkMac);
                intent.putExtra(Constant.WRK_FINGER_PWD1, wrkPwd1);
            }
            // The limit is judged from the local row count for this device type. Reaching it shows
            // the maximum toast instead of opening the add screen.
            if (DeviceSpecialHelper.isReachFingerMaxByLocal(mBleDeviceLocal.getDeviceType(), listAdapter.getData().size())) {
                showToast(R.string.dialog_fgp_maximum);
                return;
            }
            startActivity(intent);
        } else if(mBleDeviceLocal.getConnectedType() == 2){
            FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
            String deviceType = mBleDeviceLocal.getDeviceType();
            if (functionSetManager.isSupportFunction(deviceType, userType, "A118A801")) {
                if(listAdapter != null){
                    if (DeviceSpecialHelper.isReachFingerMaxByLocal(mBleDeviceLocal.getDeviceType(), listAdapter.getData().size())) {
                        showToast(R.string.dialog_fgp_maximum);
                        return;
                    }
                    DeviceStateManage.getInstance().setAddFingerPwdSize(listAdapter.getData().size());
                    intent = new Intent(this, AddFingerBleLockActivity.class);
                    intent.putExtra(Constant.WRK_FINGER_PWD_LIST, String.valueOf(listAdapter.getData().size() + 1));
                    startActivity(intent);
                }
            } else {
                showToast(R.string.tip_device_offline);
            }
        } else {
            // Other connection types only pick a toast. Keypad devices get a centred ToastUtils
            // message instead of showToast.
            FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
            String deviceType = mBleDeviceLocal.getDeviceType();
            if (functionSetManager.isSupportFunction(deviceType, userType, "A107A000")) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0,0).show(R.string.dialog_fingerprint_input_accessory_offline);
            }else if (functionSetManager.isSupportFunction(deviceType, userType, "A118A800")) {
                showToast(R.string.tip_check_wifi_connect);
            } else {
                showToast(R.string.tip_device_offline);
            }
        }
    }

    @Override
    public void doBusiness() {
        // The spinner goes up before the first load, and each branch of the observer below takes
        // it down.
        showLoading();
        // updateListState fires after each searchPwdList, and its handling depends on whether the
        // list came from Bluetooth.
        viewModel.updateListState.observe(this, state -> {
            FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
            String deviceType = mBleDeviceLocal.getDeviceType();
            // Bluetooth mode means A118A801, no master ESN and connection type 2. In this mode the
            // server list only supplies names for the slots the lock reported.
            if (functionSetManager.isSupportFunction(deviceType, userType, "A118A801") && TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())
                    && mBleDeviceLocal.getConnectedType() == 2) {
                //蓝牙连接更新密钥列表
                List<DevicePwdBean> devicePwdBeans = viewModel.pwdList;
                // Names are copied across by slot number. For example, a server entry for slot 5
                // named "Thumb" names the Bluetooth slot 5 bean. Bluetooth slots missing on the
                // server stay unnamed, and server-only slots are not shown.
                if(!mDevicePwdBeanFormBle.isEmpty() && devicePwdBeans != null && !devicePwdBeans.isEmpty()){
                    for (DevicePwdBean s1Bean : devicePwdBeans) {
                        for (DevicePwdBean bleBean : mDevicePwdBeanFormBle) {
                            if (s1Bean.getPwdNum() == bleBean.getPwdNum()) {
                                bleBean.setPwdName(s1Bean.getPwdName());
                            }
                        }
                    }
                }

                dismissLoading();
                listAdapter.setList(mDevicePwdBeanFormBle);
            } else {
                // A state of -1 ends the refresh as failed and leaves the list as it was.
                if(state != -1){
                    binding.addWrkFingerRefreshLayout.finishRefresh();
                        // The adapter update and the spinner dismissal run 200 ms after the
                        // refresh header finishes.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            listAdapter.setList(viewModel.pwdList);
                            dismissLoading();
                        }, 200);
                } else {
                    binding.addWrkFingerRefreshLayout.finishRefresh(false);
                    dismissLoading();
                }
            }

        });
        viewModel.isShowUpdate.observe(this, aBoolean -> {

        });
        // First load: A118A801 with connection type 2 asks the lock for its bitmap; every other
        // case searches the server by ESN.
        FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
        String deviceType = mBleDeviceLocal.getDeviceType();
        if (functionSetManager.isSupportFunction(deviceType, userType, "A118A801")) {
            if(mBleDeviceLocal.getConnectedType() == 2){
                checkHadPwdFromBle();
            } else {
                viewModel.searchPwdList(mBleDeviceLocal.getEsn());
            }
        } else {
            viewModel.searchPwdList(mBleDeviceLocal.getEsn());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending reload so the handler does not reach the view model after the page is
        // destroyed.
        mHandler.removeMessages(MSG_GET_WRKFINGER_LIST);
    }

    @Override
    protected void onReadMessage(LockMessageRes res) {
        super.onReadMessage(res);
        Timber.e("%s onReadMessage", this.getClass().getName());
        if (res == null) return;

        // Type 1 carries a Bluetooth reply and type 2 carries a command result; type 0 is ignored.
        if (res.getMessgaeType() == 0) {

        }else if (res.getMessgaeType() == 1) {
            if (res.getBleResultBea() != null) {
                getPwdListFormBle(res.getBleResultBea());
            }
        } else if (res.getMessgaeType() == 2) {
            if (res.getResultCode() == 200) {
                // Message code 129 is handled as a remove-password response. An inner code of 200
                // shows success and searches at once, and whatever the inner code, another search
                // is posted 1200 ms later. A success therefore triggers two searches.
                if(res.getMessageCode() == 129){
                    WifiLockRemovePasswordResponseBean wifiLockRemovePasswordResponseBean = (WifiLockRemovePasswordResponseBean) res.getWifiLockBaseResponseBean();
                    if (wifiLockRemovePasswordResponseBean != null) {
                        if (wifiLockRemovePasswordResponseBean.getCode() == 200) {
                            dismissLoading();
                            showToast(R.string.dialog_delete_success);
                            viewModel.searchPwdList(mBleDeviceLocal.getEsn());
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_GET_WRKFINGER_LIST, 1200);
                }
            } else {
                res.getResultCode();
            }
        }
    }
    /**
     * 与ViewModel绑定
     *
     * @return
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WrkFingerListActivityModel initViewModel() {
        return new WrkFingerListActivityModel(getApplication(), Injection.getFittingHttpRepository());
    }

    /**
     * 密码存储最大数量的提示
     */
    private void showPasswordFull() {
        // The dialog is built on first use and then reused, and the isShowing check keeps it from
        // being shown twice.
        if (mPasswordFull == null) {
            mPasswordFull = new MessageDialog(this);
            mPasswordFull.setMessage(getString(R.string.dialog_pwd_maximum));
            mPasswordFull.setOnListener(v -> {
                if (mPasswordFull != null) {
                    mPasswordFull.dismiss();
                }
            });
        }
        if (!mPasswordFull.isShowing()) {
            mPasswordFull.show();
        }
    }

    @Override
    public void onDeBouncingClick(View view) {
    }

    /**
     * 通过蓝牙请求锁的密钥列表
     */
    private void checkHadPwdFromBle() {
        // Cleared before the checks, so an early return leaves no stale slot numbers.
        mWillSearchList.clear();
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        // This check and the three after it each log and return without sending anything when a
        // piece of the Bluetooth session is missing.
        if(bleBean == null){
            Timber.e("checkHadPwdFromBle bleBean == null");
            return;
        }
        if(bleBean.getOKBLEDeviceImp() == null){
            Timber.e("checkHadPwdFromBle bleBean.getOKBLEDeviceImp() == null");
            return;
        }
        if(bleBean.getPwd1() == null){
            Timber.e("checkHadPwdFromBle bleBean.getPwd1() == null");
            return;
        }
        if(bleBean.getPwd3() == null){
            Timber.e("checkHadPwdFromBle bleBean.getPwd3() == null");
            return;
        }
        LockMessage message = new LockMessage();
        // The sync command is signed with the session's pwd1 and pwd3, and the (byte) 2 argument
        // is passed through unchanged.
        message.setBytes(BleCommandFactory.synchronizeLockKeyStatusCommand((byte) 2, bleBean.getPwd1(), bleBean.getPwd3()));
        message.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        // Message type 3 marks an outgoing Bluetooth command, the same as in deletePassword. The
        // MAC taken from the device object routes it.
        message.setMessageType(3);
        EventBus.getDefault().post(message);
        Timber.d("发送了请求密钥列表指令");
    }


    /**
     * 删除某一个指纹完整请求数据
     *
     * @param num 密钥序号
     */
    private void deletePassword(int num) {
        // Needs the same session pieces as checkHadPwdFromBle. If any is missing, the spinner is
        // hidden and a delete-failed toast is shown.
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if(bleBean == null || bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1() == null || bleBean.getPwd3() == null){
            Timber.e("delPwd bleBean == null");
            dismissLoading();
            showToast(R.string.dialog_delete_fail);
            return;
        }
        // Stored so the acknowledgement handler knows which slot to remove on the server.
        mCurrentBleDeleteNum = num;
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(3);
        // The (byte) cast keeps the low 8 bits of num, so slot numbers 0 to 49 pass through
        // unchanged.
        byte[] bytes = BleCommandFactory.keyManagementCommand((byte) 0x03, (byte) 0x02,
                (byte)num, (byte) 0x00, new byte[0], bleBean.getPwd1(), bleBean.getPwd3());
        // The second byte of the built command is its TSN. For example, bytes[1] = (byte) 0x90
        // gives mTsn = -112, and masking with 0xff turns it back into 144 when the reply is
        // compared.
        mTsn = bytes[1];
        lockMessage.setBytes(bytes);
        lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        EventBus.getDefault().post(lockMessage);
    }

    /**
     * 蓝牙设备获取密钥列表
     * @param mBleResultBean payload
     */
    private void getPwdListFormBle(BleResultBean mBleResultBean) {
        //蓝牙列表数据
        if(mBleResultBean.getCMD() == 17){
            // A reply with CMD 17 is handled as the slot bitmap; after decoding, the
            // pull-to-refresh header is finished.
            checkPwdIsExist(mBleResultBean);
            binding.addWrkFingerRefreshLayout.finishRefresh();
        } else if(mBleResultBean.getCMD() == 0 &&
                (mBleResultBean.getTSN() & 0xff) == (mTsn & 0xff)) {
            // A CMD 0 reply with a matching TSN is handled as the delete acknowledgement, and only
            // a first payload byte of zero is acted on.
            if(mBleResultBean.getPayload()[0] == 0x00){
                dismissLoading();
                if (mCurrentBleDeleteNum != -1) {
                    // Removes the slot on the server, then resets the marker so a repeated
                    // acknowledgement does not repeat the removal.
                    viewModel.delBlePwd(mBleDeviceLocal, mCurrentBleDeleteNum);
                    mCurrentBleDeleteNum = -1;
                }

                // Asks for the bitmap again after 20 ms so the list reflects the deletion.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    checkHadPwdFromBle(); }, 20);
            }
        }
    }

    /**
     * 解析蓝牙返回的密钥位图
     * @param mBleResultBean
     */
    private void checkPwdIsExist(BleResultBean mBleResultBean) {
        // Both lists are emptied so the result reflects only this bitmap.
        mWillSearchList.clear();
        mDevicePwdBeanFormBle.clear();
        // Bytes 0 through 9 are read, so a payload shorter than 10 bytes throws.
        byte[] tmp = mBleResultBean.getPayload();
        //得到有几帧
        int a0 = tmp[0] & 0xff;

        //密钥类型
        int a1 = tmp[1] & 0xff;
        //密钥总数
        int a2 = tmp[2] & 0xff;
        Timber.d("秘钥的帧数是  %1d, 秘钥类型是  %2d  秘钥总数是   %3d", a0, a1, a2);

        //每个字节按位展开
        byte[] b3 = BleByteUtil.byteToBit(tmp[3]);
        byte[] b4 = BleByteUtil.byteToBit(tmp[4]);
        byte[] b5 = BleByteUtil.byteToBit(tmp[5]);
        byte[] b6 = BleByteUtil.byteToBit(tmp[6]);
        byte[] b7 = BleByteUtil.byteToBit(tmp[7]);
        byte[] b8 = BleByteUtil.byteToBit(tmp[8]);
        byte[] b9 = BleByteUtil.byteToBit(tmp[9]);
        Timber.d("7-0: %1s, 15-8: %2s, 23-16: %3s, 31-24: %4s, 39-32: %5s, 47-40: %6s, 49-48: %7s",
                ConvertUtils.bytes2HexString(b3),
                ConvertUtils.bytes2HexString(b4),
                ConvertUtils.bytes2HexString(b5),
                ConvertUtils.bytes2HexString(b6),
                ConvertUtils.bytes2HexString(b7),
                ConvertUtils.bytes2HexString(b8),
                ConvertUtils.bytes2HexString(b9));
        // Element i of the k-th bitmap byte (k = 0 for tmp[3]) becomes slot 8k + 7 - i. For
        // example, b3[7] is slot 0 and b4[5] is slot 10. Counting i down from 7 keeps the slot
        // numbers in ascending order.
        for (int i = 7; i >= 0; i--) {
            if (b3[i] == 0x01) {
                mWillSearchList.add((byte) (7 - i));
            }

        }

        for (int i = 7; i >= 0; i--) {
            if (b4[i] == 0x01) {
                mWillSearchList.add((byte) (15 - i));
            }

        }
        for (int i = 7; i >= 0; i--) {
            if (b5[i] == 0x01) {
                mWillSearchList.add((byte) (23 - i));
            }
        }
        for (int i = 7; i >= 0; i--) {
            if (b6[i] == 0x01) {
                mWillSearchList.add((byte) (31 - i));
            }
        }
        for (int i = 7; i >= 0; i--) {
            if (b7[i] == 0x01) {
                mWillSearchList.add((byte) (39 - i));
            }
        }
        for (int i = 7; i >= 0; i--) {
            if (b8[i] == 0x01) {
                mWillSearchList.add((byte) (47 - i));
            }
        }
        // Only elements 7 and 6 of the last byte are read, giving slots 48 and 49, for 50 slots in
        // all.
        for (int i = 7; i >= 6; i--) {
            if (b9[i] == 0x01) {
                mWillSearchList.add((byte) (55 - i));
            }
        }
        if (!mWillSearchList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (byte b : mWillSearchList) {
                sb.append(", ").append(BleByteUtil.byteToInt(b));
            }
            Timber.d("存在的密钥编号：%1s", sb.toString());
            // One bean per set slot, carrying this device's id and the current time divided by
            // 1000 as its create time. Names stay empty until the merge in the updateListState
            // observer.
            for (int i = 0; i < mWillSearchList.size(); i++) {
                DevicePwdBean bean = new DevicePwdBean();
                bean.setPwdNum(BleByteUtil.byteToInt(mWillSearchList.get(i)));
                bean.setDeviceId(mBleDeviceLocal.getId());
                bean.setCreateTime(ZoneUtil.getTime() / 1000);
                mDevicePwdBeanFormBle.add(bean);
            }
        }

        // If checkNetConnectFailNoTips returns false, the Bluetooth list is shown at once without
        // uploading.
        if (!checkNetConnectFailNoTips()) {
            listAdapter.setList(mDevicePwdBeanFormBle);
            dismissLoading();
        } else {
            // Otherwise the slots are uploaded first. With A118A801 the server list is then
            // fetched, and the observer merges names and shows the rows; without it the Bluetooth
            // list is shown directly.
            savePwdToService(mDevicePwdBeanFormBle);
            boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType,
                    "A118A801");
            if(isSupport){
                viewModel.searchPwdList(mBleDeviceLocal.getEsn());
            } else {
                listAdapter.setList(mDevicePwdBeanFormBle);
                dismissLoading();
            }
        }

    }

    /**
     * Each slot becomes a PwdListBean with a fixed type of 4 and its own number and create time.
     * The whole list is sent in one request under the lock's ESN.
     */
    private void savePwdToService(List<DevicePwdBean> list) {
        List<LockKeyAddBeanReq.PwdListBean> alllist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DevicePwdBean devicePwdBean = list.get(i);
            LockKeyAddBeanReq.PwdListBean pwdListBean = new LockKeyAddBeanReq.PwdListBean();
            pwdListBean.setNum(devicePwdBean.getPwdNum());
            pwdListBean.setCreateTime(devicePwdBean.getCreateTime());
            pwdListBean.setPwdType(4);
            alllist.add(pwdListBean);

        }

        LockKeyAddBeanReq lockKeyAddBeanReq = new LockKeyAddBeanReq();
        lockKeyAddBeanReq.setPwdList(alllist);
        lockKeyAddBeanReq.setEsn(mBleDeviceLocal.getEsn());
        dataRequestService(lockKeyAddBeanReq, getToken());
    }

    private void dataRequestService(LockKeyAddBeanReq req, String token) {
        // addLockKey is wrapped by ObservableDecorator. Neither callback touches the page, which
        // is refreshed instead by the separate searchPwdList call.
        ObservableDecorator.decorate(HttpRequest.getInstance().addLockKey(token, req)).safeSubscribe(new BaseRspObserver<LockKeyAddBeanRsp>() {
            @Override
            public void onFailed(int code, String errorInfo) {


            }

            @Override
            public void onSuccess(LockKeyAddBeanRsp data) {


            }
        });
    }

    /**
     * 是否可以添加手指
     * @return true-可以 false-不可以
     */
    private boolean isCanAddFinger(){
        // Returns false unless A118A800 or A118A801 is supported. With A118A801 it is always true.
        // With only A118A800 it is false for connection types 4 and 2 and true otherwise; for
        // example, type 1 gives true and type 2 gives false.
        FunctionSetManager functionSetManager = FunctionSetManager.getInstance();
        String deviceType = mBleDeviceLocal.getDeviceType();
        if(functionSetManager.isSupportFunction(deviceType, userType,"A118A800")
                || functionSetManager.isSupportFunction(deviceType, userType,"A118A801")){

            if(functionSetManager.isSupportFunction(deviceType, userType,"A118A800")
                    && !functionSetManager.isSupportFunction(deviceType, userType,"A118A801")){
                if(mBleDeviceLocal.getConnectedType() == 4
                        || mBleDeviceLocal.getConnectedType() == 2){
                    return false;
                }else {
                    return true;
                }
            }else {
                return true;
            }

        } else {
            return false;
        }
    }
}
