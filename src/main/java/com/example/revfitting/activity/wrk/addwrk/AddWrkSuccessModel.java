/*
 * View model for renaming a newly added accessory. It reports to the activity through two
 * single-shot events: isShowDialog drives the loading dialog and isUpdate carries the result.
 * pushServiceName checks the name and the session, then sends the ESN and nickname through the
 * repository's updatePartNickName call.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.UpdatePartNickNameBeanReq;

public class AddWrkSuccessModel  extends BaseViewModel<FittingRepository> {
    public SingleLiveEvent<Boolean> isUpdate = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isShowDialog = new SingleLiveEvent<>();

    public AddWrkSuccessModel(Application application, FittingRepository model) {
        super(application, model);
    }
    /**
     * An empty name, or a missing user id or token, posts false at once without ever setting
     * isShowDialog, so no loading dialog appears in those cases.
     */
    protected void pushServiceName(String fittingesn,String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            isUpdate.setValue(false);
            return;
        }
        String s = getUserId_2();
        String token = getToken();
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(token)) {
            isUpdate.setValue(false);
            return;
        }
        isShowDialog.setValue(true);

        UpdatePartNickNameBeanReq updatePartNickNameBean = new UpdatePartNickNameBeanReq();
        updatePartNickNameBean.setNickname(deviceName);
        updatePartNickNameBean.setEsn(fittingesn);

        addSubscribe(model.updatePartNickName(updatePartNickNameBean)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                AddWrkSuccessModel.this.showToast(R.string.dialog_set_success);
                // The loading flag is cleared before the result is posted on both paths, so the
                // dialog is dismissed before the activity finishes.
                isShowDialog.setValue(false);
                isUpdate.setValue(true);
            }

            @Override
            public void onFailed(int codeErr, String msgErr) {
                isShowDialog.setValue(false);
                isUpdate.setValue(false);
                AddWrkSuccessModel.this.showToast(msgErr);
            }
        });

    }




}
