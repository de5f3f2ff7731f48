/*
 * Contract through which a caller supplies a Dialog for an Activity and styles that dialog's
 * Window.
 */
package com.example.revbaseview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * 绑定自定义DialogFragment的实体，在dialog中设置一些属性
 */

public interface DialogCallback {

    Dialog bindDialog(Activity mActivity);

    /**
     * 设置动画（显示，消失）以及填充权重（左右上下）
     */
    void setWindowStyle(Window window);

}
