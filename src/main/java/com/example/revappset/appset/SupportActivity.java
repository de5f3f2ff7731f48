/*
 * Offers mail and phone support. Tapping either row opens a bottom popup showing that contact, and
 * choosing it in the popup starts a dialer or a mail app. The popup is created once in initView
 * and reused. Its selected text is compared against the same string resources passed to showPopup
 * to decide which intent to send. The back key simply finishes the activity.
 */
package com.example.revappset.appset;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.revappset.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.GeneralTipsMessageDialog;
import com.example.revbaseview.view.popup.SupportPopup;

public class SupportActivity extends BaseActivity {

    private ConstraintLayout mMailView, mCallView;
    private TextView mMailText, mCallText;

    private SupportPopup supportPopup;

    private GeneralTipsMessageDialog tipsMessageDialog;

    /**
     * Each row puts its own contact string into the popup, which the popup's select listener later
     * matches to pick dialing or mail.
     */
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.support_mail) {
            showPopup(getString(R.string.support_activity_mail_text));
        } else if (v.getId() == R.id.support_call) {
            showPopup(getString(R.string.support_activity_call_num));
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_suppost_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.menu_support));
        setStatusBarColor(R.color.cf7f7f7);
        mMailView = findViewById(R.id.support_mail);
        mCallView = findViewById(R.id.support_call);

        mMailText = findViewById(R.id.support_mail_text);
        // OR-ing the underline flag into the existing paint flags underlines the text while
        // keeping the other flags.
        mMailText.getPaint().setFlags(mMailText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mCallText = findViewById(R.id.support_call_text);
        mCallText.getPaint().setFlags(mCallText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Clicks from these two rows arrive in onDeBouncingClick.
        applyDebouncingClickListener(mCallView, mMailView);

        supportPopup = new SupportPopup(SupportActivity.this);
        supportPopup.setPicSelectOnClickListener(v -> {
            if (supportPopup != null) {
                String contact = supportPopup.getTvPiceSelect();
                // The choice rests on exact text equality with the string resources, so any other
                // popup text only dismisses the popup.
                if (getString(R.string.support_activity_call_num).equals(contact)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact));
                    // The dial intent opens the dialer with the number filled in; if no app
                    // handles it, the exception is only printed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (getString(R.string.support_activity_mail_text).equals(contact)) {
                    try {
                        String body = "";
                        String subject = "";
                        // Subject and body are empty but still encoded into the mailto URI;
                        // ACTION_SENDTO with a mailto URI targets mail apps.
                        Uri uri = Uri.parse("mailto:" + contact + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body));
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null == tipsMessageDialog) {
                            tipsMessageDialog = new GeneralTipsMessageDialog(this);
                            tipsMessageDialog.setConfirmListener(v1 -> {
                                if (tipsMessageDialog != null) tipsMessageDialog.dismiss();
                            });
                        }
                        if (!tipsMessageDialog.isShowing()) tipsMessageDialog.show();
                    }
                }
                // Runs for every selection, after either intent attempt.
                supportPopup.dismiss();
            }
        });
        supportPopup.setCancelOnClickListener(v -> {
            if (supportPopup != null) supportPopup.dismiss();
        });
    }

    /**
     * Does nothing if the popup is not yet created; otherwise it sets the popup's text and shows
     * it with bottom gravity.
     */
    public void showPopup(String resID) {
        if (supportPopup != null) {
            supportPopup.setmTvPicSelect(resID);
            supportPopup.setPopupGravity(Gravity.BOTTOM);
            supportPopup.showPopupWindow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first press of back it finishes without further handling; repeats and other keys
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }
}
