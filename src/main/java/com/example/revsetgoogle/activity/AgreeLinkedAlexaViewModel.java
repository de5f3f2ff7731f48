/*
 * View model for the Alexa agreement screen. It holds the repository through its base class and
 * exposes bindResult, a single-delivery event that AgreeLinkedAlexaActivity observes to finish.
 */
package com.example.revsetgoogle.activity;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.servicedata.manager.http.respone.SetPinNeededBeanRsp;

public class AgreeLinkedAlexaViewModel extends BaseViewModel<ThirdPartyHttpRepository> {

    protected SingleLiveEvent<SetPinNeededBeanRsp> bindResult = new SingleLiveEvent<>();

    protected AgreeLinkedAlexaViewModel(Application application, ThirdPartyHttpRepository model) {
        super(application, model);
    }
}
