/*
 * Lets the user set a new master code on the currently selected lock, either as a change from the
 * settings screen or as a required step while adding a device. nextStep checks the two entries,
 * then sends the code by one of three routes: an HTTP request for a lock with a hub (masterEsn), a
 * BLE key-management command posted on EventBus when connectedType is 2, or an MQTT publish when
 * it is 1 or 3. Replies come back through onReadMessage, where BLE results are matched to the last
 * command by senTsn and MQTT replies by message code. In the add flow a success leads to a success
 * screen, while a failure or leaving the screen removes the half-added device; every step acts on
 * the mBleDeviceLocal taken from DeviceStateManage.
 */
package com.example.revdeviceset;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.ChangeMasterReq;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.http.request.UpdateDeviceAdminPwdBeanReq;
import com.example.servicedata.manager.http.respone.AdminAddDeviceBeanRsp;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockUpdatePasswordResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * =========================修改master页面=============================
 */

public class MasterCodeActivity extends BaseActivity {

    //是否从设置页进入修改管理密码
    private boolean updateAdminPwd = false;
    //蓝牙连接中通知重置锁
    private boolean resetBleLock = false;
    private ImageView imageEye;
    private ImageView imageSureEye;
    private EditText editPwd;
    private EditText editSurePwd;
    private boolean isShowPwd;
    private boolean isShowSurePwd;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Transaction number of the last BLE command, copied from byte 1 of the built command; BLE
     * replies whose TSN differs are ignored. Its initial -1 masks to 255 in the comparison.
     */
    private byte senTsn = -1;
    private Button mBtnSave;
    private TextView textTip;
    /**
     * Set once the add-flow outcome of a BLE reply has been acted on, so a repeated reply cannot
     * start a second server add or open the result screen twice; reset to false in initView and
     * onDestroy.
     */
    private boolean isReceiveResult = false;
    /**
     * User type built from the admin flag and share type, passed with each function code to
     * isSupportFunction so a send route is used only when it is supported for this device type and
     * user.
     */
    private String mUserType;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The selected device comes from DeviceStateManage; without one the screen closes at once,
        // since every later step reads its ESN, MAC or type.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_master_code;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The title-bar back arrow goes through removeLocalDevice, which in the add-device flow
        // deletes the local device record.
        useCommonTitleBar(getString(R.string.title_change_master_code))
                .getIvLeft().setOnClickListener(v -> removeLocalDevice());
        imageEye = findViewById(R.id.image_eye);
        imageSureEye = findViewById(R.id.image_sure_eye);
        editPwd = findViewById(R.id.edit_pwd);
        editSurePwd = findViewById(R.id.edit_sure_pwd);
        textTip = findViewById(R.id.text_tip);
        // The flag holds the state before the tap: when false the field gets the password mask and
        // the hide icon, when true plain text and the display icon, and then it flips. The digits
        // key listener is set again each time so input stays limited to the characters in
        // digits_input_password.
        imageEye.setOnClickListener(v -> {
            imageEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);
            editPwd.setTransformationMethod(isShowPwd ?
                    HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
            editPwd.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.digits_input_password)));
            isShowPwd = !isShowPwd;
        });
        // Same toggle for the confirmation field, with its own flag.
        imageSureEye.setOnClickListener(v -> {
            imageSureEye.setImageResource(isShowSurePwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);
            editSurePwd.setTransformationMethod(isShowSurePwd ?
                    HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
            editSurePwd.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.digits_input_password)));
            isShowSurePwd = !isShowSurePwd;
        });
        mBtnSave = findViewById(R.id.btn_save);
        applyDebouncingClickListener(mBtnSave);
        // A missing extra counts as true, so the screen behaves as a settings change unless the
        // caller passes false; the field's own false default is overwritten here.
        updateAdminPwd = getIntent().getBooleanExtra("updateAdminPwdFromSetting", true);
        // When true, a BLE success in the add flow skips addDeviceToService and opens
        // BleConnectSucActivity directly.
        resetBleLock = getIntent().getBooleanExtra("resetBleLockToReconnect", false);
        // Only changes the Save button background: shape_btn_bg_13 while either field is empty,
        // shape_btn_bg_4 once both have text. Clicks still reach nextStep, which repeats the empty
        // check. Any edit also hides the mismatch or too-simple tip.
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = editPwd.getText().toString();
                String apwd = editSurePwd.getText().toString();
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(apwd)) {
                    mBtnSave.setBackgroundResource(R.drawable.shape_btn_bg_13);
                } else {
                    mBtnSave.setBackgroundResource(R.drawable.shape_btn_bg_4);
                }
                textTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirrors the first watcher, reading both fields so an edit in either one updates the
        // button.
        editSurePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = editPwd.getText().toString();
                String apwd = editSurePwd.getText().toString();
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(apwd)) {
                    mBtnSave.setBackgroundResource(R.drawable.shape_btn_bg_13);
                } else {
                    mBtnSave.setBackgroundResource(R.drawable.shape_btn_bg_4);
                }
                textTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each view setup starts with no reply handled yet.
        isReceiveResult = false;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event goes to removeLocalDevice, not auto-repeats. The event still
        // goes to super, so normal back handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            removeLocalDevice();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.btn_save) {
            nextStep();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isReceiveResult = false;
    }

    @Override
    protected void onReadMessage(LockMessageRes res) {
        super.onReadMessage(res);
        Timber.e("%s onReadMessage", this.getClass().getName());
        if (res == null) {
            return;
        }
        if (res.getMessgaeType() == 1) {
            BleResultBean bleResultBean = res.getBleResultBea();
            if (bleResultBean == null) {
                Timber.e("mOnReceivedProcess bleResultBean == null");
                return;
            }
            if (bleResultBean.getCMD() == 0) {
                dismissLoading();
                // The first payload byte is the status; 0 is success, any other value goes to the
                // error branch below.
                byte state = bleResultBean.getPayload()[0];
                // senTsn is a signed byte, so it is masked before comparing: a command whose TSN
                // byte is 0x85 holds -123 here and compares as 133.
                if ((senTsn & 0xFF) == bleResultBean.getTSN()) {
                    if (state == 0) {
                        // From settings a success just confirms and closes; the add flow continues
                        // below.
                        if (updateAdminPwd) {
                            showToast(R.string.dialog_modify_success);
                            finish();
                        } else {
                            // Only the first matching success in the add flow is handled.
                            if (isReceiveResult) {
                                return;
                            }
                            isReceiveResult = true;
                            // restoreFlag is set to 0 and success reported with code 0 before
                            // opening BleConnectSucActivity, which receives this screen's own
                            // intent extras plus the device type and the confirmed code.
                            if (resetBleLock) {
                                mBleDeviceLocal.setRestoreFlag(0);
                                hitPointBleConnectionResult(mBleDeviceLocal.getEsn(), true, "0");
                                Intent intent = getIntent();
                                intent.putExtra("deviceType", mBleDeviceLocal.getDeviceType());
                                intent.putExtra("AdminPwd", editSurePwd.getText().toString().trim());
                                ActivityManagerJUmpImp.getInstance().startActivity(this, "BleConnectSucActivity", intent);
                                finish();
                            } else {
                                // Otherwise the lock is first registered with the server in
                                // addDeviceToService, which opens the result screen.
                                addDeviceToService();
                            }
                        }
                    } else {
                        // Masked to an int so it can be compared with values above 0x7F; the
                        // signed byte itself would never equal 0x8A.
                        int byteToInt = state & 0xff;
                        if (byteToInt == 0x8A) {
                            showToast(R.string.dialog_pwd_exist);
                            Timber.e("添加密钥失败，state: %1s", BleByteUtil.byteToInt(state));
                        } else if (byteToInt != 0x9C) {
                            if (updateAdminPwd) {
                                showToast(R.string.dialog_setting_fail);
                            } else {
                                if (isReceiveResult) {
                                    return;
                                }
                                isReceiveResult = true;
                                gotoBleConnectFail();
                            }
                            Timber.e("添加密钥失败，state: %1s", BleByteUtil.byteToInt(state));
                        }
                    }
                }
            }
        } else if (res.getMessgaeType() == 2) {
            int resultCode = res.getResultCode();
            if (resultCode == 200) {
                int mic = res.getMessageCode();
                // Code 177 replies carry an operation event whose own code decides the outcome.
                // Loading is dismissed before the null check, so a null bean just ends the wait.
                if (mic == 177) {
                    WifiLockOperationEventBean wifiLockBaseResponseBean = (WifiLockOperationEventBean) res.getWifiLockBaseResponseBean();
                    dismissLoading();
                    if (wifiLockBaseResponseBean == null) {
                        return;
                    }
                    if (wifiLockBaseResponseBean.getCode() == 200) {
                        if (!updateAdminPwd) {
                            hitPointBleConnectionResult(mBleDeviceLocal.getEsn(), true, "0");
                            Intent intent = getIntent();
                            intent.putExtra("AdminPwd", editSurePwd.getText().toString().trim());
                            mBleDeviceLocal.setRestoreFlag(0);
                            // A lock with a hub ESN goes to the hub success screen, others to
                            // BleConnectSucActivity; both get the confirmed code, and the finish
                            // below closes this screen in the settings case too.
                            if (!TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
                                ActivityManagerJUmpImp.getInstance().startActivity(this, "AddLockToHubConnectSucActivity", intent);
                            } else {
                                ActivityManagerJUmpImp.getInstance().startActivity(this, "BleConnectSucActivity", intent);
                            }
                        } else {
                            showToast(R.string.dialog_modify_success);
                        }
                        finish();
                    } else {
                        // On failure the screen stays open from settings, while the add flow hands
                        // over to gotoBleConnectFail.
                        if (updateAdminPwd) {
                            showToast(R.string.dialog_setting_fail);
                        } else {
                            gotoBleConnectFail();
                        }
                    }
                } else if (mic == 128) {
                    WifiLockUpdatePasswordResponseBean wifiLockUpdatePasswordResponseBean = (WifiLockUpdatePasswordResponseBean)
                            res.getWifiLockBaseResponseBean();
                    processUpdatePwd(wifiLockUpdatePasswordResponseBean);
                }
            }
        }
    }

    /**
     * Closes the screen only when the reply has params and code 200; a null reply, null params or
     * any other code keeps it open with a failure toast.
     */
    private void processUpdatePwd(WifiLockUpdatePasswordResponseBean one) {
        dismissLoading();
        if (one == null || one.getParams() == null) {
            showToast(R.string.dialog_setting_fail);
            return;
        }
        if (one.getCode() == 200) {
            showToast(R.string.dialog_set_success);
            finish();
        } else {
            showToast(R.string.dialog_setting_fail);
        }
    }

    /**
     * Leaving a step of the add-device flow drops the half-added lock. When opened from the detail
     * screen with the hub-add extra, the selection is switched back to the hub before the lock
     * record is deleted. From the settings the screen only closes.
     */
    private void removeLocalDevice() {
        if (updateAdminPwd) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra("hubAddBleLockFromDetail", false)) {
            //当前设备绑定过Hub时，将当前设备切回Hub
            String masterSn = mBleDeviceLocal.getMasterEsn();
            if (!TextUtils.isEmpty(masterSn)) {
                // The hub is looked up by the lock's masterEsn and, when found, becomes the
                // current device together with its MAC and ESN before the lock is removed.
                BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(masterSn);
                if (bleDeviceLocal != null) {
                    DeviceStateManage.getInstance().setBleDeviceLocal(bleDeviceLocal);
                    DeviceStateManage.getInstance().setmCurrMac(bleDeviceLocal.getMac());
                    DeviceStateManage.getInstance().setmCurrSn(bleDeviceLocal.getEsn());
                }
            }
        }
        //删除本地数据
        DeviceStateManage.getInstance().removeDevice(mBleDeviceLocal.getEsn(), mBleDeviceLocal.getMac());
        // The lock is removed from the in-memory device list and from the database before the
        // screen closes.
        DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(mBleDeviceLocal);

        finish();
    }

    /**
     * Checks run in this order, each failure stopping with a toast or the inline tip: both fields
     * filled, entries equal, not a simple pattern, no 911 prefix, more than 3 characters. The send
     * route is then chosen from the device: masterEsn set, else connectedType 2, else 1 or 3; any
     * other type reports the device offline.
     */
    private void nextStep() {
        String pwd = totrim(editPwd.getText().toString());
        String apwd = totrim(editSurePwd.getText().toString());

        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(apwd)) {
            showToast(R.string.dialog_pwd_empty);
            return;
        }

        if (!pwd.equals(apwd)) {
            textTip.setVisibility(View.VISIBLE);
            textTip.setText(R.string.tip_master_codes_not_match);
            return;
        }
        boolean isSimplePwd = false;
        //匹配连续递增、连续递减或重复数字的简单密码
        String regeX = "(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){3,10}\\d";
        // Ascending run: each digit must be followed by the next one (lookahead), 3 to 10 times,
        // then one last digit, so 4 to 11 digits; 1234 matches, while 123 has only two steps and
        // 1243 breaks the run.
        isSimplePwd = RegexUtils.isMatch(regeX, pwd);
        // The same test for descending runs such as 9876.
        regeX = "(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){3,10}\\d";
        isSimplePwd = isSimplePwd || RegexUtils.isMatch(regeX, pwd);
        // A digit followed by at least two copies of itself, as in 7777 or 000.
        regeX = "([\\d])\\1{2,}";
        isSimplePwd = isSimplePwd || RegexUtils.isMatch(regeX, pwd);

        if (isSimplePwd) {
            textTip.setVisibility(View.VISIBLE);
            textTip.setText(R.string.tip_master_code_too_simple);
            return;
        }
        if (pwd.startsWith("911")) {
            showToast(R.string.dialog_input_password_start_with_911);
            return;
        }
        // Placed after the pattern tests, so 123 passes them with only two steps and is refused
        // here for length; 4 characters is the shortest accepted code.
        if (pwd.length() <= 3) {
            showToast(R.string.dialog_master_code_length_limit);
            return;
        }
        // Lock behind a hub: the code goes to the server with the lock's ESN, the hub sn and the
        // MAC, guarded by function A10DA000.
        if (!TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
            //子设备修改密钥
            boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A10DA000");
            if (!isSupport) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            // restoreFlag is cleared before the request is sent, whatever its outcome.
            mBleDeviceLocal.setRestoreFlag(0);
            showLoading();
            UpdateDeviceAdminPwdBeanReq updateDeviceAdminPwdReq = new UpdateDeviceAdminPwdBeanReq();
            updateDeviceAdminPwdReq.setEsn(mBleDeviceLocal.getEsn());
            updateDeviceAdminPwdReq.setMasterSn(mBleDeviceLocal.getMasterEsn());
            updateDeviceAdminPwdReq.setMac(mBleDeviceLocal.getMac());
            updateDeviceAdminPwdReq.setKey(pwd);
            // Only the failure callback dismisses loading and shows a toast; onSuccess has no
            // body.
            ObservableDecorator.decorate(HttpRequest.getInstance().updateDeviceAdminPwd(getToken(), updateDeviceAdminPwdReq))
                    .safeSubscribe(new BaseRspObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onFailed(int error, String msg) {
                            dismissLoading();
                            showToast(R.string.dialog_setting_fail);
                        }
                    });

        } else if (mBleDeviceLocal.getConnectedType() == 2) {
            // BLE route, guarded by function A10DA001.
            boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A10DA001");
            if (!isSupport) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            showLoading();
            changeMasterCode(pwd);
        } else if (mBleDeviceLocal.getConnectedType() == 1 ||
                mBleDeviceLocal.getConnectedType() == 3) {
            // MQTT route for connectedType 1 or 3, guarded by A10DA000 like the hub route.
            boolean isSupport = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A10DA000");
            if (!isSupport) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            showLoading();
            publishChangeMasterCode(pwd);
        } else {
            showToast(R.string.dialog_device_offline);
        }

    }

    /**
     * Builds the MQTT change request with key type 0, key number 254 and the code as entered, and
     * hands it to MqttCommandFactory; the reply arrives later as a type 2 message in
     * onReadMessage.
     */
    private void publishChangeMasterCode(String pwd) {
        ChangeMasterReq changeMasterReq = new ChangeMasterReq();
        changeMasterReq.setEsn(mBleDeviceLocal.getEsn());
        changeMasterReq.setKey(pwd);
        changeMasterReq.setKeyType(0);
        changeMasterReq.setKeyNum(254);
        MqttCommandFactory.changeMasterCode(changeMasterReq);
    }

    /**
     * Needs the BleBean held for this MAC with both pwd1 and pwd3, which keyManagementCommand
     * takes along with the code; without them it fails at once with a toast. The command goes out
     * as a type 3 LockMessage on EventBus, addressed by the MAC of the bean's BLE device.
     */
    private void changeMasterCode(String pwd) {
        BleBean mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (mBleBean == null || mBleBean.getPwd1() == null || mBleBean.getPwd3() == null) {
            Timber.e("nextStep mBleBean == null");
            dismissLoading();
            showToast(R.string.dialog_setting_fail);
            return;
        }
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(3);

        //密码
        byte[] keyBytes = pwd.getBytes(StandardCharsets.UTF_8);
        // The code's byte length is passed as one byte next to the bytes themselves; in UTF-8 each
        // digit is one byte, so a 6-digit code gives length 6.
        byte[] command = BleCommandFactory.keyManagementCommand((byte) 0x01
                , (byte) 0x04
                , (byte) 0xff
                , (byte) keyBytes.length
                , keyBytes, mBleBean.getPwd1(), mBleBean.getPwd3());
        // Byte 1 of the command is kept as senTsn so onReadMessage can match the reply; a command
        // of 2 bytes or less leaves the previous value.
        if (command.length > 2) {
            senTsn = command[1];
        }
        lockMessage.setBytes(command);
        lockMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
        EventBus.getDefault().post(lockMessage);
    }

    /**
     * With no network the add is treated as a failed connection, and the local record is removed.
     * On HTTP failure error 444 logs out, and any other error is treated as a failed connection.
     */
    private void addDeviceToService() {
        boolean isConnectNet = checkNetConnectFail();
        if (!isConnectNet) {
            gotoBleConnectFail();
            return;
        }
        // Registers the lock with the server using its MAC, ESN, model, the stored pwd1 and pwd2,
        // and the phone's time zone.
        AdminAddDeviceBeanReq adminAddDeviceReq = new AdminAddDeviceBeanReq();
        adminAddDeviceReq.setMac(mBleDeviceLocal.getMac());
        adminAddDeviceReq.setEsn(mBleDeviceLocal.getEsn());
        adminAddDeviceReq.setModel(mBleDeviceLocal.getDeviceType());
        adminAddDeviceReq.setPassword1(mBleDeviceLocal.getPwd1());
        adminAddDeviceReq.setPassword2(mBleDeviceLocal.getPwd2());
        adminAddDeviceReq.setTimeZone(ZoneUtil.getZone());
        Timber.d("addDeviceToService esn: %1s", mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().adminAddDevice(getToken(), adminAddDeviceReq))
                .safeSubscribe(new BaseRspObserver<AdminAddDeviceBeanRsp>() {
                    @Override
                    public void onSuccess(AdminAddDeviceBeanRsp result) {
                        Timber.d("addDeviceToService 添加设备成功");
                        // Same success steps as the BLE reset branch: restoreFlag 0, a success
                        // report with code 0, then BleConnectSucActivity with the device type and
                        // the confirmed code.
                        mBleDeviceLocal.setRestoreFlag(0);
                        hitPointBleConnectionResult(mBleDeviceLocal.getEsn(), true, "0");
                        Intent intent = getIntent();
                        intent.putExtra("deviceType", mBleDeviceLocal.getDeviceType());
                        intent.putExtra("AdminPwd", editSurePwd.getText().toString().trim());
                        ActivityManagerJUmpImp.getInstance().startActivity(MasterCodeActivity.this, "BleConnectSucActivity", intent);
                        finish();
                    }

                    @Override
                    public void onFailed(int error, String msg) {
                        if (error == 444) {
                            onLoginOut(true, MasterCodeActivity.this);
                        } else {
                            gotoBleConnectFail();
                        }
                    }
                });
    }

    /**
     * Reports failure with error code 1, opens the hub or plain fail screen with the ESN added to
     * this screen's intent extras, then drops the lock from the device list, the database and the
     * BLE connections, and closes.
     */
    private void gotoBleConnectFail() {
        hitPointBleConnectionResult(mBleDeviceLocal.getEsn(), false, "1");
        Intent intent = getIntent();
        intent.putExtra("ESN", mBleDeviceLocal.getEsn());
        if (!TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
            ActivityManagerJUmpImp.getInstance().startActivity(MasterCodeActivity.this, "AddLockToHubConnectFailActivity", intent);
        } else {
            ActivityManagerJUmpImp.getInstance().startActivity(MasterCodeActivity.this, "BleConnectFailActivity", intent);
        }
        DeviceStateManage.getInstance().removeDevice(mBleDeviceLocal.getEsn(), mBleDeviceLocal.getMac());
        DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(mBleDeviceLocal);
        DeviceStateManage.getInstance().removeBleConnect(mBleDeviceLocal.getMac());
        finish();
    }

    //上报蓝牙连接结果
    private void hitPointBleConnectionResult(String sn, boolean suc, String errorCode) {
        // Sends one DEVICE-BIND tracking event for the given ESN: a success carries result
        // EnteredConnectionSucceedPage and 3.1 as the second hitPoint argument, a failure
        // EnteredConnectionFailedPage and 3.2, each with the given error code.
        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBean.setModeCode("DEVICE-BIND");
        paramsBean.setErrorCode(errorCode);
        paramsBean.setAction("EnteredBleConnectingPage");
        paramsBean.setResult(suc ? "EnteredConnectionSucceedPage" : "EnteredConnectionFailedPage");
        HttpReqManagement.getInstance().hitPoint(sn, suc ? "3.1" : "3.2", "ADD-DEVICE-OPER", paramsBean, ZoneUtil.getTimeZone(), false);
    }
}
