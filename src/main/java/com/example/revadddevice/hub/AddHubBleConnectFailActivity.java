/*
 * Failure page of the hub pairing flow. AddHubBleConnectActivity opens it with its own intent,
 * which carries the searchDeviceContent and ESN extras. The debounced Next button hands that same
 * intent back to the connect page, so a new attempt starts with identical inputs, and Cancel just
 * closes this page.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;

public class AddHubBleConnectFailActivity extends BaseActivity {

    private TextView mNext, mCancel;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_hub_ble_connect_fail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        mNext = findViewById(R.id.text_next);
        mCancel = findViewById(R.id.text_cancel);
        applyDebouncingClickListener(mNext, mCancel);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.text_next) {
            Intent intent = getIntent();
            intent.setClass(this, AddHubBleConnectActivity.class);
            startActivity(intent);
            this.finish();
        } else if (view.getId() == R.id.text_cancel) {
            this.finish();
        }
    }
}
