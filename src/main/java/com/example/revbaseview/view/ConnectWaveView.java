/*
 * Runs a connecting animation from a main-thread Handler. Four ring images each start an endless
 * grow-and-fade loop, one after another at 666 ms intervals, while the center image cycles through
 * three frames every 666 ms. showAnim posts the first message of each chain, and each handled
 * message posts its successor. The ring chain ends by itself after four images, but the center
 * chain keeps running until releaseAnim removes its pending messages. mAnimPage is reset by
 * releaseAnim; mCenterPosition is not, so the center frames resume where they stopped.
 */
package com.example.revbaseview.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.example.revbaseview.R;

public class ConnectWaveView extends RelativeLayout {
    private static final int ANIM_TIME = 666;
    private static final int MSG_SHOW_ANIM = 159;
    private static final int MSG_SHOW_ANIM_CENTER = 160;

    private final ImageView mImageAnimOne;
    private final ImageView mImageAnimTwo;
    private final ImageView mImageAnimThree;
    private final ImageView mImageAnimFour;
    private final ImageView mImageCenter;
    private final ImageView mImageRight;

    private int mAnimPage = 0;
    private int mCenterPosition = 0;

    public ConnectWaveView(Context context) {
        this(context, null);
    }

    public ConnectWaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.custom_connect_wave, this, true);

        mImageAnimOne = findViewById(R.id.image_anim_one);
        mImageAnimTwo = findViewById(R.id.image_anim_two);
        mImageAnimThree = findViewById(R.id.image_anim_three);
        mImageAnimFour = findViewById(R.id.image_anim_four);

        mImageCenter = findViewById(R.id.image_center);
        mImageRight =  findViewById(R.id.image_right);
    }

    /**
     * 动画
     */
    private void startAnimation(ImageView imageView) {

        // Each ring grows from 1x to 2.5x about its own center over 2000 ms and restarts forever,
        // paired below with a fade from opaque to invisible.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.5f, 1.0f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setFillAfter(false);

        // Passing true makes the set's linear interpolator apply to both children, replacing
        // whatever each child set.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new LinearInterpolator());
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);

        imageView.startAnimation(set);
    }

    public void showAnim() {
        // Both chains begin on the next pass of the main loop; only releaseAnim stops the center
        // chain.
        mHandler.sendEmptyMessage(MSG_SHOW_ANIM);
        mHandler.sendEmptyMessage(MSG_SHOW_ANIM_CENTER);
    }

    public void releaseAnim() {
        mHandler.removeMessages(MSG_SHOW_ANIM);
        mHandler.removeMessages(MSG_SHOW_ANIM_CENTER);
        // Resetting the page lets the next showAnim start again from the first ring. Clearing each
        // ring stops its infinite loop.
        mAnimPage = 0;

        mImageAnimOne.clearAnimation();
        mImageAnimTwo.clearAnimation();
        mImageAnimThree.clearAnimation();
        mImageAnimFour.clearAnimation();
    }

    public void setRightImage(@DrawableRes int imageResId) {
        // The null check keeps this call a no-op if the layout lacks image_right.
        if (mImageRight != null) {
            mImageRight.setImageResource(imageResId);
        }
    }

    /**
     * Bound to the main looper, so handleMessage touches the views on the UI thread whichever
     * thread calls showAnim.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Trace: rings one to four start at 0, 666, 1332 and 1998 ms. The message at 2664 ms
            // arrives with mAnimPage at 4, matches no branch and posts nothing, so the chain
            // stops.
            if (msg.what == MSG_SHOW_ANIM && mAnimPage < 4) {
                if (mAnimPage == 0) {
                    startAnimation(mImageAnimOne);
                } else if (mAnimPage == 1) {
                    startAnimation(mImageAnimTwo);
                } else if (mAnimPage == 2) {
                    startAnimation(mImageAnimThree);
                } else if (mAnimPage == 3) {
                    startAnimation(mImageAnimFour);
                }

                mAnimPage++;

                mHandler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, ANIM_TIME);
            } else if (msg.what == MSG_SHOW_ANIM_CENTER) {
                // The count modulo 3 picks the frame: positions 0, 1, 2, 3 show frames 1, 2, 3, 1,
                // so a full cycle takes 1998 ms.
                if (mCenterPosition % 3 == 0) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_1);
                } else if (mCenterPosition % 3 == 1) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_2);
                } else if (mCenterPosition % 3 == 2) {
                    mImageCenter.setImageResource(R.drawable.icon_hub_ble_connect_anim_3);
                }

                mCenterPosition++;

                mHandler.sendEmptyMessageDelayed(MSG_SHOW_ANIM_CENTER, ANIM_TIME);
            }
        }
    };
}
