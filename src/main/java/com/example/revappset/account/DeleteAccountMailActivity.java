/*
 * Deletes the account with a code mailed to the user, whose address is shown on the screen. The
 * get-code button asks the view model to send a code. Its sendDelCode event either starts a
 * two-minute countdown on the button or, after a failure, enables the button again. Delete becomes
 * usable once at least six characters are typed, and it opens a dialog whose confirm button sends
 * the view model's getCode value. A true deleteResult closes the open activities and opens the
 * login screen with an isDeleteAccount extra.
 */
package com.example.revappset.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.example.revappset.BR;
import com.example.revappset.Injection;
import com.example.revappset.R;
import com.example.revappset.databinding.ActivityDeleteAccountMailBinding;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.view.dialog.DeleteAccountDialog;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;

import timber.log.Timber;

/**
 * 通过邮箱验证码注销账号
 */
public class DeleteAccountMailActivity extends BaseTwoActivity<ActivityDeleteAccountMailBinding, DeleteAccountMailViewModel> {
    private User mUser;
    /**
     * Created once in initView, then cancelled, reset and cleared in onDestroy.
     */
    private CountDownTimer mCountDownTimer = null;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUser = UserStateManage.getInstance().getUser();

        if (mUser == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_delete_account_mail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_delete_account));

        setStatusBarColor(R.color.cf7f7f7);

        binding.tvEmail.setText(mUser == null ? "" : mUser.getMail());

        applyDebouncingClickListener(binding.tvGetCode, binding.tvDelete);

        if (mCountDownTimer == null) {
            // 120000 ms in all, ticking every 1000 ms. The label counts down from about 120s, and
            // 119500 ms left shows as 119s because the division truncates.
            mCountDownTimer = new CountDownTimer(120000, 1000) {
                public void onTick(long millisUntilFinished) {
                    int value = (int) (millisUntilFinished / 1000);
                    binding.tvGetCode.setText(String.valueOf(value) + "s");
                    Timber.e("time = " + value);

                    // A tick with under one second left gives 0 after integer division, so the
                    // button is restored and the timer stopped right away.
                    if (value <= 0) {
                        onFinish();
                        cancel();
                    }
                }

                public void onFinish() {
                    binding.tvGetCode.setEnabled(true);
                    binding.tvGetCode.setText(getString(R.string.btn_get_code));
                }
            };
        }

        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Only the length decides: "12345" keeps delete disabled, while "123456" or longer
                // enables it and turns its text red.
                boolean isCanSet = !TextUtils.isEmpty(str) && str.length() >= 6;
                binding.tvDelete.setEnabled(isCanSet);
                binding.tvDelete.setTextColor(isCanSet ? getColor(R.color.cFF7373) : getColor(R.color.cBEC3CF));
            }
        });
        // The watcher only runs after an edit, so the disabled state before any input is set here.
        binding.tvDelete.setEnabled(false);
    }

    @Override
    public void doBusiness() {
        // The cool-down starts only when the server confirms the code was sent; a failed send
        // gives the button back.
        viewModel.sendDelCode.observe(this, isSend -> {
            if(isSend)
            {
                if (mCountDownTimer != null)
                {
                    mCountDownTimer.start();
                }
            } else {
                binding.tvGetCode.setEnabled(true);
            }
        });
        viewModel.deleteResult.observe(this, isDelete -> {
            if (isDelete) {
                Intent intent = new Intent();
                intent.putExtra("isDeleteAccount", true);
                // The open activities are closed before the login screen is started, so the new
                // login screen is not among those closed.
                LockAppManager.getAppManager().finishAllActivity();
                ActivityManagerJUmpImp.getInstance().startActivity(this, "LoginActivity", intent);
            }
        });
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.tv_get_code) {
            // The label reads the default text only before the first send and after onFinish, so
            // taps during a countdown send nothing.
            if (binding.tvGetCode.getText().equals(getString(R.string.btn_get_code))) {
                // Disabled until the countdown's finish handler, or a failed send, turns it back on.
                binding.tvGetCode.setEnabled(false);
                viewModel.sendDelCode();
            }
        } else if (view.getId() == R.id.tv_delete){
            showDeleteAccountDialog();
        }
    }

    @Override
    public DeleteAccountMailViewModel initViewModel() {
        return new DeleteAccountMailViewModel(getApplication(), Injection.getMineHttpRepository());
    }


    /**
     * 显示注销账号弹窗
     */
    private void showDeleteAccountDialog() {
        DeleteAccountDialog deleteDialog = new DeleteAccountDialog(this);
        deleteDialog.setOnClickListener(v -> {
            // Sends whatever getCode holds when the dialog is confirmed. The dialog closes without
            // waiting, and the result comes back through deleteResult.
            viewModel.deleteAccount(viewModel.getCode.get());
            deleteDialog.dismiss();
        });
        deleteDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // cancel() does not call onFinish, so it is called here to put the button back to its
            // enabled default label.
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }
}
