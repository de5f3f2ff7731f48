/*
 * Shows media grouped into titled sections, each row holding a nested three-column grid backed by
 * a new AlbumGridAdapter. The edit flag, the check-click listener and the long-click listener set
 * on this adapter are copied into each nested adapter when its row binds. Listeners set later
 * reach only rows bound afterwards, while setShowEdit redraws every row. Tapping a grid cell
 * publishes that section's list through AlbumUtils.localMediaList and opens PictureActivity at the
 * tapped position.
 */
package com.example.revmessage.picture;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revmessage.R;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AlbumGroupAdapter extends BaseQuickAdapter<AlbumMediaBean, BaseViewHolder> {

    private boolean isShowEdit = false;
    private AlbumGridAdapter.ImageClickListener listener;
    private OnItemLongClickListener longClockListener;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public AlbumGroupAdapter(int layoutResId) {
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
    protected void convert(@NonNull BaseViewHolder holder, @Nullable AlbumMediaBean item) {


        List<LocalMedia> list = item.getLocalMediaList();
        holder.setText(R.id.textView, item.getTitle());
        RecyclerView rvAlbumGrid = holder.getView(R.id.picture_recycler);
        // A new GridLayoutManager is set on every bind, but the spacing decoration is added only
        // when none exists, so recycled rows do not stack extra spacing.
        rvAlbumGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (rvAlbumGrid.getItemDecorationCount() == 0) {
            rvAlbumGrid.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(2), false));
        }
        // Each bind creates a fresh inner adapter, so the grid's checked and edit state come only
        // from the LocalMedia objects and this adapter's fields.
        AlbumGridAdapter adapter = new AlbumGridAdapter(R.layout.rev_picture_image_grid_item);
        adapter.setList(list);
        rvAlbumGrid.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LocalMedia media = (LocalMedia) adapter1.getItem(position);
            if (media != null) {
                // PictureActivity reads this static field rather than an Intent extra, so it must
                // be set before startActivity. The "album_position" extra indexes into this same
                // list.
                AlbumUtils.localMediaList = list;
                getContext().startActivity(new Intent(getContext(), PictureActivity.class).putExtra("album_position", position));
            }
        });
        adapter.setOnItemLongClickListener(longClockListener);
        adapter.setShowEdit(isShowEdit);
        adapter.setImageClickListener(listener);
    }

    public void setImageClickListener(AlbumGridAdapter.ImageClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClockListener(OnItemLongClickListener listener) {
        this.longClockListener = listener;
    }
}
