/*
 * Screen for face quick login: on entry, doBusiness hands the activity to QuickLogin.authenticate,
 * which shows the system biometric prompt and, on a pass, resumes the saved session. The "more
 * unlock" link goes to the password login screen instead.
 */
package com.example.revlogin.login;

import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseActivity;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityFaceAutoLoginBinding;

/**
 * Quick login with the phone's face check, opened at start-up when the user turned it on.
 */
public class FaceAutoLoginActivity extends BaseActivity {
    private ActivityFaceAutoLoginBinding binding;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        // The layout comes from view binding here, which is why bindLayout returns 0; binding is
        // set before initView reads it.
        binding = ActivityFaceAutoLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        useCommonTitleBar(getString(R.string.rlg_title_face_login));
        applyDebouncingClickListener(binding.tvMoreUnlock);
    }

    @Override
    public void doBusiness() {
        QuickLogin.authenticate(this);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.tv_more_unlock) {
            QuickLogin.toLoginActivity(this);
        }
    }
}
