/*
 * Third page of the hub-adding flow, built like the second step. It shows its own layout under the
 * add-device title, and its debounced Next button passes the incoming intent, with all its extras,
 * on to AddHubBleConnectActivity, which closes this page when pairing succeeds or fails.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;

public class AddHub3StepActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_add_hub_step3;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_device));
        applyDebouncingClickListener(findViewById(R.id.text_next));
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
        }
    }
}
