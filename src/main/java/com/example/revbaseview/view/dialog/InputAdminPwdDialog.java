/*
 * Shows a password prompt whose confirm button is enabled only while the field holds text, and
 * lets the caller read what was typed. The caller sets a confirm click listener, an optional
 * message and a ShowListener before show(). onCreate runs on the first show and binds the views.
 * Each show then reruns refreshView, which reapplies the message and listener and clears the
 * field, and then notifies the ShowListener. A confirm click goes to the caller's listener, which
 * can read the input through getEditPwd.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
 * 输入管理员密码弹窗
 */
public class InputAdminPwdDialog extends Dialog {

    private TextView tvContent;
    private EditText editPwd;
    private TextView mTvConfirm;
    private View.OnClickListener mOnClickListener;
    private String msg;
    private ShowListener mShowListener;

    public InputAdminPwdDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_admin_pwd);
        setCanceledOnTouchOutside(false);
        mTvConfirm = findViewById(R.id.tvConfirm);
        tvContent = findViewById(R.id.tvContent);
        editPwd = findViewById(R.id.edit_pwd);
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is only enabled once a password has been entered
                if (TextUtils.isEmpty(s.toString())) {
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setTextColor(getContext().getColor(R.color.cC6D6FF));
                } else {
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setTextColor(getContext().getColor(R.color.c4277FF));
                }
            }
        });
        // Clearing the field here fires the watcher above, so confirm starts disabled and shown in
        // the light color.
        refreshView();
    }

    /**
     * Only stored; it reaches the confirm view in refreshView on the next show, not at once.
     */
    public void setOnListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    private void refreshView() {
        if (null != tvContent && !TextUtils.isEmpty(msg)) {
            tvContent.setText(msg);
        }
        if (null != editPwd) {
            editPwd.setText("");
        }

        if (mOnClickListener != null && mTvConfirm != null) {
            mTvConfirm.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * A null or empty message keeps the text already shown. A non-empty one is stored too, so the
     * next show reapplies it.
     */
    public void setMessage(String msg) {
        this.msg = msg;
        if (null != tvContent && !TextUtils.isEmpty(msg)) {
            tvContent.setText(msg);
        }

        if (null != editPwd) {
            editPwd.setText("");
        }

    }

    /**
     * Returns an empty string before the views exist. Input of only spaces enables confirm, yet it
     * trims to an empty string here.
     */
    public String getEditPwd() {
        if (null != editPwd) {
            return editPwd.getText().toString().trim();
        }
        return "";
    }

    public InputAdminPwdDialog setShowListener(ShowListener showListener) {
        mShowListener = showListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, because the first show is what creates the views that refreshView
        // fills.
        refreshView();
        if (mShowListener != null) {
            mShowListener.show();
        }
    }

    public interface ShowListener {
        void show();
    }
}
