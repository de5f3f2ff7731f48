/*
 * Lets a subclass pick the spacing and fill around each RecyclerView item by position.
 * RecyclerView asks getItemOffsets(Rect, ...) for each item's gaps and calls onDraw before drawing
 * the items. Both methods map the view to its adapter position and ask the subclass's
 * getItemOffsets(int), so the painted bands match the gaps only when the subclass answers the same
 * way for a position each time.
 */
package com.example.revbaseview.view.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration whose spacing and look are chosen per position: subclasses return a
 * {@link Decoration} (or null for none) from {@link #getItemOffsets(int)}.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position can be NO_POSITION (-1) for an item being removed. A null Decoration leaves
        // the rect as RecyclerView passed it, which is no space.
        Decoration decoration = getItemOffsets(parent.getChildAdapterPosition(view));
        if (decoration != null) {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Decoration d = getItemOffsets(position);
            if (d == null) {
                continue;
            }
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            // Top and bottom bands span the side gaps too, so they paint the corners and the side
            // bands cover only the item's height. Example: an item at 100,50 to 300,150 with left
            // 10 and top 5 gets a top band from 90,45 to 300,50 and a left band from 90,50 to
            // 100,150.
            if (d.top > 0) d.drawItemOffset(c, l - d.left, t - d.top, r + d.right, t);
            if (d.bottom > 0) d.drawItemOffset(c, l - d.left, b, r + d.right, b + d.bottom);
            if (d.left > 0) d.drawItemOffset(c, l - d.left, t, l, b);
            if (d.right > 0) d.drawItemOffset(c, r, t, r + d.right, b);
        }
    }

    /**
     * Space around one item, in px, and how to paint it.
     */
    public abstract static class Decoration {
        public int left, right, top, bottom;

        public abstract void drawItemOffset(Canvas canvas, int left, int top, int right, int bottom);
    }

    /**
     * Space filled with one colour (transparent unless set).
     */
    public static class ColorDecoration extends Decoration {
        public int decorationColor = Color.TRANSPARENT;
        private final Paint mPaint = new Paint();

        @Override
        public void drawItemOffset(Canvas canvas, int left, int top, int right, int bottom) {
            mPaint.setColor(decorationColor);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
