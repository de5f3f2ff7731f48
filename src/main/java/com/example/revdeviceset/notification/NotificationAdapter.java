/*
 * Binds each NotificationModel to an item_notification row, showing its name and a switch icon
 * chosen by isOpen().
 */
package com.example.revdeviceset.notification;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revdeviceset.R;

public class NotificationAdapter extends BaseQuickAdapter<NotificationModel, BaseViewHolder> {
    public NotificationAdapter() {
       super(R.layout.item_notification);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotificationModel notificationModel) {
        int adapterPosition = holder.getAdapterPosition();
        holder.setText(R.id.tvName, notificationModel.getName());
        // Only a value of exactly 1 shows the open icon. 0 or any other value shows the closed
        // icon.
        holder.setImageResource(R.id.ivSwitch, notificationModel.isOpen() == 1 ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
        // Hides the divider under the last row only: with three rows, position 2 has no line.
        holder.setGone(R.id.vLine, adapterPosition == (getData().size() - 1));
    }
}
