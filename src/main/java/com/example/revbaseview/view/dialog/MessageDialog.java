/*
 * Thin wrapper over BaseTipDialog on the dialog_operation_ble layout: the message, the confirm
 * button's label and its listener each go straight to the matching base setter, and the
 * constructor sets no text of its own.
 */
package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * A message with one button (layout dialog_operation_ble).
 */
public class MessageDialog extends BaseTipDialog {

    public MessageDialog(Context context) {
        super(context, R.layout.dialog_operation_ble);
    }

    public void setMessage(String message) {
        setMessageText(message);
    }

    public void setConfirmText(String text) {
        setConfirmButtonText(text);
    }

    public void setOnListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }
}
