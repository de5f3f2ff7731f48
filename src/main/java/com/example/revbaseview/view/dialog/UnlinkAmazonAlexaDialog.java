/*
 * Builds a two-button tip on the rbvw_dialog_tip layout whose title, message and Unlink confirm
 * label are all read from string resources in the constructor, so callers only attach the confirm
 * and cancel listeners, which are forwarded to the base.
 */
package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Asks before the account is unlinked from Amazon Alexa.
 */
public class UnlinkAmazonAlexaDialog extends BaseTipDialog {

    public UnlinkAmazonAlexaDialog(Context context) {
        super(context, R.layout.rbvw_dialog_tip);
        setTitleText(context.getString(R.string.rbvw_unlink_alexa_title));
        setMessageText(context.getString(R.string.rbvw_unlink_alexa_message));
        setConfirmButtonText(context.getString(R.string.rbvw_unlink));
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        setCancelClick(listener);
    }
}
