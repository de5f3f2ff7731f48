/*
 * Builds an out-of-range geofence hint dialog in its constructor from a fixed layout with the
 * default dialog theme. It has no setters, so all content comes from the layout, and its confirm
 * view dismisses it.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
* Description 围栏范围外提示弹窗
*/
public class GeoFenceOutRangeDialog extends Dialog implements View.OnClickListener {
    private View view;
    private TextView confirm;

    public GeoFenceOutRangeDialog(Context context) {
        super(context);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_out_range_geo_fence,null);
            init();
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(view);
    }

    /**
     * Needs view to be inflated already; the constructor calls it right after inflating. Confirm
     * clicks then go to onClick.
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
