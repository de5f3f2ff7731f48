/*
 * Load-more footer for a SmartRefreshLayout list. The layout drives it through onStateChanged as
 * the user pulls, then onFinish when loading ends, and setNoMoreData when the list is exhausted.
 * mNoMoreData freezes the footer on the "no more data" text: while it is set, state changes are
 * ignored and onFinish only hides the progress mark. showArrow is the shared reset from the
 * loading look back to the arrow.
 */
package com.example.revbaseview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.revbaseview.R;
import com.example.revbaseview.databinding.SmartLockSrlClassicsFooterBinding;
import com.example.revbaseview.util.AnimateUtil;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Load-more footer of the app's lists: an arrow and a line of text that follow the pull, a turning
 * progress mark while loading and "no more data" at the end of the list.
 */
public class SmartClassicsFooterView extends SimpleComponent implements RefreshFooter {

    private final SmartLockSrlClassicsFooterBinding mBinding;
    /**
     * Set only through setNoMoreData; while true the title stays on the no-more-data text.
     */
    private boolean mNoMoreData;

    public SmartClassicsFooterView(Context context) {
        this(context, null);
    }

    public SmartClassicsFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mBinding = SmartLockSrlClassicsFooterBinding.inflate(LayoutInflater.from(context), this);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    /**
     * Size of the arrow and the progress mark, in dp.
     */
    public SmartClassicsFooterView setDrawableSize(int sizeDp) {
        // Example: 20 dp on a screen of density 2 gives 40 px, applied as both the width and the
        // height of each view.
        int px = SmartUtil.dp2px(sizeDp);
        for (View view : new View[]{mBinding.srlClassicsArrow, mBinding.srlClassicsProgress}) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = px;
            params.height = px;
            view.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                // The footer arrow turns the opposite way from the header's: 180 degrees while
                // pulling, 0 once releasing would load.
                showArrow(180f);
                mBinding.srlClassicsTitle.setText(R.string.rbvw_load_pull);
                break;
            case ReleaseToLoad:
                showArrow(0f);
                mBinding.srlClassicsTitle.setText(R.string.rbvw_load_release);
                break;
            case LoadReleased:
            case Loading:
                // The arrow is hidden and the progress mark turns endlessly until onFinish or
                // showArrow clears its animation.
                mBinding.srlClassicsArrow.setVisibility(View.GONE);
                mBinding.srlClassicsProgress.setVisibility(View.VISIBLE);
                AnimateUtil.infiniteRotateCenterAnimate(mBinding.srlClassicsProgress, 1000);
                mBinding.srlClassicsTitle.setText(R.string.rbvw_load_loading);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mBinding.srlClassicsProgress.clearAnimation();
        mBinding.srlClassicsProgress.setVisibility(View.GONE);
        if (mNoMoreData) {
            // Returning 0 closes the footer at once; otherwise the finish or failure text stays
            // for 500 ms.
            return 0;
        }
        mBinding.srlClassicsTitle.setText(success ? R.string.rbvw_load_finish : R.string.rbvw_load_failed);
        return 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a change, so passing the same value again does not reset the texts.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mBinding.srlClassicsArrow.setVisibility(View.GONE);
                mBinding.srlClassicsTitle.setText(R.string.rbvw_load_nothing);
            } else {
                showArrow(180f);
                mBinding.srlClassicsTitle.setText(R.string.rbvw_load_pull);
            }
        }
        // True tells the refresh layout that this footer shows the no-more-data state itself.
        return true;
    }

    /**
     * First colour: background; second: text.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mBinding.srlClassicsTitle.setTextColor(colors[1]);
        }
    }

    /**
     * The progress animation is cleared before hiding so the endless rotation does not keep
     * running. The arrow then turns to the given angle by animation instead of jumping.
     */
    private void showArrow(float rotation) {
        mBinding.srlClassicsProgress.clearAnimation();
        mBinding.srlClassicsProgress.setVisibility(View.GONE);
        mBinding.srlClassicsArrow.setVisibility(View.VISIBLE);
        mBinding.srlClassicsArrow.animate().rotation(rotation);
    }
}
