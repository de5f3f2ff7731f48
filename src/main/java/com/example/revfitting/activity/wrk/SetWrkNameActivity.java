/*
 * Screen that only inflates the activity_set_wrk_name_view layout through BaseActivity; every
 * lifecycle and click hook is empty, so it loads no data and has no behaviour.
 */
package com.example.revfitting.activity.wrk;

import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseActivity;
import com.example.revfitting.R;

public class SetWrkNameActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_set_wrk_name_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {

    }
}
