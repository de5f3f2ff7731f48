/*
 * Registration screen that collects an email, a verification code and a password, checks them
 * locally and hands them to RegisterViewModel for the network work. initView sets up the password
 * toggle, the agreement checkbox, live password colouring, the clickable terms text and a
 * 120-second countdown for the code button. doBusiness observes the view model's LiveData: it
 * re-enables the code button, starts the countdown, stores the new user locally and moves to the
 * avatar or login screen. The static Constant countdown fields are reset in initView and again in
 * onDestroy.
 */
package com.example.revlogin.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.example.Injection;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.LinkClickableSpan;
import com.example.revbaseview.util.LockAppManager;
import com.example.revlogin.BR;
import com.example.revlogin.R;
import com.example.revlogin.TermActivity;
import com.example.revlogin.databinding.ActivityRegisterBinding;
import com.example.revlogin.login.LoginActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.User;

import timber.log.Timber;

public class RegisterActivity extends BaseTwoActivity<ActivityRegisterBinding, RegisterViewModel> {
    /**
     * State of the agreement checkbox; registration is refused while this is false.
     */
    private boolean isSelected = false;
    private boolean isShowPwd = false;
    /**
     * True while the countdown runs, so taps on the code button are ignored and no second request
     * is sent.
     */
    private boolean isCountdown = false;
    /**
     * Offset for the countdown display: the shown value is the timer's remaining seconds minus
     * (120 - this value), and onFinish resets it to 120.
     */
    private int verificationCodeTimeCount = 120;
    private CountDownTimer mCountDownTimer = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_sign_up));
        applyDebouncingClickListener(binding.btnStartCreating, binding.tvGetCode);
        // Toggling swaps both the eye icon and the transformation method, so the password switches
        // between plain text and masked dots.
        binding.ivEye.setOnClickListener(v -> {
            isShowPwd = !isShowPwd;
            binding.ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display : R.drawable.ic_login_icon_hide);
            binding.etPwd.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });
        // Sets the starting icon from the flag, since the listener above only runs on a tap.
        binding.ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display : R.drawable.ic_login_icon_hide);

        binding.ivSelect.setOnClickListener(v -> {
            isSelected = !isSelected;
            binding.ivSelect.setImageResource(isSelected ? R.drawable.ic_sign_in_icon_selected : R.drawable.ic_sign_in_icon_default);
        });
        binding.ivSelect.setImageResource(isSelected ? R.drawable.ic_sign_in_icon_selected : R.drawable.ic_sign_in_icon_default);

        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pattern needs an uppercase letter, a lowercase letter and a digit, with 8 to
                // 15 characters: "Abcdefg1" passes, "abcdefg1" fails for lack of an uppercase
                // letter. Empty text also keeps the neutral colours, so a cleared field is not
                // flagged.
                if (RegexUtils.isMatch("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,15}$", s) || TextUtils.isEmpty(s)) {
                    binding.etPwd.setTextColor(getColor(R.color.c333333));
                    binding.tvTip.setTextColor(getColor(R.color.c999999));
                } else {
                    binding.etPwd.setTextColor(getColor(R.color.cFF6A36));
                    binding.tvTip.setTextColor(getColor(R.color.cFF6A36));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        String agreementText = getString(R.string.menu_user_agreement);
        SpannableString spannableAgreement = new SpannableString(agreementText);
        // The span covers the whole agreement string, so any tap on it opens TermActivity with
        // TermType "TermTypeUser".
        spannableAgreement.setSpan(new LinkClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, TermActivity.class);
                intent.putExtra("TermType", "TermTypeUser");
                startActivity(intent);
            }
        }, 0, agreementText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        String policyText = getString(R.string.menu_pri_policy);
        SpannableString spannablePolicy = new SpannableString(policyText);
        // Same as the agreement span, but opens TermActivity with TermType "TermTypePrivacy".
        spannablePolicy.setSpan(new LinkClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, TermActivity.class);
                intent.putExtra("TermType", "TermTypePrivacy");
                startActivity(intent);
            }
        }, 0, policyText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Builds one sentence from three plain pieces and the two link spans, with a space between
        // each pair.
        binding.tvAgreement.append(getString(R.string.tip_register_policy_1));
        binding.tvAgreement.append(" ");
        binding.tvAgreement.append(spannableAgreement);
        binding.tvAgreement.append(" ");
        binding.tvAgreement.append(getString(R.string.tip_register_policy_2));
        binding.tvAgreement.append(" ");
        binding.tvAgreement.append(spannablePolicy);
        binding.tvAgreement.append(" ");
        binding.tvAgreement.append(getString(R.string.tip_register_policy_3));
        // Without LinkMovementMethod the TextView would not pass taps to the spans' onClick.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        initLoading(getString(R.string.dialog_loading));
        /*获取验证码倒计时*/
        Constant.verificationCodeTimeCount = 120;
        Constant.isVerificationCodeTime = false;
        // Since the shared count was just set to 120, the offset in onTick starts at zero.
        verificationCodeTimeCount = Constant.verificationCodeTimeCount;
        if (mCountDownTimer == null) {
            // Counts 120 seconds with a tick each second; onTick shows the seconds left on the
            // code button.
            mCountDownTimer = new CountDownTimer(120 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int sec = (int) (millisUntilFinished / 1000);
                    // Example: with verificationCodeTimeCount 120 and 119 seconds left, time is
                    // 119 - 0 = 119; with a count of 90, the same tick gives 119 - 30 = 89.
                    int time = sec - (120 - verificationCodeTimeCount);
                    String s = String.valueOf(time);
                    Timber.d("********************    sec = %1s   time = %2s   verificationCodeTimeCount = %3s", sec, time, verificationCodeTimeCount);
                    binding.tvGetCode.setText(s + "s");
                    // When the shifted value reaches zero before the timer ends, this resets the
                    // button through onFinish and stops further ticks.
                    if (time <= 0) {
                        onFinish();
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // Clears the countdown flag, re-enables the button, restores its label and
                    // resets the offset for the next run.
                    isCountdown = false;
                    binding.tvGetCode.setEnabled(true);
                    binding.tvGetCode.setText(getString(R.string.btn_get_code));
                    verificationCodeTimeCount = 120;
                }
            };
        }
        if (Constant.isVerificationCodeTime) mCountDownTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes the screen; repeats from a held key go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void doBusiness() {
        // Lets the view model re-enable or disable the code button, which is disabled when a code
        // is requested.
        viewModel.getCodeEnable.observe(this, aBoolean -> binding.tvGetCode.setEnabled(aBoolean));
        viewModel.gotoSetNameAct.observe(this, aBoolean -> {
            gotoSetNameAct();
        });
        viewModel.saveEmail.observe(this, s -> {
            addUserToLocal(s);
        });
        viewModel.gotoLoginAct.observe(this, aBoolean -> {
            gotoLoginAct();
        });
        // Starts the countdown after the view model signals that a code request went ahead.
        viewModel.startCountTime.observe(this, aBoolean -> {
            isCountdown = true;
            mCountDownTimer.start();
            mHandler.sendEmptyMessage(3841);
        });
        viewModel.isShowLoad.observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading(getString(R.string.dialog_loading));
            } else {
                dismissLoading();
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegisterViewModel initViewModel() {
        // Builds the view model with the application and the login repository from Injection.
        return new RegisterViewModel(getApplication(), Injection.getLoginHttpRepository());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.e("onDestroyonDestroyonDestroyonDestroy");
        // Calls onFinish after cancel so the flags and button label are reset before the timer
        // reference is dropped.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
        // Resets the shared static countdown values so the next screen starts from a full 120
        // seconds.
        Constant.verificationCodeTimeCount = 120;
        Constant.isVerificationCodeTime = false;
    }


    @Override
    public void onDeBouncingClick(View v) {
        int id = v.getId();
        // Checks run in order (agreement, email empty, email format, code, password empty,
        // password pattern), and only the first failure shows a toast. Each failure re-enables the
        // code button.
        if (id == R.id.btnStartCreating) {
            if (!isSelected) {
                showToast(R.string.dialog_pls_check_user_agreement);
                return;
            }
            // All inputs are trimmed before checking, so an entry of only spaces counts as empty.
            String mail = toTrim(viewModel.userEmail.get());
            if (TextUtils.isEmpty(mail)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_mail_empty);
                return;
            }
            if (!RegexUtils.isEmail(mail)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_email_illegal);
                return;
            }
            String code = toTrim(viewModel.userCode.get());
            if (TextUtils.isEmpty(code)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_vc_empty);
                return;
            }
            // Codes shorter than six characters, such as "12345", get the same message as an empty
            // code.
            if (code.length() < 6) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_vc_empty);
                return;
            }
            String pwd = toTrim(viewModel.password.get());
            if (TextUtils.isEmpty(pwd)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_pwd_empty);
                return;
            }
            // Uses the same pattern as the live colouring, so a red password is always rejected
            // here.
            if (!RegexUtils.isMatch("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,15}$", pwd)) {
                binding.tvGetCode.setEnabled(true);
                showToast(R.string.dialog_pwd_limit);
                return;
            }
            // The loading dialog stays up until the view model result comes back; addUserToLocal
            // closes it on success.
            showLoading();
            viewModel.register(mail, code, pwd);
        } else if (id == R.id.tvGetCode) {
            // The button is disabled at once so repeated taps cannot send more requests while the
            // email check runs.
            if (!isCountdown) {
                binding.tvGetCode.setEnabled(false);
                viewModel.userByMailExists();
            }
        }
    }

    /**
     * Stores a User record with only the email set, through DeviceStateManage.
     */
    private void addUserToLocal(String mail) {
        dismissLoading();
        User user = new User();
        user.setMail(mail);
        DeviceStateManage.getInstance().insertUser(user);
    }

    /**
     * Opens the avatar step, then closes this screen through LockAppManager and finish().
     */
    private void gotoSetNameAct() {
        Intent intent = new Intent(RegisterActivity.this, RegisterAddAvatarActivity.class);
        startActivity(intent);
        LockAppManager.getAppManager().finishActivity(RegisterActivity.class);
        finish();
    }

    /**
     * Closes this screen through LockAppManager before starting LoginActivity, then calls
     * finish().
     */
    private void gotoLoginAct() {
        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
        LockAppManager.getAppManager().finishActivity(RegisterActivity.class);
        startActivity(intent);
        finish();
    }

}
