/*
 * Shows one image from the "picture_url" extra under a title bar with an empty title. Glide loads
 * the image and rotates it 90 degrees with an inline bitmap transformation. The remaining
 * lifecycle hooks do nothing.
 */
package com.example.revmessage.picture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.example.revbaseview.base.BaseActivity;
import com.example.revmessage.R;

import java.security.MessageDigest;

/**
 * 图片详情
 */
public class SinglePictureActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_single_picture;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        useCommonTitleBar("");
        ImageView imageView = findViewById(R.id.preview_image);

        String path = getIntent().getStringExtra("picture_url");
        RequestOptions options = RequestOptions.bitmapTransform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                Matrix matrix = new Matrix();
                // A positive angle turns the image clockwise on screen because Android's y axis
                // points down. With the whole source and this matrix, createBitmap sizes the
                // result to the rotated bounds, so 400×300 becomes 300×400. outWidth and outHeight
                // are not used, and filtering smooths the resampling.
                matrix.postRotate(90);
                return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
            }
        });

        Glide.with(this).load(path).apply(options).into(imageView);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDeBouncingClick(View view) {

    }
}
