/*
 * Name-only sign-up step built on RegisterInputNameViewModel. btnDone calls updateFirstLastName,
 * and the view model's saveNameToLocal event writes the trimmed nickname into the local user,
 * opens the main screen, connects the web socket and closes this screen.
 */
package com.example.revlogin.register;

import android.os.Bundle;
import android.view.View;

import com.example.Injection;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revlogin.BR;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityRegisterInputNameBinding;
import com.example.sql.entity.User;

/**
 * Sign-up step that asks only for the user's name; "Done" saves it and opens the main screen.
 */
public class RegisterInputNameActivity extends BaseTwoActivity<ActivityRegisterInputNameBinding, RegisterInputNameViewModel> {

    @Override
    public int bindLayout() {
        return R.layout.activity_register_input_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegisterInputNameViewModel initViewModel() {
        return new RegisterInputNameViewModel(getApplication(), Injection.getLoginHttpRepository());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        useCommonTitleBar(getString(R.string.rlg_hint_name));
        applyDebouncingClickListener(binding.btnDone);
    }

    @Override
    public void doBusiness() {
        // The observer acts whatever value the event carries. With no local user the name is not
        // stored locally, yet the main screen still opens.
        viewModel.saveNameToLocal.observe(this, saved -> {
            User user = getUser_2();
            if (user != null) {
                user.setNickname(toTrim(viewModel.nickName.get()));
                updateUser(user);
            }
            toMainActivity(this);
            ActivityManagerJUmpImp.getInstance().connectWebSocket();
            finish();
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
        // btnDone is the only view registered for clicks, so this is the one action here.
        if (v.getId() == R.id.btnDone) {
            viewModel.updateFirstLastName();
        }
    }
}
