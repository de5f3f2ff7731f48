/*
 * Looks up the link state of one voice service per call and publishes the outcome on
 * single-delivery events that ThirdPartyVoiceServicesActivity observes.
 */
package com.example.revsetgoogle.activity;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.GetThirdLinkedBeanReq;
import com.example.servicedata.manager.http.respone.ThirdLinkedBeanRsp;

public class ThirdPartyVoiceServicesViewModel extends BaseViewModel<ThirdPartyHttpRepository> {

    /**
     * Each flag is true when the backend reports a link, and false on success without a link or on
     * a failed request.
     */
    protected SingleLiveEvent<Boolean> showGoogleTip = new SingleLiveEvent<>();
    protected SingleLiveEvent<Boolean> showAlexaTip = new SingleLiveEvent<>();

    protected SingleLiveEvent<ThirdLinkedBeanRsp> getThirdLinkedResult = new SingleLiveEvent<>();
    protected ThirdPartyVoiceServicesViewModel(Application application, ThirdPartyHttpRepository repository) {
        super(application, repository);
    }

    /**
     * type picks the events to publish; a value other than "google" or "alexa" sends its request
     * but publishes nothing.
     */
    protected void getThirdLinked(final String type) {
        GetThirdLinkedBeanReq req = new GetThirdLinkedBeanReq();
        req.setFirm(type);
        addSubscribe(model.getThirdLinked(req)).safeSubscribe(new BaseRspObserver<ThirdLinkedBeanRsp>() {

            @Override
            public void onSuccess(ThirdLinkedBeanRsp rsp) {
                // For Google only the tip flag is published; for Alexa the whole response also
                // goes out so its unlink URLs can reach the unlink screen.
                boolean exists = rsp.isIsExists();
                if (type.equals("google")) {
                    showGoogleTip.setValue(exists);
                } else if (type.equals("alexa")) {
                    showAlexaTip.setValue(exists);
                    getThirdLinkedResult.setValue(rsp);

                }
            }


            @Override
            public void onFailed(int errorCode, String message) {
                if (type.equals("alexa")) {
                    showAlexaTip.setValue(false);
                    // Clears the held Alexa response; a failed Google query leaves it alone.
                    getThirdLinkedResult.setValue(null);
                }
                if (type.equals("google")) {
                    showGoogleTip.setValue(false);
                }
            }
        });
    }

}
