/*
 * Holds the login form's two-way bound fields and runs the login request for LoginActivity. login
 * first starts a function-set fetch if none is cached, then sends the trimmed credentials. On
 * success it stores the response as JSON, passes it to setUserBean, and fires loginResult followed
 * by saveUser. On failure it fires loginToast with the server's message.
 */
package com.example.revlogin.login;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cs.functionset.FunctionSetManager;
import com.cs.functionset.entity.FunctionSet;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revlogin.LoginHttpRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;

import java.util.List;

public class LoginViewModel extends BaseViewModel<LoginHttpRepository> {

    /**
     * Bound to the form; the activity reads and trims both fields when the sign-in button is
     * pressed.
     */
    public ObservableField<String> userMail = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    /**
     * loginResult is only ever set to true, so its observer treats any emission as success.
     */
    protected SingleLiveEvent<Boolean> loginResult = new SingleLiveEvent<>();
    protected SingleLiveEvent<String> loginToast = new SingleLiveEvent<>();
    protected SingleLiveEvent<MailLoginBeanRsp> saveUser = new SingleLiveEvent<>();

    protected LoginViewModel(Application application, LoginHttpRepository model) {
        super(application, model);
    }

    /**
     * The function-set fetch runs independently of the login call, and its outcome does not gate
     * the login.
     */
    protected void login(String mail, String userPwd) {
        getFunctionSet();
        MailLoginBeanReq req = new MailLoginBeanReq();
        req.setMail(mail.trim());
        req.setPassword(userPwd.trim());
        addSubscribe(model.login(req))
                .safeSubscribe(new BaseRspObserver<MailLoginBeanRsp>() {
                    @Override
                    public void onSuccess(MailLoginBeanRsp rsp) {
                        // The response is persisted before any event fires, so the stored JSON
                        // already exists when the activity reacts to loginResult.
                        processLoginRsp(rsp);
                        loginResult.setValue(true);
                        saveUser.setValue(rsp);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        // errorMsg may be empty, in which case the activity only dismisses loading
                        // and shows no toast.
                        loginToast.setValue(errorMsg);
                    }
                });
    }

    private void processLoginRsp(MailLoginBeanRsp mailLoginBeanRsp) {
        saveLoginBeanToLocal(mailLoginBeanRsp);
        setUserBean(mailLoginBeanRsp);
    }

    /**
     * 保存登录信息到本地
     *
     * @param mailLoginBeanRsp 用户信息
     */
    private void saveLoginBeanToLocal(MailLoginBeanRsp mailLoginBeanRsp) {
        // Stored whole under "UserLoginInfo" in "SelsavexSP", replacing the previous login's
        // entry.
        String loginBeanJson = GsonUtils.toJson(mailLoginBeanRsp);
        SPUtils.getInstance("SelsavexSP").put("UserLoginInfo", loginBeanJson);

    }

    /**
     * 获取功能集
     */
    private void getFunctionSet() {
        // Fetches only when the manager's list is null or empty; a failure is ignored, so the next
        // login tries again.
        if (FunctionSetManager.getInstance().getFunctionSetList() == null || FunctionSetManager.getInstance().getFunctionSetList().isEmpty()) {
            ObservableDecorator.decorate(HttpRequest.getInstance().getFunctionSetList()).safeSubscribe(new BaseRspObserver<List<FunctionSet>>() {
                @Override
                public void onSuccess(List<FunctionSet> rsp) {
                    String data = GsonUtils.toJson(rsp);
                    // Cached in the default preferences file rather than "SelsavexSP", and set on
                    // the manager so later logins skip the request.
                    SPUtils.getInstance().put("FUNCTION_SET_LIST", data);
                    FunctionSetManager.getInstance().setFunctionSetList(rsp);
                }

                @Override
                public void onFailed(int code, String errorMsg) {

                }
            });
        }
    }
}
