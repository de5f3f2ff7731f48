/*
 * The settings entry point for geofence unlock. onResume refreshes the location-permission mark on
 * every return to the screen, so a grant made in system settings clears it. A tap on the row reads
 * the flag that AutoLockLoadNewActivity writes, which decides whether the intro or the geofence
 * screen opens. The title bar closes the screen.
 */
package com.example.revsetgeo.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.example.revbaseview.base.BaseActivity;
import com.example.revsetgeo.R;
import com.example.revsetgeo.databinding.ActivityLabFeaturesBinding;

/**
 * "Lab features": the geofence lock row, with an error mark while the app may not use the
 * location. The row opens the intro the first time, the geofence screen after.
 */
public class LabFeaturesActivity extends BaseActivity {
    private ActivityLabFeaturesBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityLabFeaturesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        binding.textView24.setText(R.string.rsg_lab_features);
        binding.textGeoFence.setText(R.string.title_touch_unlock);
        applyDebouncingClickListener(binding.clGeoFenceLock, binding.titleBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only fine location is checked; coarse location alone still shows the error mark.
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        binding.geoLocationErr.setVisibility(granted ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.clGeoFenceLock) {
            // Any stored value other than an empty string counts as seen. The intro stores "true",
            // so after it has run once the row opens the geofence screen directly.
            boolean seen = !"".equals(SPUtils.getInstance().getString("show_geofence_loading"));
            startActivity(new Intent(this, seen ? GeoFenceUnlockActivity.class : AutoLockLoadNewActivity.class));
        } else if (view.getId() == R.id.titleBar) {
            finish();
        }
    }
}
