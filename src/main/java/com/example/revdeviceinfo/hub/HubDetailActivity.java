/*
 * Shows one hub's smart-plug power, online state, up to three attached locks and its three newest
 * activity records. initData takes the hub from DeviceStateManage's current device and resolves
 * the user's role. initView builds the views and starts the record request, while doBusiness (also
 * run from onResume) makes the hub current again and redraws through updateView, which fills the
 * lock slots in getHubDevice. Tapping the plug sends an HTTP power toggle and leaves a loading
 * dialog open. The result comes back as an MQTT message in onReadMessage, which stores the new
 * power and LED state, redraws and reloads the records. mBleDeviceLocal is shared by every method
 * and is replaced with the manager's current device on each updateView.
 */
package com.example.revdeviceinfo.hub;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.revdeviceinfo.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.OperationRecords;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.request.LockRecordNoTimeBeanReq;
import com.example.servicedata.manager.http.request.SetHubPowerBeanReq;
import com.example.servicedata.manager.http.respone.LockRecordBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.hub.WifiHubInfoRspBean;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

public class HubDetailActivity extends BaseActivity {
    private ImageView imagePower, imageOne, imageTwo, imageThree;
    private TextView textState, textWiFi, textOne, textTwo, textThree;
    private LinearLayout linearOne, linearTwo, linearThree, linearEmpty;
    private ConstraintLayout deviceList;
    private RecyclerView recyclerView;
    private ImageView mIvIcon;
    private HubRecordAdapter recordAdapter;
    /**
     * The hub on screen. It is null-checked only in initData, and updateView swaps it for
     * DeviceStateManage's current device.
     */
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Role string derived from the admin flag and the share type. formatData uses it to check
     * whether "A001A004" is supported for this device type.
     */
    private String mUserType;

    @Override
    public void initData(Bundle bundle) {
        //数据
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // With no current device the activity finishes instead of showing a hub. The return also
        // leaves mUserType unset.
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_hub_detail;
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        // The title falls back to the ESN when the hub has no name. The settings button passes an
        // unbind request carrying only the hub's ESN to DeviceSettingActivity under the
        // "UnbindReq" key.
        useCommonTitleBar(TextUtils.isEmpty(mBleDeviceLocal.getName()) ? mBleDeviceLocal.getEsn() : mBleDeviceLocal.getName())
                .setRight(R.drawable.icon_device_detail_setting, v -> {//设置
                    Intent intent = new Intent();
                    DeviceUnbindBeanReq deviceUnbindBeanReq = new DeviceUnbindBeanReq();
                    deviceUnbindBeanReq.setEsn(mBleDeviceLocal.getEsn());
                    intent.putExtra("UnbindReq", deviceUnbindBeanReq);
                    ActivityManagerJUmpImp.getInstance().startActivity(HubDetailActivity.this, "DeviceSettingActivity", intent);
                });
        setStatusBarColor(R.color.cf7f7f7);
        //初始化
        initView();
        // The slot layouts and textWiFi passed here are only assigned by initView just above, so
        // moving this earlier would register nulls. Clicks on these views arrive in
        // onDeBouncingClick.
        applyDebouncingClickListener(findViewById(R.id.constraintLayout_smart), findViewById(R.id.constraintLayout_record),
                linearOne, linearTwo, linearThree, textWiFi);
        //网络请求数据
        searchNoRecord();
    }

    private void initView() {
        imagePower = findViewById(R.id.image_power);
        textState = findViewById(R.id.text_state);
        textWiFi = findViewById(R.id.text_wifi);
        imageOne = findViewById(R.id.image_one);
        imageTwo = findViewById(R.id.image_two);
        imageThree = findViewById(R.id.image_three);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);
        textThree = findViewById(R.id.text_three);
        linearOne = findViewById(R.id.linear_one);
        linearTwo = findViewById(R.id.linear_two);
        linearThree = findViewById(R.id.linear_three);
        linearEmpty = findViewById(R.id.linear_empty);
        deviceList = findViewById(R.id.constraintLayout_device);
        mIvIcon = findViewById(R.id.image_icon);

        // The record list starts empty. formatData fills it, or hides it in favour of linearEmpty.
        recyclerView = findViewById(R.id.recycler_record);
        recordAdapter = new HubRecordAdapter(R.layout.item_hub_record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
    }

