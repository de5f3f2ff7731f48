/*
 * Drives account linking with Alexa through ThirdPartyHttpRepository. joinAlexa asks the server
 * for the app and web URLs to open. linkedAlexa then sends back the code and state received
 * afterwards. Results reach the UI only through the three SingleLiveEvent fields, which an
 * observing screen must watch. A failed URL request emits nothing at all.
 */
package com.example.revsetgoogle.activity;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.AlexaAppUrlAndWebUrlReq;
import com.example.servicedata.manager.http.request.AlexaSkillBeanReq;
import com.example.servicedata.manager.http.respone.AlexaAppUrlAndWebUrlBeanRsp;
import com.example.servicedata.user.UserStateManage;

import timber.log.Timber;

public class LinkedAlexaViewModel extends BaseViewModel<ThirdPartyHttpRepository> {

    /**
     * Set only from joinAlexa's success callback, carrying the server's URL response as received.
     */
    public SingleLiveEvent<AlexaAppUrlAndWebUrlBeanRsp> gotoThirdApplication = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> linkedResult = new SingleLiveEvent<>();
    /**
     * Set to false when no token is available; nothing in this class ever sets it to true.
     */
    public SingleLiveEvent<Boolean> isLogin = new SingleLiveEvent<>();
    public LinkedAlexaViewModel(Application application, ThirdPartyHttpRepository model) {
        super(application, model);
    }

    /**
     * Checks run in order: an empty token emits isLogin false, while an empty user mail only logs.
     * In both cases no request is sent. Otherwise it requests type 1 with the user's mail.
     */
    protected void joinAlexa() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("token is empty");
            isLogin.setValue(false);
            return;
        }

        String userMail = UserStateManage.getInstance().getUser().getMail();
        if (TextUtils.isEmpty(userMail)){
            Timber.e("userMail is empty");
            return;
        }
        AlexaAppUrlAndWebUrlReq req=new AlexaAppUrlAndWebUrlReq();
        req.setType(1);
        req.setUserMail(userMail);
        addSubscribe(model.getAppUrlAndWebUrl(req))
                .safeSubscribe(new BaseRspObserver<AlexaAppUrlAndWebUrlBeanRsp>() {
                    @Override
                    public void onSuccess(AlexaAppUrlAndWebUrlBeanRsp data) {
                        gotoThirdApplication.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    /**
     * Forwards code and state unchanged. linkedResult becomes true on success and false on any
     * failure, so both outcomes reach the observer.
     */
    protected void linkedAlexa(String code,String state) {
        AlexaSkillBeanReq req=new AlexaSkillBeanReq();
        req.setCode(code);
        req.setState(state);

        addSubscribe(model.alexaSkill(req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        linkedResult.setValue(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        linkedResult.setValue(false);
                    }
                });
    }


}
