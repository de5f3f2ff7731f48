/*
 * Shows the screen reached once the device's Wi-Fi is set up. On entry it may send PIR settings to
 * the server, closes the earlier setup activities, and posts a LockMessage over EventBus that
 * carries an MQTT request for all bound devices. When supported, it also drops the phone's BLE
 * link to the device. doBusiness relies on the device record and user type cached by initData. The
 * "wifiSettingToAddWifi" extra, kept in booleanExtra, decides whether the button only closes the
 * screen or opens a naming page first.
 */
package com.example.revaddwifi.wfv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.cs.functionset.FunctionSetManager;
import com.example.revaddwifi.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetPirModeBeanReq;
import com.example.servicedata.manager.http.request.StayPirBeanReq;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.sql.entity.BleDeviceLocal;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WfvAddWifiSucActivity extends BaseActivity {
    private Button mNextBut;
    /**
     * Device record taken from DeviceStateManage in initData. Its type, admin flag, share type,
     * ESN, MAC and connection type drive every later decision on this screen.
     */
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * User type derived once from the device's admin flag and share type. It is passed with the
     * device type to each isSupportFunction check.
     */
    private String mUserType;
    /**
     * False means the screen was opened from somewhere other than Wi-Fi settings. An intent
     * without the extra counts as true, and then the button only closes the screen.
     */
    private boolean booleanExtra = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        isShowNetState = false;
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // DeviceStateManage must already hold a device record, because getIsAdmin is called on it
        // directly here.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wfv_add_wifi_suc;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_wifi_connection));
        mNextBut = findViewById(R.id.btnReDistribution);
        // Routes taps on this button to onDeBouncingClick.
        applyDebouncingClickListener(mNextBut);
    }

    @Override
    public void doBusiness() {
        booleanExtra = getIntent().getBooleanExtra("wifiSettingToAddWifi", true);
        String deviceType = mBleDeviceLocal.getDeviceType();
        // The PIR mode request is sent whenever device and user type support it, whatever page
        // opened this screen.
        if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A102A8B0")) {
            onSetPirMode();
        }
        // Only the add-device flow (extra false) also sends the stay settings and relabels the
        // button as Next, because that flow goes on to a naming page.
        if (!booleanExtra) {
            if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A102A8B1")) {
                onSetWanderingData();
            }
            mNextBut.setText(getString(R.string.btn_next));
        }
        // Closes the preceding setup screens at once, so Back from here does not return to them.
        finishPreAct();

        //添加完成手动下拉获取所有的界面的状态
        refreshGetAllBindDevicesFromMQTT();

        // When supported and the connection type is 1 or 3, the phone's BLE link is removed. This
        // only happens if a BLE bean with a non-null device object is registered for that MAC.
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A102A8B2")) {
            //当通过ble和后台WiFi连接的，断开bel连接。
            if (mBleDeviceLocal != null && (mBleDeviceLocal.getConnectedType() == 3 || mBleDeviceLocal.getConnectedType() == 1)) {
                BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
                if (userBleBean != null && userBleBean.getOKBLEDeviceImp() != null) {
                    Timber.e("WiFi状态下主动断开蓝牙：" + userBleBean.getMac());
                    DeviceStateManage.getInstance().removeBleConnect(userBleBean.getMac());
                }
            }
        }

    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press (repeat count 0) closes the screen and consumes the event.
        // Held-key repeats and other keys go to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View v) {
        final int id = v.getId();
        // Both flows close the earlier setup screens and this one. The naming page is started
        // before finish so it opens on top.
        if (id == R.id.btnReDistribution) {
            if (!booleanExtra) {//非WiFi设置页进入时，继续设置设备名称
                jumpNextPage();
            }
            finishPreAct();
            finish();
        }
    }

    /**
     * Forwards this activity's own intent, with all its extras, to the next page. A non-empty
     * deviceType extra that supports A001A004 leads to SetHubNameActivity. An empty or missing
     * type, or one without that function, leads to AddSetDeviceNameActivity.
     */
    private void jumpNextPage() {
        Intent intent = getIntent();
        String deviceType = getIntent().getStringExtra("deviceType");
        if (!TextUtils.isEmpty(deviceType) && FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A001A004")) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "SetHubNameActivity", intent);
        } else {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
        }
    }

    /**
     * 重新刷新所有设备的状态
     */
    public void refreshGetAllBindDevicesFromMQTT() {
        // Returns early when getUserBean() is null. The request below is built from getUserId_2().
        if (getUserBean() == null) {
            Timber.e("refreshGetAllBindDevicesFromMQTT getActivity() == null");
            return;
        }
        Timber.e("执行获取设备信息");
        // Packs the MQTT command into a LockMessage with message type 2, topic /request/app/func
        // and code getAllBindDevice. It is then handed to pushMessage, which only posts it on the
        // default EventBus.
        LockMessage message = new LockMessage();
        message.setMessageType(2);
        message.setMqtt_topic("/request/app/func");
        message.setMqtt_message_code("getAllBindDevice");
        MqttMessage getAllBindDevicesMqtt = MqttCommandFactory.getAllBindDevices(getUserId_2());
        message.setMqttMessage(getAllBindDevicesMqtt);
        message.setSn("");
        message.setMessageType(2);
        message.setBytes(null);
        pushMessage(message);
    }

    private void onSetWanderingData() {
        Timber.e("............................................................");
        // No request is sent when checkNetConnectFail returns false.
        if (!checkNetConnectFail()) {
            return;
        }
        StayPirBeanReq stayPirBeanReq = new StayPirBeanReq();
        stayPirBeanReq.setEsn(mBleDeviceLocal.getEsn());

        // The request always carries the same fixed sensitivity, stay time and status; the ESN is
        // its only per-device value.
        StayPirBeanReq.PirBean pirBean = new StayPirBeanReq.PirBean();
        pirBean.setPir_sen(80);
        pirBean.setStay_time(10);
        stayPirBeanReq.setPir(pirBean);
        stayPirBeanReq.setStay_status(true);

        // Both callbacks are empty, so the screen neither waits for nor reports the outcome.
        ObservableDecorator.decorate(HttpRequest.getInstance().setStayPir(getToken(), stayPirBeanReq))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailed(int errorCode, String message) {

                    }
                });
    }

    /**
     * Sends PIR mode 1 with silence time 10 for this device's ESN once checkNetConnectFail passes.
     * As in onSetWanderingData, the response is not handled.
     */
    private void onSetPirMode() {
        if (!checkNetConnectFail()) return;
        SetPirModeBeanReq setPirModeBeanReq = new SetPirModeBeanReq();
        setPirModeBeanReq.setEsn(mBleDeviceLocal.getEsn());
        setPirModeBeanReq.setPirMode(1);
        setPirModeBeanReq.setPirSilenceTime(10);
        ObservableDecorator.decorate(HttpRequest.getInstance().setPirMode(getToken(), setPirModeBeanReq))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailed(int errorCode, String message) {

                    }
                });
    }

    /**
     * 通知界面更新
     */
    public void pushMessage(LockMessage messageBeanLive) {
        // Posts on the default EventBus, so only subscribers registered at that moment receive the
        // message.
        EventBus.getDefault().post(messageBeanLive);
    }

    /**
     * Closes earlier setup screens by name through LockAppManager. It is called on entry and again
     * on the button tap.
     */
    private void finishPreAct() {
        LockAppManager.getAppManager().finishActivity("WfvWifiConnectActivity.class");
        LockAppManager.getAppManager().finishActivity("WfvAddWifiActivity.class");
        LockAppManager.getAppManager().finishActivity("InputESNActivity.class");
    }

}
