/*
 * Confirms a successful lock Wi‑Fi step and moves on by itself after one second. The start extras
 * carry the lock's wifiSn, the random code and a success type. After a connect success the timer
 * opens ShortConnectInputWifiActivity with the sn and code. After a bind success it opens the
 * screen registered as "AddSetDeviceNameActivity", passing this activity's own intent. Building
 * the view also posts a request for the user's bound devices on the EventBus.
 */
package com.example.revaddwifi.shortconnection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.revaddwifi.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ShortConnectSuccessActivity extends BaseActivity {

    /**
     * Extra key and values for the outcome type. A missing extra reads as TYPE_CONNECT, and any
     * value other than TYPE_CONNECT is shown as a bind success.
     */
    public static final String SUCCESS_TYPE = "success_type";
    public static final int TYPE_CONNECT = 0;
    public static final int TYPE_BIND = 1;

    private String mWifiSn,mRandom;
    private int mType;

    public static void start(Context context,String wifiSn,String random,int successType){
        Intent intent = new Intent(context,ShortConnectSuccessActivity.class);
        intent.putExtra("wifiSn",wifiSn);
        intent.putExtra("wifiLockRandomCode",random);
        intent.putExtra(SUCCESS_TYPE,successType);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        mWifiSn = getIntent().getStringExtra("wifiSn");
        mRandom = getIntent().getStringExtra("wifiLockRandomCode");
        mType = getIntent().getIntExtra(SUCCESS_TYPE,TYPE_CONNECT);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_short_connect_success;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_device_connection));

        ImageView ivSuccess = findViewById(R.id.ivSuccess);
        TextView tvSuccess = findViewById(R.id.tvSuccess);
        TextView tvTip = findViewById(R.id.tvTip);
        if(mType == TYPE_CONNECT){
            ivSuccess.setImageResource(R.mipmap.ic_connect_ble_suc);
            tvSuccess.setText(getString(R.string.page_text_wifi_connect_suc));
        }else {
            ivSuccess.setImageResource(R.mipmap.icon_bind_success);
            tvSuccess.setText("WiFi connect succeeded");
            tvTip.setText("Your lock has been connected to Wi-Fi network.");
        }

        //延时1S
        new Handler().postDelayed(() -> {
            // Runs 1000 ms after initView, on a handler created on the main thread. In the bind
            // case the whole intent is forwarded, so its wifiSn, wifiLockRandomCode and
            // success_type extras reach the next screen.
            if(mType == TYPE_CONNECT){
                ShortConnectInputWifiActivity.start(ShortConnectSuccessActivity.this,mWifiSn,mRandom);
            }else {
                ActivityManagerJUmpImp.getInstance().startActivity(ShortConnectSuccessActivity.this,"AddSetDeviceNameActivity",getIntent());
            }
            finish();
        },1000);

        refreshGetAllBindDevicesFromMQTT();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed without calling super, which leaves the delayed jump as the only way
        // off this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void refreshGetAllBindDevicesFromMQTT() {
        // Without a user bean no request is built, because the payload needs the user id.
        if (getUserBean() == null) {
            Timber.e("refreshGetAllBindDevicesFromMQTT getActivity() == null");
            return;
        }
        Timber.e("执行获取设备信息");
        // The request is only described here: message type 2, the "/request/app/func" topic, the
        // getAllBindDevice code, a payload from MqttCommandFactory, an empty sn and no raw bytes.
        // Posting to the default EventBus hands it to whichever subscriber takes LockMessage; this
        // class does not send it itself.
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(2);
        lockMessage.setMqtt_topic("/request/app/func");
        lockMessage.setMqtt_message_code("getAllBindDevice");
        lockMessage.setMqttMessage(MqttCommandFactory.getAllBindDevices(getUserId_2()));
        lockMessage.setSn("");
        lockMessage.setMessageType(2);
        lockMessage.setBytes(null);
        EventBus.getDefault().post(lockMessage);
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

}
