/*
 * Screen for fingerprint quick login, built like the face screen. doBusiness starts
 * QuickLogin.authenticate on entry, a tap on the fingerprint image starts it again after a
 * dismissed or failed prompt, and the "more unlock" link goes to the login screen. initView also
 * shows the local user's photo.
 */
package com.example.revlogin.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.revbaseview.base.BaseActivity;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityFingerPrintAutoLoginBinding;
import com.example.sql.entity.User;

/**
 * Quick login with the phone's fingerprint check, opened at start-up when the user turned it on.
 * Shows the user's photo; a tap on the fingerprint icon asks again.
 */
public class FingerprintAutoLoginActivity extends BaseActivity {
    private ActivityFingerPrintAutoLoginBinding binding;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityFingerPrintAutoLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        useCommonTitleBar(getString(R.string.rlg_title_fingerprint_login));
        applyDebouncingClickListener(binding.imageView, binding.tvMoreUnlock);
        // The photo is loaded only when a local user exists and has a URL; otherwise the layout's
        // own image stays. A failed load shows icon_user_authorization, and both are cropped to a
        // circle.
        User user = getUser_2();
        if (user != null && !TextUtils.isEmpty(user.getAvatarUrl())) {
            Glide.with(this).load(user.getAvatarUrl())
                    .apply(RequestOptions.circleCropTransform().error(R.drawable.icon_user_authorization))
                    .into(binding.ivAvatar);
        }
    }

    @Override
    public void doBusiness() {
        QuickLogin.authenticate(this);
    }

    @Override
    public void onDeBouncingClick(View view) {
        // Both views were registered in initView, so the id decides between asking again and
        // leaving for the login screen.
        if (view.getId() == R.id.imageView) {
            QuickLogin.authenticate(this);
        } else if (view.getId() == R.id.tv_more_unlock) {
            QuickLogin.toLoginActivity(this);
        }
    }
}
