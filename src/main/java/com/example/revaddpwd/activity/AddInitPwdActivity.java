/*
 * Collects and checks the first permanent PIN for a lock being added, writes it to the lock, and
 * records it on the server before the add flow continues. nextStep picks a route: a hub's lock or
 * a Wi-Fi lock goes through publishAddPwd to the server, and a BLE lock gets a frame posted on
 * EventBus. Either way the lock's answer comes back through onReadMessage, which hands the slot
 * number to savePwdToService or the error code to addFailed. A saved PIN and Skip both end in
 * jumpNextPage. mKey is set once a PIN passes the checks and is cleared when saving starts, so
 * answers are taken only while one add is open.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revaddpwd.R;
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
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.respone.LockKeyAddBeanRsp;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.sql.entity.BleDeviceLocal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 添加设备流程－设置第一个用户密码. The first permanent PIN of a lock being added: written to the lock
 * over BLE (key management or add key) or through the server to a Wi-Fi lock or a hub's lock
 * (answered over MQTT, code 164), then saved to the server. Success and Skip go on with the add
 * flow (Wi-Fi setup or naming the device) with this screen's intent; a refusal opens
 * AddInitPwdFailActivity.
 */
public class AddInitPwdActivity extends BaseActivity {
    private EditText mEtPwd;
    /**
     * True while the PIN is hidden, so the next eye click reveals it; each click flips it.
     */
    private boolean isShowPwd = true;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Derived from the device's admin flag and share type; every function-support check on this
     * screen passes it with the device type.
     */
    private String mUserType;
    /**
     * The PIN sent and awaited. Null means no add is in progress, and onReadMessage then drops
     * every answer.
     */
    private String mKey;
    /**
     * The TSN byte of the last key-management frame, sign-extended; masked with 0xFF to compare.
     */
    private int senTsn;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a current device the screen closes, since every route and check below reads it.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_init_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_password));
        setStatusBarColor(R.color.cf7f7f7);
        initLoading(getString(R.string.dialog_loading));

        mEtPwd = findViewById(R.id.edit_pwd);
        mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ImageView ivEye = findViewById(R.id.ivEye);
        ivEye.setOnClickListener(v -> {
            ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);
            mEtPwd.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mEtPwd.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.digits_input_password)));
            isShowPwd = !isShowPwd;
        });

        TextView textType = findViewById(R.id.text_type);
        textType.setText(getString(R.string.menu_permanent) + " " + getString(R.string.title_password));

        applyDebouncingClickListener(findViewById(R.id.btnNext), findViewById(R.id.tvSkip));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen only on the first key event, not on repeats from a held key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnNext) {
            // The checks run in order and the first failure wins. RegexUtils matches the whole
            // PIN, so "123456" and "9876" (whole runs of 4 to 12 consecutive digits) and "5555"
            // (one digit repeated) are too simple, while "51234" is not. "91155" is refused for
            // its prefix. "123" is too short to count as a run, so it reaches the length check.
            String pwd = totrim(mEtPwd.getText().toString());
            // The PIN rules of AddInputNewPwdActivity and AddAdminPwdActivity.
            if (TextUtils.isEmpty(pwd)) {
                showToast(R.string.dialog_pwd_empty);
            } else if (RegexUtils.isMatch("(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){3,10}\\d", pwd)
                    || RegexUtils.isMatch("(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){3,10}\\d", pwd)
                    || RegexUtils.isMatch("([\\d])\\1{2,}", pwd)) {
                showToast(R.string.dialog_input_password_too_simple);
            } else if (pwd.startsWith("911")) {
                showToast(R.string.dialog_input_password_start_with_911);
            } else if (pwd.length() < 4 || pwd.length() > 12) {
                showToast(R.string.dialog_input_password_gt_4_characters);
            } else {
                // Set before sending so that onReadMessage accepts the answer that follows.
                mKey = pwd;
                nextStep(pwd);
            }
        } else if (v.getId() == R.id.tvSkip) {
            // Skip moves on without writing any PIN to the lock.
            jumpNextPage();
        }
    }

    /**
     * Same route order as AddInputNewPwdActivity.nextStep: hub lock, then BLE, then Wi-Fi.
     */
    private void nextStep(String pwd) {
        // A hub's lock is checked first, because it is reached only through its hub.
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn())) {
            BleDeviceLocal hub = DeviceStateManage.getInstance().getDeviceToEsn(mBleDeviceLocal.getMasterEsn());
            // The hub must be online, not the lock: connected type 1 or 3, the same values the
            // Wi-Fi branch accepts for a lock itself.
            if (hub == null || !(hub.getConnectedType() == 1 || hub.getConnectedType() == 3)) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            publishAddPwd(pwd);
        } else if (mBleDeviceLocal.getConnectedType() == 2 || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001")) {
            BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
            // Connected type 4, or no live BLE device object, counts as offline.
            if (mBleDeviceLocal.getConnectedType() == 4 || bleBean == null || bleBean.getOKBLEDeviceImp() == null) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            // pwd1 and pwd3 go into both command builders; without them the add stops silently,
            // before the loading dialog is shown.
            if (bleBean.getPwd1() == null || bleBean.getPwd3() == null) {
                Timber.e("AddInitPwdActivity nextStep pwd1 or pwd3 == null");
                return;
            }
            showLoading();
            // The digits are ASCII, so each takes one UTF-8 byte and the length byte equals the
            // PIN length, e.g. 6 for a six-digit PIN.
            byte[] pwdBuff = pwd.getBytes(StandardCharsets.UTF_8);
            byte[] bytes;
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118FE03")) {
                // The first PIN of a lock just added goes to slot 0; the ack (CMD 0) echoes the TSN.
                bytes = BleCommandFactory.keyManagementCommand((byte) 0x01, (byte) 0x01, (byte) 0x00, (byte) pwdBuff.length, pwdBuff, bleBean.getPwd1(), bleBean.getPwd3());
                // Kept so the ack can be matched. The byte is sign-extended here and masked later:
                // a TSN byte 0x85 is stored as -123 and compared as 133.
                senTsn = bytes[1];
            } else {
                // Answered with CMD 0x1E [status, slot].
                bytes = BleCommandFactory.addKey(0, pwdBuff, bleBean.getPwd1(), bleBean.getPwd3());
            }
            // Message type 3 asks the BLE layer to write the frame to this MAC; the lock's reply
            // comes back as message type 1.
            LockMessage lockMessage = new LockMessage();
            lockMessage.setMessageType(3);
            lockMessage.setBytes(bytes);
            lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
            EventBus.getDefault().post(lockMessage);
        } else if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
            publishAddPwd(pwd);
        } else {
            showToast(R.string.dialog_device_offline);
        }
    }

    /**
     * A permanent PIN through the server; the lock's answer comes back as MQTT code 164.
     */
    private void publishAddPwd(String pwd) {
        showLoading();
        HttpInsertPwdBean httpBean = new HttpInsertPwdBean();
        // Attribute 0 with a zero week mask and zero times makes a permanent key, the attribute
        // PasswordDetailActivity shows as permanent.
        httpBean.setAttribute(0);
        httpBean.setWeek(0);
        httpBean.setStartTime(0);
        httpBean.setEndTime(0);
        httpBean.setKey(pwd);
        // For a lock behind a hub (function A001A002 and a non-empty master ESN), the request goes
        // to the hub's ESN and the part fields name this lock; otherwise it goes to the lock's own
        // ESN.
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A002")
                && !TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
            httpBean.setEsn(mBleDeviceLocal.getMasterEsn());
            httpBean.setPartSn(mBleDeviceLocal.getEsn());
            httpBean.setPartMode(mBleDeviceLocal.getDeviceType());
            httpBean.setPartMac(mBleDeviceLocal.getMac());
        } else {
            httpBean.setEsn(mBleDeviceLocal.getEsn());
        }
        // No reply is awaited here; the loading dialog stays until onReadMessage receives code
        // 164.
        MqttCommandFactory.addPwd(httpBean);
    }

    @Override
    protected void onReadMessage(LockMessageRes result) {
        super.onReadMessage(result);
        // A null mKey drops stray answers, including a repeated answer after savePwdToService has
        // started.
        if (result == null || mKey == null) {
            return;
        }
        if (result.getMessgaeType() == 2) {
            // Only a successful code-164 message is handled. Other MQTT messages pass by, and the
            // loading dialog stays.
            if (result.getResultCode() == 200 && result.getMessageCode() == 164) {
                WifiLockInsertPwdRspBean bean = (WifiLockInsertPwdRspBean) result.getWifiLockBaseResponseBean();
                // A code-164 message without a body hides the loading dialog but leaves mKey set,
                // so a later answer is still taken.
                if (bean == null) {
                    dismissLoading();
                    return;
                }
                // The lock's own code decides. 200 with params saves the slot the lock chose
                // (keyNum); 202 and 203 let the user try again; anything else opens the failure
                // screen.
                if (bean.getCode() == 200 && bean.getParams() != null) {
                    savePwdToService(bean.getParams().getKeyNum());
                } else {
                    addFailed(bean.getCode());
                }
            }
        } else if (result.getMessgaeType() == 1) {
            BleResultBean bleResultBean = result.getBleResultBea();
            // Answers without a payload are ignored; payload[0] is the status byte in both answer
            // shapes.
            if (bleResultBean == null || bleResultBean.getPayload() == null || bleResultBean.getPayload().length == 0) {
                return;
            }
            byte state = bleResultBean.getPayload()[0];
            // Key-management ack: CMD 0 carrying the TSN that was sent. On success the slot is the
            // 0 that was requested.
            if (bleResultBean.getCMD() == 0 && (senTsn & 0xFF) == bleResultBean.getTSN()) {
                if (state == 0) {
                    savePwdToService(0);
                } else {
                    Timber.e("AddInitPwdActivity 添加密钥失败，state: %1s", BleByteUtil.byteToInt(state));
                    // Status 0x8A maps to 202 and the "already exists" toast; any other non-zero
                    // status maps to 201 and the failure screen.
                    addFailed((state & 0xFF) == 0x8A ? 202 : 201);
                }
            } else if (bleResultBean.getCMD() == 0x1E) {
                if (state == 0) {
                    savePwdToService(bleResultBean.getPayload()[1] & 0xFF);
                } else {
                    Timber.e("AddInitPwdActivity 添加密钥失败，state: %1s", BleByteUtil.byteToInt(state));
                    addFailed((state & 0xFF) == 0x8A ? 202 : 201);
                }
            }
        }
    }

    /**
     * 202 the PIN is on the lock already, 203 the lock is full: the user may type another one.
     * Anything else opens the failure screen.
     */
    private void addFailed(int code) {
        // For 202 and 203 the screen stays open with the PIN field, so the user can change the PIN
        // and press Next again.
        dismissLoading();
        if (code == 202) {
            showToast(R.string.dialog_pwd_exist);
        } else if (code == 203) {
            showToast(R.string.dialog_pwd_maximum);
        } else {
            Intent intent = new Intent(this, AddInitPwdFailActivity.class);
            // Tells the failure screen it was reached from the add flow, not from Wi-Fi settings.
            intent.putExtra("wifiSettingToAddWifi", false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Saves the permanent PIN in slot num to the server, then goes on with the add flow.
     */
    private void savePwdToService(int num) {
        // Cleared first, so any further lock answer is ignored while the server request runs and
        // afterwards.
        mKey = null;
        LockKeyAddBeanReq.PwdListBean pwdListBean = new LockKeyAddBeanReq.PwdListBean();
        pwdListBean.setNum(num);
        // The nickname is the slot number as text, e.g. slot 7 becomes "7".
        pwdListBean.setNickName("" + num);
        // Creation time in seconds, taken from the millisecond clock value.
        pwdListBean.setCreateTime(ZoneUtil.getTime() / 1000);
        pwdListBean.setPwdType(1);
        pwdListBean.setType(0);
        List<LockKeyAddBeanReq.PwdListBean> pwdList = new ArrayList<>();
        pwdList.add(pwdListBean);
        LockKeyAddBeanReq lockKeyAddBeanReq = new LockKeyAddBeanReq();
        lockKeyAddBeanReq.setPwdList(pwdList);
        lockKeyAddBeanReq.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().addLockKey(getToken(), lockKeyAddBeanReq)).safeSubscribe(new BaseRspObserver<LockKeyAddBeanRsp>() {
            @Override
            public void onSuccess(LockKeyAddBeanRsp rsp) {
                dismissLoading();
                jumpNextPage();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // Code 444 logs the user out. Other errors show the server's message, or a generic
                // one when it is empty, and the screen stays open while the PIN is already on the
                // lock.
                if (code == 444) {
                    onLoginOut(true, AddInitPwdActivity.this);
                } else {
                    showToast(TextUtils.isEmpty(msg) ? getString(R.string.dialog_add_pwd_failed) : msg);
                }
            }
        });
    }

    /**
     * As AddInitPwdFailActivity's Skip: Wi-Fi setup for A102A8 locks, else naming the device, with
     * this screen's intent.
     */
    private void jumpNextPage() {
        // The same intent goes on, so the extras this screen received reach the next step.
        Intent intent = getIntent();
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A8")) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "WfvAddWifiActivity", intent);
        } else {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
        }
        // Closed so that Back from the next step does not return here.
        finish();
    }
}
