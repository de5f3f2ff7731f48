/*
 * Holds one shared list of supported device models and looks up a model by pid.
 */
package com.example.servicedata.device;

import android.text.TextUtils;

import com.cs.functionset.FunctionSetManager;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持的设备型号列表
 */

public class SupportDeviceListManager {
    private List<GetDeviceModelListBeanRsp> mSupportDeviceList = new ArrayList<>();

    /**
     * Holder class: the instance is built on the first getInstance call, and the JVM's class
     * initialisation runs that once even under concurrent calls.
     */
    private static class SupportDeviceListManagerHolder {
        private static SupportDeviceListManager instance = new SupportDeviceListManager();
    }

    public static SupportDeviceListManager getInstance() {
        return SupportDeviceListManagerHolder.instance;
    }

    /**
     * Clears and refills the same list object, so a list returned earlier by getSupportDeviceList
     * shows the new contents.
     */
    public void setSupportDeviceList(List<GetDeviceModelListBeanRsp> supportDeviceList) {
        mSupportDeviceList.clear();
        mSupportDeviceList.addAll(supportDeviceList);
    }

    public List<GetDeviceModelListBeanRsp> getSupportDeviceList(){
        return mSupportDeviceList;
    }

    //通过pid匹配到设备
    public GetDeviceModelListBeanRsp pidMatchDevice(String pid){
        // Returns null for a null or empty pid or an empty list; entries with an empty pid are
        // skipped.
        if (TextUtils.isEmpty(pid) || null == mSupportDeviceList || mSupportDeviceList.size() == 0)
            return null;
        for (GetDeviceModelListBeanRsp deviceModelBean : mSupportDeviceList) {
            if (!TextUtils.isEmpty(deviceModelBean.getPid())){
                // These three checks depend only on pid: if it supports any of the three
                // functions, no entry can match and the method returns null. Otherwise the first
                // entry whose pid equals pid ignoring case is returned, so "ab12" finds "AB12".
                if (!FunctionSetManager.getInstance().isSupportFunctionByPid(pid, "admin", "A001A0B1")
                        && !FunctionSetManager.getInstance().isSupportFunctionByPid(pid, "admin", "A001A0B2")
                        && !FunctionSetManager.getInstance().isSupportFunctionByPid(pid, "admin", "A001A0B3"))
                    if (deviceModelBean.getPid().equalsIgnoreCase(pid))
                        return deviceModelBean;
            }
        }
        return null;
    }


}
