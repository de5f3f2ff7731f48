/*
 * Non-cancelable dialog that closes itself and calls the listener's onErr if still showing sixty
 * seconds after show(). Builder inflates the layout, applies the style and blocks cancel by back
 * key and by outside touch. An earlier dismiss() removes the pending timeout, so onErr is reached
 * only through the timer; nothing in this file calls onSuccess.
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

public class UploadFileLogDialog extends Dialog {
    private static final int MSG_DIALOG_SHOW_OUT_TIME =0x0f01;
    /**
     * Optional; when null the timeout still dismisses the dialog but reports nothing.
     */
    private  onOtaUpdateListener otaUpdateListener;
    private Context mContext;
    /**
     * Bound to the main looper explicitly, so the dialog can be constructed on any thread and the
     * timeout always runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DIALOG_SHOW_OUT_TIME) {
                if (isShowing()) {
                    // Dismissing first also clears any remaining timeout messages before the
                    // listener runs.
                    dismiss();
                    if (otaUpdateListener!=null){
                        otaUpdateListener.onErr();
                    }
                }
            }
        }
    };

    public interface onOtaUpdateListener {
        void onSuccess();

        void onErr();
    }

    public UploadFileLogDialog(Context context) {
        super(context);
        mContext =context;
    }

    public UploadFileLogDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext =context;
    }

    public void setOtaUpdateListener(onOtaUpdateListener otaUpdateListener) {
        this.otaUpdateListener = otaUpdateListener;
    }

    @Override
    public void show() {
        super.show();
        // 1000 * 60 gives 60000 ms, one minute.
        mHandler.sendEmptyMessageDelayed(MSG_DIALOG_SHOW_OUT_TIME, 1000 * 60);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Without this, a timer from an earlier show could close a later showing and fire onErr
        // early.
        mHandler.removeMessages(MSG_DIALOG_SHOW_OUT_TIME);
    }


    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public UploadFileLogDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_upload_file, null);
            UploadFileLogDialog dialog = new UploadFileLogDialog(context, R.style.IosDialogStyle);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

}
