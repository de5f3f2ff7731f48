/*
 * Wraps one device list; the field is named wifiList, but it is reached only through
 * get/setDeviceListDataBeans.
 */
package com.example.servicedata.manager.http.respone;

import java.util.List;

public class DeviceListBeanRsp {

    private List<DeviceListDataBean> wifiList;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this object;
     * the result is null until set.
     */
    public List<DeviceListDataBean> getDeviceListDataBeans() {
        return wifiList;
    }

    public void setDeviceListDataBeans(List<DeviceListDataBean> wifiList) {
        this.wifiList = wifiList;
    }

}
