/*
 * Shows one stored PIN of the current lock and offers share, rename and delete for it. initData
 * reads the key and ESN from the intent. initView fills in the name, the two-digit number and the
 * validity text, and shows share and rename only where the function set allows them. Delete is
 * handed to PasswordListViewModel, whose LiveData this screen observes, while lock answers reach
 * the view model through onReadMessage. Returning from the rename screen reloads the key list from
 * the server to show the new name.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.baserev.util.ZoneUtil;
import com.example.platform.functionset.FunctionSetHelper;
import com.example.revaddpwd.R;
import com.example.revaddpwd.activity.viewmodel.PasswordListViewModel;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SearchAllKeyListBeanReq;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

/**
 * One PIN of the current lock, opened from NewPasswordListActivity with "PwdDetail" and "LockEsn":
 * its name, number and when it works (in the lock's time zone). Share sends that as text, rename
 * opens AddNewPwdNameActivity for the same key, delete takes the list's routes
 * (PasswordListViewModel.delPwd) and closes the screen once the lock and server are done.
 */
public class PasswordDetailActivity extends BaseActivity {
    private PasswordListViewModel mViewModel;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * The key shown on screen; refreshName replaces its name in place.
     */
    private DevicePwdBean mDevicePwdBean;
    /**
     * Sent with server queries and to the rename screen. It comes from the intent, or from the
     * device when the extra is empty.
     */
    private String mEsn;
    private String mUserType;
    private TextView mTvPwdName;
    /**
     * Set once a delete was sent, so the list the view model shows afterwards closes the screen.
     */
    private boolean mDeleting;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        mDevicePwdBean = getIntent().getParcelableExtra("PwdDetail");
        mEsn = getIntent().getStringExtra("LockEsn");
        // If either is missing, the screen closes before any view reads them.
        if (mBleDeviceLocal == null || mDevicePwdBean == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(mEsn)) {
            mEsn = mBleDeviceLocal.getEsn();
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
        // Scoped to this activity, so it lasts as long as the screen, and its observers stop with
        // it.
        mViewModel = new ViewModelProvider(this).get(PasswordListViewModel.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_password_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_password));
        setStatusBarColor(R.color.cf7f7f7);
        // initData may already have called finish; in that case nothing below is set up.
        if (mBleDeviceLocal == null || mDevicePwdBean == null) {
            return;
        }
        initLoading(getString(R.string.dialog_loading));
        mTvPwdName = findViewById(R.id.tvPwdName);
        // An empty name shows the number instead, e.g. "05".
        showName(mDevicePwdBean.getPwdName());
        ((TextView) findViewById(R.id.tvPwd)).setText(getPwdNumber());
        ((TextView) findViewById(R.id.tvPwdCharacteristic)).setText(getCharacteristic());

        // Share and rename each depend on a function code derived from the key's attribute and
        // type, checked for this device and user type.
        String shareCode = FunctionSetHelper.getShareFunctionCodeByAttribute(mDevicePwdBean.getAttribute(), mDevicePwdBean.getPwdType());
        findViewById(R.id.cvShare).setVisibility(isSupport(shareCode) ? View.VISIBLE : View.GONE);
        String renameCode = FunctionSetHelper.getModifyPwdNameFunctionCodeByAttribute(mDevicePwdBean.getAttribute(), mDevicePwdBean.getPwdType());
        int renameVisibility = isSupport(renameCode) ? View.VISIBLE : View.GONE;
        // The rename text and its arrow are shown, hidden and clicked together.
        findViewById(R.id.text_next).setVisibility(renameVisibility);
        findViewById(R.id.imageView8).setVisibility(renameVisibility);

        applyDebouncingClickListener(findViewById(R.id.cvShare), findViewById(R.id.tvShare), findViewById(R.id.card_delete),
                findViewById(R.id.text_next), findViewById(R.id.imageView8));

