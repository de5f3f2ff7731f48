/*
 * Sends the add-fingerprint HTTP request for a device ESN through the fitting repository.
 * installPwd returns early when checkNetConnectFail() is false, otherwise builds an
 * HttpInsertPwdBean and subscribes with an observer that toasts server errors. Success is left
 * empty here, because the activity learns the outcome from the lock message it later receives.
 */
package com.example.revfitting.activity.wrk.fingerprint.wfv_f;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;

public class AddFingerHintModel extends BaseViewModel<FittingRepository> {
    public AddFingerHintModel(Application application, FittingRepository repository) {
        super(application, repository);
    }

    protected void installPwd(String esn) {
        if (!checkNetConnectFail()) {
            return;
        }

        HttpInsertPwdBean httpInsertPwdBean = new HttpInsertPwdBean();
        httpInsertPwdBean.setAttribute(0);
        httpInsertPwdBean.setKey("test");
        httpInsertPwdBean.setKeyType(4); // 4 finger
        httpInsertPwdBean.setEsn(esn);

        BaseRspObserver<String> baseRspObserver = new BaseRspObserver<String>() {
            @Override
            public void onFailed(int code, String detailMessage) {
                // 404 failures and empty messages are not shown to the user.
                if (code != 404 && !TextUtils.isEmpty(detailMessage)) {
                    AddFingerHintModel.this.showToast(detailMessage);
                }
            }

            @Override
            public void onSuccess(String data) {

            }
        };

        addSubscribe(model.addFingerPwd(httpInsertPwdBean)).safeSubscribe(baseRspObserver);
    }
}
