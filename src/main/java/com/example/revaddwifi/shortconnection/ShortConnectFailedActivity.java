/*
 * Shows the outcome of a failed lock Wi‑Fi step and sends the user on from there. The start extra
 * picks between a connect failure and a bind failure. That choice sets the picture, headline and
 * tips in initView, and decides where Reconnect leads. Building the view also drops the current
 * Wi‑Fi connection. Back, the title-bar left button and Reconnect after a bind failure all go
 * through jumpToGuide, while Cancel leaves for the main screen.
 */
package com.example.revaddwifi.shortconnection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.revaddwifi.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.WifiUtils;

public class ShortConnectFailedActivity extends BaseActivity {


    /**
     * Values for the FAILED_TYPE extra. initData falls back to TYPE_CONNECT when the extra is
     * absent, and initView treats any value other than TYPE_CONNECT as a bind failure.
     */
    public static final int TYPE_CONNECT = 0;
    public static final int TYPE_BIND = 1;
    public static final String FAILED_TYPE = "failed_type";

    private int mType;
    public static void start(Context context,int failedType){
        Intent intent = new Intent(context, ShortConnectFailedActivity.class);
        intent.putExtra(FAILED_TYPE,failedType);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        mType = getIntent().getIntExtra(FAILED_TYPE,TYPE_CONNECT);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_short_connect_failed;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_device_connection))
                .useCommonLeft(v -> jumpToGuide());
        applyDebouncingClickListener(
                findViewById(R.id.btnReconnect),
                findViewById(R.id.btCancel)
        );

        ImageView ivFailed = findViewById(R.id.ivFailed);
        TextView tvFailed = findViewById(R.id.tvFailed);
        TextView tvTip = findViewById(R.id.tvTip);
        if(mType == TYPE_CONNECT){
            ivFailed.setImageResource(R.mipmap.ic_connect_ble_fail);
            tvFailed.setText(getString(R.string.page_text_wifi_connect_fail));
            tvTip.setText(getString(R.string.tip_lock_connect_failed_guide));
        }else {
            ivFailed.setImageResource(R.mipmap.icon_bind_failed);
            tvFailed.setText("WiFi connect failed");
            tvTip.setText(getString(com.example.revbaseview.R.string.page_text_connect_fail_cause_1) + "\n"
                    +getString(com.example.revbaseview.R.string.page_text_connect_fail_cause_2) + "\n"
                    +getString(com.example.revbaseview.R.string.page_text_connect_fail_cause_3));
        }
        // Runs every time the view is built, whatever the failure type, so WifiUtils disconnects
        // before the user picks a next step.
        WifiUtils.getInstance(getApplicationContext()).disconnect();
    }

    @Override
    public void onDeBouncingClick(View view) {
        if(view.getId() == R.id.btnReconnect){
            // After a connect failure only the hotspot screen is reopened. After a bind failure,
            // jumpToGuide also closes any open ShortConnectInputWifiActivity first.
            if(mType == TYPE_CONNECT){
                ShortHotSpotConnectActivity.start(ShortConnectFailedActivity.this);
                finish();
            }else {
                jumpToGuide();
            }
        }else if(view.getId() == R.id.btCancel){
            // Opens the screen registered under the name "MainActivity" with an empty intent, then
            // closes this one.
            ActivityManagerJUmpImp.getInstance().startActivity(ShortConnectFailedActivity.this,"MainActivity",new Intent());
            finish();
        }
    }

    private void jumpToGuide(){
        // Finishes every running ShortConnectInputWifiActivity before starting the hotspot screen,
        // so the user restarts from the hotspot step instead of landing back on the Wi‑Fi form.
        ActivityUtils.finishActivity(ShortConnectInputWifiActivity.class);
        ShortHotSpotConnectActivity.start(ShortConnectFailedActivity.this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to jumpToGuide and super is skipped, so the default back handling does
        // not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            jumpToGuide();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
