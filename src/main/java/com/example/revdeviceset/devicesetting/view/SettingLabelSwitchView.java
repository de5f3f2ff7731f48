/*
 * A vertical row view inflated from custom_setting_label_switch that shows a label, a divider line
 * that can be removed, and a switch image whose drawable reflects an on or off state.
 */
package com.example.revdeviceset.devicesetting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.IBaseDeviceSettingStyle;

public class SettingLabelSwitchView extends LinearLayout implements IBaseDeviceSettingStyle {
    private ImageView mIvSwitch;
    private final TextView tvLabel;
    private final View vLine;

    public SettingLabelSwitchView(Context context) {
        this(context, null);
    }

    public SettingLabelSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before the three findViewById lookups, which
        // search its children.
        LayoutInflater.from(context).inflate(R.layout.custom_setting_label_switch, this, true);
        setOrientation(LinearLayout.VERTICAL);
        tvLabel = findViewById(R.id.tvLabel);
        vLine = findViewById(R.id.vLine);
        mIvSwitch = findViewById(R.id.iv_switch);
    }

    @Override
    public void setLabelName(String labelName) {
        tvLabel.setText(labelName);
    }

    @Override
    public void setLineGone(boolean gone) {
        // GONE takes the divider out of the layout entirely instead of only hiding it.
        vLine.setVisibility(gone ? GONE : VISIBLE);
    }

    public void setSwitch(boolean open) {
        // Only the image changes and no state is kept here, so the caller must call this again
        // whenever the switch state changes.
        mIvSwitch.setImageResource(open? R.drawable.ic_icon_switch_open:R.drawable.ic_icon_switch_close);
    }


    @Override
    public void setItemClickable(boolean clickable) {
        if (clickable) {
            this.setEnabled(true);
        } else {
            this.setEnabled(false);
        }
    }
}
