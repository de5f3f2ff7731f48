/*
 * Shows a terms screen whose title and body are both chosen from one intent extra.
 */
package com.example.revlogin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;

/**
 * Shows the User Agreement, or the Privacy Policy when the extra "TermType" is "TermTypePrivacy".
 */
public class TermActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_term;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        // Calling equals on the constant means a missing extra (null) falls back to the user
        // agreement instead of throwing.
        boolean privacy = Constant.TERM_TYPE_PRIVACY.equals(getIntent().getStringExtra(Constant.TERM_TYPE));
        useCommonTitleBar(getString(privacy ? R.string.menu_pri_policy : R.string.menu_user_agreement));
        TextView tvTermContent = findViewById(R.id.tvTermContent);
        // The same flag picks both strings, so title and body always match.
        tvTermContent.setText(privacy ? R.string.rlg_term_privacy_content : R.string.rlg_term_user_content);
    }

    @Override
    public void onDeBouncingClick(View view) {
    }
}
