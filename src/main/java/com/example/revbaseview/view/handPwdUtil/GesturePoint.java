package com.example.revbaseview.view.handPwdUtil;

import android.widget.ImageView;

import com.example.revbaseview.R;

/**
 * One of the nine points of the gesture grid: its square on screen (px), its image and its number
 * (1 to 9, row by row).
 */
public class GesturePoint {

    private final int leftX, rightX, topY, bottomY;
    private final ImageView image;
    private final int num;

    public GesturePoint(int leftX, int rightX, int topY, int bottomY, ImageView image, int num) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.image = image;
        this.num = num;
    }

    public int getCenterX() {
        return (leftX + rightX) / 2;
    }

    public int getCenterY() {
        return (topY + bottomY) / 2;
    }

    public int getNum() {
        return num;
    }

    public boolean contains(float x, float y) {
        return x >= leftX && x < rightX && y >= topY && y < bottomY;
    }

    /**
     * One of HandPwdConstants.POINT_STATE_*; the image follows the state.
     */
    public void setPointState(int state) {
        if (state == HandPwdConstants.POINT_STATE_SELECTED) {
            image.setBackgroundResource(R.drawable.rbvw_gesture_point_selected);
        } else if (state == HandPwdConstants.POINT_STATE_WRONG) {
            image.setBackgroundResource(R.drawable.rbvw_gesture_point_wrong);
        } else {
            image.setBackgroundResource(R.drawable.drag_gesture_blue_unselect);
        }
    }
}
