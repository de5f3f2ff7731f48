/*
 * Binds the weak-signal dialog layout, rooted in a ConstraintLayout, to three text views and a
 * plain View. bind looks up the children in a fixed order (text, tvContent, tv_got_it, then view)
 * and stops at the first one it cannot find. Only after all four are found is the root cast and
 * the binding built.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class DialogWeakSignalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGotIt;

    /**
     * Held as a plain View because bind does no cast for it, so any widget type under R.id.view is
     * accepted.
     */
    @NonNull
    public final View view;

    private DialogWeakSignalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
            @NonNull TextView tvContent, @NonNull TextView tvGotIt, @NonNull View view) {
        this.rootView = rootView;
        this.text = text;
        this.tvContent = tvContent;
        this.tvGotIt = tvGotIt;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWeakSignalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeakSignalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params,
        // while the returned view stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_weak_signal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWeakSignalBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id is overwritten before each one. If text is found but
        // tvContent is not, the thrown message names tvContent and the later ids are never
        // searched.
        missingId: {
            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_got_it;
            TextView tvGotIt = (TextView) rootView.findViewById(id);
            if (tvGotIt == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new DialogWeakSignalBinding((ConstraintLayout) rootView, text, tvContent,
                    tvGotIt, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
