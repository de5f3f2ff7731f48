/*
 * Displays a door lock's identifiers, WiFi signal and per-module firmware versions, asks the
 * server which modules have an OTA task, and starts upgrades. Rows are filled in refreshUI from
 * feature codes, and checkAllOtaVersion compares each task's version with the row text to set the
 * can-update flags that clicks test. Most modules are upgraded through a server request, and the
 * outcome arrives as a sticky EventBus event in getOTAUpdateResult. The Bluetooth lock firmware
 * instead runs as a message chain on mHandler: download, MTU change, notification, start command,
 * YModem transfer and lock confirmation, all under a 15-minute timeout.
 */
package com.example.revdeviceinfo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.a1anwang.okble.client.core.OKBLEOperation;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.revbaseview.view.dialog.OTAUpdateDialog;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revbaseview.view.dialog.WiFiNotConnectDialog;
import com.example.revbaseview.view.dialog.iosloading.Ks06OtaLoadingDialog;
import com.example.revdeviceinfo.databinding.ActivityDoorLockInfomationNewBinding;
import com.example.revdeviceinfo.view.OTAVersionView;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.device.SupportDeviceListManager;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.ble.ota.ks06.YModem;
import com.example.servicedata.manager.ble.ota.ks06.YModemListener;
import com.example.servicedata.manager.http.HttpDownListener;
import com.example.servicedata.manager.http.OkHttpDownUtil;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.CameraInfoBeanReq;
import com.example.servicedata.manager.http.request.CheckAllOTABeanReq;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.request.GetDeviceModelListBeanReq;
import com.example.servicedata.manager.http.request.StartAllOTAUpdateBeanReq;
import com.example.servicedata.manager.http.request.UploadOtaResultBeanReq;
import com.example.servicedata.manager.http.respone.CameraInfoBeanRsp;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.sql.entity.BleDeviceLocal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 门锁信息
 */
public class NewDoorLockInformationActivity extends BaseActivity {

    /**
     * Inflated in getContentView. Every other method reads the rows through it, so no view is
     * touched before that call.
     */
    private ActivityDoorLockInfomationNewBinding mBinding;
    /**
     * Request taken from the UnbindReq intent extra. Only its ESN is read, for the lock ESN row.
     */
    private DeviceUnbindBeanReq mReq;
    /**
     * Working copy of the current device. It is re-read from DeviceStateManage in refreshUI, on
     * each click and after BLE version replies, and it is written back after a successful upgrade.
     */
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Derived once in initData from the admin flag and share type. It is passed to every
     * FunctionSetManager feature check, so the same device can show different rows to different
     * users.
     */
    private String mUserType;
    /**
     * Confirm dialog for the Bluetooth lock firmware upgrade. It is built on first use in
     * showOtaHintDialog and reused afterwards.
     */
    private SelectDialog mUpdateHintDialog;
    /**
     * Progress dialog for server-driven upgrades. Its error callback shows the generic failure
     * message.
     */
    private OTAUpdateDialog mOTAUpdateDialog;
    /**
     * Shared message dialog. Its text is switched between upgrade success and upgrade failure
     * before each show.
     */
    private MessageDialog mMessageDialog;
    /**
     * Can-update flags, one per version row. checkAllOtaVersion sets each to true when the server
     * task version differs from the row text, and a successful result clears it. Click handlers
     * open a confirm dialog only when the row's flag is true.
     */
    private boolean isCanUpdateFrontVer = false;
    private boolean isCanUpdateWifiVer = false;
    private boolean isCanUpdateWifiLockVer = false;
    private boolean isCanUpdateRearVer = false;
    private boolean isUpdateGatewayBleVer = false;
    private boolean isCanUpdateTouchVer = false;
    private boolean isCanUpdateFrontVerWr = false;
    /**
     * Last response from checkAllOtaVersion. Both upgrade paths pick their task out of its list,
     * so neither does anything before a check has succeeded.
     */
    private CheckAllOTABeanRsp mAllOTADataBean;
    /**
     * Task chosen for the Bluetooth upgrade in otaUpdateNumDialog. The handler steps and startOta
     * stop when it is null.
     */
    private CheckAllOTABeanRsp.UpgradeTaskBean upgradeTaskBean;
    /**
     * devNum of the row whose confirm dialog was opened. checkOrUseAllOTAUpdateVer sends only
     * tasks with this devNum. It stays -1 until a row sets it.
     */
    private int mUpdateType = -1;
    /**
     * devNum of the row an admin clicked last. It is used to select the Bluetooth upgrade task.
     */
    private int clickCurrentUpgradeNum;
    /**
     * Target Bluetooth firmware version. On OTASUCCESS it is written to the row and the device
     * record, but only when it is non-empty.
     */
    private String bleLockVersion = "";
    /**
     * Non-cancelable progress dialog for the Bluetooth transfer. It is updated with percentages
     * reported by YModem.
     */
    private Ks06OtaLoadingDialog mUpdateView;
    /**
     * Active YModem transfer, built in startOta. It is stopped when the activity is destroyed and
     * when the transfer ends in success, error or timeout.
     */
    private YModem ymodem;
    /**
     * Local path of the downloaded image. startDownOtaBin sets it and startOta reads it, and a
     * failed download deletes the file at this path.
     */
    private String otaSaveBinPath = "";
    /**
     * Report sent by uploadOtaResult. The ESN is set in initView, the task details in
     * otaUpdateNumDialog, and the error and return codes as the flow ends.
     */
    private UploadOtaResultBeanReq otaResultBeanReq;
    /**
     * Result dialog for the Bluetooth upgrade. otaShowDialogShow switches it between the success
     * and failure states.
     */
    private WiFiNotConnectDialog otaShowDilaog;
    /**
     * Further can-update flags for the video module, video MCU and Bluetooth lock firmware rows.
     * They are set the same way as the flags above, and the last one is also cleared when a
     * Bluetooth upgrade succeeds.
     */
    private boolean isCanUpdateVideoVer;
    private boolean isCanUpdateVideoMCUVer;
    private boolean isCanUpdateBleFirmwareVer;

    /**
     * Gives no layout id. The content view is supplied by getContentView, which inflates the
     * binding and returns its root.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        mBinding = ActivityDoorLockInfomationNewBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Both exit paths finish the activity and leave mBleDeviceLocal null. initView and doBusiness
     * test for that null before doing any work. The device comes from the shared
     * DeviceStateManage, not from the intent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("UnbindReq")) {
            mReq = intent.getParcelableExtra("UnbindReq");
        } else {
            finish();
            return;
        }
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());

        // Shared holder of the device model list. getDeviceList fills it, and
        // getResearchDeviceType reads it when building the Bluetooth start command.
        mSupportDeviceListManager = SupportDeviceListManager.getInstance();

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        if (mBleDeviceLocal == null) {
            return;
        }
        useCommonTitleBar(getString(R.string.title_device_information));
        // Registration lets the sticky getOTAUpdateResult subscriber receive server OTA results,
        // including one posted before this screen opened.
        onRegisterEventBus();
        setStatusBarColor(R.color.cf7f7f7);
        mReq.getEsn();

        initLoading(getString(R.string.dialog_loading));
        // The value views of the nine version rows get debounced clicks. onDeBouncingClick climbs
        // from the tapped view to its OTAVersionView to learn which row and devNum were tapped.
        applyDebouncingClickListener(mBinding.wifiVersion.getValueView(),
                mBinding.wifiLockVersion.getValueView(),
                mBinding.bleLockFirmwareVersion.getValueView(),
                mBinding.rearVersion.getValueView(),
                mBinding.frontVersion.getValueView(),
                mBinding.gatewayBleVersion.getValueView(),
                mBinding.videoModuleVersion.getValueView(),
                mBinding.videoMcuVersion.getValueView(),
                mBinding.touchVersion.getValueView());
        initDialog();
        // Created once per screen with the device ESN. The Bluetooth flow fills in the remaining
        // fields before the report is uploaded.
        otaResultBeanReq = new UploadOtaResultBeanReq();
        otaResultBeanReq.setEsn(mBleDeviceLocal.getEsn());

    }

    private SupportDeviceListManager mSupportDeviceListManager;

    /**
     * Builds the reusable dialogs once, so later code only sets their text and shows them.
     */
    private void initDialog() {
        mOTAUpdateDialog = new OTAUpdateDialog.Builder(this)
                .setMessage(getString(R.string.dialog_content_ota_update))
                .create();
        // Only the error callback acts, reporting failure through the shared message dialog. A
        // successful result is shown by getOTAUpdateResult instead.
        mOTAUpdateDialog.setOtaUpdateLinstener(new OTAUpdateDialog.onOtaUpdateLinstener() {
            @Override
            public void onErr() {
                showUpdateOutErrDialog();
            }

            @Override
            public void onSuccess() {
            }
        });
        mMessageDialog = new MessageDialog(this);
        // The button only dismisses the dialog. The same dialog is reused for both success and
        // failure text.
        mMessageDialog.setOnListener(view -> {
            if (mMessageDialog != null) {
                mMessageDialog.dismiss();
            }
        });

        initOtaShowDialog();
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        Timber.e("%s onReadMessage", getClass().getName());
        if (lockMessageRes == null) {
            return;
        }
        // Only BLE replies (message type 1) with result code 200 reach processBleResult. The
        // Bluetooth upgrade chain depends on this path for its start, data and finish replies.
        if ((lockMessageRes.getMessgaeType() == 1) && (lockMessageRes.getResultCode() == 200)) {
            processBleResult(lockMessageRes.getBleResultBea());
        }
    }

