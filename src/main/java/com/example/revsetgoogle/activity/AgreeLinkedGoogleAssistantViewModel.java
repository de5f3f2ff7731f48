/*
 * Sends the Google Assistant bind request and turns its outcome into either a bindResult event or
 * a failure toast. bindGoogleAssistant builds a BindGoogleBeanReq carrying only the client ID. It
 * passes the repository's observable through the base class's addSubscribe and subscribes with an
 * observer whose onNext and onError decide the outcome.
 */
package com.example.revsetgoogle.activity;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revsetgoogle.R;
import com.example.servicedata.manager.http.request.BindGoogleBeanReq;
import com.example.servicedata.manager.http.respone.SetPinNeededBeanRsp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AgreeLinkedGoogleAssistantViewModel extends BaseViewModel<ThirdPartyHttpRepository> {

    protected SingleLiveEvent<SetPinNeededBeanRsp> bindResult = new SingleLiveEvent<>();

    protected AgreeLinkedGoogleAssistantViewModel(Application application, ThirdPartyHttpRepository model) {
        super(application, model);
    }

    protected void bindGoogleAssistant(String clientId) {
        BindGoogleBeanReq req = new BindGoogleBeanReq();
        req.setClientId(clientId);
        // safeSubscribe wraps the observer so that an exception thrown inside onNext is routed to
        // onError, which shows the same failure toast.
        addSubscribe(model.bindGoogleAssistant(req)).safeSubscribe(new Observer<SetPinNeededBeanRsp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SetPinNeededBeanRsp setPinNeededBeanRsp) {
                // A null or empty response code counts as failure. For example, code "" shows
                // dialog_link_fail and bindResult is not set. Any non-empty code publishes the
                // whole response for the activity to read getData() from.
                if (setPinNeededBeanRsp.getCode() == null || "".equals(setPinNeededBeanRsp.getCode())) {
                    showToast(R.string.dialog_link_fail);
                } else {
                    bindResult.setValue(setPinNeededBeanRsp);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and server errors give the same toast as an empty code, so the user sees
                // a single failure message.
                showToast(R.string.dialog_link_fail);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
