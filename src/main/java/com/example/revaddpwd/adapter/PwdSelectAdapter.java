/*
 * Shows a list of password-type choices and tracks one selected row by its position. convert fills
 * each row's name, introduction and image from a PwdSelectBean, and picks one of two backgrounds
 * by comparing the row position with mSelectPosition. setSelectPosition redraws every row so the
 * old highlight clears. getSelectPwdType maps the selected position back to that row's type
 * string.
 */
package com.example.revaddpwd.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revaddpwd.R;
import com.example.revaddpwd.bean.PasswordTypeConstant;
import com.example.revaddpwd.bean.PwdSelectBean;

import java.util.List;

public class PwdSelectAdapter extends BaseQuickAdapter<PwdSelectBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    private int mSelectPosition = 0;

    public PwdSelectAdapter(List<PwdSelectBean> data) {
        super(R.layout.item_pwd_select, data);
    }

    public void setSelectPosition(int position) {
        this.mSelectPosition = position;
        // A full refresh is used because both the previously selected row and the new one must
        // change background.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PwdSelectBean item) {
        int position = helper.getBindingAdapterPosition();
        helper.setText(R.id.tvPwdName, item.getPwdName());
        helper.setText(R.id.tvPwdIntroduce, item.getPwdIntroduce());
        helper.setImageResource(R.id.ivPwd, item.getPwdImg());
        if (mSelectPosition == position){
            helper.setBackgroundResource(R.id.cl_permanent, R.drawable.shape_btn_bg_31);
        }else {
            helper.setBackgroundResource(R.id.cl_permanent, R.drawable.shape_btn_bg_2);
        }
    }

    public String getSelectPwdType() {
        // With no rows there is nothing to index, so PERMANENT_PWD is returned as the default.
        if (getData().isEmpty()) {
            return PasswordTypeConstant.PERMANENT_PWD;
        }
        // Callers must keep mSelectPosition inside the list; for example, position 3 in a 3-item
        // list makes get throw.
        PwdSelectBean item = getData().get(mSelectPosition);
        return item.getPwdType();
    }
}
