/*
 * Lists the user's devices that can be shared and lets one be chosen before moving to
 * SelectShareAuthorityActivity. initData keeps devices with an empty master ESN and an admin flag
 * of 1. It drops those whose ESN appears in the ShareUserSnList extra and shows either the list or
 * the empty view. Tapping toggles a single selection held in mCurDevice. The next button reuses
 * the incoming intent, keeping its extras, and adds the chosen device's ESN, its name and the
 * device itself.
 */
package com.example.revshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.revbaseview.adapter.AuthUserDeviceAdapter;
import com.example.revbaseview.base.BaseActivity;
import com.example.revshare.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SelectDeviceActivity extends BaseActivity {

    private RecyclerView rvDevice;
    private ConstraintLayout clData;
    private ConstraintLayout clNoData;
    private AuthUserDeviceAdapter mAuthUserDeviceAdapter;
    private BleDeviceLocal mCurDevice;
    /**
     * ESNs to leave out of the list; null when the extra is absent, in which case nothing is
     * excluded.
     */
    private String[] deviceSn;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void doBusiness() {
        // Relies on deviceSn and the adapter having been set in initView.
        initData();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_device;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_select_device));
        setStatusBarColor(R.color.cf7f7f7);
        rvDevice = findViewById(R.id.rvDevice);
        clData = findViewById(R.id.cl_data);
        clNoData = findViewById(R.id.cl_no_data);

        deviceSn = getIntent().getStringArrayExtra("ShareUserSnList");

        mAuthUserDeviceAdapter = new AuthUserDeviceAdapter(R.layout.item_auth_user_device_rv);

        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        mAuthUserDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            BleDeviceLocal device = mAuthUserDeviceAdapter.getItem(position);
            // The tapped row is marked first. Tapping the already selected device resets the mark
            // to -1 and clears mCurDevice, so a second tap on the same row deselects it.
            mAuthUserDeviceAdapter.setPosition(position);
            if (device != null) {
                // Selection identity is by ESN, not by object identity.
                if (mCurDevice != null && mCurDevice.getEsn().equals(device.getEsn())) {
                    mAuthUserDeviceAdapter.setPosition(-1);
                    mCurDevice = null;
                } else {
                    mCurDevice = device;
                }
            }
        });
        rvDevice.setAdapter(mAuthUserDeviceAdapter);
        applyDebouncingClickListener(findViewById(R.id.btn_next));
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Without a selection the button does nothing.
            if (mCurDevice != null) {
                // Reusing getIntent carries forward every extra this screen received to the next
                // screen.
                Intent intent = getIntent();
                intent.setClass(this, SelectShareAuthorityActivity.class);
                intent.putExtra("LockEsn", mCurDevice.getEsn());
                intent.putExtra("LockName", mCurDevice.getName());
                intent.putExtra("LockDetail", mCurDevice);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        List<BleDeviceLocal> list = DeviceStateManage.getInstance().getUserDeviceList();
        if (list != null && !list.isEmpty()) {
            List<BleDeviceLocal> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                BleDeviceLocal bleDeviceLocal = list.get(i);
                // Eligible devices have no master ESN and an admin flag of 1; others never appear.
                if (TextUtils.isEmpty(bleDeviceLocal.getMasterEsn()) && bleDeviceLocal.getIsAdmin() == 1) {
                    boolean isExist = false;
                    if (deviceSn != null) {
                        // Scans the whole exclusion array for each device: with devices A, B and C
                        // all eligible and deviceSn {B}, newList is A, C.
                        for (String sn : deviceSn) {
                            if (list.get(i).getEsn().equals(sn)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            newList.add(list.get(i));
                        }
                    } else {
                        newList.add(list.get(i));
                    }

                }
            }
            // A non-empty source list can still yield an empty newList, which shows the no-data
            // view.
            if (!newList.isEmpty()) {
                clNoData.setVisibility(View.GONE);
                clData.setVisibility(View.VISIBLE);
            } else {
                clNoData.setVisibility(View.VISIBLE);
                clData.setVisibility(View.GONE);
            }
            mAuthUserDeviceAdapter.setList(newList);
        } else {
            // A null or empty device list shows the no-data view and leaves the adapter unchanged.
            clNoData.setVisibility(View.VISIBLE);
            clData.setVisibility(View.GONE);
            Timber.e("initData list == null");
        }
    }
}
