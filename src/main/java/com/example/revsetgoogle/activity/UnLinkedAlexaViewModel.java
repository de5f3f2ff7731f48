/*
 * Sends the backend request that removes the current user's Alexa link and reports the outcome
 * through finishActivity, which UnLinkedAlexaActivity observes.
 */
package com.example.revsetgoogle.activity;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revsetgoogle.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.DelThirdLinkedBeanReq;
import com.example.servicedata.manager.http.respone.ThirdLinkedBeanRsp;

import timber.log.Timber;

public class UnLinkedAlexaViewModel extends BaseViewModel<ThirdPartyHttpRepository> {

    protected SingleLiveEvent<Boolean> finishActivity = new SingleLiveEvent<>();

    protected UnLinkedAlexaViewModel(Application application, ThirdPartyHttpRepository repository) {
        super(application, repository);
    }

    /**
     * Needs a non-empty token and user id from BaseViewModel; if either is empty it logs and
     * returns without sending a request or emitting finishActivity.
     */
    protected void unLinkAlexa() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("token is empty");
            return;
        }
        String adminUid = getUserId_2();
        if (TextUtils.isEmpty(adminUid)) {
            Timber.e("adminUid is empty");
            return;
        }
        DelThirdLinkedBeanReq req = new DelThirdLinkedBeanReq();
        // Only the firm and the uid from getUserId_2 go into the request; the token is checked but
        // not set on it here.
        req.setFirm("alexa");
        req.setUid(adminUid);
        addSubscribe(model.delThirdLinked(req)).safeSubscribe(new BaseRspObserver<ThirdLinkedBeanRsp>() {

            @Override
            public void onSuccess(ThirdLinkedBeanRsp rsp) {
                showToast(R.string.dialog_unlink_success);
                // true makes the activity finish; the false sent on failure keeps it open, with a
                // toast in both cases.
                finishActivity.setValue(true);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                showToast(R.string.dialog_unlink_failed);
                finishActivity.setValue(false);
            }
        });

    }
}
