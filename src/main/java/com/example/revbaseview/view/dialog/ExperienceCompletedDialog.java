/*
 * Shows an experience-completed dialog with one confirm button, and an outside touch cannot close
 * it. The click listener is stored by setOnListener and attached by refreshView at the end of
 * onCreate and after each show.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.revbaseview.R;

/**
 * 体验完成弹窗
 */
public class ExperienceCompletedDialog extends Dialog {
    private TextView mTvConfirm;
    private View.OnClickListener mOnClickListener;

    public ExperienceCompletedDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_experience_completed);
        setCanceledOnTouchOutside(false);
        mTvConfirm = findViewById(R.id.tvConfirm);
        refreshView();
    }

    public void setOnListener(View.OnClickListener onClickListener) {
        // Only stored here; it reaches the button on the next show, when refreshView runs.
        this.mOnClickListener = onClickListener;
    }

    private void refreshView() {
        // A null listener leaves any listener attached earlier on the button.
        if (null != mOnClickListener && null != mTvConfirm) {
            mTvConfirm.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }
}
