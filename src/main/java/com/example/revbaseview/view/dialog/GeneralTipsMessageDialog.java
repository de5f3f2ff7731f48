/*
 * Shows a tip dialog with a title, a hint line and a confirm button. Before the views exist, the
 * setters store their text in fields, and onCreate reads these with string-resource defaults for
 * empty ones. After that, the setters write straight to the views. dismiss clears the stored
 * texts, and the confirm listener is stored and attached by refreshView after every show.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.revbaseview.R;

/**
 * 通用提示弹窗
 */
public class GeneralTipsMessageDialog extends Dialog {

    /**
     * Found in onCreate or looked up by the setters; null until then.
     */
    private TextView mTitleView, mHintView, tvConfirm;
    private View.OnClickListener mOnClickListener;
    private String mConfirmText = "";
    private String mTitleText = "";
    private String mHintText = "";

    public GeneralTipsMessageDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_connect_wifi_low_battery);
        setCanceledOnTouchOutside(false);
        mTitleView = findViewById(R.id.textView57);
        mHintView = findViewById(R.id.textView58);
        tvConfirm = findViewById(R.id.tvConfirm);
        // onCreate runs inside the first show() and writes the texts stored by setTitle,
        // setHintText and setConfirmText, or the default prompt, hint and button texts when
        // none was set.
        mTitleView.setText(TextUtils.isEmpty(mTitleText) ? getContext().getString(R.string.dialog_prompt) : mTitleText);
        mHintView.setText(TextUtils.isEmpty(mHintText) ? getContext().getString(R.string.dialog_no_mail_context) : mHintText);
        tvConfirm.setText(TextUtils.isEmpty(mConfirmText) ? getContext().getString(R.string.btn_got_it) : mConfirmText);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setTitle(String s) {
        // The text is stored only while the view is still null. Example: setTitle("A") before show
        // stores "A", and onCreate shows it. After show, the text goes straight to the view and
        // mTitleText is untouched.
        if (null == mTitleView) {
            mTitleText = s;
            // This lookup may still yield null before onCreate, in which case only the stored text
            // is used.
            mTitleView = findViewById(R.id.textView57);
        }
        if (null != mTitleView) {
            mTitleView.setText(s);
        }
    }

    public void setHintText(String hintText) {
        if (null == mHintView) {
            mHintText = hintText;
            mHintView = findViewById(R.id.textView58);
        }
        if (null != mHintView) {
            mHintView.setText(hintText);
        }
    }

    public void setConfirmText(String confirmText) {
        if (null == tvConfirm) {
            mConfirmText = confirmText;
            tvConfirm = findViewById(R.id.tvConfirm);
        }

        if (null != tvConfirm) {
            tvConfirm.setText(confirmText);
        }
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the stored texts to empty, which onCreate treats as "use the default string".
        mConfirmText = "";
        mTitleText = "";
        mHintText = "";
    }

    private void refreshView() {
        // A null listener attaches nothing, so the button keeps whatever listener it had.
        if (null != mOnClickListener && null != tvConfirm) {
            tvConfirm.setOnClickListener(mOnClickListener);
        }
    }
}
