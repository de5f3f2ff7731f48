/*
 * Wraps BaseTipDialog on the dialog_unbind_lock layout without setting any title, message or
 * button text in the constructor; the two setters only pass the confirm and cancel listeners on to
 * the base class.
 */
package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Asks before a lock is removed from the account (layout dialog_unbind_lock).
 */
public class UnbindLockDialog extends BaseTipDialog {

    public UnbindLockDialog(Context context) {
        super(context, R.layout.dialog_unbind_lock);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        setCancelClick(listener);
    }
}
