/*
 * Renames the current device on the server and then stores the name locally. The box starts with
 * the device's ESN, and the tab label writes a fixed string resource into it. Next checks for
 * network, then for an empty name, a length under 2 and the nickname rules, before it sends
 * ChangeDeviceNameBeanReq with the token. On success the name is saved to the local record. When
 * the device's connected type is 1 or 3 and getBleLockList finds devices,
 * HubDeviceDiscoveryActivity opens. The screen then closes.
 */
package com.example.revadddevice.hub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.RegularUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.ChangeDeviceNameBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;
import java.util.stream.Collectors;

public class SetHubNameActivity extends BaseActivity {

    private EditText mEditName;
    private TextView  textView;
    /**
     * Selected state of the tab label. It flips on each tap and is only used to set that label's
     * selection.
     */
    private boolean isCheck = false;
    private BleDeviceLocal mBleDeviceLocal;

    @Override
    public void initData(Bundle bundle) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // No return follows, so initView checks for null again to skip setting up the views.
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_hub_name;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        if (mBleDeviceLocal == null) {
            return;
        }
        useCommonTitleBar(getString(R.string.menu_device_name));
        mEditName = findViewById(R.id.edit_name);
        // The suggested name is the device's ESN.
        mEditName.setText(mBleDeviceLocal.getEsn());
        textView = findViewById(R.id.text_tab);
        applyDebouncingClickListener(findViewById(R.id.text_next), findViewById(R.id.text_cancel), textView);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.text_next){
            changeDeviceName();
        }else if (view.getId() == R.id.text_tab){
            // Every tap rewrites the box with the fixed string, whether the label becomes selected
            // or not.
            mEditName.setText(R.string.tip_gateway);
            if (isCheck){
                isCheck = false;
                textView.setSelected(false);
            }else{
                isCheck = true;
                textView.setSelected(true);
            }
        }
    }

    private void changeDeviceName() {
        // Goes on only when checkNetConnectFail returns true.
        if (!checkNetConnectFail()) {
            return;
        }
        // The text is trimmed before totrim runs on it.
        String name = totrim(mEditName.getText().toString().trim());
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.dialog_input_name);
            return;
        }

        // Length is measured after trimming. A one-character name such as "A" gets this toast,
        // while "AB" passes on to the nickname check.
        if (name.length() < 2){
            showToast(R.string.dialog_lock_name_length_limit);
            return;
        }

        if (!RegularUtil.isUserNickName(name)){
            showToast(R.string.tip_input_not_supported);
            return;
        }

        // Both callbacks dismiss this loading view.
        showLoading();

        ChangeDeviceNameBeanReq req = new ChangeDeviceNameBeanReq();
        req.setNickname(name);
        req.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance()
                .changeDeviceNickName(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        // The local record is updated before any navigation, so the next screen
                        // sees the new name.
                        updateNameToLocal(name);
                        // Only an online hub (connected type 1 or 3) goes on to the locks it could
                        // take, when there are any. The screen finishes on any success.
                        if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {

                            List<BleDeviceLocal> list = getBleLockList();
                            if (list != null && !list.isEmpty()){
                                Intent intent = new Intent(SetHubNameActivity.this, HubDeviceDiscoveryActivity.class);
                                startActivity(intent);
                            }
                        }
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // On failure the server's message is shown, the local name is left as it
                        // was, and the screen stays open.
                        showToast(msg);
                    }
                });
    }

    private void updateNameToLocal(String name) {
        // The change goes into the shared object first and is then written through BaseActivity's
        // updateSqlBleDeviceLocal.
        mBleDeviceLocal.setName(name);
        updateSqlBleDeviceLocal(mBleDeviceLocal);
    }

    private List<BleDeviceLocal> getBleLockList() {
        // Same filter as in HubDeviceDiscoveryActivity, so that screen opens only when it will
        // have rows.
        List<BleDeviceLocal> list = DeviceStateManage.getInstance().getUserDeviceList()
                .stream()
                .filter(local -> isSupport(local) && local.getIsAdmin() == 1 &&
                        TextUtils.isEmpty(local.getMasterEsn()))
                .collect(Collectors.toList());
        return list;
    }

    private boolean isSupport(BleDeviceLocal local) {
        // The user type comes from each device's own admin and share fields. The function code is
        // then checked against that device's type.
        String userType = FunctionSetManager.getInstance().getUserType(local.getIsAdmin(),
                local.getShareUserType());
        boolean enableFirmwareUpgrade = FunctionSetManager.getInstance()
                .isSupportFunction(local.getDeviceType(), userType,
                        "A102A104");
        return enableFirmwareUpgrade;
    }

}