    @Override
    public void doBusiness() {
        //同步数据
        if (!mBleDeviceLocal.getEsn().equals(DeviceStateManage.getInstance().getBleDeviceLocal().getEsn())) {
            // If another screen made a different device current, the hub is looked up by its ESN
            // and made current again, because updateView draws whatever device the manager holds.
            // If the lookup finds nothing, the current device is left unchanged.
            BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(mBleDeviceLocal.getEsn());
            if (bleDeviceLocal != null) {
                DeviceStateManage.getInstance().setBleDeviceLocal(bleDeviceLocal);
            }
        }
        //更新数据
        updateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from adding a lock (whose screens made the lock current): the hub made current
        // again and redrawn, with the locks the refreshed device list gives it.
        if (mBleDeviceLocal != null) {
            doBusiness();
        }
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.constraintLayout_smart) {//插座
            // Connected types 2 and 4 block the power toggle with a "check Wi-Fi" toast.
            // updateView treats only types 1 and 3 as online.
            if (mBleDeviceLocal.getConnectedType() == 4 || mBleDeviceLocal.getConnectedType() == 2) {
                showToast(R.string.tip_check_wifi_connect);
                return;
            }
            setHubPower();
        } else if (v.getId() == R.id.constraintLayout_record) {//记录
            ActivityManagerJUmpImp.getInstance().startActivity(this, "OperationRecordsActivity", new Intent());
        } else if (v.getId() == R.id.text_wifi) {//wifi
            Intent intent = new Intent();
            intent.putExtra("deviceType", mBleDeviceLocal.getDeviceType());
            ActivityManagerJUmpImp.getInstance().startActivity(HubDetailActivity.this, "WfvWifiSettingActivity", intent);
        } else {
            // The same connection check guards all three lock slots before any add-lock screen is
            // opened.
            if (mBleDeviceLocal.getConnectedType() == 4 || mBleDeviceLocal.getConnectedType() == 2) {
                showToast(R.string.tip_check_wifi_connect);
                return;
            }
            if (v.getId() == R.id.linear_one) {
                // Slot one opens the add-lock list only for an admin when the hub reports zero
                // locks. In every other case the tap does nothing.
                if (mBleDeviceLocal.getIsAdmin() == 1 && mBleDeviceLocal.getDeviceCount() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("hubAddBleLockFromDetail", true);
                    ActivityManagerJUmpImp.getInstance().startActivity(HubDetailActivity.this, "AddLockToHubListActivity", intent);
                }
            } else if (v.getId() == R.id.linear_two) {
                // Slot two is the add slot both when there are no locks (the lone middle slot) and
                // when there is one lock (the next free slot).
                if (mBleDeviceLocal.getIsAdmin() == 1 && (mBleDeviceLocal.getDeviceCount() == 1 || mBleDeviceLocal.getDeviceCount() == 0)) {
                    Intent intent = new Intent();
                    intent.putExtra("hubAddBleLockFromDetail", true);
                    ActivityManagerJUmpImp.getInstance().startActivity(HubDetailActivity.this, "AddLockToHubListActivity", intent);
                }
            } else if (v.getId() == R.id.linear_three) {
                // Slot three is the add slot only once two locks are attached. With three, it
                // holds a lock and tapping does nothing.
                if (mBleDeviceLocal.getIsAdmin() == 1 && mBleDeviceLocal.getDeviceCount() == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("hubAddBleLockFromDetail", true);
                    ActivityManagerJUmpImp.getInstance().startActivity(HubDetailActivity.this, "AddLockToHubListActivity", intent);
                }
            }
        }
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        Timber.e("%s onReadMessage", this.getClass().getName());
        if (lockMessageRes == null) {
            return;
        }
        // Type 2 messages with result 200: code 168 carries hub info and refreshes power, LED and
        // records; code 132 only reloads records. Both close the loading shown by setHubPower. A
        // 168 with any other result is the hub's failure.
        if (lockMessageRes.getMessgaeType() == 2 && lockMessageRes.getResultCode() == 200) {
            if (lockMessageRes.getMessageCode() == 168) {
                dismissLoading();
                // The payload is cast to WifiHubInfoRspBean because code 168 is expected to carry
                // hub info. A different payload type would throw here.
                mqttBack((WifiHubInfoRspBean) lockMessageRes.getWifiLockBaseResponseBean());
                // Reloading the records also shows any log entry the power change produced.
                searchNoRecord();
            } else if (lockMessageRes.getMessageCode() == 132) {
                dismissLoading();
                searchNoRecord();
            }
        } else if (lockMessageRes.getMessgaeType() == 2 && lockMessageRes.getMessageCode() == 168) {
            dismissLoading();
            //失败提醒
            showToast(R.string.dialog_operation_fail);
            searchNoRecord();
        }
    }

    /**
     * Copies the reported power (0 off, 1 on) and LED state onto the hub and persists them with
     * updateSqlBleDeviceLocal before redrawing.
     */
    private void mqttBack(WifiHubInfoRspBean response) {
        WifiHubInfoRspBean.EventparamsBean eventparamsBean = response.getEventparams();
        // A reply without event params changes nothing and triggers no redraw.
        if (eventparamsBean != null) {
            int ledStatus = eventparamsBean.getLedStatus();//灯是否开启
            int powerStatus = eventparamsBean.getPowerStatus();//是否通电
            //断电 0 通电 1
            mBleDeviceLocal.setPowerStatus(powerStatus);
            mBleDeviceLocal.setLedStatus(ledStatus);
            //存表
            updateSqlBleDeviceLocal(mBleDeviceLocal);
            //更新
            updateView();
        }
    }

    private void updateView() {
        // The hub is re-read from the manager, so a change made to the current device elsewhere
        // shows up on every redraw.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Online (types 1 and 3) shows the plug icon by power status, with 1 meaning on, and hides
        // the Wi-Fi prompt. Any other type shows the plug as off regardless of its stored power,
        // shows the prompt and dims the hub icon to half opacity.
        if (mBleDeviceLocal.getConnectedType() == 1 || mBleDeviceLocal.getConnectedType() == 3) {
            imagePower.setImageResource(mBleDeviceLocal.getPowerStatus() == 1 ? R.drawable.icon_hub_smart_plug_open : R.drawable.icon_hub_smart_plug_close);
            textWiFi.setVisibility(View.GONE);
            textState.setTextColor(getColor(R.color.c333333));
            textState.setText(R.string.tip_gateway_online);
            mIvIcon.setAlpha(1f);
        } else {
            imagePower.setImageResource(R.drawable.icon_hub_smart_plug_close);
            textWiFi.setVisibility(View.VISIBLE);
            textState.setTextColor(getColor(R.color.c80333333));
            textState.setText(R.string.tip_device_offline);
            mIvIcon.setAlpha(0.5f);
        }
        //wifi
        SpannableStringBuilder builder = new SpannableStringBuilder("WiFi is not configured, connect WiFi >");
        // Offsets 23 to 38 run from the space before "connect" to the end of the 38-character
        // text, so only " connect WiFi >" gets the accent colour. EXCLUSIVE_INCLUSIVE would also
        // colour text appended at the end.
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.c4277FF)), 23, 38, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textWiFi.setText(builder);
        //设备数量
        getHubDevice();
    }

    private void getHubDevice() {
        String esn = mBleDeviceLocal.getEsn();
        // Attached locks are the user's devices whose master ESN equals this hub's ESN. Devices
        // with an empty master ESN are skipped, and list order decides which slot each lock takes.
        List<BleDeviceLocal> localList = DeviceStateManage.getInstance().getUserDeviceList().stream().filter(local ->
                !TextUtils.isEmpty(local.getMasterEsn()) && local.getMasterEsn().equals(esn)).collect(Collectors.toList());
        // All three slots are made visible first so that state left from an earlier redraw does
        // not persist. Each count then hides what it does not use.
        linearOne.setVisibility(View.VISIBLE);
        linearThree.setVisibility(View.VISIBLE);
        linearTwo.setVisibility(View.VISIBLE);
        // With zero locks only the middle slot stays, as the add button for an admin. For anyone
        // else the whole device section is removed with GONE.
        if (mBleDeviceLocal.getDeviceCount() == 0) {//无连接状态
            linearOne.setVisibility(View.INVISIBLE);
            linearThree.setVisibility(View.INVISIBLE);
            if (mBleDeviceLocal.getIsAdmin() == 1) {//添加
                linearTwo.setVisibility(View.VISIBLE);
            } else {//普通权限不可显示
                deviceList.setVisibility(View.GONE);
                linearTwo.setVisibility(View.INVISIBLE);
            }
        } else if (mBleDeviceLocal.getDeviceCount() == 1) {//1个锁
            // With one lock, slot one shows it and slot two remains as the admin's add button. If
            // no matching local lock is found, slot one stays visible but unfilled.
            linearThree.setVisibility(View.INVISIBLE);
            if (localList.size() > 0) {
                setConnectDevice(imageOne, textOne, localList.get(0));
            }
            if (mBleDeviceLocal.getIsAdmin() != 1) {//普通权限不可添加
                linearTwo.setVisibility(View.INVISIBLE);
            }
        } else if (mBleDeviceLocal.getDeviceCount() == 2) {//两个锁
            // Slots are filled only when at least as many matching local locks exist as the hub
            // reports. For example, a count of 2 with one match fills neither slot.
            if (localList.size() > 1) {
                setConnectDevice(imageOne, textOne, localList.get(0));
                setConnectDevice(imageTwo, textTwo, localList.get(1));
            }
            if (mBleDeviceLocal.getIsAdmin() != 1) {//普通权限不可添加
                linearThree.setVisibility(View.INVISIBLE);
            }
        } else if (mBleDeviceLocal.getDeviceCount() == 3) {//3个
            // With three locks every slot shows a lock and there is no add slot. Counts above 3
            // leave all slots visible and unfilled.
            if (localList.size() > 2) {
                setConnectDevice(imageOne, textOne, localList.get(0));
                setConnectDevice(imageTwo, textTwo, localList.get(1));
                setConnectDevice(imageThree, textThree, localList.get(2));
            }
        }
    }

    /**
     * Turns a placeholder slot into a lock entry with a circle background, the icon for the lock's
     * device type, and its name falling back to its ESN in grey text.
     */
    private void setConnectDevice(ImageView imageView, TextView textView, BleDeviceLocal local) {
        imageView.setBackgroundResource(R.drawable.bg_hub_detail_circle);
        imageView.setImageResource(DeviceIconManager.getInstance().getDeviceIconRes(local.getDeviceType()));
        textView.setText(TextUtils.isEmpty(local.getName()) ? local.getEsn() : local.getName());
        textView.setTextColor(getColor(R.color.c666666));
    }

    private void setHubPower() {
        // The toggle is skipped when checkNetConnectFail returns false, and no loading is shown.
        if (!checkNetConnectFail()) return;
        showLoading();
        SetHubPowerBeanReq setHubPowerBeanReq = new SetHubPowerBeanReq();
        setHubPowerBeanReq.setEsn(mBleDeviceLocal.getEsn());
        // The request asks for the opposite of the stored power: 1 becomes 0, and any other value
        // becomes 1.
        setHubPowerBeanReq.setPowerStatus(mBleDeviceLocal.getPowerStatus() == 1 ? 0 : 1);
        // On success the loading stays open until the MQTT 168 reply reaches onReadMessage. On
        // failure it closes at once.
        ObservableDecorator.decorate(HttpRequest.getInstance().setHubPower(getToken(), setHubPowerBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object content) {
                //此处不刷新
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
            }
        });
    }

    private void searchNoRecord() {
        // With no token nothing is requested, and a loading dialog that is already showing is not
        // dismissed here.
        String mToken = getToken();
        if (TextUtils.isEmpty(mToken)) {
            Timber.e("searchRecordFromNet token is empty");
            return;
        }
        //获取传参
        LockRecordNoTimeBeanReq lockRecordBean = new LockRecordNoTimeBeanReq();
        // Only the first page is requested. formatData keeps at most its first three records.
        lockRecordBean.setPage(1);
        lockRecordBean.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().getLockRecordNoTimeList(mToken, lockRecordBean)).safeSubscribe(new BaseRspObserver<List<LockRecordBeanRsp>>() {
            @Override
            public void onSuccess(List<LockRecordBeanRsp> content) {
                dismissLoading();
                formatData(content);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // Code 444 logs the user out. Other failures are logged and shown as a toast when
                // they carry a message.
                if (code == 444) {
                    onLoginOut(true, HubDetailActivity.this);
                } else {
                    Timber.e("searchRecordFromNet code: %1s, msg: %2s", code, msg);
                    if (!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                }
            }
        });
    }

    private void formatData(List<LockRecordBeanRsp> lockRecordBeans) {
        int index = 0;
        // An empty result hides the list and shows the empty placeholder.
        if (lockRecordBeans.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            linearEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        linearEmpty.setVisibility(View.GONE);
        List<OperationRecords.OperationRecord> dataList = new ArrayList<>();
        for (LockRecordBeanRsp lockRecordBean : lockRecordBeans) {
            //显示标题设置
            int imageId;//显示图标
            String valueTemp;//显示内容
            String userNickname = lockRecordBean.getUserNickname();//用户名称
            String deviceName = "";//设备昵称

            //-------------------------------------------添加/移除设备日志规则-------------------------------------------
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A001A004") &&
                    lockRecordBean.getEventType() == 5 && (lockRecordBean.getEventCode() == 3 || lockRecordBean.getEventCode() == 4)) {
                deviceName = lockRecordBean.getDeviceName();
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = lockRecordBean.getEsn();
                    BleDeviceLocal local = DeviceStateManage.getInstance().getDeviceToEsn(deviceName);
                    if (local != null) {
                        deviceName = TextUtils.isEmpty(local.getName()) ? local.getEsn() : local.getName();
                    }
                }
                userNickname = TextUtils.isEmpty(mBleDeviceLocal.getName()) ? mBleDeviceLocal.getEsn() : mBleDeviceLocal.getName();
            }
            //-------------------------------------------当前设备日志-------------------------------------------
            imageId = R.drawable.ic_home_log_icon_password;
            // Only event type 5 has text: codes 1 and 2 are power on and off, 3 and 4 are add and
            // remove, and 15 is a factory reset. For code 15, deviceName is always empty because
            // it is only filled for codes 3 and 4. Other types and codes get empty text with the
            // default icon.
            if (lockRecordBean.getEventType() == 5) {
                switch (lockRecordBean.getEventCode()) {
                    case 1:
                        valueTemp = getString(R.string.tip_gateway_activity_turn_on);
                        imageId = R.drawable.ic_home_log_icon_hub_turn_on;
                        break;
                    case 2:
                        valueTemp = getString(R.string.tip_gateway_activity_turn_off);
                        imageId = R.drawable.ic_home_log_icon_hub_turn_off;
                        break;
                    case 3:
                        valueTemp = getString(R.string.tip_gateway_activity_add_device, userNickname, deviceName);
                        imageId = R.drawable.ic_home_log_icon_hub_add_device;
                        break;
                    case 4:
                        valueTemp = getString(R.string.tip_gateway_activity_remove_device, userNickname, deviceName);
                        imageId = R.drawable.ic_home_log_icon_hub_remove_device;
                        break;
                    case 15:
                        valueTemp = getString(R.string.tip_gateway_activity_factory_setting, deviceName);
                        imageId = R.drawable.ic_home_log_icon_restore;
                        break;
                    default:
                        valueTemp = "";
                        break;
                }
            } else {
                valueTemp = "";
            }
            //时间戳
            if (lockRecordBean.getTimesTamp2() != 0 && !TextUtils.isEmpty(lockRecordBean.getTimeZone())) {// 时区字段 需要处理
                long testTime = ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone());
                lockRecordBean.setCreateTime(lockRecordBean.getTimesTamp2() + testTime / 1000);
            } else {
                lockRecordBean.setCreateTime(lockRecordBean.getTimesTamp());
            }
            // createTime is in seconds and is multiplied by 1000L to give milliseconds. The
            // adapter formats it at +00:00, so the offset added above shows as the hub's local
            // time.
            OperationRecords.OperationRecord operationRecord = new OperationRecords.OperationRecord(lockRecordBean.getCreateTime() * 1000L, valueTemp, imageId, false, "", "", "", "");
            operationRecord.setType(1);
            dataList.add(operationRecord);
            index++;
            // After the third record the list is handed over and the loop ends, so the card never
            // shows more than three entries.
            if (index == 3) {//处理 最多显示3条
                recordAdapter.setNewInstance(dataList);
                return;
            }
        }
        //处理 不足3条
        recordAdapter.setNewInstance(dataList);
    }
}
