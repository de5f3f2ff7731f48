/*
 * Lists the user's devices that could be put under the current device, lets the user pick one, and
 * hands it to AddLockToHubConnectActivity. initData takes the current device from
 * DeviceStateManage and closes the screen when there is none. initView fills the list from
 * getBleLockList. doBusiness fills the header image and name. A tap selects or clears an item in
 * mCurDevice. The connect button sends the picked device's passwords, MAC and type with the
 * current device's ESN as master ESN. It then removes the picked device from local storage and
 * drops its BLE connection.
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

import com.cs.functionset.FunctionSetManager;
import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;
import java.util.stream.Collectors;

public class HubDeviceDiscoveryActivity extends BaseActivity {

    private ImageView mImageDevice;
    private TextView mTextName;
    private RecyclerView recyclerView;
    private DeviceDiscoveryAdapter mAdapter;
    /**
     * Current device from DeviceStateManage. Its ESN goes out as "masterESN", and a null value
     * ends the screen.
     */
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Picked list item, or null when nothing is picked. Items are matched by ESN rather than by
     * object.
     */
    private BleDeviceLocal mCurDevice;
    /**
     * Derived from the current device's admin flag and share user type, and used for the function
     * check in doBusiness.
     */
    private String mUserType;

    @Override
    public void initData(Bundle bundle) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            // Returning here skips the user-type lookup, which would read a null device.
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),
                mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_hub_device_discovery;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_device_discovery));
        setStatusBarColor(R.color.cf7f7f7);
        mImageDevice = findViewById(R.id.image_device);
        mTextName = findViewById(R.id.text_name);
        recyclerView = findViewById(R.id.recycle_list);
        mAdapter = new DeviceDiscoveryAdapter(R.layout.item_hub_device_discovery);
        List<BleDeviceLocal> list = getBleLockList();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is filled once, here. Nothing in this screen reloads it later.
        mAdapter.setList(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            BleDeviceLocal bleDeviceLocal = mAdapter.getItem(position);
            // The highlight moves to the tapped row before the check below. Tapping the picked row
            // again resets it to -1. For example, tap row 2 and row 2 is picked; tap row 2 again
            // and nothing is picked.
            mAdapter.setSelectPosition(position);
            if (bleDeviceLocal != null) {
                if (mCurDevice != null && mCurDevice.getEsn().equals(bleDeviceLocal.getEsn())) {
                    mAdapter.setSelectPosition(-1);
                    mCurDevice = null;
                } else {
                    mCurDevice = bleDeviceLocal;
                }
            }
        });
        // Both clicks arrive in onDeBouncingClick.
        applyDebouncingClickListener(findViewById(R.id.btn_connect), findViewById(R.id.text_skip));
    }

    @Override
    public void doBusiness() {
        if (mBleDeviceLocal == null){
            return;
        }
        // The header image changes only when this function code is supported for the device type
        // and user type. Otherwise the layout's own image stays.
        if (FunctionSetManager.getInstance().isSupportFunction
                (mBleDeviceLocal.getDeviceType(), mUserType, "A001A004")) {
            mImageDevice.setImageResource(R.mipmap.icon_add_hub_step1);
        }
        // A device with an empty name is shown by its ESN.
        mTextName.setText(TextUtils.isEmpty(mBleDeviceLocal.getName()) ? mBleDeviceLocal.getEsn() :
                mBleDeviceLocal.getName());
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.btn_connect){
            // Connect does nothing until a device is picked.
            if (mCurDevice != null){
                Intent intent = new Intent();
                intent.putExtra("addLockToHubPwd2", mCurDevice.getPwd2());
                GetCheckPwd1BeanRsp bean = new GetCheckPwd1BeanRsp();
                bean.setPassword1(mCurDevice.getPwd1());
                bean.setModel(mCurDevice.getDeviceType());
                bean.setMac(mCurDevice.getMac());
                // The bean holds pwd1, MAC and the device type in both model and deviceType, with
                // hub flag 1. It travels as "searchDeviceContent" next to pwd2 and the two ESNs.
                bean.setHubFlag(1);
                bean.setDeviceType(mCurDevice.getDeviceType());
                intent.putExtra("masterESN", mBleDeviceLocal.getEsn());
                intent.putExtra("searchDeviceContent", bean);
                intent.putExtra("ESN", mCurDevice.getEsn());
                intent.setClass(this, AddLockToHubConnectActivity.class);
                startActivity(intent);
                // Every value is read into the intent before the picked device is deleted from the
                // local database and its BLE connection is removed by MAC.
                DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(mCurDevice);
                DeviceStateManage.getInstance().removeBleConnect(mCurDevice.getMac());
                finish();
            }
        }else if (view.getId() == R.id.text_skip){
            finish();
        }
    }

    /**
     * A device qualifies when isSupport passes, its admin flag is 1 and its master ESN is empty.
     * Any other device is left out.
     */
    private List<BleDeviceLocal> getBleLockList() {
        List<BleDeviceLocal> list = DeviceStateManage.getInstance().getUserDeviceList()
                .stream()
                .filter(local -> isSupport(local) && local.getIsAdmin() == 1 &&
                        TextUtils.isEmpty(local.getMasterEsn()))
                .collect(Collectors.toList());
        return list;
    }

    private boolean isSupport(BleDeviceLocal local) {
        // The user type is worked out per device from that device's own admin and share fields,
        // not from the current device.
        String userType = FunctionSetManager.getInstance().getUserType(local.getIsAdmin(),
                local.getShareUserType());
        boolean enableFirmwareUpgrade = FunctionSetManager.getInstance()
                .isSupportFunction(local.getDeviceType(), userType,
                        "A102A104");
        return enableFirmwareUpgrade;
    }
}
