/*
 * Binds BleDeviceLocal rows for both hub screens: each row shows the device name (or its ESN when
 * the name is empty), a device-type icon, and a check image that marks the single selected
 * position. The screens pass in their own item layouts and call setSelectPosition when a row is
 * tapped.
 */
package com.example.revadddevice.hub;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revadddevice.R;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.sql.entity.BleDeviceLocal;

public class DeviceDiscoveryAdapter extends BaseQuickAdapter<BleDeviceLocal, BaseViewHolder> {

    /**
     * Adapter position of the selected row; -1 means none.
     */
    private int position = -1;

    public DeviceDiscoveryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BleDeviceLocal model) {
        String deviceName = model.getName();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = model.getEsn();
        }
        holder.setText(R.id.text_esn, deviceName);
        // Compared with the holder's binding position, so only the matching row shows the checked
        // image and every other row shows the unchecked one.
        if (position != -1 && position == holder.getBindingAdapterPosition()) {
            holder.setImageResource(R.id.image_state, R.drawable.ic_album_check_true);
        } else {
            holder.setImageResource(R.id.image_state, R.drawable.ic_device_discovery_check_false_2);
        }
        holder.setImageResource(R.id.image_icon,
                DeviceIconManager.getInstance().getDeviceIconRes(model.getDeviceType()));
    }

    public void setSelectPosition(int position) {
        this.position = position;
        // Rebinds every row so that the check image on the previously selected row is cleared too.
        notifyDataSetChanged();
    }
}
