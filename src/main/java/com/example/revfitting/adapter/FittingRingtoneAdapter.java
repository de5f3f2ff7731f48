/*
 * Lists ringtones, marking the one whose tick equals the value given to setCurRingtone, and draws
 * a divider under every row except the last.
 */
package com.example.revfitting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.respone.FittingRingtoneBeanRsp;

public class FittingRingtoneAdapter extends BaseQuickAdapter<FittingRingtoneBeanRsp, BaseViewHolder> {
    /**
     * Tick of the selected ringtone; -1 marks nothing unless some item's tick is itself -1.
     * Changing it does not refresh rows that are already bound.
     */
    private int curRingtone = -1;

    public FittingRingtoneAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCurRingtone(int curRingtone) {
        this.curRingtone = curRingtone;
    }

    @Override
    protected void convert(BaseViewHolder holder, FittingRingtoneBeanRsp ringtoneBeanRsp) {
        if (ringtoneBeanRsp != null) {
            holder.setText(R.id.tv_name, ringtoneBeanRsp.getName());
            if (curRingtone == ringtoneBeanRsp.getTick()) {
                holder.setImageResource(R.id.iv_state, R.drawable.icon_state_choose);
            } else {
                holder.setImageResource(R.id.iv_state, R.drawable.icon_state_not_choose);
            }
        }
        // Compared with the current data size, so with 3 items only position 2 hides v_line. This
        // check runs even when the item is null.
        if (holder.getAbsoluteAdapterPosition() == getData().size() - 1) {
            holder.setGone(R.id.v_line, true);
        } else {
            holder.setVisible(R.id.v_line, true);
        }
    }

}
