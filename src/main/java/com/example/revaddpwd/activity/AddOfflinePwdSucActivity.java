/*
 * Shows the result of generating an offline Bluetooth password and lets the user name and save it.
 * start packs the chosen type, the generation request and its response into the Intent. initData
 * reads them back along with the current device, and initView and setView then fill in the code,
 * the tip and the share card according to the type. Saving chains two server calls:
 * addLockKeyDecrypt registers the key, then changeKeyNickName sets its name. The screen closes
 * only when the second call succeeds. Only "temporary_pwd" and "offline_once_pwd" get their own
 * text, share rule and key type.
 */
package com.example.revaddpwd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revaddpwd.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.CopyLinkTextHelper;
import com.example.revbaseview.util.StringFormatUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.ChangeKeyNickBeanReq;
import com.example.servicedata.manager.http.request.GenerateOfflineBlePwdBeanReq;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.respone.GenerateOfflineBlePwdBeanRsp;
import com.example.servicedata.manager.http.respone.LockKeyAddBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

public class AddOfflinePwdSucActivity extends BaseActivity {


    //永久密码
    private static final int PERMANENT_STATE = 1;
    //限期密码
    private static final int SCHEDULE_STATE = 2;
    //临时密码
    private static final int TEMPORARY_STATE = 3;
    //随机密码
    private static final int RANDOM_STATE = 4;
    //一次性密码
    private static final int ONETIME_STATE = 5;

    private EditText etCode;

    private TextView tvPwd;

    private TextView tvTip;

    private CardView mCardShare;

    /**
     * Type key from the launching Intent. setView, getShareEffectiveTime and savePwdToService
     * compare it with "temporary_pwd" and "offline_once_pwd". Any other value, including the
     * "permanent_pwd" default, matches neither branch.
     */
    private String mSelectedPwdState;

    private BleDeviceLocal mBleDeviceLocal;

    /**
     * Role from FunctionSetManager, derived from the device's admin flag and share user type.
     * setView passes it with a function code to decide whether the share card is shown.
     */
    private String mUserType;

    /**
     * Generation request. Its start and end times feed the tip, the shared text and the saved key.
     */
    private GenerateOfflineBlePwdBeanReq offlineBlePwdBeanReq;

    /**
     * Generation response. Its password is shown, copied, shared and saved, and its num identifies
     * the key in both server calls.
     */
    private GenerateOfflineBlePwdBeanRsp offlineBlePwdBeanRsp;

    /**
     * These keys must match the ones initData reads. setView and the save path read both bean
     * objects directly, so callers pass non-null values.
     */
    public static void start(Context context, String selectedPwdState, GenerateOfflineBlePwdBeanReq offlineBlePwdBeanReq, GenerateOfflineBlePwdBeanRsp offlineBlePwdBeanRsp) {
        Intent intent = new Intent(context, AddOfflinePwdSucActivity.class);
        intent.putExtra("selectedPwdState", selectedPwdState);
        intent.putExtra("offlineBlePwdBeanReq", offlineBlePwdBeanReq);
        intent.putExtra("offlineBlePwdBeanRsp", offlineBlePwdBeanRsp);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no current device the screen finishes at once, and initView checks the same field
        // so it skips building views.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());

        String selectedPwdState = getIntent().getStringExtra("selectedPwdState");
        if (TextUtils.isEmpty(selectedPwdState)) {
            // A missing or empty type falls back to "permanent_pwd", which none of the type
            // branches below handle.
            selectedPwdState = "permanent_pwd";
        }
        mSelectedPwdState = selectedPwdState;
        offlineBlePwdBeanReq = getIntent().getParcelableExtra("offlineBlePwdBeanReq");
        offlineBlePwdBeanRsp = getIntent().getParcelableExtra("offlineBlePwdBeanRsp");

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_offline_pwd_suc;
    }

    @Override
    public void initView(final Bundle savedInstanceState, final View contentView) {
        if (mBleDeviceLocal == null) {
            return;
        }
        // "offline_once_pwd" gets the one-time title and every other type gets the temporary
        // title.
        String title = mSelectedPwdState.equals("offline_once_pwd") ? getString(R.string.title_onetime_code) : getString(R.string.title_temporary_code);
        useCommonTitleBar(title);
        tvPwd = findViewById(R.id.tvPwd);
        tvTip = findViewById(R.id.tvTip);
        etCode = findViewById(R.id.etCode);
        mCardShare = findViewById(R.id.card_share);
        // All four of these views are handled by onDeBouncingClick.
        applyDebouncingClickListener(findViewById(R.id.tvSave), findViewById(R.id.tvShare), findViewById(R.id.tvPwd), findViewById(R.id.ivEdit));
        setView();
    }

