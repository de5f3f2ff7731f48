/*
 * Confirmation dialog that closes itself three seconds after each show(). dismiss() drops the
 * pending timeout first, so a timer left from one showing can't close the next. Builder inflates
 * the layout and applies the style; the back key can't cancel it, but a touch outside can.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.example.revbaseview.R;

public class UploadFileLogSucDialog extends Dialog {
    private static int MSG_DIALOG_SHOW_OUT_TIME = 0x0fe;
    /**
     * Bound to the main looper, so the timeout runs on the main thread whichever thread created
     * the dialog.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DIALOG_SHOW_OUT_TIME) {
                if (isShowing()) {
                    dismiss();

                }
            }
        }
    };
    private Context mContext;
    public UploadFileLogSucDialog(Context context) {
        super(context);
        mContext =context;
    }

    public UploadFileLogSucDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext =context;
    }

    @Override
    public void show() {
        super.show();
        // Shown at t=0, the dialog closes at t=3000 ms unless dismissed earlier.
        mHandler.sendEmptyMessageDelayed(MSG_DIALOG_SHOW_OUT_TIME, 3000);
    }

    @Override
    public void dismiss() {
        mHandler.removeMessages(MSG_DIALOG_SHOW_OUT_TIME);
        super.dismiss();
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public UploadFileLogSucDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_upload_file_suc, null);
            UploadFileLogSucDialog dialog = new UploadFileLogSucDialog(context, R.style.IosDialogStyle);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            // An outside touch cancels the dialog, and Dialog.cancel() goes through dismiss(), so
            // that path clears the timeout too.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

}
