package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Tells the user the account cannot be deleted while it still has devices, shares or linked
 * voice assistants. One "Got it" button.
 */
public class DeletePromptDialog extends BaseTipDialog {

    public DeletePromptDialog(Context context) {
        super(context, R.layout.rbvw_dialog_tip_one_button);
        setTitleText(context.getString(R.string.rbvw_delete_prompt_title));
        setMessageText(context.getString(R.string.rbvw_delete_prompt_message));
    }

    public void setOnGotItClickListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }
}
