/*
 * Binds the Wi-Fi-not-connected dialog layout, rooted in a ConstraintLayout, to its content text,
 * content icon, confirm text and a plain View. The inflate overloads feed bind, which resolves the
 * four children in order and throws a NullPointerException naming the first absent one, so a
 * returned binding never holds a null field.
 */
package com.example.revbaseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.revbaseview.R;

public final class DialogWifiNotConnectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * An ImageView found under R.id.tvContent_ic; bind casts to that type, so any other widget
     * there throws ClassCastException.
     */
    @NonNull
    public final ImageView tvContentIc;

    @NonNull
    public final TextView tvGotIt;

    @NonNull
    public final View view;

    private DialogWifiNotConnectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent, @NonNull ImageView tvContentIc,
            @NonNull TextView tvGotIt, @NonNull View view) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvContentIc = tvContentIc;
        this.tvGotIt = tvGotIt;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWifiNotConnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiNotConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wifi_not_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWifiNotConnectBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break carries the exact missing identifier to the throw
        // below; a layout lacking tv_got_it fails with a message naming that entry.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContent_ic;
            ImageView tvContentIc = (ImageView) rootView.findViewById(id);
            if (tvContentIc == null) {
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

            // The root is cast to ConstraintLayout only here, after all children were found, so a
            // wrong root type shows up as ClassCastException rather than as the missing-view
            // message.
            return new DialogWifiNotConnectBinding((ConstraintLayout) rootView, tvContent,
                    tvContentIc, tvGotIt, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
