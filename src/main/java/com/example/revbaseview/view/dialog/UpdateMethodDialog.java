/*
 * Shows a message dialog that closes itself two seconds after each show(), while dismiss() drops
 * any pending timeout so an earlier timer can't close a later showing. Builder inflates the
 * layout, applies the style and cancel flags, and keeps the message TextView so setMsgText can
 * change its text after create(). While isReturnDiss is true, onKeyDown consumes every key-down
 * event; the timeout clears that flag before dismissing.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

public class UpdateMethodDialog extends Dialog {
    /**
     * Only read and written through getBuilder/setBuilder; nothing in this class uses it.
     */
    private Builder builder;

    public UpdateMethodDialog(Context context) {
        super(context);
    }

    public UpdateMethodDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Set by callers and cleared only by the timeout handler, so a caller that sets it must expect
     * the timeout to reset it.
     */
    private boolean isReturnDiss = false;

    public boolean isReturnDiss() {
        return isReturnDiss;
    }

    public void setReturnDiss(boolean returnDiss) {
        isReturnDiss = returnDiss;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    private static int MSG_DIALOG_SHOW_OUT_TIME = 254;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the dialog, which must therefore have one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DIALOG_SHOW_OUT_TIME) {
                // Guards against a message arriving after the dialog was already closed by other
                // means.
                if (isShowing()) {
                    // Resets the key lock so keys reach the default handling again on a later
                    // show.
                    isReturnDiss = false;
                    dismiss();
                }
            }
        }
    };

    @Override
    public void show() {
        super.show();
        // Each show queues a fresh timeout; shown at t=0, the dialog closes at t=2000 ms unless
        // dismiss() runs first.
        mHandler.sendEmptyMessageDelayed(MSG_DIALOG_SHOW_OUT_TIME, 2000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mHandler.removeMessages(MSG_DIALOG_SHOW_OUT_TIME);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true stops Dialog's own key-down handling, including its back-key tracking.
        if (isReturnDiss) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class Builder {
        private Context context;
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;
        /**
         * Assigned only in create(), so it is null until then and setMsgText does nothing before
         * create().
         */
        private TextView msgText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }


        /**
         * Each call builds a new dialog and repoints msgText at that dialog's view, so setMsgText
         * affects only the most recently created one.
         */
        public UpdateMethodDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.update_method_dialog_view, null);
            UpdateMethodDialog dialog = new UpdateMethodDialog(context, R.style.IosDialogStyle);
            msgText = layout.findViewById(R.id.tipTextView);
            msgText.setVisibility(View.VISIBLE);
            msgText.setText(context.getString(R.string.dialog_switch_success));

            dialog.setContentView(layout);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }

        /**
         * A code of 0 shows the success string; any other value, such as 1 or -1, shows the other
         * string.
         */
        public void setMsgText(int code) {
            if (msgText != null) {
                if (code == 0) {
                    msgText.setText(context.getString(R.string.dialog_switch_success));
                } else {
                    msgText.setText (context.getString(R.string.dialog_load_update_wifi_moth));
                }
            }
        }
    }

}
