/*
 * Reads the current lock from DeviceStateManage in initData and lets FunctionSetManager's function
 * codes, looked up by device type and user role, decide which rows initView shows. Commands leave
 * either as EventBus LockMessages for the BLE link or as HTTP calls, and their replies come back
 * through onReadMessage. That handler does not parse the lock's state itself; it only stops the
 * spinner and calls updateView, which redraws from whatever DeviceStateManage last stored.
 * isSupport needs mUserType, which initData sets.
 */
package com.example.revdeviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceinfo.databinding.ActivityDeviceDetailBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.request.OpenOrCloseLockToHubBeanReq;
import com.example.servicedata.manager.http.request.SetLockOpenCloseReq;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The home of one lock (the current device of DeviceStateManage): its lock, door, battery and
 * network state, a tap to lock or unlock it (over BLE when the phone holds a link to it, else
 * through the server for a lock online over Wi-Fi or behind a hub), and the ways into its PINs,
 * fingerprints, records, notifications, sharing, accessories, Wi-Fi, video and settings. A hub is
 * shown by the hub detail screen instead.
 */
public class DeviceDetailActivity extends BaseActivity {

    /**
     * Inflated in getContentView; initView and updateView reach every widget through it.
     */
    private ActivityDeviceDetailBinding mBinding;
    /**
     * The lock shown; replaced by the stored device in updateView and lockOrUnlock when its ESN
     * still matches, and left null when there was no current device, which initView, doBusiness,
     * onResume and onReadMessage all check.
     */
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Role derived from the admin flag and share type, passed to every isSupport lookup.
     */
    private String mUserType;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Opened from a notification, the bundle's device becomes the current one.
        Bundle bundle = checkDevice(getIntent());
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // With no current device the screen cannot run, so it finishes; only a notification bundle
        // is passed on to SignSelectActivity, under the "notification" key.
        if (mBleDeviceLocal == null) {
            if (bundle != null) {
                Intent intent = new Intent();
                intent.putExtra("notification", bundle);
                ActivityManagerJUmpImp.getInstance().startActivity(this, "SignSelectActivity", intent);
            }
            finish();
            return;
        }
        // Computed only here; a role change after opening is not seen until the screen is created
        // again.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        // No layout id is given; getContentView supplies the view through view binding.
        return 0;
    }

    @Override
    public View getContentView() {
        mBinding = ActivityDeviceDetailBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // initData may already have finished the activity without a device, and nothing below
        // works without one.
        if (mBleDeviceLocal == null) {
            return;
        }
        // Checked before any widget is set up, so a hub never gets this screen's title or rows;
        // HubDetailActivity is started with an intent carrying no extras.
        if (isSupport("A001A004")) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "HubDetailActivity", new Intent());
            finish();
            return;
        }
        useCommonTitleBar(deviceName());
        setStatusBarColor(R.color.cf7f7f7);
        // These views send their taps to onDeBouncingClick below; a new clickable view in the
        // layout has to be added here to respond.
        applyDebouncingClickListener(mBinding.imageAnim, mBinding.llPwd, mBinding.llFingerprint, mBinding.llActivities,
                mBinding.llNotification, mBinding.imageShare, mBinding.linearFitting, mBinding.linearConnectWifi,
                mBinding.linearVideo, mBinding.activityDeviceSetView);
        // Each row appears only when the device type and role support its function code, e.g.
        // A118A1 for the PIN row and A118A8 for the fingerprint row.
        mBinding.llPwd.setVisibility(isSupport("A118A1") ? View.VISIBLE : View.GONE);
        mBinding.llFingerprint.setVisibility(isSupport("A118A8") ? View.VISIBLE : View.GONE);
        mBinding.llActivities.setVisibility(isSupport("A104") ? View.VISIBLE : View.GONE);
        mBinding.llNotification.setVisibility(isSupport("A10F") ? View.VISIBLE : View.GONE);
        mBinding.linearFitting.setVisibility(isSupport("A107") ? View.VISIBLE : View.GONE);
        mBinding.linearVideo.setVisibility(isSupport("A11B") ? View.VISIBLE : View.GONE);
        // Only the admin shares the lock.
        mBinding.imageShare.setVisibility(mBleDeviceLocal.getIsAdmin() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doBusiness() {
        // Also skipped while finishing, as after the hub hand-off in initView.
        if (mBleDeviceLocal == null || isFinishing()) {
            return;
        }
        // Over BLE the lock is asked for its state now (CMD 18); a network lock reports its own.
        BleBean bleBean = bleBean();
        // bleBean() returns null for connection types other than 2 and 3 or for a link lacking
        // either key, and then nothing is sent.
        if (bleBean != null) {
            // The query is built with the link's pwd1 and pwd3; its answer is handled as CMD 18 in
            // onReadMessage.
            sendBle(BleCommandFactory.checkLockBaseInfoCommand(bleBean.getPwd1(), bleBean.getPwd3()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBleDeviceLocal != null) {
            // Redraws on every return, so changes DeviceStateManage stored while another screen
            // was on top show up here.
            updateView();
        }
    }

    @Override
    public void onDeBouncingClick(View v) {
        int id = v.getId();
        // One empty intent serves all branches; only the fingerprint, Wi-Fi and settings branches
        // put extras into it.
        Intent intent = new Intent();
        if (id == R.id.image_anim) {
            lockOrUnlock();
        } else if (id == R.id.ll_pwd) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "PasswordListActivity", intent);
        } else if (id == R.id.ll_fingerprint) {
            intent.putExtra(Constant.WRK_FINGER_ESN, mBleDeviceLocal.getEsn());
            intent.putExtra(Constant.WRK_FINGER_MAC, mBleDeviceLocal.getMac());
            intent.putExtra(Constant.WRK_FINGER_PWD1, mBleDeviceLocal.getPwd1());
            // "0" when connectedType is 4 (neither link), "1" for any other type.
            intent.putExtra(Constant.WRK_CONNECT_STATE, mBleDeviceLocal.getConnectedType() == 4 ? "0" : "1");
            ActivityManagerJUmpImp.getInstance().startActivity(this, "WrkFingerListActivity", intent);
        } else if (id == R.id.ll_activities) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "OperationRecordsActivity", intent);
        } else if (id == R.id.llNotification) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "NotificationActivity", intent);
        } else if (id == R.id.image_share) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "SelectDeviceActivity", intent);
        } else if (id == R.id.linear_fitting) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "FittingListActivity", intent);
        } else if (id == R.id.linear_connect_wifi) {
            intent.putExtra("wifiSettingToAddWifi", true);
            intent.putExtra("deviceType", mBleDeviceLocal.getDeviceType());
            // A108A000 chooses the Wi-Fi flow: AddWifiActivity when supported, otherwise
            // WfvAddWifiActivity.
            ActivityManagerJUmpImp.getInstance().startActivity(this, isSupport("A108A000") ? "AddWifiActivity" : "WfvAddWifiActivity", intent);
        } else if (id == R.id.linear_video) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "XMVideoPlayCallActivity", intent);
        } else if (id == R.id.activity_device_set_view) {
            // The settings screen receives an unbind request already carrying this lock's ESN.
            DeviceUnbindBeanReq deviceUnbindBeanReq = new DeviceUnbindBeanReq();
            deviceUnbindBeanReq.setEsn(mBleDeviceLocal.getEsn());
            intent.putExtra("UnbindReq", deviceUnbindBeanReq);
            ActivityManagerJUmpImp.getInstance().startActivity(this, "DeviceSettingActivity", intent);
        }
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        // The superclass sees every message first; this screen then ignores anything once it has
        // no device.
        if (lockMessageRes == null || mBleDeviceLocal == null) {
            return;
        }
        // Type 1 is a BLE reply; only successful ones (result 200) whose MAC matches this lock,
        // ignoring case, are used.
        if (lockMessageRes.getMessgaeType() == 1 && lockMessageRes.getResultCode() == 200) {
            BleResultBean bean = lockMessageRes.getBleResultBea();
            if (bean == null || !mBleDeviceLocal.getMac().equalsIgnoreCase(bean.getmMac())) {
                return;
            }
            // CMD 0 counts only when payload[1] is 0x09 and payload[0] is nonzero: e.g. {0x01,
            // 0x09} is a refusal, while {0x00, 0x09} or a one-byte payload is ignored; the length
            // check keeps payload[1] in range.
            if (bean.getCMD() == 5 || bean.getCMD() == 18) {
                // The lock's event (CMD 5) or state (CMD 18), already stored by DeviceStateManage.
                dismissLoading();
                updateView();
            } else if (bean.getCMD() == 0 && bean.getPayload().length > 1 && bean.getPayload()[1] == 0x09
                    && bean.getPayload()[0] != 0) {
                // The lock refused the lock/unlock command.
                dismissLoading();
                showToast(R.string.rdi_lock_failed);
            }
        } else if (lockMessageRes.getMessgaeType() == 2) {
            // Type 2 comes from a Wi-Fi lock and is matched by its wfId against this lock's ESN.
            WifiLockBaseResponseBean bean = lockMessageRes.getWifiLockBaseResponseBean();
            if (bean == null || !mBleDeviceLocal.getEsn().equals(bean.getWfId())) {
                return;
            }
            if (lockMessageRes.getMessageCode() == 132) {
                // A device event: the lock state it carries is already stored.
                dismissLoading();
                updateView();
            } else if (lockMessageRes.getMessageCode() == 125 && (lockMessageRes.getResultCode() != 200 || bean.getCode() != 200)) {
                dismissLoading();
                showToast(R.string.rdi_lock_failed);
            }
        } else if (lockMessageRes.getMessgaeType() == 0 && (lockMessageRes.getMessageCode() == 134 || lockMessageRes.getMessageCode() == 137)) {
            // Codes 134 and 137 of type 0 only trigger a redraw, which updateView skips unless
            // this lock is still the current device.
            updateView();
        }
    }

    /**
     * Shows the current device as DeviceStateManage holds it now.
     */
    private void updateView() {
        // Reads the manager's current device, not mBleDeviceLocal, and stops if another lock has
        // become current, so news about a different device never repaints this screen.
        BleDeviceLocal device = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (device == null || !device.getEsn().equals(mBleDeviceLocal.getEsn())) {
            return;
        }
        mBleDeviceLocal = device;
        // The title is set again because the stored name may have changed.
        useCommonTitleBar(deviceName());
        // lock state: 1 unlocked, 3 privacy mode, anything else (0 unknown, 2) locked
        if (device.getLockState() == 1) {
            mBinding.ivLockState.setImageResource(R.drawable.rdi_ic_lock_unlocked);
            mBinding.tvLockState.setText(R.string.rdi_unlocked);
            mBinding.imageAnim.setImageResource(R.drawable.rdi_btn_unlocked);
        } else if (device.getLockState() == 3) {
            mBinding.ivLockState.setImageResource(R.drawable.rdi_ic_lock_privacy);
            mBinding.tvLockState.setText(R.string.rdi_privacy_mode);
            mBinding.imageAnim.setImageResource(R.drawable.rdi_btn_disabled);
        } else {
            mBinding.ivLockState.setImageResource(R.drawable.rdi_ic_lock_locked);
            mBinding.tvLockState.setText(R.string.rdi_locked);
            mBinding.imageAnim.setImageResource(R.drawable.rdi_btn_locked);
        }
        // door: 1 open, 2 closed, 3 sensor fault; shown where the lock reports its door
        int door = device.getDoorSensor();
        // e.g. door 2 with A11D shows the closed icon; a door value of 0 or 4, or a type without
        // A11D, hides the icon.
        if (isSupport("A11D") && door >= 1 && door <= 3) {
            mBinding.ivDoorState.setVisibility(View.VISIBLE);
            mBinding.ivDoorState.setImageResource(door == 1 ? R.drawable.rdi_ic_door_open
                    : door == 2 ? R.drawable.rdi_ic_door_closed : R.drawable.rdi_ic_door_unknown);
        } else {
            mBinding.ivDoorState.setVisibility(View.GONE);
        }
        // Below 20 counts as low: 19 shows the low icon, 20 the normal one.
        mBinding.ivBatteryState.setImageResource(device.getLockPower() < 20 ? R.drawable.rdi_ic_battery_low : R.drawable.rdi_ic_battery_ok);
        // connectedType: 1 online over the network, 2 over BLE, 3 both, 4 neither
        int type = device.getConnectedType();
        mBinding.ivNetState.setImageResource(type == 1 || type == 3 ? R.drawable.rdi_ic_net_wifi
                : type == 2 ? R.drawable.rdi_ic_net_ble : R.drawable.rdi_ic_net_offline);
        // A lock that can join Wi-Fi but has none is offered to connect it (admin only).
        boolean noWifi = type != 1 && type != 3 && TextUtils.isEmpty(device.getConnectedWifiName());
        // e.g. an admin's BLE-only lock (type 2) with no stored Wi-Fi name and A108A002 support
        // shows the row; type 1 or 3 never does.
        mBinding.linearConnectWifi.setVisibility(device.getIsAdmin() == 1 && isSupport("A108A002") && noWifi ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlocks a locked lock and locks an unlocked one: over BLE when the phone holds a link to it,
     * else through the server when the lock is online over the network (a lock behind a hub
     * through its hub).
     */
    private void lockOrUnlock() {
        // Refreshes from the manager first, so the direction follows the latest stored state
        // rather than what was last drawn.
        BleDeviceLocal device = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (device != null && device.getEsn().equals(mBleDeviceLocal.getEsn())) {
            mBleDeviceLocal = device;
        }
        // Privacy mode (3) blocks both directions.
        if (mBleDeviceLocal.getLockState() == 3) {
            showToast(R.string.rdi_privacy_cannot_operate);
            return;
        }
        // Any state other than 1 counts as locked, so an unknown state 0 sends an unlock.
        boolean open = mBleDeviceLocal.getLockState() != 1;
        int type = mBleDeviceLocal.getConnectedType();
        BleBean bleBean = bleBean();
        // BLE wins even when the lock is also online (type 3).
        if (bleBean != null) {
            showLoading(getString(open ? R.string.rdi_unlocking : R.string.rdi_locking));
            // The second argument is 0 to open and 1 to close; the other arguments are passed as
            // they stand.
            sendBle(BleCommandFactory.lockControlCommand(mBleDeviceLocal.getEsn(), open ? 0 : 1, (byte) 4, (byte) 1,
                    bleBean.getPwd1(), bleBean.getPwd3()));
        } else if (type == 1 || type == 3) {
            // When checkNetConnectFail returns false nothing is sent and no spinner is shown.
            if (!checkNetConnectFail()) {
                return;
            }
            showLoading(getString(open ? R.string.rdi_unlocking : R.string.rdi_locking));
            lockOverNetwork(open);
        } else {
            // Reached for type 4, and for type 2 when bleBean() found no usable link; type 3
            // without a link falls back to the network branch above.
            showToast(R.string.dialog_device_offline);
        }
    }

    private void lockOverNetwork(boolean open) {
        String token = getToken();
        // A non-empty master ESN means the lock sits behind a hub, so the hub endpoints also get
        // the hub serial and the lock's MAC; otherwise the lock's own endpoint gets just its ESN.
        if (!TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
            OpenOrCloseLockToHubBeanReq req = new OpenOrCloseLockToHubBeanReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setMasterSn(mBleDeviceLocal.getMasterEsn());
            req.setMac(mBleDeviceLocal.getMac());
            ObservableDecorator.decorate(open ? HttpRequest.getInstance().openLockToHub(token, req)
                    : HttpRequest.getInstance().closeLockToHub(token, req)).safeSubscribe(lockObserver());
        } else {
            SetLockOpenCloseReq req = new SetLockOpenCloseReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            ObservableDecorator.decorate(open ? HttpRequest.getInstance().setLockOpen(token, req)
                    : HttpRequest.getInstance().setLockClose(token, req)).safeSubscribe(lockObserver());
        }
    }

    /**
     * One observer serves all four endpoints; T is the response type of whichever call was chosen.
     */
    private <T> BaseRspObserver<T> lockObserver() {
        return new BaseRspObserver<T>() {
            @Override
            public void onSuccess(T o) {
                // The lock's event (MQTT 132) brings the new state.
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only failure stops the spinner here; success leaves it until an event arrives in
                // onReadMessage.
                dismissLoading();
                Timber.e("lockOverNetwork code: %1s, msg: %2s", code, msg);
                // Code 444 goes to onLoginOut; any other failure shows the server's message if
                // there is one, and nothing otherwise.
                if (code == 444) {
                    onLoginOut(true, DeviceDetailActivity.this);
                } else if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        };
    }

    /**
     * The BLE link to the lock when the phone holds an authenticated one, else null.
     */
    private BleBean bleBean() {
        int type = mBleDeviceLocal.getConnectedType();
        // Only types 2 and 3 have a BLE link.
        if (type != 2 && type != 3) {
            return null;
        }
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        // A link missing its device object or either key cannot send commands, so it counts as no
        // link.
        if (bleBean == null || bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1() == null || bleBean.getPwd3() == null) {
            return null;
        }
        return bleBean;
    }

    private void sendBle(byte[] bytes) {
        LockMessage message = new LockMessage();
        // The command is posted on EventBus as a type 3 message addressed by this lock's MAC, not
        // written to the link here.
        message.setMessageType(3);
        message.setMac(mBleDeviceLocal.getMac());
        message.setBytes(bytes);
        EventBus.getDefault().post(message);
    }

    private boolean isSupport(String code) {
        // Depends on mUserType having been set in initData.
        return FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, code);
    }

    private String deviceName() {
        // A null or empty name falls back to the ESN, which then serves as the title.
        return TextUtils.isEmpty(mBleDeviceLocal.getName()) ? mBleDeviceLocal.getEsn() : mBleDeviceLocal.getName();
    }
}
