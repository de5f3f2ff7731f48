/*
 * Binds each hub record to a row showing its icon, message and HH:mm time, and hides the divider
 * under the last row.
 */
package com.example.revdeviceinfo.hub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baserev.util.ZoneUtil;
import com.example.revdeviceinfo.R;
import com.example.servicedata.manager.http.bean.OperationRecords;

public class HubRecordAdapter extends BaseQuickAdapter<OperationRecords.OperationRecord, BaseViewHolder> {
    public HubRecordAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OperationRecords.OperationRecord record) {
        //图片
        baseViewHolder.setImageResource(R.id.ivLogState, record.getDrawablePic());
        //描述
        baseViewHolder.setText(R.id.tvMessage, record.getMessage());
        //时间
        baseViewHolder.setText(R.id.tvTime, ZoneUtil.getDate("+00:00", record.getOperationTime(), "HH:mm"));
        //线条
        if (baseViewHolder.getBindingAdapterPosition() == getItemCount() - 1) {
            baseViewHolder.setGone(R.id.v_line, true);
        } else {
            baseViewHolder.setVisible(R.id.v_line, true);
        }
    }
}
