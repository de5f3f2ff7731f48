/*
 * Hosts the change-password form bound to ModifyPassWordViewModel. Two eye icons toggle the old
 * and new fields' visibility independently, and the complete button hands all validation to the
 * view model. When finishActivity fires, the user is logged out and the screen closes, so a
 * successful change always ends with the user signed out.
 */
package com.example.revlogin.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.example.Injection;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revlogin.BR;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityModifyPasswordBinding;

/**
 * @Description ： 修改密码
 **/
public class ModifyPasswordActivity extends BaseTwoActivity<ActivityModifyPasswordBinding, ModifyPassWordViewModel> {

    //密码输入框是否显示
    private boolean isShowOldPwd = false;
    /**
     * Visibility flag for the new-password field, kept apart from isShowOldPwd so each eye icon
     * toggles only its own field.
     */
    private boolean isShowPwd = false;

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
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_password;
    }

    @Override
    public ModifyPassWordViewModel initViewModel() {
        return new ModifyPassWordViewModel(getApplication(), Injection.getLoginHttpRepository());
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_modify_pwd));
        // The complete button is looked up by id rather than through the binding; all three views
        // route to onDeBouncingClick.
        applyDebouncingClickListener(binding.ivOldPwdEye, binding.ivEye, findViewById(R.id.btnComplete));

        //密码可见/不可见
        binding.ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);
        binding.ivOldPwdEye.setImageResource(isShowOldPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);

        //Loading
        initLoading(getString(R.string.dialog_loading));
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void doBusiness() {
        // Runs only after a successful change; onLoginOut is called before finish with this
        // activity as the context.
        viewModel.finishActivity.observe(this, aBoolean -> {
            //退出登陆
            onLoginOut(true, this);
            finish();
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.ivEye) {
            isShowPwd = !isShowPwd;
            binding.ivEye.setImageResource(isShowPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);
            // The input type switches between two values according to isShowPwd, and the caret is
            // then moved to the end of the new password.
            binding.etPwd.setInputType(isShowPwd ? 0x91 : 0x81);
            final String pwd = viewModel.newPassword.get();
            if (!TextUtils.isEmpty(pwd)) {
                binding.etPwd.setSelection(pwd.length());
            }
        } else if (v.getId() == R.id.ivOldPwdEye) {
            isShowOldPwd = !isShowOldPwd;
            binding.ivOldPwdEye.setImageResource(isShowOldPwd ? R.drawable.ic_login_icon_display_blue : R.drawable.ic_login_icon_hide_blue);
            // Same toggle as the new-password eye, applied to the old-password field and its own
            // flag.
            binding.etOldPwd.setInputType(isShowOldPwd ? 0x91 : 0x81);
            final String pwd = viewModel.oldPassword.get();
            if (!TextUtils.isEmpty(pwd)) {
                binding.etOldPwd.setSelection(pwd.length());
            }
        } else if (v.getId() == R.id.btnComplete) {
            // No checks happen here; empty fields, the pattern rule and a missing session are all
            // handled in changeUserPwd.
            viewModel.changeUserPwd();
        }
    }
}
