package com.example.revbaseview.view.handPwdUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer under the gesture grid that follows the finger: it marks the points touched and draws
 * the line through them. When the finger lifts, the code (the point numbers in order, e.g. "1235")
 * is checked against the saved pattern (verify mode) or handed on to be saved (set mode). The line
 * stays until clearDrawlineState.
 */
public class GestureDrawline extends View {

    public interface GestureCallBack {
        /** Set mode: the code just drawn. */
        void onGestureCodeInput(String inputCode);

        /** Verify mode: the code matched the pattern. */
        void checkedSuccess();

        /** Verify mode: the code did not match. */
        void checkedFail();
    }

    private static final int LINE_COLOR = Color.parseColor("#2C68FF");
    private static final int WRONG_COLOR = Color.parseColor("#E84C3D");

    private final List<GesturePoint> list;
    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private final List<GesturePoint> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isDrawEnable = true;
    private float fingerX, fingerY;
    private boolean fingerDown;

    public GestureDrawline(Context context, List<GesturePoint> list, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.list = list;
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(LINE_COLOR);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDrawEnable) {
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                fingerDown = true;
                for (GesturePoint point : list) {
                    if (point.contains(fingerX, fingerY) && !selected.contains(point)) {
                        point.setPointState(HandPwdConstants.POINT_STATE_SELECTED);
                        selected.add(point);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                fingerDown = false;
                if (!selected.isEmpty()) {
                    isDrawEnable = false;
                    onCodeDrawn();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void onCodeDrawn() {
        StringBuilder code = new StringBuilder();
        for (GesturePoint point : selected) {
            code.append(point.getNum());
        }
        if (!isVerify) {
            callBack.onGestureCodeInput(code.toString());
        } else if (code.toString().equals(passWord)) {
            callBack.checkedSuccess();
        } else {
            callBack.checkedFail();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < selected.size(); i++) {
            GesturePoint from = selected.get(i - 1);
            GesturePoint to = selected.get(i);
            canvas.drawLine(from.getCenterX(), from.getCenterY(), to.getCenterX(), to.getCenterY(), paint);
        }
        if (fingerDown && !selected.isEmpty()) {
            GesturePoint last = selected.get(selected.size() - 1);
            canvas.drawLine(last.getCenterX(), last.getCenterY(), fingerX, fingerY, paint);
        }
    }

    /**
     * Clears the drawn code. With a delay above 0 the code is first shown as wrong (red) for that
     * many ms; drawing is possible again once it is cleared.
     */
    public void clearDrawlineState(long delayTime) {
        if (delayTime > 0) {
            isDrawEnable = false;
            paint.setColor(WRONG_COLOR);
            for (GesturePoint point : selected) {
                point.setPointState(HandPwdConstants.POINT_STATE_WRONG);
            }
            invalidate();
        }
        postDelayed(() -> {
            for (GesturePoint point : selected) {
                point.setPointState(HandPwdConstants.POINT_STATE_NORMAL);
            }
            selected.clear();
            paint.setColor(LINE_COLOR);
            isDrawEnable = true;
            invalidate();
        }, delayTime);
    }
}
