/*
 * Shows an accessory's details, passed in as intent extras, and runs its firmware upgrade.
 * initData loads the current device record, initView reads the extras into fields and fills the
 * views, and doBusiness starts the OTA check and observes the view model's LiveData. Tapping the
 * version row opens a confirm dialog that hands the stored OTA response to viewModel.startOta.
 * onReadMessage then handles "otaResult" lock events to close the progress dialog and report the
 * outcome. Leaving by the title-bar arrow or back returns fittingVersion to the caller, so an
 * upgraded version reaches it.
 */
package com.example.revfitting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.revbaseview.view.dialog.OTAUpdateDialog;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityFittingInformationBinding;
import com.example.revfitting.vm.FittingInformationViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class FittingInformationActivity extends BaseTwoActivity<ActivityFittingInformationBinding, FittingInformationViewModel> {

    /**
     * Device record from DeviceStateManage; its admin flag and share user type decide whether the
     * OTA check runs and whether the upgrade dialog opens.
     */
    private BleDeviceLocal bleDeviceLocal;
    /**
     * Latest response from viewModel.checkOtaInfo; it stays null until the check answers, and
     * confirming the dialog while it is null starts nothing.
     */
    private CheckAllOTABeanRsp checkAllOTABeanRsp;


    /**
     * Filled from intent extras in initView; doBusiness reads fittingEsn and fittingVersion, so
     * they must be set before it runs, and fittingVersion is replaced after a successful upgrade
     * of devNum 1.
     */
    private String fittingEsn;
    private String fittingModel;
    private String fittingVersion;
    private String fittingIp;
    private String fittingWifi;
    private String fittingConnect;
    private String fittingMac;
    private String fittingName;
    /**
     * Progress dialog opened when startOta emits true and closed by onReadMessage on either
     * result.
     */
    private OTAUpdateDialog mOTAUpdateDialog;
    private MessageDialog mMessageDialog;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle bundle) {
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // finish() does not end this method or skip later callbacks, which is why doBusiness
        // checks for null again.
        if (bleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fitting_information;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Returns RESULT_OK with the current fittingVersion, matching onBackPressed, so the caller
        // gets the post-upgrade version either way.
        useCommonTitleBar(getString(R.string.menu_accessory_information)).getIvLeft().setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra("fittingVersion", fittingVersion));
            finish();
        });
        setStatusBarColor(R.color.cf7f7f7);
        fittingMac = getIntent().getStringExtra(Constant.WRK_FITTINGMAC);
        fittingEsn = getIntent().getStringExtra(Constant.WRK_FITTINGESN);
        fittingModel = getIntent().getStringExtra(Constant.WRK_FITTINGPRODUCEMODEL);
        fittingVersion = getIntent().getStringExtra(Constant.WRK_FITTINGVERSION);
        fittingIp = getIntent().getStringExtra(Constant.WRK_FITTINGIP);
        fittingWifi = getIntent().getStringExtra(Constant.WRK_FITTINGWIFI);
        fittingName = getIntent().getStringExtra(Constant.WRK_FITTINGNAME);
        fittingConnect = getIntent().getStringExtra(Constant.WRK_FITTINGCONNECT);

        mOTAUpdateDialog = new OTAUpdateDialog.Builder(this)
                .setMessage("Firmware upgrade in progress, please wait a moment.")
                .create();

        mMessageDialog = new MessageDialog(this);
        // The message dialog is reused for both the success and the failure text; its button only
        // dismisses it.
        mMessageDialog.setOnListener(mView -> {
            if (mMessageDialog != null) {
                mMessageDialog.dismiss();
            }
        });

        binding.linearVersion.setOnClickListener(view -> {
            // When fittingConnect is "0" the tap is ignored entirely.
            if (!TextUtils.isEmpty(fittingConnect) && fittingConnect.equals("0")) {
                return;
            }
            // Needs an admin (isAdmin 1), a known version and canOta true; a null canOta, before
            // any check result, counts as false.
            if (bleDeviceLocal.getIsAdmin() == 1 && !TextUtils.isEmpty(fittingVersion)
                    && viewModel.canOta.getValue() != null && viewModel.canOta.getValue()) {
                showAllUpdateVerDialog();
            }
        });
        // Empty values show "-"; the version gets a "V" prefix, so "1.2" displays as "V1.2".
        binding.tvMcuVersionValue.setText(TextUtils.isEmpty(fittingVersion) ? "-" : "V" + fittingVersion);
        binding.tvModelValue.setText(TextUtils.isEmpty(fittingModel) ? "-" : fittingModel);
        binding.tvLockEsnValue.setText(TextUtils.isEmpty(fittingEsn) ? "-" : fittingEsn);
        binding.tvWifiMacValue.setText(TextUtils.isEmpty(fittingMac) ? "-" : fittingMac.toUpperCase());
        binding.tvWifiIpValue.setText(!TextUtils.isEmpty(fittingIp) ? fittingIp : "-");
        if (!TextUtils.isEmpty(fittingWifi)) {
            binding.ivSignal.setVisibility(View.VISIBLE);
            binding.tvWifiSignalValue.setVisibility(View.INVISIBLE);
            // The value is compared against -55 and -75: for example, "-60" is not above -55 but
            // is above -75, so it gets the mid icon, while "-80" gets the low icon.
            int wifi = Integer.parseInt(fittingWifi);
            if (wifi > -55) {
                binding.ivSignal.setImageResource(R.drawable.icon_door_info_wifi_sign_high);
            } else if (wifi > -75) {
                binding.ivSignal.setImageResource(R.drawable.icon_door_info_wifi_sign_mid);
            } else {
                binding.ivSignal.setImageResource(R.drawable.icon_door_info_wifi_sign_low);
            }
        } else {
            binding.ivSignal.setVisibility(View.GONE);
            binding.tvWifiSignalValue.setVisibility(View.VISIBLE);
        }
        // Runs after the signal block, so a connect value of "0" hides the icon even when a signal
        // value was supplied.
        if (!TextUtils.isEmpty(fittingConnect) && fittingConnect.equals("0")) {
            binding.ivSignal.setVisibility(View.GONE);
            binding.tvWifiSignalValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBusiness() {
        if (bleDeviceLocal == null) {
            return;
        }
        // The check runs only when both ESN and version are present; otherwise canOta never gets a
        // value and the version row tap does nothing.
        if (!TextUtils.isEmpty(fittingEsn) && !TextUtils.isEmpty(fittingVersion)) {
            // Share user types 1 and 2 skip the OTA check
            if (bleDeviceLocal.getShareUserType() != 1 && bleDeviceLocal.getShareUserType() != 2) {
                viewModel.checkOTA(fittingEsn, fittingVersion);
            }
        }

        viewModel.canOta.observe(this, canUpgraded -> {
            // INVISIBLE rather than GONE keeps the indicator's layout space when no upgrade is
            // available.
            binding.vVersion.setVisibility(canUpgraded ? View.VISIBLE : View.INVISIBLE);
        });
        viewModel.checkOtaInfo.observe(this, checkAllOTABeanRsp -> {
            this.checkAllOTABeanRsp = checkAllOTABeanRsp;
        });

        viewModel.startOta.observe(FittingInformationActivity.this, isStart -> {
            if (isStart) {
                // Timeout is set just before each show, so every upgrade start gets the same
                // setting.
                mOTAUpdateDialog.setTimeOut(2);
                mOTAUpdateDialog.show();
            }
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, new Intent().putExtra("fittingVersion", fittingVersion));
        super.onBackPressed();
    }

    private void showAllUpdateVerDialog() {
        // Repeats the connect check from the click handler but explains it with a toast instead of
        // silently returning.
        if (!TextUtils.isEmpty(fittingConnect) && fittingConnect.equals("0")) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.tip_check_wifi_connect);
            return;
        }
        SelectDialog dialog = new SelectDialog(FittingInformationActivity.this);
        dialog.setMessage(getString(R.string.dialog_new_version_update_confirm));
        dialog.setOnConfirmListener(view -> {
            dialog.dismiss();
            // Without an OTA response the dialog just closes and no upgrade starts.
            if (checkAllOTABeanRsp != null) {
                viewModel.startOta(fittingEsn, checkAllOTABeanRsp);
            }
        });
        dialog.setOnCancelClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onReadMessage(LockMessageRes messageRes) {
        super.onReadMessage(messageRes);
        Timber.e("%s onReadMessage", getClass().getName());
        if (null == messageRes) {
            return;
        }

        WifiLockOperationEventBean wifiLockBaseResponseBean = (WifiLockOperationEventBean) messageRes.getWifiLockBaseResponseBean();
        if (wifiLockBaseResponseBean == null) {
            return;
        }
        // Only "otaResult" events are handled; any other event type is ignored.
        if (wifiLockBaseResponseBean.getEventtype().equals("otaResult")) {
            WifiLockOperationEventBean.EventparamsBean eventparamsBean = wifiLockBaseResponseBean.getEventparams();
            if (eventparamsBean == null) {
                return;
            }
            // Return code 200 with status 3 counts as a finished upgrade; a 200 with any other
            // status changes nothing, and any non-200 code is a failure.
            if (eventparamsBean.getReturnCode() == 200) {
                if (eventparamsBean.getStatus() == 3) {
                    if (mOTAUpdateDialog != null) {
                        mOTAUpdateDialog.dismiss();
                    }
                    if (mMessageDialog != null) {
                        mMessageDialog.setMessage(fittingName + " has been upgraded successfully.");
                        mMessageDialog.show();
                    }

                    int devNum = eventparamsBean.getDevNum();
                    String SW = eventparamsBean.getSW();

                    // Only devNum 1 updates the displayed version and the value returned to the
                    // caller.
                    if (devNum == 1) {
                        fittingVersion = SW;
                        // Setting canOta false hides the version indicator through its observer
                        // and blocks the upgrade dialog on later taps.
                        viewModel.canOta.setValue(false);

                        binding.tvMcuVersionValue.setText(TextUtils.isEmpty(SW) ? "-" : "" + SW);
                    }
                }
            } else {
                if (mOTAUpdateDialog != null) {
                    mOTAUpdateDialog.dismiss();
                }

                // Error codes 1 to 3 pick specific log texts and any other code keeps the default;
                // the user only ever sees the generic failure message.
                int hwerrcode = eventparamsBean.getHwerrcode();
                String error = "其他错误";

                if (hwerrcode == 1) {
                    error = "下载文件失败";
                } else if (hwerrcode == 2) {
                    error = "文件MD5校验失败";
                } else if (hwerrcode == 3) {
                    error = "版本号相同无法升级";
                }

                Timber.d(error);

                if (mMessageDialog != null) {
                    mMessageDialog.setMessage(getString(R.string.dialog_upgrade_failed));
                    mMessageDialog.show();
                }
            }
        }
    }

    @Override
    public FittingInformationViewModel initViewModel() {
        // Built directly with the application and the fitting HTTP repository from Injection.
        return new FittingInformationViewModel(getApplication(), Injection.getFittingHttpRepository());
    }

}