    /**
     * Only the first back key event finishes the screen. Auto-repeat events fall through to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 处理返回事件
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * refreshUI runs first because the OTA check later reads current versions from the row text.
     * Devices with either video feature go through getVideoInfo, which runs the OTA check itself
     * after filling the video rows. Otherwise the model list and OTA queries are started here.
     */
    @Override
    public void doBusiness() {
        if (mBleDeviceLocal == null) {
            return;
        }
        refreshUI();
        boolean videoServer = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A304");
        boolean videoNotServer = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A305");
        if (videoServer || videoNotServer) {
            getVideoInfo();
        } else {
            if (mBleDeviceLocal.getShareUserType() == 1 || mBleDeviceLocal.getShareUserType() == 2 || !TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
                // 分享用户类型 1、2 或带主设备 ESN 时不查询版本
            } else {
                // The model list is needed only to build the Bluetooth start command.
                // getDeviceList skips the request when the list is already cached.
                getDeviceList();
                checkAllOtaVersion();
            }

        }
    }


    /**
     * Reacts only to taps on a row's value view (id tv_value), and only for admins, whose isAdmin
     * value is 1.
     */
    @Override
    public void onDeBouncingClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_next && id == R.id.tv_value) {
            if (mBleDeviceLocal == null || mBleDeviceLocal.getIsAdmin() != 1) {
                return;
            }
            // Re-read so the power and connection checks below use the latest state rather than
            // the state from page load.
            mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();

            // The value view sits two levels below its OTAVersionView. Taps whose grandparent is
            // anything else are ignored.
            ViewParent fv = view.getParent().getParent();
            OTAVersionView otaVersionView = null;
            if (fv instanceof OTAVersionView) {
                otaVersionView = (OTAVersionView) fv;
            }
            if (otaVersionView == null) {
                return;
            }
            // Remembered for the Bluetooth firmware path, which looks up its task by this devNum
            // after the hint dialog is confirmed.
            clickCurrentUpgradeNum=otaVersionView.getDevNum();
            int otaType = otaVersionView.getId();
           // For devices with feature A001A001, the WiFi rows need a connected WiFi name and a
           // lock power of at least 20. A lock at 19 gets the low-power toast, while one at 20
           // proceeds. Other devices go through the connection-type rules in dealClickUpgrade.
           if (otaType == R.id.wifi_version) { // WiFi固件
               boolean wifiMcu = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001");
               if (wifiMcu) {
                   if (TextUtils.isEmpty(mBleDeviceLocal.getConnectedWifiName())) {
                       showToast(R.string.tip_update_failed_not_wifi_mode);
                   } else if (mBleDeviceLocal.getLockPower() < 20) {
                       showToast(R.string.tip_update_failed_lower_power);
                   } else {
                       if (isCanUpdateWifiVer) {
                           showAllUpdateVerDialog();
                           // Set right after show() returns. The confirm handler runs later, so
                           // checkOrUseAllOTAUpdateVer already sees this devNum.
                           mUpdateType = otaVersionView.getDevNum();
                       }
                   }
               } else {
                   dealClickUpgrade(isCanUpdateWifiVer, otaVersionView.getDevNum());
               }
           } else if (otaType == R.id.wifi_lock_version) {   // WiFi锁
               boolean wifiLock = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001");
               if (wifiLock) {
                   if (TextUtils.isEmpty(mBleDeviceLocal.getConnectedWifiName())) {
                       showToast(R.string.tip_update_failed_not_wifi_mode);
                   } else if (mBleDeviceLocal.getLockPower() < 20) {
                       showToast(R.string.tip_update_failed_lower_power);
                   } else {
                       if (isCanUpdateWifiLockVer) {
                           showAllUpdateVerDialog();
                           mUpdateType = otaVersionView.getDevNum();
                       }
                   }
               } else {
                   dealClickUpgrade(isCanUpdateWifiLockVer, otaVersionView.getDevNum());
               }
           } else if (otaType == R.id.ble_lock_firmware_version) { // 蓝牙锁固件
               if (mBleDeviceLocal.getLockPower() < 20) {
                   showToast(R.string.tip_update_failed_lower_power);
               } else {
                   if (mBleDeviceLocal.getConnectedType() != 2) {
                       return;
                   }
                   if (isCanUpdateBleFirmwareVer) {
                       showOtaHintDialog();
                   }
               }
           } else if (otaType == R.id.rear_version) {  // 后板
               dealClickUpgrade(isCanUpdateRearVer, otaVersionView.getDevNum());
           } else if (otaType == R.id.front_version) {    // 前板
               dealClickUpgrade(isCanUpdateFrontVer, otaVersionView.getDevNum());
           } else if (otaType == R.id.gateway_ble_version) {  // 网关蓝牙版本
               dealClickUpgrade(isUpdateGatewayBleVer, otaVersionView.getDevNum());
           } else if (otaType == R.id.video_module_version) {  // 视频模组
               dealClickUpgrade(isCanUpdateVideoVer, otaVersionView.getDevNum());
           } else if (otaType == R.id.video_mcu_version) {
               dealClickUpgrade(isCanUpdateVideoMCUVer, otaVersionView.getDevNum());
           } else if (otaType == R.id.touch_version) {  // 触摸屏
               dealClickUpgrade(isCanUpdateTouchVer, otaVersionView.getDevNum());
           }

        }
    }

    /**
     * Gate shared by the non-WiFi rows. Connected types 2 and 4 are refused: with the
     * gateway-offline toast when feature A001A004 is supported, otherwise with the
     * not-in-WiFi-mode toast. Other types need a power of at least 20 and a true flag before the
     * confirm dialog opens and mUpdateType records devNum.
     */
    private void dealClickUpgrade(boolean verUpgrade, int devNum) {
        if (mBleDeviceLocal.getConnectedType() == 2 || mBleDeviceLocal.getConnectedType() == 4) {
            boolean gatewayOTA = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A004");
            if (gatewayOTA) {
                showToast(R.string.tip_gateway_discovery_offline);
            } else {
                showToast(R.string.tip_update_failed_not_wifi_mode);
            }
        } else {
            if (mBleDeviceLocal.getLockPower() < 20) {
                showToast(R.string.tip_update_failed_lower_power);
            } else {
                if (verUpgrade) {
                    showAllUpdateVerDialog();
                    mUpdateType = devNum;
                }
            }
        }
    }

    /**
     * Stops any YModem transfer and drops pending timeout and reconnect messages, so they do not
     * act on the device after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mMessageDialog != null && mMessageDialog.isShowing()) {
            mMessageDialog.dismiss();
        }
        if (ymodem != null) ymodem.stop();
        mHandler.removeMessages(OTATIMEOUT);
        mHandler.removeMessages(RECONNECTLOCK);
    }

    /**
     * Each row is shown only when its feature code is supported for this device type and user
     * type, then filled from the device record. At the end, groups left without a visible row are
     * collapsed.
     */
    private void refreshUI() {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        
        // Null or empty versions become "". This keeps null out of setValue and makes
        // getUpgrageVersionList leave such rows out of the OTA query.
        String lockVersion = TextUtils.isEmpty(mBleDeviceLocal.getLockVer()) ? "" : mBleDeviceLocal.getLockVer();
        String wifiLockVersion = TextUtils.isEmpty(mBleDeviceLocal.getWifiVer()) ? "" : mBleDeviceLocal.getWifiVer();
        String lockFirmwareVersion = TextUtils.isEmpty(mBleDeviceLocal.getLockFirmwareVersion()) ? "" : mBleDeviceLocal.getLockFirmwareVersion();
        String lockSoftwareVersion = TextUtils.isEmpty(mBleDeviceLocal.getLockSoftwareVersion()) ? "" : mBleDeviceLocal.getLockSoftwareVersion();
        String touchVersion = TextUtils.isEmpty(mBleDeviceLocal.getTouchVersion()) ? "" : mBleDeviceLocal.getTouchVersion();
        String ip = mBleDeviceLocal.getIpAddress();
        String rsii = mBleDeviceLocal.getWifiSignal();
        String wifiMac = mBleDeviceLocal.getWifiMac();

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A113A105")) {
            mBinding.lockModel.setVisibility(View.VISIBLE);
            // Model and IP show "-" when unknown, while ESN and WiFi MAC show an empty value.
            mBinding.lockModel.setValue(TextUtils.isEmpty(mBleDeviceLocal.getType()) ? "-" : mBleDeviceLocal.getType());
        } else {
            mBinding.lockModel.setVisibility(View.GONE);
        }

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A113A106")) {
            mBinding.lockEsn.setVisibility(View.VISIBLE);
            mBinding.lockEsn.setValue(TextUtils.isEmpty(mReq.getEsn()) ? "" : mReq.getEsn());
        } else {
            mBinding.lockEsn.setVisibility(View.GONE);
        }

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A113A101")) {
            mBinding.bleBtMac.setVisibility(View.VISIBLE);
            mBinding.bleBtMac.setValue(mBleDeviceLocal.getMac());
        } else {
            mBinding.bleBtMac.setVisibility(View.GONE);
        }

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A113A102")) {
            mBinding.wifiMac.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(wifiMac)) {
                mBinding.wifiMac.setValue("");
            } else {
                mBinding.wifiMac.setValue(wifiMac.toUpperCase());
            }
        } else {
            mBinding.wifiMac.setVisibility(View.GONE);
        }

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A113A103")) {
            mBinding.ipAddress.setVisibility(View.VISIBLE);
            mBinding.ipAddress.setValue(TextUtils.isEmpty(ip) ? "-" : ip);
        } else {
            mBinding.ipAddress.setVisibility(View.GONE);
        }
        showWifiSignalUI(rsii);
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A301")) {
            mBinding.wifiVersion.setVisibility(View.VISIBLE);
            mBinding.wifiVersion.setValue(wifiLockVersion);
        } else {
            mBinding.wifiVersion.setVisibility(View.GONE);
        }

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A302") ||
                FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A3B2")) {
            mBinding.wifiLockVersion.setVisibility(View.VISIBLE);
            // The lock version row picks its source by lock kind. It uses the lock firmware
            // version for all-short locks or feature A114A3B2, the WiFi version for the three
            // types in isOldWifiLock, and the lock version otherwise. getOTAUpdateResult stores a
            // devNum 2 result into the same field by the same rule.
            if (FunctionSetManager.getInstance().isAllShortLock(mBleDeviceLocal.getDeviceType(), mUserType) ||
                    FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A3B2")) {
                mBinding.wifiLockVersion.setValue(lockFirmwareVersion);
            } else {
                if (isOldWifiLock()) {
                    mBinding.wifiLockVersion.setValue(wifiLockVersion);
                } else {
                    mBinding.wifiLockVersion.setValue(lockVersion);
                }
            }
        } else {
            mBinding.wifiLockVersion.setVisibility(View.GONE);
        }
        // The video rows are only made visible here. Their values come from getVideoInfo.
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A304")) {
            mBinding.videoModuleVersion.setVisibility(View.VISIBLE);
        } else {
            mBinding.videoModuleVersion.setVisibility(View.GONE);
        }
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A305")) {
            mBinding.videoMcuVersion.setVisibility(View.VISIBLE);
        } else {
            mBinding.videoMcuVersion.setVisibility(View.GONE);
        }
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A306")) {
            mBinding.frontVersion.setVisibility(View.VISIBLE);
            mBinding.frontVersion.setValue(lockFirmwareVersion);
        } else {
            mBinding.frontVersion.setVisibility(View.GONE);
        }
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A307")) {
            mBinding.rearVersion.setVisibility(View.VISIBLE);
            mBinding.rearVersion.setValue(lockSoftwareVersion);
        } else {
            mBinding.rearVersion.setVisibility(View.GONE);
        }

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A30E")) {
            mBinding.gatewayBleVersion.setVisibility(View.VISIBLE);
            // The gateway BLE row shows the same WiFi version field as the WiFi row, and a devNum
            // 14 result is stored back into that field.
            mBinding.gatewayBleVersion.setValue(wifiLockVersion);
        } else {
            mBinding.gatewayBleVersion.setVisibility(View.GONE);
        }
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A316")) {
            mBinding.touchVersion.setVisibility(View.VISIBLE);
            mBinding.touchVersion.setValue(touchVersion);
        } else {
            mBinding.touchVersion.setVisibility(View.GONE);
        }
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A3FF")) {
            mBinding.bleLockFirmwareVersion.setVisibility(View.VISIBLE);
            mBinding.bleLockFirmwareVersion.setValue(lockFirmwareVersion);
        } else {
            mBinding.bleLockFirmwareVersion.setVisibility(View.GONE);
        }

        // Runs after all visibility changes, so each group hides itself when empty and drops the
        // divider under its last visible row.
        findLastView(mBinding.constraintLayoutOne);
        findLastView(mBinding.constraintLayoutTwo);
        findLastView(mBinding.constraintLayoutThree);
    }


    /**
     * Online means connected type 1 or 3. Online with a signal value shows an icon, and online
     * without one shows "-" in colour c4EB35E. Offline shows the offline text in colour c999999,
     * whether or not a value exists.
     */
    private void showWifiSignalUI(String rsii) {
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A113A104")) {
            mBinding.clWifiSignal.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rsii)) {
                // 在线时显示信号图标，离线时显示离线文字
                if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
                    mBinding.wifiSignalValueText.setVisibility(View.GONE);
                    mBinding.wifiSignalValueIv.setVisibility(View.VISIBLE);
                    // The signal string is parsed as an integer and bucketed. For example, -50 is
                    // above -55 and gets the high icon, -60 gets the mid icon, and -80 gets the
                    // low icon.
                    int mRssii = Integer.parseInt(rsii);
                    if (mRssii > -55) {
                        mBinding.wifiSignalValueIv.setImageResource(R.drawable.icon_door_info_wifi_sign_high);
                    } else if (mRssii > -75) {
                        mBinding.wifiSignalValueIv.setImageResource(R.drawable.icon_door_info_wifi_sign_mid);
                    } else {
                        mBinding.wifiSignalValueIv.setImageResource(R.drawable.icon_door_info_wifi_sign_low);
                    }
                } else {
                    mBinding.wifiSignalValueIv.setVisibility(View.GONE);
                    mBinding.wifiSignalValueText.setText(R.string.tip_device_offline);
                    mBinding.wifiSignalValueText.setTextColor(getColor(R.color.c999999));
                    mBinding.wifiSignalValueText.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
                    mBinding.wifiSignalValueText.setText("-");
                    mBinding.wifiSignalValueIv.setVisibility(View.GONE);
                    mBinding.wifiSignalValueText.setTextColor(getColor(R.color.c4EB35E));
                    mBinding.wifiSignalValueText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.wifiSignalValueIv.setVisibility(View.GONE);
                    mBinding.wifiSignalValueText.setText(R.string.tip_device_offline);
                    mBinding.wifiSignalValueText.setTextColor(getColor(R.color.c999999));
                    mBinding.wifiSignalValueText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mBinding.clWifiSignal.setVisibility(View.GONE);
        }
    }

    /**
     * 门锁使用ble读取到的返回结果
     */
    private void processBleResult(BleResultBean bleResultBean) {
        // Dispatches by command number. CMD 39 with status 0 refreshes a version: payload[1] 0x06
        // means lock, 0x02 means WiFi. CMD 161 becomes OTASTART or ERR, and CMD 162 becomes
        // OTASUCCESS or ERR, both depending on payload[0]. CMD 163 carries YModem replies from the
        // lock. Handler messages keep each OTA step on the main thread.
        if (bleResultBean.getCMD() == 39) {
            if (bleResultBean.getPayload()[0] == 0) { // 成功
                if (bleResultBean.getPayload()[1] == 0x06) {
                    refreshLockVerFromBle();
                } else if (bleResultBean.getPayload()[1] == 0x02) {
                    refreshWifiVerFromBle();
                }
            }
        } else if (bleResultBean.getCMD() == 161) {
            if (bleResultBean.getPayload()[0] == 0) {
                mHandler.sendEmptyMessage(OTASTART);
            } else {
                mHandler.sendEmptyMessage(ERR);
            }
        } else if (bleResultBean.getCMD() == 162) {
            if (bleResultBean.getPayload()[0] == 0) {
                mHandler.sendEmptyMessage(OTASUCCESS);
            } else {
                mHandler.sendEmptyMessage(ERR);
            }
        } else if (bleResultBean.getCMD() == 163) {
            // Data replies are dropped when no transfer has been started.
            if (ymodem != null) {
                ymodem.onReceiveData(bleResultBean.getPayload());
            }
        }
    }

    /**
     * 使用ble读取到锁版本
     */
    private void refreshLockVerFromBle() {
        // Both refreshers read the new value from the shared device record, not from the payload,
        // and update the row on the UI thread.
        runOnUiThread(() -> {
            mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
            mBinding.frontVersion.setValue(mBleDeviceLocal.getLockFirmwareVersion());
        });
    }

    /**
     * 使用ble读取到wifi版本
     */
    private void refreshWifiVerFromBle() {
        runOnUiThread(() -> {
            mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
            mBinding.wifiLockVersion.setValue(mBleDeviceLocal.getWifiVer());
        });
    }

    /**
     * 查询全部可升级的 OTA 版本
     */
    private void checkAllOtaVersion() {
        // Runs only when checkNetConnectFail returns true, a user is present and the token is
        // non-empty. A failed precondition returns quietly without showing the loading dialog.
        if (!checkNetConnectFail()) {
            return;
        }
        if (getUserBean() == null) {
            Timber.e("checkAllOTAVer getUserBean() == null");
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("checkAllOTAVer token is empty");
            return;
        }
        CheckAllOTABeanReq checkOTABeanReq = new CheckAllOTABeanReq();
        checkOTABeanReq.setCustomer(16);
        checkOTABeanReq.setEsn(mBleDeviceLocal.getEsn());
        // Only visible rows that have a devNum and a non-empty version are reported;
        // getUpgrageVersionList does the filtering.
        checkOTABeanReq.setVersions(getUpgrageVersionList());
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().checkAllOtaVer(token, checkOTABeanReq))
                .safeSubscribe(new BaseRspObserver<CheckAllOTABeanRsp>() {
                    @Override
                    public void onSuccess(CheckAllOTABeanRsp checkAllOTABeanRsp) {
                        dismissLoading();
                        // Stored before the empty checks. A response without tasks therefore still
                        // replaces earlier task data, and later upgrade attempts find nothing to
                        // send.
                        mAllOTADataBean = checkAllOTABeanRsp;
                        if (checkAllOTABeanRsp.getUpgradeTask() == null) {
                            Timber.e("checkAllOTAVer mAllOTADataBean.getUpgradeTask() == null");
                            return;
                        }
                        if (checkAllOTABeanRsp.getUpgradeTask().isEmpty()) {
                            Timber.e("checkAllOTAVer mAllOTADataBean.getUpgradeTask().isEmpty()");
                            return;
                        }
                        // Each returned task is matched to a row by devNum, and tasks with other
                        // devNums are ignored. Any difference from the trimmed row text counts:
                        // server 1.2.0 against row 1.3.0 still sets the flag, and equal strings
                        // clear it.
                        for (CheckAllOTABeanRsp.UpgradeTaskBean upgradeTaskBean : checkAllOTABeanRsp.getUpgradeTask()) {
                            if (upgradeTaskBean.getDevNum() == 1) {
                                isCanUpdateWifiVer = !upgradeTaskBean.getFileVersion().equals(mBinding.wifiVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.wifiVersion, isCanUpdateWifiVer);
                            } else if (upgradeTaskBean.getDevNum() == 2) {
                                isCanUpdateWifiLockVer = !upgradeTaskBean.getFileVersion().equals(mBinding.wifiLockVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.wifiLockVersion, isCanUpdateWifiLockVer);
                            } else if (upgradeTaskBean.getDevNum() == 4) {
                                isCanUpdateVideoVer = !upgradeTaskBean.getFileVersion().equals(mBinding.videoModuleVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.videoModuleVersion, isCanUpdateVideoVer);
                            }
                            else if (upgradeTaskBean.getDevNum() == 5){
                                isCanUpdateVideoMCUVer = !upgradeTaskBean.getFileVersion().equals(mBinding.videoMcuVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.videoMcuVersion, isCanUpdateVideoMCUVer);
                            }
                            else if (upgradeTaskBean.getDevNum() == 6) {
                                isCanUpdateFrontVer = !upgradeTaskBean.getFileVersion().equals(mBinding.frontVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.frontVersion, isCanUpdateFrontVer);
                            }
                            else if (upgradeTaskBean.getDevNum() == 7) {
                                isCanUpdateRearVer = !upgradeTaskBean.getFileVersion().equals(mBinding.rearVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.rearVersion, isCanUpdateRearVer);
                            }
                            else if (upgradeTaskBean.getDevNum() == 14) {
                                isUpdateGatewayBleVer = !upgradeTaskBean.getFileVersion().equals(mBinding.gatewayBleVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.gatewayBleVersion, isUpdateGatewayBleVer);
                            }
                            else if (upgradeTaskBean.getDevNum() == 22) {
                                isCanUpdateTouchVer = !upgradeTaskBean.getFileVersion().equals(mBinding.touchVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.touchVersion, isCanUpdateTouchVer);
                            }
                            else if (upgradeTaskBean.getDevNum() == 10001) {
                                isCanUpdateBleFirmwareVer = !upgradeTaskBean.getFileVersion().equals(mBinding.bleLockFirmwareVersion.getValueView().getText().toString().trim());
                                controlRedPoint(mBinding.bleLockFirmwareVersion, isCanUpdateBleFirmwareVer);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Code 200 returns here without logging. Code 444 signs the user out. Any
                        // other code is only logged, and the flags stay unchanged.
                        if (code == 200) return;
                        if (code == 444) {
                            onLoginOut(true, NewDoorLockInformationActivity.this);
                        } else {
                            Timber.e("checkAllOTAVer code: %1s  msg: %2s", code, msg);
                        }
                    }
                });
    }

    /**
     * 控制各个版本的小红点显示
     *
     * @param otaVersionView
     * @param isCanUpdateVer
     */
    private void controlRedPoint(OTAVersionView otaVersionView, boolean isCanUpdateVer) {
        // Non-admins never see the red point, even when the flag is set. Their clicks are rejected
        // in onDeBouncingClick.
        if (mBleDeviceLocal.getIsAdmin() != 1) {
            otaVersionView.hideRedPoint();
        } else {
            if (isCanUpdateVer) {
                otaVersionView.showRedPoint();
            } else {
                otaVersionView.hideRedPoint();
            }
        }
    }

    /**
     * 显示全部进行升级的弹窗
     */
    private void showAllUpdateVerDialog() {
        // A new dialog is built on each call. Devices with feature A001A001 get a wake-up prompt
        // and, on confirm, a centred toast and the request with no connection check. Other devices
        // need connected type 1 or 3, or they only get a toast asking them to check WiFi.
        SelectDialog mUpdateVerDialog = new SelectDialog(this);
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001")) {
            mUpdateVerDialog.setMessage(getString(R.string.tip_wakeup_lock_ota));
            mUpdateVerDialog.setConfirmText(getString(R.string.btn_ready));
        } else {
            mUpdateVerDialog.setMessage(getString(R.string.dialog_new_version_update_confirm));
        }
        mUpdateVerDialog.setOnConfirmListener(view -> {
            mUpdateVerDialog.dismiss();
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001")) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(getString(R.string.tip_requesting_ota));
                checkOrUseAllOTAUpdateVer();
            } else {
                if (mBleDeviceLocal.getConnectedType() == 3 || mBleDeviceLocal.getConnectedType() == 1) {
                    checkOrUseAllOTAUpdateVer();
                } else {
                    showToast(getString(R.string.tip_check_wifi_connect));
                }
            }
        });
        mUpdateVerDialog.setOnCancelClickListener(view -> {
            mUpdateVerDialog.dismiss();
        });
        mUpdateVerDialog.show();

    }

    /**
     * 发起选中设备的 OTA 升级
     */
    private void checkOrUseAllOTAUpdateVer() {
        // Copies each task from the last check and keeps only those whose devNum equals
        // mUpdateType. For example, with tasks 1, 6 and 7 and mUpdateType 6, one task is sent.
        // With no match, an empty list is sent.
        if (!checkNetConnectFail()) {
            return;
        }
        String token = getToken();
        if (mAllOTADataBean == null) {
            return;
        }
        if (mAllOTADataBean.getUpgradeTask() == null) {
            return;
        }
        if (mAllOTADataBean.getUpgradeTask().isEmpty()) {
            return;
        }
        StartAllOTAUpdateBeanReq allOTAUpdateBeanReq = new StartAllOTAUpdateBeanReq();
        List<StartAllOTAUpdateBeanReq.UpgradeTaskBean> tasks = new ArrayList<>();
        for (CheckAllOTABeanRsp.UpgradeTaskBean upgradeTaskBean : mAllOTADataBean.getUpgradeTask()) {
            StartAllOTAUpdateBeanReq.UpgradeTaskBean upgradeTask = new StartAllOTAUpdateBeanReq.UpgradeTaskBean();
            upgradeTask.setDevNum(upgradeTaskBean.getDevNum());
            upgradeTask.setFileLen(upgradeTaskBean.getFileLen());
            upgradeTask.setFileMd5(upgradeTaskBean.getFileMd5());
            upgradeTask.setFileUrl(upgradeTaskBean.getFileUrl());
            upgradeTask.setFileVersion(upgradeTaskBean.getFileVersion());
            if (mUpdateType == upgradeTaskBean.getDevNum()) {
                tasks.add(upgradeTask);
            }
        }
        allOTAUpdateBeanReq.setUpgradeTask(tasks);
        allOTAUpdateBeanReq.setEsn(mBleDeviceLocal.getEsn());
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().startAllOtaUpdate(token, allOTAUpdateBeanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        dismissLoading();
                        // For A001A001 devices no progress dialog is shown, and the outcome
                        // arrives only through getOTAUpdateResult. Other devices open
                        // mOTAUpdateDialog with a timeout of 5.
                        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001")) {
                            return;
                        }
                        if (mOTAUpdateDialog != null) {
                            mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
                            mOTAUpdateDialog.setTimeOut(5);
                            mOTAUpdateDialog.show();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Code 444 signs the user out. Other failures show the server message, but
                        // only when it is non-empty.
                        if (code == 444) {
                            onLoginOut(true, NewDoorLockInformationActivity.this);
                        } else {
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                        }
                    }
                });
    }

    /**
     * OTA 升级出现错误弹窗
     */
    private void showUpdateOutErrDialog() {
        // Uses the shared message dialog, so this text replaces any earlier success message.
        if (mMessageDialog != null) {
            mMessageDialog.setMessage(getString(R.string.dialog_upgrade_failed));
            mMessageDialog.show();
        }
    }

    /**
     * 获取ota升级结果
     *
     * @param lockMessageRes
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOTAUpdateResult(LockMessageRes lockMessageRes) {
        // Sticky and on the main thread, so a result posted while the screen was closed is still
        // delivered after registration, and views can be updated directly. Only events whose
        // response bean is a WifiLockOperationEventBean of type otaResult are handled.
        if (lockMessageRes == null) {
            return;
        }
        WifiLockOperationEventBean eventBean = (WifiLockOperationEventBean) lockMessageRes.getWifiLockBaseResponseBean();
        if (eventBean == null) {
            return;
        }
        if (!eventBean.getEventtype().equals("otaResult")) {
            return;
        }
        WifiLockOperationEventBean.EventparamsBean paramsBean = eventBean.getEventparams();
        if (paramsBean == null) {
            return;
        }
        // A non-200 return code closes the progress dialog. hwerrcode 1, 2 and 3 select a specific
        // description and any other value a generic one. That text is only logged; the user sees
        // the generic failure message.
        if (paramsBean.getReturnCode() != 200) {
            if (mOTAUpdateDialog != null) {
                mOTAUpdateDialog.dismiss();
            }
            int hwerrcode = paramsBean.getHwerrcode();
            String downloadError = "下载文件失败";
            String md5Error = "文件MD5校验失败";
            String sameVersionError = "版本号相同无法升级";
            String otherError = "其他错误";
            String errorString;
            if (hwerrcode == 1) {
                errorString = downloadError;
            } else if (hwerrcode == 2) {
                errorString = md5Error;
            } else if (hwerrcode == 3) {
                errorString = sameVersionError;
            } else {
                errorString = otherError;
            }
            Timber.d(errorString);
            if (mMessageDialog != null) {
                mMessageDialog.setMessage(getString(R.string.dialog_upgrade_failed));
                mMessageDialog.show();
            }
            return;
        }
        // Only status 3 is treated as finished. Other statuses are ignored, so the progress dialog
        // stays open.
        if (paramsBean.getStatus() != 3) {
            return;
        }
        if (mOTAUpdateDialog != null) {
            mOTAUpdateDialog.dismiss();
        }
        if (mMessageDialog != null) {
            mMessageDialog.setMessage(getString(R.string.dialog_upgrade_success));
            mMessageDialog.show();
        }
        // The reported version is written into the row and into the device-record field that row
        // reads, then the record is pushed back to DeviceStateManage. devNum 4 and 5 update only
        // the view. Any other devNum changes nothing, but the record is still stored.
        String versionUpdate = paramsBean.getSW();
        int devnum = paramsBean.getDevNum();
        if (devnum == 1) {
            isCanUpdateWifiVer = false;
            updateVersionView(versionUpdate, mBinding.wifiVersion);
            mBleDeviceLocal.setWifiVer(versionUpdate);
        } else if (devnum == 2) {
            isCanUpdateWifiLockVer = false;
            updateVersionView(versionUpdate, mBinding.wifiLockVersion);
            if (FunctionSetManager.getInstance().isAllShortLock(mBleDeviceLocal.getDeviceType(), mUserType) ||
                    FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A114A3B2")) {
                mBleDeviceLocal.setLockFirmwareVersion(versionUpdate);
            } else {
                if (isOldWifiLock()) {
                    mBleDeviceLocal.setWifiVer(versionUpdate);
                } else {
                    mBleDeviceLocal.setLockVer(versionUpdate);
                }
            }
        } else if (devnum == 4) {
            isCanUpdateVideoVer = false;
            updateVersionView(versionUpdate, mBinding.videoModuleVersion);
        }
        else if (devnum == 5) {
            isCanUpdateVideoMCUVer = false;
            updateVersionView(versionUpdate, mBinding.videoMcuVersion);
        }
        else if (devnum == 6) {
            isCanUpdateFrontVer = false;
            updateVersionView(versionUpdate, mBinding.frontVersion);
            mBleDeviceLocal.setLockFirmwareVersion(versionUpdate);
        }
        else if (devnum == 7) {
            isCanUpdateRearVer = false;
            updateVersionView(versionUpdate, mBinding.rearVersion);
            mBleDeviceLocal.setLockSoftwareVersion(versionUpdate);
        }
        else if (devnum == 14) {
            isUpdateGatewayBleVer = false;
            updateVersionView(versionUpdate, mBinding.gatewayBleVersion);
            mBleDeviceLocal.setWifiVer(versionUpdate);
        }
        else if (devnum == 22) {
            isCanUpdateTouchVer = false;
            updateVersionView(versionUpdate, mBinding.touchVersion);
            mBleDeviceLocal.setTouchVersion(versionUpdate);
        }
        DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
    }


    /**
     * 更新版本
     *
     * @param value
     * @param otaVersionView
     */
    private void updateVersionView(String value, OTAVersionView otaVersionView) {
        // The caller clears the matching flag; this only refreshes the text and hides the red
        // point.
        otaVersionView.setValue(value);
        otaVersionView.hideRedPoint();
    }

    /**
     * Created once. Its button only dismisses it, because the result has already been reported by
     * the time it opens.
     */
    private void initOtaShowDialog() {
        if (otaShowDilaog == null) {
            otaShowDilaog = new WiFiNotConnectDialog(this);
        }
        otaShowDilaog.setOnGotItClickListener(view -> {
            if (otaShowDilaog != null) {
                otaShowDilaog.dismiss();
            }
        });
    }

    /**
     * Every call uploads otaResultBeanReq, so the ERR and OTASUCCESS branches set the return code
     * before calling. Success clears the Bluetooth flag and cancels the timeout. Failure closes
     * the progress dialog and stops the transfer.
     */
    private void otaShowDialogShow(boolean isSuccess) {
        if (!otaShowDilaog.isShowing()) {
            otaShowDilaog.show();
        }
        uploadOtaResult();
        if (isSuccess) {
            isCanUpdateBleFirmwareVer = false;
            otaShowDilaog.showHintState();
            otaShowDilaog.setShowText(getString(R.string.dialog_ble_lock_upgrade_success));
            mHandler.removeMessages(OTATIMEOUT);
        } else {
            if (mUpdateView != null && mUpdateView.isShowing()) {
                mUpdateView.dismiss();
            }
            otaShowDilaog.closeHintState();
            otaShowDilaog.setShowText(getString(R.string.dialog_ble_lock_upgrade_failed));
            if (ymodem != null) {
                ymodem.stop();
            }
        }

    }

    /**
     * 展示OTA升级的弹窗
     */
    private void showOtaHintDialog() {
        // Built lazily and reused. Confirming opens the progress dialog and starts the download;
        // cancelling only closes the dialog.
        if (mUpdateHintDialog == null) {
            mUpdateHintDialog = new SelectDialog(this);
            mUpdateHintDialog.setConfirmText(getString(R.string.btn_confirm));
            mUpdateHintDialog.setCancelText(getString(R.string.btn_cancel));
            mUpdateHintDialog.setTvConfirmColor(Color.parseColor("#2C68FF"));
            mUpdateHintDialog.setOnConfirmListener(view -> {
                if (mUpdateHintDialog != null) {
                    mUpdateHintDialog.dismiss();
                }
                otaUpdateNumDialog();

            });
            mUpdateHintDialog.setOnCancelClickListener(view -> {
                if (mUpdateHintDialog != null) {
                    mUpdateHintDialog.dismiss();
                }
            });
            mUpdateHintDialog.setMessage(getString(R.string.dialog_ble_lock_new_version_update));
        }

        if (!mUpdateHintDialog.isShowing()) {
            mUpdateHintDialog.show();
        }
    }

    /**
     * 蓝牙锁OTA升级显示dialog
     */
    private void otaUpdateNumDialog() {
        // Arms the overall timeout first: 1000 * 60 * 15 = 900000 ms, or 15 minutes. OTASUCCESS
        // and ERR cancel it, and if it fires the upgrade is reported as failed.
        mHandler.sendEmptyMessageDelayed(OTATIMEOUT, 1000 * 60 * 15);

        if (mAllOTADataBean == null) {
            return;
        }
        mUpdateView =
                new Ks06OtaLoadingDialog.Builder(this).setMessage(getString(R.string.dialog_ble_lock_upgrading))
                        .setCancelable(false)
                        .setCancelOutside(false)
                        .create();
        // Takes the first task whose devNum matches the row clicked last. With no match, ERR ends
        // the flow.
        if (mAllOTADataBean.getUpgradeTask().size() > 0) {
            for (CheckAllOTABeanRsp.UpgradeTaskBean taskBean : mAllOTADataBean.getUpgradeTask()) {
                if (taskBean.getDevNum() == clickCurrentUpgradeNum) {
                    upgradeTaskBean = taskBean;
                    break;
                }
            }
            if (upgradeTaskBean == null) {
                // OTA 数据升级错误
                mHandler.sendEmptyMessage(ERR);
                return;
            }
            bleLockVersion = upgradeTaskBean.getFileVersion();
            otaResultBeanReq.setDevNum(upgradeTaskBean.getDevNum());
            // The old version comes from the row text; the new version and MD5 come from the task.
            // All three go into the report uploaded at the end.
            otaResultBeanReq.setOldVersion(mBinding.bleLockFirmwareVersion.getValueView().getText().toString().trim());
            otaResultBeanReq.setVersion(bleLockVersion);
            otaResultBeanReq.setFileMd5(upgradeTaskBean.getFileMd5());
            String downPath = "https://" + upgradeTaskBean.getFileUrl();
            startDownOtaBin(downPath);
            Timber.e("********  downPath = %s  ********", upgradeTaskBean.getFileUrl());
        }
        // Shown while the download and transfer run. The user cannot cancel it.
        if (!mUpdateView.isShowing()) {
            mUpdateView.show();
        }
    }

    /**
     * Saves the image as <deviceType>.bin in the app's external Downloads directory, or in the
     * internal files directory when getExternalFilesDir returns null. For example, type K1 gives
     * .../K1.bin. Posting to mHandler moves the next step onto the main looper, whatever thread
     * the callback runs on.
     */
    private void startDownOtaBin(String downPath) {
        File otaDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        otaSaveBinPath = (otaDir != null ? otaDir : getFilesDir()).getAbsolutePath() + File.separator + mBleDeviceLocal.getDeviceType() + ".bin";
        Timber.e("startDownOtaBin path:%s", otaSaveBinPath);
        OkHttpDownUtil okHttpDownUtil = new OkHttpDownUtil();
        okHttpDownUtil.getDownRequest(downPath, otaSaveBinPath, new HttpDownListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e("onFailure path:%s", otaSaveBinPath);
                File file = new File(otaSaveBinPath);
                // Failures delete the partial file, record error code 1 and post ERR. Success
                // posts STARTBLEOTA to begin the BLE steps.
                file.delete();
                mHandler.sendEmptyMessage(ERR);
                otaResultBeanReq.setErrorCode(1);
                call.cancel();
            }

            @Override
            public void onSuccess() {
                Timber.e("onSuccess:%s", otaSaveBinPath);
                mHandler.sendEmptyMessage(STARTBLEOTA);
            }

            @Override
            public void onErr(String msg) {
                Timber.e("onErr:%s", msg);
                new File(otaSaveBinPath).delete();
                otaResultBeanReq.setErrorCode(1);
                mHandler.sendEmptyMessage(ERR);
            }

            @Override
            public void onResponse(Call call, Response response, long total, int progress) {

            }
        });

    }

    /**
     * 蓝牙传输OTA数据
     */
    private void startOta() {
        // Reached on OTASTART, after the lock accepted the start command. It requires the selected
        // task and the BLE bean for the device MAC, and it posts ERR when the downloaded file is
        // missing.
        BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (upgradeTaskBean == null || userBleBean == null) {
            return;
        }
        File file = new File(otaSaveBinPath);
        if (!file.exists()) {
            Timber.e("****************    OTA onFailed:文件不存在    *************");
            mHandler.sendEmptyMessage(ERR);
            return;
        }
        Uri uri = Uri.fromFile(file);
        Timber.e("path:%s", uri.getEncodedPath());
        // YModem is given the file path, file name and task MD5, and it hands packets to
        // onDataReady. The lock's CMD 163 replies are fed back through processBleResult to drive
        // the next packet.
        ymodem = new YModem.Builder().with(this)
                .filePath(uri.getEncodedPath())
                .fileName(mBleDeviceLocal.getDeviceType() + ".bin")
                .checkMd5(upgradeTaskBean.getFileMd5())
                .callback(new YModemListener() {

                    @Override
                    public void onDataReady(byte[] data, boolean isNew) {
                        Timber.e("onDataReady data:%s", ConvertUtils.bytes2HexString(data));
                        // Each packet is wrapped by BleCommandFactory.sendOtaData and written to
                        // the lock's BLE device.
                        DeviceStateManage.getInstance().ks06OtaWrite(userBleBean.getOKBLEDeviceImp(), BleCommandFactory.sendOtaData(data, isNew));
                    }

                    @Override
                    public void onProgress(int current, int total) {
                        Timber.e("onProgress:" + current + ":" + total);
                        if (mUpdateView != null) {
                            // Integer percentage; multiplying first keeps precision. 30 of 120
                            // gives 3000 / 120 = 25, whereas 30 / 120 * 100 would give 0.
                            mUpdateView.setMsgTextNum(100 * current / total);
                        }
                    }


                    @Override
                    public void onSuccess() {
                        Timber.e("****************    onSuccess    *************");
                        if (mUpdateView != null) {
                            mUpdateView.setMsgTextNum(100);
                        }
                        // The transfer has finished. The handler stops YModem, but the upgrade is
                        // declared successful only when the lock answers with CMD 162.
                        mHandler.sendEmptyMessage(OTASUCCESS2);
                    }

                    @Override
                    public void onFailed(String msg) {
                        Timber.e("****************    OTA onFailed:%s    *************", msg);
                        mHandler.sendEmptyMessage(ERR);
                    }
                }).build();
        ymodem.start();

    }


    /**
     * what codes for mHandler. ERR's value, 201, is also stored as the failure return code in
     * otaResultBeanReq. OTANOTIFYDELAY has no branch of its own; it only marks a pending
     * one-second window.
     */
    private static final int OTASUCCESS = 200;
    private static final int ERR = 201;
    private static final int STARTBLEOTA = 202;
    private static final int ALLOWNOTIFY = 205;
    private static final int OTASTART = 203;
    private static final int OTASTEP2 = 204;
    private static final int OTATIMEOUT = 206;
    private static final int OTANOTIFYDELAY = 207;
    private static final int RECONNECTLOCK = 210;
    private static final int OTASUCCESS2 = 208;
    /**
     * Listener for enabling notification on FFA4. Completion posts OTASTEP2; a failure is only
     * logged and leaves the flow to the timeout.
     */
    private final OKBLEOperation.NotifyOrIndicateOperationListener mNotifyOrIndicateOperationListener = new OKBLEOperation.NotifyOrIndicateOperationListener() {
        @Override
        public void onNotifyOrIndicateComplete() {
            Timber.d("ota升级打开通知成功");
            mHandler.sendEmptyMessage(OTASTEP2);
        }

        @Override
        public void onFail(int code, String msg) {
            Timber.e("ota升级onFail errMsg: %1s", msg);
        }

        @Override
        public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {

        }
    };
    /**
     * Runs on the main looper, so every OTA step and view update happens on the UI thread,
     * whichever thread posted the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both final outcomes cancel the timeout, stop and finish YModem, and close the
            // progress dialog before reporting.
            if (msg.what == OTASUCCESS || msg.what == ERR) {
                mHandler.removeMessages(OTATIMEOUT);
                if (ymodem != null) {
                    ymodem.stop();
                    ymodem.onFinish();
                }
                if (mUpdateView != null) {
                    if (mUpdateView.isShowing()) {
                        mUpdateView.dismiss();
                    }
                }
                if (msg.what == OTASUCCESS) {
                    otaResultBeanReq.setErrorCode(0);
                    otaResultBeanReq.setReturnCode(200);


                    otaShowDialogShow(true);
                    Timber.e("...............     OTA Success     ...................");
                    // RECONNECTLOCK reconnects to the lock 6000 ms later.
                    mHandler.sendEmptyMessageDelayed(RECONNECTLOCK, 6000);
                    // On success the new version goes to the row and the shared record.
                    // checkAllOtaVersion then runs again, so each row's flag matches the new
                    // versions.
                    if (!TextUtils.isEmpty(bleLockVersion)) {
                        mBinding.bleLockFirmwareVersion.setValue(bleLockVersion);
                        mBleDeviceLocal.setLockFirmwareVersion(bleLockVersion);
                        DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
                        isCanUpdateBleFirmwareVer = false;
                        mBinding.bleLockFirmwareVersion.hideRedPoint();
                        checkAllOtaVersion();
                    }
                } else if (msg.what == ERR) {
                    otaResultBeanReq.setReturnCode(ERR);


                    otaShowDialogShow(false);
                }
            } else if (msg.what == STARTBLEOTA) {
                // After the download, asks for an MTU of 200 on the lock's BLE device. Both
                // onMtuChange and onExecuteSuccess post ALLOWNOTIFY, so it may arrive twice. A
                // failure is only logged.
                BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
                if (upgradeTaskBean == null || userBleBean == null) {
                    return;
                }
                if (userBleBean.getOKBLEDeviceImp() != null) {
                    userBleBean.getOKBLEDeviceImp().addChangeMTUOperation(200, new OKBLEOperation.ChangeMTUListener() {
                        @Override
                        public void onMtuChange(int mtu) {
                            Timber.e("onMtuChange:%s", mtu);
                            mHandler.sendEmptyMessage(ALLOWNOTIFY);

                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            Timber.e("onFail:%s", errCode);

                        }

                        @Override
                        public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
                            Timber.e("onExecuteSuccess:");
                            mHandler.sendEmptyMessage(ALLOWNOTIFY);
                        }
                    });
                }

            } else if (msg.what == OTASTART) {
                // The lock accepted the start command (CMD 161 with status 0), so the YModem
                // transfer begins.
                startOta();
            } else if (msg.what == ALLOWNOTIFY) {
                // 防止 MTU 回调重复触发时重复打开通知
                if (!mHandler.hasMessages(OTANOTIFYDELAY)) {
                    // The first ALLOWNOTIFY queues OTANOTIFYDELAY for 1000 ms and enables
                    // notification on FFA4. A second one within that window finds the message
                    // pending and does nothing.
                    mHandler.sendEmptyMessageDelayed(OTANOTIFYDELAY, 1000);
                    BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
                    if (upgradeTaskBean == null || userBleBean == null) {
                        return;
                    }
                    if (userBleBean.getOKBLEDeviceImp() != null) {
                        userBleBean.getOKBLEDeviceImp().addNotifyOrIndicateOperation("FFA4", true, mNotifyOrIndicateOperationListener);
                    }
                }
            } else if (msg.what == OTASTEP2) {
                // With notification on, builds the start command from the task MD5, the ESN and
                // the research model for the device type. It posts the command on EventBus as
                // message type 3 to the device MAC.
                if (upgradeTaskBean == null || mBleDeviceLocal == null) {
                    return;
                }
                LockMessage lockMessage = new LockMessage();
                lockMessage.setMessageType(3);
                lockMessage.setBytes(BleCommandFactory.startBleOta(upgradeTaskBean.getFileMd5(), mBleDeviceLocal.getEsn(),getResearchDeviceType(mBleDeviceLocal.getDeviceType())));
                lockMessage.setMac(mBleDeviceLocal.getMac());
                EventBus.getDefault().post(lockMessage);
            } else if (msg.what == OTATIMEOUT) {
                Timber.e("********************     OTA 升级超时     *********************");
                otaShowDialogShow(false);
            } else if (msg.what == OTASUCCESS2) {
                mHandler.removeMessages(OTATIMEOUT);
                if (ymodem != null) {
                    ymodem.stop();
                    ymodem.onFinish();
                }
            } else if (msg.what == RECONNECTLOCK) {
                // Connection type 4 is recorded before connectDevice is asked to reconnect.
                mBleDeviceLocal.setConnectedType(4);
                DeviceStateManage.getInstance().connectDevice(mBleDeviceLocal);
            }
        }
    };


    /**
     * 上传ota升级结果
     */
    private void uploadOtaResult() {
        // The result upload ignores both success and failure, and it is not retried.
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadOtaResult(getToken(), otaResultBeanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }


    /**
     * 获取视频信息
     */
    private void getVideoInfo() {
        // Requires the network check. Fills the WiFi MAC row with the video MAC, plus the two
        // video rows and the signal, using "-" when a value is empty.
        if (!checkNetConnectFail()) {
            return;
        }
        CameraInfoBeanReq req = new CameraInfoBeanReq();
        req.setDeviceSN(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().getCameraInfo(getToken(), req))
                .safeSubscribe(new BaseRspObserver<CameraInfoBeanRsp>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        if (code == 444) {
                            onLoginOut(true, NewDoorLockInformationActivity.this);
                        }
                    }

                    @Override
                    public void onSuccess(CameraInfoBeanRsp bean) {
                        dismissLoading();
                        String wr_version = bean.getCamera_version();  // 视频模组版本
                        String mac = bean.getMac();
                        String camera_version = bean.getMcu_version(); // 视频MCU版本
                        mBinding.wifiMac.setValue(TextUtils.isEmpty(mac)? "-" : mac.toUpperCase());  // 视频MAC地址
                        mBinding.videoModuleVersion.setValue(TextUtils.isEmpty(wr_version) ? "-" : wr_version + "");
                        mBinding.videoMcuVersion.setValue(!TextUtils.isEmpty(camera_version) ? camera_version+"" : "-");
                        String rssi = bean.getRssi();
                        showWifiSignalUI(rssi);
                        // The OTA check runs only after the video versions are in their rows,
                        // because it compares against row text. Share types 1 and 2 skip it.
                        if (mBleDeviceLocal.getShareUserType() == 1 || mBleDeviceLocal.getShareUserType() == 2) {
                            // 分享用户类型 1、2 不查询版本
                        } else {
                            checkAllOtaVersion();
                        }
                    }
                });

    }

    /**
     * 获取设备型号表
     */
    private void getDeviceList() {

        // Skipped without a token or when the model list is already cached. Requests page 1 with
        // up to 100 entries and ignores failures, so getResearchDeviceType may fall back to the
        // raw type.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (mSupportDeviceListManager.getSupportDeviceList() != null && !mSupportDeviceListManager.getSupportDeviceList().isEmpty()) {
            return;
        }
        GetDeviceModelListBeanReq bean = new GetDeviceModelListBeanReq();
        bean.setPageIndex(1);
        bean.setPageSize(100);
        ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceModelList(token, bean))
                .safeSubscribe(new BaseRspObserver<List<GetDeviceModelListBeanRsp>>() {
                    @Override
                    public void onSuccess(List<GetDeviceModelListBeanRsp> rspList) {
                        // Stored in the shared manager, so getResearchDeviceType and later calls
                        // of getDeviceList reuse it without another request.
                        mSupportDeviceListManager.setSupportDeviceList(rspList);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });


    }

    /**
     * Maps a development model to its research model using the first matching entry. With no list
     * or no match the input comes back unchanged; for example, type X with no entry yields X.
     */
    private String getResearchDeviceType(String developmentModel) {
        List<GetDeviceModelListBeanRsp> getSupportDeviceList = mSupportDeviceListManager.getSupportDeviceList();
        if (getSupportDeviceList != null && !getSupportDeviceList.isEmpty()) {
            for (GetDeviceModelListBeanRsp bean : getSupportDeviceList) {
                if (bean.getDevelopmentModel().equals(developmentModel)) {
                    developmentModel = bean.getResearchModel();
                    break;
                }
            }
        }
        return developmentModel;
    }

    /**
     * 判断是否是老WiFi锁的设备类型
     */
    private boolean isOldWifiLock() {
        // Exact, case-sensitive match against three device types. It decides whether the lock
        // version row shows the WiFi version or the lock version.
        return mBleDeviceLocal.getDeviceType().equals("S0V01-V") ||
                mBleDeviceLocal.getDeviceType().equals("V1A91-V") ||
                mBleDeviceLocal.getDeviceType().equals("V0Q02-R");
    }

    /**
     * Scans the children from the end for the last visible one. If A is visible and B and C are
     * gone, A loses its divider line. If none are visible, the whole group is hidden.
     */
    private void findLastView(LinearLayout linearLayout) {
        int count = linearLayout.getChildCount();
        View lastView = null;
        for (int i = count - 1; i >= 0; i--) {
            View view = linearLayout.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                lastView = view;
                break;
            }
        }
        if (lastView == null) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            OTAVersionView otaView = (OTAVersionView) lastView;
            otaView.hideLine();
        }
    }

    /**
     * Collects devNum and version from visible OTAVersionView rows in groups two and three only.
     * Rows with devNum -1 or an empty version are skipped. For example, devNum 6 at 1.0 and devNum
     * 7 with no version produce one entry, for devNum 6.
     */
    private List<CheckAllOTABeanReq.VersionsBean> getUpgrageVersionList() {
        int count = mBinding.constraintLayoutTwo.getChildCount();
        List<OtaBean> otaBeans = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View child = mBinding.constraintLayoutTwo.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (!(child instanceof OTAVersionView)) {
                continue;
            }
            OTAVersionView otaVersionView = (OTAVersionView) child;
            if (otaVersionView.getDevNum() == -1) {
                continue;
            }
            OtaBean b = new OtaBean(otaVersionView.getDevNum(), otaVersionView.getValueView().getText().toString().trim());
            otaBeans.add(b);
        }
        count = mBinding.constraintLayoutThree.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mBinding.constraintLayoutThree.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (!(child instanceof OTAVersionView)) {
                continue;
            }
            OTAVersionView otaVersionView = (OTAVersionView) child;
            if (otaVersionView.getDevNum() == -1) {
                continue;
            }
            OtaBean b = new OtaBean(otaVersionView.getDevNum(), otaVersionView.getValueView().getText().toString().trim());
            otaBeans.add(b);
        }
        List<CheckAllOTABeanReq.VersionsBean> versionsBeans = new ArrayList<>();
        for (OtaBean otaBean : otaBeans) {
            if (!TextUtils.isEmpty(otaBean.getVersion())) {
                CheckAllOTABeanReq.VersionsBean v = new CheckAllOTABeanReq.VersionsBean();
                v.setDevNum(otaBean.getDevNum());
                v.setVersion(otaBean.getVersion());
                versionsBeans.add(v);
            }
        }
        return versionsBeans;
    }

}
