/*
 * Runs a device settings screen: it shows a list of setting rows supplied by a view model, sends
 * row taps to other screens or to unbind and remove dialogs, and refreshes the list when Bluetooth
 * or MQTT messages report hub state. initData reads the current device from DeviceStateManage and
 * uses it to pick the view model, so it must run before initView, whose observers read mViewModel.
 * Unbind requests are guarded by a 5-second main-looper timeout that is cancelled by the view
 * model's loading result, by back, or by destruction.
 */
package com.example.revdeviceset.devicesetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.base.event.LoadingEvent;
import com.example.revbaseview.view.decoration.UniversalItemDecoration;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revbaseview.view.dialog.UnbindHubDialog;
import com.example.revbaseview.view.dialog.UnbindLockDialog;
import com.example.revbaseview.view.dialog.UpgradeDialog;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.adapter.SettingAdapter;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;
import com.example.revdeviceset.devicesetting.view.SettingLabelSwitchView;
import com.example.revdeviceset.devicesetting.viewmodel.DeviceSettingViewModel;
import com.example.revdeviceset.devicesetting.viewmodel.HubSettingViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.hub.WifiHubInfoRspBean;
import com.example.sql.entity.BleDeviceLocal;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import timber.log.Timber;

/**
 * Acts as the adapter's click listener. Each dialog field is created on first use and then reused,
 * and a call that finds its dialog already showing returns without doing anything.
 */
public class NewDeviceSettingActivity extends BaseActivity implements SettingAdapter.SettingItemClickListener {
    private UpgradeDialog mUpgradeDialog;
    private SelectDialog mRemoveUserDialog;
    private UnbindLockDialog mUnBindDialog;
    private UnbindHubDialog mUnBindHubDialog;
    private MessageDialog mUnbindSuccessDialog;
    /**
     * Comes from the "UnbindReq" intent extra and is null if the extra is absent; it is passed to
     * unbindDevice, to clearHubParts and to DoorLockInformationActivity.
     */
    private DeviceUnbindBeanReq mReq;

    /**
     * Read from DeviceStateManage in initData, replaced on message code 137, and changed in place
     * with LED and power status by mqttBackHubInfo.
     */
    private BleDeviceLocal mBleDeviceLocal;

    /**
     * Holds a HubSettingViewModel or a plain DeviceSettingViewModel, chosen once in
     * getPageViewModel.
     */
    private DeviceSettingViewModel mViewModel;
    private SettingAdapter mSettingAdapter;
    /**
     * Used only as the message "what" key, so removeMessages can cancel the pending timeout.
     */
    private final static int MSG_UNBIND_DEVICE_OUT_TIME = 3694;

