package com.example.revbaseview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to show a menu (a delete button). The menu is the part of the
 * row laid out past its right edge; a row without one does not slide. One row is open at a time;
 * touching another row, or closeMenu(), closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int mTouchSlop;
    private View mOpenView;
    private View mTouchView;
    private int mMenuWidth;
    private float mDownX, mDownY, mLastX;
    private boolean mSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mSliding = false;
                mTouchView = findChildViewUnder(x, y);
                mMenuWidth = menuWidth(mTouchView);
                if (mOpenView != null && mOpenView != mTouchView) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSlide(e)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * A sideways move past the touch slop on a row with a menu starts sliding that row.
     */
    private boolean startSlide(MotionEvent e) {
        float dx = e.getX() - mDownX;
        if (mTouchView != null && mMenuWidth > 0 && Math.abs(dx) > mTouchSlop
                && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
            mSliding = true;
            mLastX = e.getX();
        }
        return mSliding;
    }

    /**
     * When no child takes the touch (a row that is not clickable) the moves come here without
     * passing onInterceptTouchEvent, so the slide can start here too.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSliding && (e.getAction() != MotionEvent.ACTION_MOVE || !startSlide(e))) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int scrollX = (int) (mTouchView.getScrollX() + mLastX - e.getX());
                mTouchView.scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu it snaps open, otherwise shut.
                boolean open = mTouchView.getScrollX() > mMenuWidth / 2;
                mTouchView.scrollTo(open ? mMenuWidth : 0, 0);
                mOpenView = open ? mTouchView : null;
                mSliding = false;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A scrolling list recycles its rows, so an open row is closed first.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            closeMenu();
        }
    }

    public void closeMenu() {
        if (mOpenView != null) {
            mOpenView.scrollTo(0, 0);
            mOpenView = null;
        }
    }

    /**
     * How far the row's children reach past its right edge.
     */
    private int menuWidth(View row) {
        if (!(row instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        int right = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            right = Math.max(right, group.getChildAt(i).getRight());
        }
        return Math.max(0, right - group.getWidth());
    }
}
