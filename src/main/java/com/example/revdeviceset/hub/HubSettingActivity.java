/*
 * Shows and changes settings for the hub device held by DeviceStateManage: its name, Wi-Fi name
 * and LED switch, plus either an unbind row (admin) or a remove row (shared users), chosen in
 * refreshUI. Clicks arrive in onDeBouncingClick, which opens other screens by name through
 * ActivityManagerJUmpImp or starts server calls. The LED toggle goes out over HTTP, and the
 * resulting state comes back as an MQTT message in onReadMessage, which stores it and redraws.
 * Unbinding runs from the dialog, through an optional clearHubParts step, into unbindDevice, which
 * posts a BLE command, calls the server, cleans up local data and returns to MainActivity through
 * mHandler.
 */
package com.example.revdeviceset.hub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revbaseview.view.dialog.UnbindHubDialog;
import com.example.revdeviceset.ChangeLockNameActivity;
import com.example.revdeviceset.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DelInvalidShareBeanReq;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.request.SetHubLightBeanReq;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.hub.WifiHubInfoRspBean;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.DeviceLockVideo;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Deprecated
public class HubSettingActivity extends BaseActivity {

    /**
     * Loaded in initData and re-read from DeviceStateManage in refreshUI, so it tracks whatever
     * object the manager currently holds.
     */
    private BleDeviceLocal mBleDeviceLocal;
    private ConstraintLayout clWiFi;
    private ConstraintLayout clNotification;
    private ConstraintLayout clTimeSetting;
    private ConstraintLayout clDoorInformation;
    private ConstraintLayout clLight;
    private ConstraintLayout clUnbind;
    private ConstraintLayout clRemove;

    private ImageView imageLight;

    /**
     * Both dialogs are created on first use and then reused, so their listeners are attached only
     * once.
     */
    private UnbindHubDialog dialog;
    private SelectDialog selectDialog;

    private TextView tvName;
    private TextView tvWifiName;

    /**
     * Runs on the main looper so the navigation happens on the UI thread; unbindDevice posts what
     * == 1 with a 1500 ms delay after a successful unbind.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ActivityManagerJUmpImp.getInstance().startActivity(HubSettingActivity.this, "MainActivity", new Intent());
                finish();
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // finish() does not stop the lifecycle calls that follow, which is why doBusiness checks
        // for null again before touching the device.
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_hub_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_settings));
        setStatusBarColor(R.color.cf7f7f7);
        initView();

    }

    /**
     * MQTT返回信息
     */
    @Override
    protected void onReadMessage(LockMessageRes response) {
        super.onReadMessage(response);
        Timber.e("%s onReadMessage", getClass().getName());
        if (response == null) return;
        // Only message type 2 with code 168 is acted on. With result code 200 it carries a
        // WifiHubInfoRspBean, which is why the cast below is made; any other result failed.
        if (response.getMessgaeType() == 2 && response.getMessageCode() == 168) {
            dismissLoading();
            if (response.getResultCode() == 200) {
                mqttBack((WifiHubInfoRspBean) response.getWifiLockBaseResponseBean());
            } else {
                showToast(R.string.dialog_operation_fail);
            }
        }
    }

    private void mqttBack(WifiHubInfoRspBean response) {
        WifiHubInfoRspBean.EventparamsBean bean = response.getEventparams();
        if (bean != null) {
            // Only led status 1 shows the switch as on in refreshUI; any other value shows it as
            // off.
            int ledStatus = bean.getLedStatus(); // 1:开， 0:关炫光灯
            int powerStatus = bean.getPowerStatus();
            // The status is written into the current device and saved, then refreshUI re-reads the
            // device from DeviceStateManage and draws whatever that holds.
            mBleDeviceLocal.setPowerStatus(powerStatus);
            mBleDeviceLocal.setLedStatus(ledStatus);
            updateSqlBleDeviceLocal(mBleDeviceLocal);
            refreshUI();
        }
    }

