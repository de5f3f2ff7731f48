/*
 * Draws a filled center circle of size `radius` with rings around it that grow and fade each time
 * the view is drawn. Each onDraw moves every active ring outward by `distance` pixels and lowers
 * its alpha by the same amount. A new ring starts at offset 0 once the newest ring passes
 * maxRadius, and the oldest ring is dropped at 14. Rings only advance when something redraws the
 * view, for example repeated calls to updateView.
 */
package com.example.revbaseview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.revbaseview.R;

import java.util.ArrayList;
import java.util.List;

public class BleConnectedAnimView extends View {
    private int radius;
    private int maxRadius;
    private Paint centerPaint;
    private Paint spreadPaint;
    private float centerX;// 圆心X
    private float centerY;// 圆心Y
    /**
     * spreadRadius and alphas are parallel lists: index i holds one ring's offset beyond `radius`
     * and its alpha, and every add or remove touches both lists together.
     */
    private List<Integer> spreadRadius = new ArrayList<>();// 多个圆半径集合
    private List<Integer> alphas = new ArrayList<>();// 不同透明度
    private int distance;// 每次扩散的距离
    private int delayMilliseconds = 50;

    public BleConnectedAnimView(Context context) {
        this(context, null);
    }

    public BleConnectedAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BleConnectedAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 根据xml解析属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SpreadView, defStyleAttr, 0);
        // Defaults are the field values, so radius, maxRadius and distance stay 0 unless the XML
        // sets them.
        radius = typedArray.getInt(R.styleable.SpreadView_spread_radius, radius);// 半径
        maxRadius = typedArray.getInt(R.styleable.SpreadView_spread_max_radius, maxRadius);// 最大半径
        int centerColor = typedArray.getColor(R.styleable.SpreadView_spread_center_color, ContextCompat.getColor(context, R.color.colorAccent));// 圆心颜色
        int spreadColor = typedArray.getColor(R.styleable.SpreadView_spread_spread_color, ContextCompat.getColor(context, R.color.colorAccent));// 扩散颜色
        distance = typedArray.getInt(R.styleable.SpreadView_spread_distance, distance);// 速度
        // 释放该资源
        typedArray.recycle();

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setAntiAlias(true);
        // Seeds one opaque ring at offset 0, so the read of the newest ring after the draw loop
        // never meets an empty list.
        alphas.add(255);
        spreadRadius.add(0);

        spreadPaint = new Paint();
        spreadPaint.setAntiAlias(true);
        spreadPaint.setAlpha(255);
        spreadPaint.setColor(spreadColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
    }

    /**
     * 更新视图
     */
    public void updateView() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 达到14个时移除最早的（index = 0的）
        if (spreadRadius.size() >= 14) {
            alphas.remove(0);
            spreadRadius.remove(0);
        }

        for (int i = 0; i < spreadRadius.size(); i++) {
            int alpha = alphas.get(i);
            spreadPaint.setAlpha(alpha);

            Integer radiusInteger = spreadRadius.get(i);
            canvas.drawCircle(centerX, centerY, radius + radiusInteger, spreadPaint);

            // A ring stops changing once its offset reaches 300. Alpha floors at 1 rather than 0:
            // with distance 50 it goes 255, 205, 155, 105, 55, 5, then 1. The ring is still drawn
            // until it is trimmed.
            if (alpha > 0 && radiusInteger < 300) {
                alpha = alpha - distance > 0 ? alpha - distance : 1;
                alphas.set(i, alpha);
                spreadRadius.set(i, radiusInteger + distance);
            }
        }
        // 超过最大半径时添加更多圆
        if (spreadRadius.get(spreadRadius.size() - 1) > maxRadius) {
            spreadRadius.add(0);
            alphas.add(255);
        }

        // Drawn last so the center circle covers the inner part of every ring.
        canvas.drawCircle(centerX, centerY, radius, centerPaint);
    }
}
