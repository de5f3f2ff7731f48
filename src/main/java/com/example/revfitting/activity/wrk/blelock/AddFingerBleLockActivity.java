/*
 * Fingerprint-adding step that asks the lock to start fingerprint entry. When the device has a
 * master ESN it goes through the hub: an HTTP insert-password request is sent, and the outcome
 * arrives later as message 164 on the WiFi channel. Otherwise a BLE add-fingerprint command is
 * built from the device's pwd1 and pwd3 and posted on EventBus, and BLE replies are matched by
 * transaction number. On success, either path opens AddFingerprintStepActivity with the ESN and a
 * BLE or WiFi entry mode, then closes this screen. WiFi outcomes are routed through a main-looper
 * Handler.
 */
package com.example.revfitting.activity.wrk.blelock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerFailActivity;
import com.example.revfitting.activity.wrk.fingerprint.AddFingerprintStepActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 添加指纹：输入指纹密码
 */
public class AddFingerBleLockActivity extends BaseActivity {
    /**
     * Handler message codes: 200 moves on to the next step, 201 shows the fingerprint-in-use
     * toast.
     */
    private static final int MSG_START_INSERT_PWD_STATE = 200;
    private static final int MSG_START_INSERT_PWD_ERR = 201;
    /**
     * Taken from DeviceStateManage in initData and used without a null check by the click handler
     * and both result paths.
     */
    private BleDeviceLocal mBleDeviceLocal;

    /**
     * Transaction number of the last BLE command sent, -1 until one goes out. It is compared
     * masked with 0xFF as an unsigned value, e.g. a stored byte of -100 compares as 156.
     */
    private byte senTsn = -1;

