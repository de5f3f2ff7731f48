/*
 * Shows each string of the list as the text of a row's tvWifiSn view.
 */
package com.example.revbaseview.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revbaseview.R;

public class WifiSnListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WifiSnListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Null entries are skipped without binding any text.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tvWifiSn, item);
    }
}
