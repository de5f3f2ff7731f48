package com.example.revbaseview.view.popup;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;
import com.example.revbaseview.databinding.SuppostPopupPicSelectBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom menu on the support screen: one action row showing the phone number or mail address to
 * use, and cancel. The callers dismiss it.
 */
public class SupportPopup extends BasePopupWindow {

    private SuppostPopupPicSelectBinding mBinding;

    public SupportPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.suppost_popup_pic_select));
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mBinding = SuppostPopupPicSelectBinding.bind(contentView);
    }

    public void setPicSelectOnClickListener(View.OnClickListener listener) {
        mBinding.tvPicSelect.setOnClickListener(listener);
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        mBinding.tvCancel.setOnClickListener(listener);
    }

    public void setmTvPicSelect(String text) {
        mBinding.tvPicSelect.setText(text);
    }

    public String getTvPiceSelect() {
        return mBinding.tvPicSelect.getText().toString();
    }
}
