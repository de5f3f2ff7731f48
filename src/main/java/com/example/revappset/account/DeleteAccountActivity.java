/*
 * First step of deleting an account. Tapping the agreement row toggles the isAgree flag and swaps
 * the check icon. The delete button opens the confirmation screen only while isAgree is true, and
 * cancel closes this screen.
 */
package com.example.revappset.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.example.revappset.R;
import com.example.revbaseview.base.BaseActivity;

/**
 * 注销账号
 */
public class DeleteAccountActivity extends BaseActivity {
    /**
     * Starts unchecked, so delete does nothing until the agreement row has been tapped an odd
     * number of times.
     */
    private boolean isAgree = false;
    private ImageView imageView;
    private Button tvDelete;

    @Override
    public int bindLayout() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_delete_account));
        setStatusBarColor(R.color.cf7f7f7);

        imageView = findViewById(R.id.imageView);
        tvDelete = findViewById(R.id.tv_delete);

        applyDebouncingClickListener(findViewById(R.id.tv_cancel), findViewById(R.id.tv_delete), findViewById(R.id.linear_agree));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDeBouncingClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.tv_cancel) {
            finish();
        } else if (viewId == R.id.tv_delete) {
            // Without agreement the tap is ignored with no message, and the button stays enabled.
            if (!isAgree) return;

            startActivity(new Intent(this, DeleteAccountSureActivity.class));
        } else if (viewId == R.id.linear_agree) {
            // Each tap flips the flag, so two taps bring back false and the default icon.
            isAgree = !isAgree;
            imageView.setImageResource(isAgree ? R.drawable.ic_sign_in_icon_selected : R.drawable.ic_sign_in_icon_default);
        }
    }
}
