/*
 * Sends a nickname change through the repository. On success it writes the new name into the
 * stored user and posts true on finishActivity. A 444 failure logs the user out; any other failure
 * posts false and shows a toast.
 */
package com.example.revappset.user;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.revappset.MineHttpRepository;
import com.example.revappset.R;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.UpdateUserFirstLastNameBeanReq;

/**
 * Description:修改用户昵称
 */
public class ModifyUserNameViewModel extends BaseViewModel<MineHttpRepository> {

    /**
     * Two-way bound to the input field; the activity reads it on submit.
     */
    public ObservableField<String> nickName = new ObservableField<>();

    protected SingleLiveEvent<Boolean> finishActivity = new SingleLiveEvent<>();

    protected ModifyUserNameViewModel(Application application, MineHttpRepository model) {
        super(application, model);
    }

    protected void updateFirstLastName(String userName){
        UpdateUserFirstLastNameBeanReq request = new UpdateUserFirstLastNameBeanReq();
        request.setNickname(userName);
        addSubscribe(model.updateUserFirstLastName(request)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // The stored user changes only after the server accepts the name, so a failure
                // leaves the local nickname as it was.
                showToast(R.string.dialog_modify_success);
                getUser_2().setNickname(userName);
                updateUser(getUser_2());
                finishActivity.setValue(true);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // 444: token expired
                if (errorCode == 444){
                    // A 444 failure posts no result on finishActivity.
                    onLoginOut(true, LockAppManager.getAppManager().currentActivity());
                }else {
                    finishActivity.setValue(false);
                    showToast(R.string.dialog_modify_failed);
                }
            }
        });
    }
}
