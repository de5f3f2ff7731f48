package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Asks to join the lock's Wi-Fi hotspot; cancel just closes it.
 */
public class ConnectHotSpotDialog extends BaseTipDialog {

    public ConnectHotSpotDialog(Context context) {
        super(context, R.layout.rbvw_dialog_tip);
        setTitleText(context.getString(R.string.rbvw_connect_hotspot_title));
        setConfirmButtonText(context.getString(R.string.rbvw_connect));
    }

    /**
     * The hotspot's name, shown in the question.
     */
    public ConnectHotSpotDialog setName(String name) {
        setMessageText(getContext().getString(R.string.rbvw_connect_hotspot_message, name));
        return this;
    }

    public ConnectHotSpotDialog setOnConfirmListener(View.OnClickListener listener) {
        setConfirmClick(listener);
        return this;
    }
}
