/*
 * Lists the user's devices that can be attached to the current device, lets the user select one,
 * and starts the connect step for it. initData takes the current device from DeviceStateManage and
 * closes the screen when there is none. initView keeps the user's devices with hub flag 1, an
 * empty master ESN and admin flag 1. It fills the adapter with them, or shows the empty layout
 * when none are left. Taps toggle a single selection that is held both in mCurDevice and in the
 * adapter. The next button goes to the QR-code step when nothing is listed. Otherwise it packs the
 * selected device's data into the intent, drops its BLE connection and local record, and opens
 * AddLockToHubConnectActivity.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.revadddevice.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;
import java.util.stream.Collectors;

public class AddLockToHubListActivity extends BaseActivity {

    /**
     * Its ESN is sent as "masterESN" for the selected device, and its connected type decides
     * whether the next button does anything.
     */
    private BleDeviceLocal mBleDeviceLocal; //获取网关信息
    private MessageDialog mMessageDialog;
    /**
     * The current selection; null means nothing is selected. Tapping the selected row again resets
     * it to null.
     */
    private BleDeviceLocal mCurDevice;
    /**
     * True only when the filtered list is non-empty. It decides both the empty layout and what the
     * next button does.
     */
    private boolean isHasDevice = false;


    private Button btnNext;
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private DeviceDiscoveryAdapter deviceDiscoveryAdapter;
    private TextView textView, textTip, textAdd;

    @Override
    public void initData(Bundle bundle) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_lock_to_hub_list;
    }

    @Override
    public void initView(Bundle bundle, View root) {
        useCommonTitleBar(getString(R.string.title_device_discovery));
        setStatusBarColor(R.color.cf7f7f7);

        btnNext = findViewById(R.id.text_next);
        linearEmpty = findViewById(R.id.linear_empty);
        recyclerView = findViewById(R.id.recycle_list);
        textView = findViewById(R.id.textView);
        textTip = findViewById(R.id.text_tip);
        textAdd = findViewById(R.id.text_add);

        linearEmpty.setVisibility(View.GONE);
        deviceDiscoveryAdapter = new DeviceDiscoveryAdapter(R.layout.item_device_discovery);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deviceDiscoveryAdapter);

        // 获取所有锁
        List<BleDeviceLocal> userDeviceList = DeviceStateManage.getInstance().getUserDeviceList();
        if (!userDeviceList.isEmpty()) {
            // Keeps devices with hub flag 1, an empty master ESN and admin flag 1. For example, a
            // device with hub flag 1 whose master ESN is already set is left out.
            List<BleDeviceLocal> list = userDeviceList.stream().filter(item -> item.getHubFlag() == 1 && TextUtils.isEmpty(item.getMasterEsn()) && item.getIsAdmin() == 1).collect(Collectors.toList());
            if (list.isEmpty()) {
                isHasDevice = false;
            } else {
                isHasDevice = true;
                deviceDiscoveryAdapter.setNewInstance(list);
            }
        } else {
            isHasDevice = false;
        }

        deviceDiscoveryAdapter.setOnItemClickListener((adapter, view, position) -> {
            BleDeviceLocal item = (BleDeviceLocal) adapter.getItem(position);
            // The highlight moves before the toggle check, so a second tap on the same row
            // highlights it and then resets the adapter to -1.
            deviceDiscoveryAdapter.setSelectPosition(position);
            if (item != null) {
                // A tap on the row whose ESN matches the current selection counts as deselecting
                // it.
                if (mCurDevice != null && mCurDevice.getEsn().equals(item.getEsn())) {
                    deviceDiscoveryAdapter.setSelectPosition(-1);
                    mCurDevice = null;
                } else {
                    mCurDevice = item;
                    // Connected type 4 opens the dialog when the row is selected, and the next
                    // button also refuses to continue for it. The dialog is created later in
                    // initView, which has returned by the time any tap arrives.
                    if (item.getConnectedType() == 4) {
                        if (mMessageDialog != null && !mMessageDialog.isShowing()) {
                            mMessageDialog.show();
                        }
                    }
                }
            }
        });

        // In the empty state the list is hidden, the empty layout is shown, the button is
        // relabelled, and the tip and add-other texts are hidden.
        if (!isHasDevice) {
            linearEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            btnNext.setText(R.string.btn_hub_add_lock);
            textView.setVisibility(View.GONE);
            textTip.setVisibility(View.GONE);
            textAdd.setVisibility(View.GONE);
        }

        // 设备正在配网中
        mMessageDialog = new MessageDialog(this);
        mMessageDialog.setMessage(getString(R.string.dialog_password_setting_not_available));
        mMessageDialog.setOnListener(v -> mMessageDialog.dismiss());
        applyDebouncingClickListener(btnNext, textAdd);
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.text_next) {
            // Shows a toast and stops while the current device has connected type 4 or 2; this
            // check comes before all the others.
            if (mBleDeviceLocal.getConnectedType() == 4 || mBleDeviceLocal.getConnectedType() == 2) {
                showToast(R.string.tip_check_wifi_connect);
                return;
            }
            // With no candidates, the button moves to the QR-code add step instead and closes this
            // screen.
            if (!isHasDevice) {
                Intent intent = getIntent();
                ActivityManagerJUmpImp.getInstance().startActivity(this, "AddDeviceQRCodeStep2Activity", intent);
                finish();
                return;
            }
            // Nothing happens when no device is selected.
            if (mCurDevice == null) return;
            //设备正在配网中，不可下一步
            if (mCurDevice.getConnectedType() == 4) {
                return;
            }
            // Reuses the incoming intent so earlier extras are passed along. The
            // "addLockToHubPwd2" value put here is the one AddLockToHubConnectSucActivity later
            // reads to choose its branch.
            Intent intent = getIntent();
            intent.putExtra("addLockToHubPwd2", mCurDevice.getPwd2());
            // Built from the selected device's stored data with hub flag 1 and sent as
            // "searchDeviceContent". The model field holds the device type as well.
            GetCheckPwd1BeanRsp getCheckPwd1BeanRsp = new GetCheckPwd1BeanRsp();
            getCheckPwd1BeanRsp.setPassword1(mCurDevice.getPwd1());
            getCheckPwd1BeanRsp.setModel(mCurDevice.getDeviceType());
            getCheckPwd1BeanRsp.setMac(mCurDevice.getMac());
            getCheckPwd1BeanRsp.setHubFlag(1);
            getCheckPwd1BeanRsp.setDeviceType(mCurDevice.getDeviceType());
            intent.putExtra("masterESN", mBleDeviceLocal.getEsn());
            intent.putExtra("searchDeviceContent", getCheckPwd1BeanRsp);
            intent.putExtra("ESN", mCurDevice.getEsn());
            intent.setClass(this, AddLockToHubConnectActivity.class);
            // The selected device's BLE connection and its stored local record are removed before
            // the connect screen starts.
            DeviceStateManage.getInstance().removeBleConnect(mCurDevice.getMac());
            DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(mCurDevice);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.text_add) {
            //添加其他设备
            ActivityManagerJUmpImp.getInstance().startActivity(this, "AddDeviceQRCodeStep2Activity", getIntent());
            finish();
        }
    }

    @Override
    public void doBusiness() {
    }
}
