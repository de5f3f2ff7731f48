/*
 * Asks the user to confirm that a lock has been reset, then routes to the next connection screen.
 * Next stays disabled until the confirmation row is ticked, a state tracked by isClickReset. On
 * Next, the route depends on the functions the model supports (codes checked through
 * FunctionSetManager), on whether a local device is already selected, on the hub flag, and on the
 * user's eligible admin devices. The incoming intent is reused, so its extras pass through, with
 * some added.
 */
package com.example.revadddevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revadddevice.R;
import com.example.revadddevice.hub.AddHubBleConnectActivity;
import com.example.revadddevice.hub.AddLockToHubConnectActivity;
import com.example.revadddevice.hub.DeviceDiscoveryActivity;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;
import java.util.stream.Collectors;

public class AddDeviceCheckResetActivity extends BaseActivity {
    private int qrResult = 0;
    /**
     * Mirrors whether the confirmation row is ticked. It always matches whether mBtnNext is
     * enabled.
     */
    private boolean isClickReset = false;
    /**
     * initView calls getModel on this without a null check, so the "searchDeviceContent" extra
     * must be supplied.
     */
    private GetCheckPwd1BeanRsp pwd1BeanRsp;
    private ImageView mImageClick, imageTop;
    private Button mBtnNext;
    private TextView textTip;

