/*
 * Pull-to-refresh header for a SmartRefreshLayout list: the layout calls onStateChanged as the
 * user pulls and releases, then onFinish when the refresh ends. The arrow points one way while
 * pulling and turns 180 degrees once releasing would refresh. During the refresh it gives way to
 * an endlessly turning progress mark, which onFinish or the next showArrow stops.
 */
package com.example.revbaseview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.example.revbaseview.R;
import com.example.revbaseview.databinding.SmartLockSrlClassicsHeaderBinding;
import com.example.revbaseview.util.AnimateUtil;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Pull-to-refresh header of the app's lists: an arrow and a line of text that follow the pull, and
 * a turning progress mark while refreshing.
 */
public class SmartClassicsHeaderView extends SimpleComponent implements RefreshHeader {

    private final SmartLockSrlClassicsHeaderBinding mBinding;

    public SmartClassicsHeaderView(Context context) {
        this(context, null);
    }

    public SmartClassicsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mBinding = SmartLockSrlClassicsHeaderBinding.inflate(LayoutInflater.from(context), this);
        // At least 60 dp tall, converted to px for the current screen density.
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None shares the pulling look, so after a refresh closes the header is back to the arrow
        // at 0 degrees and the pull text.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                showArrow(0f);
                mBinding.srlClassicsTitle.setText(R.string.rbvw_refresh_pull);
                break;
            case ReleaseToRefresh:
                showArrow(180f);
                mBinding.srlClassicsTitle.setText(R.string.rbvw_refresh_release);
                break;
            // Released and refreshing look the same, so the progress mark already turns before the
            // refresh itself starts.
            case RefreshReleased:
            case Refreshing:
                mBinding.srlClassicsArrow.setVisibility(View.GONE);
                mBinding.srlClassicsProgress.setVisibility(View.VISIBLE);
                AnimateUtil.infiniteRotateCenterAnimate(mBinding.srlClassicsProgress, 1000);
                mBinding.srlClassicsTitle.setText(R.string.rbvw_refresh_refreshing);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the result for 500 ms before the header closes.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The progress mark is stopped and hidden before the result text shows. The arrow stays
        // hidden until the next state change calls showArrow.
        mBinding.srlClassicsProgress.clearAnimation();
        mBinding.srlClassicsProgress.setVisibility(View.GONE);
        mBinding.srlClassicsTitle.setText(success ? R.string.rbvw_refresh_finish : R.string.rbvw_refresh_failed);
        return 500;
    }

    /**
     * First colour: background; second: text.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        // Each colour is applied only if it is passed; with no arguments nothing changes.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mBinding.srlClassicsTitle.setTextColor(colors[1]);
        }
    }

    /**
     * Clears the endless rotation before hiding the progress mark, then turns the arrow by
     * animation to the given absolute angle.
     */
    private void showArrow(float rotation) {
        mBinding.srlClassicsProgress.clearAnimation();
        mBinding.srlClassicsProgress.setVisibility(View.GONE);
        mBinding.srlClassicsArrow.setVisibility(View.VISIBLE);
        mBinding.srlClassicsArrow.animate().rotation(rotation);
    }
}
