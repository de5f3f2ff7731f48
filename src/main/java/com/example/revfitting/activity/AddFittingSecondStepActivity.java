/*
 * Second instruction screen of the generic pairing flow; Next hands the received supModel and
 * pairMode on to FittingConnectActivity, which starts the actual binding. Like the first step, it
 * stays open until a successful add closes it.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revfitting.R;

public class AddFittingSecondStepActivity extends BaseActivity {
    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_fitting_second_step;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_device));

        String mSupModel = getIntent().getStringExtra(Constant.SUPMODEL);
        // Pair mode defaults to 2 when the extra is missing.
        int mPairMode = getIntent().getIntExtra(Constant.PAIRMODE,2);


        findViewById(R.id.tv_next).setOnClickListener(v -> {
            Intent intent = new Intent(AddFittingSecondStepActivity.this,FittingConnectActivity.class);
            intent.putExtra(Constant.SUPMODEL,mSupModel);
            intent.putExtra(Constant.PAIRMODE,mPairMode);
            startActivity(intent);
        });
    }

    @Override
    public void doBusiness() {

    }
}
