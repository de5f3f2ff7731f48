package com.example.revbaseview.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
 * The screens' common title bar (layout_title_bar, included by each screen's layout): a back
 * arrow on the left, the title in the middle and an optional icon on the right, hidden until a
 * screen sets it. BaseActivity.useCommonTitleBar finds it in the screen and wires the back arrow.
 */
public class TitleBar extends RelativeLayout {
    private ImageView mIvLeft;
    private TextView mTvTitle;
    private ImageView mIvRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIvLeft = findViewById(R.id.title_bar_left);
        mTvTitle = findViewById(R.id.title_bar_title);
        mIvRight = findViewById(R.id.title_bar_right);
    }

    public ImageView getIvLeft() {
        return mIvLeft;
    }

    public ImageView getIvRight() {
        return mIvRight;
    }

    public TitleBar setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * Replaces what a tap on the back arrow does.
     */
    public TitleBar useCommonLeft(View.OnClickListener listener) {
        mIvLeft.setOnClickListener(listener);
        return this;
    }

    /**
     * Shows the right icon with that picture and tap action.
     */
    public TitleBar setRight(int drawableRes, View.OnClickListener listener) {
        mIvRight.setImageResource(drawableRes);
        mIvRight.setOnClickListener(listener);
        mIvRight.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBar setTitleOnclickListener(View.OnClickListener listener) {
        mTvTitle.setOnClickListener(listener);
        return this;
    }
}
