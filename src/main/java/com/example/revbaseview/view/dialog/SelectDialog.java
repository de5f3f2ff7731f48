package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.widget.TextView;

/**
 * A question with confirm and cancel buttons: the same dialog as InviteShareSureDialog, except
 * that a confirm colour set before the first show is kept until the dialog shows.
 */
public class SelectDialog extends InviteShareSureDialog {

    private Integer mConfirmColor;

    public SelectDialog(Context context) {
        super(context);
    }

    @Override
    public void setTvConfirmColor(int color) {
        mConfirmColor = color;
        super.setTvConfirmColor(color);
    }

    @Override
    public void show() {
        super.show();
        if (mConfirmColor != null) {
            super.setTvConfirmColor(mConfirmColor);
        }
    }
}
