package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.example.revbaseview.R;

/**
 * Asks before a hub is removed. When the hub has devices a check box offers to remove the hub
 * only: getCheck() true means keep its devices, false means remove them with it.
 */
public class UnbindHubDialog extends BaseTipDialog {

    private boolean mShowCheck;

    public UnbindHubDialog(Context context) {
        super(context, R.layout.rbvw_dialog_tip);
        setTitleText(context.getString(R.string.rbvw_unbind_hub_title));
        setMessageText(context.getString(R.string.rbvw_unbind_hub_message));
        setConfirmButtonText(context.getString(R.string.rbvw_remove));
    }

    public void setShowCheck(boolean showCheck) {
        mShowCheck = showCheck;
        updateCheck();
    }

    /**
     * True when the box is shown and ticked.
     */
    public boolean getCheck() {
        CheckBox check = findViewById(R.id.cbCheck);
        return mShowCheck && check != null && check.isChecked();
    }

    public void setOnUnbindListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        setCancelClick(listener);
    }

    @Override
    public void show() {
        super.show();
        updateCheck();
    }

    private void updateCheck() {
        if (!isShowing()) {
            return;
        }
        CheckBox check = findViewById(R.id.cbCheck);
        if (check != null) {
            check.setVisibility(mShowCheck ? View.VISIBLE : View.GONE);
        }
    }
}
