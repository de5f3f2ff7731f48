/*
 * Lets the user set or change a lock's master code, then continues the binding or settings flow
 * depending on the outcome. A click on the next button validates the entry, and nextStep sends it
 * by one of two routes. A lock bound under a hub (master ESN present) gets it through the server,
 * while a BLE-connected lock gets it directly as an EventBus LockMessage; any other lock gets an
 * offline toast. The answer arrives later in onReadMessage, where BLE replies are matched against
 * senTsn and hub replies arrive as message type 2. The two intent flags read in initView decide
 * the outcome: a plain change finishes with a toast, a reset opens the success page, and
 * first-time binding registers the device with addDeviceToService first.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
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
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.http.request.UpdateDeviceAdminPwdBeanReq;
import com.example.servicedata.manager.http.respone.AdminAddDeviceBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.eventbean.WifiLockOperationEventBean;
import com.example.sql.entity.BleDeviceLocal;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AddAdminPwdActivity extends BaseActivity {
    private EditText                                             mEtPwd;
    private BleDeviceLocal                                       mBleDeviceLocal;
    /**
     * Transaction number of the last BLE command, read from byte 1 of the frame and kept as a
     * signed value; it stays 0 until a frame longer than two bytes has been built.
     */
    private int                                                  senTsn;
    /**
     * True when changing the code from settings; it is checked before resetBleLock, so it wins
     * when both are set.
     */
    private boolean                                              updateAdminPwd = false;
    private boolean                                              resetBleLock   = false;

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a first read; nextStep fetches the device again before each send.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_add_admin_pwd;
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar("Change Master code");
        setStatusBarColor(R.color.cf7f7f7);

        mEtPwd = findViewById(R.id.edit_pwd);
        TextView btnNext = findViewById(R.id.btnNext);
        applyDebouncingClickListener(btnNext);

        // Defaults to true when the extra is absent, so a launch without extras behaves as a
        // settings change.
        updateAdminPwd = getIntent().getBooleanExtra("updateAdminPwdFromSetting", true);
        resetBleLock = getIntent().getBooleanExtra("resetBleLockToReconnect", false);
    }


    @Override
    protected void onReadMessage(LockMessageRes bleLockCallback) {
        super.onReadMessage(bleLockCallback);
        Timber.e("%s onReadMessage", getClass().getName());
        if (bleLockCallback == null) {
            return;
        }

        // Type 1 carries a BLE reply; type 2, further down, carries the hub reply.
        if (bleLockCallback.getMessgaeType() == 1) {
            BleResultBean bleResultBean = bleLockCallback.getBleResultBea();
            if (bleResultBean == null) {
                Timber.e("mOnReceivedProcess bleResultBean == null");
                return;
            }

            if (bleResultBean.getCMD() == 0) {
                byte[] payload = bleResultBean.getPayload();
                // Byte 0 of the payload is the status, 0 meaning success; the payload must hold at
                // least one byte.
                byte state = payload[0];

                // Replies to other commands are ignored. senTsn keeps the sign of the frame byte,
                // so it is masked back to 0–255: a TSN byte of 0xC8 is stored as -56, and -56 &
                // 0xFF gives 200.
                if ((senTsn & 0xFF) == bleResultBean.getTSN()) {
                    if (state == 0) {
                        // On success, a settings change shows a toast, a reset opens the success
                        // page with this screen's intent, and first binding registers the device
                        // with the server before leaving.
                        if (updateAdminPwd) {
                            showToast(R.string.dialog_modify_success);
                            finish();
                        } else if (resetBleLock) {
                            ActivityManagerJUmpImp.getInstance().startActivity(this, "BleConnectSucActivity", this.getIntent());
                            finish();
                        } else {
                            addDeviceToService();
                        }
                    } else {
                        // state is a signed byte, so it is masked before comparing. 138 arrives as
                        // -118. This case dismisses the loading, shows a toast and leaves the
                        // screen open for another entry.
                        if ((state & 0xFF) == 138) {
                            dismissLoading();
                            showToast(R.string.dialog_pwd_exist);
                        } else {
                            // Any other failure leaves this screen: a settings change shows the
                            // retry page, and binding flows go to the connection failure page.
                            if (updateAdminPwd) {
                                dismissLoadingAndShowAddFail();
                            } else {
                                gotoBleConnectFail();
                            }
                            Timber.e("添加密钥失败，state: %1s", BleByteUtil.byteToInt(state));
                        }
                    }
                }
            }
            // WiFi锁的设置管理员密码的返回
        } else if (bleLockCallback.getMessgaeType() == 2) {
            // The hub's answer to updateDeviceAdminPwd (messageCode 177), as in MasterCodeActivity.
            // A null response bean does nothing and keeps the screen as it is.
            if (bleLockCallback.getResultCode() == 200 && bleLockCallback.getMessageCode() == 177) {
                WifiLockOperationEventBean wifiLockBaseResponseBean = (WifiLockOperationEventBean) bleLockCallback.getWifiLockBaseResponseBean();
                if (wifiLockBaseResponseBean != null) {
                    if (wifiLockBaseResponseBean.getCode() == 200) {
                        // A hub success during binding also records the successful connection
                        // event before opening the success page; both modes finish this screen.
                        if (!updateAdminPwd) {
                            hitPointBleConnectionResult(mBleDeviceLocal.getEsn(), true, "0");
                            ActivityManagerJUmpImp.getInstance().startActivity(this, "BleConnectSucActivity", this.getIntent());
                        } else {
                            showToast(R.string.dialog_modify_success);
                        }
                        finish();
                    } else {
                        if (updateAdminPwd) {
                            dismissLoadingAndShowAddFail();
                        } else {
                            gotoBleConnectFail();
                        }
                    }
                }
            }

        }
    }


    private void nextStep(String pwd) {
        // A null code or no current device returns silently, without showing or dismissing
        // anything.
        if (pwd == null) {
            return;
        }
        // Re-read so the branch below uses the device that is current at click time.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            return;
        }
        // 绑定了网关下的锁，通过服务端来重置管理员密码
        if (!TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
            UpdateDeviceAdminPwdBeanReq adminPwdBeanReq = new UpdateDeviceAdminPwdBeanReq();
            adminPwdBeanReq.setEsn(mBleDeviceLocal.getEsn());
            adminPwdBeanReq.setMasterSn(mBleDeviceLocal.getMasterEsn());
            adminPwdBeanReq.setMac(mBleDeviceLocal.getMac());
            adminPwdBeanReq.setKey(pwd);

            // onSuccess stays empty because the outcome comes back as the hub reply handled in
            // onReadMessage; only a failed request is handled here.
            ObservableDecorator.decorate(HttpRequest.getInstance().updateDeviceAdminPwd(getToken(), adminPwdBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (updateAdminPwd) {
                        dismissLoadingAndShowAddFail();
                    } else {
                        gotoBleConnectFail();
                    }
                }
            });
        } else if (mBleDeviceLocal.getConnectedType() == 2) {  // 直连设备设置密码
            // The loading shown here stays up until the BLE reply or one of the early returns
            // below dismisses it.
            showLoading();
            // The session's pwd1 and pwd3 are passed into the command builder, so no frame is
            // built unless both are present.
            BleBean mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
            if (mBleBean == null) {
                Timber.e("nextStep mBleBean == null");
                dismissLoading();
                return;
            }
            if (mBleBean.getPwd1() == null) {
                Timber.e("nextStep mBleBean.getPwd1() == null");
                dismissLoading();
                return;
            }
            if (mBleBean.getPwd3() == null) {
                Timber.e("nextStep mBleBean.getPwd3() == null");
                dismissLoading();
                return;
            }

            LockMessage lockMessage = new LockMessage();
            lockMessage.setMessageType(3);
            // The code is sent as UTF-8 bytes together with their count; "482915" gives 6 bytes
            // and a length byte of 6.
            byte[] pwdByte = pwd.getBytes(StandardCharsets.UTF_8);
            byte[] bytes = BleCommandFactory.keyManagementCommand((byte) 1, (byte) 4, (byte) 0xFF, (byte) pwdByte.length, pwdByte, mBleBean.getPwd1(), mBleBean.getPwd3());
            // Byte 1 of the built frame is the transaction number that the reply must echo in
            // onReadMessage.
            if (bytes.length > 2) {
                senTsn = (int) bytes[1];
            }
            lockMessage.setBytes(bytes);
            // The message carries the MAC of the live BLE connection and is posted on the default
            // EventBus rather than written directly.
            lockMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
            EventBus.getDefault().post(lockMessage);
        } else {
            showToast(getString(R.string.dialog_device_offline));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event finishes the screen; repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDeBouncingClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNext) {
            // Checks run in order: empty, too simple, 911 prefix, then length 4 to 12. The first
            // one that fails shows its toast and stops.
            String pwdTrim = totrim(mEtPwd.getText().toString());
            if (TextUtils.isEmpty(pwdTrim)) {
                showToast(R.string.dialog_pwd_empty);
                return;
            }
            // Matches a run of ascending consecutive digits: each step needs the next digit to be
            // one higher, three to ten steps, then a closing digit. For "3456" the steps are 3, 4
            // and 5, and 6 closes it.
            boolean regexOne = RegexUtils.isMatch(
                    "(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){3,10}\\d",
                    pwdTrim);
            // The same check for descending runs, such as "9876".
            boolean regexTwo = RegexUtils.isMatch(
                    "(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){3,10}\\d",
                    pwdTrim);

            // Matches one digit followed by at least two copies of itself, such as "777" or
            // "5555".
            boolean regexThree = RegexUtils.isMatch("([\\d])\\1{2,}", pwdTrim);

            if (regexOne || regexTwo || regexThree) {
                showToast(R.string.dialog_input_password_too_simple);
                return;
            }

            // Placed before the length check, so "911" alone gets this message rather than the
            // length one.
            if (pwdTrim.startsWith("911")) {
                showToast(R.string.dialog_input_password_start_with_911);
                return;
            }

            if (pwdTrim.length() >= 4 && pwdTrim.length() <= 12) {
                nextStep(pwdTrim);
            } else {
                showToast(R.string.dialog_input_password_gt_4_characters);
            }
        } else if (id == R.id.tvSkip) {
            finish();

        }
    }


    /**
     * Registers the bound lock with the server using its MAC, ESN, model, the two stored passwords
     * and the phone's time zone. On success it records the connection result and opens the success
     * page.
     */
    private void addDeviceToService() {
        AdminAddDeviceBeanReq adminAddDeviceBeanReq = new AdminAddDeviceBeanReq();
        adminAddDeviceBeanReq.setMac(mBleDeviceLocal.getMac());
        adminAddDeviceBeanReq.setEsn(mBleDeviceLocal.getEsn());
        adminAddDeviceBeanReq.setModel(mBleDeviceLocal.getDeviceType());
        adminAddDeviceBeanReq.setPassword1(mBleDeviceLocal.getPwd1());
        adminAddDeviceBeanReq.setPassword2(mBleDeviceLocal.getPwd2());
        adminAddDeviceBeanReq.setTimeZone(ZoneUtil.getZone());
        Timber.d("addDeviceToService req: %1s", adminAddDeviceBeanReq.toString());
        ObservableDecorator.decorate(HttpRequest.getInstance().adminAddDevice(getToken(),
                adminAddDeviceBeanReq)).safeSubscribe(new BaseRspObserver<AdminAddDeviceBeanRsp>() {
            @Override
            public void onSuccess(AdminAddDeviceBeanRsp data) {
                Timber.d("addDeviceToService 添加设备成功");
                hitPointBleConnectionResult(mBleDeviceLocal.getEsn(), true, "0");
                ActivityManagerJUmpImp.getInstance().startActivity(AddAdminPwdActivity.this, "BleConnectSucActivity", AddAdminPwdActivity.this.getIntent());
                AddAdminPwdActivity.this.finish();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Error code 444 is handed to onLoginOut instead of leading to the failure page.
                if (errorCode == 444) {
                    onLoginOut(true, AddAdminPwdActivity.this);
                } else {
                    dismissLoading();
                    gotoBleConnectFail();
                }
            }
        });

    }


    // 显示网络锁管理员密码设置失败的提示
    private void dismissLoadingAndShowAddFail() {
        // runOnUiThread runs the navigation at once on the main thread, or posts it there from any
        // other thread. The false flag makes the retry page's buttons lead to AddInitPwdActivity
        // or to jumpNextPage.
        dismissLoading();
        runOnUiThread(() -> {
            Intent intent = new Intent(AddAdminPwdActivity.this, AddInitPwdFailActivity.class);
            intent.putExtra("wifiSettingToAddWifi", false);
            startActivity(intent);
            AddAdminPwdActivity.this.finish();
        });
    }


    /**
     * 蓝牙配网失败的跳转
     */
    private void gotoBleConnectFail() {
        // The event is recorded before the BLE connection for this MAC is removed. The incoming
        // intent is reused, so the failure page gets all of its original extras plus ESN.
        hitPointBleConnectionResult(mBleDeviceLocal.getEsn(), false, "1");
        Intent intent = getIntent();
        intent.putExtra("ESN", mBleDeviceLocal.getEsn());
        ActivityManagerJUmpImp.getInstance().startActivity(this, "BleConnectFailActivity", intent);
        DeviceStateManage.getInstance().removeBleConnect(mBleDeviceLocal.getMac());
        finish();
    }

    /**
     * 绑定流程－蓝牙连接成功或失败的埋点
     *
     * @param type  是否成功，true 成功；false 失败
     * @param errorCode 错误码
     */
    private void hitPointBleConnectionResult(String esn, boolean type, String errorCode) {
        HitPointBeanReq.DataBean.ParamsBean paramBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramBean.setModeCode("DEVICE-BIND");
        paramBean.setErrorCode(errorCode);
        paramBean.setAction("EnteredBleConnectingPage");
        paramBean.setResult(type ? "EnteredConnectionSucceedPage" : "EnteredConnectionFailedPage");

        // Success and failure differ only in the event ID, 3.1 or 3.2, and in the result text; the
        // action name is the same for both.
        HttpReqManagement.getInstance().hitPoint(esn, type ? "3.1" : "3.2", "ADD-DEVICE-OPER", paramBean, ZoneUtil.getTimeZone(), false);
    }

}