        mViewModel.loadingLiveData.observe(this, value -> {
            // As on the list: 0 and 1 show the loading dialog, anything else hides it.
            if (value == 0 || value == 1) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        // Any value posted means the session has ended, so the user is logged out.
        mViewModel.logOutLiveData.observe(this, value -> onLoginOut(true, PasswordDetailActivity.this));
        // A delete route that reports success directly also closes the screen.
        mViewModel.showSuccessDialogLiveData.observe(this, value -> {
            showToast(R.string.dialog_delete_success);
            finish();
        });
        // After a BLE delete the view model reloads the keys (which also drops the key on the
        // server); the reloaded list ends the screen.
        mViewModel.showPwdListLiveData.observe(this, list -> {
            // Lists that arrive before a delete was asked for are ignored, so an ordinary load by
            // the view model does not close the screen.
            if (mDeleting) {
                showToast(R.string.dialog_delete_success);
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from AddNewPwdNameActivity: show the name the server now has.
        refreshName();
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        // The view model's delete waits for the lock's answer, which the base class delivers here.
        if (mViewModel != null) {
            mViewModel.onReadMessage(lockMessageRes);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            // Drops whatever the view model's handler still has queued, so no delayed step runs
            // for the closed screen.
            mViewModel.mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDeBouncingClick(View v) {
        int id = v.getId();
        if (id == R.id.cvShare || id == R.id.tvShare) {
            share();
        } else if (id == R.id.card_delete) {
            // Set before the call, so any list the delete emits is recognised.
            mDeleting = true;
            mViewModel.delPwd(mDevicePwdBean);
        } else if (id == R.id.text_next || id == R.id.imageView8) {
            // Rename gets the same key and ESN; the new name is read back in onRestart.
            Intent intent = new Intent(this, AddNewPwdNameActivity.class);
            intent.putExtra("PwdDetail", mDevicePwdBean);
            intent.putExtra("LockEsn", mEsn);
            startActivity(intent);
        }
    }

    private boolean isSupport(String functionCode) {
        return FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, functionCode);
    }

    private void showName(String name) {
        mTvPwdName.setText(TextUtils.isEmpty(name) ? getPwdNumber() : name);
    }

    /**
     * The key's number as two digits, e.g. 3 gives "03".
     */
    private String getPwdNumber() {
        // Numbers of 10 and up are shown unchanged.
        int num = mDevicePwdBean.getPwdNum();
        return num < 10 ? "0" + num : "" + num;
    }

    /**
     * When the key works: attribute 0 always, 1 a date range, 5 weekdays and hours, 6 a random
     * code, 253/254 once.
     */
    private String getCharacteristic() {
        // Start and end times are stored in seconds; they are turned into milliseconds and shown
        // in the lock's time zone, not the phone's.
        String zone = mBleDeviceLocal.getTimeZone();
        switch (mDevicePwdBean.getAttribute()) {
            case 0:
                return getString(R.string.menu_permanent);
            case 1:
                return getString(R.string.menu_temporary) + "\n"
                        + ZoneUtil.getDate(zone, mDevicePwdBean.getStartTime() * 1000L, "MM/dd/yyyy HH:mm") + " - "
                        + ZoneUtil.getDate(zone, mDevicePwdBean.getEndTime() * 1000L, "MM/dd/yyyy HH:mm");
            case 5:
                return getString(R.string.menu_schedule) + "\n" + getWeekText() + "\n" + getWeekTime();
            case 6:
                return getString(R.string.menu_random_pwd);
            case 253:
            case 254:
                return getString(R.string.menu_pwd_type_one_time);
            // Unknown attributes give an empty line rather than an error.
            default:
                return "";
        }
    }

    /**
     * Bits 0 to 6 of the weekly mask are Sunday to Saturday, as AddNewPwdNameActivity reads them.
     */
    private String getWeekText() {
        byte[] weekBits = BleByteUtil.byteToBit(mDevicePwdBean.getWeekly());
        int[] days = {R.string.menu_sun, R.string.menu_mon, R.string.menu_tues, R.string.menu_wed,
                R.string.menu_thur, R.string.menu_fri, R.string.menu_sat};
        StringBuilder text = new StringBuilder();
        // Each set day adds its short name and a dot; an empty mask gives an empty line.
        for (int i = 0; i < days.length; i++) {
            if (weekBits[i] == 1) {
                text.append(getString(days[i])).append(".");
            }
        }
        return text.toString();
    }

    /**
     * The lock's own "HH:mm" times win; else the hours of the start and end times.
     */
    private String getWeekTime() {
        // Both strings are needed; if only one is set, the hours of the timestamps are used
        // instead.
        if (!TextUtils.isEmpty(mDevicePwdBean.getWeekStartTime()) && !TextUtils.isEmpty(mDevicePwdBean.getWeekStopTime())) {
            return mDevicePwdBean.getWeekStartTime() + " - " + mDevicePwdBean.getWeekStopTime();
        }
        String zone = mBleDeviceLocal.getTimeZone();
        return ZoneUtil.getDate(zone, mDevicePwdBean.getStartTime() * 1000L, "HH:mm") + " - "
                + ZoneUtil.getDate(zone, mDevicePwdBean.getEndTime() * 1000L, "HH:mm");
    }

    private void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The shared text uses the name on screen, so a name changed since the screen opened is
        // shared as shown.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tip_share_password_detail,
                mTvPwdName.getText().toString(), getPwdNumber(), getCharacteristic()));
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * Reads the key's name again from the server's key list (normal or time-limited keys).
     */
    private void refreshName() {
        if (mDevicePwdBean == null) {
            return;
        }
        SearchAllKeyListBeanReq req = new SearchAllKeyListBeanReq();
        req.setEsn(mEsn);
        ObservableDecorator.decorate(HttpRequest.getInstance().searchAllLockKey(getToken(), req)).safeSubscribe(new BaseRspObserver<SearchKeyListBeanRsp>() {
            @Override
            public void onSuccess(SearchKeyListBeanRsp rsp) {
                // The server keeps numbers as strings without padding, so key 3 is matched as "3",
                // not "03".
                String num = "" + mDevicePwdBean.getPwdNum();
                // Offline-type keys are looked up in the time-limited list and all others in the
                // normal list. A later entry with the same number overwrites an earlier one.
                if (TextUtils.equals(Constant.OFFLINE_PWD_TYPE, mDevicePwdBean.getPwdType())) {
                    for (SearchKeyListBeanRsp.OfflinePwdListBean bean : rsp.getTimePwdList()) {
                        if (num.equals(bean.getNum())) {
                            mDevicePwdBean.setPwdName(bean.getNickName());
                        }
                    }
                } else {
                    for (SearchKeyListBeanRsp.PwdListBean bean : rsp.getPwdList()) {
                        if (num.equals(bean.getNum())) {
                            mDevicePwdBean.setPwdName(bean.getNickName());
                        }
                    }
                }
                // If no entry matched, the previous name is shown again.
                showName(mDevicePwdBean.getPwdName());
            }

            @Override
            public void onFailed(int code, String msg) {
                // Any other failure keeps the name already shown.
                if (code == 444) {
                    onLoginOut(true, PasswordDetailActivity.this);
                }
            }
        });
    }
}
