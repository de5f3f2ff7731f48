/*
 * A loading dialog that shows a message line and a percentage line, built through its nested
 * Builder. Builder.create inflates the layout, keeps references to both text views, applies the
 * message and cancel options, and attaches itself to the new dialog. Later progress calls on the
 * dialog go through that attached builder to its cached percentage view. While the dialog is
 * showing, the screen is kept on, and key-down events are consumed by the dialog.
 */
package com.example.revbaseview.view.dialog.iosloading;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.revbaseview.R;

public class Ks06OtaLoadingDialog extends Dialog {

    private Builder builder;

    public Ks06OtaLoadingDialog(Context context) {
        super(context);
    }

    public Ks06OtaLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Values above 99 are capped, so 150 shows as "99%", while negative values pass through
     * unchanged; nothing happens when no builder is attached, as with a dialog made by a
     * constructor directly.
     */
    public void setMsgTextNum(int num) {
        if (num>99){
            num=99;
        }
        if (null != builder) {
            builder.setMsgTextNum(num+"%");
        }
    }

    public Builder getBuilder() {
        return builder;
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void show() {
        // The flag is added before showing and cleared in dismiss, so the screen stays awake only
        // while the dialog is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.show();
    }

    @Override
    public void dismiss() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down returns true here, so none reaches Dialog's own key handling.
        return true;
    }

    public static class Builder {
        private Context context;
        private String  message;                  //loading显示的文字
        private boolean isShowMessage     = true; //是否显示loading文字
        private boolean isCancelable      = false;//是否可以按返回键取消
        private boolean isCancelOutside   = false;//是否点击空白取消
        /**
         * These two views are assigned only in create(); until then setMsgText and setMsgTextNum
         * do nothing.
         */
        private TextView msgText;
        private TextView msgTextNum;

        /**
         * Builder类的接口
         *
         * @param context  接口参数
         */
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

        public void setMsgText(String msg) {
            if (null != msgText) {
                msgText.setText(msg);
            }
        }
        public void setMsgTextNum(String msg) {
            if (null != msgTextNum) {
                msgTextNum.setText(msg);
            }
        }

        /**
         * Each call inflates a fresh view and dialog and repoints msgText and msgTextNum to them,
         * so an earlier dialog from the same builder no longer receives text updates.
         */
        public Ks06OtaLoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_ota_loading, null);
            Ks06OtaLoadingDialog dialog = new Ks06OtaLoadingDialog(context, R.style.IosDialogStyle);
            msgText = view.findViewById(R.id.tipTextView);
            msgTextNum =  view.findViewById(R.id.tipTextView_hint);
            //通过isShowMessage判断是否显示文字信息
            if (isShowMessage) {
                msgText.setText(message);
            } else {
                msgText.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            // This link is what lets the dialog's setMsgTextNum reach msgTextNum later.
            dialog.setBuilder(this);
            return dialog;
        }


    }
}
