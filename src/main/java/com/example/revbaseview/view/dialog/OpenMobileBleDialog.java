/*
 * Shows a notice that the phone's Bluetooth is off, with a single got-it button whose click
 * listener the caller supplies.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
 * 未开启蓝牙提示弹窗
 */
public class OpenMobileBleDialog extends Dialog {

    private TextView mTvGotIt;
    private View.OnClickListener mOnGotItListener;

    public OpenMobileBleDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_mobile_ble);
        setCanceledOnTouchOutside(false);
        mTvGotIt = findViewById(R.id.tv_got_it);
        refreshView();
    }

    /**
     * Only stored; it is attached to the button in refreshView at creation or on the next show.
     */
    public void setOnGotItClickListener(View.OnClickListener onClickListener) {
        this.mOnGotItListener = onClickListener;
    }

    private void refreshView() {
        if (mOnGotItListener != null && mTvGotIt != null) {
            mTvGotIt.setOnClickListener(mOnGotItListener);
        }
    }

    @Override
    public void show() {
        // Reattaching after super.show lets a listener set between shows take effect, since
        // onCreate runs only on the first show.
        super.show();
        refreshView();
    }

}
