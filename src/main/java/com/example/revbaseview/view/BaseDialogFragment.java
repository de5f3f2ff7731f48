package com.example.revbaseview.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose layout, theme, window style and view setup come from a
 * DialogLayoutCallback, which also hears of cancel and dismiss. One that the system rebuilt (after
 * a rotation or a process restore) was never given its callback, and closes.
 */
public class BaseDialogFragment extends DialogFragment {
    private DialogLayoutCallback mDialogLayoutCallback;

    public BaseDialogFragment init(DialogLayoutCallback callback) {
        mDialogLayoutCallback = callback;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDialogLayoutCallback == null) {
            dismissAllowingStateLoss();
            return;
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, mDialogLayoutCallback.bindTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mDialogLayoutCallback == null) {
            return null;
        }
        View view = inflater.inflate(mDialogLayoutCallback.bindLayout(), container, false);
        mDialogLayoutCallback.initView(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && mDialogLayoutCallback != null) {
            mDialogLayoutCallback.setWindowStyle(getDialog().getWindow());
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mDialogLayoutCallback != null) {
            mDialogLayoutCallback.onCancel(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialogLayoutCallback != null) {
            mDialogLayoutCallback.onDismiss(this);
        }
    }
}
