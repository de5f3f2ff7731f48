/*
 * Draws a translucent dark overlay with a transparent circular hole at the point given to
 * setPiercePosition. Each draw builds a fresh bitmap the size of the display, fills it with the
 * dim color, clears the circle, and copies the result onto the view's canvas at its top-left
 * corner.
 */
package com.example.revbaseview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class GeoFenceNextView extends View {
    private static final String TAG = "geo_fence_next_view";

    private int mPiercedx;
    private int mPiercedY;
    private int mPiercedRadius;

    private int mScreenWidth;
    private int mScreenHeigth;

    public GeoFenceNextView(Context context) {
        this(context, null);
    }

    public GeoFenceNextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Requests to fill its parent, matching the display-sized bitmap drawn in onDraw.
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(mLayoutParams);

        // The display's pixel size read here sizes the overlay bitmap, independent of the view's
        // measured size.
        if (mScreenWidth == 0) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            mScreenWidth =  displayMetrics.widthPixels;
            mScreenHeigth = displayMetrics.heightPixels;
        }
    }

    /**
     * x and y are in this view's pixel coordinates, because the bitmap is copied at 0,0.
     * invalidate schedules a redraw with the new hole.
     */
    public void setPiercePosition(Context context, int x, int y, int radius) {
        mPiercedx = x;
        mPiercedY = y;
        mPiercedRadius = radius;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap mBitmap = Bitmap.createBitmap(mScreenWidth,  mScreenHeigth, Bitmap.Config.ARGB_8888);
        Canvas canvasDraw = new Canvas(mBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // CLEAR mode writes transparent pixels wherever the circle covers, punching through the
        // dim fill, so the white color has no visible effect.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        mBitmap.eraseColor(Color.TRANSPARENT);
        // Black with alpha 0x99, which is 153 of 255.
        canvasDraw.drawColor(Color.parseColor("#99000000"));

        // Until setPiercePosition is called the radius is 0, so no hole appears and the whole view
        // stays dimmed.
        canvasDraw.drawCircle(mPiercedx, mPiercedY, mPiercedRadius, paint);

        canvas.drawBitmap(mBitmap, 0, 0, null);
    }
}
