/*
 * Builds an in-range geofence hint dialog in its constructor from a fixed layout with the default
 * dialog theme. The only action is a confirm view that dismisses the dialog.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
* Description 围栏范围内提示弹窗
*/
public class GeoFenceInRangeDialog extends Dialog implements View.OnClickListener {
    private View view;
    private TextView confirm;

    public GeoFenceInRangeDialog(Context context) {
        super(context);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_in_range_geo_fence,null);
            init();
        }
        setContentView(view);
    }

    /**
     * Needs view to be inflated already; the constructor calls it right after inflating.
     */
    public void init(){
        confirm = view.findViewById(R.id.geo_fence_set_hint_dialog_confirm_view);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity, so only the confirm view closes the dialog.
        if (v == confirm)
            dismiss();
    }
}
