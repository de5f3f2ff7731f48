/*
 * Static hint screen for adding an accessory: it sets the common title bar and the status bar
 * colour from resources, and a first back press finishes it. It holds no data and starts no other
 * screen.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.example.revbaseview.base.BaseActivity;
import com.example.revfitting.R;

public class AddWrkDeviceHintActivity extends BaseActivity {


    @Override
    public int bindLayout() {
        return R.layout.activity_add_wrk_hint_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_accessory));
        setStatusBarColor(R.color.cf7f7f7);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat events from a held back key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
