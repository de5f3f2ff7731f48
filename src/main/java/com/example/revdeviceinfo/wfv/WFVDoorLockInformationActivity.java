/*
 * Shows the information page for the lock held by DeviceStateManage: ESN, model, BLE and Wi-Fi
 * MAC, Wi-Fi signal, and the versions of five firmware parts, and lets an admin start an OTA
 * update of one part. doBusiness first shows the lock-side versions stored on the device record,
 * then requests camera info. When that request succeeds, the video versions and signal are filled
 * in and checkAllOTAVer sends every known version to the server. Each part whose offered file
 * version differs gets a flag and a visible badge. Tapping a flagged row and confirming sends a
 * start request for that part only, and the result comes back as a sticky EventBus LockMessageRes
 * that closes the progress dialog and reports the outcome.
 */
package com.example.revdeviceinfo.wfv;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.revbaseview.view.dialog.OTAUpdateDialog;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revdeviceinfo.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.CameraInfoBeanReq;
import com.example.servicedata.manager.http.request.CheckAllOTABeanReq;
import com.example.servicedata.manager.http.request.StartAllOTAUpdateBeanReq;
import com.example.servicedata.manager.http.respone.CameraInfoBeanRsp;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@Deprecated
public class WFVDoorLockInformationActivity extends BaseActivity {

    /**
     * Value labels filled from the device record in initView/refreshUI, from the camera-info
     * reply, or from an otaResult event after a successful update.
     */
    private TextView mTvModel, mTvBleMac, mTvWifiMac, mTvDoorLockVersion, mTvWifiVersion, mTvWifiSignal;
    private TextView mTvVideoModelVersion, mTvVideoModelMicroControlVersion, mTvFrontVersion;
    private ImageView mIvWifiSignal;
    /**
     * Update badges, one per part: mVVersion is Wi-Fi (1), mVVersion2 door lock (7), mVVersion3
     * front (6), mVVersion4 video module (4) and mVVersion5 video micro control (5), matching the
     * devNum codes listed in onDeBouncingClick.
     */
    private View mVVersion, mVVersion2, mVVersion3, mVVersion4, mVVersion5;

    /**
     * Current versions used both as the payload of checkAllOTAVer and as the value each offered
     * fileVersion is compared with; the two video ones are set only once camera info succeeds, the
     * other three in refreshUI.
     */
    private String mWiFiVersion, mDoorLockVersion, mFrontVersion, mVideoModelVersion, mVideoModelMicroControlVersion;

    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Last check-all reply; checkOrUseAllOTAUpdateVer builds its start request from these tasks,
     * so no update can be started until a check has succeeded.
     */
    private CheckAllOTABeanRsp mAllOTADataBean;

    private OTAUpdateDialog mOTAUpdateDialog;
    private MessageDialog mMessageDialog;
    /**
     * Clickable rows mapped in onDeBouncingClick: linearLayout1 Wi-Fi, 2 door lock, 3 front, 4
     * video module, 5 video micro control.
     */
    private LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4,linearLayout5;

    /**
     * One flag per part, set from the check reply when the offered version differs and cleared by
     * a successful otaResult; a row tap only opens the confirm dialog while its flag is true.
     */
    private boolean isCanUpdateDoorLockVersion =false,isCanUpdateWifiVersion =false,isCanUpdateFrontVersion=false,isCanUpdateVideoModelVersion =false ,isCanUpdateVideoModelMicroControlVersion=false;
    /**
     * devNum of the part chosen in the last confirmed tap; -1 until a row is tapped, and it equals
     * no devNum, so it would select no task.
     */
    private int mUpdateType = -1;

