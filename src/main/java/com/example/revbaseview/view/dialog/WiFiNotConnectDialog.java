/*
 * Dialog with an acknowledge button, a content text and a hint icon, built in onCreate with
 * outside-touch cancel turned off. The button listener is stored and attached by refreshView in
 * onCreate and after every show(). The icon and text setters act only on views that already exist,
 * so they take effect only after the first show().
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.revbaseview.R;

public class WiFiNotConnectDialog extends Dialog {
    private TextView mTvGotIt;
    private TextView mTvContent;
    private ImageView mTvHintIcon;
    private View.OnClickListener mOnGotItListener;

    public WiFiNotConnectDialog(Context context) {
        // Always uses the CustomDialog style; there is no constructor that takes a theme.
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifi_not_connect);
        setCanceledOnTouchOutside(false);
        mTvGotIt = findViewById(R.id.tv_got_it);
        mTvHintIcon =findViewById(R.id.tvContent_ic);
        mTvContent =findViewById(R.id.tvContent);
        refreshView();
    }

    public void setOnGotItClickListener(View.OnClickListener onGotItListener) {
        mOnGotItListener = onGotItListener;
    }

    /**
     * Needs both a listener and the button; a null listener never clears one already attached.
     */
    private void refreshView() {
        if (mOnGotItListener != null && mTvGotIt != null) {
            mTvGotIt.setOnClickListener(mOnGotItListener);
        }
    }

    /**
     * Does nothing before the first show(), because the icon view is null until onCreate.
     */
    public void showHintState(){
        if (mTvHintIcon!=null){
            mTvHintIcon.setVisibility(View.VISIBLE);
        }
    }
    public void closeHintState(){
        if (mTvHintIcon!=null){
            mTvHintIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Ignored before the first show(), and the text is not kept for later, so it must be set again
     * once the view exists.
     */
    public void setShowText(String content){
        if (mTvContent!=null){
            mTvContent.setText(content);
        }
    }
    @Override
    public void show() {
        // The first super.show() runs onCreate, so the button exists when the listener is
        // attached.
        super.show();
        refreshView();
    }



}
