/*
 * Saves a new Google Assistant PIN for a device and always marks it enabled. It reports the
 * outcome through finishActivity: true on success so the calling activity closes, false on failure
 * so it stays open. Each path also shows a toast.
 */
package com.example.revsetgoogle.activity;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revsetgoogle.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.SetPinNeededBeanReq;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class SetGoogleAssistantCodeViewModel extends BaseViewModel<ThirdPartyHttpRepository> {

    protected SingleLiveEvent<Boolean> finishActivity = new SingleLiveEvent<>();

    protected SetGoogleAssistantCodeViewModel(Application application, ThirdPartyHttpRepository model) {
        super(application, model);
    }



    /**
     * Requires a non-empty token and user mail. If either is missing it only logs and returns, so
     * no toast or event follows. The request carries the device's ESN and name, firm "google" and
     * pinIsEnable 1.
     */
    protected void setGoogleAssistantCommand(String pin,BleDeviceLocal mBleDeviceLocal) {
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
        req.setPinIsEnable(1);
        addSubscribe(model.setPinNeeded(req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        showToast(R.string.dialog_modify_success);
                        finishActivity.setValue(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToast(R.string.dialog_modify_failed);
                        finishActivity.setValue(false);
                    }
                });
    }


}
