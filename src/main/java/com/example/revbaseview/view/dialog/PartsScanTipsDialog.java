/*
 * Shows a tips dialog with a single got-it button, inflated through view binding, whose click
 * listener the caller supplies.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.example.revbaseview.R;
import com.example.revbaseview.databinding.DialogPartsScanTipsBinding;

public class PartsScanTipsDialog extends Dialog {
    private DialogPartsScanTipsBinding mBinding;
    private View.OnClickListener mOnClickListener;

    public PartsScanTipsDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only after this runs on the first show, so initView must not be
        // called before that.
        mBinding = DialogPartsScanTipsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView(){
        if (mOnClickListener != null) {
            mBinding.tvGotIt.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * Returns the dialog for chaining. The listener reaches the button when show next runs
     * initView.
     */
    public PartsScanTipsDialog setOnListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    @Override
    public void show() {
        // super.show creates the binding on the first call, and initView then attaches the
        // listener again, covering a listener set after creation.
        super.show();
        initView();
    }
}
