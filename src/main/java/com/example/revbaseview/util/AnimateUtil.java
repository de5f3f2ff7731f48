package com.example.revbaseview.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Small view animations. A running animation is stopped with View.clearAnimation().
 */
public class AnimateUtil {

    /**
     * Called when one step of a chained animation has ended.
     */
    public interface AnimationListener {
        void animateEnd();
    }

    /**
     * Turns the view round its centre once every durationMs, without end and at an even speed.
     */
    public static void infiniteRotateCenterAnimate(View view, long durationMs) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMs);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }
}
