/*
 * Wraps the repository's delete-account check for the screen. A successful response is published
 * on checkDeleteAccount, and a failure publishes false on checkResult. The error code and message
 * are not passed on, so observers can only tell that the request failed.
 */
package com.example.revappset.account;

import android.app.Application;

import com.example.revappset.MineHttpRepository;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.respone.CheckDeleteAccountBeanRsp;

public class DeleteAccountSureViewModel extends BaseViewModel<MineHttpRepository> {


    public SingleLiveEvent<Boolean> checkResult = new SingleLiveEvent<>();
    public SingleLiveEvent<CheckDeleteAccountBeanRsp> checkDeleteAccount = new SingleLiveEvent<>();

    public DeleteAccountSureViewModel(Application application, MineHttpRepository model) {
        super(application, model);
    }

    public void checkDeleteAccount() {
        addSubscribe(model.checkDeleteAccount()).safeSubscribe(new BaseRspObserver<CheckDeleteAccountBeanRsp>() {
            @Override
            public void onSuccess(CheckDeleteAccountBeanRsp response) {
                checkDeleteAccount.setValue(response);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                checkResult.setValue(false);
            }
        });
    }
}
