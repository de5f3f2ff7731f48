/*
 * Shows a generated one-time password taken from the launching Intent. initView puts the
 * "password" extra into text_pwd and reads the "time" extra, which defaults to 0 when absent, but
 * sets the time text to empty. Click and business hooks do nothing.
 */
package com.example.revaddpwd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.revaddpwd.R;
import com.example.revbaseview.base.BaseActivity;

public class AddOnceTimePwdSucActivity extends BaseActivity {

    private String password;
    private long time;

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    public int bindLayout() {
        return R.layout.activity_add_once_time_pwd_suc;
    }


    public void initView(final Bundle savedInstanceState, final View contentView) {
        useCommonTitleBar(getString(R.string.title_password));
        password = getIntent().getStringExtra("password");
        time = getIntent().getLongExtra("time", 0);
        TextView textPwd = findViewById(R.id.text_pwd);
        TextView textTime = findViewById(R.id.text_time);
        textPwd.setText(password);
        textTime.setText("");
    }

    public void onDeBouncingClick(View debouncingView) {

    }

    public void doBusiness() {
    }


}
