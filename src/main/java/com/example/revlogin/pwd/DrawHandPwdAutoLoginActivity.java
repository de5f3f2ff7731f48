/*
 * Gesture quick-login screen. GestureContentView is handed the local user's saved gesture code; a
 * match calls QuickLogin.toMainActivity, which resumes the session stored at the last log in or,
 * without one, opens the login screen. A wrong drawing shows the wrong-gesture tip and clears the
 * pad. The "more unlock" link leaves for the login screen.
 */
package com.example.revlogin.pwd;

import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.handPwdUtil.GestureContentView;
import com.example.revbaseview.view.handPwdUtil.GestureDrawline;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityDrawHandPwdAutoLoginBinding;
import com.example.revlogin.login.QuickLogin;

/**
 * Quick login with the gesture code, opened at start-up when the user turned it on: the saved
 * code resumes the last session and opens the main screen.
 */
public class DrawHandPwdAutoLoginActivity extends BaseActivity {
    private ActivityDrawHandPwdAutoLoginBinding binding;
    private GestureContentView gestureContentView;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityDrawHandPwdAutoLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        useCommonTitleBar(getString(R.string.rlg_title_gesture_login));
        applyDebouncingClickListener(binding.tvMoreUnlock);
        binding.tvDrawTip.setText(R.string.rlg_gesture_draw);
        // The saved code is handed to the pad, and the outcome arrives through checkedSuccess or
        // checkedFail; onGestureCodeInput does nothing on this screen.
        gestureContentView = new GestureContentView(this, true, getUser_2().getGestureCode(), new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {
                // The outer activity is passed because this callback is an anonymous class;
                // QuickLogin finishes it on either path.
                QuickLogin.toMainActivity(DrawHandPwdAutoLoginActivity.this);
            }

            @Override
            public void checkedFail() {
                binding.tvDrawTip.setText(R.string.rlg_gesture_wrong);
                // Clearing with 1000L leaves the pad ready for another attempt; there is no
                // attempt limit here, only the link to the login screen.
                gestureContentView.clearDrawlineState(1000L);
            }
        });
        gestureContentView.setParentView(binding.gestureContainer);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.tv_more_unlock) {
            QuickLogin.toLoginActivity(this);
        }
    }
}
