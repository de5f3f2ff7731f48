/*
 * Shows local media items as grid cells. convert shows or hides the play icon and duration label
 * according to the MIME type, shows or hides the selection check according to the adapter-wide
 * edit flag, sets the check drawable from the item's checked state, and loads the thumbnail with
 * Glide. The edit flag and the check-click listener are shared by every cell, and changing the
 * flag redraws them all.
 */
package com.example.revmessage.picture;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revmessage.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AlbumGridAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private boolean isShowEdit = false;
    private ImageClickListener listener;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public AlbumGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
        notifyDataSetChanged();
    }

    public boolean getShowEdit() {
        return isShowEdit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable LocalMedia item) {

        // Items whose MIME type starts with neither "video" nor "image" keep whatever play icon
        // and duration visibility the recycled view last had.
        if (item.getMimeType().startsWith("video")) {
            holder.setVisible(R.id.ivPlay, true);
            holder.setVisible(R.id.tv_duration, true);
            holder.setText(R.id.tv_duration, formatDurationTime(item.getDuration()));
        } else if (item.getMimeType().startsWith("image")) {
            holder.setGone(R.id.ivPlay, true);
            holder.setGone(R.id.tv_duration, true);
        }

        if (isShowEdit) {
            holder.setVisible(R.id.ivCheck, true);
        } else {
            holder.setGone(R.id.ivCheck, true);
        }

        ImageView imageView = holder.getView(R.id.ivCheck);
        if (item.isChecked()) {
            imageView.setImageResource(R.drawable.ic_album_check_true);
        } else {
            imageView.setImageResource(R.drawable.ic_album_check_false);
        }
        // The listener field is read when the tap happens, not when the cell is bound, so a
        // listener set after binding still receives clicks. It gets the check view and this cell's
        // item.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, item);
            }
        });
        loadImage(getContext(), item.getPath(), holder.getView(R.id.ivPicture));
    }

    private void loadImage(Context context, String file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds: 125000 ms gives 2 minutes and
     * 125 − 120 = 5 seconds, printed "02:05". Minutes are not capped at 59, so one hour prints
     * "60:00".
     */
    private String formatDurationTime(long duration) {
        return String.format(Locale.getDefault(),
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {
        void onClick(View view, LocalMedia media);
    }
}
