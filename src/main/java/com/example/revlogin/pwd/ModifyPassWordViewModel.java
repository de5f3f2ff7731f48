/*
 * Validates the old and new passwords from the bound fields and sends a change-password request
 * with the stored token. Success shows a toast and raises finishActivity. Error code 444 logs out
 * through the current activity, and any other failure shows a generic toast. Unlike the
 * forgot-password view model, this request goes through the HttpRequest singleton wrapped by
 * ObservableDecorator, not through the repository or addSubscribe.
 */
package com.example.revlogin.pwd;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.RegexUtils;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revbaseview.util.LockAppManager;
import com.example.revlogin.LoginHttpRepository;
import com.example.revlogin.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.ChangeUserPwdBeanReq;

import timber.log.Timber;

public class ModifyPassWordViewModel extends BaseViewModel<LoginHttpRepository> {

    //初始化界面数据
    public ObservableField<String> oldPassword = new ObservableField<>();//旧密码
    public ObservableField<String> newPassword = new ObservableField<>();//新密码

    protected ModifyPassWordViewModel(Application application, LoginHttpRepository repository) {
        super(application, repository);
    }

    //用于UI或键盘操作的SingleLiveEvent逻辑
    protected SingleLiveEvent<Boolean> finishActivity = new SingleLiveEvent<>();//完成

    //修改密码
    protected void changeUserPwd() {
        // Both values are trimmed, so passwords made only of spaces count as empty.
        final String old = toTrim(oldPassword.get());
        if (TextUtils.isEmpty(old)) {
            showToast(R.string.dialog_input_old_pwd);
            return;
        }
        final String newpwd = toTrim(newPassword.get());
        if (TextUtils.isEmpty(newpwd)) {
            showToast(R.string.dialog_input_new_pwd);
            return;
        }
        //匹配数字字母组合大小写，无符号且8-15位
        if (!RegexUtils.isMatch("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,15}$", newpwd)) {
            showToast(R.string.dialog_pwd_limit);
            return;
        }
        // A missing token or user id is only logged. The user sees no toast, and no request is
        // sent.
        if (TextUtils.isEmpty(getToken())) {
            Timber.e("changeUserPwd token is empty");
            return;
        }
        // The user id is checked but not placed in the request; only the token and the two
        // passwords are sent.
        if (TextUtils.isEmpty(getUserId_2())) {
            Timber.e("changeUserPwd uid is empty");
            return;
        }

        final ChangeUserPwdBeanReq reqBody = new ChangeUserPwdBeanReq();
        reqBody.setNewpwd(newpwd);
        reqBody.setOldpwd(old);
        ObservableDecorator.decorate(HttpRequest.getInstance().changeUserPwd(getToken(), reqBody))
                .safeSubscribe(new BaseRspObserver<String>() {

                    @Override
                    public void onSuccess(String response) {
                        showToast(R.string.dialog_modify_pwd_state_1);
                        finishActivity.setValue(true);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        // Code 444 logs the user out from whichever activity is current; every
                        // other failure shows the same generic message without the server text.
                        if (errorCode == 444) {
                            onLoginOut(true, LockAppManager.getAppManager().currentActivity());
                        } else {
                            showToast(R.string.dialog_modify_pwd_state_2);
                        }
                    }
                });

    }

}
