package com.example.revaddpwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.baserev.util.ZoneUtil;
import com.example.revaddpwd.R;
import com.example.revaddpwd.activity.en.PwdScheduleTime;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.TimerPickHelper;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GenerateOfflineBlePwdBeanReq;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.InsertTempPwdBeanReq;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.respone.GenerateOfflineBlePwdBeanRsp;
import com.example.servicedata.manager.http.respone.LockKeyAddBeanRsp;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.publishbean.WifiLockAddPwdAttrPublishBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockAddPwdAttrResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockAddPwdRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockInsertPwdRspBean;
import com.example.sql.entity.BleDeviceLocal;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 添加密码-输入密码
 */
public class AddInputNewPwdActivity extends BaseActivity {
    private EditText mEtPwd;
    /**
     * True while the next tap on the eye icon should reveal the text; it starts true because the
     * field is masked when the screen opens.
     */
    private boolean isShowPwd = true;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * BLE connection bean whose pwd1 and pwd3 build every BLE command; looked up in initData for
     * connected type 2 and again in nextStep just before sending.
     */
    private BleBean mBleBean;
    private String mUserType;
    /**
     * Key number on the lock, taken from the lock's answer or, on iSShortOrBleLock devices, from
     * ks06PwdIndex; every attribute command targets this slot.
     */
    private int mNum;
    /**
     * Password text that passed addPwd's checks; kept for the BLE answer handlers, insertTempPwd
     * and the success screen.
     */
    private String mKey;
    /**
     * Which BLE command answering with CMD 0 is pending: 0 add key, 1 weekly plan, 2 date range,
     * -1 none or a delete. onReadMessage reads it only when the answer's TSN matches senTsn.
     */
    private byte mCurrSendType = -1;
    /**
     * Set while onDeletePwd2Ble's attribute-command delete (CMD 0x1C) is out, so its answer is not
     * taken for an attribute set.
     */
    private boolean mDeletingKey;

    /**
     * Password kind from the previous screen; initData overwrites it from the intent and falls
     * back to permanent_pwd when the extra is absent or empty.
     */
    private String mSelectedPwdState = "permanent_pwd";

    //用于上传服务器的密码信息
    private final DevicePwdBean mDevicePwdBean = new DevicePwdBean();
    //默认开启
    private boolean isSelectedSun = true, isSelectedMon = true, isSelectedTues = true, isSelectedWed = true, isSelectedThur = true, isSelectedFri = true, isSelectedSat = true;

    //日程表周日程密码开始时间、结束时间
    private long mScheduleStartTimeMill, mScheduleEndTimeMill;
    //临时密码开始时间、结束时间
    private long mTemStartDateTimeMill, mTemEndDateTimeMill;
    //临时密码选择的开始时间、结束时间的时间字符串
    private String mTemStartDateTimeStr = "10:00:00", mTemEndDateTimeStr = "14:00:00";
    /**
     * Today's date in the lock's time zone as yyyy-MM-dd, set by the field initializer while the
     * object is built, so before initData runs. It must stay declared above mTemStartDateStr,
     * whose initializer reads it; schedule times are always parsed on this date.
     */
    private final String mNowDateStr = ZoneUtil.getDate(DeviceStateManage.getInstance().getBleDeviceLocal().getTimeZone(), ZoneUtil.getTime(), "yyyy-MM-dd");
    //临时密码选择的开始时间、结束时间的日期字符串，初始值：当天日期
    private String mTemStartDateStr = mNowDateStr, mTemEndDateStr = mNowDateStr;
    //选择的重复周
    private byte week;

    //日程表
    private PwdScheduleTime scheduleTime;

    private TextView mTvEndTime, mTvStartTime, mTvStartDate, mTvStartDateTime, mTvEndDate, mTvEndDateTime;
    private TextView tvSun, tvMon, tvTues, tvWed, tvThur, tvFri, tvSat;
    private LinearLayout llSun, llMon, llTues, llWed, llThur, llFri, llSat;
    private ConstraintLayout mClSchedule, mClTemporary;
    /**
     * Transaction number from byte 1 of the last tracked BLE command. Java bytes are signed, so it
     * may be negative; onReadMessage masks it with 0xFF, e.g. byte 0x90 is stored as -112 and
     * compared as 144.
     */
    private int senTsn;
    /**
     * Key number plus one as text, handed to the naming screen under Constant.PWD_LIST_SIZE; key
     * number 4 gives "5".
     */
    private String pwdListSize;

    /**
     * Slot index from the intent, read only for iSShortOrBleLock devices and otherwise left at 0;
     * it is the key index in the short-command family and becomes mNum in savePwd.
     */
    private int ks06PwdIndex;
    private boolean isOffline;

