/*
 * Lets the user name a password entry and optionally share it, then sends the name to the server.
 * initData reads the lock ESN and key from the launching intent and the current device from
 * DeviceStateManage, and computes the user type from its admin and share flags. initView relies on
 * those fields: it reads the optional PwdDetail parcel to get the password number and attribute,
 * shows the share button only when that detail exists and the function set allows sharing, and
 * prefills a default name. The next button validates the edited name and posts a nickname-change
 * request; the share button builds a plain-text message from the key and schedule.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.baserev.util.ZoneUtil;
import com.example.platform.functionset.FunctionSetHelper;
import com.example.revaddpwd.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.RegularUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.ChangeKeyNickBeanReq;
import com.example.sql.entity.BleDeviceLocal;

public class AddNewPwdNameActivity extends BaseActivity {

    /**
     * Device snapshot taken in initData; when it is null the screen finishes before mUserType is
     * set.
     */
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;

    private String mEsn;
    /**
     * Stays -1 unless a PwdDetail parcel supplies a number, and is sent as the request's num
     * either way.
     */
    private int mPwdNum = -1;
    private String initPwdName = "";

    /**
     * Chooses the schedule text in share(): 1 gives a start/end date range, 5 gives weekdays plus
     * a daily time window, and any other value leaves the schedule part empty.
     */
    private int attribute = 0;
    /**
     * Password value from the UserPwd extra; it is inserted into the shared text and stays empty
     * when the extra is absent.
     */
    private String mKey = "";
    private DevicePwdBean devicePwdBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes the screen; auto-repeat events from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent.hasExtra("LockEsn")) {
            mEsn = intent.getStringExtra("LockEsn");
        }
        if (intent.hasExtra("UserPwd")){
            mKey = intent.getStringExtra("UserPwd");
        }
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Returning here skips the user-type lookup, so initView must not assume mUserType is set.
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        int shareUserType = mBleDeviceLocal.getShareUserType();
        int isAdmin = mBleDeviceLocal.getIsAdmin();
        mUserType = FunctionSetManager.getInstance().getUserType(isAdmin, shareUserType);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_new_pwd_name;
    }


    @Override
    public void initView(Bundle bundle, View view) {
        useCommonTitleBar(getString(R.string.title_add_password));
        setStatusBarColor(R.color.cf7f7f7);
        EditText etPinKeyName = findViewById(R.id.etPwdName);
        TextView shareView = findViewById(R.id.tvShare);
        applyDebouncingClickListener(findViewById(R.id.text_next), shareView);
        initLoading(getString(R.string.dialog_loading));
        devicePwdBean = getIntent().getParcelableExtra("PwdDetail");
        if (devicePwdBean != null) {
            mPwdNum = devicePwdBean.getPwdNum();
            attribute = devicePwdBean.getAttribute();
        }
        // No lookup without a detail; the next condition tests devicePwdBean first, so
        // isSupportFunction is never called with the null code.
        String functionCode = devicePwdBean == null ? null : FunctionSetHelper.getShareFunctionCodeByAttribute(attribute, devicePwdBean.getPwdType());
        if (devicePwdBean != null && mBleDeviceLocal != null
                && FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, functionCode)) {
            shareView.setVisibility(View.VISIBLE);
        } else shareView.setVisibility(View.GONE);
        // Default name is the title plus a two-digit suffix: list size "7" gives title+"07", "12"
        // gives title+"12", and a missing or empty size keeps "01".
        initPwdName = getString(R.string.title_password) + "01";
        if (getIntent().hasExtra(Constant.PWD_LIST_SIZE)) {
            String listSize = getIntent().getStringExtra(Constant.PWD_LIST_SIZE);
            if (!TextUtils.isEmpty(listSize)) {
                initPwdName = getString(R.string.title_password);
                if (listSize.length() < 2) {
                    initPwdName = initPwdName + "0" + listSize;
                } else {
                    initPwdName = initPwdName + listSize;
                }
            }
        }
        etPinKeyName.setText(initPwdName);
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.text_next) {
            sendPwdDataToServiceAndLocal();
        }else if (v.getId() == R.id.tvShare) {
            share();
        }
    }

    private void share() {
        // Nothing to share without the detail, which is also the case where the share button is
        // hidden.
        if (devicePwdBean == null) return;
        String text = "";
        if (attribute == 1) {
            // Stored times are seconds; the long multiplier keeps the conversion to milliseconds
            // in long arithmetic before formatting in the device's time zone.
            long startMillis = devicePwdBean.getStartTime() * 1000L;
            long endMillis = devicePwdBean.getEndTime() * 1000L;
            String startTime = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), startMillis, "MM/dd/yyyy HH:mm");
            String endTime = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), endMillis, "MM/dd/yyyy HH:mm");

            text += getString(com.example.revbaseview.R.string.tip_start) + ":" + startTime + " "
                    + getString(com.example.revbaseview.R.string.tip_end) + ":" + endTime;
        }else if (attribute == 5) {
            // Bits 0 to 6 are read as Sunday through Saturday, each set day adding its short name
            // and a dot, so bits 1 and 3 give "Mon.Wed." before the newline.
            byte[] weekBytes = BleByteUtil.byteToBit(devicePwdBean.getWeekly());
            if (weekBytes[0] == 1) {
                text += getString(com.example.revbaseview.R.string.menu_sun) + ".";
            }
            if (weekBytes[1] == 1) {
                text += getString(com.example.revbaseview.R.string.menu_mon) + ".";
            }
            if (weekBytes[2] == 1) {
                text += getString(com.example.revbaseview.R.string.menu_tues) + ".";
            }
            if (weekBytes[3] == 1) {
                text += getString(com.example.revbaseview.R.string.menu_wed) + ".";
            }
            if (weekBytes[4] == 1) {
                text += getString(com.example.revbaseview.R.string.menu_thur) + ".";
            }
            if (weekBytes[5] == 1) {
                text += getString(com.example.revbaseview.R.string.menu_fri) + ".";
            }
            if (weekBytes[6] == 1) {
                text += getString(com.example.revbaseview.R.string.menu_sat) + ".";
            }

            text += "\n";

            // Prefers the explicit weekly start/stop strings and only when either is empty falls
            // back to the HH:mm of the start and end timestamps.
            if (!TextUtils.isEmpty(devicePwdBean.getWeekStartTime())
                    && !TextUtils.isEmpty(devicePwdBean.getWeekStopTime())) {
                text += devicePwdBean.getWeekStartTime() + " - " + devicePwdBean.getWeekStopTime();
            } else {
                long startMillis = devicePwdBean.getStartTime() * 1000L;
                long endMillis = devicePwdBean.getEndTime() * 1000L;
                String startTime = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), startMillis, "HH:mm");
                String endTime = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), endMillis, "HH:mm");
                text += startTime + " - " + endTime;
            }
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The message template receives the key and the schedule text, which is empty for
        // attributes other than 1 and 5.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tip_share_password,mKey,text));
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * 修改密码名称 发送到服务器
     */
    private void sendPwdDataToServiceAndLocal() {
        // Stops without any toast here whenever the network check returns false.
        if (!checkNetConnectFail()) {
            return;
        }
        EditText etPinKeyName = findViewById(R.id.etPwdName);
        String strPwdName = totrim(etPinKeyName.getText().toString());

        // Empty or whitespace-only names are rejected first, then names under two characters after
        // trimming, e.g. "A".
        if (TextUtils.isEmpty(strPwdName.trim())) {
            showToast(R.string.dialog_name_pin_key);
            return;
        }

        if (strPwdName.trim().length() < 2) {
            showToast(R.string.dialog_lock_name_length_limit);
            return;
        }

        // The pattern check runs on the totrim result rather than the trimmed string used for the
        // length checks.
        if (!RegularUtil.isUserNickName(strPwdName)) {
            showToast(R.string.tip_input_not_supported);
            return;
        }

        showLoading();

        ChangeKeyNickBeanReq changeKeyNickBeanReq = new ChangeKeyNickBeanReq();
        changeKeyNickBeanReq.setNickname(strPwdName);
        changeKeyNickBeanReq.setNum(mPwdNum);
        // Password type is always sent as 1, whatever type the PwdDetail parcel carried.
        changeKeyNickBeanReq.setPwdType(1);
        changeKeyNickBeanReq.setEsn(mEsn);

        String token = getToken();

        ObservableDecorator.decorate(HttpRequest.getInstance().changeKeyNickName(token, changeKeyNickBeanReq))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Success only closes the screen; nothing is stored locally by this code.
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();

                        // Code 444 goes to onLoginOut; any other failure shows the server message,
                        // if present, and then the generic failure toast, so two toasts can
                        // appear.
                        if (code == 444) {
                            AddNewPwdNameActivity.this.onLoginOut(true, AddNewPwdNameActivity.this);
                        } else {
                            if (!TextUtils.isEmpty(msg)) {
                                AddNewPwdNameActivity.this.showToast(msg);
                            }
                            showAddFail();
                        }
                    }
                });
    }

    private void showAddFail() {
        // Posted to the UI thread so the toast works even if the callback runs elsewhere.
        runOnUiThread(() -> showToast(R.string.dialog_setting_fail));
    }
}
