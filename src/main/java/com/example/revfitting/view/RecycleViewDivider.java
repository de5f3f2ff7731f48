/*
 * Decorates a RecyclerView list with a divider strip after each child: getItemOffsets reserves
 * mDividerHeight pixels at the bottom of every item, and onDraw paints the strips before the item
 * views are drawn. The constructors pick what fills a strip: the theme's listDivider drawable by
 * default, a given drawable resource, or a solid color through mPaint. Each draw pass paints
 * mDivider if it is non-null and then mPaint if it is non-null, so both can land on the same
 * strip.
 */
package com.example.revfitting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Single-attribute array for obtainStyledAttributes, so index 0 of the returned TypedArray is
     * the theme's listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private int mDividerHeight = 2;//分割线高度，默认为2px
    private Paint mPaint; // 分割线画笔
    private Drawable mDivider;//分割线drawable
    private int mOrientation;//列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL

    /**
     * 默认分割线：高度为2px，使用主题的 listDivider
     *
     * @param orientation 列表方向
     */
    public RecycleViewDivider(Context context, int orientation) {

        // Any value other than the two LinearLayoutManager constants is rejected before any field
        // is set; onDraw treats everything that is not VERTICAL as horizontal.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read; mDivider keeps only that
        // drawable, which is null if the theme defines no listDivider.
        a.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param orientation 列表方向
     * @param drawableId  分割线图片
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        // Runs the default constructor first for the orientation check and the theme drawable,
        // then replaces that drawable, so mPaint stays null and only the resource image is drawn.
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Strip thickness follows the image's intrinsic height, e.g. a 1px-tall shape gives 1px
        // offsets; in a horizontal list the same value is used as the strip width.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * 自定义分割线
     *
     * @param orientation 列表方向
     * @param dividerHeight 分割线高度
     * @param color 分隔线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int color) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        // mDivider still holds the theme drawable from the default constructor, so the rectangle
        // drawn with this paint lands over it in the same bounds.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    //获取分割线尺寸
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom edge gets an offset, whatever mOrientation is; the 2px default applies
        // unless a constructor replaced it.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    //绘制分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A vertical list gets a horizontal strip below each row, where getItemOffsets made room.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    //绘制横向 item 分割线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The strip spans the list's content width between its paddings; e.g. a 1080px-wide list
        // with 16px padding on each side draws from x=16 to x=1064.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, so a child with bottom 300, a 10px margin
            // and a 2px height gets a strip from y=310 to y=312.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    //绘制纵向 item 分割线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // Only currently attached children are visited, so strips are drawn just for the items
        // laid out on screen.
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirror of drawHorizontal: the strip sits to the right of the child's right margin,
            // spans the list's padded height and is mDividerHeight pixels wide.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