    private void initView() {
        ConstraintLayout clName = findViewById(R.id.clName);
        clWiFi = findViewById(R.id.clWifi);
        clNotification = findViewById(R.id.clNotification);
        clTimeSetting = findViewById(R.id.clTimeSetting);
        clDoorInformation = findViewById(R.id.clDoorLockInformation);
        clLight = findViewById(R.id.clLight);
        clUnbind = findViewById(R.id.clUnbind);
        clRemove = findViewById(R.id.clDelete);

        imageLight = findViewById(R.id.image_light);

        tvName = findViewById(R.id.tvName);
        tvWifiName = findViewById(R.id.tvWifiName);

        // Every row, clTimeSetting included, is routed to onDeBouncingClick; the debounce stops
        // repeated taps from starting the same request twice.
        applyDebouncingClickListener(clName, clWiFi, clNotification, clTimeSetting, clDoorInformation, clUnbind, clRemove, clLight);
    }

    private void refreshUI() {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();

        imageLight.setImageResource(mBleDeviceLocal.getLedStatus() == 1 ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
        // An empty name falls back to the ESN, so the row is never blank while an ESN exists.
        tvName.setText(TextUtils.isEmpty(mBleDeviceLocal.getName()) ? mBleDeviceLocal.getEsn() : mBleDeviceLocal.getName());
        tvWifiName.setText(TextUtils.isEmpty(mBleDeviceLocal.getConnectedWifiName()) ? "" : mBleDeviceLocal.getConnectedWifiName());

        // The admin check wins. The share-type checks run only for non-admins, and type 2 also
        // hides the Wi-Fi, notification, time and door-information rows. If none of the cases
        // match, every row keeps the visibility set in the layout.
        if (mBleDeviceLocal.getIsAdmin() == 1) {
            clUnbind.setVisibility(View.VISIBLE);
            clRemove.setVisibility(View.GONE);
        } else if (mBleDeviceLocal.getShareUserType() == 1) {
            clUnbind.setVisibility(View.GONE);
            clRemove.setVisibility(View.VISIBLE);
        } else if (mBleDeviceLocal.getShareUserType() == 2) {
            clUnbind.setVisibility(View.GONE);
            clRemove.setVisibility(View.VISIBLE);
            clWiFi.setVisibility(View.GONE);
            clNotification.setVisibility(View.GONE);
            clTimeSetting.setVisibility(View.GONE);
            clDoorInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness() {
        if (mBleDeviceLocal == null) {
            return;
        }
        refreshUI();
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.clName) {
            Intent intent = new Intent(this, ChangeLockNameActivity.class);
            // Passes the name as it is shown, so a device without a name hands its ESN to the
            // rename screen.
            intent.putExtra("tvName", tvName.getText().toString());
            startActivity(intent);
        } else if (view.getId() == R.id.clDoorLockInformation) {
            Intent intent = new Intent();
            // The door-information screen receives an unbind request object that carries only the
            // hub's ESN, under the extra "UnbindReq".
            DeviceUnbindBeanReq req = new DeviceUnbindBeanReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            intent.putExtra("UnbindReq", req);
            ActivityManagerJUmpImp.getInstance().startActivity(this, "DoorLockInformationActivity", intent);
        } else if (view.getId() == R.id.clUnbind) {
            BleDeviceLocal mbean = DeviceStateManage.getInstance().getBleDeviceLocal();
            if (mbean != null) {
                // The dialog's check box is offered only when the hub reports a non-zero device
                // count.
                showUnbindHasDeviceDialog(mbean.getDeviceCount() != 0);
            }
        } else if (view.getId() == R.id.clNotification) {
            ActivityManagerJUmpImp.getInstance().startActivity(HubSettingActivity.this, "NotificationSettingActivity", new Intent());
        } else if (view.getId() == R.id.clDelete) {
            showRemoveUserDialog();
        } else if (view.getId() == R.id.clWifi) {
            // Wi-Fi settings are blocked only for connected type 4, while the time and light rows
            // below are blocked for both 2 and 4.
            if (mBleDeviceLocal.getConnectedType() == 4) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("deviceType", mBleDeviceLocal.getDeviceType());
            ActivityManagerJUmpImp.getInstance().startActivity(this, "WfvWifiSettingActivity", intent);
        } else {
            if (mBleDeviceLocal.getConnectedType() == 2 || mBleDeviceLocal.getConnectedType() == 4) {
                showToast(R.string.dialog_device_offline);
                return;
            }
            if (view.getId() == R.id.clTimeSetting) {
                Intent intent = new Intent();
                ActivityManagerJUmpImp.getInstance().startActivity(this, "TimeSettingActivity", intent);
            } else if (view.getId() == R.id.clLight) {
                if (mBleDeviceLocal.getConnectedType() == 4 || mBleDeviceLocal.getConnectedType() == 2) {
                    showToast(R.string.tip_check_wifi_connect);
                } else {
                    setHubLight();
                }
            }
        }
    }

    private void setHubLight() {
        // Proceeds only when checkNetConnectFail() returns true; this method shows no toast of its
        // own when it returns false.
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        SetHubLightBeanReq setHubLightBeanReq = new SetHubLightBeanReq();
        setHubLightBeanReq.setEsn(mBleDeviceLocal.getEsn());
        // Asks for the opposite of the stored state: led status 1 sends 0, and 0 or any other
        // value sends 1.
        setHubLightBeanReq.setLedStatus(mBleDeviceLocal.getLedStatus() == 1 ? 0 : 1);
        // onSuccess leaves the loading indicator up and the view unchanged. After a success, only
        // the MQTT reply handled in onReadMessage dismisses the loading and applies the new LED
        // state.
        ObservableDecorator.decorate(HttpRequest.getInstance().setHubLight(getToken(), setHubLightBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                showToast(R.string.dialog_operation_fail);
            }
        });

    }

    private void showUnbindHasDeviceDialog(boolean isShowCheck) {
        if (dialog == null) {
            dialog = new UnbindHubDialog(this);
            // The check-box flag is set here and again below on every call, because the reused
            // dialog must reflect the device count at the time of the current click.
            dialog.setShowCheck(isShowCheck);
            dialog.setOnCancelClickListener(v -> dialog.dismiss());
            dialog.setOnUnbindListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                    // Unchecked means the hub's attached devices are removed first through
                    // clearHubParts, which then calls unbindDevice. Checked goes straight to
                    // unbindDevice.
                    if (!dialog.getCheck()) {
                        clearHubParts(mBleDeviceLocal.getEsn());
                    } else {
                        unbindDevice();
                    }
                }
            });
        }
        dialog.setShowCheck(isShowCheck);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void unbindDevice() {
        if (!checkNetConnectFail()) {
            return;
        }
        // The BLE unbind command is posted only when a BleBean exists for this MAC. The HTTP
        // unbind below runs either way.
        BleBean mbean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (mbean != null) {
            // 解绑
            LockMessage message = new LockMessage();
            message.setMessageType(3);
            // The command bytes are built from the hub's ESN and the bean's pwd1 and pwd3, then
            // handed over through EventBus as message type 3 for whichever subscriber sends it.
            message.setBytes(BleCommandFactory.lockControlCommand(mBleDeviceLocal.getEsn(), 3, (byte) 4, (byte) 0, mbean.getPwd1(), mbean.getPwd3()));
            message.setMac(mBleDeviceLocal.getMac());
            EventBus.getDefault().post(message);
        }
        DeviceUnbindBeanReq req = new DeviceUnbindBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().unbindDevice(getToken(), req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String token) {
                // Cleanup runs in this order: drop the BLE connection, broadcast type 0 code 120
                // with the upper-cased MAC, remove the ESN's records, and remove the device from
                // the user data. Only then is the delayed return to MainActivity scheduled.
                BleBean userBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
                if (userBleBean != null) {
                    DeviceStateManage.getInstance().removeBleConnect(userBleBean.getMac());
                }
                LockMessage message = new LockMessage();
                message.setMessageType(0);
                message.setMessageCode(120);
                message.setMac(mBleDeviceLocal.getMac().toUpperCase());
                EventBus.getDefault().post(message);
                removeRecords(mBleDeviceLocal.getEsn());

                UserStateManage.getInstance().removeDeviceData(mBleDeviceLocal);
                // what == 1 makes mHandler open MainActivity and finish this screen 1500 ms later.
                mHandler.sendEmptyMessageDelayed(1, 1500);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                Timber.e(msg);
            }
        });
    }

    /**
     * The server must first accept unbinding the hub's parts. Only on that success are the child
     * devices removed locally and the hub itself unbound; on failure a toast is shown and nothing
     * else happens.
     */
    private void clearHubParts(String esn) {
        DeviceUnbindBeanReq req = new DeviceUnbindBeanReq();
        req.setEsn(esn);

        ObservableDecorator.decorate(HttpRequest.getInstance().unBindParts(getToken(), req)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // 先删除门锁,在上传 Hub 删除
                BleDeviceLocal mBleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(esn);
                List<BleDeviceLocal> deviceList = DeviceStateManage.getInstance().getUserDeviceList();
                if (mBleDeviceLocal != null) {
                    String masterEsn = mBleDeviceLocal.getEsn();
                    // 移除本地设备列表并清理内存
                    List<BleDeviceLocal> stringList = deviceList.stream().filter(s -> !TextUtils.isEmpty(s.getMasterEsn()) && s.getMasterEsn().equals(masterEsn)).collect(Collectors.toList());
                    for (BleDeviceLocal bean : stringList) {
                        DeviceStateManage.getInstance().removeDevice(bean.getEsn(), bean.getMac());
                        // Each child is removed from the in-memory state and the database, along
                        // with its video record when one exists.
                        DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(bean);

                        DeviceLockVideo deviceLockVideo = DeviceStateManage.getInstance().getDeviceLockVideo(bean.getEsn());
                        if (deviceLockVideo != null) {
                            DeviceStateManage.getInstance().deleteDeviceLockVideo(deviceLockVideo);
                        }
                    }
                }
                // Runs whether or not the hub was found locally, so the server unbind still
                // happens.
                unbindDevice();
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(R.string.dialog_unbind_fail);
            }
        });
    }

    private void showRemoveUserDialog() {
        // The dialog is created once and its confirm action always calls deleteShareDevice.
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this);
            selectDialog.setMessage(getString(R.string.dialog_sure_remove_device));
            selectDialog.setOnCancelClickListener(v -> selectDialog.dismiss());
            selectDialog.setOnConfirmListener(v -> {
                selectDialog.dismiss();
                deleteShareDevice();
            });
        }
        if (!selectDialog.isShowing()) {
            selectDialog.show();
        }
    }

    private void deleteShareDevice() {
        if (!checkNetConnectFail()) {
            return;
        }
        DelInvalidShareBeanReq req = new DelInvalidShareBeanReq();
        // A shared user removes only their own share, identified by shareId, and leaves the device
        // bound to its owner.
        req.setShareId(mBleDeviceLocal.getShareId());
        showLoading(getString(R.string.dialog_loading));
        ObservableDecorator.decorate(HttpRequest.getInstance().delInvalidShare(getToken(), req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                showToast(R.string.dialog_delete_success);
                ActivityManagerJUmpImp.getInstance().startActivity(HubSettingActivity.this, "MainActivity", new Intent());
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // Code 444 logs the user out. Other failures are logged, and the server's message
                // is shown only when it is non-empty.
                if (code == 444) {
                    onLoginOut(true, HubSettingActivity.this);
                } else {
                    Timber.e("removeUser code: %1s, msg: %2s", code, msg);
                    if (!TextUtils.isEmpty(msg)) showToast(msg);
                }
            }
        });
    }

}
