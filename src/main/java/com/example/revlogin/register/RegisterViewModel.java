/*
 * Drives an email sign-up screen. userByMailExists checks the address from userEmail, asks the
 * server whether it is already taken, and requests a verification code through getCode only when
 * it is free. register submits mail, code and password, then logs in with the same credentials.
 * That login stores the user locally and in shared preferences, then signals the view to open the
 * set-name screen. The view watches the SingleLiveEvent fields for loading state, code-button
 * state, countdown start and navigation, and Constant.registerEmail holds the address between the
 * code request and registration.
 */
package com.example.revlogin.register;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revlogin.LoginHttpRepository;
import com.example.revlogin.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.request.UserByMailExistsBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.MailRegisterBeanRsp;
import com.example.servicedata.manager.http.respone.UserByMailExistsBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;

public class RegisterViewModel extends BaseViewModel<LoginHttpRepository> {
    public ObservableField<String> userEmail = new ObservableField<>();
    public ObservableField<String> userCode =new ObservableField<>();
    public ObservableField<String> password =new ObservableField<>();

    /**
     * Every path out of userByMailExists sets this back to true, including the nested getCode
     * call, its early returns and its callbacks.
     */
    protected SingleLiveEvent<Boolean> getCodeEnable = new SingleLiveEvent<>();
    /**
     * Set only in getCode's success callback, after the address has been stored in
     * Constant.registerEmail.
     */
    protected SingleLiveEvent<Boolean> startCountTime = new SingleLiveEvent<>();

    /**
     * Carries the registered address to the view once register succeeds, before the automatic
     * login starts.
     */
    protected SingleLiveEvent<String>saveEmail = new SingleLiveEvent<>();
    /**
     * gotoLoginAct fires only after the login retries run out; gotoSetNameAct fires only after a
     * successful login has been stored.
     */
    protected SingleLiveEvent<Boolean> gotoLoginAct = new SingleLiveEvent<>();
    protected SingleLiveEvent<Boolean> gotoSetNameAct = new SingleLiveEvent<>();

    /**
     * Set true before the existence check and false when it answers; register's failure callback
     * also sets it false.
     */
    protected SingleLiveEvent<Boolean>isShowLoad = new SingleLiveEvent<>();
    protected RegisterViewModel(Application application, LoginHttpRepository loginHttpRepository) {
        super(application, loginHttpRepository);
    }

