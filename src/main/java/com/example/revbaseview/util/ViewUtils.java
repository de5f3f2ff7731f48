package com.example.revbaseview.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * Clips the view and its children to a rounded rectangle with the given corner radius in px.
     */
    public static void setClipViewCornerRadius(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
