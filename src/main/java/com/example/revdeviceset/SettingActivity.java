/*
 * Shows the signed-in user's account and security switches and opens the screens that change them.
 * updateView redraws from getUser_2 on every resume and after a gesture screen returns, so changes
 * made elsewhere show up here. Gesture changes happen in other screens, started by name; only the
 * Touch ID switch is flipped and saved here, through updateUser.
 */
package com.example.revdeviceset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceset.databinding.ActivitySettingBinding;
import com.example.sql.entity.User;

/**
 * =========================应用设置=============================
 * The app's own settings: the account, changing the password, the gesture code (turn on or off,
 * draw a new one) and quick log in with the phone's fingerprint / face check (Touch ID).
 */
public class SettingActivity extends BaseActivity {
    /**
     * One request code for every gesture screen, so onActivityResult can redraw after any of them.
     */
    private static final int REQUEST_GESTURE = 1;

    private ActivitySettingBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_setting));
        setStatusBarColor(R.color.cf7f7f7);
        applyDebouncingClickListener(binding.llAccount, binding.clChangePwd, binding.ivGestureCodeEnable,
                binding.clChangeGesturePassword, binding.ivEnableTouchIDEnable);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onResume() {
        // Also refreshes after returning from the account or password screens, which are started
        // without asking for a result.
        super.onResume();
        updateView();
    }

    /**
     * Shows the signed-in user's mail and switches; "change gesture code" only while one is set.
     */
    private void updateView() {
        User user = getUser_2();
        // A null user counts as both switches off, with an empty mail and the change row hidden.
        boolean gesture = user != null && user.isUseGesturePassword();
        boolean touchId = user != null && user.isUseTouchId();
        binding.tvAccount.setText(user == null ? "" : user.getMail());
        binding.ivGestureCodeEnable.setImageResource(gesture ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
        binding.clChangeGesturePassword.setVisibility(gesture ? View.VISIBLE : View.GONE);
        binding.ivEnableTouchIDEnable.setImageResource(touchId ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
    }

    @Override
    public void onDeBouncingClick(View view) {
        // Read afresh on each click, so the choice below follows the latest saved state.
        User user = getUser_2();
        if (view.getId() == R.id.llAccount) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "AccountActivity", new Intent());
        } else if (view.getId() == R.id.clChangePwd) {
            ActivityManagerJUmpImp.getInstance().startActivity(this, "ModifyPasswordActivity", new Intent());
        } else if (view.getId() == R.id.ivGestureCodeEnable) {
            // Turning it off asks for the current code; turning it on draws a new one.
            String name = user != null && user.isUseGesturePassword() ? "CloseDrawHandPwdActivity" : "OpenDrawHandPwdActivity";
            ActivityManagerJUmpImp.getInstance().startActivityForResult(this, name, new Intent(), REQUEST_GESTURE);
        } else if (view.getId() == R.id.clChangeGesturePassword) {
            Intent intent = new Intent();
            // Opens the same drawing screen used for turning the code on; this extra marks the
            // visit as changing an existing code.
            intent.putExtra(Constant.CHANGE_GESTURE_HAND_PASSWORD, true);
            ActivityManagerJUmpImp.getInstance().startActivityForResult(this, "OpenDrawHandPwdActivity", intent, REQUEST_GESTURE);
        } else if (view.getId() == R.id.ivEnableTouchIDEnable) {
            // With no user there is nothing to flip.
            if (user == null) {
                return;
            }
            // Changed locally only: the flag is flipped, saved with updateUser and redrawn, and no
            // request is sent.
            user.setUseTouchId(!user.isUseTouchId());
            updateUser(user);
            updateView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws whatever the result code, since the switches are read back from the user and not
        // from the result.
        if (requestCode == REQUEST_GESTURE) {
            updateView();
        }
    }
}