    protected void userByMailExists(){
        String mail = toTrim(userEmail.get());
        if (TextUtils.isEmpty(mail)){
            showToast(R.string.dialog_mail_empty);
            getCodeEnable.setValue(true);
            return;
        }

        // Malformed addresses are rejected here, so the existence request is sent only for an
        // address that passes RegexUtils.isEmail.
        if (!RegexUtils.isEmail(mail)){
            showToast(R.string.dialog_email_illegal);
            getCodeEnable.setValue(true);
            return;
        }
        isShowLoad.setValue(true);
        UserByMailExistsBeanReq userByMailExistsBeanReq = new UserByMailExistsBeanReq();
        userByMailExistsBeanReq.setMail(mail);
        addSubscribe(model.getUserByMailExists(userByMailExistsBeanReq)).safeSubscribe(new BaseRspObserver<UserByMailExistsBeanRsp>() {
            @Override
            public void onSuccess(UserByMailExistsBeanRsp userByMailExistsBeanRsp) {
                isShowLoad.setValue(false);
                // An unregistered address moves straight on to requesting a code; an existing one
                // stops with a message.
                if (!userByMailExistsBeanRsp.isExsist()){
                    getCode();
                }else {
                    showToast(R.string.dialog_email_be_registered);
                    getCodeEnable.setValue(true);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                getCodeEnable.setValue(true);
                isShowLoad.setValue(false);
            }
        });
    }



    /**
     * The empty and format checks repeat because userEmail is read again here rather than passed
     * in from the existence check.
     */
    private void getCode(){
        String mail = toTrim(userEmail.get());
        if (TextUtils.isEmpty(mail)){
            getCodeEnable.setValue(true);
            showToast(R.string.dialog_mail_empty);
            return;
        }
        if (!RegexUtils.isEmail(mail)){
            getCodeEnable.setValue(true);
            showToast(R.string.dialog_email_illegal);
            return;
        }
        GetCodeBeanReq getCodeBeanReq = new GetCodeBeanReq();
        getCodeBeanReq.setMail(mail);
        addSubscribe(model.getCode(getCodeBeanReq)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String s) {
                getCodeEnable.setValue(true);
                showToast(R.string.dialog_set_success);
                // register clears this after a successful sign-up.
                Constant.registerEmail =mail;
                startCountTime.setValue(true);

            }

            @Override
            public void onFailed(int code, String message) {
                getCodeEnable.setValue(true);
                // A failure with a null or empty message shows no toast.
                if (!TextUtils.isEmpty(message)){
                    showToast(message);
                }
            }
        });
    }

    /**
     * Mail, code and password come from the caller rather than the observable fields, so the
     * caller decides what is submitted.
     */
    protected void register(String mail, String code, String pwd){
        MailRegisterBeanReq mailRegisterBeanReq = new MailRegisterBeanReq();
        mailRegisterBeanReq.setMail(mail);
        mailRegisterBeanReq.setVerificationCode(code);
        mailRegisterBeanReq.setPassword(pwd);
        addSubscribe(model.register(mailRegisterBeanReq)).safeSubscribe(new BaseRspObserver<MailRegisterBeanRsp>() {
            @Override
            public void onSuccess(MailRegisterBeanRsp mailRegisterBeanRsp) {
                getCodeEnable.setValue(true);
                saveEmail.setValue(mail);
                Constant.registerEmail ="";
                login(mail,pwd);
            }

            @Override
            public void onFailed(int code, String message) {
                isShowLoad.setValue(false);
                if (!TextUtils.isEmpty(message)){
                    showToast(message);
                }
            }
        });
    }

    private void login(String mail,String pwd){
        MailLoginBeanReq mailLoginBeanReq = new MailLoginBeanReq();
        mailLoginBeanReq.setMail(mail);
        mailLoginBeanReq.setPassword(pwd);
        addSubscribe(model.login(mailLoginBeanReq)).safeSubscribe(new BaseRspObserver<MailLoginBeanRsp>() {
            @Override
            public void onSuccess(MailLoginBeanRsp mailLoginBeanRsp) {
                // The local user row and the in-memory user are updated before the response is
                // saved and the set-name screen is requested.
                updateUser(mail,mailLoginBeanRsp);
                setUserBean(mailLoginBeanRsp);
                saveLoginBeanToLocal(mailLoginBeanRsp);
                gotoSetNameAct.setValue(true);

            }

            @Override
            public void onFailed(int code, String message) {
               tryLogin(mail,pwd);
            }
        });
    }

    private void saveLoginBeanToLocal(MailLoginBeanRsp mailLoginBeanRsp){
        String json = GsonUtils.toJson(mailLoginBeanRsp);
        // Stores the whole login response as JSON under UserLoginInfo in the SelsavexSP
        // preferences file, replacing any earlier value.
        SPUtils.getInstance("SelsavexSP").put("UserLoginInfo",json);
    }

    private void updateUser(String mail ,MailLoginBeanRsp beanRsp){
       User user = UserStateManage.getInstance().getUserFromLocal(mail);
       if (user==null){
           User user1 = new User();
           user1.setMail(mail);
           user1.setNickname(beanRsp.getNickname());
           // Milliseconds are divided by 1000 with integer division, so the register time is kept
           // in whole seconds; 12 345 ms becomes 12.
           user1.setRegisterTime(TimeUtils.string2Millis(beanRsp.getInsertTime())/1000);
           insertUser(user1);
       }else {
           user.setNickname(beanRsp.getNickname());
           user.setRegisterTime(TimeUtils.string2Millis(beanRsp.getInsertTime())/1000);
           // This one-argument call resolves to a different updateUser overload, not back to this
           // method.
           updateUser(user);
       }
    }

    /**
     * Starting at 3, a login that keeps failing is sent four times: the first call plus three
     * retries that take the count 3→2→1→0. The fourth failure finds 0 and fires gotoLoginAct.
     */
    private int loginCount=3;
    private void tryLogin(String mail,String pwd) {
        if (loginCount<=0){
            gotoLoginAct.setValue(true);
            return;
        }
        loginCount-=1;
        login(mail,pwd);
    }

}
