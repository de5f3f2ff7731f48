/*
 * Binds shared-user records to list rows in two layouts chosen by each item's type: type 0 rows
 * show a full name, a share-state icon, a permission tip and delete and re-invite click targets,
 * while type 1 rows show only a nickname. Callers register the delete and re-invite callbacks
 * through the setters, and each click hands the bound record back to them.
 */
package com.example.revbaseview.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revbaseview.R;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromLockBeanRsp;

import java.util.Collection;
import java.util.List;

public class SharedUserListAdapter extends BaseMultiItemQuickAdapter<GetAllSharedUserFromLockBeanRsp, BaseViewHolder> {
    public SharedUserListAdapter(List<GetAllSharedUserFromLockBeanRsp> data) {
        super(data);
        // The library picks the layout from the record's own item type, so records must report 0
        // or 1 to match these two registrations.
        addItemType(0, R.layout.item_user_devices_rv);
        addItemType(1, R.layout.item_user_devices_type_2);
    }

    private OnReInviteListener onReInviteListener;

    public void setOnReInviteListener(OnReInviteListener onReInviteListener) {
        this.onReInviteListener = onReInviteListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void setList(Collection<? extends GetAllSharedUserFromLockBeanRsp> list) {
        super.setList(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetAllSharedUserFromLockBeanRsp item) {
        if (item == null) {
            return;
        }
        switch (holder.getItemViewType()) {
            case 0:
                // Missing parts become empty strings, but the space is always added: first name
                // "Ann" with no last name gives "Ann ", and both missing gives a single space.
                holder.setText(R.id.tvDeviceName, new StringBuilder()
                        .append(TextUtils.isEmpty(item.getFirstName()) ? "" : item.getFirstName())
                        .append(" ")
                        .append(TextUtils.isEmpty(item.getLastName()) ? "" : item.getLastName()).toString());
                // Maps the share-state string to the ivMore icon; a state outside "0" to "3" sets
                // no icon.
                switch (item.getShareState()) {
                    case "0":
                        holder.setImageResource(R.id.ivMore, R.drawable.ic_icon_more);
                        break;
                    case "1":
                        holder.setImageResource(R.id.ivMore, R.mipmap.ic_icon_prohibit);
                        break;
                    case "2":
                        holder.setImageResource(R.id.ivMore, R.drawable.ic_icon_wait);
                        break;
                    case "3":
                        holder.setImageResource(R.id.ivMore, R.mipmap.ic_icon_share);
                        break;
                }
                // Type 1 gets the family tip and type 2 the guest tip; any other value leaves
                // tvDetail as it is.
                if (item.getShareUserType() == 1) {
                    holder.setText(R.id.tvDetail, R.string.tip_family_authority);
                } else if (item.getShareUserType() == 2) {
                    holder.setText(R.id.tvDetail, R.string.tip_guest_authority);
                }
                // The lambda captures this row's item and reads the listener field only at click
                // time, so a listener set after binding still receives the click.
                holder.getView(R.id.tv_delete)
                        .setOnClickListener(view -> mOnDeleteListener.onDeleteClickListener(item));

                holder.getView(R.id.ivMore)
                        .setOnClickListener(view -> {
                            onReInviteListener.onReInviteListener(item);
                        });

                break;
            case 1:
                holder.setText(R.id.tvDeviceName, TextUtils.isEmpty(item.getNickName()) ? "" : item.getNickName());
                break;
        }
    }

    private OnDeleteListener mOnDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }


    public interface OnDeleteListener {

        void onDeleteClickListener(GetAllSharedUserFromLockBeanRsp sharedUserList);

    }

    public interface OnReInviteListener {

        void onReInviteListener(GetAllSharedUserFromLockBeanRsp sharedUserList);

    }


}
