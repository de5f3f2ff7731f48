/*
 * Asks the user about location permission with cancel and confirm buttons, and reports the choice
 * to a listener passed in the constructor. The dialog handles both clicks itself: each one
 * dismisses first and then calls onPermissionCancel or onPermissionListener. Content text can be
 * set before or after creation. It is stored and applied in onCreate, or written straight to the
 * view once that exists.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

/**
 * 提示位置权限弹窗选择框
 */
public class LocationPermissionHintDialog extends Dialog implements View.OnClickListener {

    private onLocationPermissionHintDialogLinstener permissionHintDialogLinstener;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvContent;
    private String tContentText;

    /**
     * Clicks on any other view are ignored. With a null listener, either button still dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            dismiss();
            if (permissionHintDialogLinstener != null) {
                permissionHintDialogLinstener.onPermissionCancel();
            }
        } else if (v == tvConfirm) {
            dismiss();
            if (permissionHintDialogLinstener != null) {
                permissionHintDialogLinstener.onPermissionListener();
            }
        }
    }

    /**
     * After creation the text is written even when empty or null. onCreate, by contrast, skips an
     * empty stored value and keeps the layout's text.
     */
    public void setContentText(String content) {
        this.tContentText = content;
        if (this.tvContent != null) {
            this.tvContent.setText(content);
        }
    }

    public interface onLocationPermissionHintDialogLinstener {
        void onPermissionCancel();

        void onPermissionListener();
    }

    public LocationPermissionHintDialog(Context context, onLocationPermissionHintDialogLinstener permissionHintDialogLinstener) {
        super(context, R.style.CustomDialog);
        this.permissionHintDialogLinstener = permissionHintDialogLinstener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_permission_hint_view);
        setCanceledOnTouchOutside(false);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvContent = findViewById(R.id.tvContent);
       if (!TextUtils.isEmpty(tContentText))
            tvContent.setText(tContentText);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
