/*
 * Lets the user choose between inviting users by email or by code, then opens the matching screen.
 * Tapping an option row stores 1 or 2 in chooseType and moves the checked icon to that row. The
 * debounced next button reads chooseType and forwards the intent this screen received, so its
 * extras carry over.
 */
package com.example.revshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.revbaseview.base.BaseActivity;
import com.example.revshare.R;

public class ChooseShareTypeActivity extends BaseActivity {

    /**
     * -1 means no choice yet, but initView sets it to 1 before any click can happen.
     */
    private int chooseType = -1;

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_share_type;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_invite_users));
        setStatusBarColor(R.color.cf7f7f7);
        ImageView imageEmail = findViewById(R.id.image_email);
        ImageView imageCode = findViewById(R.id.image_code);
        findViewById(R.id.linear_email).setOnClickListener(v -> {
            chooseType = 1;
            imageEmail.setImageResource(R.drawable.ic_album_check_true);
            imageCode.setImageResource(R.drawable.ic_home_password_icon_default);
        });
        findViewById(R.id.linear_code).setOnClickListener(v -> {
            chooseType = 2;
            imageCode.setImageResource(R.drawable.ic_album_check_true);
            imageEmail.setImageResource(R.drawable.ic_home_password_icon_default);
        });
        // Only the next button goes through onDeBouncingClick; the option rows use plain
        // listeners.
        applyDebouncingClickListener(findViewById(R.id.btn_next));
        //默认
        chooseType = 1;
        imageEmail.setImageResource(R.drawable.ic_album_check_true);
        imageCode.setImageResource(R.drawable.ic_home_password_icon_default);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Reusing the incoming intent passes its extras unchanged to whichever screen comes
            // next.
            Intent intent = getIntent();
            if (chooseType == 1) {
                intent.setClass(this, InviteUsersMailActivity.class);
            } else {
                intent.setClass(this, InvitationCodeActivity.class);
            }
            startActivity(intent);
        }
    }
}
