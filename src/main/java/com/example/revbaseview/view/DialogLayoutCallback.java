/*
 * Callbacks that supply layout and theme ids for a BaseDialogFragment, style its window, set up
 * its inflated view, and react to cancel or dismiss.
 */
package com.example.revbaseview.view;

import android.view.View;
import android.view.Window;

public interface DialogLayoutCallback {
    int bindLayout();
    int bindTheme();

    void setWindowStyle(Window window);

    void initView(BaseDialogFragment dialogFragment, View view);

    void onCancel(BaseDialogFragment dialogFragment);
    void onDismiss(BaseDialogFragment dialogFragment);

}
