/*
 * A BasePopupWindow whose content comes from popup_pic_select; onViewCreated binds that view, and
 * the setters then attach listeners and labels to the camera, album and cancel rows through the
 * binding.
 */
package com.example.revbaseview.view.popup;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;
import com.example.revbaseview.databinding.PopupPicSelectBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom menu to pick a picture: camera, album or cancel. The callers dismiss it.
 */
public class PicSelectPopup extends BasePopupWindow {

    /**
     * Set in onViewCreated; every setter dereferences it, so they rely on that callback having
     * run.
     */
    private PopupPicSelectBinding mBinding;

    public PicSelectPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_pic_select));
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mBinding = PopupPicSelectBinding.bind(contentView);
    }

    public void setPicSelectOnClickListener(View.OnClickListener listener) {
        mBinding.tvPicSelect.setOnClickListener(listener);
    }

    public void setCameraOnClickListener(View.OnClickListener listener) {
        mBinding.tvCamera.setOnClickListener(listener);
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        mBinding.tvCancel.setOnClickListener(listener);
    }

    /**
     * Relabels the album row (tvPicSelect); setmTvCamera does the same for the camera row.
     */
    public void setmTvPicSelect(String text) {
        mBinding.tvPicSelect.setText(text);
    }

    public void setmTvCamera(String text) {
        mBinding.tvCamera.setText(text);
    }
}
