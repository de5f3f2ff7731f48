/*
 * Shows and toggles a lock's away mode, held in the device's defences value, where 0 is off. A tap
 * tries the hub route first: an HTTP setDefences call followed by an upload. If that route does
 * not apply and BLE is supported, it builds a BLE parameter command, posts it on the EventBus and
 * matches the reply by transaction number. MQTT type 2 replies with code 172 also refresh the
 * shown state. The shared mBleDeviceLocal defences value and msgId connect these paths.
 */
package com.example.revdeviceset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetLockDefencesBeanReq;
import com.example.servicedata.manager.http.request.UploadLockDefencesBeanReq;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockSetLockAttrDefencesRspBean;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AwayModeActivity extends BaseActivity {
    private ImageView imageState;
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;
    /**
     * This holds the transaction number of the last BLE command, and processBleResult only accepts
     * a reply that carries it.
     */
    private byte msgId;

    @Override
    public void initData(Bundle saveInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_away_mode;
    }

    @Override
    public void initView(Bundle saveInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_away_mode));
    	setStatusBarColor(R.color.cf7f7f7);
        imageState = findViewById(R.id.image_state);

        // The whole row acts as the toggle.
        applyDebouncingClickListener(findViewById(R.id.constraintLayout));

        // The null check is needed because finish() in initData does not stop initView from
        // running.
        if (mBleDeviceLocal != null) updateView();
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.constraintLayout) {
            String deviceType = mBleDeviceLocal.getDeviceType();
            String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
            // When the gateway function applies and the lock sits behind a hub, the method returns
            // after the hub branch, so the BLE route is never tried. If the lock is not a hub
            // lock, control falls through to the BLE check.
            boolean supportGateway = FunctionSetManager.getInstance().isSupportFunction(deviceType, userType, "A10AA000");
            if (supportGateway) {
                //判断网关是否存在
                String masterSn = mBleDeviceLocal.getMasterEsn();
                BleDeviceLocal hubDevice = DeviceStateManage.getInstance().getDeviceToEsn(masterSn);
                boolean gatewayBleLock = FunctionSetManager.getInstance().isHubGatewayBleLock(deviceType, mUserType, masterSn);
                if (gatewayBleLock) {
                    //网关已经连接上互联网
                    if (hubDevice.getConnectedType() == 1 || hubDevice.getConnectedType() == 3) {
                        setLockDefences();
                    } else {
                        showToast(R.string.dialog_device_offline);
                    }
                    return;
                }
            }
            boolean supportBle = FunctionSetManager.getInstance().isSupportFunction(deviceType, userType, "A10AA001");
            if (supportBle) {
                //获取蓝牙锁连接状态
                if (mBleDeviceLocal.getConnectedType() == 2) {
                    setLockDefencesToBle();
                } else {
                    showToast(R.string.dialog_device_offline);
                }
            }
        }
    }


    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        Timber.e("%s onReadMessage", getClass().getName());

        if (lockMessageRes == null) {
            return;
        }
        Timber.d(lockMessageRes.toString());

        // Type 1 carries a BLE result and type 2 carries an MQTT reply.
        if (lockMessageRes.getMessgaeType() == 1) {
            if (lockMessageRes.getBleResultBea() != null) {
                processBleResult(lockMessageRes.getBleResultBea());
            }

        } else if (lockMessageRes.getMessgaeType() == 2) {
            // Any type 2 message clears the loading state, not only code 172. This is what ends
            // the loading started by setLockDefences.
            dismissLoading();
            if (lockMessageRes.getResultCode() == 200 && lockMessageRes.getMessageCode() == 172) {
                WifiLockSetLockAttrDefencesRspBean lockSetLockAttrDefencesRspBean = (WifiLockSetLockAttrDefencesRspBean) lockMessageRes.getWifiLockBaseResponseBean();
                if (lockSetLockAttrDefencesRspBean != null && lockSetLockAttrDefencesRspBean.getParams() != null) {
                    int defences = lockSetLockAttrDefencesRspBean.getParams().getDefences();
                    // The view is updated from the reported value, but it is not written to the
                    // database here.
                    mBleDeviceLocal.setDefences(defences);
                    updateView();
                }
            }
        }

    }

    private void updateView() {
        // 0 shows the closed switch, and any other value shows the open switch.
        imageState.setImageResource(mBleDeviceLocal.getDefences() == 0 ? R.drawable.ic_icon_switch_close : R.drawable.ic_icon_switch_open);
    }


    private void setLockDefences() {
        // When this check returns false, nothing is sent and no loading is shown.
        if (!checkNetConnectFail()) return;
        showLoading();

        SetLockDefencesBeanReq param = new SetLockDefencesBeanReq();
        param.setEsn(mBleDeviceLocal.getEsn());
        param.setMasterSn(mBleDeviceLocal.getMasterEsn());
        param.setMac(mBleDeviceLocal.getMac());
        // The value toggles: 0 becomes 1, and any other value becomes 0.
        int defences = mBleDeviceLocal.getDefences() == 0 ? 1 : 0;
        param.setDefences(defences);

        ObservableDecorator.decorate(HttpRequest.getInstance().setDefences(getToken(), param)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // On success only the upload runs. The local value and the view change later, when
                // the type 2 reply with code 172 arrives.
                uploadAwayMode();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });

    }


    /**
     * Each missing key or connection returns before showLoading, so a failed check shows nothing
     * to the user.
     */
    private void setLockDefencesToBle() {
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null) {
            Timber.e("%s", "openOrCloseAutoLock bleBean == null");
            return;
        }
        if (bleBean.getOKBLEDeviceImp() == null) {
            Timber.e("%s", "openOrCloseAutoLock bleBean.getOKBLEDeviceImp() == null");
            return;
        }
        if (bleBean.getPwd1() == null) {
            Timber.e("%s", "openOrCloseAutoLock bleBean.getPwd1() == null");
            return;
        }
        if (bleBean.getPwd3() == null) {
            Timber.e("%s", "openOrCloseAutoLock bleBean.getPwd3() == null");
            return;
        }

        showLoading();
        // The toggled state, as the hub route sends it.
        byte defences = (byte) (mBleDeviceLocal.getDefences() == 0 ? 1 : 0);

        // parameter 6 is the away mode (defences) setting
        byte[] bytes = BleCommandFactory.lockParameterModificationCommand((byte) 6, (byte) 1, new byte[]{defences}, bleBean.getPwd1(), bleBean.getPwd3());
        // bytes[1] is kept as the transaction number, but only when the command is longer than two
        // bytes.
        if (bytes.length > 2) {
            msgId = bytes[1];
        }
        LockMessage lockMessage = new LockMessage();
        // The command is posted as type 3 with the lock's MAC, and processBleResult matches the
        // reply by transaction number.
        lockMessage.setMessageType(3);
        lockMessage.setBytes(bytes);
        lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        EventBus.getDefault().post(lockMessage);
    }

    private void processBleResult(BleResultBean data) {
        // Both sides are masked with 0xff, so a number such as 0x80 compares equal despite the
        // sign of the byte.
        if (data.getCMD() == 0 && (data.getTSN() & 0xff) == (msgId & 0xff)) {
            byte[] payLoad = data.getPayload();
            // Only a first payload byte of 0 counts as success here. Any reply ends the loading
            // state.
            dismissLoading();
            if (payLoad[0] == 0) {
                // The order matters here. uploadAwayMode inverts the value that is still
                // unchanged, saveAutoLockStateToLocal then flips and stores it, and updateView
                // shows the new state.
                uploadAwayMode();
                saveAutoLockStateToLocal();
                updateView();
            } else {
                showToast(R.string.dialog_setting_fail);
            }
        }
    }

    private void uploadAwayMode() {
        UploadLockDefencesBeanReq param = new UploadLockDefencesBeanReq();
        param.setEsn(mBleDeviceLocal.getEsn());
        // This sends the inverse of the current value: 1 becomes 0 and anything else becomes 1. On
        // both routes the local value has not been flipped yet, so a lock at 0 uploads 1.
        int defences = mBleDeviceLocal.getDefences() == 1 ? 0 : 1;
        param.setDefences(defences);

        ObservableDecorator.decorate(HttpRequest.getInstance().uploadDefences(getToken(), param)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(int code, String msg) {
                // Success is ignored, and a failure shows a toast only when the message has text.
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        });
    }


    private void saveAutoLockStateToLocal() {
        // The stored value is flipped, 0 to 1 or anything else to 0, and written to the database.
        int defence = mBleDeviceLocal.getDefences() == 0 ? 1 : 0;
        mBleDeviceLocal.setDefences(defence);
        updateSqlBleDeviceLocal(mBleDeviceLocal);
    }

    @Override
    public void doBusiness() {

    }

}
