/*
 * Asks the server to remove the Google link for the uid from getUserId_2 and tells the screen the
 * outcome through finishActivity. unLinkGoogleAssistant first checks that a token and that uid
 * exist. It then sends a delete request with firm "google" through the repository, subscribed via
 * addSubscribe. The observer shows a toast and posts true on success or false on failure.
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

public class UnLinkedGoogleAssistantViewModel extends BaseViewModel<ThirdPartyHttpRepository> {

    /**
     * One-shot event for the activity: true after a successful unlink, false after a failed one,
     * and nothing when either check below stops the call.
     */
    protected SingleLiveEvent<Boolean> finishActivity = new SingleLiveEvent<>();

    protected UnLinkedGoogleAssistantViewModel(Application application, ThirdPartyHttpRepository repository) {
        super(application, repository);
    }

    /**
     * Same as the Alexa unlink with firm "google": success posts true, failure false.
     */
    protected void unLinkGoogleAssistant() {
        String token = getToken();
        // TextUtils.isEmpty is true for null as well as "". An empty token or uid ends the call
        // after a log line, with no request, no toast and no event.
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
        req.setFirm("google");
        req.setUid(adminUid);
        // addSubscribe registers the request with the view model before subscribing, so the
        // subscription is held alongside the others it keeps.
        addSubscribe(model.delThirdLinked(req)).safeSubscribe(new BaseRspObserver<ThirdLinkedBeanRsp>() {

            @Override
            public void onSuccess(ThirdLinkedBeanRsp rsp) {
                showToast(R.string.dialog_unlink_success);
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
