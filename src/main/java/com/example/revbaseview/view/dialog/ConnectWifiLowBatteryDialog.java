package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Tells the user the lock's battery is too low to set up Wi-Fi (layout
 * dialog_connect_wifi_low_battery). One button.
 */
public class ConnectWifiLowBatteryDialog extends BaseTipDialog {

    public ConnectWifiLowBatteryDialog(Context context) {
        super(context, R.layout.dialog_connect_wifi_low_battery);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }
}
