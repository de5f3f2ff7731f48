/*
 * Drives the email-and-password sign-in screen. On entry it tears down the previous session: the
 * web socket, locally stored BLE devices and any open MainActivity. In non-developer builds it
 * also pins and persists the server endpoints. The sign-in button validates the bound fields and
 * then hands them to LoginViewModel.login. doBusiness observes the view model's three one-shot
 * events: success navigates to the main screen, failure messages are toasted, and the returned
 * profile is written to the local User table.
 */
package com.example.revlogin.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.Injection;
import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.revlogin.BR;
import com.example.revlogin.BuildConfig;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityLoginBinding;
import com.example.revlogin.pwd.ForgetThePwdActivity;
import com.example.revlogin.register.RegisterActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;

public class LoginActivity extends BaseTwoActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Created lazily by tokenDialog and then reused, so repeated calls never stack a second
     * dialog.
     */
    private MessageDialog messageDialog;
    /**
     * Whether the password is shown in plain text; it starts hidden and only openOrClosePwdEye
     * flips it.
     */
    private boolean isShowPwd = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same "logout" extra is read again in initView to show the token dialog; the logout
        // itself happens here, before the view is built.
        if (getIntent().getBooleanExtra("logout", false)) {
            LockAppManager.getAppManager().loginOut(this);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStatusBarColor(R.color.c6086e8);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        binding.ivEye.setOnClickListener(v -> openOrClosePwdEye());
        if (getIntent().getBooleanExtra("logout", false)) {
            tokenDialog();
        }
        initLoading(getString(R.string.dialog_loading));
        boolean isDeleteAccount = getIntent().getBooleanExtra("isDeleteAccount", false);
        if (isDeleteAccount) {
            showToast(getString(R.string.dialog_delete_note));
        }

        // Clears what a previous session left behind before a new login: the web socket, the
        // locally stored BLE devices and a still-open MainActivity.
        ActivityManagerJUmpImp.getInstance().clearWebSocket();
        DeviceStateManage.getInstance().deleteSqlBleDeviceLocal();

        LockAppManager.getAppManager().finishActivity("MainActivity");

        // Developer builds keep the endpoint radio group and open developer options on a long
        // press of the title; other builds hide the group and pin the endpoints below.
        if (BuildConfig.DEV_MODE) {
            binding.tvLoginTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityManagerJUmpImp.getInstance().startActivity(v.getContext(), "DeveloperOptionsActivity", new Intent());
                    return true;
                }
            });
        } else {
            binding.radioGroup.setVisibility(View.GONE);
            // set before login

            HttpRequest.HTTP_BASE_HOST = "https://api.app-service.example:443";
            MQttConstant.MQTT_BASE_URL = "tcp://mqtt.app-service.example:28883";
            WsConstant.WEB_SOCKET_BASE_URL = "wss://ws.app-service.example";
            Constant.IP_ADDRESS = "";

            // Persists the endpoints just assigned, so every non-developer launch of this screen
            // rewrites the same stored keys.
            saveHttp();
        }
        binding.btnSignIn.setOnClickListener(v -> {
            String userMail = toTrim(viewModel.userMail.get());
            String password = toTrim(viewModel.password.get());
            // Checks run in order: empty mail, malformed mail, empty password. The first failure
            // toasts and returns, so loading is shown and a request sent only when all three pass.
            if (TextUtils.isEmpty(userMail)) {
                showToast(R.string.dialog_mail_empty);
                return;
            }
            if (!RegexUtils.isEmail(userMail)) {
                showToast(R.string.dialog_email_illegal);
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showToast(R.string.tip_enter_login_pwd);
                return;
            }
            // The loading view shown here is dismissed by whichever of the loginResult or
            // loginToast observers fires.
            showLoading();
            viewModel.login(userMail, password);

        });
        // isShowPwd is still false at this point, so the field starts with the hidden-password
        // icon.
        binding.ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display : R.drawable.ic_login_icon_hide);
        // Forwards the current untrimmed mail field so the reset screen can prefill it.
        binding.tvForgotPwd.setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, ForgetThePwdActivity.class).putExtra("email", viewModel.userMail.get())));
        binding.tvSignUp.setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, RegisterActivity.class)));
    }

    /**
     * Builds the dialog only on first use and shows it only if it is not already on screen; its
     * button just dismisses it.
     */
    private void tokenDialog() {
        if (null == messageDialog) {
            messageDialog = new MessageDialog(this);
            String message = getString(R.string.dialog_account_login_token_fail);
            messageDialog.setMessage(message);

            messageDialog.setOnListener(view -> messageDialog.dismiss());
        }
        if (messageDialog != null && !messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    public void doBusiness() {
        // Loading is dismissed at once, but the switch is posted 50 ms later on the main looper.
        // That posted step starts MainActivity with FLAG_ACTIVITY_NEW_TASK and the HOME category,
        // reconnects the web socket and finishes this activity.
        viewModel.loginResult.observe(this, loginSuccess -> {
            dismissLoading();
            runOnUiThread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                LockAppManager.getAppManager().finishActivity("SignSelectActivity.class");
                final Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                ActivityManagerJUmpImp.getInstance().startActivity(LoginActivity.this, "MainActivity", intent);
                ActivityManagerJUmpImp.getInstance().connectWebSocket();
                finish();
            }, 50));
        });
        viewModel.loginToast.observe(this, toast -> {
            // Any message hides the loading. Only a non-empty message is shown.
            dismissLoading();
            if (!TextUtils.isEmpty(toast)) {
                showToast(toast);
            }

        });
        // Writes the local User row for the trimmed mail currently in the field.
        viewModel.saveUser.observe(this, mailLoginBeanRsp -> updateUser(toTrim(viewModel.userMail.get()), mailLoginBeanRsp));
    }

    /**
     * Writes the four endpoint values into the preferences file "SelsavexSP", each under a key
     * spelled like the field it copies.
     */
    private void saveHttp() {
        SPUtils.getInstance("SelsavexSP").put("HttpRequest.getInstance().HTTP_BASE_HOST", HttpRequest.HTTP_BASE_HOST);
        SPUtils.getInstance("SelsavexSP").put("MQttConstant.MQTT_BASE_URL", MQttConstant.MQTT_BASE_URL);
        SPUtils.getInstance("SelsavexSP").put("WsConstant.WEB_SOCKET_BASE_URL", WsConstant.WEB_SOCKET_BASE_URL);
        SPUtils.getInstance("SelsavexSP").put("Constant.IP_ADDRESS", Constant.IP_ADDRESS);
    }

    /**
     * 明文秘闻切换
     */
    private void openOrClosePwdEye() {
        // Each call flips the flag, and both the icon and the transformation method follow the new
        // value.
        isShowPwd = !isShowPwd;
        binding.ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display : R.drawable.ic_login_icon_hide);
        EditText etPwd = findViewById(R.id.etPwd);
        etPwd.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of the trimmed text, so trailing spaces fall after it: "abc
        // " puts the cursor at 3 rather than 5. An empty or all-space field leaves the selection
        // unchanged.
        String pwd = toTrim(binding.etPwd.getText().toString());
        if (!TextUtils.isEmpty(pwd)) {
            binding.etPwd.setSelection(pwd.length());
        }
    }

    @Override
    public int initVariableId() {
        // Binds this view model to the layout's viewModel variable, which is how the form fields
        // reach userMail and password.
        return BR.viewModel;
    }

    @Override
    public LoginViewModel initViewModel() {
        // Builds the view model from the application and the login repository supplied by
        // Injection.
        return new LoginViewModel(getApplication(), Injection.getLoginHttpRepository());
    }

    /**
     * Looks up the local User by the given mail. A missing row is created with the mail and the
     * response fields, then inserted. An existing row keeps its mail, has uid, register time,
     * avatar and nickname overwritten, and is updated.
     */
    private void updateUser(String mail, MailLoginBeanRsp mailLoginBeanRsp) {
        User user = UserStateManage.getInstance().getUserFromLocal(mail);
        if (null == user) {
            user = new User();
            user.setAdminUid(mailLoginBeanRsp.getUid());
            user.setMail(mail);
            // Stored in seconds: an insert time that parses to 1700000000123 ms becomes
            // 1700000000.
            user.setRegisterTime(TimeUtils.string2Millis(mailLoginBeanRsp.getInsertTime()) / 1000);
            user.setAvatarUrl(mailLoginBeanRsp.getAvatarPath());
            user.setNickname(mailLoginBeanRsp.getNickname());
            insertUser(user);
        } else {
            user.setAdminUid(mailLoginBeanRsp.getUid());
            user.setRegisterTime(TimeUtils.string2Millis(mailLoginBeanRsp.getInsertTime()) / 1000);
            user.setAvatarUrl(mailLoginBeanRsp.getAvatarPath());
            user.setNickname(mailLoginBeanRsp.getNickname());
            updateUser(user);
        }
    }
}
