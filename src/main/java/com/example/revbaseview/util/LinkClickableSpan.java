/*
 * ClickableSpan that paints its text in the fixed colour #2C68FF with no underline; its onClick
 * body is empty, so a click does nothing here.
 */
package com.example.revbaseview.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 设置textview显示不同颜色字体，且可以点击
 */
public class LinkClickableSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View view) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#2C68FF"));
        ds.setUnderlineText(false);

    }
}
