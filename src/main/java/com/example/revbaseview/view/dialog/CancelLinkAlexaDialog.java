package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Tells the user that linking with Alexa was cancelled. One "Got it" button.
 */
public class CancelLinkAlexaDialog extends BaseTipDialog {

    public CancelLinkAlexaDialog(Context context) {
        super(context, R.layout.rbvw_dialog_tip_one_button);
        setTitleText(context.getString(R.string.rbvw_cancel_link_alexa_title));
        setMessageText(context.getString(R.string.rbvw_cancel_link_alexa_message));
    }

    public void setOnGotItClickListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }
}
