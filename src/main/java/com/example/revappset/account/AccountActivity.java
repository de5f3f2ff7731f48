/*
 * Account screen that shows the signed-in user's email address and opens the deletion screen when
 * the delete row is tapped. The current user is read once from UserStateManage in initData, and
 * the screen closes itself when there is none.
 */
package com.example.revappset.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.revappset.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;

public class AccountActivity extends BaseActivity {
    private User mUser;

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no signed-in user there is nothing to show, so the activity is closed.
        mUser = UserStateManage.getInstance().getUser();
        if (mUser == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_account;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.tip_account));
        TextView tvAccount = findViewById(R.id.tv_account);

        // finish() only schedules closing and does not stop this code, so mUser may still be null
        // here; an empty string is shown in that case.
        tvAccount.setText(mUser == null ? "" : mUser.getMail());

        applyDebouncingClickListener(findViewById(R.id.linear_delete));
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.linear_delete) {
            startActivity(new Intent(this, DeleteAccountActivity.class));
        }
    }

    @Override
    public void doBusiness() {

    }
}
