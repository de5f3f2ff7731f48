/*
 * Supplies a device settings screen with its grouped rows and with loading events for long-running
 * actions. getModelGroupsFromFunc loads the group map and publishes its non-null groups; for admin
 * users checkGoogleExist, getGoogleOpenStatus and showThirdParty then chain through two HTTP calls
 * to add or refresh a Google Assistant row in group 1003 and publish again. unbindDevice and
 * deleteShareDevice post a LoadingEvent, call the server, and repost the same event object marked
 * as success or failure. Lock commands go out over EventBus as LockMessage objects built from the
 * device's stored BLE passwords.
 */
package com.example.revdeviceset.devicesetting.viewmodel;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.RevAppContext;
import com.example.revbaseview.base.event.LoadingEvent;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.group.ModuleGroupFactory;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModelGroup;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DelInvalidShareBeanReq;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.request.GetPinNeededBeanReq;
import com.example.servicedata.manager.http.request.GetThirdLinkedBeanReq;
import com.example.servicedata.manager.http.request.UnBindGatewayLockBeanReq;
import com.example.servicedata.manager.http.respone.GetPinNeededBeanRsp;
import com.example.servicedata.manager.http.respone.ThirdLinkedBeanRsp;
import com.example.servicedata.user.UserStateManage;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class DeviceSettingViewModel extends SettingBaseViewModel {
    /**
     * Set by getModelGroupsFromFunc; showThirdParty reads and writes it, so that method must not
     * run before the map is loaded.
     */
    protected SparseArray<DeviceSettingModelGroup> mModuleGroupMap;
    /**
     * Holds the flattened group list the screen renders; MutableLiveData.setValue must be called
     * on the main thread.
     */
    protected final MutableLiveData<List<DeviceSettingModelGroup>> moduleGroupListLiveData = new MutableLiveData<>();
    protected final MutableLiveData<LoadingEvent> loadingLiveData = new MutableLiveData<>();
    /**
     * Pin entries from the last successful Google status call; only the first entry is read.
     */
    private List<GetPinNeededBeanRsp.PinListBean> mPinList;

    public MutableLiveData<LoadingEvent> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<List<DeviceSettingModelGroup>> getModuleGroupListLiveData() {
        return moduleGroupListLiveData;
    }

    @Override
    public SparseArray<DeviceSettingModelGroup> getModuleGroupMap() {
        // Returns the factory's map; HubSettingViewModel overrides this with the same call.
        return ModuleGroupFactory.getModuleGroupMap();
    }

    public void getModelGroupsFromFunc() {
        mModuleGroupMap = getModuleGroupMap();
        // Must run before showThirdParty, which needs mModuleGroupMap to be non-null.
        moduleGroupListLiveData.setValue(filterMap());
    }

    public void getDeviceInfo() {
        // A connected type of 1 skips the query entirely, as does a missing BLE bean or device
        // object below.
        if(getBleDeviceLocal().getConnectedType() == 1){
            return;
        }
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(getBleDeviceLocal().getMac());
        if (bleBean == null || bleBean.getOKBLEDeviceImp() == null) {
            return;
        }
        LockMessage lockMessage = new LockMessage();
        lockMessage.setMessageType(3);
        lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        // The command is built from the bean's two stored passwords and posted for the BLE layer
        // to send; this method does not wait for a reply.
        lockMessage.setBytes(BleCommandFactory.checkLockBaseInfoCommand(bleBean.getPwd1(), bleBean.getPwd3()));
        EventBus.getDefault().post(lockMessage);
    }

    private List<DeviceSettingModelGroup> filterMap() {
        List<DeviceSettingModelGroup> list = new ArrayList<>();
        // SparseArray indices run in ascending key order, so groups come out sorted by key; null
        // values are skipped, so an empty or all-null map yields an empty list.
        for (int i = 0; i < mModuleGroupMap.size(); i++) {
            DeviceSettingModelGroup deviceSettingModelGroup = mModuleGroupMap.valueAt(i);
            if (deviceSettingModelGroup != null) {
                list.add(deviceSettingModelGroup);
            }
        }
        return list;
    }

    @Override
    public boolean isShowGoogle() {
        return true;
    }


    /**
     * 查询是否已经关联了google
     */
    public void checkGoogleExist(){
        // Non-admin users stop here, so no Google status is fetched for them.
        if (!getUserType().equals("admin")){
            return;
        }
        GetThirdLinkedBeanReq thirdLinkedBeanReq = new GetThirdLinkedBeanReq();
        thirdLinkedBeanReq.setFirm("google");
        ObservableDecorator.decorate(HttpRequest.getInstance().getThirdLinked(getToken(),thirdLinkedBeanReq))
                .safeSubscribe(new BaseRspObserver<ThirdLinkedBeanRsp>() {
                    // Failures are ignored, leaving the rows as they were.
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(ThirdLinkedBeanRsp data) {
                        // The open status is fetched only when the server reports an existing
                        // Google link.
                        if(!data.isIsExists()){
                            return;
                        }
                        getGoogleOpenStatus();

                    }


                });
    }

    /**
     * 是否打开没
     */
    private void getGoogleOpenStatus(){
        GetPinNeededBeanReq pinNeededBeanReq = new GetPinNeededBeanReq();
        pinNeededBeanReq.setSetUid(getUserId_2());
        pinNeededBeanReq.setFirm("google");
        pinNeededBeanReq.setEsn(getBleDeviceLocal().getEsn());

        ObservableDecorator.decorate(HttpRequest.getInstance().getPinNeed(getToken(),pinNeededBeanReq))
                .safeSubscribe(new BaseRspObserver<GetPinNeededBeanRsp>() {
                    @Override
                    public void onSuccess(GetPinNeededBeanRsp data) {
                        // Stores the pin list before showThirdParty reads it; a null or empty list
                        // makes showThirdParty return without changes.
                        mPinList = data.getPinList();
                        showThirdParty();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }


    public void showThirdParty(){
        // Nothing changes when no pin entry exists, so a previously added row stays as it was.
        if (mPinList==null || mPinList.isEmpty()) {
            return;
        }
        // Group 1003 is created with an empty list when missing, so the row always has a section
        // to go into.
        DeviceSettingModelGroup deviceSettingModelGroup = mModuleGroupMap.get(1003);
        if(deviceSettingModelGroup == null){
            deviceSettingModelGroup = new DeviceSettingModelGroup();
            deviceSettingModelGroup.setModelList(new ArrayList<>());
            mModuleGroupMap.put(1003, deviceSettingModelGroup);
        }
        // Drop any earlier Google Assistant row so the latest value replaces it.
        deviceSettingModelGroup.getModelList().removeIf(m -> StringUtils.getString(R.string.title_unlock_by_google_assistant).equals(m.getLabelName()));
        // Uses only the first pin entry: a pinIsEnable of 1 shows the on text, any other value the
        // off text.
        deviceSettingModelGroup.getModelList().add(new DeviceSettingModel(StringUtils.getString(R.string.title_unlock_by_google_assistant), StringUtils.getString(mPinList.get(0).getPinIsEnable() == 1 ? R.string.tip_state_on : R.string.tip_state_off), "SetGoogleAssistantActivity"));
        // Keeps the first row for each label name, so labels [A, Google, A] become [A, Google];
        // the group's list is replaced by the newly collected one.
        deviceSettingModelGroup.setModelList(deviceSettingModelGroup.getModelList().stream().filter(distinctByKey(i -> i.getLabelName())).collect(Collectors.toList()));
        // Publishing the rebuilt list lets the screen show the new row.
        moduleGroupListLiveData.setValue(filterMap());
    }

    public void unbindDevice(DeviceUnbindBeanReq deviceUnbindBeanReq) {
        // Proceeds only when checkNetConnectFail returns true.
        if (!checkNetConnectFail()) {
            return;
        }
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(getBleDeviceLocal().getMac());
        // The lock command is sent before and apart from the server call, so it goes out even if
        // the unbind request later fails.
        if (bleBean != null) {
            LockMessage lockMessage = new LockMessage();
            lockMessage.setMessageType(3);
            lockMessage.setBytes(BleCommandFactory.lockControlCommand(getBleDeviceLocal().getEsn(), 3, (byte) 4, (byte) 1, bleBean.getPwd1(), bleBean.getPwd3()));
            lockMessage.setMac(getBleDeviceLocal().getMac());
            EventBus.getDefault().post(lockMessage);
        }

        // This same event object is later changed and reposted by notifyOperationSuccess or
        // notifyOperationFail.
        LoadingEvent loadingEvent = new LoadingEvent(true, 1);
        loadingLiveData.setValue(loadingEvent);
        Observable<BaseResponse<String>> observable;
        // Gateway-attached locks use the gateway unbind endpoint with the device and master ESNs;
        // all others send the caller's request unchanged.
        if (getFunctionSetManager().isHubGatewayBleLock(getDeviceType(),getUserType(),getBleDeviceLocal().getMasterEsn())) {
            UnBindGatewayLockBeanReq gatewayLockBeanReq = new UnBindGatewayLockBeanReq();
            gatewayLockBeanReq.setEsn(getBleDeviceLocal().getEsn());
            gatewayLockBeanReq.setMasterSn(getBleDeviceLocal().getMasterEsn());
            observable = HttpRequest.getInstance().unBindGatewayLock(getToken(), gatewayLockBeanReq);
        } else {
            observable = HttpRequest.getInstance().unbindDevice(getToken(), deviceUnbindBeanReq);
        }
        ObservableDecorator.decorate(observable)
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Local cleanup runs only after the server confirms: drop the BLE
                        // connection, broadcast message code 120 with the uppercased MAC, then
                        // clear cached device data, records and user data.
                        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(getBleDeviceLocal().getMac());
                        if (bleBean != null) {
                            DeviceStateManage.getInstance().removeBleConnect(bleBean.getMac());
                        }

                        LockMessage lockMessage = new LockMessage();
                        lockMessage.setMessageType(0);
                        lockMessage.setMessageCode(120);
                        lockMessage.setMac(getBleDeviceLocal().getMac().toUpperCase());
                        EventBus.getDefault().post(lockMessage);
                        ActivityManagerJUmpImp.getInstance().clearBleDevice(getBleDeviceLocal().getEsn());
                        RevAppContext.getInstance().removeRecords(getBleDeviceLocal().getEsn());
                        UserStateManage.getInstance().removeDeviceData(getBleDeviceLocal());
                        // Success is reported last, after every local removal has run.
                        notifyOperationSuccess(loadingEvent);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        // No local data is removed on failure.
                        notifyOperationFail(loadingEvent, errCode, errMsg);
                    }
                });
    }


    public void deleteShareDevice() {
        if (!checkNetConnectFail()) {
            return;
        }
        DelInvalidShareBeanReq delInvalidShareBeanReq = new DelInvalidShareBeanReq();
        delInvalidShareBeanReq.setShareId(getBleDeviceLocal().getShareId());
        // Code 2 sets this event apart from the code 1 used by unbindDevice, clearHubParts and
        // setHubLight.
        LoadingEvent loadingEvent = new LoadingEvent(true, 2);
        loadingLiveData.setValue(loadingEvent);
        ObservableDecorator.decorate(HttpRequest.getInstance().delInvalidShare(getToken(), delInvalidShareBeanReq))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Only the loading event changes on success; no local device data is
                        // cleared here.
                        notifyOperationSuccess(loadingEvent);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        notifyOperationFail(loadingEvent, errCode, errMsg);

                    }
                });
    }

    private void notifyOperationSuccess(LoadingEvent loadingEvent) {
        // Reuses the event object from the start of the operation, clearing its loading flag and
        // marking success before reposting it.
        loadingEvent.setShowLoading(false);
        loadingEvent.setSuccess(true);
        loadingLiveData.setValue(loadingEvent);
    }

    protected void notifyOperationFail(LoadingEvent loadingEvent, int errCode, String errMsg) {
        // Protected so HubSettingViewModel can report its own failures through the same event.
        loadingEvent.setShowLoading(false);
        loadingEvent.setCode(errCode);
        // A null or empty message leaves any message already on the event in place.
        if (!TextUtils.isEmpty(errMsg)) {
            loadingEvent.setMsg(errMsg);
        }
        loadingLiveData.setValue(loadingEvent);
    }

    /**
     * Builds a stateful filter that passes an item only the first time its key is seen, since
     * putIfAbsent returns null only for a new key. Each call gets its own map, so one filter
     * belongs to one sequential stream.
     */
    private static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new HashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }
}
