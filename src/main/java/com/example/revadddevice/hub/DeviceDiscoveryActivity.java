/*
 * Lets the user choose a gateway for the found device and continue to the connect step. initData
 * reads the found device's details from the "searchDeviceContent" extra. initView lists the user's
 * devices that support feature code "A001A004" as admin, have fewer than 3 devices and admin flag
 * 1, then asks the server for the model name and icon. Next continues to
 * AddLockToHubConnectActivity with "masterESN" only when the chosen gateway's connected type is 1
 * or 3; otherwise it shows an offline dialog. Cancel opens the BLE connect step with the same
 * extras.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cs.functionset.FunctionSetManager;
import com.example.revadddevice.R;
import com.example.revadddevice.activity.AddDeviceStep2BleConnectActivity;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GetDeviceModelBeanReq;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;
import java.util.stream.Collectors;

public class DeviceDiscoveryActivity extends BaseActivity {

    /**
     * The selected gateway; null means none. Tapping the same ESN again clears it.
     */
    private BleDeviceLocal mCurDevice;
    /**
     * When this is null, the model and icon request is skipped.
     */
    private GetCheckPwd1BeanRsp pwd1BeanRsp;
    private MessageDialog messageDialog;

    private ImageView mImageDevice;
    private TextView mTextName, mTextModel;

    @Override
    public void initData(Bundle bundle) {
        pwd1BeanRsp = getIntent().getParcelableExtra("searchDeviceContent");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_device_descovery;
    }

    @Override
    public void initView(Bundle bundle, View root) {
        useCommonTitleBar(getString(R.string.title_device_discovery));
        setStatusBarColor(R.color.cf7f7f7);
        RecyclerView recyclerView = findViewById(R.id.recycle_list);
        mImageDevice = findViewById(R.id.image_device);
        mTextName = findViewById(R.id.text_name);
        mTextModel = findViewById(R.id.text_model);

        String esn = getIntent().getStringExtra("ESN");
        // The ESN extra is shown as the name only when it is non-empty; otherwise the text from
        // the layout stays.
        if (!TextUtils.isEmpty(esn)) {
            mTextName.setText(esn);
        }

        DeviceDiscoveryAdapter deviceDiscoveryAdapter = new DeviceDiscoveryAdapter(R.layout.item_hub_device_discovery);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deviceDiscoveryAdapter);

        deviceDiscoveryAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BleDeviceLocal item = (BleDeviceLocal) adapter.getItem(position);
            deviceDiscoveryAdapter.setSelectPosition(position);
            if (item != null) {
                if (mCurDevice != null && mCurDevice.getEsn().equals(item.getEsn())) {
                    deviceDiscoveryAdapter.setSelectPosition(-1);
                    mCurDevice = null;
                } else {
                    mCurDevice = item;
                }
            }
        });

        List<BleDeviceLocal> gatewayList = getGatewayList();
        if (gatewayList != null) {
            // Keeps gateways with fewer than 3 devices and admin flag 1. For example, a gateway
            // whose device count is 3 is not listed.
            gatewayList = gatewayList.stream().filter(item -> item.getDeviceCount() < 3 && item.getIsAdmin() == 1).collect(Collectors.toList());
            deviceDiscoveryAdapter.setList(gatewayList);
        }
        applyDebouncingClickListener(findViewById(R.id.text_next), findViewById(R.id.text_cancel));
        getDeviceModel();
        messageDialog = new MessageDialog(this);
        messageDialog.setMessage(getString(R.string.tip_gateway_discovery_offline));
        messageDialog.setConfirmText(getString(R.string.btn_got_it));
        messageDialog.setOnListener(v -> messageDialog.dismiss());
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.text_next) {
            if (mCurDevice != null) {
                // Online state is read again from DeviceStateManage by ESN when the button is
                // clicked, not taken from the listed item, so any change since listing counts.
                if (getDeviceOnlineStatus(mCurDevice.getEsn())) {
                    Intent intent = getIntent();
                    // The incoming intent is reused with "masterESN" added, so
                    // "searchDeviceContent" and "ESN" go along unchanged.
                    intent.putExtra("masterESN", mCurDevice.getEsn());
                    intent.setClass(this, AddLockToHubConnectActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    if (messageDialog != null && !messageDialog.isShowing()) {
                        messageDialog.show();
                    }
                }
            } else {
                showToast(R.string.tip_select_connected_gateway);
            }
        } else if (v.getId() == R.id.text_cancel) {
            // Cancel does not finish this screen; it only starts the BLE connect screen with the
            // same extras.
            Intent intent = getIntent();
            intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void doBusiness() {

    }

    private List<BleDeviceLocal> getGatewayList() {
        // Uses the fixed user type "admin" for the feature check; initView checks the admin flag
        // separately.
        return DeviceStateManage.getInstance().getUserDeviceList().stream().filter(item -> FunctionSetManager.getInstance().isSupportFunction(item.getDeviceType(), "admin", "A001A004")).collect(Collectors.toList());
    }

    /** 获取网关当前的连接状态 */
    private boolean getDeviceOnlineStatus(String _esn) {
        BleDeviceLocal deviceToEsn = DeviceStateManage.getInstance().getDeviceToEsn(_esn);
        // Connected type 1 or 3 counts as online. An ESN with no matching device gives null and
        // counts as offline.
        return deviceToEsn != null && (deviceToEsn.getConnectedType() == 1 || deviceToEsn.getConnectedType() == 3);
    }

    private void getDeviceModel() {
        // The request only goes ahead when checkNetConnectFail returns true.
        if (!checkNetConnectFail()) {
            return;
        }
        if (pwd1BeanRsp != null) {
            GetDeviceModelBeanReq req = new GetDeviceModelBeanReq();
            req.setDeviceType(pwd1BeanRsp.getDeviceType());
            req.setModel(pwd1BeanRsp.getModel());
            // On success the model text and the Glide-loaded icon are filled in. onFailed is
            // empty, so on failure both keep their layout values.
            ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceModel(getToken(), req)).safeSubscribe(new BaseRspObserver<GetDeviceModelListBeanRsp>() {

                @Override
                public void onSuccess(GetDeviceModelListBeanRsp data) {
                    mTextModel.setText(data.getProductModel());
                    Glide.with(DeviceDiscoveryActivity.this).load(data.getIconUrl()).into(mImageDevice);
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }
}
