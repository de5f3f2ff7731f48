/*
 * Screen that switches the gesture code off. GestureContentView is given the saved code from the
 * local user and reports each drawing through checkedSuccess or checkedFail. On success the code
 * and the on flag are cleared, the user is saved and the screen closes with RESULT_OK. On a miss
 * it shows the wrong-gesture tip and resets the pad for another try.
 */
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
 * Turns the gesture code off once the user draws the saved one. Returns RESULT_OK when it is off.
 */
public class CloseDrawHandPwdActivity extends BaseActivity {
    private ActivityCloseDrawHandPwdBinding binding;
    private GestureContentView gestureContentView;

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
        useCommonTitleBar(getString(R.string.rlg_title_gesture_close));
        binding.tvDrawTip.setText(R.string.rlg_gesture_draw);
        // Held final so the success callback can change and save this same user object.
        final User user = getUser_2();
        gestureContentView = new GestureContentView(this, true, user.getGestureCode(), new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {
                user.setUseGesturePassword(false);
                // The flag and the code are both cleared before updateUser writes the user back,
                // so no old code is kept.
                user.setGestureCode("");
                updateUser(user);
                showToast(R.string.rlg_gesture_closed);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void checkedFail() {
                binding.tvDrawTip.setText(R.string.rlg_gesture_wrong);
                // The tip stays on the wrong-gesture text while the pad is cleared with 1000L, so
                // the next drawing starts from an empty pad.
                gestureContentView.clearDrawlineState(1000L);
            }
        });
        gestureContentView.setParentView(binding.gestureContainer);
    }

    /**
     * No view is registered for clicks on this screen, so there is nothing to handle.
     */
    @Override
    public void onDeBouncingClick(View view) {
    }
}
