/*
 * Shows a list of push-notification switches for the device held by DeviceStateManage, and each
 * tap toggles one setting through an HTTP request. initSwitchShow builds one NotificationModel for
 * each feature code that FunctionSetManager reports as supported for the device type and user
 * type, and tags each with a type number from 1 to 5. A row tap records the row and its model, and
 * operationSwitch picks the matching request method by that type. Each request sends the inverse
 * of the current local flag. On success the flag on mBleDeviceLocal is flipped and saved with
 * updateSqlBleDeviceLocal, and updateSwitch redraws that one row.
 */
package com.example.revdeviceset.notification;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.revdeviceset.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.SetDoorClosePushBeanReq;
import com.example.servicedata.manager.http.request.SetDoorOpenPushBeanReq;
import com.example.servicedata.manager.http.request.SetHubNotificationBeanReq;
import com.example.servicedata.manager.http.request.SetLockedPushBeanReq;
import com.example.servicedata.manager.http.request.SetUnlockedPushBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity {

    /**
     * User type computed by FunctionSetManager from the device's admin flag and share user type.
     * Every isSupportFunction check passes it, so both the tip text and the set of rows depend on
     * it.
     */
    private String mUserType;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Built in initView only when a device exists. The door rows show it instead of sending a
     * request when no door sensor is set and that push is off.
     */
    private MessageDialog messageDialog;

    @Override
    public void initData(Bundle bundle) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // With no device there is nothing to configure, so the screen closes before mUserType is
        // computed.
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_notification;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.menu_notification));
        setStatusBarColor(R.color.cf7f7f7);
        // Read again here. On null the method stops before the dialog, tip text and list are
        // built, which leaves messageDialog null; the door methods check for that.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            return;
        }
        messageDialog = new MessageDialog(this);
        messageDialog.setConfirmText(getString(R.string.btn_got_it));
        messageDialog.setMessage(getString(R.string.dialog_door_notification_unavailable));
        // The confirm button only closes the dialog and changes no setting.
        messageDialog.setOnListener(v -> {
            if (messageDialog != null) {
                messageDialog.dismiss();
            }
        });
        TextView textView = findViewById(R.id.textView);
        // Feature code A001A004 only picks the tip text shown above the list. The rows below are
        // chosen by separate checks with other codes.
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A004")) {
            textView.setText(R.string.tip_notification_gateway);
        } else {
            textView.setText(R.string.tip_notification);
        }
        // Must run after mUserType and mBleDeviceLocal are set, because every row check reads
        // both.
        initSwitchShow();
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    public void doBusiness() {
    }

    /**
     * Rows in display order. The list is handed to the adapter once, and updateSwitch later
     * updates each row's open state in place.
     */
    private final ArrayList<NotificationModel> mNotificationModels = new ArrayList<>();
    private NotificationAdapter mNotificationAdapter;

    private void initSwitchShow() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNotificationAdapter = new NotificationAdapter();
        // The position and model are stored before dispatch because the asynchronous success
        // callback reaches updateSwitch through these fields, not through parameters.
        mNotificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrentSelectPosition = position;
            mCurrentNotificationModel = ((NotificationAdapter) adapter).getData().get(position);
            operationSwitch();
        });
        recyclerView.setAdapter(mNotificationAdapter);

        String deviceType = mBleDeviceLocal.getDeviceType();
            // Each supported code adds a row with its current push flag and a type number that
            // operationSwitch maps to a request. For example, if only A10FA000 and A10FA002 are
            // supported, the list holds type 1 at position 0 and type 3 at position 1.
            if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A10FA000")) {
                mNotificationModels.add(new NotificationModel(getString(R.string.btn_locked), mBleDeviceLocal.getLockedPush(), 1));
            }
            if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A10FA001")) {
                mNotificationModels.add(new NotificationModel(getString(R.string.btn_unlocked), mBleDeviceLocal.getUnlockedPush(), 2));
            }
            if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A10FA002")) {
                mNotificationModels.add(new NotificationModel(getString(R.string.menu_setting_notification_door_open), mBleDeviceLocal.getDoorOpenedPush(), 3));
            }
            if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A10FA003")) {
                mNotificationModels.add(new NotificationModel(getString(R.string.menu_setting_notification_door_close), mBleDeviceLocal.getDoorClosedPush(), 4));
            }
            if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A10FA004")) {
                mNotificationModels.add(new NotificationModel(getString(R.string.tip_menu_smart_plug), mBleDeviceLocal.getPowerOnPush(), 5));
            }
        mNotificationAdapter.setList(mNotificationModels);
    }

    /**
     * Set on each tap and read in updateSwitch when a response arrives, so they always refer to
     * the most recently tapped row.
     */
    private NotificationModel mCurrentNotificationModel;
    private int mCurrentSelectPosition;

    /**
     * Dispatches by the type number assigned in initSwitchShow. Any other number does nothing.
     */
    private void operationSwitch() {
        // 根据类型执行不同接口
        switch (mCurrentNotificationModel.getType()) {
            case 1:
                setLockedPush();
                break;

            case 2:
                setUnlockedPush();
                break;

            case 3:
                setDoorOpenPush();
                break;

            case 4:
                setDoorClosePush();
                break;

            case 5:
                setHubNotification();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event finishes the screen. Auto-repeat events from a held key,
        // with a repeat count above zero, go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 门锁已锁推送
     */
    private void setLockedPush() {
        // The request is sent only when checkNetConnectFail() returns true. Otherwise the method
        // returns without a message here, unlike setHubNotification.
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        SetLockedPushBeanReq beanReq = new SetLockedPushBeanReq();
        beanReq.setEsn(mBleDeviceLocal.getEsn());
        // Sends the inverse of the local flag: 1 becomes 0, and any other value, including 0,
        // becomes 1.
        beanReq.setLockedPush(mBleDeviceLocal.getLockedPush() == 1 ? 0 : 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setLockedPush(getToken(), beanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {

                    @Override
                    public void onSuccess(Object rspData) {
                        // The local flag is flipped only after the server accepts, so a failed
                        // request leaves the stored value and the switch untouched. Example:
                        // stored 0, request sends 1, success stores 1 and the row shows open.
                        int currentLockedPush = mBleDeviceLocal.getLockedPush();
                        mBleDeviceLocal.setLockedPush(currentLockedPush == 1 ? 0 : 1);
                        updateSqlBleDeviceLocal(mBleDeviceLocal);
                        updateSwitch(mBleDeviceLocal.getLockedPush());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On success updateSwitch closes the loading view. On failure it is closed
                        // here before the server message is shown.
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 门锁开锁推送
     */
    private void setUnlockedPush() {
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        SetUnlockedPushBeanReq beanReq = new SetUnlockedPushBeanReq();
        beanReq.setEsn(mBleDeviceLocal.getEsn());
        beanReq.setUnlockedPush(mBleDeviceLocal.getUnlockedPush() == 1 ? 0 : 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setUnLockedPush(getToken(), beanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {

                    @Override
                    public void onSuccess(Object rspData) {
                        int currentUnlockedPush = mBleDeviceLocal.getUnlockedPush();
                        mBleDeviceLocal.setUnlockedPush(currentUnlockedPush == 1 ? 0 : 1);
                        updateSqlBleDeviceLocal(mBleDeviceLocal);
                        updateSwitch(mBleDeviceLocal.getUnlockedPush());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 门开启推送
     */
    private void setDoorOpenPush() {
        // Without a door sensor, a push that is off cannot be turned on, and the explanatory
        // dialog shows instead; a push that is on (1) can still be turned off. Example: no sensor
        // and flag 0 shows the dialog, while no sensor and flag 1 sends 0.
        if (!mBleDeviceLocal.isOpenDoorSensor() && mBleDeviceLocal.getDoorOpenedPush() == 0) {
            //未设置门磁，并且是关闭状态，不允许操作
            if (messageDialog != null) {
                messageDialog.show();
            }
            return;
        }
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        SetDoorOpenPushBeanReq beanReq = new SetDoorOpenPushBeanReq();
        beanReq.setEsn(mBleDeviceLocal.getEsn());
        // The toggle is computed before the request, and onSuccess flips the stored value again
        // from its current state rather than copying what was sent.
        beanReq.setDoorOpenedPush(mBleDeviceLocal.getDoorOpenedPush() == 1 ? 0 : 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setDoorOpenedPush(getToken(), beanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {

                    @Override
                    public void onSuccess(Object rspData) {
                        int currentDoorOpenedPush = mBleDeviceLocal.getDoorOpenedPush();
                        mBleDeviceLocal.setDoorOpenedPush(currentDoorOpenedPush == 1 ? 0 : 1);
                        updateSqlBleDeviceLocal(mBleDeviceLocal);
                        updateSwitch(mBleDeviceLocal.getDoorOpenedPush());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 门关闭推送
     */
    private void setDoorClosePush() {
        // Same gate as the door-open push: with no door sensor, only switching the close push off
        // is allowed.
        if (!mBleDeviceLocal.isOpenDoorSensor() && mBleDeviceLocal.getDoorClosedPush() == 0) {
            //未设置门磁，并且是关闭状态，不允许操作
            if (messageDialog != null) {
                messageDialog.show();
            }
            return;
        }
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        SetDoorClosePushBeanReq beanReq = new SetDoorClosePushBeanReq();
        beanReq.setEsn(mBleDeviceLocal.getEsn());
        beanReq.setDoorClosedPush(mBleDeviceLocal.getDoorClosedPush() == 1 ? 0 : 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setDoorClosedPush(getToken(), beanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {

                    @Override
                    public void onSuccess(Object rspData) {
                        int currentDoorClosedPush = mBleDeviceLocal.getDoorClosedPush();
                        mBleDeviceLocal.setDoorClosedPush(currentDoorClosedPush == 1 ? 0 : 1);
                        updateSqlBleDeviceLocal(mBleDeviceLocal);
                        updateSwitch(mBleDeviceLocal.getDoorClosedPush());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 中枢开机通知
     */
    private void setHubNotification() {
        // Unlike the other toggles, a false result here shows a network-unavailable toast.
        if (!checkNetConnectFail()) {
            showToast(R.string.dialog_network_not_available);
            return;
        }
        showLoading();
        SetHubNotificationBeanReq beanReq = new SetHubNotificationBeanReq();
        beanReq.setEsn(mBleDeviceLocal.getEsn());
        beanReq.setPowerOnPush(mBleDeviceLocal.getPowerOnPush() == 1 ? 0 : 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setHubNotification(getToken(), beanReq))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object rspData) {
                        dismissLoading();
                        // Flips from the current local value, as the other toggles do, then
                        // persists the value and redraws through updateSwitch.
                        mBleDeviceLocal.setPowerOnPush(mBleDeviceLocal.getPowerOnPush() == 1 ? 0 : 1);
                        updateSqlBleDeviceLocal(mBleDeviceLocal);
                        updateSwitch(mBleDeviceLocal.getPowerOnPush());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // A failure code of 444 calls onLoginOut with this activity instead of
                        // showing a toast. Any other code shows a generic setting-failed toast and
                        // ignores the server message.
                        if (code == 444) {
                            onLoginOut(true, NotificationActivity.this);
                        } else {
                            showToast(R.string.dialog_setting_fail);
                        }
                    }
                });
    }

    /**
     * 刷新开关 状态
     *
     * @param state 是否打开
     */
    private void updateSwitch(int state) {
        // The caller has already flipped mBleDeviceLocal. This copies the new flag into the tapped
        // row's model and rebinds only that row, so convert reads the new value.
        dismissLoading();
        updateSqlBleDeviceLocal(mBleDeviceLocal);
        mCurrentNotificationModel.setOpen(state);
        mNotificationAdapter.notifyItemChanged(mCurrentSelectPosition);
    }
}
