/*
 * Checks the nickname typed into the bound field and sends it to the server through the
 * LoginHttpRepository, signalling saveNameToLocal once the request succeeds. The checks run in
 * order: empty, then length, then allowed characters via RegularUtil, each stopping with its own
 * toast.
 */
package com.example.revlogin.register;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revbaseview.util.RegularUtil;
import com.example.revlogin.LoginHttpRepository;
import com.example.revlogin.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.UpdateUserFirstLastNameBeanReq;

/**
 * 注册
 */
public class RegisterInputNameViewModel extends BaseViewModel<LoginHttpRepository> {

    /**
     * 名字
     */
    public ObservableField<String> nickName = new ObservableField<>();


    /**
     * 保存名字
     */
    protected SingleLiveEvent<Boolean> saveNameToLocal = new SingleLiveEvent<>();


    protected RegisterInputNameViewModel(Application application, LoginHttpRepository repository) {
        super(application, repository);
    }


    /**
     * 修改名字
     */
    protected void updateFirstLastName() {

        // this.nickName refers to the bound field, because the local variable with the same name
        // shadows it.
        String nickName = toTrim(this.nickName.get());

        if (TextUtils.isEmpty(nickName)) {
            showToast(R.string.dialog_input_nickname_empty);
            return;
        }
        // The length is measured on the toTrim result, and 2 to 64 inclusive is accepted. For
        // example, "Al" passes while "A" is rejected.
        if (nickName.length() > 64 || nickName.length() < 2) {
            showToast(R.string.dialog_name_length_limit);
            return;
        }

        // The pattern check runs last, so a name that is both too short and unsupported gets only
        // the length message.
        if (!RegularUtil.isUserNickName(nickName)) {
            showToast(R.string.tip_input_not_supported);
            return;
        }

        UpdateUserFirstLastNameBeanReq updateUserFirstLastNameBeanReq = new UpdateUserFirstLastNameBeanReq();
        updateUserFirstLastNameBeanReq.setNickname(nickName);
        addSubscribe(model.updateUserFirstLastName(updateUserFirstLastNameBeanReq)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String s) {
                saveNameToLocal.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure with an empty or null message is silent, and saveNameToLocal is never
                // set on failure.
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        });
    }
}
