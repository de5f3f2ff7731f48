/*
 * A vertical row view inflated from custom_setting_label_button that shows only a label text and
 * toggles its enabled state through setItemClickable.
 */
package com.example.revdeviceset.devicesetting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.IBaseDeviceSettingStyle;

public class SettingLabelButtonView extends LinearLayout implements IBaseDeviceSettingStyle {
    private final TextView tvLabel;

    public SettingLabelButtonView(Context context) {
        this(context, null);
    }

    public SettingLabelButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById below can only find tvLabel after this call.
        LayoutInflater.from(context).inflate(R.layout.custom_setting_label_button, this, true);
        setOrientation(LinearLayout.VERTICAL);
        tvLabel = findViewById(R.id.tvLabel);
    }

    @Override
    public void setLabelName(String labelName) {
        tvLabel.setText(labelName);
    }

    @Override
    public void setLineGone(boolean gone) {
    }

    @Override
    public void setItemClickable(boolean clickable) {
        // The view's enabled state mirrors the flag passed in.
        if (clickable) {
            this.setEnabled(true);
        } else {
            this.setEnabled(false);
        }
    }
}