    /**
     * Loads the current lock and, for connected type 2, its BLE bean; with no current lock the
     * activity finishes at once and the later setup steps stop on isFinishing().
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        if (mBleDeviceLocal.getConnectedType() == 2) {
            mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
            if (mBleBean == null) {
                finish();
            }
        }

        // mUserType, derived from the admin flag and share type, is the user type passed to every
        // FunctionSetManager check in this class.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());

        String mSelectedPwdStateStr = getIntent().getStringExtra("mSelectedPwdState");
        mSelectedPwdState = TextUtils.isEmpty(mSelectedPwdStateStr) ? "permanent_pwd" : mSelectedPwdStateStr;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_input_new_pwd;
    }

    /**
     * Single entry for all lock answers. MQTT results (type 2) are routed by message code: 126 the
     * add answer, 127 the attribute answer, 164 the insert answer. BLE results (type 1) are routed
     * by command: 0x1E the add-key answer, 0x1C the attribute answer, and 0 the generic answer
     * tied to the last tracked command through senTsn and mCurrSendType.
     */
    @Override
    protected void onReadMessage(LockMessageRes result) {
        super.onReadMessage(result);
        Timber.e("%s onReadMessage", getClass().getName());
        if (result == null) {
            return;
        }

        if (result.getMessgaeType() == 2) {//MQTT返回
            if (result.getResultCode() == 200) {
                if (result.getMessageCode() == 126) {//添加密码返回
                    WifiLockAddPwdRspBean bean = (WifiLockAddPwdRspBean)result.getWifiLockBaseResponseBean();
                    processAddPwd(bean,week, mScheduleStartTimeMill, mScheduleEndTimeMill, mTemStartDateTimeMill, mTemEndDateTimeMill);
                }
                else if (result.getMessageCode() == 127) {//设置密码属性返回
                    setPwdAttrCallback((WifiLockAddPwdAttrResponseBean)result.getWifiLockBaseResponseBean());
                }
                else if (result.getMessageCode() == 164) {
                    processAddPwd((WifiLockInsertPwdRspBean) result.getWifiLockBaseResponseBean());
                }
            }
            else {
                // Failures are matched on the message code. Code 127 also removes the key already
                // added over MQTT before clearing loading.
                if (result.getMessageCode() == 126) {
                    dismissLoading();
                }
                else if(result.getMessageCode() == 127) {
                    Timber.e("设置密钥属性失败");
                    onDeletePwd2Mqtt();
                    dismissLoading();
                }
            }
        }
        else if (result.getMessgaeType() == 1) {//蓝牙返回
            // A BLE answer without a parsed result bean is only logged.
            BleResultBean bleResultBean = result.getBleResultBea();
            if (bleResultBean == null) {
                Timber.e("mOnReceivedProcess bleResultBean == null");
                return;
            }

            if (bleResultBean.getCMD() == 0x1E) {
                addKey(bleResultBean, mKey, week, mScheduleStartTimeMill, mScheduleEndTimeMill, mTemStartDateTimeMill, mTemEndDateTimeMill);
            }
            else if (bleResultBean.getCMD() == 0x1C) {//密钥属性设置结果返回
                // The flag is cleared before returning, so exactly one 0x1C answer is consumed per
                // delete and the next one is read as an attribute result again.
                if (mDeletingKey) {
                    mDeletingKey = false;
                    return;
                }
                // Byte 0 of the payload is the status; 0 continues to the upload, any other value
                // reports failure and removes the key that the first phase already put on the
                // lock.
                byte state = bleResultBean.getPayload()[0];
                if (state == 0) {
                    savePwdToService(mDevicePwdBean);
                }
                else {
                    dismissLoadingAndShowAddFail(false);
                    onDeletePwd2Ble();
                    Timber.e("设置密钥属性失败，state: %1s", BleByteUtil.byteToInt(state));
                }
            }
            else if (bleResultBean.getCMD() == 0) {
                byte state = bleResultBean.getPayload()[0];

                // Several commands answer with CMD 0; only the answer whose TSN equals the low
                // byte of senTsn is acted on, any other is ignored.
                if ((senTsn & 0xFF) == bleResultBean.getTSN()) {
                    if (state == 0) {
                        // Type 0 means the key itself went in through keyManagementCommand;
                        // savePwd then fixes the slot and starts the attribute step or the upload.
                        if (mCurrSendType == 0) {//添加密码
                            savePwd(bleResultBean, mKey, week, mScheduleStartTimeMill, mScheduleEndTimeMill, mTemStartDateTimeMill, mTemEndDateTimeMill);
                        }
                        else if (mCurrSendType == 1 || mCurrSendType == 2) {//添加密钥或时间属性成功
                            savePwdToService(mDevicePwdBean);
                        }
                    }
                    else {
                        // Status 138 gets the same-key toast whatever command was pending, and no
                        // delete is sent.
                        if ((state & 0xFF) == 138) {
                            Timber.e("***    添加密钥失败，state: %1s      ***", BleByteUtil.byteToInt(state));
                            dismissLoadingAndShowAddFail(true);
                        }
                        else {
                            // Weekly-plan failure (type 1) shows the generic toast and date-range
                            // failure (type 2) the same-key toast; both then call onDeletePwd2Ble
                            // so the key added in the first phase does not stay on the lock.
                            if (mCurrSendType == 1) {//添加密钥属性失败
                                dismissLoadingAndShowAddFail(false);
                                onDeletePwd2Ble();
                                Timber.e("添加密钥失败，state: %1s", BleByteUtil.byteToInt(state));
                            }
                            else if (mCurrSendType == 2) {//添加时间属性失败
                                dismissLoadingAndShowAddFail(true);
                                onDeletePwd2Ble();
                                Timber.e("设置密钥属性失败，state: %1s", BleByteUtil.byteToInt(state));
                            }
                            else {
                                Timber.e("添加密钥失败，state: %1s", BleByteUtil.byteToInt(state));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the views and shows only the inputs the chosen kind needs: schedule shows the weekday
     * and time block, both temporary kinds show the date-range block, and the offline kind also
     * hides the password field and eye, since addOfflinePwd never reads that field.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_password));
        // initData may already have called finish(), e.g. with no current lock; the rest
        // dereferences the lock and its views, so setup stops here.
        if (isFinishing()) {
            return;
        }

        mEtPwd = findViewById(R.id.etPwd);
        if (mBleDeviceLocal != null && FunctionSetManager.getInstance().iSShortOrBleLock(mBleDeviceLocal.getDeviceType(), mUserType)) {
            ks06PwdIndex = getIntent().getIntExtra(Constant.BLE_LOCK_ADD_PWD_INDEX, 0);
        }

        // Next is registered through applyDebouncingClickListener and ends in onDeBouncingClick
        // like the other controls.
        applyDebouncingClickListener(findViewById(R.id.text_next));

        // First tap: isShowPwd is true, so the eye switches icon, the text is shown plain via
        // HideReturnsTransformationMethod, and the flag flips to false; the next tap masks the
        // text again.
        findViewById(R.id.ivEye).setOnClickListener(v -> {
            ((ImageView) findViewById(R.id.ivEye)).setImageResource(isShowPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);
            mEtPwd.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // The digits key listener is set again on each tap, keeping input limited to the
            // characters in R.string.digits_input_password.
            mEtPwd.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.digits_input_password)));
            isShowPwd = !isShowPwd;
        });

        initGlobalView();
        initApplyClick();

        // Masked at start to match isShowPwd = true.
        mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        TextView text_type = findViewById(R.id.text_type);
        if (mSelectedPwdState.equals("permanent_pwd")) {
            text_type.setText(getString(R.string.menu_permanent) + " " + getString(R.string.title_password));
        }
        else if (mSelectedPwdState.equals("schedule_pwd")) {
            text_type.setText(getString(R.string.menu_schedule) + " " + getString(R.string.title_password));
            mClSchedule.setVisibility(View.VISIBLE);
        }
        else if (mSelectedPwdState.equals("temporary_pwd")) {
            text_type.setText(getString(R.string.menu_temporary) + " " + getString(R.string.title_password));
            mClTemporary.setVisibility(View.VISIBLE);
        }
        else if (mSelectedPwdState.equals("offline_temporary_pwd")) {
            text_type.setText(getString(R.string.menu_temporary) + " " + getString(R.string.title_password));
            mEtPwd.setVisibility(View.GONE);
            findViewById(R.id.ivEye).setVisibility(View.GONE);
            mClTemporary.setVisibility(View.VISIBLE);
        }
        else if (mSelectedPwdState.equals("online_once_pwd")) {
            text_type.setText(getString(R.string.menu_onece_time) + " " + getString(R.string.title_password));
        }
    }

    /**
     * Sends weekday chips, schedule time rows and the four temporary date and time fields to
     * onDeBouncingClick through plain click listeners; initGlobalView must run first because it
     * assigns these views.
     */
    private void initApplyClick() {
        LinearLayout llStartTime = findViewById(R.id.llStartTime);
        LinearLayout llEndTime = findViewById(R.id.llEndTime);

        llSun.setOnClickListener(this::onDeBouncingClick);
        llMon.setOnClickListener(this::onDeBouncingClick);
        llTues.setOnClickListener(this::onDeBouncingClick);
        llWed.setOnClickListener(this::onDeBouncingClick);
        llThur.setOnClickListener(this::onDeBouncingClick);
        llFri.setOnClickListener(this::onDeBouncingClick);
        llSat.setOnClickListener(this::onDeBouncingClick);
        llStartTime.setOnClickListener(this::onDeBouncingClick);
        llEndTime.setOnClickListener(this::onDeBouncingClick);

        mTvStartDate.setOnClickListener(this::onDeBouncingClick);
        mTvStartDateTime.setOnClickListener(this::onDeBouncingClick);
        mTvEndDate.setOnClickListener(this::onDeBouncingClick);
        mTvEndDateTime.setOnClickListener(this::onDeBouncingClick);
    }

    /**
     * Binds the schedule and temporary views and paints each weekday chip from its flag; all flags
     * start true, so every chip starts in the selected style, shape_btn_bg_7 with white text.
     */
    private void initGlobalView() {
        //初始化全局View
        llSun = findViewById(R.id.llSun);
        llMon = findViewById(R.id.llMon);
        llTues = findViewById(R.id.llTues);
        llWed = findViewById(R.id.llWed);
        llThur = findViewById(R.id.llThur);
        llFri = findViewById(R.id.llFri);
        llSat = findViewById(R.id.llSat);

        mClTemporary = findViewById(R.id.clTemporary);
        mTvStartDate = findViewById(R.id.tvStartDate);
        mTvStartDateTime = findViewById(R.id.tvStartDateTime);
        mTvEndDate = findViewById(R.id.tvEndDate);
        mTvEndDateTime = findViewById(R.id.tvEndDateTime);

        mClSchedule = findViewById(R.id.clSchedule);
        mTvStartTime = findViewById(R.id.tvStartTime);
        mTvEndTime = findViewById(R.id.tvEndTime);
        tvSun = findViewById(R.id.tvSun);
        tvMon = findViewById(R.id.tvMon);
        tvTues = findViewById(R.id.tvTues);
        tvWed = findViewById(R.id.tvWed);
        tvThur = findViewById(R.id.tvThur);
        tvFri = findViewById(R.id.tvFri);
        tvSat = findViewById(R.id.tvSat);

        llSun.setBackgroundResource(isSelectedSun ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
        tvSun.setTextColor(getColor(isSelectedSun ? R.color.white : R.color.c4277FF));
        llMon.setBackgroundResource(isSelectedMon ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
        tvMon.setTextColor(getColor(isSelectedMon ? R.color.white : R.color.c4277FF));
        llTues.setBackgroundResource(isSelectedTues ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
        tvTues.setTextColor(getColor(isSelectedTues ? R.color.white : R.color.c4277FF));
        llWed.setBackgroundResource(isSelectedWed ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
        tvWed.setTextColor(getColor(isSelectedWed ? R.color.white : R.color.c4277FF));
        llThur.setBackgroundResource(isSelectedThur ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
        tvThur.setTextColor(getColor(isSelectedThur ? R.color.white : R.color.c4277FF));
        llFri.setBackgroundResource(isSelectedFri ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
        tvFri.setTextColor(getColor(isSelectedFri ? R.color.white : R.color.c4277FF));
        llSat.setBackgroundResource(isSelectedSat ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
        tvSat.setTextColor(getColor(isSelectedSat ? R.color.white : R.color.c4277FF));
    }


    /**
     * Runs after the views exist, which the temporary initializers need because they write the
     * date labels. Defaults are set here: schedule 00:00 to 23:59 and temporary 10:00 to 14:00,
     * all on today's date in the lock's time zone.
     */
    @Override
    public void doBusiness() {
        if (isFinishing()) {
            return;
        }
        if (mBleDeviceLocal.getConnectedType() == 2) {
            initBleListener();
        }

        //初始化日程表开始、结束时间
        initScheduleStartTimeMill();
        initScheduleEndTimeMill();
        //初始化临时密码开始、结束时间
        initTemStartDateTimeMill();
        initTemEndDateTimeMill();
    }

    /**
     * A back press with repeat count 0 finishes the screen; repeated back events fall through to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles next and every picker and weekday control. On next each kind is validated first:
     * schedule needs at least one day and an end after its start, temporary needs end after start,
     * offline also caps the range at seven days, and permanent and online one-time go straight to
     * addPwd.
     */
    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.text_next) {
            if (mSelectedPwdState.equals("schedule_pwd")) {
                // The week byte is built before validation and kept in the field; the answer
                // handlers read it later when the attribute step runs.
                week = getWeekItemsByte();
                if (!(isSelectedFri || isSelectedMon || isSelectedSat || isSelectedSun || isSelectedThur || isSelectedTues || isSelectedWed)) {
                    showToast(R.string.tip_repeat_not_choose);
                    dismissLoading();
                }
                else if (mScheduleEndTimeMill <= mScheduleStartTimeMill) {
                    showToast(R.string.dialog_end_time_limit);
                }
                else {
                    addPwd();
                }
            }
            else if (mSelectedPwdState.equals("temporary_pwd")) {
                if (mTemEndDateTimeMill <= mTemStartDateTimeMill) {
                    showToast(R.string.dialog_end_time_limit);
                }
                else {
                    addPwd();
                }
            }
            else if (mSelectedPwdState.equals("offline_temporary_pwd")) {
                if (mTemEndDateTimeMill <= mTemStartDateTimeMill) {
                    showToast(R.string.dialog_end_time_limit);
                }
                else if (mTemEndDateTimeMill - mTemStartDateTimeMill > 7 * 24 * 60 * 60 * 1000) {
                    showToast(R.string.dialog_offline_pwd_period_limit);
                }
                else {
                    addOfflinePwd();
                }
            }
            else {
                addPwd();
            }
        }

        // A separate if rather than else: for next none of the ids below match, so nothing further
        // happens.
        if (view.getId() == R.id.llSun) {
            // Each weekday tap flips its flag and repaints the chip as initGlobalView does; the
            // week byte is only built when next is pressed.
            isSelectedSun = !isSelectedSun;
            llSun.setBackgroundResource(isSelectedSun ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
            tvSun.setTextColor(getColor(isSelectedSun ? R.color.white : R.color.c4277FF));
        }
        else if (view.getId() == R.id.llMon) {
            isSelectedMon = !isSelectedMon;
            llMon.setBackgroundResource(isSelectedMon ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
            tvMon.setTextColor(getColor(isSelectedMon ? R.color.white : R.color.c4277FF));
        }
        else if (view.getId() == R.id.llTues) {
            isSelectedTues = !isSelectedTues;
            llTues.setBackgroundResource(isSelectedTues ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
            tvTues.setTextColor(getColor(isSelectedTues ? R.color.white : R.color.c4277FF));
        }
        else if (view.getId() == R.id.llWed) {
            isSelectedWed = !isSelectedWed;
            llWed.setBackgroundResource(isSelectedWed ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
            tvWed.setTextColor(getColor(isSelectedWed ? R.color.white : R.color.c4277FF));
        }
        else if (view.getId() == R.id.llThur) {
            isSelectedThur = !isSelectedThur;
            llThur.setBackgroundResource(isSelectedThur ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
            tvThur.setTextColor(getColor(isSelectedThur ? R.color.white : R.color.c4277FF));
        }
        else if (view.getId() == R.id.llFri) {
            isSelectedFri = !isSelectedFri;
            llFri.setBackgroundResource(isSelectedFri ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
            tvFri.setTextColor(getColor(isSelectedFri ? R.color.white : R.color.c4277FF));
        }
        else if (view.getId() == R.id.llSat) {
            isSelectedSat = !isSelectedSat;
            llSat.setBackgroundResource(isSelectedSat ? R.drawable.shape_btn_bg_7 : R.drawable.shape_btn_bg_9);
            tvSat.setTextColor(getColor(isSelectedSat ? R.color.white : R.color.c4277FF));
        }
        else if (view.getId() == R.id.llStartTime) {
            showTimePicker(R.id.tvStartTime);
        }
        else if (view.getId() == R.id.llEndTime) {
            showTimePicker(R.id.tvEndTime);
        }
        else if (view.getId() == R.id.tvStartDate) {
            showDatePicker(R.id.tvStartDate);
        }
        else if (view.getId() == R.id.tvStartDateTime) {
            showTimePicker(R.id.tvStartDateTime);
        }
        else if (view.getId() == R.id.tvEndDate) {
            showDatePicker(R.id.tvEndDate);
        }
        else if (view.getId() == R.id.tvEndDateTime) {
            showTimePicker(R.id.tvEndDateTime);
        }
    }

    /**
     * Asks the server to generate an offline temporary code for the chosen range; nothing is sent
     * to the lock here. The request carries type "8", the lock's ESN, and start and end times
     * rounded down to the hour.
     */
    private void addOfflinePwd() {
        showLoading();
        GenerateOfflineBlePwdBeanReq offlineBlePwdBeanReq = new GenerateOfflineBlePwdBeanReq();
        offlineBlePwdBeanReq.setType("8");
        offlineBlePwdBeanReq.setEsn(mBleDeviceLocal.getEsn());

        // Both ends are shifted by ZoneUtil.getZoneOffsetMillis for the lock's zone before being
        // formatted at "+00:00".
        long startTimeMill = mTemStartDateTimeMill - ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone());
        long endTimeMill = mTemEndDateTimeMill - ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone());
        String startTime = ZoneUtil.getDate("+00:00", startTimeMill, "yyyy-MM-dd HH:mm:ss");
        // The first 14 characters are "yyyy-MM-dd HH:", so minutes and seconds are replaced: a
        // time part of 13:45:12 becomes 13:00:00.
        startTime = startTime.substring(0, 14) + "00:00";
        String endTime = ZoneUtil.getDate("+00:00", endTimeMill, "yyyy-MM-dd HH:mm:ss");
        endTime = endTime.substring(0, 14) + "00:00";
        offlineBlePwdBeanReq.setStartTime(startTime);
        offlineBlePwdBeanReq.setEndTime(endTime);
        Observable<BaseResponse<GenerateOfflineBlePwdBeanRsp>> observable;
        // Only these two device types choose between the V3 and the older endpoint; all other
        // types use the older one.
        if ("S00U3".equals(mBleDeviceLocal.getDeviceType()) || "S0032".equals(mBleDeviceLocal.getDeviceType())) {
            String version = mBleDeviceLocal.getLockFirmwareVersion();
            boolean useV3 = false;
            try {
                if (TextUtils.isEmpty(version)) {
                    useV3 = true;
                }
                else if (version.length() < 8) {
                    useV3 = true;
                }
                else {
                    // The last eight characters, dots removed, are read as one integer; an empty,
                    // short or unparsable version selects V3 through the branches above or the
                    // catch below.
                    version = version.substring(version.length() - 8);
                    version = version.replaceAll("\\.", "");
                    int site = Integer.parseInt(version);
                    //较新的固件使用旧接口，其余使用V3接口
                    useV3 = true;

                    if ("S00U3".equals(mBleDeviceLocal.getDeviceType())) {
                        // Values above 127015 for S00U3, or above 127005 for S0032, use the older
                        // endpoint: 127016 gives the older one, 127015 keeps V3.
                        if (site > 127015) {
                            useV3 = false;
                        }
                    }
                    if ("S0032".equals(mBleDeviceLocal.getDeviceType())) {
                        if (site > 127005) {
                            useV3 = false;
                        }
                    }
                }
            }
            catch (Exception e) {
                useV3 = true;
            }

            if (useV3) {
                observable = HttpRequest.getInstance().generateBleOfflinePwdV3(getToken(), offlineBlePwdBeanReq);
            }
            else {
                observable = HttpRequest.getInstance().generateBleOfflinePwd(getToken(), offlineBlePwdBeanReq);
            }
        }
        else {
            observable = HttpRequest.getInstance().generateBleOfflinePwd(getToken(), offlineBlePwdBeanReq);
        }

        ObservableDecorator.decorate(observable).safeSubscribe(new BaseRspObserver<GenerateOfflineBlePwdBeanRsp>() {
            @Override
            public void onSuccess(GenerateOfflineBlePwdBeanRsp generateOfflineBlePwdBeanRsp) {
                dismissLoading();
                // A password of "-1" is answered with the offline-limit toast and the screen stays
                // open.
                if (TextUtils.equals("-1", generateOfflineBlePwdBeanRsp.getPassword())) {
                    showToast(getString(R.string.dialog_offline_pwd_limit));
                }
                else {
                    // On success the result screen receives both the request and the response; the
                    // selection screen and this one are then closed.
                    AddOfflinePwdSucActivity.start(AddInputNewPwdActivity.this, "temporary_pwd", offlineBlePwdBeanReq, generateOfflineBlePwdBeanRsp);
                    ActivityUtils.finishActivity(AddNewPwdSelectActivity.class);
                    finish();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // An empty failure message only clears the loading indicator.
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Checks that the lock supports adding the chosen kind, then validates the typed password and
     * passes it to nextStep. For the gateway route the codes ending in 01 are checked only when
     * the master device has connected type 1 or 3; the BLE route (type 2 or A001A001) checks the
     * same 01 codes; types 1 and 3 check the codes ending in 00. An unsupported kind returns
     * without a message, and online one-time is not checked here.
     */
    private void addPwd() {
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn())) {
            BleDeviceLocal wifiDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(mBleDeviceLocal.getMasterEsn());
            if (wifiDeviceLocal != null && (wifiDeviceLocal.getConnectedType() == 1 || wifiDeviceLocal.getConnectedType() == 3)) {
                if (mSelectedPwdState.equals("permanent_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A101")) {
                    return;
                }

                if (mSelectedPwdState.equals("schedule_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A201")) {
                    return;
                }

                if (mSelectedPwdState.equals("temporary_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A301")) {
                    return;
                }
            }
        }
        else if (mBleDeviceLocal.getConnectedType() == 2 || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001")) {
            if (mSelectedPwdState.equals("permanent_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A101")) {
                return;
            }

            if (mSelectedPwdState.equals("schedule_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A201")) {
                return;
            }

            if (mSelectedPwdState.equals("temporary_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A301")) {
                return;
            }
        }
        else if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
            if (mSelectedPwdState.equals("permanent_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A100")) {
                return;
            }

            if (mSelectedPwdState.equals("schedule_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A200")) {
                return;
            }

            if (mSelectedPwdState.equals("temporary_pwd") && !FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A300")) {
                return;
            }
        }

        String pwd = totrim(mEtPwd.getText().toString());

        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.dialog_pwd_empty);
            return;
        }
        else if (RegexUtils.isMatch("(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){3,10}\\d", pwd)
                || RegexUtils.isMatch("(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){3,10}\\d", pwd)
                || RegexUtils.isMatch("([\\d])\\1{2,}", pwd)) {
            showToast(R.string.dialog_input_password_too_simple);
            return;
        }
        else if (pwd.startsWith("911")) {
            showToast(R.string.dialog_input_password_start_with_911);
            return;
        }
        else if (pwd.length() < 4 || pwd.length() > 12) {
            showToast(R.string.dialog_input_password_gt_4_characters);
            return;
        }

        mKey = pwd;
        nextStep(pwd, week, mScheduleStartTimeMill, mScheduleEndTimeMill, mTemStartDateTimeMill, mTemEndDateTimeMill);
    }

    /**
     * Sends the validated password by route. The gateway route needs the master device at
     * connected type 1 or 3 and then goes over MQTT; the BLE route needs a BLE bean with pwd1 and
     * pwd3 and posts a command on EventBus; plain types 1 and 3 go over MQTT; anything else is
     * reported offline. The parameters are snapshots of the fields passed on to httpAddPwd.
     */
    private void nextStep(final String pwd, final byte week1, final long mScheduleStartTimeMill1, final long mScheduleEndTimeMill1, final long mTemStartDateTimeMill1, final long mTemEndDateTimeMill1) {
        if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), mUserType, mBleDeviceLocal.getMasterEsn())) {//网关蓝牙
            BleDeviceLocal wifiDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(mBleDeviceLocal.getMasterEsn());
            if (wifiDeviceLocal == null || !(wifiDeviceLocal.getConnectedType() == 1 || wifiDeviceLocal.getConnectedType() == 3)) {
                showToast(R.string.dialog_device_offline);
                return;
            }

            publishAddPwd(pwd, week1, mScheduleStartTimeMill1, mScheduleEndTimeMill1, mTemStartDateTimeMill1, mTemEndDateTimeMill1);
        }
        else if (mBleDeviceLocal.getConnectedType() == 2 || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001")) {//蓝牙锁
            // Connected type 4 is reported offline even when A001A001 led into this branch.
            if (mBleDeviceLocal.getConnectedType() == 4) {
                showToast(R.string.dialog_device_offline);
                return;
            }

            // Looked up again here so the command is built from the bean current at send time.
            mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
            if (mBleBean == null) {
                showToast(R.string.dialog_device_offline);
                Timber.e("nextStep mBleBean == null");
                return;
            }
            else if (mBleBean.getPwd1() == null) {
                Timber.e("nextStep mBleBean.getPwd1() == null");
                return;
            }
            else if (mBleBean.getPwd3() == null) {
                Timber.e("nextStep mBleBean.getPwd3() == null");
                return;
            }

            showLoading();
            LockMessage lockMessage = new LockMessage();
            lockMessage.setMessageType(3);
            // A118FE03 devices use keyManagementCommand with operation 0x01 and ks06PwdIndex as
            // slot; its answer is matched by TSN, so senTsn and type 0 are recorded. Other devices
            // use addKey, for which no TSN is recorded; onReadMessage handles CMD 0x1E through
            // addKey.
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118FE03")) {

                byte[] pwdBuff = pwd.getBytes(StandardCharsets.UTF_8);
                byte[] bytes = BleCommandFactory.keyManagementCommand((byte) 0x01, (byte) 0x01, (byte) ks06PwdIndex, (byte) pwdBuff.length, pwdBuff, mBleBean.getPwd1(), mBleBean.getPwd3());
                // The length check keeps byte 1 from being read on a command shorter than three
                // bytes.
                if (bytes.length > 2) {
                    senTsn = bytes[1];
                    mCurrSendType = 0;
                }
                lockMessage.setBytes(bytes);
            }
            else {
                byte[] bytes = BleCommandFactory.addKey(0, pwd.getBytes(StandardCharsets.UTF_8), mBleBean.getPwd1(), mBleBean.getPwd3());
                lockMessage.setBytes(bytes);
            }
            lockMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());

            EventBus.getDefault().post(lockMessage);
        }
        else if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
            publishAddPwd(pwd,week1,mScheduleStartTimeMill1,mScheduleEndTimeMill1,mTemStartDateTimeMill1,mTemEndDateTimeMill1);
        }
        else {
            showToast(getString(R.string.dialog_device_offline));
        }
    }

    private void initBleListener(){
        if (mBleBean == null || mBleBean.getOKBLEDeviceImp() == null) {
            Timber.e("initDevice mBleBean == null || mBleBean.getOKBLEDeviceImp() == null");
            return;
        }
    }

    /**
     * Shows loading and starts the MQTT add; the answer arrives later in onReadMessage.
     */
    private void publishAddPwd(String pwd, byte week1, long startTimeMill, long endTimeMill, long startTimeMillLimited, long endTimeMillLimited) {
        showLoading();
        httpAddPwd(pwd, startTimeMill, endTimeMill, startTimeMillLimited, endTimeMillLimited, week1);
    }

    /**
     * Handles the MQTT add answer (code 126). Code 201 opens AddInitPwdFailActivity and closes
     * this screen; 202 and 203 show the exists and maximum toasts; any other non-200 code shows
     * the generic failure. On 200 the lock's key number is stored and the kind picks the next
     * step: permanent is uploaded at once, schedule and temporary continue to their attribute
     * step.
     */
    private void processAddPwd(WifiLockAddPwdRspBean bean, byte week1, long mScheduleStartTimeMill1, long mScheduleEndTimeMill1, long mTemStartDateTimeMill1, long mTemEndDateTimeMill1){
        if (bean == null) {
            Timber.e("processAddPwd bean == null");
            dismissLoading();
            return;
        }

        if (bean != null && bean.getCode() != 200) {
            Timber.e("processAddPwd code : %1d", bean.getCode());

            if (bean.getCode() == 201) {
                Intent in = new Intent(this, AddInitPwdFailActivity.class);
                if (bean.getParams() != null) {
                    pwdListSize = "" + (bean.getParams().getKeyNum() + 1);
                }
                in.putExtra("wifiSettingToAddWifi", true);
                startActivity(in);
                finish();
            }
            else if(bean.getCode() == 202){
                showToast(R.string.dialog_pwd_exist);
            }
            else if(bean.getCode() == 203){
                showToast(R.string.dialog_pwd_maximum);
            }
            else {
                showToast(R.string.dialog_add_pwd_failed);
            }
            dismissLoading();

            return;
        }

        if (bean.getParams() == null) {
            Timber.e("processAddPwd bean.getParams() == null");
            return;
        }

        if (bean.getParams() != null) {
            pwdListSize = "" + (bean.getParams().getKeyNum() + 1);
        }

        // Key number from the lock, e.g. 3; pwdListSize above then becomes "4".
        mNum = bean.getParams().getKeyNum();
        mDevicePwdBean.setPwdNum(mNum);
        mDevicePwdBean.setCreateTime(ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone()) / 1000);
        mDevicePwdBean.setDeviceId(mBleDeviceLocal.getId());
        mDevicePwdBean.setAttribute(0);

        if (mSelectedPwdState.equals("permanent_pwd")) {
            dismissLoading();
            savePwdToService(mDevicePwdBean);
        }
        else if (mSelectedPwdState.equals("schedule_pwd")) {
            setSchedulePwd(week1, mScheduleStartTimeMill1, mScheduleEndTimeMill1);
        }
        else if (mSelectedPwdState.equals("temporary_pwd")) {
            setTimePwd(mTemStartDateTimeMill1, mTemEndDateTimeMill1);
        }
    }

    /**
     * Handles the code 164 answer with the same error codes as the other overload. On success it
     * stores the key number; an online one-time password goes straight to the naming screen
     * without the server upload, every other kind is uploaded through savePwdToService.
     */
    private void processAddPwd(WifiLockInsertPwdRspBean bean) {
        if (bean == null) {
            Timber.e("publishAddPwdAttr bean == null");
            dismissLoadingAndShowAddFail(false);
            return;
        }

        if (bean != null && bean.getCode() != 200) {
            if (bean.getCode() == 201) {
                Intent in = new Intent(this, AddInitPwdFailActivity.class);
                if (bean.getParams() != null) {
                    pwdListSize = "" + (bean.getParams().getKeyNum() + 1);
                }
                in.putExtra("wifiSettingToAddWifi", true);
                startActivity(in);
                finish();
            }
            else if(bean.getCode() == 202){
                showToast(R.string.dialog_pwd_exist);
            }
            else if(bean.getCode() == 203){
                showToast(R.string.dialog_pwd_maximum);
            }
            else {
                showToast(R.string.dialog_add_pwd_failed);
            }
            dismissLoading();

            return;
        }
        if (bean.getParams() == null) {
            Timber.e("processAddPwd bean.getParams() == null");
            return;
        }

        if (bean != null && bean.getCode() == 200 && bean.getParams() != null) {
            pwdListSize = "" + (bean.getParams().getKeyNum() + 1);
        }

        if (mDevicePwdBean != null) {
            mDevicePwdBean.setPwdNum(bean.getParams().getKeyNum());
        }

        if (mSelectedPwdState.equals("online_once_pwd")) {//在线一次性密码
            showSucMessage();
        }
        else {
            savePwdToService(mDevicePwdBean);
        }
    }

    /**
     * Handles a successful MQTT attribute answer (code 127). A null bean, a non-200 code or
     * missing params shows the generic failure; otherwise the key number from the answer replaces
     * the stored one before the upload.
     */
    private void setPwdAttrCallback(WifiLockAddPwdAttrResponseBean bean){
        dismissLoading();

        if(bean == null||bean.getCode() != 200||bean.getParams() == null){
            Timber.e("publishAddPwdAttr bean == null");
            dismissLoadingAndShowAddFail(false);
            return;
        }

        if (bean != null && bean.getCode() == 200 && bean.getParams() != null) {
            pwdListSize = "" + (bean.getParams().getKeyNum() + 1);
        }

        if (mDevicePwdBean != null) {
            mDevicePwdBean.setPwdNum(bean.getParams().getKeyNum());
        }

        savePwdToService(mDevicePwdBean);
    }

    //保存新增密码
    private void httpAddPwd(String pwd, long startTimeMill, long endTimeMill, long startTimeMillLimited, long endTimeMillLimited, byte week1) {
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A002")) {
            if (TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn()))
                return;
        }

        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A001")) {
            return;
        }

        // The bean starts at attribute 0 here; the branches below overwrite it, so a permanent
        // password keeps 0.
        mDevicePwdBean.setCreateTime(ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone()) / 1000);
        mDevicePwdBean.setDeviceId(mBleDeviceLocal.getId());
        mDevicePwdBean.setAttribute(0);

