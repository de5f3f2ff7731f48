package com.example.revbaseview.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revbaseview.R;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.sql.entity.BleDeviceLocal;

/**
 * Devices to choose from when sharing: icon, name and a tick on the one chosen.
 */
public class AuthUserDeviceAdapter extends BaseQuickAdapter<BleDeviceLocal, BaseViewHolder> {

    private int mPosition = -1;

    public AuthUserDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Ticks the row at position; -1 ticks none.
     */
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, BleDeviceLocal item) {
        holder.setImageResource(R.id.image_lock, DeviceIconManager.getInstance().getDeviceIconRes(item.getDeviceType()));
        holder.setText(R.id.tvDeviceName, item.getName());
        holder.getView(R.id.image_check).setSelected(holder.getLayoutPosition() == mPosition);
    }
}
