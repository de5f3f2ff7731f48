/*
 * Reads and writes the Google Assistant PIN settings of one device for SetGoogleAssistantActivity.
 * getGoogleAssistantCommand loads the first stored PIN entry into pinCode and pinIsEnable.
 * setGoogleAssistantCommand sends the opposite of the enable state it is given and, on success,
 * flips pinIsEnable locally instead of reloading. Both talk to the server through
 * ThirdPartyHttpRepository with firm "google".
 */
package com.example.revsetgoogle.activity;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revbaseview.util.LockAppManager;
import com.example.revsetgoogle.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.GetPinNeededBeanReq;
import com.example.servicedata.manager.http.request.SetPinNeededBeanReq;
import com.example.servicedata.manager.http.respone.GetPinNeededBeanRsp;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

import timber.log.Timber;

public class SetGoogleAssistantViewModel extends BaseViewModel<ThirdPartyHttpRepository> {

    /**
     * Left unchanged when the server returns no PIN entries.
     */
    protected SingleLiveEvent<String> pinCode = new SingleLiveEvent<>();
    protected SingleLiveEvent<Boolean> pinIsEnable = new SingleLiveEvent<>();


    protected SetGoogleAssistantViewModel(Application application, ThirdPartyHttpRepository model) {
        super(application, model);
    }


    /**
     * Does nothing without a logged-in user bean. The query is keyed by the user's uid, the firm
     * and the given ESN.
     */
    protected void getGoogleAssistantCommand(String esn) {

        MailLoginBeanRsp userBean = getUserBean();

        if (userBean == null){
            return;
        }

        GetPinNeededBeanReq req=new GetPinNeededBeanReq();
        req.setSetUid(userBean.getUid());
        req.setFirm("google");
        req.setEsn(esn);
        addSubscribe(model.getPinNeeded(req))
                .safeSubscribe(new BaseRspObserver<GetPinNeededBeanRsp>() {
                    @Override
                    public void onSuccess(GetPinNeededBeanRsp data) {
                        List<GetPinNeededBeanRsp.PinListBean> pinList = data.getPinList();
                        // Only the first entry is used, and its pinIsEnable maps 1 to true and any
                        // other value to false. An empty or null list sets disabled without
                        // touching pinCode.
                        if (pinList != null && pinList.size() > 0) {
                            GetPinNeededBeanRsp.PinListBean pinListBean = pinList.get(0);
                            String pin = pinListBean.getPin();
                            pinCode.setValue(pin);
                            pinIsEnable.setValue(pinListBean.getPinIsEnable() == 1);
                        }else {
                            pinIsEnable.setValue(false);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Only code 444 leads to logout, using the activity currently on top.
                        // Other failures leave the state as it was.
                        if (code == 444) {
                            onLoginOut(true, LockAppManager.getAppManager().currentActivity());
                        }
                    }
                });
    }

    /**
     * enable is the current state, so the request asks for its inverse: true sends 0, false sends
     * 1. The PIN is sent unchanged alongside it.
     */
    protected void setGoogleAssistantCommand(String pin, BleDeviceLocal mBleDeviceLocal, boolean enable) {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("token is empty");
            return;
        }

        String userMail = UserStateManage.getInstance().getUser().getMail();
        if (TextUtils.isEmpty(userMail)){
            Timber.e("userMail is empty");
            return;
        }

        SetPinNeededBeanReq req=new SetPinNeededBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setFirm("google");
        req.setPin(pin);
        req.setSetUName(mBleDeviceLocal.getName());
        req.setPinIsEnable(!enable?1:0);
        addSubscribe(model.setPinNeeded(req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        showToast(R.string.dialog_modify_success);
                        // The new value toggles the LiveData's current value rather than using
                        // enable, e.g. true becomes false.
                        Boolean value = pinIsEnable.getValue();
                        // an unset state counts as disabled
                        pinIsEnable.setValue(value == null || !value);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure pinIsEnable is left as it was, so the switch keeps its old
                        // image.
                        showToast(R.string.dialog_modify_failed);
                    }
                });
    }
}
