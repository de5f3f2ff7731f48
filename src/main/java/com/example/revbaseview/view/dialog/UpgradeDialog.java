/*
 * Confirm/cancel prompt whose views are built in onCreate, where the hint and confirm texts come
 * from string resources and outside-touch cancel is turned off. Click listeners may be set at any
 * time and are only stored; refreshView attaches them once the views exist, both in onCreate and
 * after every show().
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
 * 升级提示dialog
 */
public class UpgradeDialog extends Dialog {

    private TextView mTvConfirm;
    private TextView mTvCancel;
    private View.OnClickListener mOnConfirmClickListener;
    private View.OnClickListener mOnCancelClickListener;
    private TextView hintTextView;

    public UpgradeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unbind_lock);
        setCanceledOnTouchOutside(false);
        mTvConfirm = findViewById(R.id.tvConfirm);
        mTvCancel = findViewById(R.id.tvCancel);
        hintTextView = findViewById(R.id.textView58);
        hintTextView.setText(getContext().getString(R.string.dialog_upgrade_content_text));
        mTvConfirm.setText(getContext().getString(R.string.dialog_upgrade_commit_text));
        refreshView();
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        mOnConfirmClickListener = onConfirmListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }

    /**
     * Before onCreate the views are null, so a listener is only stored here. A null listener never
     * removes one already attached.
     */
    private void refreshView() {
        if (mOnConfirmClickListener != null && mTvConfirm != null) {
            mTvConfirm.setOnClickListener(mOnConfirmClickListener);
        }
        if (mOnCancelClickListener != null && mTvCancel != null) {
            mTvCancel.setOnClickListener(mOnCancelClickListener);
        }
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so the views exist by the time refreshView is
        // called here.
        super.show();
        refreshView();
    }
}
