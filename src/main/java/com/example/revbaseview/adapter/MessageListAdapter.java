package com.example.revbaseview.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revbaseview.R;
import com.example.servicedata.manager.http.respone.SystemMessageListBeanRsp;

/**
 * Rows of the message list, for both row layouts (item_message_layout and
 * item_share_message_layout, which share their ids): title, time and text of the message, an
 * Accept button on share invitations that still carry a share key, and a delete button revealed
 * by sliding the row.
 */
public class MessageListAdapter extends BaseQuickAdapter<SystemMessageListBeanRsp, BaseViewHolder> {

    public interface OnDeleteListener {
        void onDelete(SystemMessageListBeanRsp data);
    }

    public interface OnAcceptingListener {
        /** rid is the id of the button tapped. */
        void onAccepting(int rid, SystemMessageListBeanRsp data);
    }

    private OnDeleteListener mOnDeleteListener;
    private OnAcceptingListener mOnAcceptingListener;

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mOnDeleteListener = listener;
    }

    public void setOnAcceptingListener(OnAcceptingListener listener) {
        mOnAcceptingListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageListBeanRsp item) {
        setText(holder, R.id.tvTitle, item.getTitle());
        setText(holder, R.id.tvMessageTitle, item.getContent());
        // createTime is in seconds.
        setText(holder, R.id.tvTime, TimeUtils.millis2String(item.getCreateTime() * 1000, "MM/dd/yyyy HH:mm"));
        View accept = holder.getViewOrNull(R.id.tvAccepting);
        if (accept != null) {
            accept.setVisibility(TextUtils.isEmpty(item.getShareKey()) ? View.GONE : View.VISIBLE);
            accept.setOnClickListener(v -> mOnAcceptingListener.onAccepting(v.getId(), item));
        }
        View delete = holder.getViewOrNull(R.id.tv_delete);
        if (delete != null) {
            delete.setOnClickListener(v -> mOnDeleteListener.onDelete(item));
        }
    }

    private static void setText(BaseViewHolder holder, int id, String text) {
        TextView view = holder.getViewOrNull(id);
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }
}
