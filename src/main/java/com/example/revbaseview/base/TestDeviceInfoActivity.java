/*
 * Shows the identifying fields and lock versions of one of the user's stored BLE devices, with a
 * list that can be toggled open to switch devices. initData reads the device list from the
 * DeviceStateManage singleton and closes the screen when the list is null or empty. initView finds
 * the text views, fills the adapter from that same list, and makes the device label show or hide
 * the list. doBusiness fills the fields from the first device, and tapping a row refills them
 * through refreshDeviceInfo. The list field is shared by these steps, so initData has to run
 * before initView fills the adapter.
 */
package com.example.revbaseview.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revbaseview.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

public class TestDeviceInfoActivity extends BaseActivity {

    /**
     * Detail labels written only by refreshDeviceInfo; device is the label that toggles the picker
     * list.
     */
    private TextView esn,type,mac,pwd1,pwd2,v1,v2,device;

    private List<BleDeviceLocal> userDeviceList;
    private RecyclerView recyclerView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same list reference is handed to the adapter in initView.
        userDeviceList = DeviceStateManage.getInstance().getUserDeviceList();
        // Both a null and an empty list show a toast and close the screen.
        if (userDeviceList == null || userDeviceList.isEmpty()) {
            showToast("没有设备");
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_device_info_test;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar("设备信息")
                .setTitleOnclickListener(v -> {
                });

        esn = findViewById(R.id.esn);
        type = findViewById(R.id.type);
        mac = findViewById(R.id.mac);
        pwd1 = findViewById(R.id.pwd1);
        pwd2 = findViewById(R.id.pwd2);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);

        recyclerView = findViewById(R.id.list);
        //列表
        ListAdapter adapter = new ListAdapter(R.layout.item_device_info_test);
        //设置适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setList(userDeviceList);
        // Row taps cast the adapter item back to BleDeviceLocal; a null item skips the refresh,
        // but the list still hides.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BleDeviceLocal local = (BleDeviceLocal) adapter1.getItem(position);
            if (local != null) {
                refreshDeviceInfo(local);
            }
            recyclerView.setVisibility(View.GONE);
        });


        device = findViewById(R.id.device);
         // Flips the list between VISIBLE and GONE; any state other than VISIBLE, including
         // INVISIBLE, becomes VISIBLE.
         device.setOnClickListener(v -> {
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            }else {
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
    }

    @Override
    public void doBusiness() {
        // Any exception while filling the first device's fields shows a toast, prints the trace
        // and closes the screen.
        try {
            if (userDeviceList != null && !userDeviceList.isEmpty()) {
                refreshDeviceInfo(userDeviceList.get(0));
            }
        } catch (Exception e) {
            showToast("报错退出页面");
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Each field falls back to "-" when its value is null or empty, so a device with no MAC shows
     * "-" in the mac label.
     */
    private void refreshDeviceInfo(BleDeviceLocal local) {
        esn.setText(TextUtils.isEmpty(local.getEsn()) ? "-" : local.getEsn());
        type.setText(TextUtils.isEmpty(local.getDeviceType()) ? "-" : local.getDeviceType());
        mac.setText(TextUtils.isEmpty(local.getMac()) ? "-" : local.getMac());
        pwd1.setText(TextUtils.isEmpty(local.getPwd1()) ? "-" : local.getPwd1());
        pwd2.setText(TextUtils.isEmpty(local.getPwd2()) ? "-" : local.getPwd2());
        v1.setText(TextUtils.isEmpty(local.getLockFirmwareVersion()) ? "-" : local.getLockFirmwareVersion());
        v2.setText(TextUtils.isEmpty(local.getLockSoftwareVersion()) ? "-" : local.getLockSoftwareVersion());
    }
    /**
     * Binds each row to item_device_info_test and shows only the device's ESN in the row's device
     * view.
     */
    private class ListAdapter extends BaseQuickAdapter<BleDeviceLocal, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, BleDeviceLocal item) {
            holder.setText(R.id.device,item.getEsn());
        }
    }
}
