/*
 * A vertical row view inflated from custom_setting_label that shows a label, a value text beside
 * it and a divider line the caller can remove.
 */
package com.example.revdeviceset.devicesetting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.IBaseDeviceSettingStyle;

public class SettingLabelView extends LinearLayout implements IBaseDeviceSettingStyle {
    private final TextView tvLabel, tvLabelValue;
    private final View vLine;

    public SettingLabelView(Context context) {
        this(context, null);
    }

    public SettingLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view first so the three lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.custom_setting_label, this, true);
        setOrientation(LinearLayout.VERTICAL);
        tvLabel = findViewById(R.id.tvLabel);
        tvLabelValue = findViewById(R.id.tvLabelValue);
        vLine = findViewById(R.id.vLine);
    }

    @Override
    public void setLabelName(String labelName) {
        tvLabel.setText(labelName);
    }

    @Override
    public void setItemClickable(boolean clickable) {

    }

    public void setLabelValue(String labelValue) {
        // Fills the second text view, for example with the on or off text DeviceSettingViewModel
        // builds for the Google Assistant row.
        tvLabelValue.setText(labelValue);
    }

    @Override
    public void setLineGone(boolean gone) {
        vLine.setVisibility(gone ? GONE : VISIBLE);
    }
}
