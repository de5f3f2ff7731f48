/*
 * Builds a geofence setup hint dialog in its constructor. It has a first hint line set by setText
 * and two alternative second lines, exactly one of which is visible, chosen by the check flag.
 * Tapping the confirm view dismisses the dialog. The listener passed to the constructor is kept in
 * the public field mListener.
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
* Description 设置围栏提示语
*/
public class GeoFenceSetHintDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View view;
    private TextView confirm;
    private TextView mHintTextView;
    private TextView mHintText2View;
    private TextView mHintText2HView;
    /**
     * Public and assigned once in the constructor.
     */
    public OnSetDialogListener mListener;

    public GeoFenceSetHintDialog(Context mContext, OnSetDialogListener mListener) {
        super(mContext);
        this.mListener = mListener;
        this.mContext = mContext;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.geo_fence_set_hint_dialog_view,null);
            init();
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(view);
    }

    public void init(){
        confirm = view.findViewById(R.id.geo_fence_set_hint_dialog_confirm_view);
        confirm.setOnClickListener(this);
        mHintTextView = view.findViewById(R.id.geo_fence_set_hint_dialog_1_view);
        mHintText2View = view.findViewById(R.id.geo_fence_set_hint_dialog_2_view);
        mHintText2HView = view.findViewById(R.id.geo_fence_set_hint_dialog_2_h_view);

        // Starts in the same state as setText(false, ...): the plain second line shows and the
        // other is hidden.
        mHintText2View.setVisibility(View.VISIBLE);
        mHintText2HView.setVisibility(View.GONE);
    }

    /**
     * Example: setText(true, "A") writes "A" to the first line, hides the _2_ view and shows the
     * _2_h_ view; false reverses the two.
     */
    public void setText(boolean check, String text) {
        if (mHintTextView != null) {
            mHintTextView.setText(text);
        }
        if (check) {
            mHintText2View.setVisibility(View.GONE);
            mHintText2HView.setVisibility(View.VISIBLE);
        } else {
            mHintText2View.setVisibility(View.VISIBLE);
            mHintText2HView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        // Compares by identity, so only the confirm view closes the dialog.
        if (v == confirm)
            dismiss();
    }

    /**
     * Callback taking five strings: nodeCode, longitude, latitude, tag and ssid.
     */
    public interface OnSetDialogListener {
        void onSetDialog(String nodeCode, String longitude, String latitude, String tag, String ssid);
    }
}
