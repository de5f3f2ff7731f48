package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Last confirmation before the account is deleted; cancel just closes it.
 */
public class DeleteAccountDialog extends BaseTipDialog {

    public DeleteAccountDialog(Context context) {
        super(context, R.layout.rbvw_dialog_tip);
        setTitleText(context.getString(R.string.rbvw_delete_account_title));
        setMessageText(context.getString(R.string.rbvw_delete_account_message));
        setConfirmButtonText(context.getString(R.string.rbvw_delete));
    }

    /**
     * Runs when the deletion is confirmed.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }
}
