/*
 * Hosts the forgot-password form bound to ForgetPwdViewModel, validates the final submission and
 * runs a 120-second resend countdown on the get-code button. Tapping get code disables the button
 * and starts the view model's email check. The view model's events then re-enable the button,
 * start the timer, show error toasts or close the screen. isCountdown is set when the timer starts
 * and cleared in onFinish, and while it is true, get-code taps do nothing. The shared Constant
 * countdown values are reset both on entry and in onDestroy.
 */
package com.example.revlogin.pwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.example.Injection;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revlogin.BR;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityForgetThePwdBinding;

/**
 * @Description ： 登陆忘记密码页
 * 1、输入邮箱，获取验证码，输入验证码，输入密码，完成。
 */
public class ForgetThePwdActivity extends BaseTwoActivity<ActivityForgetThePwdBinding, ForgetPwdViewModel> {

    //密码输入框是否显示
    private boolean isShowPwd = false;

    //获取验证码倒计时
    private boolean isCountdown = false;//默认倒计时未开始
    /**
     * Countdown length in seconds; it is reset to 120 before each start and again in onFinish.
     */
    private int verificationCodeTimeCount = 120;
    /**
     * Built once in initView and reused for every restart; onDestroy cancels it and sets it to
     * null.
     */
    private CountDownTimer mCountDownTimer = null;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_the_pwd;
    }

    @Override
    public ForgetPwdViewModel initViewModel() {
        return new ForgetPwdViewModel(getApplication(), Injection.getLoginHttpRepository());
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        useCommonTitleBar(getString(R.string.title_forget_pwd));

        // Clicks on these three views are all routed to onDeBouncingClick.
        applyDebouncingClickListener(binding.btnDone, binding.ivEye, binding.tvGetCode);

        // Prefills the email from the "email" extra; when the extra is absent the field is left
        // null.
        viewModel.userEmail.set(getIntent().getStringExtra("email"));

        //密码可见/不可见
        binding.ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);

        //Loading
        initLoading(getString(R.string.dialog_loading));

        //获取验证码倒计时
        Constant.verificationCodeTimeCount = 120;
        Constant.isVerificationCodeTime = false;
        verificationCodeTimeCount = Constant.verificationCodeTimeCount;
        // Total duration is count times 1000 ms, with a tick each second; for example, 120 gives
        // 120000 ms.
        mCountDownTimer = new CountDownTimer(verificationCodeTimeCount * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The offset (120 - count) is 0 once count is 120, so a tick with 119500 ms left
                // gives 119 and shows "119s".
                final int time = (int) (millisUntilFinished / 1000) - (120 - verificationCodeTimeCount);
                final String msg = String.valueOf(time);
                binding.tvGetCode.setText(msg + "s");//倒计时一赋值
                // If the offset makes the shown time reach zero before the timer ends, the button
                // is reset early and the timer stopped.
                if (time <= 0) {
                    onFinish();
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                //倒计时结束调用
                isCountdown = false;
                binding.tvGetCode.setText(getString(R.string.btn_get_code));
                verificationCodeTimeCount = 120;
            }
        };
        if (Constant.isVerificationCodeTime) {
            mCountDownTimer.start();
        }

        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //匹配数字字母组合大小写，无符号且8-15位
                if (!RegexUtils.isMatch("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,15}$", s) && !TextUtils.isEmpty(s)) {
                    binding.etPwd.setTextColor(getColor(R.color.cFF6A36));
                    binding.tvTip.setTextColor(getColor(R.color.cFF6A36));

                } else {
                    binding.etPwd.setTextColor(getColor(R.color.c4277FF));
                    binding.tvTip.setTextColor(getColor(R.color.c999999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void doBusiness() {
        // The loading dialog shown on submit is dismissed here, even when the error text is empty.
        viewModel.isToastTips.observe(this, error -> {
            dismissLoading();
            if (!TextUtils.isEmpty(error)) {
                showToast(error);
            }
        });
        viewModel.isEnabledGetCode.observe(this, aBoolean -> {
            // Posting defers the enable until after onDeBouncingClick finishes. When the view
            // model rejects the email synchronously, the button's disable at the end of the click
            // then cannot override this enable.
            new Handler().post(() -> binding.tvGetCode.setEnabled(true));//允许重复点击
        });

        viewModel.startCountDown.observe(this, aBoolean -> {
            isCountdown = true;
            verificationCodeTimeCount = 120;
            if (mCountDownTimer != null) {
                mCountDownTimer.start();
            }
            mHandler.sendEmptyMessage(3841);
        });
        viewModel.finishActivity.observe(this, complete -> {
            finish();
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
        // Checks run in order: email, code, password, then password pattern. Each failure
        // re-enables the get-code button and stops before any request is sent.
        if (v.getId() == R.id.btnDone) {
            final String email = toTrim(viewModel.userEmail.get());
            if (TextUtils.isEmpty(email)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_mail_empty);
                return;
            }
            if (!RegexUtils.isEmail(email)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_email_illegal);
                return;
            }
            final String vc = toTrim(viewModel.userCode.get());
            if (TextUtils.isEmpty(vc)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_vc_empty);
                return;
            }
            final String pwd = toTrim(viewModel.passWord.get());
            if (TextUtils.isEmpty(pwd)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_pwd_empty);
                return;
            }
            //匹配数字字母组合大小写，无符号且8-15位
            if (!RegexUtils.isMatch("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,15}$", pwd)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_pwd_limit);
                return;
            }
            // The dialog is dismissed by the isToastTips observer on failure; on success the
            // screen finishes.
            showLoading();
            viewModel.forgetPwd(pwd, vc, email);
        } else if (v.getId() == R.id.ivEye) {
            isShowPwd = !isShowPwd;
            binding.ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);
            // The input type switches between two values according to isShowPwd, so the field's
            // text is shown or masked.
            binding.etPwd.setInputType(isShowPwd ? 0x91 : 0x81);
            final String pwd = viewModel.passWord.get();
            if (!TextUtils.isEmpty(pwd)) {
                // Puts the caret after the last character once the input type has changed.
                binding.etPwd.setSelection(pwd.length());
            }
        } else if (v.getId() == R.id.tvGetCode) {
            // Taps during a running countdown are ignored; the button is disabled until
            // isEnabledGetCode re-enables it.
            if (!isCountdown) {
                viewModel.userByMailExists();
                binding.tvGetCode.setEnabled(false);//防止重复点击
            }
        }
    }

    /**
     * 用于返回键拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press finishes the screen directly; repeated key events and other keys fall
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭Activity , 定时器取消
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // onFinish is called by hand after cancel so that isCountdown and the button text are
            // reset too.
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
        Constant.verificationCodeTimeCount = 120;
        Constant.isVerificationCodeTime = false;
    }

}
