package com.example.revbaseview.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {

    /** Side used for a drawable that has no size of its own (a plain shape). */
    private static final int DEFAULT_SIZE_DP = 24;

    /**
     * A fresh bitmap copy of the drawable, at its own size or 24dp square when it has none. Each
     * call gives a new drawable, so two seek bars never share one thumb.
     */
    public static Drawable getNewDrawable(Context context, int drawableRes) {
        Drawable source = ContextCompat.getDrawable(context, drawableRes);
        if (source == null) {
            return null;
        }
        int width = source.getIntrinsicWidth() > 0 ? source.getIntrinsicWidth() : SizeUtils.dp2px(DEFAULT_SIZE_DP);
        int height = source.getIntrinsicHeight() > 0 ? source.getIntrinsicHeight() : SizeUtils.dp2px(DEFAULT_SIZE_DP);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        source.setBounds(0, 0, width, height);
        source.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
