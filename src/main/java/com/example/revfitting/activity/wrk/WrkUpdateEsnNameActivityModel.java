/*
 * Sends a part nickname update and reports its progress and outcome through isShowPering and
 * isUpdateEsnName. changeDeviceName runs all of its checks first and returns without sending a
 * request if any check fails. Only after the checks is the loading flag raised, and both callbacks
 * lower it before posting the result.
 */
package com.example.revfitting.activity.wrk;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.UpdatePartNickNameBeanReq;

public class WrkUpdateEsnNameActivityModel extends BaseViewModel<FittingRepository> {
    public SingleLiveEvent<Boolean> isUpdateEsnName = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isShowPering = new SingleLiveEvent<>();
    public SingleLiveEvent<String> updateName = new SingleLiveEvent<>();
    public WrkUpdateEsnNameActivityModel(Application application, FittingRepository model) {
        super(application, model);
    }


    public void changeDeviceName(String esn, String deviceName) {
        // The method stops here when checkNetConnectFail returns false.
        if (!checkNetConnectFail()) {
            return;
        }
        if (TextUtils.isEmpty(deviceName)) {
            showToast(R.string.tip_hint_add_accessory_name);
            return;
        }
        // This repeats the two-character minimum. No upper limit is checked here; the screen
        // enforces it before calling.
        if (deviceName.length() < 2) {
            showToast(R.string.dialog_lock_name_length_limit);
            return;
        }

        // A missing user bean, user id or token ends the call silently, with no toast and no
        // loading shown.
        if (getUserBean() == null)
            return;
        if (TextUtils.isEmpty(getUserId_2()))
            return;
        if (TextUtils.isEmpty(getToken()))
            return;

        isShowPering.setValue(true);

        UpdatePartNickNameBeanReq req = new UpdatePartNickNameBeanReq();
        req.setNickname(deviceName);
        req.setEsn(esn);
        addSubscribe(model.updatePartNickName(req)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                showToast(R.string.dialog_set_success);
                isShowPering.setValue(false);
                // Loading is cleared before the result is posted, so the screen hides the dialog
                // before it reacts to success.
                isUpdateEsnName.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                isShowPering.setValue(false);
                isUpdateEsnName.setValue(false);
                showToast(msg);
            }
        });
    }
}
