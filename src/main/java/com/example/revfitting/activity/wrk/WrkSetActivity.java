/*
 * Settings screen for one accessory attached to the current lock. It shows details passed in as
 * intent extras, lets an admin unbind the accessory, switches its volume between two values and
 * runs a firmware upgrade. Requests go out through WrkSetActivityModel, and their results come
 * back either as LiveData observed in doBusiness or as lock messages handled in onReadMessage,
 * where codes 155, 157 and 132 are acted on. The volume and upgrade flows keep state in fields
 * between a click and its reply: wrkPendingVolumeValue holds the requested volume until message
 * 157 confirms it, and checkAllOTABeanRsp must arrive from the OTA check before an upgrade can
 * start.
 */
package com.example.revfitting.activity.wrk;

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
import com.example.revfitting.databinding.ActivitySetWrkViewBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class WrkSetActivity extends BaseTwoActivity<ActivitySetWrkViewBinding, WrkSetActivityModel> {

    /**
     * Current lock from DeviceStateManage; it is re-read in doBusiness and before each volume
     * request, and initView reads its admin flag directly, so a current lock must be set before
     * this screen opens.
     */
    private BleDeviceLocal bleDeviceLocal;
    private String wrkAccessoryNameStr;
    /**
     * Connection state from the intent; the version click goes on to the upgrade checks only when
     * it equals "1".
     */
    private String wrkConnectState;
    private String wrkModelValueStr;
    private String wrkEsnValueStr;
    private String wrkBtMacStr;
    private String wrkFingerprintVersionStr;
    //版本号
    private String wrkMcuVersionvalueStr;
    /**
     * Accessory battery level as text, read from the extra "wrkElectricityi"; it is shown with a
     * percent sign and parsed as an int for the 20 threshold on upgrades.
     */
    private String wrkElectricityStr;
    /**
     * Current volume as text; "0" shows the switch-open icon and any other value, null included,
     * shows the closed one.
     */
    private String wrkVolumeValue;
    /**
     * Volume requested by the last mute click, copied into wrkVolumeValue only after message 157
     * reports inner code 200.
     */
    private String wrkPendingVolumeValue;
    /**
     * Latest result of the OTA check, stored by the checkOtaInfo observer; while it is null,
     * confirming the upgrade dialog starts nothing.
     */
    private CheckAllOTABeanRsp checkAllOTABeanRsp;
    /**
     * Progress dialog built in initView and shown when startOta emits true; OTA results in message
     * 132 close it.
     */
    private OTAUpdateDialog mOTAUpdateDialog;
    /**
     * Result dialog created lazily by whichever of the OTA success, failure or timeout paths runs
     * first, then reused with a new message each time.
     */
    private MessageDialog mMessageDialog;

    @Override
    public void initData(Bundle bundle) {
        // Only the lock is taken here; the intent extras are read in initView.
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_wrk_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        useCommonTitleBar(getString(R.string.menu_settings));

        binding.setWrkAccessoryNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current name and the accessory ESN to the rename screen; onNewIntent
                // and doBusiness read a "returnEsn" extra as the new name.
                Intent intent = new Intent(WrkSetActivity.this, WrkUpdateEsnNameActivity.class);
                intent.putExtra("wrkAccessoryName", wrkAccessoryNameStr);
                intent.putExtra(Constant.PARTSESN, wrkEsnValueStr);
                startActivity(intent);
            }
        });

        // Built here but shown only from the startOta observer, which sets its timeout and error
        // listener first.
        mOTAUpdateDialog = new OTAUpdateDialog.Builder(WrkSetActivity.this)
                .setMessage("Firmware upgrade in progress, please wait a moment.")
                .create();

        // Each field comes from an extra of the opening intent; a missing extra leaves it null,
        // and each display step below skips null or empty values, which keeps the layout's default
        // text.
        wrkAccessoryNameStr = getIntent().getStringExtra("wrkAccessoryName");
        wrkConnectState = getIntent().getStringExtra("wrkConnectState");
        wrkModelValueStr = getIntent().getStringExtra("wrkModelValue");
        wrkEsnValueStr = getIntent().getStringExtra("wrkEsnValue");
        wrkBtMacStr = getIntent().getStringExtra("wrkBtMac");
        wrkFingerprintVersionStr = getIntent().getStringExtra("wrkFingerprintVersion");
        wrkMcuVersionvalueStr = getIntent().getStringExtra("wrkMcuVersionvalue");
        wrkElectricityStr = getIntent().getStringExtra("wrkElectricityi");
        wrkVolumeValue = getIntent().getStringExtra("wrkVolumeValue");

        if (!TextUtils.isEmpty(wrkAccessoryNameStr)) {
            binding.setWrkAccessoryNameValue.setText(wrkAccessoryNameStr);
        }

        if (!TextUtils.isEmpty(wrkModelValueStr)) {
            binding.setWrkModelValue.setText(wrkModelValueStr);
        }

        if (!TextUtils.isEmpty(wrkEsnValueStr)) {
            binding.setWrkEsnValue.setText(wrkEsnValueStr);
        }

        if (!TextUtils.isEmpty(wrkBtMacStr)) {
            // A 12-character MAC gets a colon before every even index after 0, so AABBCCDDEEFF
            // becomes AA:BB:CC:DD:EE:FF; any other length is shown unchanged.
            if (wrkBtMacStr.length() == 12) {
                char[] lockBtMac = wrkBtMacStr.toCharArray();
                String macStr = "";
                for (int i = 0; i < lockBtMac.length; i++) {
                    if (i % 2 == 0 && i != 0) {
                        macStr = macStr + ":" + lockBtMac[i];
                    } else {
                        macStr = macStr + lockBtMac[i];
                    }
                }
                binding.setWrkBtMacValue.setText(macStr);
            } else {
                binding.setWrkBtMacValue.setText(wrkBtMacStr);
            }
        }

        if (!TextUtils.isEmpty(wrkMcuVersionvalueStr)) {
            binding.setWrkMcuVersionvalue.setText(wrkMcuVersionvalueStr);
        }

        if (!TextUtils.isEmpty(wrkElectricityStr)) {
            binding.setWrkElectricityValue.setText(wrkElectricityStr + "%");
        }

        // The unbind button is visible only when the lock's isAdmin is 1.
        if (bleDeviceLocal.getIsAdmin() == 1) {
            binding.unbind.setVisibility(View.VISIBLE);
        } else {
            binding.unbind.setVisibility(View.GONE);
        }
        // Draws the mute icon from the volume extra before any toggle.
        updateMute();
        binding.unbind.setOnClickListener(view -> {
            // With no accessory ESN the click does nothing.
            if (!TextUtils.isEmpty(wrkEsnValueStr)) {
                showDelDialog(wrkEsnValueStr);
            }
        });
        binding.setWrkMcuVersionLayout.setOnClickListener(view -> {
            // Connected types other than 1 and 3 block the upgrade with the same tip used when the
            // accessory state is not "1".
            if (bleDeviceLocal.getConnectedType() != 1 && bleDeviceLocal.getConnectedType() != 3) {
                showToast(R.string.tip_check_lock_wifi_connect);

            } else {
                if (!"1".equals(wrkConnectState)) {
                    showToast(R.string.tip_check_lock_wifi_connect);
                    return;
                }
                // Non-admins, and accessories with no known version, get no response to the click.
                if (bleDeviceLocal.getIsAdmin() == 1) {
                    if (!TextUtils.isEmpty(wrkMcuVersionvalueStr)) {
                        // The battery level defaults to 0, so a missing or non-numeric value falls
                        // below 20 and blocks the upgrade; " 45 " trims to 45 and passes if the
                        // lock's power is also at least 20.
                        int itemElectricity = 0;
                        if (!TextUtils.isEmpty(wrkElectricityStr)) {
                            try {
                                itemElectricity = Integer.parseInt(wrkElectricityStr.trim());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        if (bleDeviceLocal.getLockPower() < 20 || itemElectricity < 20) {
                            showToast(R.string.tip_update_failed_lower_power);
                        } else {
                            // The confirm dialog opens only after canOta has been set to true; a
                            // null or false value does nothing.
                            if (viewModel.canOta.getValue() != null && viewModel.canOta.getValue()) {
                                showAllUpdateVerDialog();
                            }
                        }
                    }
                }
            }
        });
        binding.clMute.setOnClickListener(view -> {

            // Connected types 2 and 4 block the toggle; every other type goes ahead.
            if (bleDeviceLocal.getConnectedType() == 2 || bleDeviceLocal.getConnectedType() == 4) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.tip_check_lock_wifi_connect);
                return;
            }
            // A volume of "0" sends 100 and stores "100". Anything else, including null, sends 0
            // and stores "0". The stored value and icon change only when message 157 reports success.
            int status = "0".equals(wrkVolumeValue) ? 100 : 0;
            if("0".equals(wrkVolumeValue)){
                wrkPendingVolumeValue="100";
            }else {
                wrkPendingVolumeValue="0";
            }
            // onReadMessage closes this loading dialog when any type 2 message arrives, whatever
            // its result code.
            showLoading(getString(R.string.dialog_loading));
            // Re-reads the lock so the request carries the current lock's ESN, followed by the
            // accessory's ESN, MAC and model.
            bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
            viewModel.setPartsVolumeValue(status, bleDeviceLocal.getEsn(), wrkEsnValueStr, wrkBtMacStr, wrkModelValueStr);
        });
    }

    private void updateMute() {
        // Reflects wrkVolumeValue only, so callers must update that field first, as the message
        // 157 handler does.
        binding.ivMuteEnable.setImageResource("0".equals(wrkVolumeValue) ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a name returned when the screen receives a new intent; an empty "returnEsn"
        // keeps the current name.
        super.onNewIntent(intent);
        String esn = intent.getStringExtra("returnEsn");
        if (!TextUtils.isEmpty(esn)) {
            wrkAccessoryNameStr = esn;
            if (!TextUtils.isEmpty(wrkAccessoryNameStr)) {
                binding.setWrkAccessoryNameValue.setText(wrkAccessoryNameStr);
            }
        }
    }

    @Override
    protected void onReadMessage(LockMessageRes message) {
        super.onReadMessage(message);
        Timber.e(getClass().getName() + " onReadMessage");
        // Any type 2 message closes the loading dialog, but only result code 200 goes on to the
        // message code checks.
        if (message == null) {
            return;
        }

        if (message.getMessgaeType() == 2) {
            dismissLoading();
            if (message.getResultCode() == 200) {
                Timber.e("%s", message.toString());
                // Code 155 with inner code 200 shows success and closes the screen; a missing or
                // failed inner response only shows the failure toast.
                if (message.getMessageCode() == 155) {
                    WifiLockBaseResponseBean wifiDeviceBaseResponseBean = message.getWifiLockBaseResponseBean();
                    if (wifiDeviceBaseResponseBean != null) {
                        if (wifiDeviceBaseResponseBean.getCode() == 200) {
                            showToast(R.string.dialog_set_success);
                            finish();
                        } else {
                            showToast(R.string.dialog_operation_fail);
                        }
                    } else {
                        showToast(R.string.dialog_operation_fail);
                    }
                } else if (message.getMessageCode() == 157) {
                    // Code 157: on inner code 200 the pending volume becomes the current one and
                    // the icon is redrawn; otherwise the stored value and icon stay as they were.
                    WifiLockBaseResponseBean wifiDeviceBaseResponseBean = message.getWifiLockBaseResponseBean();
                    dismissLoading();
                    if (wifiDeviceBaseResponseBean != null) {
                        if (wifiDeviceBaseResponseBean.getCode() == 200) {
                            showToast(R.string.dialog_set_success);
                            if (wrkPendingVolumeValue != null) {
                                wrkVolumeValue = wrkPendingVolumeValue;
                            }
                            updateMute();
                        } else {
                            showToast(R.string.dialog_operation_fail);
                        }
                    } else {
                        showToast(R.string.dialog_operation_fail);
                    }
                } else if (message.getMessageCode() == 132) {
                    // Code 132 casts the response bean to WifiLockOperationEventBean, and only its
                    // "otaResult" event is handled here.
                    WifiLockOperationEventBean wifiLockOperationEventBean = (WifiLockOperationEventBean) message.getWifiLockBaseResponseBean();

                    if (wifiLockOperationEventBean != null) {
                        String eventtype = wifiLockOperationEventBean.getEventtype();
                        if (eventtype.equals("otaResult")) {
                            WifiLockOperationEventBean.EventparamsBean eventparams = wifiLockOperationEventBean.getEventparams();
                            if (eventparams != null) {
                                // With return code 200, only status 3 closes the progress dialog
                                // and shows the success message; other statuses change nothing.
                                if (eventparams.getReturnCode() == 200) {
                                    //升级成功
                                    if (eventparams.getStatus() == 3) {
                                        if (mOTAUpdateDialog != null) {
                                            mOTAUpdateDialog.dismiss();
                                        }
                                        if (mMessageDialog == null) {
                                            mMessageDialog = new MessageDialog(this);
                                            mMessageDialog.setOnListener(view -> {
                                                if (mMessageDialog != null) {
                                                    mMessageDialog.dismiss();
                                                }
                                            });
                                        }
                                        if (mMessageDialog != null) {
                                            mMessageDialog.setMessage(getString(R.string.dialog_upgrade_success));
                                            mMessageDialog.show();
                                        }
                                        // Only device number 13 updates the shown version and sets
                                        // canOta to false, which hides the new-version marker; an
                                        // empty version shows "-".
                                        int devNum = eventparams.getDevNum();
                                        String sw = eventparams.getSW();
                                        if (devNum == 13) {
                                            //固件升级成功

                                            wrkMcuVersionvalueStr = sw;
                                            viewModel.canOta.setValue(false);
                                            binding.setWrkMcuVersionvalue.setText(TextUtils.isEmpty(sw) ? "-" : sw + "");
                                        }
                                    }
                                } else {
                                    //升级失败
                                    if (mOTAUpdateDialog != null) {
                                        mOTAUpdateDialog.dismiss();
                                    }
                                    // Hardware error codes 1 to 3 are only logged with different
                                    // texts; every failure shows the same failed message.
                                    int hwerrcode = eventparams.getHwerrcode();
                                    if (hwerrcode == 1) {
                                        Timber.d("下载文件失败");
                                    } else if (hwerrcode == 2) {
                                        Timber.d("文件MD5校验失败");
                                    } else if (hwerrcode == 3) {
                                        Timber.d("版本号相同无法升级");
                                    } else {
                                        Timber.d("其他错误");
                                    }
                                    if (mMessageDialog == null) {
                                        mMessageDialog = new MessageDialog(this);
                                        mMessageDialog.setOnListener(view -> {
                                            if (mMessageDialog != null) {
                                                mMessageDialog.dismiss();
                                            }
                                        });
                                    }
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
        }
    }

    /**
     * Confirming starts the OTA with the accessory ESN and the stored check result; with no check
     * result yet, it just closes the dialog.
     */
    private void showAllUpdateVerDialog() {
        SelectDialog dialog = new SelectDialog(this);
        dialog.setMessage(getString(R.string.dialog_new_version_update_confirm));
        dialog.setOnConfirmListener(view -> {
            dialog.dismiss();
            if (checkAllOTABeanRsp != null) {
                viewModel.startOta(wrkEsnValueStr, checkAllOTABeanRsp);
            }
        });
        dialog.setOnCancelClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Confirming sends the accessory ESN and the lock's ESN to unbindPart; a true unbindResult
     * then closes the screen through the observer in doBusiness.
     */
    private void showDelDialog(String deleteEsn) {
        SelectDialog dialog = new SelectDialog(this);
        dialog.setMessage(getString(R.string.tip_qs_unbind_accessory));
        dialog.setConfirmText(getString(R.string.tip_remove));
        dialog.setOnCancelClickListener(view -> dialog.dismiss());
        dialog.setOnConfirmListener(view -> {
            dialog.dismiss();
            if (bleDeviceLocal != null) {
                viewModel.unbindPart(deleteEsn, bleDeviceLocal.getEsn());
            }
        });
        dialog.show();
    }

    @Override
    public void doBusiness() {
        // Applies a "returnEsn" name from the launching intent, as onNewIntent does for later
        // intents.
        String esn = getIntent().getStringExtra("returnEsn");
        if (!TextUtils.isEmpty(esn)) {
            wrkAccessoryNameStr = esn;
            if (!TextUtils.isEmpty(wrkAccessoryNameStr)) {
                binding.setWrkAccessoryNameValue.setText(wrkAccessoryNameStr);
            }
        }
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        viewModel.beanRsp.observe(this, listBaseDataResponseBean -> {

        });

        // A true unbind result closes the screen; false keeps it open.
        viewModel.unbindResult.observe(WrkSetActivity.this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });
        // canOta shows or hides the new-version marker; INVISIBLE keeps the marker's space in the
        // layout.
        viewModel.canOta.observe(this, aBoolean -> {
            binding.setWrkMcuVersionVVersion.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);
        });
        // Keeps the check result for showAllUpdateVerDialog; the lambda parameter shares the
        // field's name, so the field is reached through this.
        viewModel.checkOtaInfo.observe(this, checkAllOTABeanRsp -> {
            this.checkAllOTABeanRsp = checkAllOTABeanRsp;
        });
        viewModel.startOta.observe(this, aBoolean -> {

            if (aBoolean) {
                // Sets a timeout of 5 on the progress dialog before showing it; onErr shows the
                // failed message, while onSuccess is empty because success is reported from
                // message 132.
                mOTAUpdateDialog.setTimeOut(5);
                mOTAUpdateDialog.setOtaUpdateLinstener(new OTAUpdateDialog.onOtaUpdateLinstener() {
                    @Override
                    public void onErr() {
                        showUpdateOutErrDialog();
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                mOTAUpdateDialog.show();
            }
        });
        // Asks for an update check only when both the accessory ESN and its current version came
        // in with the intent.
        if (!TextUtils.isEmpty(wrkEsnValueStr) && !TextUtils.isEmpty(wrkMcuVersionvalueStr)) {
            viewModel.checkOTA(wrkEsnValueStr, wrkMcuVersionvalueStr);
        }
    }

    /**
     * Shows the shared failed-upgrade message, creating mMessageDialog on first use; the progress
     * dialog calls it through onErr.
     */
    final void showUpdateOutErrDialog() {
        if (mMessageDialog == null) {
            mMessageDialog = new MessageDialog(this);
            mMessageDialog.setOnListener(view -> {
                if (mMessageDialog != null) {
                    mMessageDialog.dismiss();
                }
            });
        }

        if (mMessageDialog != null) {
            mMessageDialog.setMessage(getString(R.string.dialog_upgrade_failed));
            mMessageDialog.show();
        }

    }


    @Override
    public WrkSetActivityModel initViewModel() {
        // The view model is built with the shared fitting HTTP repository from Injection.
        return new WrkSetActivityModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

}