    /**
     * Runs on the main looper so the timeout can touch dialogs and toasts. Its only message is the
     * unbind timeout. It is armed 5000 ms before each unbindDevice call and removed on unbind
     * success or failure, on back and in onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This only updates the UI; the request the view model sent is left as it is.
            switch (msg.what) {
                case MSG_UNBIND_DEVICE_OUT_TIME:
                    dismissLoading();
                    showToast(R.string.dialog_unbind_fail);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        Timber.e("%s onReadMessage", getClass().getName());
        if (lockMessageRes == null) {
            return;
        }
        if (lockMessageRes.getMessgaeType() == 0) {
            if (lockMessageRes.getResultCode() == 200) {
                if (lockMessageRes.getMessageCode() == 137) {
                    //重新读取当前设备信息
                    this.mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
                }
            }
        } else if (lockMessageRes.getMessgaeType() == 1) {
            if (lockMessageRes.getResultCode() == 200) {
                //蓝牙返回结果
                if (lockMessageRes.getBleResultBea() != null) {
                    processBleResult(lockMessageRes.getBleResultBea());
                }
            }
        } else if (lockMessageRes.getMessgaeType() == 2) {
            if (lockMessageRes.getMessageCode() == 168) {
                dismissLoading();
                if (lockMessageRes.getResultCode() == 200) {
                    // Assumes the payload for code 168 is a WifiHubInfoRspBean; any other payload
                    // type would throw ClassCastException here.
                    mqttBackHubInfo((WifiHubInfoRspBean) lockMessageRes.getWifiLockBaseResponseBean());
                } else {
                    showToast(R.string.dialog_operation_fail);
                }
            }
        }
    }

    /**
     * 获取mqtt 中HUB信息
     */
    private void mqttBackHubInfo(WifiHubInfoRspBean wifiHubInfoRspBean) {
        // A null eventparams is ignored. The device is updated only while this activity is on top,
        // so a reply arriving while another screen is in front changes neither the stored status
        // nor the list.
        WifiHubInfoRspBean.EventparamsBean eventparamsBean = wifiHubInfoRspBean.getEventparams();
        if (eventparamsBean != null) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == this) {
                int lightStatus = eventparamsBean.getLedStatus();
                int powerStatus = eventparamsBean.getPowerStatus();
                // Copies both statuses into the shared device object and saves it before the list
                // is rebuilt, so the rebuilt rows read the new values.
                mBleDeviceLocal.setPowerStatus(powerStatus);
                mBleDeviceLocal.setLedStatus(lightStatus);
                updateSqlBleDeviceLocal(mBleDeviceLocal);
                //刷新设置列表
                mViewModel.getModelGroupsFromFunc();
            }

        }
    }

    /**
     * 处理蓝牙中HUB信息
     */
    private void processBleResult(BleResultBean bleResultBean) {
        // Results for a MAC other than the current device's are dropped; only command 18, arriving
        // while this screen is on top, refreshes the rows and the third-party state.
        if (DeviceStateManage.getInstance().getmCurrMac().equals(bleResultBean.getmMac())) {
            if (bleResultBean.getCMD() == 18) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity == this) {
                    //处理灯状态
                    mViewModel.getModelGroupsFromFunc();

                    //处理第三方连接状态
                    mViewModel.showThirdParty();
                }
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // The order matters: mBleDeviceLocal must be set before getPageViewModel, which reads its
        // admin flag, share type and device type.
        mReq = getIntent().getParcelableExtra("UnbindReq");
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        mViewModel = getPageViewModel();
    }

    private DeviceSettingViewModel getPageViewModel() {
        // Example: if the function set reports "A001A004" as supported for this device type and
        // user type, the hub view model is used; otherwise the base one. ViewModelProvider keyed
        // to this activity returns the existing instance for that class if one exists.
        String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
        boolean isSupportHub = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A001A004");
        if (isSupportHub) {
            return new ViewModelProvider(this).get(HubSettingViewModel.class);
        } else {
            return new ViewModelProvider(this).get(DeviceSettingViewModel.class);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_device_setting;
    }

    @Override
    public void initView(Bundle bundle, View contentView) {
        useCommonTitleBar(getString(R.string.menu_settings));
        setStatusBarColor(R.color.cf7f7f7);
        // The adapter is created first because the list observer registered next writes into
        // mSettingAdapter.
        initAdapter();
        initLiveDataObserve();

    }

    private void initAdapter() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        UniversalItemDecoration mItemDecoration = new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                decoration.bottom = SmartUtil.dp2px(20);
                decoration.decorationColor = getColor(R.color.cF7F7F7);
                decoration.top = SmartUtil.dp2px(position == 0 ? 24 : 0);
                return decoration;
            }
        };
        mRecyclerView.addItemDecoration(mItemDecoration);
        mSettingAdapter = new SettingAdapter();

        mSettingAdapter.setSettingItemClickListener(this);
        mRecyclerView.setAdapter(mSettingAdapter);
    }

    private void initLiveDataObserve() {
        // Observed with the activity as lifecycle owner, so updates arrive only while the screen
        // is started, and each emission replaces the whole list.
        mViewModel.getModuleGroupListLiveData().observe(this, deviceSettingModels -> {
            mSettingAdapter.setList(deviceSettingModels);
        });
        mViewModel.getLoadingLiveData().observe(this, new Observer<LoadingEvent>() {
            @Override
            public void onChanged(LoadingEvent loadingEvent) {
                // A "show" event only shows the spinner. Any other event dismisses it, then routes
                // by request type: 1 for unbind, 2 for delete.
                if (loadingEvent.isShowLoading()) {
                    showLoading();
                } else {
                    dismissLoading();
                    if (loadingEvent.isSuccess()) {
                        if (loadingEvent.getRequestType() == 1) {
                            //解绑成功
                            mHandler.removeMessages(MSG_UNBIND_DEVICE_OUT_TIME);
                            ActivityManagerJUmpImp.getInstance().startActivity(NewDeviceSettingActivity.this, "MainActivity", new Intent());
                        } else if (loadingEvent.getRequestType() == 2) {
                            //删除
                            showToast(R.string.dialog_delete_success);
                            ActivityManagerJUmpImp.getInstance().startActivity(NewDeviceSettingActivity.this, "MainActivity", new Intent());
                        }
                    } else {
                        if (loadingEvent.getRequestType() == 1) {
                            // The timeout is cleared for a failed unbind as well, so only one
                            // failure message appears. Code 444 triggers logout; any other failure
                            // shows the server message.
                            mHandler.removeMessages(MSG_UNBIND_DEVICE_OUT_TIME);
                        }
                        if (loadingEvent.getCode() == 444) {
                            onLoginOut(true, NewDeviceSettingActivity.this);
                        } else {
                            showToast(loadingEvent.getMsg());
                        }
                    }
                }
            }
        });

    }

    @Override
    public void doBusiness() {
        if (mBleDeviceLocal != null) {
            // For connected types 3 and 1, an existing BLE connection for this MAC is dropped, but
            // only when the user bean holds a device implementation. Type 4 instead asks
            // DeviceStateManage to connect.
            if (mBleDeviceLocal.getConnectedType() == 3
                    || mBleDeviceLocal.getConnectedType() == 1) {
                //处理蓝牙
                BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
                if (userBleBean != null) {
                    if (userBleBean.getOKBLEDeviceImp() != null) {
                        DeviceStateManage.getInstance().removeBleConnect(userBleBean.getMac());
                    }
                }
            }
            if (mBleDeviceLocal.getConnectedType() == 4) {
                // 重新连接设备
                DeviceStateManage.getInstance().connectDevice(mBleDeviceLocal);
            }
        }
        // These three loads run even when mBleDeviceLocal is null.
        mViewModel.getModelGroupsFromFunc();
        //获取设备所在的分组
        mViewModel.getDeviceInfo();

        //检测google 是否绑定
        mViewModel.checkGoogleExist();
    }

    @Override
    public void click(DeviceSettingModel model, View view) {
        // Mapping happens in two steps: the row's activity type becomes a code, then the code
        // picks an action. Every intent carries wifiSettingToAddWifi=true and the device type. For
        // example, "PrivateModeActivity" maps to 0 and opens that screen by name, and
        // "device_setting_operation" maps to 2 and opens a dialog. activityType must be non-null,
        // because a Java string switch throws on null.
        String activityName = model.getActivityType();
        int machActivity = -1;
        Intent intent = new Intent();
        intent.putExtra("wifiSettingToAddWifi", true);
        intent.putExtra("deviceType", mBleDeviceLocal.getDeviceType());
        switch (activityName) {
            case "tvName": {
                machActivity = 1;
            }
            break;
            case "DoorLockInformationActivity": {
                //门锁信息
                intent.putExtra("UnbindReq", mReq);
                machActivity = 3;
            }
            break;
            case "device_setting_operation": {
                machActivity = 2;
            }
            break;
            case "PrivateModeActivity":
                //隐私模式
                machActivity = 0;
                break;
            case "OneTouchModeActivity":
                //操作模式
                machActivity = 4;
                break;
            default:
                break;
        }
        switch (machActivity) {
            case 0:
            case 1:
            case 4:
                ActivityManagerJUmpImp.getInstance().startActivity(this, activityName, intent);
                break;
            case 2:
                //处理解绑还是删除
                if (TextUtils.equals(model.getLabelName(), getString(R.string.btn_unbind))) {
                    showUnbindDialog();
                } else {
                    showRemoveUserDialog();
                }
                break;
            case 3:
                ActivityManagerJUmpImp.getInstance().startActivity(this, activityName, intent);
                break;
            default:
                // Names not matched above land here. A switch row toggles the light only when its
                // label is menu_indicator_light, and other switch rows do nothing.
                if (view instanceof SettingLabelSwitchView) {
                    if (model.getLabelName().equals(getString(R.string.menu_indicator_light))) {
                        //亮灭灯
                        if (mBleDeviceLocal.getConnectedType() != 4
                                && mBleDeviceLocal.getConnectedType() != 2) {
                            mViewModel.setHubLight();
                        } else {
                            showToast(R.string.tip_check_wifi_connect);
                        }
                    }

                } else {
                    // Rows that are not switches open their screen unless the connected type is 4.
                    if (mBleDeviceLocal.getConnectedType() == 4) {
                        showToast(R.string.dialog_device_offline);
                    } else {
                        ActivityManagerJUmpImp.getInstance().startActivity(this, activityName, intent);
                    }
                }
                break;
        }
    }

    private void showUnbindDialog() {
        // Uses the same "A001A004" check as getPageViewModel, but through the view model's
        // function set manager and user type.
        if (mViewModel.getFunctionSetManager().isSupportFunction(mBleDeviceLocal.getDeviceType(), mViewModel.getUserType(), "A001A004")) {
            showUnbindHubDialog();
        } else {
            showUnbindLockDialog();
        }
    }

    private void showUnbindHubDialog() {
        if (mUnBindHubDialog != null && mUnBindHubDialog.isShowing()) {
            return;
        }
        if (mUnBindHubDialog == null) {
            mUnBindHubDialog = new UnbindHubDialog(this);
        }
        // The checkbox is offered only when the device count is non-zero.
        boolean showCheck = mBleDeviceLocal.getDeviceCount() != 0;
        mUnBindHubDialog.setShowCheck(showCheck);
        // Listeners are set again on each show; the dialog object is reused, so they always refer
        // to the current mReq and mViewModel.
        mUnBindHubDialog.setOnCancelClickListener(v -> {
            mUnBindHubDialog.dismiss();
        });
        mUnBindHubDialog.setOnUnbindListener(v -> {
            mUnBindHubDialog.dismiss();
            // Unchecked calls clearHubParts without arming the timeout. Checked arms the 5-second
            // timeout and then unbinds.
            if (!mUnBindHubDialog.getCheck()) {
                mViewModel.clearHubParts(mReq);
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_UNBIND_DEVICE_OUT_TIME, 5000);
                mViewModel.unbindDevice(mReq);
            }

        });
        mUnBindHubDialog.show();
    }

    private void showUnbindLockDialog() {
        if (mUnBindDialog != null && mUnBindDialog.isShowing()) {
            return;
        }
        if (mUnBindDialog == null) {
            mUnBindDialog = new UnbindLockDialog(this);
        }
        mUnBindDialog.setOnCancelClickListener(v -> {
            mUnBindDialog.dismiss();
        });

        mUnBindDialog.setOnConfirmListener(v -> {
            mUnBindDialog.dismiss();
            // The timeout is armed before the request so that a quick result's removeMessages
            // finds it and cancels it.
            mHandler.sendEmptyMessageDelayed(MSG_UNBIND_DEVICE_OUT_TIME, 5000);
            mViewModel.unbindDevice(mReq);
        });
        mUnBindDialog.show();
    }

    private void showRemoveUserDialog() {
        if (mRemoveUserDialog != null && mRemoveUserDialog.isShowing()) {
            return;
        }
        if (mRemoveUserDialog == null) {
            mRemoveUserDialog = new SelectDialog(this);
        }
        mRemoveUserDialog.setMessage(getString(R.string.dialog_sure_remove_device));
        mRemoveUserDialog.setOnCancelClickListener(v -> {
            mRemoveUserDialog.dismiss();
        });
        mRemoveUserDialog.setOnConfirmListener(v -> {
            mRemoveUserDialog.dismiss();
            // The outcome comes back as a loading event with request type 2, which shows the
            // delete toast and opens MainActivity.
            mViewModel.deleteShareDevice();
        });
        mRemoveUserDialog.show();
    }


    private void showUnbindSuccessDialog() {
        if (mUnbindSuccessDialog != null && mUnbindSuccessDialog.isShowing()) {
            return;
        }
        if (mUnbindSuccessDialog == null) {
            mUnbindSuccessDialog = new MessageDialog(this);
        }
        String content = getString(R.string.dialog_unbind_device_content);
        mUnbindSuccessDialog.setMessage(content);
        mUnbindSuccessDialog.setOnListener(v -> {
            mUnbindSuccessDialog.dismiss();
        });
        // Navigation is tied to dismissal rather than to the button, so closing the dialog by any
        // route opens MainActivity.
        mUnbindSuccessDialog.setOnDismissListener(dialog -> {
            ActivityManagerJUmpImp.getInstance().startActivity(NewDeviceSettingActivity.this, "MainActivity", new Intent());
        });
        mUnbindSuccessDialog.show();
    }

    private void showUpgradeDialog() {
        if (mUpgradeDialog != null && mUpgradeDialog.isShowing()) {
            return;
        }
        if (mUpgradeDialog == null) {
            mUpgradeDialog = new UpgradeDialog(this);
        }
        mUpgradeDialog.setOnCancelClickListener(v -> {
            mUpgradeDialog.dismiss();
        });
        mUpgradeDialog.setOnConfirmListener(v -> {
            mUpgradeDialog.dismiss();
            Intent intent = new Intent();
            // Forwards mReq the same way that click case 3 does for DoorLockInformationActivity.
            intent.putExtra("UnbindReq", mReq);
            ActivityManagerJUmpImp.getInstance().startActivity(NewDeviceSettingActivity.this, "DoorLockInformationActivity", intent);
        });
        mUpgradeDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is consumed; repeats from a held key go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 按下返回键时取消解绑超时并关闭页面
            mHandler.removeMessages(MSG_UNBIND_DEVICE_OUT_TIME);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Removed before super so a pending timeout cannot toast into a destroyed activity.
        mHandler.removeMessages(MSG_UNBIND_DEVICE_OUT_TIME);
        super.onDestroy();
    }

    /**
     * Intentionally empty.
     */
    @Override
    public void onDeBouncingClick(View view) {

    }
}
