/*
 * Lists stored BLE device records, labelling each row's textView with the device name, or with its
 * ESN when the name is null or empty.
 */
package com.example.revmessage.picture;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revmessage.R;
import com.example.sql.entity.BleDeviceLocal;

public class AlbumDeviceAdapter extends BaseQuickAdapter<BleDeviceLocal, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public AlbumDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable BleDeviceLocal item) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to getEsn.
        holder.setText(R.id.textView, TextUtils.isEmpty(item.getName()) ? item.getEsn() : item.getName());
    }
}
