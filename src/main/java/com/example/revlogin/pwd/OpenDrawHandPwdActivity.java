package com.example.revlogin.pwd;

import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.handPwdUtil.GestureContentView;
import com.example.revbaseview.view.handPwdUtil.GestureDrawline;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityCloseDrawHandPwdBinding;
import com.example.sql.entity.User;

/**
 * Turns the gesture code on: the user draws it twice; when both match it is saved on the local
 * user, who is then sent to the gesture login at start-up. Returns RESULT_OK once saved.
 * Uses the gesture screen layout of CloseDrawHandPwdActivity.
 */
public class OpenDrawHandPwdActivity extends BaseActivity {
    private ActivityCloseDrawHandPwdBinding binding;
    private GestureContentView gestureContentView;
    /**
     * The first drawing, waiting for the confirming one; null before it.
     */
    private String firstCode;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityCloseDrawHandPwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        useCommonTitleBar(getString(R.string.rlg_title_gesture_open));
        binding.tvDrawTip.setText(R.string.rlg_gesture_draw);
        gestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
                onCodeDrawn(inputCode);
            }

            @Override
            public void checkedSuccess() {
            }

            @Override
            public void checkedFail() {
            }
        });
        gestureContentView.setParentView(binding.gestureContainer);
    }

    private void onCodeDrawn(String code) {
        if (firstCode == null) {
            firstCode = code;
            binding.tvDrawTip.setText(R.string.rlg_gesture_draw_again);
            gestureContentView.clearDrawlineState(0L);
        } else if (firstCode.equals(code)) {
            User user = getUser_2();
            user.setGestureCode(code);
            user.setUseGesturePassword(true);
            updateUser(user);
            showToast(R.string.rlg_gesture_set);
            setResult(RESULT_OK);
            finish();
        } else {
            firstCode = null;
            binding.tvDrawTip.setText(R.string.rlg_gesture_not_match);
            gestureContentView.clearDrawlineState(1000L);
        }
    }

    @Override
    public void onDeBouncingClick(View view) {
    }
}
