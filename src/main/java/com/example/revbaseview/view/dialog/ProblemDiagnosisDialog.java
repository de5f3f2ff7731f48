package com.example.revbaseview.view.dialog;

import android.content.Context;
import android.view.View;

import com.example.revbaseview.R;

/**
 * Offers to collect the lock's log to diagnose a failed Wi-Fi set-up (layout
 * dialog_problem_diagnosis).
 */
public class ProblemDiagnosisDialog extends BaseTipDialog {

    public ProblemDiagnosisDialog(Context context) {
        super(context, R.layout.dialog_problem_diagnosis);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmClick(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        setCancelClick(listener);
    }
}
