/*
 * Shows the screen after a failed fingerprint entry and lets the user retry or cancel. The hint
 * texts depend on the current lock's feature support and on how the screen was entered. initView
 * loads the lock record and user type, and onClick then uses them to send the incoming intent on
 * to the entry screen that fits the connection type, or to show an offline toast instead. Cancel
 * only closes the screen.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.blelock.AddFingerBleLockActivity;
import com.example.revfitting.activity.wrk.fingerprint.wfv_f.AddFingerSetActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

/**
 * ui/录入指纹界面 失败界面
 */

public class AddFingerFailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 页面跳转的关键字
     */
    public static int ENTER_MODEL_BLE = 1;
    /**
     * Values for the Constant.ENTER_FINGERPRINT_MODEL extra. A missing extra is read as
     * ENTER_MODEL_WIFI, and only ENTER_MODEL_BLE changes the hint choice here.
     */
    public static int ENTER_MODEL_WIFI = 0;

    private BleDeviceLocal bleDeviceLocal;
    private Button addFingerfail;
    private String mUserType;
    /**
     * These are read from the intent only when the lock supports feature A107A000 and otherwise
     * keep their empty defaults. This class does not read them again, because onClick forwards the
     * original intent unchanged.
     */
    private String wrkEsn = "";
    private String wrkPwd1 = "";
    private String wrkMac = "";

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_finger_fail_view;
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //设置界面标题
        useCommonTitleBar(getString(R.string.title_add_fingerprint));
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // The user type comes from the admin flag and the share type. With no current lock it
        // stays null, and the null checks below skip every feature lookup.
        mUserType = bleDeviceLocal == null ? null
                : FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());

        if (bleDeviceLocal != null && FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(),
                mUserType, "A107A000")) {
            wrkEsn = getIntent().getStringExtra(Constant.WRK_FINGER_ESN);
            wrkMac = getIntent().getStringExtra(Constant.WRK_FINGER_MAC);
            wrkPwd1 = getIntent().getStringExtra(Constant.WRK_FINGER_PWD1);
        }

        addFingerfail = findViewById(R.id.btnReDistribution);
        findViewById(R.id.btnCancel).setOnClickListener(view -> finish());
        addFingerfail.setOnClickListener(this);

        TextView mFingerFailHint1Text = findViewById(R.id.finger_fail_hint_1_text);
        TextView mFingerFailHint2Text = findViewById(R.id.finger_fail_hint_2_text);
        // Hints are picked in this order: feature A001A001 gives the standard failure texts, then
        // a non-empty master ESN gives the gateway-lock texts, then the entry mode decides. BLE
        // mode gives the standard texts, while WIFI mode keeps the layout texts and hides the
        // second hint unless A107A000 is supported. With no lock the layout texts stay as they
        // are.
        if (bleDeviceLocal != null) {
            if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(),
                    mUserType, "A001A001")) {
                mFingerFailHint1Text.setText(R.string.tip_finger_entry_failed_1);
                mFingerFailHint2Text.setText(R.string.tip_finger_entry_failed_2);
            } else if (!TextUtils.isEmpty(bleDeviceLocal.getMasterEsn())) {
                //网关锁
                mFingerFailHint1Text.setText(R.string.tip_hub_ble_lock_finger_entry_failed_1);
                mFingerFailHint2Text.setText(R.string.tip_hub_ble_lock_finger_entry_failed_2);
            } else {
                int intExtra = getIntent().getIntExtra(Constant.ENTER_FINGERPRINT_MODEL, ENTER_MODEL_WIFI);
                if (intExtra == ENTER_MODEL_BLE) {
                    mFingerFailHint1Text.setText(R.string.tip_finger_entry_failed_1);
                    mFingerFailHint2Text.setText(R.string.tip_finger_entry_failed_2);
                } else if (!FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(),
                        mUserType, "A107A000")) {
                    mFingerFailHint2Text.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == addFingerfail) {
            // The intent that opened this screen is reused, so every extra it carried, such as the
            // accessory ESN, MAC and password, reaches the retry screen. Only the target class
            // changes.
            Intent intent = getIntent();
            // Connected type 1 or 3 picks one of three entry screens by feature support. Type 2
            // retries through the BLE lock screen only with feature A118A801 and otherwise does
            // nothing. Any other type shows an offline toast and keeps this screen open.
            if (bleDeviceLocal.getConnectedType() == 1 || bleDeviceLocal.getConnectedType() == 3) {
                if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(),
                        mUserType, "A118A806")) {
                    intent.setClass(this, AddFingerSetActivity.class);
                } else {
                    if (FunctionSetManager.getInstance().isHubGatewayBleLock(bleDeviceLocal.getDeviceType(), mUserType,
                            bleDeviceLocal.getMasterEsn())) {
                        intent.setClass(this, AddFingerBleLockActivity.class);
                    } else {
                        intent.setClass(this, AddFingerprintActivity.class);
                    }
                }
            } else if (bleDeviceLocal.getConnectedType() == 2) {
                if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), mUserType,
                        "A118A801")) {
                    intent.setClass(this, AddFingerBleLockActivity.class);
                } else {
                    return;
                }
            } else {
                if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), mUserType,
                        "A107A000")) {
                    // Locks with feature A107A000 get the accessory-offline message instead of the
                    // general device-offline one.
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.dialog_fingerprint_input_accessory_offline);
                    return;
                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.tip_device_offline);
                    return;
                }
            }

            // Finishing after the launch means back navigation from the retry screen skips this
            // failure screen.
            startActivity(intent);
            finish();
        }
    }
}
