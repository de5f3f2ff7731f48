/*
 * Gets a one-time password from the server, shows it, and registers it for the current lock.
 * initView requests a code at once, and tapping the code requests another. Next calls
 * insertOncePwd, whose server reply only reports failures. The lock's outcome arrives later
 * through onReadMessage, which passes a type-2, result-200, code-164 message to processAddPwd; on
 * code 200 that opens AddOnceTimePwdSucActivity with the code and closes this screen. A result of
 * 127 instead removes a key slot through onDeletePwd.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.revaddpwd.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.InsertOnceTimePwdBeanReq;
import com.example.servicedata.manager.http.respone.OnceTimePwdRspBean;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockAddPwdAttrResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class AddOnceTimePwdActivity extends BaseActivity {

    private BleDeviceLocal mBleDeviceLocal;

    private TextView textPwd;


    /**
     * Key slot to remove, set only from a 127 reply. The value -1 means no slot is known, and
     * onDeletePwd then sends nothing.
     */
    private int pwdNum = -1;


    public void initData(final Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
        }
    }


    public int bindLayout() {
        return R.layout.activity_add_once_time_pwd;
    }


    public void initView(final Bundle savedInstanceState, final View contentView) {
        useCommonTitleBar("Generate Password");
        textPwd = findViewById(R.id.text_pwd);
        // Tapping the code fetches a new one, and Next sends the code currently shown.
        applyDebouncingClickListener(textPwd, findViewById(R.id.text_next));
        getOnceTimePwd();
    }


    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View debouncingView) {
        if (debouncingView.getId() == R.id.text_pwd) {
            getOnceTimePwd();
        } else if (debouncingView.getId() == R.id.text_next) {
            insertOncePwd();
        }
    }

    @Override
    protected void onReadMessage(LockMessageRes bean) {
        super.onReadMessage(bean);
        Timber.e("%s onReadMessage", getClass().getName());
        // Only message type 2 is handled. Result 200 passes code 164 replies on, 126 only clears
        // loading, and 127 deletes the key. Any other result leaves the loader showing.
        if (bean == null) {
            return;
        }
        if (bean.getMessgaeType() == 2) {
            if (bean.getResultCode() == 200) {
                if (bean.getMessageCode() == 164) {
                    WifiLockInsertPwdRspBean rspBean = (WifiLockInsertPwdRspBean) bean.getWifiLockBaseResponseBean();
                    processAddPwd(rspBean);
                }
            } else if (bean.getResultCode() == 126) {
                dismissLoading();
            } else if (bean.getResultCode() == 127) {
                Timber.e("设置密钥属性失败");
                // The reply names the key's slot, which is removed again.
                WifiLockAddPwdAttrResponseBean attr = (WifiLockAddPwdAttrResponseBean) bean.getWifiLockBaseResponseBean();
                if (attr.getParams() != null) {
                    pwdNum = attr.getParams().getKeyNum();
                }
                onDeletePwd();
                dismissLoading();
            }
        }
    }

    private void onDeletePwd() {
        if (mBleDeviceLocal != null && pwdNum != -1) {
            // Removes slot pwdNum on the device's esn, with the other arguments fixed at 0 and
            // empty strings.
            MqttCommandFactory.removePwd(mBleDeviceLocal.getEsn(), 0, pwdNum, "", "");
        }
    }


    /**
     * 生成一次性密码
     */
    private void getOnceTimePwd() {
        // When checkNetConnectFail returns false, nothing is shown or requested.
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        showLoading(getString(R.string.dialog_loading));
        ObservableDecorator.decorate(HttpRequest.getInstance().getOnceTimePwd(getToken())).safeSubscribe(new BaseRspObserver<OnceTimePwdRspBean>() {
            @Override
            public void onSuccess(OnceTimePwdRspBean result) {
                dismissLoading();
                String tempPwd = result.getTempPwd();
                // An empty code shows "------", which insertOncePwd then rejects because it
                // contains "-".
                if (!TextUtils.isEmpty(tempPwd)) {
                    textPwd.setText(tempPwd);
                } else {
                    textPwd.setText("------");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }


    /**
     * 下发密码一次性密码到锁服务器
     */
    private void insertOncePwd() {
        if (!checkNetConnectFail()) {
            return;
        }
        String pwd = textPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.dialog_pwd_empty);
            return;
        }
        // Any "-" is refused before a request is sent, including the "------" placeholder.
        if (pwd.contains("-")) {
            showToast(R.string.dialog_input_password_too_simple);
            return;
        }
        showLoading();
        InsertOnceTimePwdBeanReq req = new InsertOnceTimePwdBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setTempPwd(pwd);
        // The success callback is empty: loading is dismissed and the flow continues only when the
        // lock message reaches processAddPwd. A failed request clears loading and shows its message.
        ObservableDecorator.decorate(HttpRequest.getInstance().insertOnceTimePwd(getToken(), req)).safeSubscribe(new BaseRspObserver<OnceTimePwdRspBean>() {
            @Override
            public void onSuccess(OnceTimePwdRspBean result) {

            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }

    /**
     * Passed to the success screen as the "time" extra.
     */
    private long time;

    /**
     * Clears loading first, then maps the lock's code. 200 moves on, 202 and 203 each have their
     * own toast, and any other code shows a generic failure.
     */
    private void processAddPwd(WifiLockInsertPwdRspBean bean) {
        dismissLoading();
        if (bean.getCode() == 200) {
            // The code shown on screen, trimmed, becomes the "password" extra.
            String pwd = textPwd.getText().toString().trim();
            Intent intent = new Intent(this, AddOnceTimePwdSucActivity.class);
            intent.putExtra("password", pwd);
            intent.putExtra("time", time);
            startActivity(intent);
            finish();
        } else if (bean.getCode() == 202) {
            showToast(R.string.dialog_pwd_exist);
        } else if (bean.getCode() == 203) {
            showToast(R.string.dialog_pwd_maximum);
        } else {
            showToast(R.string.dialog_add_pwd_failed);
        }
    }
}
