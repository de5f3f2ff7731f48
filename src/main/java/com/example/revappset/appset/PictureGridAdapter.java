/*
 * Shows up to three chosen picture files in a grid, followed by an add-picture tile while fewer
 * than three are chosen. setPictureList keeps the real files in pictureList and gives the adapter
 * a display list ending in an empty File as the placeholder. convert draws that last row as the
 * camera icon without a delete button. Delete taps go to the registered DeleteClickListener with
 * the row's current position.
 */
package com.example.revappset.appset;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revappset.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureGridAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private DeleteClickListener listener;
    /**
     * Copy of the real pictures last passed to setPictureList, without the placeholder; its size
     * decides whether the last row is the add tile.
     */
    private List<File> pictureList = new ArrayList<>();

    public PictureGridAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        List<File> readerData = getData();
        ImageView imageView = helper.getView(R.id.image_picture);
        ImageView imageDelete = helper.getView(R.id.image_delete);
        // Example: two pictures give three rows, and row 2, the last, shows the camera icon; with
        // three or more pictures every row shows a file with its delete button.
        if (pictureList.size()<3) {
            int position = helper.getBindingAdapterPosition();
            if (position == readerData.size() - 1) {
                Glide.with(getContext()).load(R.drawable.icon_feedback_camera).apply(getRequestOptions()).into(imageView);
                imageDelete.setVisibility(View.GONE);
            } else {
                Glide.with(getContext()).load(item).apply(getRequestOptions()).into(imageView);
                imageDelete.setVisibility(View.VISIBLE);
            }
        }else {
            Glide.with(getContext()).load(item).apply(getRequestOptions()).into(imageView);
            imageDelete.setVisibility(View.VISIBLE);
        }


        // The position is read at tap time, so it reflects the row's place then rather than when
        // it was bound.
        imageDelete.setOnClickListener(v -> {
            if (null != listener)
                listener.onItemChildClick(this,imageDelete,helper.getBindingAdapterPosition());
        });

    }

    public void setDeleteClickListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public void setPictureList(List<File> pictures) {
        this.pictureList.clear();
        this.pictureList.addAll(pictures);

        List<File> fileList = new ArrayList<>();
        // An empty list gives only the placeholder, and fewer than three pictures get it appended
        // after them. Three or more are shown alone, so the add tile disappears at three.
        if (pictures.size() == 0) {
            File file = new File("");
            fileList.add(file);
        }else {
            if (pictures.size()<3) {
                File file = new File("");
                fileList.addAll(pictures);
                fileList.add(file);
            }else {
                fileList.addAll(pictures);
            }
        }
        setList(fileList);
    }

    public interface DeleteClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Builds new options for each load: automatic disk caching, memory cache enabled, a center
     * crop with 12-pixel rounded corners, and an error drawable if loading fails.
     */
    private RequestOptions getRequestOptions() {
        RequestOptions requestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false);
        RoundedCorners roundedCorners = new RoundedCorners(12);
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), roundedCorners);
        requestOptions = requestOptions.transform(multi).error(R.drawable.icon_user_authorization);
        return requestOptions;
    }
}
