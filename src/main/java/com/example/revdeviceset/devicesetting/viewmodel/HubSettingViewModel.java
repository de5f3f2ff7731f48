/*
 * Settings logic for a hub: it keeps the inherited device flow, hides the Google row and adds two
 * hub actions. clearHubParts asks the server to unbind the hub's parts, deletes every local device
 * whose master ESN is the hub's ESN, then hands off to unbindDevice to unbind the hub itself.
 * setHubLight flips the hub's LED state on the server and relies on a later state report to end
 * the wait.
 */
package com.example.revdeviceset.devicesetting.viewmodel;

import android.text.TextUtils;
import android.util.SparseArray;

import com.example.revbaseview.base.event.LoadingEvent;
import com.example.revdeviceset.devicesetting.group.ModuleGroupFactory;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModelGroup;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.request.SetHubLightBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;
import java.util.stream.Collectors;

public class HubSettingViewModel extends DeviceSettingViewModel {
    @Override
    public SparseArray<DeviceSettingModelGroup> getModuleGroupMap() {
        return ModuleGroupFactory.getModuleGroupMap();
    }

    @Override
    public void clearHubParts(DeviceUnbindBeanReq deviceUnbindBeanReq) {
        if(!checkNetConnectFail()){
            return;
        }
        // The ESN is captured now so the success callback looks up the same device.
        String esn = getBleDeviceLocal().getEsn();
        DeviceUnbindBeanReq deviceUnbindBeanReq2 = new  DeviceUnbindBeanReq();
        deviceUnbindBeanReq2.setEsn(getBleDeviceLocal().getEsn());
        // This event shows loading during the parts call; unbindDevice posts its own new event
        // afterwards, and only that one can end in success.
        LoadingEvent loadingEvent = new LoadingEvent(true,1);
        loadingLiveData.setValue(loadingEvent);
        ObservableDecorator.decorate(HttpRequest.getInstance().unBindParts(getToken(), deviceUnbindBeanReq2)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(esn);
                List<BleDeviceLocal> userDeviceList = DeviceStateManage.getInstance().getUserDeviceList();
                if(bleDeviceLocal!=null){
                    String masterEsn = bleDeviceLocal.getEsn();
                    // Children are devices with a non-empty master ESN equal to the hub's ESN,
                    // e.g. a lock with master ESN H under hub H; each is removed from memory and
                    // from the database.
                    List<BleDeviceLocal> bleDeviceLocalList = userDeviceList.stream().filter(i-> !TextUtils.isEmpty(i.getMasterEsn()) && i.getMasterEsn().equals(masterEsn)).collect(Collectors.toList());
                    for (BleDeviceLocal deviceLocal : bleDeviceLocalList) {
                        DeviceStateManage.getInstance().removeDevice(deviceLocal.getEsn(),deviceLocal.getMac());
                        DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(deviceLocal);
                    }
                }
                // The hub is unbound only after its parts succeed; if the hub is not found
                // locally, the child cleanup is skipped but the unbind still runs.
                unbindDevice(deviceUnbindBeanReq);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                notifyOperationFail(loadingEvent,errCode,errMsg);
            }
        });


    }

    @Override
    public boolean isShowGoogle(){
        return false;
    }

    @Override
    public void setHubLight() {
        if(!checkNetConnectFail()){
            return;
        }
        LoadingEvent loadingEvent = new LoadingEvent(true,1);
        loadingLiveData.setValue(loadingEvent);
        SetHubLightBeanReq setHubLightBeanReq = new SetHubLightBeanReq();
        setHubLightBeanReq.setEsn(getBleDeviceLocal().getEsn());
        // Toggles the stored LED state: 1 becomes 0, and any other value, such as 0, becomes 1.
        setHubLightBeanReq.setLedStatus(getBleDeviceLocal().getLedStatus() == 1 ? 0 : 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setHubLight(getToken(),setHubLightBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Success ends the wait when the hub reports its state (MQTT 168).
                notifyOperationFail(loadingEvent, errCode, errMsg);
            }
        });
    }
}
