/*
 * Fills single-layout rows with a shared user's nickname, a device-count label and a circular
 * avatar loaded through Glide, falling back to a default drawable when there is no avatar path.
 */
package com.example.revbaseview.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revbaseview.R;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromAdminUserBeanRsp;

public class UserListAdapter extends BaseQuickAdapter<GetAllSharedUserFromAdminUserBeanRsp, BaseViewHolder> {

    public UserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetAllSharedUserFromAdminUserBeanRsp item) {
        if (item==null){
            return;
        }
        holder.setText(R.id.tvName, TextUtils.isEmpty(item.getShareNickname()) ? "" : item.getShareNickname() );
        // An empty count shows as "0 devices"; a count of "3" becomes "3 devices".
        holder.setText(R.id.tvPermission,(TextUtils.isEmpty(item.getDeviceCount()) ? "0":item.getDeviceCount())  + " devices");

        if (TextUtils.isEmpty(item.getAvatarPath())) {
            // Cancels any Glide load still aimed at this recycled view, so a late result cannot
            // replace the default drawable set next.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.ivAvatar));
            holder.setImageResource(R.id.ivAvatar, R.drawable.icon_user_authorization);
        } else {
            // Crops to a circle, allows memory and automatic disk caching, and shows the default
            // drawable if the load fails.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
                    .error(R.drawable.icon_user_authorization);
            Glide.with(getContext())
                    .load(item.getAvatarPath())
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.ivAvatar));
        }
    }
}
