/*
 * Static help page for the nearby Bluetooth search, made of the layout, a titled common title bar
 * and a grey status bar, with no data loading, business logic or click handling.
 */
package com.example.revadddevice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;

public class BleSearchNearbyDeviceHelpActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Builds a plain explicit intent with no extras, so a caller needs only a Context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BleSearchNearbyDeviceHelpActivity.class));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_ble_search_nearby_device_help;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_help));
        setStatusBarColor(R.color.cf7f7f7);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {

    }
}
