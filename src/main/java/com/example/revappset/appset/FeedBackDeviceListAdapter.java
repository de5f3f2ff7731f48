/*
 * Binds each device model to a grid cell by setting the product model text and loading the icon
 * URL into the image view with Glide; null items are skipped.
 */
package com.example.revappset.appset;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revappset.R;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;

public class FeedBackDeviceListAdapter extends BaseQuickAdapter<GetDeviceModelListBeanRsp, BaseViewHolder> {

    public FeedBackDeviceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeviceModelListBeanRsp item) {
        if (item != null) {
            helper.setText(R.id.textView, item.getProductModel());
            ImageView imageView = helper.getView(R.id.imageView);
            Glide.with(getContext()).load(item.getIconUrl()).into(imageView);
        }
    }

}