    private void setView() {
        // The displayed code goes through formatOfflinePassword, while copy, share and save use
        // the raw getPassword value.
        tvPwd.setText(StringFormatUtil.formatOfflinePassword(offlineBlePwdBeanRsp.getPassword()));
        if (mSelectedPwdState.equals("temporary_pwd")) {
            // Both ends are parsed and formatted with a fixed "+00:00" zone and shifted by
            // getZoneOffsetMillis for the device's time zone. The range therefore follows the lock's
            // zone, not the phone's. getShareEffectiveTime repeats this formula, so keep the two
            // in step.
            String startTime = ZoneUtil.getDate("+00:00", ZoneUtil.getTime("+00:00", offlineBlePwdBeanReq.getStartTime()) + ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone()), "MM/dd/yyyy HH:mm");
            String endTime = ZoneUtil.getDate("+00:00", ZoneUtil.getTime("+00:00", offlineBlePwdBeanReq.getEndTime()) + ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone()), "MM/dd/yyyy HH:mm");
            tvTip.setText(getString(R.string.tip_pwd_effective_time) + ":" + startTime + " - " + endTime);
            etCode.setText(getString(R.string.title_temporary_code));
            // The share card is shown only if the device type and role support this function code.
            // The one-time branch checks a different code.
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A502")) {
                mCardShare.setVisibility(View.VISIBLE);
            } else {
                mCardShare.setVisibility(View.GONE);
            }
        } else if (mSelectedPwdState.equals("offline_once_pwd")) {
            tvTip.setText(getString(R.string.tip_one_time_code_tips));
            etCode.setText(getString(R.string.title_onetime_code));
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A402")) {
                mCardShare.setVisibility(View.VISIBLE);
            } else {
                mCardShare.setVisibility(View.GONE);
            }
        }
        // The name field starts read-only, and tapping ivEdit makes it editable.
        etCode.setFocusable(false);
        etCode.setFocusableInTouchMode(false);
    }


    @Override
    public void onDeBouncingClick(View debouncingView) {
        if (debouncingView.getId() == R.id.tvSave) {
            savePwdToService();
        } else if (debouncingView.getId() == R.id.tvShare) {
            // The share text fills tip_share_password with the raw password and
            // getShareEffectiveTime.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tip_share_password, offlineBlePwdBeanRsp.getPassword(), getShareEffectiveTime()));
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } else if (debouncingView.getId() == R.id.tvPwd) {
            CopyLinkTextHelper.getInstance(this).CopyText(offlineBlePwdBeanRsp.getPassword(), this);
        } else if (debouncingView.getId() == R.id.ivEdit) {
            // Restores the focusability turned off in setView, opens the keyboard and puts the
            // cursor after the text. For example, a 9-character name gets selection 9.
            etCode.setFocusable(true);
            etCode.setFocusableInTouchMode(true);
            etCode.setCursorVisible(true);
            etCode.requestFocus();
            KeyboardUtils.showSoftInput();
            if (!TextUtils.isEmpty(etCode.getText().toString())) {
                etCode.setSelection(etCode.getText().toString().length());
            }
        }
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Returns the device-zone time range for a temporary code or the one-time label for a one-time
     * code. Any other type returns "", so the shared text then has an empty time part.
     */
    private String getShareEffectiveTime() {
        String str = "";
        if (mSelectedPwdState.equals("temporary_pwd")) {
            String startTime = ZoneUtil.getDate("+00:00", ZoneUtil.getTime("+00:00", offlineBlePwdBeanReq.getStartTime()) + ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone()), "MM/dd/yyyy HH:mm");
            String endTime = ZoneUtil.getDate("+00:00", ZoneUtil.getTime("+00:00", offlineBlePwdBeanReq.getEndTime()) + ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone()), "MM/dd/yyyy HH:mm");
            str = startTime + " - " + endTime;
        } else if (mSelectedPwdState.equals("offline_once_pwd")) {
            str = getString(R.string.menu_pwd_type_one_time);
        }
        return str;
    }

    private void savePwdToService() {
        // The name is checked after trimming. Blank text shows the empty-name toast, and a single
        // character such as "a" shows the length toast; neither case sends a request. The value
        // sent is pwdName as totrim returned it, not its trimmed copy.
        final String pwdName = totrim(((EditText) findViewById(R.id.etCode)).getText().toString());
        if (TextUtils.isEmpty(pwdName.trim())) {
            showToast(R.string.dialog_name_pin_key);
            return;
        }
        if (pwdName.trim().length() < 2) {
            showToast(R.string.dialog_lock_name_length_limit);
            return;
        }

        // Loading stays up across both calls. It is dismissed on either call's failure or after
        // the rename succeeds.
        showLoading();
        LockKeyAddBeanReq req = new LockKeyAddBeanReq();
        List<LockKeyAddBeanReq.PwdListBean> pwdListBeanList = new ArrayList<>();
        LockKeyAddBeanReq.PwdListBean bean = new LockKeyAddBeanReq.PwdListBean();
        bean.setNum(offlineBlePwdBeanRsp.getNum());
        bean.setNickName(pwdName);
        // Uses the phone clock unless the device has a time zone, in which case
        // ZoneUtil.getCreatePwdTime supplies the value. It is sent in whole seconds, so 5,999 ms
        // becomes 5.
        long createTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mBleDeviceLocal.getTimeZone())) {
            createTime = ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone());
        }
        bean.setCreateTime(createTime / 1000);
        // Key category 6 is also sent by changeKeyNickName. Type is 1 for temporary and 254 for
        // one-time, and it is left unset for any other state.
        bean.setPwdType(6);
        if (mSelectedPwdState.equals("temporary_pwd")) {
            bean.setType(1);
        } else if (mSelectedPwdState.equals("offline_once_pwd")) {
            bean.setType(254);
        }
        // Start and end are converted by getZeroMillsByTime and sent in whole seconds. Unlike the
        // tip, no device-zone offset is added here.
        bean.setStartTime(ZoneUtil.getZeroMillsByTime(offlineBlePwdBeanReq.getStartTime()) / 1000);
        bean.setEndTime(ZoneUtil.getZeroMillsByTime(offlineBlePwdBeanReq.getEndTime()) / 1000);
        bean.setKey(offlineBlePwdBeanRsp.getPassword());
        pwdListBeanList.add(bean);
        req.setPwdList(pwdListBeanList);
        req.setEsn(mBleDeviceLocal.getEsn());
        // Success does not finish the screen; it starts the naming call, passing the same name.
        ObservableDecorator.decorate(HttpRequest.getInstance().addLockKeyDecrypt(getToken(), req)).safeSubscribe(new BaseRspObserver<LockKeyAddBeanRsp>() {
            @Override
            public void onSuccess(LockKeyAddBeanRsp result) {
                changeKeyNickName(pwdName);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // Code 444 leads to onLoginOut. Other failures show a toast only when msg is
                // non-empty, so an empty msg only dismisses the loader.
                if (code == 444) {
                    onLoginOut(true, AddOfflinePwdSucActivity.this);
                } else if (!TextUtils.isEmpty(msg)) {
                    showToast(R.string.dialog_add_pwd_failed);
                }
            }
        });
    }

    /**
     * Second step of saving: sets the name for the key given by num, category 6 and the device
     * esn. Success dismisses loading and closes the screen, and failures are handled as in
     * savePwdToService.
     */
    private void changeKeyNickName(String name) {
        ChangeKeyNickBeanReq changeKeyNickBeanReq = new ChangeKeyNickBeanReq();
        changeKeyNickBeanReq.setNickname(name);
        changeKeyNickBeanReq.setNum(offlineBlePwdBeanRsp.getNum());
        changeKeyNickBeanReq.setPwdType(6);
        changeKeyNickBeanReq.setEsn(mBleDeviceLocal.getEsn());
        String token = getToken();
        ObservableDecorator.decorate(HttpRequest.getInstance().changeKeyNickName(token, changeKeyNickBeanReq)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (code == 444) {
                    onLoginOut(true, AddOfflinePwdSucActivity.this);
                } else if (!TextUtils.isEmpty(msg)) {
                    showToast(R.string.dialog_add_pwd_failed);
                }
            }
        });
    }
}
