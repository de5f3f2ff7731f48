/*
 * Shows a hub-offline dialog with a message and one confirm button, and touching outside does not
 * close it. The message, confirm text and listener live in fields. refreshView writes them to the
 * views at the end of onCreate and after every show, so setters called before the first show still
 * take effect.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.revbaseview.R;

/**
 * 网关不在线弹窗
 */
public class HubOfflineDialog extends Dialog {

    private TextView mTvContent;
    private TextView mTvConfirm;
    private String mMsg;
    private String mConfirmText;
    private View.OnClickListener mOnClickListener;

    public HubOfflineDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hub_offline, null);
        setContentView(inflate);
        setCanceledOnTouchOutside(false);
        mTvContent = inflate.findViewById(R.id.tvContent);
        mTvConfirm = inflate.findViewById(R.id.tvConfirm);
        refreshView();
    }

    public void setMessage(String message) {
        this.mMsg = message;
        // Before onCreate the view is null, so the message is only kept for refreshView; an empty
        // message leaves the layout's own text.
        if (mTvContent != null && !TextUtils.isEmpty(mMsg)) {
            mTvContent.setText(mMsg);
        }
    }

    public void setOnListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setConfirmText(String s) {
        // Only stored; refreshView applies it on the next show.
        mConfirmText = s;
    }

    private void refreshView() {
        if (mTvContent != null && !TextUtils.isEmpty(mMsg)) {
            mTvContent.setText(mMsg);
        }

        // A null listener attaches nothing, so a listener attached earlier stays on the button.
        if (null != mOnClickListener && null != mTvConfirm) {
            mTvConfirm.setOnClickListener(mOnClickListener);
        }

        //不为空覆盖默认Confirm文字
        if (!TextUtils.isEmpty(mConfirmText) && null != mTvConfirm) {
            mTvConfirm.setText(mConfirmText);
        }
    }

    @Override
    public void show() {
        // On the first call super.show runs onCreate, so the views exist when refreshView
        // re-applies the stored fields.
        super.show();
        refreshView();
    }
}
