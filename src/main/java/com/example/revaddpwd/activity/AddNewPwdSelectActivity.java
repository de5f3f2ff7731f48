/*
 * Shows the password types the current device and user may add, and routes the chosen type to the
 * next screen. initData loads the device and user type; initView builds the list through
 * getPwdSelectList, whose entries depend on function-set codes and the device's connection type.
 * Each entry carries a type key such as "temporary_pwd" that nextStep and dealTemporary compare,
 * so the keys in all three places must match. nextStep blocks some types on an offline connection,
 * sends random passwords to RandomPwdActivity only when the device has a Wi-Fi name, requests a
 * one-time offline password from the server directly, and passes every other key to
 * AddInputNewPwdActivity.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.baserev.util.ZoneUtil;
import com.example.revaddpwd.R;
import com.example.revaddpwd.adapter.PwdSelectAdapter;
import com.example.revaddpwd.bean.PwdSelectBean;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GenerateOfflineBlePwdBeanReq;
import com.example.servicedata.manager.http.respone.GenerateOfflineBlePwdBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 选择添加密码类型
 */
public class AddNewPwdSelectActivity extends BaseActivity {
    private Button mTextNext;
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;
    /**
     * Taken from the launching intent, defaulting to 0 when the extra is absent.
     */
    private int index = 0;
    private PwdSelectAdapter mPwdSelectAdapter;
    /**
     * Prompt offering Wi-Fi settings, shown when a random password is chosen but the device
     * reports no connected Wi-Fi name.
     */
    private SelectDialog selectDialog;

    @Override
    public void initData(Bundle bundle) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        int shareUserType = mBleDeviceLocal.getShareUserType();
        int isAdmin = mBleDeviceLocal.getIsAdmin();
        mUserType = FunctionSetManager.getInstance().getUserType(isAdmin, shareUserType);
        index = getIntent().getIntExtra(Constant.BLE_LOCK_ADD_PWD_INDEX, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_new_pwd_select;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        // initData may already have called finish; stopping here avoids getPwdSelectList
        // dereferencing a null device.
        if (mBleDeviceLocal == null) {
            return;
        }
        useCommonTitleBar(getString(R.string.title_password));
        setStatusBarColor(R.color.cf7f7f7);
        mTextNext = findViewById(R.id.text_next);
        applyDebouncingClickListener(mTextNext);
        initLoading(getString(R.string.dialog_pin_key_generating));
        initAdapter();

        selectDialog = new SelectDialog(this);
        selectDialog.setMessage(getString(R.string.dialog_random_pwd_set_wifi));
        selectDialog.setConfirmText(getString(R.string.menu_settings));
        selectDialog.setCancelText(getString(R.string.btn_cancel));
        selectDialog.setOnConfirmListener(v -> {
            selectDialog.dismiss();
            // Opens the Wi-Fi settings screen by name through the jump manager with an empty
            // intent.
            ActivityManagerJUmpImp.getInstance().startActivity(this,"WfvWifiSettingActivity",new Intent());
        });

        selectDialog.setOnCancelClickListener(v -> selectDialog.dismiss());
    }

