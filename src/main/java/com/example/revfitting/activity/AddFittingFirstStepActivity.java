/*
 * First instruction screen of the generic pairing flow; Next passes the supModel and pairMode it
 * was started with on to AddFittingSecondStepActivity. It stays on the back stack until
 * FittingConnectActivity closes it after a successful add.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revfitting.R;

public class AddFittingFirstStepActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_fitting_first_step;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_device));

        String mSupModel = getIntent().getStringExtra(Constant.SUPMODEL);
        // A missing pair-mode extra falls back to 2.
        int mPairMode = getIntent().getIntExtra(Constant.PAIRMODE,2);

        findViewById(R.id.tv_next).setOnClickListener(v -> {
            Intent intent = new Intent(AddFittingFirstStepActivity.this,AddFittingSecondStepActivity.class);
            intent.putExtra(Constant.SUPMODEL,mSupModel);
            intent.putExtra(Constant.PAIRMODE,mPairMode);
            startActivity(intent);
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {

    }
}
