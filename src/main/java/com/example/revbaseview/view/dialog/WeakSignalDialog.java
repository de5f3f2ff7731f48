/*
 * Informational dialog with one acknowledge button, built in onCreate with outside-touch cancel
 * turned off. The click listener may be set at any time; refreshView attaches it once the button
 * exists, in onCreate and after every show().
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

public class WeakSignalDialog extends Dialog {
    private TextView mTvGotIt;
    private View.OnClickListener mOnGotItListener;
    public WeakSignalDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weak_signal);
        setCanceledOnTouchOutside(false);
        mTvGotIt = findViewById(R.id.tv_got_it);
        refreshView();
    }

    public void setOnGotItClickListener(View.OnClickListener onGotItListener) {
        mOnGotItListener = onGotItListener;
    }

    /**
     * Before onCreate the button is null, so the listener is only stored; a null listener leaves
     * an earlier one attached.
     */
    private void refreshView() {
        if (mOnGotItListener != null && mTvGotIt != null) {
            mTvGotIt.setOnClickListener(mOnGotItListener);
        }
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so the button exists here.
        super.show();
        refreshView();
    }



}