    private BleBean mBleBean;


    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_finger_ble_lock;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.title_add_fingerprint));
        applyDebouncingClickListener(findViewById(R.id.btn_next));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.btn_next) {
            // A non-empty master ESN selects the hub/HTTP path; without one, the command goes over
            // BLE directly.
            if (!TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
                hubInstallPwd(mBleDeviceLocal.getMasterEsn(), mBleDeviceLocal.getEsn(), mBleDeviceLocal.getMac(), mBleDeviceLocal.getDeviceType());
            } else {
                addFingerprintPwd();
            }
        }
    }


    @Override//接收蓝牙返回数据//接收mqtt返回数据
    protected void onReadMessage(LockMessageRes readBean) {
        super.onReadMessage(readBean);
        Timber.e("%s onReadMessage", getClass().getName());
        if (readBean == null) {
            return;
        }

        if (readBean.getMessgaeType() == 1) {//蓝牙通道接收数据
            BleResultBean bleResultBean = readBean.getBleResultBea();
            if (bleResultBean == null) {
                Timber.e("mOnReceivedProcess bleResultBean == null");
                return;
            }

            // Notifications with CMD 0x35 are passed on regardless of TSN, but
            // addFingerprintPwdResult checks the TSN again, so only those carrying the sent TSN
            // have any effect.
            if (bleResultBean.getCMD() == 0x35) {//通知回复数据
                addFingerprintPwdResult(bleResultBean);
            } else {
                if (bleResultBean.getTSN() == (senTsn & 0xFF)) {//发指令回复数据
                    addFingerprintPwdResult(bleResultBean);
                }
            }


        } else if (readBean.getMessgaeType() == 2) {//WiFi服务器通道接收数据
            // Only result code 200 with message code 164 is handled; every other WiFi message is
            // ignored here.
            if (readBean.getResultCode() == 200) {
                int messageCode = readBean.getMessageCode();
                switch (messageCode) {
                    case 164://添加指纹
                        // The cast relies on message 164 always carrying a
                        // WifiLockInsertPwdRspBean.
                        WifiLockInsertPwdRspBean bean = (WifiLockInsertPwdRspBean) readBean.getWifiLockBaseResponseBean();
                        processPwd(bean);
                        break;
                }
            }
        }

    }

    private void addFingerprintPwd() {
        // Only connectedType 2 proceeds; any other value just shows the offline toast.
        if (mBleDeviceLocal.getConnectedType() == 2) {//设备连接中
            mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
            if (mBleBean == null) {
                Timber.e("nextStep mBleBean == null");
                return;
            } else if (mBleBean.getPwd1() == null) {
                Timber.e("nextStep mBleBean.getPwd1() == null");
                return;
            } else if (mBleBean.getPwd3() == null) {
                Timber.e("nextStep mBleBean.getPwd3() == null");
                return;
            }

            LockMessage bleWriteBean = new LockMessage();
            byte[] bytes = BleCommandFactory.addFingerprintPwd((byte) 2,
                    (byte) 0, (byte) 0xFF, (byte) 0x00, mBleBean.getPwd1(), mBleBean.getPwd3());
            // Byte 1 of the built command is saved as the TSN, so that the reply carrying the same
            // TSN can be recognised in onReadMessage.
            if (bytes.length > 2) {
                senTsn = bytes[1];
            }
            bleWriteBean.setMessageType(3);
            bleWriteBean.setBytes(bytes);
            bleWriteBean.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
            // The command is not written here; it is posted on the default EventBus as message
            // type 3, together with the target MAC.
            EventBus.getDefault().post(bleWriteBean);
        } else {
            showToast(R.string.tip_device_offline);
        }
    }

    private void addFingerprintPwdResult(BleResultBean bleResultBean) {
        byte[] payload = bleResultBean.getPayload();
        if (bleResultBean.getTSN() == (senTsn & 0xFF)) {//发指令
            // Payload byte 2 is read as the status: 0x00 moves on and 0xFD shows a failure toast.
            // Other values are ignored, and the payload must hold at least three bytes.
            switch (payload[2]) {
                case 0x00://成功,跳转
                    // The activity's own intent is reused, so any extras it came with are
                    // forwarded along with the ESN and the BLE entry mode.
                    Intent intent = getIntent();
                    intent.setClass(this, AddFingerprintStepActivity.class);
                    intent.putExtra(Constant.PARTSESN, mBleDeviceLocal.getEsn());
                    intent.putExtra(Constant.ENTER_FINGERPRINT_MODEL, AddFingerFailActivity.ENTER_MODEL_BLE);
                    startActivity(intent);
                    finish();
                    break;
                case (byte) 0xFD:
                    showToast(R.string.dialog_operation_fail);
                    break;
            }
        }

    }




    /**
     * Bound to the main looper, so navigation and toasts run on the UI thread whichever thread
     * processPwd is called on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START_INSERT_PWD_STATE) {//跳转下一步
                Intent intent = new Intent(AddFingerBleLockActivity.this, AddFingerprintStepActivity.class);
                intent.putExtra(Constant.PARTSESN, mBleDeviceLocal.getEsn());
                intent.putExtra(Constant.ENTER_FINGERPRINT_MODEL, AddFingerFailActivity.ENTER_MODEL_WIFI);
                startActivity(intent);
                finish();
            } else if (msg.what == MSG_START_INSERT_PWD_ERR) {//指令执行错误
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.dialog_fingerprint_in_use);
            }
        }
    };


    //添加指纹的网络请求
     protected void hubInstallPwd(String masterEsn, String esn, String mac, String deviceType) {
        // The request is dropped when checkNetConnectFail() returns false.
        if (!checkNetConnectFail()) return;

        HttpInsertPwdBean httpInsertPwdBean = new HttpInsertPwdBean();
        // Fixed attribute, key and key type; the target part is identified by the master ESN
        // together with the part MAC, mode and serial.
        httpInsertPwdBean.setAttribute(0);
        httpInsertPwdBean.setKey("test");
        httpInsertPwdBean.setKeyType(4);

        httpInsertPwdBean.setEsn(masterEsn);
        httpInsertPwdBean.setPartMac(mac);
        httpInsertPwdBean.setPartMode(deviceType);
        httpInsertPwdBean.setPartSn(esn);
        ObservableDecorator.decorate(HttpRequest.getInstance().insertPwd(getToken(), httpInsertPwdBean)).safeSubscribe(new BaseRspObserver<String>() {
            // Success does nothing here; the flow continues only when message 164 arrives in
            // onReadMessage.
            @Override
            public void onSuccess(String str) {
            }

            @Override
            public void onFailed(int codeErr, String msgErr) {
                switch (codeErr) {
                    // A 404 error is ignored silently; any other failure shows its message as a
                    // centred toast.
                    case 404:
                        break;
                    default:
                        if (!TextUtils.isEmpty(msgErr)) {
                            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msgErr);
                        }
                        break;
                }
            }
        });
    }



    private void processPwd(WifiLockInsertPwdRspBean bean) {
        dismissLoading();
        if (bean != null) {
            int res = bean.getCode();
            // Only code 200 moves on; any other code, or a null bean, shows the fingerprint-in-use
            // toast.
            if (res == 200) {
                mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_STATE);
            } else {
                mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_ERR);
            }
        } else {
            mHandler.sendEmptyMessage(MSG_START_INSERT_PWD_ERR);
        }
    }


}
