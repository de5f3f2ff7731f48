package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
 * Common part of the small prompt dialogs: a layout with any of the views tvTitle, tvContent,
 * tvConfirm and tvCancel (ids the layout lacks are skipped). Texts left unset keep the layout's
 * own; a button without a listener just closes the dialog. Texts and listeners set while the
 * dialog shows take effect at once.
 */
public abstract class BaseTipDialog extends Dialog {

    private final int mLayoutRes;
    private boolean mCreated;
    private CharSequence mTitle, mMessage, mConfirmText, mCancelText;
    private View.OnClickListener mConfirmListener, mCancelListener;

    protected BaseTipDialog(Context context, int layoutRes) {
        super(context, R.style.CustomDialog);
        mLayoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutRes);
        setCanceledOnTouchOutside(false);
        mCreated = true;
        refreshView();
    }

    protected void setTitleText(CharSequence title) {
        mTitle = title;
        refreshView();
    }

    protected void setMessageText(CharSequence message) {
        mMessage = message;
        refreshView();
    }

    protected void setConfirmButtonText(CharSequence text) {
        mConfirmText = text;
        refreshView();
    }

    protected void setCancelButtonText(CharSequence text) {
        mCancelText = text;
        refreshView();
    }

    protected void setConfirmClick(View.OnClickListener listener) {
        mConfirmListener = listener;
    }

    protected void setCancelClick(View.OnClickListener listener) {
        mCancelListener = listener;
    }

    private void refreshView() {
        if (!mCreated) {
            return;
        }
        setText(R.id.tvTitle, mTitle);
        setText(R.id.tvContent, mMessage);
        setText(R.id.tvConfirm, mConfirmText);
        setText(R.id.tvCancel, mCancelText);
        View confirm = findViewById(R.id.tvConfirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> onButton(v, mConfirmListener));
        }
        View cancel = findViewById(R.id.tvCancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> onButton(v, mCancelListener));
        }
    }

    private void onButton(View v, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(v);
        } else {
            dismiss();
        }
    }

    private void setText(int id, CharSequence text) {
        TextView view = findViewById(id);
        if (view != null && text != null) {
            view.setText(text);
        }
    }
}
