/*
 * Sends a fingerprint's new nickname to the server and reports progress through two single-fire
 * events that the activity observes. isShowDialog goes true just before the request and false in
 * either callback. isUpdateName carries true on success and false on any rejection.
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

public class UpdateWrkFingerPrintNameModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<Boolean> isUpdateName = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isShowDialog = new SingleLiveEvent<>();

    public UpdateWrkFingerPrintNameModel(Application application, FittingRepository repository) {
        super(application, repository);
    }


    public void sendPwdDataToServiceAndLocal(String esn, String keyName, int num) {
        // Unlike the later checks, this early return posts nothing to isUpdateName, so the screen
        // stays open.
        if (!checkNetConnectFail()) {
            return;
        }
        if (TextUtils.isEmpty(keyName)) {
            showToast(R.string.dialog_name_pin_key);
            isUpdateName.setValue(false);
            return;
        }
        if (getUserBean() == null) {
            isUpdateName.setValue(false);
            return;
        }
        // Each failed guard posts false without showing the loading dialog, and the activity
        // treats that as done and finishes.
        if (TextUtils.isEmpty(getUserId_2())) {
            isUpdateName.setValue(false);
            return;
        }

        isShowDialog.setValue(true);
        ChangeKeyNickBeanReq rspString = new ChangeKeyNickBeanReq();
        rspString.setNickname(keyName);
        rspString.setNum(num);
        // pwdType 4 is the same value that the list and delete requests in
        // WrkFingerListActivityModel use.
        rspString.setPwdType(4);
        rspString.setEsn(esn);
        addSubscribe(model.changeKeyNickName(rspString)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String rsp) {
                showToast(R.string.dialog_set_success);
                isShowDialog.setValue(false);
                isUpdateName.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The dialog is cleared before false is posted, so the loading state is reset
                // before the activity closes.
                isShowDialog.setValue(false);
                isUpdateName.setValue(false);
                showToast(msg);
            }
        });
    }
}
