/*
 * Drives the forgot-password screen in three steps: it checks the typed email, asks the server
 * whether that email is registered, requests a verification code, and finally submits the email,
 * code and new password. Results go back to the screen only through single-shot events.
 * isEnabledGetCode re-enables the code button after each attempt, startCountDown starts the resend
 * timer, isToastTips carries server error text and finishActivity closes the screen.
 * userByMailExists must run first, and getCode is reached only from its success path.
 */
package com.example.revlogin.pwd;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.RegexUtils;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revlogin.LoginHttpRepository;
import com.example.revlogin.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.ForgotPwdBeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.UserByMailExistsBeanReq;
import com.example.servicedata.manager.http.respone.UserByMailExistsBeanRsp;

public class ForgetPwdViewModel extends BaseViewModel<LoginHttpRepository> {

    //初始化界面数据
    public ObservableField<String> userEmail = new ObservableField<>();//邮箱
    public ObservableField<String> userCode = new ObservableField<>();//验证码
    public ObservableField<String> passWord = new ObservableField<>();//密码

    protected ForgetPwdViewModel(Application application, LoginHttpRepository repository) {
        super(application, repository);
    }

    //用于UI或键盘操作的SingleLiveEvent逻辑
    protected SingleLiveEvent<Boolean> isEnabledGetCode = new SingleLiveEvent<>();//是否允许重复点击获取验证码
    protected SingleLiveEvent<String> isToastTips = new SingleLiveEvent<>();//提示
    protected SingleLiveEvent<Boolean> startCountDown = new SingleLiveEvent<>();//开始倒计时
    protected SingleLiveEvent<Boolean> finishActivity = new SingleLiveEvent<>();//完成

    /**
     * Sent as the type field of every forgot-password request; forgetPwd never sends any other
     * value.
     */
    static final int TYPE = 2;//类型


    /**
     * 用于获取验证码
     * <p>
     * 验证邮箱是否存在
     */
    protected void userByMailExists() {
        // Trimming first means an email made only of spaces fails the empty check.
        final String email = toTrim(userEmail.get());
        if (TextUtils.isEmpty(email)) {
            // Every early exit re-enables the code button, because the activity disables it right
            // after calling this method.
            isEnabledGetCode.setValue(true);
            showToast(R.string.dialog_mail_empty);
            return;
        }
        if (!RegexUtils.isEmail(email)) {
            isEnabledGetCode.setValue(true);
            showToast(R.string.dialog_email_illegal);
            return;
        }
        UserByMailExistsBeanReq reqBody = new UserByMailExistsBeanReq();
        reqBody.setMail(email);
        addSubscribe(model.getUserByMailExists(reqBody))
                .safeSubscribe(new BaseRspObserver<UserByMailExistsBeanRsp>() {
                    @Override
                    public void onSuccess(UserByMailExistsBeanRsp response) {
                        // A registered email chains straight into getCode; an unknown one
                        // re-enables the button, shows a toast and ends the flow.
                        if (response.isExsist()) {
                            //获取验证码
                            getCode();
                        } else {
                            //邮箱不存在
                            isEnabledGetCode.setValue(true);
                            showToast(R.string.dialog_email_no_registered);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        // The server's message goes to isToastTips, whose observer in the activity
                        // also dismisses the loading dialog.
                        isToastTips.setValue(errorMessage);
                        isEnabledGetCode.setValue(true);
                    }
                });


    }

    /**
     * 用于获取验证码
     */
    private void getCode() {
        // The same empty and format checks run again on the field's current value, since getCode
        // reads the email afresh after the existence call.
        final String email = toTrim(userEmail.get());
        if (TextUtils.isEmpty(email)) {
            isEnabledGetCode.setValue(true);
            showToast(R.string.dialog_mail_empty);
            return;
        }
        if (!RegexUtils.isEmail(email)) {
            isEnabledGetCode.setValue(true);
            showToast(R.string.dialog_email_illegal);
            return;
        }
        final GetCodeBeanReq reqBody = new GetCodeBeanReq();
        reqBody.setMail(email);
        addSubscribe(model.getCode(reqBody)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String string) {
                // The button is re-enabled here, but the countdown that startCountDown triggers
                // sets isCountdown in the activity, so taps are ignored until the timer ends.
                isEnabledGetCode.setValue(true);
                startCountDown.setValue(true);
                showToast(R.string.dialog_set_success);

            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                isEnabledGetCode.setValue(true);
                isToastTips.setValue(errorMessage);
            }
        });
    }

    //修改密码
    protected void forgetPwd(String password, String vertificationcode, String email) {
        // No validation happens here; the activity checks the email, code and password pattern
        // before calling.
        ForgotPwdBeanReq reqBody = new ForgotPwdBeanReq();
        reqBody.setMail(email);
        reqBody.setPassword(password);
        reqBody.setVerificationCode(vertificationcode);
        reqBody.setType(TYPE);
        addSubscribe(model.forgotPwd(reqBody)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String response) {
                showToast(R.string.dialog_change_pwd_state_1);
                finishActivity.setValue(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Only failures are reported through isToastTips, so on this path the activity's
                // loading dialog is dismissed by that observer.
                isToastTips.setValue(errorMessage);
            }
        });

    }
}
