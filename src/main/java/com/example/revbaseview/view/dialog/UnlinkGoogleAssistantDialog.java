/*
 * Same shape as the Alexa unlink prompt: the constructor fills the rbvw_dialog_tip layout with the
 * Google unlink title, message and an Unlink confirm label from resources, and the two setters
 * forward confirm and cancel listeners to the base dialog.
 */
package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Asks before the account is unlinked from Google Assistant.
 */
public class UnlinkGoogleAssistantDialog extends BaseTipDialog {

    public UnlinkGoogleAssistantDialog(Context context) {
        super(context, R.layout.rbvw_dialog_tip);
        setTitleText(context.getString(R.string.rbvw_unlink_google_title));
        setMessageText(context.getString(R.string.rbvw_unlink_google_message));
        setConfirmButtonText(context.getString(R.string.rbvw_unlink));
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        setCancelClick(listener);
    }
}
