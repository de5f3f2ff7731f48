/*
 * Shows a configurable hint dialog. Builder-style setters store the title, content, button texts,
 * icon and listeners in fields, and initView applies all of them, from onCreate and again after
 * every show. An empty title or content hides that view, and empty button texts fall back to the
 * confirm and cancel strings. The cancel button and the divider show only after
 * setShowSwitchBtn(true). A button without its own listener just dismisses.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.example.revbaseview.R;
import com.example.revbaseview.databinding.CommonDialogHintBinding;

public class HintDialog extends Dialog {
    private CommonDialogHintBinding mBinding;
    /**
     * Read only in onCreate, so it takes effect only when set before the first show.
     */
    private boolean mIsCancelTouchOutSide = true;
    private boolean mShowSwitchBtn = false;
    private boolean mIsShowPicture = false;
    private String mTitle = "";
    private String mContent = "";
    private String mCancelText = "";
    private String mConfirmText = "";
    /**
     * Drawn only when mIsShowPicture is true.
     */
    private int mDrawableRes = R.drawable.ic_warning_red;
    private View.OnClickListener mConfirmClickListener;
    private View.OnClickListener mCancelClickListener;

    public HintDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.common_dialog_hint, null, false);
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(mIsCancelTouchOutSide);

        initView();
    }

    private void initView(){
        if(mIsShowPicture){
            mBinding.ivWarning.setVisibility(View.VISIBLE);
            mBinding.ivWarning.setImageResource(mDrawableRes);
        }else{
            mBinding.ivWarning.setVisibility(View.GONE);
        }
        // The title row stays if either the icon or the title is present. Example: picture off
        // with title "" hides it; picture on with title "" shows just the icon.
        mBinding.clWarningTitle.setVisibility(mIsShowPicture || !TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE);
        if(TextUtils.isEmpty(mTitle)){
            mBinding.tvTitle.setVisibility(View.GONE);
        }else{
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(mTitle);
        }
        if(TextUtils.isEmpty(mContent)){
            mBinding.tvContent.setVisibility(View.GONE);
        }else{
            mBinding.tvContent.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText(mContent);
        }
        mBinding.tvConfirm.setText(TextUtils.isEmpty(mConfirmText) ? getContext().getString(R.string.btn_confirm) : mConfirmText);
        mBinding.tvCancel.setText(TextUtils.isEmpty(mCancelText) ? getContext().getString(R.string.btn_cancel) : mCancelText);
        // The divider and the cancel button share the one flag, so they always show or hide
        // together.
        mBinding.lineVerticalLine.setVisibility(mShowSwitchBtn ? View.VISIBLE : View.GONE);
        mBinding.tvCancel.setVisibility(mShowSwitchBtn ? View.VISIBLE : View.GONE);

        // Listeners are attached again on every initView, so a listener set between shows takes
        // effect on the next show.
        if(mCancelClickListener != null){
            mBinding.tvCancel.setOnClickListener(mCancelClickListener);
        }else{
            mBinding.tvCancel.setOnClickListener(view -> { dismiss(); });
        }

        if(mConfirmClickListener != null){
            mBinding.tvConfirm.setOnClickListener(mConfirmClickListener);
        }else{
            mBinding.tvConfirm.setOnClickListener(view -> { dismiss(); });
        }
    }

    public HintDialog setIsCancelTouchOutSide(boolean isCancelTouchOutSide) {
        mIsCancelTouchOutSide = isCancelTouchOutSide;
        return this;
    }

    public HintDialog setShowSwitchBtn(boolean showSwitchBtn) {
        mShowSwitchBtn = showSwitchBtn;
        return this;
    }

    public HintDialog setShowPicture(boolean isShowPicture) {
        mIsShowPicture = isShowPicture;
        return this;
    }

    public HintDialog setDrawableRes(int drawableRes) {
        this.mDrawableRes = drawableRes;
        return this;
    }

    /**
     * A custom listener replaces the default dismiss, so it must call dismiss itself if the dialog
     * should close.
     */
    public HintDialog setConfirmOnClickListener(View.OnClickListener clickListener){
        this.mConfirmClickListener = clickListener;
        return this;
    }

    public HintDialog setCancelOnClickListener(View.OnClickListener clickListener){
        this.mCancelClickListener = clickListener;
        return this;
    }

    /**
     * An empty string hides the title view on the next initView.
     */
    public HintDialog setTitleText(@NonNull String title) {
        mTitle = title;
        return this;
    }

    public HintDialog setContentText(@NonNull String content) {
        mContent = content;
        return this;
    }

    public HintDialog setConfirmText(@NonNull String confirmText) {
        mConfirmText = confirmText;
        return this;
    }

    public HintDialog setCancelText(@NonNull String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    @Override
    public void show() {
        // On the first call super.show runs onCreate; initView then runs again to apply anything
        // set after creation.
        super.show();
        initView();
    }
}
