/*
 * Shows a confirm/cancel prompt with a configurable message and button texts, and can block key
 * events while open. Setters store values in fields, and some also write them straight to the
 * views when those exist. refreshView runs from onCreate and again on each show: it copies the
 * stored message and button texts to the views and attaches click handlers. Those handlers read
 * the listener fields at click time, so a listener set after show still takes effect. dismiss
 * drops the stored message.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
 * 邀请分享确认弹窗
 */
public class InviteShareSureDialog extends Dialog {
    private TextView mTvContent;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private String mMsg;
    private View.OnClickListener mOnConfirmClickListener;
    private View.OnClickListener mOnCancelClickListener;
    private String mCancelText;
    private String mConfirmText;
    /**
     * Defaults to false, which leaves key handling to Dialog until setReturn(true) is called.
     */
    private boolean isReturn = false;
    public InviteShareSureDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_share_sure);
        setCanceledOnTouchOutside(false);
        mTvContent = findViewById(R.id.tvContent);
        mTvConfirm = findViewById(R.id.tvConfirm);
        mTvCancel = findViewById(R.id.tvCancel);
        refreshView();
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    /**
     * Returns null until onCreate has run on the first show.
     */
    public TextView getCancel() {
        return mTvCancel;
    }

    public void setMessage(String msg) {
        this.mMsg = msg;
        if (null != mTvContent && mMsg != null) {
            mTvContent.setText(msg);
        }
    }

    /**
     * Applied at once if the view exists, and reapplied by refreshView; null leaves the current
     * text.
     */
    public void setConfirmText(String msg) {
        this.mConfirmText = msg;
        if (msg != null && mTvConfirm != null) {
            mTvConfirm.setText(msg);
        }
    }

    /**
     * Ignored before the first show because the view does not exist yet. The color is not stored,
     * so it is not reapplied later.
     */
    public void setTvConfirmColor(int color){
        if(mTvConfirm!=null){
            mTvConfirm.setTextColor(color);
        }
    }

    /**
     * Only stored; unlike setConfirmText, it reaches the view only on the next show, through
     * refreshView.
     */
    public void setCancelText(String msg) {
        this.mCancelText = msg;
    }


    public void setOnConfirmListener(View.OnClickListener onClickListener) {
        this.mOnConfirmClickListener = onClickListener;

    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.mOnCancelClickListener = onCancelClickListener;
    }

    private void refreshView() {
        if (null != mTvContent && mMsg != null) {
            mTvContent.setText(mMsg);
        }
        if (null != mTvConfirm) {
            // The wrapper looks up the listener on each click, so setOnConfirmListener can be
            // called after the dialog is shown.
            mTvConfirm.setOnClickListener(v -> {
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onClick(v);
                }
            });
        }
        if (null != mTvCancel) {
            mTvCancel.setOnClickListener(v -> {
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.onClick(v);
                }
            });
        }

        if (mConfirmText != null && mTvConfirm != null) {
            mTvConfirm.setText(mConfirmText);
        }

        if (mCancelText != null && mTvCancel != null) {
            mTvCancel.setText(mCancelText);
        }
    }

    // When isReturn is set, key events (e.g. back) are swallowed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isReturn) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Consuming the key up as well keeps Dialog's back handling, which acts on key up, from
     * canceling the dialog.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isReturn) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // With the message cleared, a later show without setMessage leaves the content view's
        // existing text untouched.
        mMsg = null;
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }
}
