/*
 * Shows a non-cancelable OTA update message and fails it after a timeout. Builder inflates the
 * layout, sets the message and builds the dialog. show then schedules a delayed message on the
 * dialog's Handler, and dismiss removes it. If the message fires while the dialog is still
 * showing, the handler dismisses the dialog and calls onErr on the listener.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.revbaseview.R;

public class OTAUpdateDialog extends Dialog {
    private Context mContext;
    private static final int MSG_DIALOG_SHOW_OUT_TIME = 3841;
    private onOtaUpdateLinstener otaUpdateLinstener;
    public interface onOtaUpdateLinstener {
        void onErr();
        void onSuccess();
    }

    /**
     * Timeout in minutes. show turns it into milliseconds, so the default 3 gives 3 * 60 * 1000 =
     * 180000 ms.
     */
    private int minutes = 3;
    // Dismisses the dialog and reports an error once the timeout elapses
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DIALOG_SHOW_OUT_TIME:
                    if (isShowing()) {
                        dismiss();
                        if (otaUpdateLinstener != null) {
                            otaUpdateLinstener.onErr();
                        }
                    }
                    break;
            }
        }
    };

    public OTAUpdateDialog(Context context) {
        super(context);
        mContext = context;
    }

    public OTAUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Read only when show posts the timeout, so it must be set before show to affect that run.
     */
    public void setTimeOut(int minutes) {
        this.minutes = minutes;
    }

    public void setOtaUpdateLinstener(onOtaUpdateLinstener otaUpdateLinstener) {
        this.otaUpdateLinstener = otaUpdateLinstener;
    }


    @Override
    public void show() {
        super.show();
        mHandler.sendEmptyMessageDelayed(MSG_DIALOG_SHOW_OUT_TIME, minutes * 60 * 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the pending message means a dismiss before the timeout keeps onErr from being
        // called.
        mHandler.removeMessages(MSG_DIALOG_SHOW_OUT_TIME);
    }

    public static class Builder {
        private Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public OTAUpdateDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_ota_update, null);
            OTAUpdateDialog dialog = new OTAUpdateDialog(context, R.style.IosDialogStyle);
            TextView textView = layout.findViewById(R.id.tipTextView);
            textView.setText(message);
            dialog.setContentView(layout);
            // Together these flags keep back presses and outside touches from closing the dialog,
            // so it closes through dismiss or the timeout.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);


            return dialog;
        }
    }
}
