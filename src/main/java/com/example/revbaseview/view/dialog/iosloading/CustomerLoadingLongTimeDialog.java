/*
 * Ties a keep-screen-on window flag to the dialog's lifetime: show sets it and dismiss clears it,
 * each before the superclass call. The Builder gathers the message and two cancel switches, and
 * create inflates the OpenBleDialogView binding, fills in the text, and applies the switches to a
 * new dialog themed with IosDialogStyle.
 */
package com.example.revbaseview.view.dialog.iosloading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.example.revbaseview.R;
import com.example.revbaseview.databinding.OpenBleDialogViewBinding;

/**
 * Loading box for long jobs (uploads): a spinner and a message; the screen stays on while it shows.
 * Built with {@link Builder}.
 */
public class CustomerLoadingLongTimeDialog extends Dialog {

    public CustomerLoadingLongTimeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // The flag is on before the window appears, so the screen is held on from the first frame;
        // dismiss clears it again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.show();
    }

    @Override
    public void dismiss() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Both switches start false, so a dialog built without setting them closes neither on back
         * nor on a touch outside.
         */
        private boolean isCancelable;
        private boolean isCancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Whether the back key closes it. */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /** Whether a touch outside closes it. */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public CustomerLoadingLongTimeDialog create() {
            OpenBleDialogViewBinding binding = OpenBleDialogViewBinding.inflate(LayoutInflater.from(context));
            // A null message leaves tipTextView with the text it had after inflation.
            if (message != null) {
                binding.tipTextView.setText(message);
            }
            // Each create() inflates a fresh binding and builds a new dialog, so one Builder can
            // make several independent dialogs with the same settings.
            CustomerLoadingLongTimeDialog dialog = new CustomerLoadingLongTimeDialog(context, R.style.IosDialogStyle);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