    /**
     * Reads the current lock from the shared DeviceStateManage; initView depends on this field
     * having been set here first.
     */
    @Override
    public void initData(Bundle intent) {

        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // With no current lock the page closes; the later methods also guard on null so they do
        // not touch the missing record.
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wfv_door_lock_infomation;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Same guard as initData: the ESN and MAC reads below would fail on a null record.
        if (mBleDeviceLocal == null) {
            return;
        }
        useCommonTitleBar(getString(R.string.title_device_information));
        setStatusBarColor(R.color.cf7f7f7);
        mVVersion = findViewById(R.id.vVersion);
        mVVersion2 = findViewById(R.id.vVersion2);
        mVVersion3 = findViewById(R.id.vVersion3);
        mVVersion4 = findViewById(R.id.vVersion4);
        mVVersion5 = findViewById(R.id.vVersion5);
        TextView tvEsn = findViewById(R.id.tv_lock_esn_value);
        mTvWifiVersion = findViewById(R.id.tv_wifi_version_value);
        mTvDoorLockVersion = findViewById(R.id.tv_door_lock_version_value);
        mTvModel = findViewById(R.id.tv_model_value);
        mTvBleMac = findViewById(R.id.tv_ble_mac_value);
        mTvVideoModelVersion = findViewById(R.id.tv_video_module_version_value);
        mTvVideoModelMicroControlVersion = findViewById(R.id.tv_video_module_micro_control_version_value);

        mTvWifiMac = findViewById(R.id.tv_wifi_mac_value);

        mTvFrontVersion = findViewById(R.id.tv_front_version_value);

        mTvWifiSignal = findViewById(R.id.wifi_signal_value_text);
        mIvWifiSignal = findViewById(R.id.wifi_signal_value_iv);
        linearLayout1 = findViewById(R.id.linearLayout1);
        linearLayout2 = findViewById(R.id.linearLayout2);
        linearLayout3 = findViewById(R.id.linearLayout3);
        linearLayout4 = findViewById(R.id.linearLayout4);
        linearLayout5 = findViewById(R.id.linearLayout5);
        // All five rows share the debounced handler onDeBouncingClick, which tells them apart by
        // view id.
        applyDebouncingClickListener(linearLayout1, linearLayout2, linearLayout3, linearLayout4,linearLayout5);
        String esn = mBleDeviceLocal.getEsn();
        tvEsn.setText(TextUtils.isEmpty(esn) ? "" : esn);
        // Prepares the loading indicator that showLoading/dismissLoading toggle around the network
        // requests.
        initLoading(getString(R.string.dialog_loading));
        // Built once and reused for every update; checkOrUseAllOTAUpdateVer sets its timeout
        // before each show, and otaResult events dismiss it.
        mOTAUpdateDialog = new OTAUpdateDialog.Builder(this)
                .setMessage(getString(R.string.dialog_content_ota_update))
                .create();
        mOTAUpdateDialog.setOtaUpdateLinstener(new OTAUpdateDialog.onOtaUpdateLinstener() {
            @Override
            public void onSuccess() {
            }

            // A failure reported by the progress dialog shows the shared failure message through
            // showUpdateOutErrDialog.
            @Override
            public void onErr() {
                showUpdateOutErrDialog();
            }
        });

        mMessageDialog = new MessageDialog(this);
        // The shared message dialog is used for both success and failure text; its only action
        // closes it.
        mMessageDialog.setOnListener(view -> {
            if (mMessageDialog != null) {
                mMessageDialog.dismiss();
            }
        });


        // An empty device type falls back to the fixed model label "WFV01".
        if (mBleDeviceLocal != null && !TextUtils.isEmpty(mBleDeviceLocal.getType())) {
            mTvModel.setText(mBleDeviceLocal.getType());
        } else {
            mTvModel.setText("WFV01");
        }
        // The BLE MAC is shown upper-cased as stored on the device record.
        mTvBleMac.setText(mBleDeviceLocal.getMac().toUpperCase());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) closes the page; held-key repeats and other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doBusiness() {
        // Re-reads the record here rather than trusting initData, so the latest device object in
        // DeviceStateManage is used.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            return;
        }
        if (mBleDeviceLocal != null) {
            // Connected types 1 and 3 are treated as reachable over Wi-Fi here and in the dialog
            // checks; 2 and 4 are rejected as not in Wi-Fi mode in the click handler.
            if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
                mTvWifiSignal.setVisibility(View.GONE);
                mIvWifiSignal.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mBleDeviceLocal.getLockWifiSignal())) {
                    // The stored signal is a dBm string; for "-60" the value is not above -55 but
                    // is above -75, so the mid icon is shown, while exactly -75 falls through to
                    // the low icon.
                    int rssiInt = Integer.parseInt(mBleDeviceLocal.getLockWifiSignal());
                    if (rssiInt > -55) {// 信号强
                        mIvWifiSignal.setImageResource(R.drawable.icon_wifi_signal_high);
                    } else if (rssiInt > -75) {//信号中
                        mIvWifiSignal.setImageResource(R.drawable.icon_wifi_signal_mid);
                    } else {// 信号低
                        mIvWifiSignal.setImageResource(R.drawable.icon_wifi_signal_low);
                    }
                }
            } else {
                mIvWifiSignal.setVisibility(View.GONE);
                mTvWifiSignal.setText(R.string.tip_device_offline);
                mTvWifiSignal.setVisibility(View.VISIBLE);
            }
        }
        // getVideoInfo starts the camera request whose success path runs checkAllOTAVer; refreshUI
        // fills the three lock-side version fields that this check reads.
        getVideoInfo();
        refreshUI();
    }

    @Override
    public void onDeBouncingClick(View view) {
        //1 wifi 4视频模块 5视频模块微控 6前面机 7门锁
        if (view.getId() == R.id.linearLayout2) {
            if (mBleDeviceLocal.getIsAdmin() == 1) {
                if (mBleDeviceLocal.getConnectedType() == 2 || mBleDeviceLocal.getConnectedType() == 4) {
                    showToast(R.string.tip_update_failed_not_wifi_mode);
                } else {
                    if (mBleDeviceLocal.getLockPower() < 20) {
                        showToast(R.string.tip_update_failed_lower_power);
                    } else {
                        if (isCanUpdateDoorLockVersion) {
                            showAllUpdateVerDialog();
                            // The type is recorded right after showing the dialog; it is read only
                            // when the user later confirms, so the confirm always sees the part
                            // tapped last.
                            mUpdateType = 7;
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.linearLayout1) {
            if (mBleDeviceLocal.getIsAdmin() == 1) {
                if (mBleDeviceLocal.getConnectedType() == 2 || mBleDeviceLocal.getConnectedType() == 4) {
                    showToast(R.string.tip_update_failed_not_wifi_mode);
                } else {
                    if (mBleDeviceLocal.getLockPower() < 20) {
                        showToast(R.string.tip_update_failed_lower_power);
                    } else {
                        if (isCanUpdateWifiVersion) {
                            showAllUpdateVerDialog();
                            // Wi-Fi row selects devNum 1 for the start request.
                            mUpdateType = 1;
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.linearLayout4) {
            if (mBleDeviceLocal.getIsAdmin() == 1) {
                if (mBleDeviceLocal.getConnectedType() == 2 || mBleDeviceLocal.getConnectedType() == 4) {
                    showToast(R.string.tip_update_failed_not_wifi_mode);
                } else {
                    if (mBleDeviceLocal.getLockPower() < 20) {
                        showToast(R.string.tip_update_failed_lower_power);
                    } else {
                        if (isCanUpdateVideoModelVersion) {
                            showAllUpdateVerDialog();
                            // Video module row selects devNum 4.
                            mUpdateType = 4;
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.linearLayout5) {
            if (mBleDeviceLocal.getIsAdmin() == 1) {
                if (mBleDeviceLocal.getConnectedType() == 2 || mBleDeviceLocal.getConnectedType() == 4) {
                    showToast(R.string.tip_update_failed_not_wifi_mode);
                } else {
                    if (mBleDeviceLocal.getLockPower() < 20) {
                        showToast(R.string.tip_update_failed_lower_power);
                    } else {
                        if (isCanUpdateVideoModelMicroControlVersion) {
                            showAllUpdateVerDialog();
                            // Video micro control row selects devNum 5.
                            mUpdateType = 5;
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.linearLayout3) {
            if (mBleDeviceLocal.getIsAdmin() == 1) {
                if (mBleDeviceLocal.getConnectedType() == 2 || mBleDeviceLocal.getConnectedType() == 4) {
                    showToast(R.string.tip_update_failed_not_wifi_mode);
                } else {
                    if (mBleDeviceLocal.getLockPower() < 20) {
                        showToast(R.string.tip_update_failed_lower_power);
                    } else {
                        if (isCanUpdateFrontVersion) {
                            showAllUpdateVerDialog();
                            // Front row selects devNum 6.
                            mUpdateType = 6;
                        }
                    }
                }
            }
        }
    }


    /**
     * Asks the server which parts have an update, sending the current version of every part that
     * has one.
     */
    private void checkAllOTAVer() {
        // When this network check returns false nothing is sent and the flags keep their previous
        // values.
        if (!checkNetConnectFail()) {
            return;
        }
        String token = getToken();
        if (getUserBean() == null || TextUtils.isEmpty(token)) {
            Timber.e("checkAllOTAVer getUserBean() == null");
            return;
        }
        // Only parts with a non-empty version are listed; for example, if camera info returned no
        // mcu_version, devNum 5 is absent from the request.
        List<CheckAllOTABeanReq.VersionsBean> versionsBeansList = new ArrayList<>();
        if (!TextUtils.isEmpty(mDoorLockVersion)) {
            CheckAllOTABeanReq.VersionsBean versionsBean7 = new CheckAllOTABeanReq.VersionsBean();
            versionsBean7.setDevNum(7);
            versionsBean7.setVersion(mDoorLockVersion);
            versionsBeansList.add(versionsBean7);
        }

        if (!TextUtils.isEmpty(mWiFiVersion)) {
            CheckAllOTABeanReq.VersionsBean versionsBean1 = new CheckAllOTABeanReq.VersionsBean();
            versionsBean1.setDevNum(1);
            versionsBean1.setVersion(mWiFiVersion);
            versionsBeansList.add(versionsBean1);
        }

        if (!TextUtils.isEmpty(mVideoModelMicroControlVersion)) {
            CheckAllOTABeanReq.VersionsBean versionsBean5 = new CheckAllOTABeanReq.VersionsBean();
            versionsBean5.setDevNum(5);
            versionsBean5.setVersion(mVideoModelMicroControlVersion);
            versionsBeansList.add(versionsBean5);
        }

        if (!TextUtils.isEmpty(mVideoModelVersion)) {
            CheckAllOTABeanReq.VersionsBean versionsBean4 = new CheckAllOTABeanReq.VersionsBean();
            versionsBean4.setDevNum(4);
            versionsBean4.setVersion(mVideoModelVersion);
            versionsBeansList.add(versionsBean4);
        }

        if (!TextUtils.isEmpty(mFrontVersion)) {
            CheckAllOTABeanReq.VersionsBean versionsBean6 = new CheckAllOTABeanReq.VersionsBean();
            versionsBean6.setDevNum(6);
            versionsBean6.setVersion(mFrontVersion);
            versionsBeansList.add(versionsBean6);
        }


        CheckAllOTABeanReq checkAllOTABeanReq = new CheckAllOTABeanReq();
        checkAllOTABeanReq.setCustomer(16);
        checkAllOTABeanReq.setEsn(mBleDeviceLocal.getEsn());
        checkAllOTABeanReq.setVersions(versionsBeansList);
        // The loading indicator is dismissed in both callbacks below.
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().checkAllOtaVer(token, checkAllOTABeanReq))
                .safeSubscribe(new BaseRspObserver<CheckAllOTABeanRsp>() {
                    @Override
                    public void onSuccess(CheckAllOTABeanRsp dataBean) {
                        dismissLoading();
                        mAllOTADataBean = dataBean;
                        // For each returned task the flag is true when its fileVersion differs
                        // from the current one; for example current front "1.0.2" against file
                        // "1.0.3" sets isCanUpdateFrontVersion and shows mVVersion3. A part with
                        // no returned task keeps its old flag and badge.
                        if (dataBean.getUpgradeTask() != null) {
                            for (CheckAllOTABeanRsp.UpgradeTaskBean upgradeTask : dataBean.getUpgradeTask()) {
                                if (upgradeTask.getDevNum() == 6) {
                                    isCanUpdateFrontVersion = !upgradeTask.getFileVersion().equals(mFrontVersion);
                                    mVVersion3.setVisibility(isCanUpdateFrontVersion ? View.VISIBLE : View.GONE);
                                } else if (upgradeTask.getDevNum() == 1) {
                                    isCanUpdateWifiVersion = !upgradeTask.getFileVersion().equals(mWiFiVersion);
                                    mVVersion.setVisibility(isCanUpdateWifiVersion ? View.VISIBLE : View.GONE);
                                } else if (upgradeTask.getDevNum() == 4) {
                                    isCanUpdateVideoModelVersion = !upgradeTask.getFileVersion().equals(mVideoModelVersion);
                                    mVVersion4.setVisibility(isCanUpdateVideoModelVersion ? View.VISIBLE : View.GONE);
                                } else if (upgradeTask.getDevNum() == 5) {
                                    isCanUpdateVideoModelMicroControlVersion = !upgradeTask.getFileVersion().equals(mVideoModelMicroControlVersion);
                                    mVVersion5.setVisibility(isCanUpdateVideoModelMicroControlVersion ? View.VISIBLE : View.GONE);
                                }else if (upgradeTask.getDevNum() == 7) {
                                    isCanUpdateDoorLockVersion = !upgradeTask.getFileVersion().equals(mDoorLockVersion);
                                    mVVersion2.setVisibility(isCanUpdateDoorLockVersion ? View.VISIBLE : View.GONE);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Code 444 logs the user out; any other failure is silent and leaves the
                        // flags untouched.
                        if (code == 444) {
                            onLoginOut(true, WFVDoorLockInformationActivity.this);
                        }
                    }
                });
    }


    /**
     * Copies the lock-side versions from the device record into the fields checkAllOTAVer uses and
     * shows "-" for any that are empty.
     */
    private void refreshUI() {
        // Front version comes from the lock firmware version and door lock version from the lock
        // software version; the otaResult handler writes them back the same way.
        mFrontVersion = mBleDeviceLocal.getLockFirmwareVersion();
        mDoorLockVersion = mBleDeviceLocal.getLockSoftwareVersion();
        mWiFiVersion = mBleDeviceLocal.getWifiVer();
        mTvDoorLockVersion.setText(TextUtils.isEmpty(mDoorLockVersion) ? "-" : mDoorLockVersion);
        mTvFrontVersion.setText(TextUtils.isEmpty(mFrontVersion) ? "-" : mFrontVersion);
        mTvWifiVersion.setText(!TextUtils.isEmpty(mWiFiVersion) ? ("" + mWiFiVersion) : "-");
    }


    /**
     * Loads camera details keyed by the lock ESN: Wi-Fi MAC, the two video versions and signal
     * strength; on success it chains into the update check.
     */
    private void getVideoInfo() {
        if (!checkNetConnectFail()) {
            return;
        }

        CameraInfoBeanReq cameraInfoBeanReq = new CameraInfoBeanReq();
        cameraInfoBeanReq.setDeviceSN(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().getCameraInfo(getToken(), cameraInfoBeanReq))
                .safeSubscribe(new BaseRspObserver<CameraInfoBeanRsp>() {
                    @Override
                    public void onSuccess(CameraInfoBeanRsp dataBean) {
                        // Pairs with the loading shown for these requests; each callback dismisses
                        // it.
                        dismissLoading();
                        String camera_version = dataBean.getCamera_version();
                        String mac = dataBean.getMac();
                        String mcu_version = dataBean.getMcu_version();


                        mTvWifiMac.setText(TextUtils.isEmpty(mac) ? "-" : mac.toUpperCase());
                        mTvVideoModelVersion.setText(TextUtils.isEmpty(camera_version) ? "-" : ("" + camera_version));
                        mTvVideoModelMicroControlVersion.setText(TextUtils.isEmpty(mcu_version) ? "-" : ("" + mcu_version));
                        // Raw values are stored even when empty; checkAllOTAVer skips empty ones
                        // when building its list.
                        mVideoModelVersion = camera_version;
                        mVideoModelMicroControlVersion = mcu_version;


                        // A server-side RSSI replaces whatever icon doBusiness chose, using the
                        // door-info icon set with the same thresholds: -50 gives high, -70 mid,
                        // -80 low.
                        String rssi = dataBean.getRssi();
                        if (!TextUtils.isEmpty(rssi)) {
                            if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
                                mTvWifiSignal.setVisibility(View.GONE);
                                mIvWifiSignal.setVisibility(View.VISIBLE);

                                int rssiInt = Integer.parseInt(rssi);
                                if (rssiInt > -55) {// 信号强
                                    mIvWifiSignal.setImageResource(R.drawable.icon_door_info_wifi_sign_high);
                                } else if (rssiInt > -75) {//信号中
                                    mIvWifiSignal.setImageResource(R.drawable.icon_door_info_wifi_sign_mid);
                                } else {// 信号低
                                    mIvWifiSignal.setImageResource(R.drawable.icon_door_info_wifi_sign_low);
                                }
                            } else {
                                mIvWifiSignal.setVisibility(View.GONE);
                                mTvWifiSignal.setText(R.string.tip_device_offline);
                                mTvWifiSignal.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
                                mTvWifiSignal.setText("-");
                                mIvWifiSignal.setVisibility(View.GONE);
                                mTvWifiSignal.setTextColor(getColor(R.color.c4EB35E));
                            } else {

                                mIvWifiSignal.setVisibility(View.GONE);
                                mTvWifiSignal.setText(R.string.tip_device_offline);
                                mTvWifiSignal.setTextColor(getColor(R.color.c999999));
                            }
                        }
                        // The update check runs only after a successful camera reply, so if this
                        // request fails no part is flagged for update.
                        checkAllOTAVer();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        if (code == 444) {
                            onLoginOut(true, WFVDoorLockInformationActivity.this);
                        }
                    }
                });
    }

    /**
     * Asks the user to confirm the update; the connection type is checked again at confirm time
     * because it may have changed since the tap.
     */
    private void showAllUpdateVerDialog() {
        final SelectDialog dialog = new SelectDialog(this);
        dialog.setMessage(getString(R.string.dialog_new_version_update_confirm));
        dialog.setOnConfirmListener(view -> {
            dialog.dismiss();
            if (mBleDeviceLocal.getConnectedType() == 3 || mBleDeviceLocal.getConnectedType() == 1) {
                checkOrUseAllOTAUpdateVer();
            } else {
                showToast(getString(R.string.tip_check_wifi_connect));
            }
        });
        dialog.setOnCancelClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void checkOrUseAllOTAUpdateVer() {
        if (!checkNetConnectFail()) {
            return;
        }
        String token = getToken();

        // Without a prior check reply, or with no tasks in it, confirming does nothing.
        if (mAllOTADataBean == null) return;
        if (mAllOTADataBean.getUpgradeTask() == null) return;
        if (mAllOTADataBean.getUpgradeTask().isEmpty()) return;

        StartAllOTAUpdateBeanReq startAllOTAUpdateBeanReq = new StartAllOTAUpdateBeanReq();
        List<StartAllOTAUpdateBeanReq.UpgradeTaskBean> upgradeTaskBeanList = new ArrayList<>();
        // Copies every task but keeps only the one whose devNum equals mUpdateType; with tasks for
        // 1 and 7 and type 7, the request carries one task for the door lock.
        for (CheckAllOTABeanRsp.UpgradeTaskBean dataBean : mAllOTADataBean.getUpgradeTask()) {
            StartAllOTAUpdateBeanReq.UpgradeTaskBean upgradeTaskBean = new StartAllOTAUpdateBeanReq.UpgradeTaskBean();
            upgradeTaskBean.setDevNum(dataBean.getDevNum());
            upgradeTaskBean.setFileLen(dataBean.getFileLen());
            upgradeTaskBean.setFileMd5(dataBean.getFileMd5());
            upgradeTaskBean.setFileUrl(dataBean.getFileUrl());
            upgradeTaskBean.setFileVersion(dataBean.getFileVersion());
            //设置升级对象
            if(mUpdateType==dataBean.getDevNum()){
                upgradeTaskBeanList.add(upgradeTaskBean);
            }
        }
        startAllOTAUpdateBeanReq.setUpgradeTask(upgradeTaskBeanList);
        startAllOTAUpdateBeanReq.setEsn(mBleDeviceLocal.getEsn());

        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().startAllOtaUpdate(token, startAllOTAUpdateBeanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object dataBean) {
                        dismissLoading();
                        if (mOTAUpdateDialog != null) {
                            // Wi-Fi and both video parts get a timeout of 5, the door lock and
                            // front parts 3; the dialog then waits for the otaResult event or its
                            // own error callback.
                            if(mUpdateType==1||mUpdateType==4||mUpdateType==5){
                                mOTAUpdateDialog.setTimeOut(5);
                            }else{
                                mOTAUpdateDialog.setTimeOut(3);
                            }
                            mOTAUpdateDialog.show();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Code 444 logs out; otherwise the server message is shown when it is
                        // non-empty, and nothing is shown for an empty message.
                        if (code == 444) {
                            onLoginOut(true, WFVDoorLockInformationActivity.this);
                        } else if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                });
    }


    /**
     * Called from the progress dialog's error callback; shows the generic upgrade failure text in
     * the shared message dialog.
     */
    private void showUpdateOutErrDialog() {
        if (mMessageDialog != null) {
            mMessageDialog.setMessage(getString(R.string.dialog_upgrade_failed));
            mMessageDialog.show();
        }
    }

    /**
     * Sticky subscription on the main thread: EventBus also delivers the most recent posted
     * LockMessageRes at registration, so a result posted before the page subscribed is still
     * handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOTAUpdateResult(LockMessageRes lockMessageRes) {

        if (lockMessageRes != null) {
            // The base response bean is cast to the Wi-Fi lock operation type; only events whose
            // type is "otaResult" are processed further.
            WifiLockOperationEventBean lockOperationEventBean = (WifiLockOperationEventBean) lockMessageRes.getWifiLockBaseResponseBean();

            if (lockOperationEventBean != null && lockOperationEventBean.getEventtype().equals("otaResult")) {
                WifiLockOperationEventBean.EventparamsBean eventParams = lockOperationEventBean.getEventparams();
                if (eventParams != null) {
                    // Success needs return code 200 and status 3; a 200 with any other status
                    // changes nothing, leaving the progress dialog open.
                    if(eventParams.getReturnCode()==200){
                        if(eventParams.getStatus()==3){
                            if (mOTAUpdateDialog != null) {
                                mOTAUpdateDialog.dismiss();
                            }
                            if (mMessageDialog != null) {
                                mMessageDialog.setMessage(getString(R.string.dialog_upgrade_success));
                                mMessageDialog.show();
                            }
                            // The reported devNum picks which label and badge to update; only the
                            // door lock (7) and front (6) branches also write the new version into
                            // the device record.
                            if(1==eventParams.getDevNum()){
                                String sw = eventParams.getSW();
                                //更新数据
                                mTvWifiVersion.setText(!TextUtils.isEmpty(sw) ? ("" + sw) : "-");
                                isCanUpdateWifiVersion =false;
                                mVVersion.setVisibility(View.GONE);
                            }else if(7==eventParams.getDevNum()){
                                String sw = eventParams.getSW();
                                //更新数据
                                mTvDoorLockVersion.setText(sw);
                                // An empty reported version is stored as "-" on the record while
                                // the label gets the raw value.
                                mBleDeviceLocal.setLockSoftwareVersion(!TextUtils.isEmpty(sw) ? sw : "-");
                                isCanUpdateDoorLockVersion =false;
                                mVVersion2.setVisibility(View.GONE);
                            }else if(4==eventParams.getDevNum()){
                                String sw = eventParams.getSW();
                                mTvVideoModelVersion.setText(!TextUtils.isEmpty(sw) ? sw : "-");
                                isCanUpdateVideoModelVersion =false;
                                mVVersion4.setVisibility(View.GONE);
                            }else if(5==eventParams.getDevNum()){
                                String sw = eventParams.getSW(); //更新数据
                                mTvVideoModelMicroControlVersion.setText(!TextUtils.isEmpty(sw) ? sw : "-");
                                isCanUpdateVideoModelMicroControlVersion =false;
                                mVVersion5.setVisibility(View.GONE);
                            }else if(6==eventParams.getDevNum()){
                                String sw = eventParams.getSW(); //更新数据
                                mTvFrontVersion.setText(sw);
                                mBleDeviceLocal.setLockFirmwareVersion(!TextUtils.isEmpty(sw) ? sw : "-");
                                isCanUpdateFrontVersion =false;
                                mVVersion3.setVisibility(View.GONE);
                            }
                            // Saves the edited record back to the shared state so a later
                            // doBusiness re-read shows the new versions.
                            DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
                        }
                    }else{
                        // Any return code other than 200 is treated as failure: the progress
                        // dialog closes and the generic failure text is shown whatever the error
                        // code.
                        if (mOTAUpdateDialog != null) {
                            mOTAUpdateDialog.dismiss();
                        }
                        //错误原因分析
                        //1.下载文件失败
                        //2.文件MD5校验失败
                        //3.版本号相同无法升级
                        //其他.其他错误
                        String errorMsg = "其他错误";
                        // The hardware error code only selects the logged text: 1, 2 and 3 each
                        // have their own message, and any other value keeps the default.
                        if (eventParams.getHwerrcode() == 1) {
                            errorMsg = "下载文件失败";
                        } else if (eventParams.getHwerrcode() == 2) {
                            errorMsg = "文件MD5校验失败";
                        } else if (eventParams.getHwerrcode() == 3) {
                            errorMsg = "版本号相同无法升级";
                        }

                        Timber.d(errorMsg);
                        if (mMessageDialog != null) {
                            mMessageDialog.setMessage(getString(R.string.dialog_upgrade_failed));
                            mMessageDialog.show();
                        }
                    }

                }
            }
        }
    }
}
