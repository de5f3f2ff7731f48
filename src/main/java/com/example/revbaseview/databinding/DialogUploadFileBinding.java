/*
 * Binds the upload dialog layout, whose root LinearLayout also serves as the loading view, to
 * typed fields for its progress bar and tip text. Both inflate methods end in bind, which looks up
 * each child once and throws if one is absent, so every field is set when construction finishes.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class DialogUploadFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogLoadingView;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final TextView tipTextView;

    private DialogUploadFileBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogLoadingView, @NonNull ProgressBar progressBar1,
            @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.dialogLoadingView = dialogLoadingView;
        this.progressBar1 = progressBar1;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout params
        // while still returning the dialog root itself. Attaching is then done by hand, so a null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_upload_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadFileBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still naming the missing view; if tipTextView is
        // absent, id equals R.id.tipTextView at the throw.
        missingId: {
            // The root is the loading view, so this field and rootView hold the same object; a
            // root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout dialogLoadingView = (LinearLayout) rootView;

            id = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = (TextView) rootView.findViewById(id);
            if (tipTextView == null) {
                break missingId;
            }

            return new DialogUploadFileBinding((LinearLayout) rootView, dialogLoadingView,
                    progressBar1, tipTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
