package com.example.revbaseview.view.dialog.iosloading;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
 * The base activities' loading dialog: a spinner over an optional message. It is not cancelable
 * unless the screen asks for it, and a tap outside never closes it.
 */
public class LoadingDialog extends Dialog {
    private final TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseLoadingDialogStyle);
        setContentView(R.layout.dialog_base_loading);
        mTvMessage = findViewById(R.id.base_loading_message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * An empty message hides the text and leaves the spinner alone.
     */
    public void setMessage(String message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
