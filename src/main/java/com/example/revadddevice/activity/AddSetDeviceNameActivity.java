/*
 * Lets the user rename the device currently held by DeviceStateManage, either by typing or by
 * tapping one of four suggested names, and saves the name on the server and then locally. initData
 * and initView each read the same shared device. changeDeviceName validates the input and sends
 * the nickname for the device's ESN. On success, updateNameToLocal stores the name and either
 * returns to the hub detail flow or opens the main screen.
 */
package com.example.revadddevice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.revbaseview.util.RegularUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.ChangeDeviceNameBeanReq;
import com.example.sql.entity.BleDeviceLocal;

public class AddSetDeviceNameActivity extends BaseActivity {
    private ImageView mDeviceIcon;
    private EditText mDeviceUpdateName;
    private TextView mHintText1;
    private TextView mHintText2;
    private TextView mHintText3;
    private TextView mHintText4;
    private Button mNextBut;

    /**
     * Taken from the shared DeviceStateManage; this activity renames that object in place.
     */
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // With no current device there is nothing to rename, so the screen closes at once.
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        // Derived from the device's admin flag and share user type through FunctionSetManager.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),
                mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_device_name;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_device_name));
        initLoading(getString(R.string.dialog_loading));
        initView();
    }

    @Override
    public void doBusiness() {

    }

    private void initView() {
        mDeviceIcon = findViewById(R.id.set_device_name_icon);
        mDeviceUpdateName = findViewById(R.id.set_device_name_edit);
        mHintText1 = findViewById(R.id.set_device_name_hint_1_text);
        mHintText2 = findViewById(R.id.set_device_name_hint_2_text);
        mHintText3 = findViewById(R.id.set_device_name_hint_3_text);
        mHintText4 = findViewById(R.id.set_device_name_hint_4_text);
        mNextBut = findViewById(R.id.btnNext);
        applyDebouncingClickListener(mHintText1, mHintText2, mHintText3, mHintText4, mNextBut);
        // Read again from the shared state; when it is null, the icon and field keep their layout
        // defaults.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal != null) {
            int deviceIconRes = DeviceIconManager.getInstance().getDeviceIconRes(
                    mBleDeviceLocal.getDeviceType());
            mDeviceIcon.setImageResource(deviceIconRes);
            // An unnamed device starts with its ESN in the field, so the user edits from a
            // non-empty value.
            if (TextUtils.isEmpty(mBleDeviceLocal.getName())) {
                mDeviceUpdateName.setText(mBleDeviceLocal.getEsn());
            } else {
                mDeviceUpdateName.setText(mBleDeviceLocal.getName());
            }
        }
    }

    @Override
    public void onDeBouncingClick(View v) {
        // Each hint copies its own text into the field and becomes the only selected hint.
        if (v.getId() == mHintText1.getId()) {
            textViewSelected(mHintText1);
            mDeviceUpdateName.setText(mHintText1.getText().toString());
        } else if (v.getId() == mHintText2.getId()) {
            textViewSelected(mHintText2);
            mDeviceUpdateName.setText(mHintText2.getText().toString());
        } else if (v.getId() == mHintText3.getId()) {
            textViewSelected(mHintText3);
            mDeviceUpdateName.setText(mHintText3.getText().toString());
        } else if (v.getId() == mHintText4.getId()) {
            textViewSelected(mHintText4);
            mDeviceUpdateName.setText(mHintText4.getText().toString());
        } else if (v.getId() == mNextBut.getId()) {
            changeDeviceName();
        }
    }

    /**
     * Clearing all four before selecting one keeps exactly one hint highlighted.
     */
    private void textViewSelected(TextView tv) {
        mHintText1.setSelected(false);
        mHintText2.setSelected(false);
        mHintText3.setSelected(false);
        mHintText4.setSelected(false);
        tv.setSelected(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press closes the screen; repeat events from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 修改设备名称
     */
    private void changeDeviceName() {
        if (!checkNetConnectFail()) return;
        String deviceName = totrim(mDeviceUpdateName.getText().toString());
        // The checks run in order: empty, then shorter than two characters (e.g. "A" fails, "AB"
        // passes), then the RegularUtil nickname pattern, each with its own toast.
        if (TextUtils.isEmpty(deviceName)) {
            showToast(R.string.dialog_input_name);
            return;
        }
        if (deviceName.length() < 2) {
            showToast(R.string.dialog_lock_name_length_limit);
            return;
        }
        if (!RegularUtil.isUserNickName(deviceName)) {
            showToast(R.string.tip_input_not_supported);
            return;
        }
        String token = getToken();
        // An empty token stops here silently, before the loading dialog appears.
        if (TextUtils.isEmpty(token)) return;
        // Loading is shown only after validation passes; both callbacks dismiss it.
        showLoading();
        ChangeDeviceNameBeanReq req = new ChangeDeviceNameBeanReq();
        req.setNickname(deviceName);
        // The server identifies the device by its ESN, not by the name.
        req.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().changeDeviceNickName(token,
                        req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        AddSetDeviceNameActivity.this.dismissLoading();
                        AddSetDeviceNameActivity.this.showToast(R.string.dialog_set_success);
                        AddSetDeviceNameActivity.this.updateNameToLocal(deviceName);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        AddSetDeviceNameActivity.this.dismissLoading();
                        // Code 444 logs the user out instead of showing a toast; other failures
                        // toast only a non-empty message.
                        if (code == 444) {
                            AddSetDeviceNameActivity.this.onLoginOut(true, AddSetDeviceNameActivity.this);
                        } else {
                            if (!TextUtils.isEmpty(message)) {
                                AddSetDeviceNameActivity.this.showToast(message);
                            }
                        }
                    }
                });
    }

    private void updateNameToLocal(String deviceName) {
        mBleDeviceLocal.setName(deviceName);
        // When the extra hubAddBleLockFromDetail is true, the shared current serial, MAC and
        // device are switched to the device whose ESN equals this one's master ESN, if it exists.
        boolean fromDetail = getIntent().getBooleanExtra("hubAddBleLockFromDetail", false);
        if (fromDetail) {
            String masterEsn = mBleDeviceLocal.getMasterEsn();
            if (!TextUtils.isEmpty(masterEsn)) {
                BleDeviceLocal deviceToEsn =
                        DeviceStateManage.getInstance().getDeviceToEsn(masterEsn);
                if (deviceToEsn != null) {
                    DeviceStateManage.getInstance().setmCurrSn(deviceToEsn.getEsn());
                    DeviceStateManage.getInstance().setmCurrMac(deviceToEsn.getMac());
                    DeviceStateManage.getInstance().setBleDeviceLocal(deviceToEsn);
                }
            }
            // mBleDeviceLocal still refers to the renamed device, so the switch above does not
            // change which record is saved.
            updateSqlBleDeviceLocal(mBleDeviceLocal);
        } else {
            updateSqlBleDeviceLocal(mBleDeviceLocal);
            // The other path saves the same record and then goes to the main screen.
            toMainActivity(this);
        }
        // Both paths close this screen after saving.
        finish();
    }
}
