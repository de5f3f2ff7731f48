/*
 * Fills each row of a nearby-device list from a BleSearchNearbyDeviceEntity: the name and ESN go
 * into two text views, and the icon is loaded by Glide from getDeviceIcon().
 */
package com.example.revadddevice.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revadddevice.R;
import com.example.revadddevice.entity.BleSearchNearbyDeviceEntity;

public class SearchNearbyDeviceAdapter extends BaseQuickAdapter<BleSearchNearbyDeviceEntity, BaseViewHolder> {

    public SearchNearbyDeviceAdapter() {
        // Every row uses item_search_nearby_device; the base adapter calls convert for each row it
        // binds.
        super(R.layout.item_search_nearby_device);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BleSearchNearbyDeviceEntity item) {

        baseViewHolder.setText(R.id.tv_device_name, item.getDeviceName())
                .setText(R.id.tv_device_esn, item.getDeviceEsn());

        // If the icon fails to load, the row falls back to the fixed lock image.
        Glide.with(getContext()).load(item.getDeviceIcon()).error(R.mipmap.icon_lock_ka227_v).into((ImageView) baseViewHolder.getView(R.id.iv_device_icon));
    }
}
