/*
 * Shows a two-step progress panel with a connect row and a verify row, each with an icon that
 * spins while its step runs. When the step ends, the icon and message switch to a success or
 * failure state. Callers start a step with showConnectingAnim or showVerifyingAnim and end it with
 * the matching Success or Fail call, which first stops the spin. showConnectingAnim makes the
 * whole view visible, while showVerifyingAnim only reveals the verify row.
 */
package com.example.revbaseview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.revbaseview.R;

public class ConnectAndVerifyView extends RelativeLayout {
    private final ImageView ivConnect;
    private final TextView tvConnect;
    private final LinearLayout llVerify;
    private final ImageView ivVerify;
    private final TextView tvVerify;
    private final LinearLayout llConnect;
    /**
     * Connect text as inflated from the layout, captured before any result message replaces it, so
     * showConnectingAnim can restore it.
     */
    private final CharSequence connectingText;

    public ConnectAndVerifyView(Context context) {
        this(context, null);
    }

    public ConnectAndVerifyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Attaching to this layout makes the inflated rows children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.custom_connect_and_verify, this, true);

        llConnect = findViewById(R.id.llConnect);
        ivConnect = findViewById(R.id.ivConnect);
        tvConnect = findViewById(R.id.tvConnect);
        connectingText = tvConnect.getText();
        llVerify = findViewById(R.id.llVerify);
        ivVerify = findViewById(R.id.ivVerify);
        tvVerify = findViewById(R.id.tvVerify);
    }

    public void showConnectingAnim() {
        // Resets the icon and text so a connect attempt can follow an earlier result.
        ivConnect.setImageResource(R.drawable.icon_load_anim);
        tvConnect.setText(connectingText);
        startRotateAnim(ivConnect);
        setVisibility(View.VISIBLE);
    }

    public void connectingFail(){
        stopRotateAnim(ivConnect);
        tvConnect.setText(R.string.tip_connect_lock_ap_failed);
        ivConnect.setImageResource(R.drawable.icon_load_fail);
    }

    public void connectingSuccess(){
        stopRotateAnim(ivConnect);
        tvConnect.setText(R.string.tip_connect_lock_ap_success);
        ivConnect.setImageResource(R.drawable.icon_load_ok);
    }

    public void showVerifyingAnim(){
        // The verifying text comes from a string resource on every call, so it needs no saved copy
        // as the connect text does.
        ivVerify.setImageResource(R.drawable.icon_load_anim);
        tvVerify.setText(R.string.tip_verify_master_code);
        startRotateAnim(ivVerify);
        llVerify.setVisibility(View.VISIBLE);
    }

    public void verifyingFail(){
        stopRotateAnim(ivVerify);
        ivVerify.setImageResource(R.drawable.icon_load_fail);
        tvVerify.setText(R.string.tip_master_code_verification_failed);
    }

    public void verifyingSuccess(){
        stopRotateAnim(ivVerify);
        ivVerify.setImageResource(R.drawable.icon_load_ok);
        tvVerify.setText(R.string.tip_master_code_verification_succeeded);
    }

    private void startRotateAnim(ImageView ivAnim) {
        // One full turn about the icon's own center (0.5 of its width and height), at linear speed
        // every 1200 ms, repeating until the animation is cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1200);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ivAnim.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    // 停止旋转动画
    private void stopRotateAnim(ImageView ivAnim) {
        // Clearing removes both the endless rotation and its fill-after transform, so the result
        // icon is drawn unrotated.
        ivAnim.clearAnimation();
    }
}