    @Override
    public void initData(Bundle savedInstanceState) {
        this.qrResult = getIntent().getIntExtra("QRResult", 0);
        this.pwd1BeanRsp = getIntent().getParcelableExtra("searchDeviceContent");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_device_check_reset;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_initial_setup));
        setStatusBarColor(R.color.cf7f7f7);
        mImageClick = findViewById(R.id.image_click);
        mBtnNext = findViewById(R.id.btn_next);
        imageTop = findViewById(R.id.image_top);
        textTip = findViewById(R.id.text_tip);
        applyDebouncingClickListener(mBtnNext, findViewById(R.id.linear_click));

        // Each time the view is built, it starts unticked with Next disabled.
        isClickReset = false;
        mBtnNext.setEnabled(false);
        int resetIcon = DeviceIconManager.getInstance().getDeviceResetIconRes(pwd1BeanRsp.getModel());
        imageTop.setImageResource(resetIcon);

        // Models supporting admin function A001A004 get the button guide text. P0ARA and P0B2A-SR2
        // get the remove-battery text. Any other model keeps the layout's default text.
        if (FunctionSetManager.getInstance().isSupportFunction(pwd1BeanRsp.getModel(), "admin", "A001A004")) {
            textTip.setText(R.string.tip_initial_setup_guide_button);
        } else if (pwd1BeanRsp.getModel().equals("P0ARA") || pwd1BeanRsp.getModel().equals("P0B2A-SR2")) {
            textTip.setText(R.string.dialog_reset_need_remove_battery);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.btn_next) {
            if (pwd1BeanRsp != null) {
                // The event is logged before routing, whichever screen is chosen.
                hitPointEnterBleConnection(getIntent().getStringExtra("ESN"));
                Intent intent = getIntent();
                // Models supporting A001A004 always go to AddHubBleConnectActivity.
                if (FunctionSetManager.getInstance().isSupportFunction(pwd1BeanRsp.getModel(), "admin", "A001A004")){
                    String esn = getIntent().getStringExtra("ESN");
                    BleDeviceLocal deviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(esn);
                    if (deviceLocal != null) {
                        // getIntent() returns the same object as intent, so this flag travels with
                        // it. It is true unless the stored share user type is 1 or 2, and it is
                        // left unset when the ESN is not stored locally.
                        getIntent().putExtra("resetBleLockToReconnect", deviceLocal.getShareUserType() != 1 && deviceLocal.getShareUserType() != 2);
                    }
                    intent.setClass(this, AddHubBleConnectActivity.class);
                } else {
                    // A null result means no local device is selected. That case uses the model's
                    // function codes, and the non-null case uses the hub flag instead.
                    BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
                    if (bleDeviceLocal == null) {
                        // When the model supports both A001A002 and A102A104, AdminPwd is set and
                        // the user's devices are filtered.
                        if (FunctionSetManager.getInstance().isSupportFunction(pwd1BeanRsp.getModel(), "admin", "A001A002") &&
                                FunctionSetManager.getInstance().isSupportFunction(pwd1BeanRsp.getModel(), "admin", "A102A104")) {
                            intent.putExtra("AdminPwd", "12345678");
                            // Keeps devices whose type supports A001A004, where the user is admin
                            // (isAdmin 1) and the device count is below 3. For example, an admin
                            // device with count 2 is kept, but with count 3 it is dropped.
                            List<BleDeviceLocal> localList = DeviceStateManage.getInstance().getUserDeviceList().stream().filter((finalUsersDeviceJka) ->
                                    (FunctionSetManager.getInstance().isSupportFunction(finalUsersDeviceJka.getDeviceType(), "admin", "A001A004")
                                    && finalUsersDeviceJka.getIsAdmin() == 1 && finalUsersDeviceJka.getDeviceCount() < 3)).collect(Collectors.toList());
                            if (localList.isEmpty()) {
                                intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                            } else {
                                // At least one eligible device exists, so DeviceDiscoveryActivity
                                // is opened instead of a direct BLE connect.
                                intent.setClass(this, DeviceDiscoveryActivity.class);
                            }
                        } else {
                            // Only A001A001 adds AdminPwd here. The target is
                            // AddDeviceStep2BleConnectActivity either way.
                            if (FunctionSetManager.getInstance().isSupportFunction(pwd1BeanRsp.getModel(), "admin", "A001A001")) {
                                intent.putExtra("AdminPwd", "12345678");
                            }
                            intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                        }
                    } else {
                        // A hub flag of 1 applies the same eligible-device filter. With a match,
                        // the selected local device's ESN is passed as masterESN to
                        // AddLockToHubConnectActivity.
                        if (pwd1BeanRsp != null && pwd1BeanRsp.getHubFlag() == 1) {
                            intent.putExtra("AdminPwd", "12345678");
                            List<BleDeviceLocal> localList = DeviceStateManage.getInstance().getUserDeviceList().stream().filter((finalUsersDeviceJka) ->
                                    (FunctionSetManager.getInstance().isSupportFunction(finalUsersDeviceJka.getDeviceType(), "admin", "A001A004") &&
                                    finalUsersDeviceJka.getIsAdmin() == 1 && finalUsersDeviceJka.getDeviceCount() < 3)).collect(Collectors.toList());
                            if (localList.isEmpty()) {
                                intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                            } else {
                                intent.putExtra("masterESN", bleDeviceLocal.getEsn());
                                intent.setClass(this, AddLockToHubConnectActivity.class);
                            }
                        } else {
                            intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                        }
                    }
                }
                // Starts the chosen screen, then closes the search screen and this one, so Back
                // does not return to them.
                startActivity(intent);
                ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
                finish();
            }
        } else if (view.getId() == R.id.linear_click) {
            // The row toggles between two states: ticked (selected icon, Next enabled, flag set)
            // and not ticked (default icon, Next disabled, flag cleared).
            if (!isClickReset) {
                mImageClick.setImageResource(R.drawable.ic_sign_in_icon_selected);
                mBtnNext.setBackgroundResource(R.drawable.activity_wifi_edit_but_back);
                isClickReset = true;
                mBtnNext.setEnabled(true);
            } else {
                mImageClick.setImageResource(R.drawable.ic_sign_in_icon_default);
                mBtnNext.setBackgroundResource(R.drawable.shape_btn_bg_13);
                isClickReset = false;
                mBtnNext.setEnabled(false);
            }
        }
    }

    /**
     * Sends the same DEVICE-BIND / EnteredBleConnectingPage event as AddDeviceActivity, with the
     * given ESN and the current time zone.
     */
    private void hitPointEnterBleConnection(String virtualEsn) {
        HitPointBeanReq.DataBean.ParamsBean bean = new HitPointBeanReq.DataBean.ParamsBean();
        bean.setModeCode("DEVICE-BIND");
        bean.setAction("EnteredBleConnectingPage");
        HttpReqManagement.getInstance().hitPoint(virtualEsn, "2.1", "ADD-DEVICE-OPER", bean, ZoneUtil.getTimeZone(), false);
    }
}