    private void initAdapter() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp above every item, including the first.
                outRect.top = SizeUtils.dp2px(10f);
            }
        });
        mPwdSelectAdapter = new PwdSelectAdapter(getPwdSelectList());
        // A click only moves the adapter's selection; nothing happens until the next button is
        // pressed.
        mPwdSelectAdapter.setOnItemClickListener((adapter, view, position) -> mPwdSelectAdapter.setSelectPosition(position));
        recyclerView.setAdapter(mPwdSelectAdapter);
    }


    /**
     * Entries appear in a fixed order: permanent, scheduled, temporary, offline one-time, online
     * one-time, random; the list is empty when none of the codes is supported, and a type key is
     * added only when its code check passes.
     */
    public List<PwdSelectBean> getPwdSelectList() {
        List<PwdSelectBean> pwdSelectBeanList = new ArrayList<>();
        //显示永久密码
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A100")
                || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A101")) {
            pwdSelectBeanList.add(new PwdSelectBean(getString(R.string.menu_permanent), getString(R.string.tip_permanent_pwd_note), R.drawable.icon_permanent_password, "permanent_pwd"));
        }

        //显示计划密码
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A200")
                || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A201")) {
            pwdSelectBeanList.add(new PwdSelectBean(getString(R.string.menu_schedule), getString(R.string.tip_scheduled_pwd_note), R.drawable.icon_scheduled_password, "schedule_pwd"));
        }

        //显示临时密码
        if (mBleDeviceLocal.getConnectedType() == 4) {
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A500")) {
                pwdSelectBeanList.add(new PwdSelectBean(getString(R.string.menu_temporary), getString(R.string.tip_temporary_pwd_note), R.drawable.icon_temporary_password, "offline_temporary_pwd"));
            }else if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A300")
                    || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A301")) {
                pwdSelectBeanList.add(new PwdSelectBean(getString(R.string.menu_temporary), getString(R.string.tip_temporary_pwd_note), R.drawable.icon_temporary_password, "temporary_pwd"));
            }
        } else {
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A300")
                    || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A301")) {
                pwdSelectBeanList.add(new PwdSelectBean(getString(R.string.menu_temporary), getString(R.string.tip_temporary_pwd_note), R.drawable.icon_temporary_password, "temporary_pwd"));
            }
        }

        //显示蓝牙离线时一次密码
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A400")) {
            pwdSelectBeanList.add(new PwdSelectBean(getString(R.string.menu_pwd_type_one_time),
                    getString(R.string.tip_onetime_pwd_note), R.drawable.icon_one_time_password, "offline_once_pwd"));
        }

        //显示蓝牙在线时一次密码
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118AC00")
                && (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3)) {
            pwdSelectBeanList.add(new PwdSelectBean(getString(R.string.menu_pwd_type_one_time),
                    getString(R.string.tip_onetime_pwd_note), R.drawable.icon_one_time_password, "online_once_pwd"));
        }

        //显示随机密码
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A600")) {
            pwdSelectBeanList.add(new PwdSelectBean(getString(R.string.menu_random_pwd), getString(R.string.tip_random_pwd_note), R.drawable.icon_random_password, "random_pwd"));
        }
        return pwdSelectBeanList;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.text_next) {
            nextStep();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 下一步
     */
    private void nextStep() {
        // Connection type 4 is treated as offline; it is read again at click time rather than
        // taken from when the list was built.
        int connectedType = mBleDeviceLocal.getConnectedType();
        boolean isOfflineConnection = connectedType == 4;
        //判断当前网络
        String selectedPwdType = dealTemporary(isOfflineConnection, mPwdSelectAdapter.getSelectPwdType());
        // After mapping, "temporary_pwd" survives offline only when A118A500 is unsupported, so it
        // is blocked here together with permanent and scheduled types.
        boolean isPermanentOrSchedulePwd = selectedPwdType.equals("permanent_pwd")
                || selectedPwdType.equals("schedule_pwd")
                || selectedPwdType.equals("temporary_pwd");
        if (isOfflineConnection && isPermanentOrSchedulePwd) {
            showToast(R.string.dialog_password_setting_not_available);
            return;
        }

        // The launching intent is reused so its extras travel on to the next screen.
        Intent intent = getIntent();
        if (selectedPwdType.equals("random_pwd")) {
            if (TextUtils.isEmpty(mBleDeviceLocal.getConnectedWifiName())) {
                // Shown only if not already visible, and the flow stops either way until a Wi-Fi
                // name exists.
                if (selectDialog != null && !selectDialog.isShowing())
                    selectDialog.show();
                return;
            }
            intent.setClass(this, RandomPwdActivity.class);
            startActivity(intent);
        } else if (selectedPwdType.equals("offline_once_pwd")) {
            addOfflinePwd();
        } else {
            intent.setClass(this, AddInputNewPwdActivity.class);
            // Mapping the already-mapped key again returns it unchanged, since each branch's
            // output does not match that branch's input for the same connection type.
            intent.putExtra("mSelectedPwdState", dealTemporary(isOfflineConnection, selectedPwdType));
            startActivity(intent);
        }
    }

    //按当前连接方式在临时密码与离线临时密码之间转换
    private String dealTemporary(boolean isOfflineConnection, String selectedPwdType) {
        // A key is switched only when the target type is supported; otherwise the original key is
        // returned.
        if (isOfflineConnection && selectedPwdType.equals("temporary_pwd")) {
            //离线状态处理为离线临时密码
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A500")) {
                selectedPwdType = "offline_temporary_pwd";
            }
        } else if (!isOfflineConnection && selectedPwdType.equals("offline_temporary_pwd")) {
            //在线状态处理在线临时密码
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A300")
                    || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A301")) {
                selectedPwdType = "temporary_pwd";
            }
        }
        return selectedPwdType;
    }

    /**
     * 添加一次性离线密码
     */
    private void addOfflinePwd() {
        showLoading();
        GenerateOfflineBlePwdBeanReq generateOfflineBlePwdBeanReq = new GenerateOfflineBlePwdBeanReq();
        generateOfflineBlePwdBeanReq.setType("0");
        generateOfflineBlePwdBeanReq.setEsn(mBleDeviceLocal.getEsn());
        String startTime = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // Keeping the first 14 characters ("yyyy-MM-dd HH:") and appending "00:00" rounds down to
        // the hour, e.g. 14:37:12 becomes 14:00:00.
        startTime = startTime.substring(0, 14) + "00:00";
        // Six hours is 21,600,000 ms, which fits in an int; after the same rounding, a request at
        // 14:37 covers 14:00 to 20:00 in the device's time zone.
        String endTime = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), System.currentTimeMillis() + 6 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm:ss");
        endTime = endTime.substring(0, 14) + "00:00";
        generateOfflineBlePwdBeanReq.setStartTime(startTime);
        generateOfflineBlePwdBeanReq.setEndTime(endTime);

        Observable<BaseResponse<GenerateOfflineBlePwdBeanRsp>> observable;
        // Device types other than these two always use the standard endpoint; these two choose by
        // firmware version.
        if (!"S00U3".equals(mBleDeviceLocal.getDeviceType()) && !"S0032".equals(mBleDeviceLocal.getDeviceType())) {
            observable = HttpRequest.getInstance().generateBleOfflinePwd(getToken(), generateOfflineBlePwdBeanReq);
        } else {
            String lockFirmwareVersion = mBleDeviceLocal.getLockFirmwareVersion();
            boolean isLatestFirmware = false;
            try {
                // A missing version, or one shorter than 8 characters, goes straight to the V3
                // endpoint.
                if (TextUtils.isEmpty(lockFirmwareVersion)) {
                    observable = HttpRequest.getInstance().generateBleOfflinePwdV3(getToken(), generateOfflineBlePwdBeanReq);
                } else if (lockFirmwareVersion.length() < 8) {
                    observable = HttpRequest.getInstance().generateBleOfflinePwdV3(getToken(), generateOfflineBlePwdBeanReq);
                } else {
                    // The last 8 characters with dots removed are parsed as an integer; if the
                    // digits left are 127016, S00U3 counts as latest because it exceeds 127015.
                    String substring = lockFirmwareVersion.substring(lockFirmwareVersion.length() - 8);
                    substring = substring.replaceAll("\\.", "");
                    int firmwareVersion = Integer.parseInt(substring);
                    if ("S00U3".equals(mBleDeviceLocal.getDeviceType()) && firmwareVersion > 127015) {
                        isLatestFirmware = true;
                    }
                    if ("S0032".equals(mBleDeviceLocal.getDeviceType()) && firmwareVersion > 127005) {
                        isLatestFirmware = true;
                    }
                    if (isLatestFirmware) {
                        //最新固件
                        observable = HttpRequest.getInstance().generateBleOfflinePwd(getToken(), generateOfflineBlePwdBeanReq);
                    }else{
                        //固件版本非最新版本时使用V3接口
                        observable = HttpRequest.getInstance().generateBleOfflinePwdV3(getToken(), generateOfflineBlePwdBeanReq);
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing the version, such as non-numeric characters, falls
                // back to V3.
                observable = HttpRequest.getInstance().generateBleOfflinePwdV3(getToken(), generateOfflineBlePwdBeanReq);
            }
        }
        ObservableDecorator.decorate(observable)
                .safeSubscribe(new BaseRspObserver<GenerateOfflineBlePwdBeanRsp>() {
                    @Override
                    public void onSuccess(GenerateOfflineBlePwdBeanRsp data) {
                        dismissLoading();

                        // A password of "-1" shows the limit toast and keeps this screen open; any
                        // other value opens the result screen with the request and response and
                        // then finishes.
                        if (TextUtils.equals("-1", data.getPassword())) {
                            //超出密码数量
                            showToast(getString(R.string.dialog_offline_pwd_limit));
                        } else {
                            AddOfflinePwdSucActivity.start(AddNewPwdSelectActivity.this, "offline_once_pwd", generateOfflineBlePwdBeanReq, data);
                            finish();
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Failures only show the server message, if one is present, after hiding
                        // the loading dialog.
                        dismissLoading();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                });
    }
}