        long startTime = 0;
        long endTime = 0;
        int attribute = 0;
        byte week2 = week1;
        if (mSelectedPwdState.equals("permanent_pwd")) {
            startTime = 0;
            endTime = 0;
            week2 = 0;
            attribute = 0;
        }
        else if (mSelectedPwdState.equals("schedule_pwd")) {
            startTime = startTimeMill / 1000;
            endTime = endTimeMill / 1000;
            mDevicePwdBean.setWeekly(week1);
            mDevicePwdBean.setStartTime(startTime);
            mDevicePwdBean.setEndTime(endTime);
            mDevicePwdBean.setAttribute(5);
            mDevicePwdBean.setCreateTime(ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone()) / 1000);
            week2 = week1;
            attribute = 5;
        }
        else if (mSelectedPwdState.equals("temporary_pwd")) {
            startTime = startTimeMillLimited / 1000;
            endTime = endTimeMillLimited / 1000;
            mDevicePwdBean.setStartTime(startTime);
            mDevicePwdBean.setEndTime(endTime);
            mDevicePwdBean.setAttribute(1);
            mDevicePwdBean.setCreateTime(ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone()) / 1000);
            week2 = 0;
            attribute = 1;
        }
        else if (mSelectedPwdState.equals("online_once_pwd")) {//在线一次性密码上传到服务器
            mDevicePwdBean.setAttribute(253);
            insertTempPwd();
            return;
        }

        HttpInsertPwdBean httpBean = new HttpInsertPwdBean();
        httpBean.setAttribute(attribute);
        httpBean.setWeek(week2);
        httpBean.setStartTime(startTime);
        httpBean.setEndTime(endTime);
        httpBean.setKey(pwd);

        // A001A002 devices are addressed through their master: the master ESN goes in esn, and the
        // device's own ESN, type and MAC go in the part fields.
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A002")) {
            httpBean.setEsn(mBleDeviceLocal.getMasterEsn());
            httpBean.setPartSn(mBleDeviceLocal.getEsn());
            httpBean.setPartMode(mBleDeviceLocal.getDeviceType());
            httpBean.setPartMac(mBleDeviceLocal.getMac());
        }
        else {
            httpBean.setEsn(mBleDeviceLocal.getEsn());
        }

        MqttCommandFactory.addPwd(httpBean);
    }

    //上传在线一次性密码
    private void insertTempPwd() {
        InsertTempPwdBeanReq insertTempPwdBeanReq = new InsertTempPwdBeanReq();
        insertTempPwdBeanReq.setEsn(mBleDeviceLocal.getEsn());
        // Math.random() is below 1, so msgId ranges from 0 to at most 2,147,483,646 and the int
        // cast cannot overflow.
        int msgId = (int) (Math.random() * 2.147483647E09);
        insertTempPwdBeanReq.setMsgId(msgId);
        insertTempPwdBeanReq.setTempPwd(mKey);
        // A success result is ignored and keeps the loading indicator; a failure clears it and
        // shows the add failure.
        ObservableDecorator.decorate(HttpRequest.getInstance().insertTempPwd(getToken(), insertTempPwdBeanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoadingAndShowAddFail(false);
                    }
                });
    }

    /**
     * Ends the add failure paths: clears loading and shows the already-exists toast when true, the
     * generic add failure when false.
     */
    private void dismissLoadingAndShowAddFail(boolean isSameKey) {
        dismissLoading();
        if (isSameKey) {
            showToast(R.string.dialog_pwd_exists);
        }
        else {
            showToast(R.string.dialog_add_pwd_failed);
        }
    }

    /**
     * 时间密码密钥属性设置
     */
    private void setTimePwd(long startTimeMill, long endTimeMill) {
        long startTime = startTimeMill / 1000;
        long endTime = endTimeMill / 1000;
        mDevicePwdBean.setStartTime(startTime);
        mDevicePwdBean.setEndTime(endTime);
        mDevicePwdBean.setAttribute(1);
        mDevicePwdBean.setCreateTime(ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone()) / 1000);

        if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
            publishAddPwdAttr(mBleDeviceLocal.getEsn(), 1, mNum, startTime, endTime, 0);
        }
        else {
            LockMessage lockMessage = new LockMessage();
            lockMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
            if (FunctionSetManager.getInstance().iSShortOrBleLock(mBleDeviceLocal.getDeviceType(), mUserType)) {
                long temTime = ZoneUtil.getTime("01-01-2000 00:00:00") - ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone());
                long startTimeMillLimited = startTimeMill - ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone());
                long endTimeMillLimited = endTimeMill - ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone());

                // temTime and both limits are shifted by the same getZoneOffsetMillis value, so the shift
                // cancels. The values sent are seconds from the "01-01-2000 00:00:00" reference:
                // one day after it gives 86,400.
                byte[] bytes = BleCommandFactory.yearMonthDaySettingCommand((byte) mNum, (byte) ks06PwdIndex, (byte) 0x01, (startTimeMillLimited - temTime) / 1000, (endTimeMillLimited - temTime) / 1000, mBleBean.getPwd1(), mBleBean.getPwd3());
                lockMessage.setBytes(bytes);
                // Only the short-command path records senTsn and type 2, tying its CMD 0 answer to
                // this request; the keyAttributesSet answer is read in the 0x1C branch instead.
                if (bytes.length > 2) {
                    senTsn = bytes[1];
                    mCurrSendType = 2;
                }
            }
            else {
                byte[] bytes = BleCommandFactory.keyAttributesSet(1, 0, (byte) mNum, 1, (byte) 0x00, startTime, endTime, mBleBean.getPwd1(), mBleBean.getPwd3());
                lockMessage.setBytes(bytes);
            }
            lockMessage.setMessageType(3);
            EventBus.getDefault().post(lockMessage);
        }
    }

    /**
     * 周计划密钥属性设置
     */
    private void setSchedulePwd(byte week1, long startTimeMill, long endTimeMill) {
        mDevicePwdBean.setWeekly(week1);
        long startTime = startTimeMill / 1000;
        long endTime = endTimeMill / 1000;
        mDevicePwdBean.setStartTime(startTime);
        mDevicePwdBean.setEndTime(endTime);
        mDevicePwdBean.setAttribute(5);
        mDevicePwdBean.setCreateTime(ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone()) / 1000);

        if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
            publishAddPwdAttr(mBleDeviceLocal.getEsn(), 5, mNum, startTime, endTime, week1);
        }
        else {
            LockMessage lockMessage = new LockMessage();
            lockMessage.setMessageType(3);
            lockMessage.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
            if (FunctionSetManager.getInstance().iSShortOrBleLock(mBleDeviceLocal.getDeviceType(), mUserType) && scheduleTime != null) {
                byte[] bytes = BleCommandFactory.weeklyPlanSettingCommand((byte) mNum, (byte) 0x01, (byte) ks06PwdIndex, week1, (byte) scheduleTime.getStartTime(), (byte) scheduleTime.getStartMin(), (byte) scheduleTime.getEndTime(), (byte) scheduleTime.getEndMin(), mBleBean.getPwd1(), mBleBean.getPwd3());
                lockMessage.setBytes(bytes);
                if (bytes.length > 2) {
                    senTsn = bytes[1];
                    mCurrSendType = 1;
                }
            }
            else {
                byte[] bytes = BleCommandFactory.keyAttributesSet(1, 0, (byte) mNum, 5, week1, startTime, endTime, mBleBean.getPwd1(), mBleBean.getPwd3());
                lockMessage.setBytes(bytes);
            }
            EventBus.getDefault().post(lockMessage);
        }
    }

    /**
     * 密码添加成功显示
     */
    private void showSucMessage() {
        runOnUiThread(() -> {
            Intent intent = new Intent(AddInputNewPwdActivity.this, AddNewPwdNameActivity.class);
            // dataRequestService sets the server's create time on this bean before calling here,
            // so the next screen receives that value.
            intent.putExtra("PwdDetail", mDevicePwdBean);
            intent.putExtra("LockEsn", mBleDeviceLocal.getEsn());
            intent.putExtra("UserPwd", mKey);
            intent.putExtra(Constant.PWD_LIST_SIZE, pwdListSize);
            startActivity(intent);
            ActivityUtils.finishActivity(AddNewPwdSelectActivity.class);
            finish();
        });
    }

    //发布属性修改接口
    private void publishAddPwdAttr(String lockEsn, int attribute, int keyNum, long startTime, long endTime, int week1) {
        WifiLockAddPwdAttrPublishBean.ParamsBean paramsBean = new WifiLockAddPwdAttrPublishBean.ParamsBean();

        paramsBean.setAttribute(attribute);
        paramsBean.setEndTime(endTime);
        paramsBean.setKeyNum(keyNum);
        paramsBean.setStartTime(startTime);
        paramsBean.setWeek(week1);
        paramsBean.setKeyType(0);

        LockMessage mqttLockMessage = new LockMessage();
        mqttLockMessage.setMessageType(2);
        mqttLockMessage.setMqtt_message_code("addPwd");
        mqttLockMessage.setMqtt_topic(MQttConstant.getCallTopic(getUserId_2()));
        mqttLockMessage.setMqttMessage(MqttCommandFactory.addPwdAttr(lockEsn, paramsBean, BleCommandFactory.getPwd(ConvertUtils.hexString2Bytes(mBleDeviceLocal.getPwd1()), ConvertUtils.hexString2Bytes(mBleDeviceLocal.getPwd2()))));
        EventBus.getDefault().post(mqttLockMessage);
    }

    //添加密钥
    private void addKey(BleResultBean bleResultBean, String pwd, byte week1, long startTimeMill, long endTimeMill, long startTimeMillLimited, long endTimeMillLimited) {
        byte state = bleResultBean.getPayload()[0];
        if (state == 0) {
            savePwd(bleResultBean, pwd, week1, startTimeMill, endTimeMill, startTimeMillLimited, endTimeMillLimited);
        }
        else {
            dismissLoadingAndShowAddFail(false);
            Timber.e("添加密钥失败，state: %1s", BleByteUtil.byteToInt(state));
        }
    }

    //保存密码，判断密码类型
    private void savePwd(BleResultBean bleResultBean, String pwd, byte week1, long startTimeMill, long endTimeMill, long startTimeMillLimited, long endTimeMillLimited) {
        if (FunctionSetManager.getInstance().iSShortOrBleLock(mBleDeviceLocal.getDeviceType(), mUserType)) {
            mNum = ks06PwdIndex;
        }
        else {
            mNum = bleResultBean.getPayload()[1];
        }

        mDevicePwdBean.setPwdNum(mNum);
        pwdListSize = "" + (mNum + 1);
        mDevicePwdBean.setCreateTime(ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone()) / 1000);
        mDevicePwdBean.setDeviceId(mBleDeviceLocal.getId());
        mDevicePwdBean.setAttribute(0);

        if (mSelectedPwdState.equals("permanent_pwd")) {
            savePwdToService(mDevicePwdBean);
        }
        else if (mSelectedPwdState.equals("schedule_pwd")) {
            setSchedulePwd(week1, startTimeMill, endTimeMill);
        }
        else if (mSelectedPwdState.equals("temporary_pwd")) {
            setTimePwd(startTimeMillLimited, endTimeMillLimited);
        }

        httpAddPwd(pwd, startTimeMill, endTimeMill, startTimeMillLimited, endTimeMillLimited, week1);
    }

    /**
     * 出现添加密码失败，同时密钥存在蓝牙中，删除蓝牙中密码
     */
    private void onDeletePwd2Ble() {
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (mDevicePwdBean == null || bleBean == null || bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1() == null || bleBean.getPwd3() == null) {
            Timber.e("delPwd bleBean == null");
            showToast(R.string.dialog_delete_fail);
        }
        else {
            LockMessage lockMessage = new LockMessage();
            lockMessage.setMessageType(3);
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118FF03")) {
                byte[] bytes = BleCommandFactory.keyManagementCommand((byte) 0x03, (byte) 0x01, (byte) mDevicePwdBean.getPwdNum(), (byte) 0x00, new byte[]{}, bleBean.getPwd1(), bleBean.getPwd3());
                senTsn = bytes[1];
                mCurrSendType = -1;
                lockMessage.setBytes(bytes);
            }
            else {
                byte[] bytes = BleCommandFactory.keyAttributesSet(2, 0, (byte) mDevicePwdBean.getPwdNum(), 5, (byte) 0x00, 0L, 0L, bleBean.getPwd1(), bleBean.getPwd3());
                mDeletingKey = true;
                lockMessage.setBytes(bytes);
            }
            lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
            EventBus.getDefault().post(lockMessage);
        }
    }

    /**
     * 设置密钥属性失败时，通过MQTT删除已添加的密码
     */
    private void onDeletePwd2Mqtt() {
        if (mDevicePwdBean != null && mBleDeviceLocal != null) {
            MqttCommandFactory.removePwd(mBleDeviceLocal.getEsn(), 0, mDevicePwdBean.getPwdNum(), "", "");
        }
    }

    /**
     * 保存密码信息到服务器
     */
    private void savePwdToService(final DevicePwdBean devicePwdBean) {
        List<LockKeyAddBeanReq.PwdListBean> pwdList = new ArrayList<>();
        LockKeyAddBeanReq.PwdListBean pwdListBean = new LockKeyAddBeanReq.PwdListBean();

        pwdListBean.setNum(devicePwdBean.getPwdNum());
        pwdListBean.setNickName("" + devicePwdBean.getPwdNum());
        Timber.e("create time:%s", devicePwdBean.getCreateTime());
        pwdListBean.setCreateTime(devicePwdBean.getCreateTime());
        pwdListBean.setPwdType(1);
        if (devicePwdBean.getAttribute() == 0) {
            pwdListBean.setType(0);
        }
        else if (devicePwdBean.getAttribute() == 1) {
            pwdListBean.setType(1);
            pwdListBean.setStartTime(devicePwdBean.getStartTime());
            pwdListBean.setEndTime(devicePwdBean.getEndTime());
        }
        else if (devicePwdBean.getAttribute() == 5) {
            pwdListBean.setType(5);
            pwdListBean.setStartTime(devicePwdBean.getStartTime());
            pwdListBean.setEndTime(devicePwdBean.getEndTime());
            pwdListBean.setItems(getWeekItems(devicePwdBean.getWeekly()));
        }

        pwdList.add(pwdListBean);
        LockKeyAddBeanReq lockKeyAddBeanReq = new LockKeyAddBeanReq();
        lockKeyAddBeanReq.setPwdList(pwdList);
        lockKeyAddBeanReq.setEsn(mBleDeviceLocal.getEsn());

        if (getUserBean() == null) {
            Timber.e("savePwdToService getUserBean() is null");
            dismissLoadingAndShowAddFail(false);
            return;
        }

        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("savePwdToService token is Empty");
            dismissLoadingAndShowAddFail(false);
            return;
        }

        if (!checkNetConnectFail()) {
            dismissLoading();
            showSucMessage();
            return;
        }

        dataRequestService(devicePwdBean, lockKeyAddBeanReq, token);
    }

    /**
     * Sends addLockKey. On success the server's create time replaces the local one before the
     * naming screen opens. Code 444 logs the user out; other failures with a message show it and
     * then the generic failure; an empty message only clears loading.
     */
    private void dataRequestService(DevicePwdBean devicePwdBean, LockKeyAddBeanReq lockKeyAddBeanReq, String token) {
        ObservableDecorator.decorate(HttpRequest.getInstance().addLockKey(token, lockKeyAddBeanReq)).safeSubscribe(new BaseRspObserver<LockKeyAddBeanRsp>() {
            @Override
            public void onSuccess(LockKeyAddBeanRsp lockKeyAddBeanRsp) {
                dismissLoading();
                devicePwdBean.setCreateTime(lockKeyAddBeanRsp.getCreateTime());
                showSucMessage();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (code == 444) {
                    onLoginOut(true, AddInputNewPwdActivity.this);
                }
                else if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                    Timber.e("savePwdToService code: %1s, msg: %2s", code, msg);
                    dismissLoadingAndShowAddFail(false);
                }
            }
        });
    }

    /**
     * The week byte is sent as its signed decimal text in a one-element list; a byte with the top
     * bit set prints as negative, e.g. (byte) 0x80 gives "-128".
     */
    private List<String> getWeekItems(byte mWeek) {
        List<String> list = new ArrayList<>();
        list.add(mWeek + "");
        return list;
    }

    //初始化日程表开始时间
    private void initScheduleStartTimeMill() {
        String startTimeStr = mNowDateStr + " 00:00:00";
        mScheduleStartTimeMill = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), startTimeStr);
        if (scheduleTime == null) {
            scheduleTime = new PwdScheduleTime();
        }
        int[] time = getTimeStr(mScheduleStartTimeMill);
        scheduleTime.setStartTime(time[0]);
        scheduleTime.setStartMin(time[1]);
    }

    //初始化日程表结束时间
    private void initScheduleEndTimeMill() {
        String endTimeStr = mNowDateStr + " 23:59:00";
        mScheduleEndTimeMill = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), endTimeStr);
        if (scheduleTime == null) {
            scheduleTime = new PwdScheduleTime();
        }
        int[] time = getTimeStr(mScheduleEndTimeMill);
        scheduleTime.setEndTime(time[0]);
        scheduleTime.setEndMin(time[1]);
    }

    /**
     * Reads hour and minute back from the date formatted in the lock's zone. It expects one space
     * before the time and takes characters 0-1 and 3-4 of the time part, so "10:30:00" gives {10,
     * 30}; any part not parsed stays 0.
     */
    private int[] getTimeStr(long scheduleEndTimeMill) {
        int[] time = new int[2];
        String endDateTime = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), scheduleEndTimeMill);
        if (endDateTime.indexOf(" ") > 0) {
            String[] dateTimes = endDateTime.split(" ");
            if (dateTimes.length == 2) {
                String hourStr = dateTimes[1].substring(0, 2);
                String minStr = dateTimes[1].substring(3, 5);
                try {
                    time[0] = Integer.parseInt(hourStr);
                    time[1] = Integer.parseInt(minStr);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return time;
    }

    //初始化临时密码开始时间
    private void initTemStartDateTimeMill() {
        String dateStr = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), System.currentTimeMillis(), "MM-dd-yyyy");
        mTemStartDateStr = mNowDateStr;
        mTvStartDate.setText(dateStr.replace("-", "/"));
        String startTimeStr = mNowDateStr + " 10:00:00";
        mTemStartDateTimeMill = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), startTimeStr);
    }

    //初始化临时密码结束时间
    private void initTemEndDateTimeMill() {
        String dateStr = ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), System.currentTimeMillis(), "MM-dd-yyyy");
        mTemEndDateStr = mNowDateStr;
        mTvEndDate.setText(dateStr.replace("-", "/"));
        String endTimeStr = mNowDateStr + " 14:00:00";
        mTemEndDateTimeMill = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), endTimeStr);
    }

    //时间选择器
    private void showTimePicker(final int id) {
        KeyboardUtils.hideSoftInput(AddInputNewPwdActivity.this);

        boolean isOffline = mSelectedPwdState.equals("offline_temporary_pwd");

        TimerPickHelper.showTimePicker(this,
                isOffline ? TimerPickHelper.TIME_TO_HOUR : TimerPickHelper.TIME_TO_MINUTE,
                (hour, min) -> {
                    // Zero-pads both parts: hour 9 and minute 5 give "09:05".
                    String str = "" + (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min);
                    if (id == R.id.tvStartTime) {
                        long time = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), mNowDateStr + " " + str + ":00");
                        mTvStartTime.setText(str);
                        mScheduleStartTimeMill = time;
                        Timber.d("startTime 选择的时间%1s, 时间流：%2d, 转换的时间：%3s", str, time, ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), mScheduleStartTimeMill));
                        // scheduleTime is kept in step with the millisecond value because the
                        // short weekly-plan command reads hour and minute from it.
                        if (scheduleTime != null) {
                            int[] time1 = getTimeStr(mScheduleStartTimeMill);
                            scheduleTime.setStartTime(time1[0]);
                            scheduleTime.setStartMin(time1[1]);
                        }
                    }
                    else if (id == R.id.tvEndTime) {
                        long time = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), mNowDateStr + " " + str + ":00");
                        mTvEndTime.setText(str);
                        mScheduleEndTimeMill = time;
                        Timber.d("endTime 选择的时间%1s, 时间流：%2d, 转换的时间：%3s", str, time, ZoneUtil.getDate(mBleDeviceLocal.getTimeZone(), mScheduleEndTimeMill));
                        if (scheduleTime != null) {
                            int[] time1 = getTimeStr(mScheduleEndTimeMill);
                            scheduleTime.setEndTime(time1[0]);
                            scheduleTime.setEndMin(time1[1]);
                        }
                    }
                    else if (id == R.id.tvEndDateTime) {
                        // For the offline kind the minute is dropped, so hour 9 gives "09:00"; the
                        // stored "HH:mm" string is padded to seconds later by showDatePicker.
                        str = isOffline ? "" + (hour < 10 ? "0" + hour : hour) + ":00" : str;
                        long time = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), mTemEndDateStr + " " + str + ":00");
                        mTvEndDateTime.setText(str);
                        mTemEndDateTimeStr = str;
                        mTemEndDateTimeMill = time;
                        Timber.d("endDateTime 选择的时间%1s, 时间流：%2d", str, time);
                    }
                    else if (id == R.id.tvStartDateTime) {
                        str = isOffline ? "" + (hour < 10 ? "0" + hour : hour) + ":00" : str;
                        long time = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), mTemStartDateStr + " " + str + ":00");
                        mTvStartDateTime.setText(str);
                        mTemStartDateTimeStr = str;
                        mTemStartDateTimeMill = time;
                        Timber.d("startDateTime 选择的时间%1s, 时间流：%2d", str, time);
                    }
                });
    }

    //日期选择器
    private void showDatePicker(final int id) {
        KeyboardUtils.hideSoftInput(AddInputNewPwdActivity.this);
        TimerPickHelper.showDatePicker(this, (year, month, day) -> {
            // The month is raised by one before formatting, so a picker value of 2 is written as
            // 03.
            month += 1;
            String str = "" + year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
            String strSetText = "" + (month < 10 ? "0" + month : month) + "/" + (day < 10 ? "0" + day : day) + "/" + year;
            if (id == R.id.tvStartDate) {
                // The time picker stores "HH:mm"; a string shorter than eight characters gets
                // ":00", so "09:30" becomes "09:30:00" before parsing, while the initial
                // "10:00:00" is left as is.
                mTemStartDateTimeStr = mTemStartDateTimeStr != null && mTemStartDateTimeStr.length() < 8 ? mTemStartDateTimeStr + ":00" : mTemStartDateTimeStr;
                long time = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), str + " " + mTemStartDateTimeStr);
                mTemStartDateStr = str;
                mTemStartDateTimeMill = time;
                mTvStartDate.setText(strSetText);
                Timber.d("startDate 选择的日期%1s, 时间流：%2d", str, mTemStartDateTimeMill);
            }
            else if (id == R.id.tvEndDate) {
                mTemEndDateTimeStr = mTemEndDateTimeStr != null && mTemEndDateTimeStr.length() < 8 ? mTemEndDateTimeStr + ":00" : mTemEndDateTimeStr;
                long time = ZoneUtil.getTime(mBleDeviceLocal.getTimeZone(), str + " " + mTemEndDateTimeStr);
                mTemEndDateStr = str;
                mTemEndDateTimeMill = time;
                mTvEndDate.setText(strSetText);
                Timber.d("startDate 选择的日期%1s, 时间流：%2d", str, mTemEndDateTimeMill);
            }
        });
    }

    /**
     * Packs the seven weekday flags, Sunday at index 0 through Saturday at index 6, into one byte
     * with BleByteUtil.bitToByte; index 7 is always 0.
     */
    private byte getWeekItemsByte() {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) (isSelectedSun ? 1 : 0);
        bytes[1] = (byte) (isSelectedMon ? 1 : 0);
        bytes[2] = (byte) (isSelectedTues ? 1 : 0);
        bytes[3] = (byte) (isSelectedWed ? 1 : 0);
        bytes[4] = (byte) (isSelectedThur ? 1 : 0);
        bytes[5] = (byte) (isSelectedFri ? 1 : 0);
        bytes[6] = (byte) (isSelectedSat ? 1 : 0);

        return BleByteUtil.bitToByte(bytes);
    }

}
