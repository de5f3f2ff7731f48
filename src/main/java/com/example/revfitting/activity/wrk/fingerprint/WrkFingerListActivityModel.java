/*
 * Holds a device's fingerprint list and the requests that read or delete its entries.
 * searchPwdList fetches the list over HTTP, rebuilds the shared pwdList in place, and signals the
 * observer through updateListState, where -1 marks a failure. isShowUpdate is set true on each
 * search result and on each delete failure. Deletion has two channels: the delPwd overloads
 * publish an MQTT remove command for the lock or for an associated fitting, and delBlePwd sends a
 * delete request to the server. All these paths use pwdType 4.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DelKey2BeanReq;
import com.example.servicedata.manager.http.request.SearchKeyListBeanReq;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WrkFingerListActivityModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<Integer> updateListState = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isShowUpdate = new SingleLiveEvent<>();

    /**
     * On each successful search this list is cleared and refilled in place, so a caller holding
     * this reference sees the new contents rather than receiving a new list.
     */
    public List<DevicePwdBean> pwdList = new ArrayList<>();


    public WrkFingerListActivityModel(Application application, FittingRepository repository) {
        super(application, repository);
    }

    //查询远程
    public void searchPwdList(final String esn) {
        if (!checkNetConnectFail()) return;
        if (getUserBean() == null) {
            Timber.e("searchPwdListFromNET getUserBean() == null");
            return;
        }
        if (TextUtils.isEmpty(getUserId_2())) {
            Timber.e("searchPwdListFromNET getUserId() is Empty");
            return;
        }
        // Unlike the rename and cancel calls, this request goes straight through HttpRequest with
        // an explicit token instead of through the repository.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("searchPwdListFromNET getUserBean().getToken()");
            return;
        }
        SearchKeyListBeanReq request = new SearchKeyListBeanReq();
        request.setPwdType(4);
        request.setEsn(esn);
        ObservableDecorator.decorate(HttpRequest.getInstance().searchLockKey(token, request)).safeSubscribe(new BaseRspObserver<SearchKeyListBeanRsp>() {
            @Override
            public void onSuccess(SearchKeyListBeanRsp response) {
                isShowUpdate.setValue(true);
                // A null or empty fingerprint list also clears pwdList, so stale entries never
                // survive a successful search.
                if (response.getFingerprintList() != null && response.getFingerprintList().size() > 0) {
                    pwdList.clear();
                    for (SearchKeyListBeanRsp.PwdFingerListBean itemBean : response.getFingerprintList()) {
                        DevicePwdBean temp = new DevicePwdBean();
                        // Each server entry maps onto a DevicePwdBean: num becomes pwdNum,
                        // nickName becomes the name, and type becomes the attribute.
                        temp.setPwdNum(itemBean.getNum());
                        temp.setDeviceId(1111L);
                        temp.setCreateTime(itemBean.getCreateTime());
                        temp.setPwdName(itemBean.getNickName());
                        temp.setHandMode(itemBean.getHandMode());
                        temp.setAttribute(itemBean.getType());
                        pwdList.add(temp);
                    }
                } else {
                    pwdList.clear();
                }
                // If the current value is null or 0, the event is reposted as 0. Otherwise it is
                // incremented; for example, -1 left by an earlier failed request becomes 0.
                if (updateListState.getValue() == null || updateListState.getValue() == 0) {
                    updateListState.setValue(0);
                } else {
                    updateListState.setValue(updateListState.getValue() + 1);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isShowUpdate.setValue(true);
                updateListState.setValue(-1);
            }
        });
    }


    /**
     * MQTT删除关联配件密码
     *
     * @param device
     * @param esn     配件Esn
     * @param mac     配件mac
     * @param itemPwd
     */
    public void delPwd(BleDeviceLocal device, String esn, String mac, int itemPwd) {
        // The lock's own esn comes from device, while esn and mac identify the fitting whose
        // password is removed. This call changes neither pwdList nor the server record.
        publishDelPwd(device, esn, mac, device.getEsn(), itemPwd);
    }

    /**
     * MQTT删除关联配件密码
     *
     * @param localeg
     * @param _itemPwd
     */
    private void publishDelPwd(BleDeviceLocal localeg, String partEsn, String partMac, String esn, int _itemPwd) {
        MqttCommandFactory.removePwd(esn, 4, _itemPwd, partEsn, partMac);
    }


    /**
     * MQTT删除锁密码
     *
     * @param device
     * @param itemPwd
     */
    public void delPwd(BleDeviceLocal device, int itemPwd) {
        publishDelPwd(device, itemPwd);
    }

    /**
     * MQTT删除锁密码
     * 远程
     *
     * @param localeg
     * @param _itemPwd
     */
    private void publishDelPwd(BleDeviceLocal localeg, int _itemPwd) {
        // Passes empty strings for the fitting esn and mac, where the fitting overload passes the
        // fitting's values.
        MqttCommandFactory.removePwd(localeg.getEsn(), 4, _itemPwd, "", "");
    }

    /**
     * 删除密码
     * 发服务器
     *
     * @param mDeviceLocal
     * @param _itemPwd
     */
    public void delBlePwd(BleDeviceLocal mDeviceLocal, int _itemPwd) {
        String esn = mDeviceLocal.getEsn();
        // Each missing value ends the call with the same signal a server failure gives:
        // isShowUpdate true and updateListState -1. mDeviceLocal itself must be non-null.
        if (TextUtils.isEmpty(esn)) {
            isShowUpdate.setValue(true);
            updateListState.setValue(-1);
            Timber.e("delKeyFromService esn is Empty");
            return;
        }
        if (TextUtils.isEmpty(getUserId_2())) {
            isShowUpdate.setValue(true);
            updateListState.setValue(-1);
            Timber.e("delKeyFromService uid is Empty");
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            isShowUpdate.setValue(true);
            updateListState.setValue(-1);
            Timber.e("delKeyFromService token is Empty");
            return;
        }
        // The request carries a one-element list that holds only this password number.
        List<DelKey2BeanReq.PwdListBean> pwdlist = new ArrayList<>();
        DelKey2BeanReq.PwdListBean temp = new DelKey2BeanReq.PwdListBean();
        temp.setNum(_itemPwd);
        temp.setPwdType(4);
        pwdlist.add(temp);
        DelKey2BeanReq request = new DelKey2BeanReq();
        request.setPwdList(pwdlist);
        request.setEsn(esn);
        // Success changes none of pwdList, updateListState or isShowUpdate. A failure reports -1
        // with isShowUpdate true.
        ObservableDecorator.decorate(HttpRequest.getInstance().removeBlePwdList(token, request)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailed(int code, String msg) {
                isShowUpdate.setValue(true);
                updateListState.setValue(-1);
            }
        });
    }
}
