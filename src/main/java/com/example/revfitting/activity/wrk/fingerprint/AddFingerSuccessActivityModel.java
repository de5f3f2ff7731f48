/*
 * Sends the rename request for a newly entered fingerprint and reports back to the success screen
 * through two single-shot events: isShowDialog switches the loading indicator and isUpdateName
 * carries the outcome.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.ChangeKeyNickBeanReq;

public class AddFingerSuccessActivityModel extends BaseViewModel<FittingRepository> {
    public SingleLiveEvent<Boolean> isUpdateName = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isShowDialog = new SingleLiveEvent<>();

    public AddFingerSuccessActivityModel(Application application, FittingRepository model) {
        super(application, model);
    }

    public void sendPwdDataToServiceAndLocal(String esn, String nickName, int keyNum) {

        // With no network the method returns without emitting isUpdateName, so the caller receives
        // no outcome and its screen stays open.
        if (!checkNetConnectFail()) {
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            isUpdateName.setValue(false);
            return;
        }

        isShowDialog.setValue(true);
        ChangeKeyNickBeanReq req = new ChangeKeyNickBeanReq();
        req.setNickname(nickName);
        req.setNum(keyNum);
        // Every request this method sends uses the fixed password type 4.
        req.setPwdType(4);
        req.setEsn(esn);
        // Both callbacks clear the loading flag first. They then emit true on success, or false on
        // failure along with a toast of the server message.
        addSubscribe(model.changeKeyNickName(req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String rspHomeDeviceList) {
                        //修改成功
                        AddFingerSuccessActivityModel.this.showToast(R.string.dialog_set_success);
                        isShowDialog.setValue(false);
                        isUpdateName.setValue(true);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        isShowDialog.setValue(false);
                        isUpdateName.setValue(false);
                        AddFingerSuccessActivityModel.this.showToast(errorMsg);
                    }
                });
    }

}
