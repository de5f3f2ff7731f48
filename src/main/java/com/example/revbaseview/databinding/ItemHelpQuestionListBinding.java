/*
 * Binds a question list row, rooted in a ConstraintLayout, to an answer container, answer and
 * title texts, and a plain View. bind resolves the four children in order and throws a
 * NullPointerException with the first missing one's resource name, so a returned binding has all
 * its fields set.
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

public final class ItemHelpQuestionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by id, separate from the root, which bind casts to
     * ConstraintLayout. The answer text is looked up from the root, so bind succeeds even if that
     * text is not inside this container.
     */
    @NonNull
    public final ConstraintLayout clAnswer;

    @NonNull
    public final TextView tvQuestionAnswer;

    @NonNull
    public final TextView tvQuestionTitle;

    /**
     * Held as a plain View because bind performs no cast on it, so any widget under R.id.v_line is
     * accepted.
     */
    @NonNull
    public final View vLine;

    private ItemHelpQuestionListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAnswer, @NonNull TextView tvQuestionAnswer,
            @NonNull TextView tvQuestionTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.clAnswer = clAnswer;
        this.tvQuestionAnswer = tvQuestionAnswer;
        this.tvQuestionTitle = tvQuestionTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the row root while attaching stays false, so the
        // inflater returns the row itself for bind.
        View root = inflater.inflate(R.layout.item_help_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpQuestionListBinding bind(@NonNull View rootView) {
        int id;
        // All lookups search from the root, and id is set before each one. If cl_answer is present
        // but tv_question_title is not, the message names tv_question_title and v_line is never
        // searched.
        missingId: {
            id = R.id.cl_answer;
            ConstraintLayout clAnswer = (ConstraintLayout) rootView.findViewById(id);
            if (clAnswer == null) {
                break missingId;
            }

            id = R.id.tv_question_answer;
            TextView tvQuestionAnswer = (TextView) rootView.findViewById(id);
            if (tvQuestionAnswer == null) {
                break missingId;
            }

            id = R.id.tv_question_title;
            TextView tvQuestionTitle = (TextView) rootView.findViewById(id);
            if (tvQuestionTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            return new ItemHelpQuestionListBinding((ConstraintLayout) rootView, clAnswer,
                    tvQuestionAnswer, tvQuestionTitle, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
