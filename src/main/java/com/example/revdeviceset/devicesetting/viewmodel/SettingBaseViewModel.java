/*
 * Default hooks for the settings view models: no group map, no hub actions and no Google row
 * unless a subclass overrides them.
 */
package com.example.revdeviceset.devicesetting.viewmodel;

import android.util.SparseArray;

import com.example.revbaseview.base.NewBaseViewModel;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModelGroup;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;

public class SettingBaseViewModel extends NewBaseViewModel {
    public SparseArray<DeviceSettingModelGroup> getModuleGroupMap(){
        return null;
    }

    public void clearHubParts(DeviceUnbindBeanReq deviceUnbindBeanReq){

    }

    public boolean isShowGoogle(){
        return false;
    }

    public void setHubLight(){

    }
}
