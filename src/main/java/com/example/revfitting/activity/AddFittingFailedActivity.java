/*
 * Shows the causes of a failed accessory connection and offers retry or cancel. Retry relaunches
 * FittingConnectActivity with the same supModel and pairMode this screen received, then closes
 * itself; cancel only closes it.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revfitting.R;

public class AddFittingFailedActivity extends BaseActivity {

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_fitting_failed;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);

        String mSupModel = getIntent().getStringExtra(Constant.SUPMODEL);
        // Falls back to 2 when no pair mode was passed, the same default the other pairing screens
        // use.
        int mPairMode = getIntent().getIntExtra(Constant.PAIRMODE,2);

        findViewById(R.id.reconnect).setOnClickListener(v -> {
            Intent intent = new Intent(this,FittingConnectActivity.class);
            intent.putExtra(Constant.SUPMODEL,mSupModel);
            intent.putExtra(Constant.PAIRMODE,mPairMode);
            startActivity(intent);
            finish();
        });

        findViewById(R.id.text_cancel).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void doBusiness() {
        TextView tv_text_1 = findViewById(R.id.tv_text_1);
        tv_text_1.setText(getString(R.string.page_text_connect_fail_cause_1));

        TextView tv_text_2 = findViewById(R.id.tv_text_2);
        // The second cause gets its "2." prefix here, while the first string is shown exactly as
        // the resource gives it.
        tv_text_2.setText("2."+getString(R.string.tip_connect_fail_cause_2));
    }
}
