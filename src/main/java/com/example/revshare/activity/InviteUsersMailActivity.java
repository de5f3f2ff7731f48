/*
 * Invites another user to a lock by email. The text watcher only switches the button background
 * between an empty and a non-empty look. The click handler validates the trimmed address and opens
 * a confirmation dialog, whose confirm button calls share(). share() sends the lock ESN and share
 * type from the launching intent together with the address. On success it closes the earlier
 * share-flow screens and this one.
 */
package com.example.revshare.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.InviteShareSureDialog;
import com.example.revshare.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GainKeyBeanReq;
import com.example.servicedata.user.UserStateManage;

/**
 * 邀请用户（邮箱）
 */
public class InviteUsersMailActivity extends BaseActivity {

    private EditText mEtEmail;
    private Button btnComplete;

    /**
     * Created in initView after the button listener is set; the listener only runs on a tap, by
     * which time the dialog exists.
     */
    private InviteShareSureDialog dialog;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invite_users_mail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_invite_users));

        mEtEmail = findViewById(R.id.etEmail);
        btnComplete = findViewById(R.id.btnComplete);
        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field directly rather than s; both hold the same text. The button
                // stays clickable either way, so validation happens on click.
                String trim = mEtEmail.getEditableText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    btnComplete.setBackgroundResource(R.drawable.shape_btn_bg_13);
                } else {
                    btnComplete.setBackgroundResource(R.drawable.shape_btn_bg_4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        btnComplete.setOnClickListener(v -> {
            String totrim = totrim(mEtEmail.getText().toString());
            // With no logged-in user the tap is ignored without a message; the self-invite check
            // below also needs this user.
            if (UserStateManage.getInstance().getUser() == null) {
                return;
            }
            if (TextUtils.isEmpty(totrim)) {
                showToast(R.string.dialog_mail_empty);
                return;
            }
            // Checks run in the order empty, email format, own address, so each failing tap shows
            // exactly one toast.
            if (!RegexUtils.isEmail(totrim)) {
                showToast(R.string.dialog_email_illegal);
                return;
            }
            // Compares the trimmed input exactly against the signed-in user's mail.
            if (totrim.equals(UserStateManage.getInstance().getUser().getMail())) {
                showToast(R.string.dialog_cannot_invite_yourself);
                return;
            }
            if (dialog != null) {
                dialog.setMessage(totrim);
                dialog.show();
            }
        });

        dialog = new InviteShareSureDialog(this);
        dialog.setOnCancelClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
                // share() reads the field again at confirm time rather than using the value shown
                // in the dialog.
                share();
            }
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
    }

    private void share() {
        String esn = getIntent().getStringExtra("LockEsn");
        String mail = totrim(mEtEmail.getText().toString());
        // Uses the same default of 1 as the code screen when SharedUserData is missing.
        int shareUserType = getIntent().getIntExtra("SharedUserData", 1);
        if (!checkNetConnectFail()) {
            return;
        }
        GainKeyBeanReq bodyBean = new GainKeyBeanReq();
        bodyBean.setEsn(esn);
        bodyBean.setShareUserType(shareUserType);
        // Names are sent as empty strings; only the account identifies the invitee.
        bodyBean.setFirstName("");
        bodyBean.setLastName("");
        bodyBean.setShareAccount(mail);
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().gainShare(getToken(), bodyBean))
                .safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                showToast(getString(R.string.dialog_share_success));
                // Closes any open instances of the earlier flow screens, so finishing this screen
                // does not leave them on the back stack.
                ActivityUtils.finishActivity(SelectShareAuthorityActivity.class);
                ActivityUtils.finishActivity(SelectDeviceActivity.class);
                ActivityUtils.finishActivity(ChooseShareTypeActivity.class);
                finish();
            }

            @Override
            public void onFailed(int code, String error) {
                dismissLoading();
                // Code 444 logs the user out through onLoginOut; other failures show the server
                // message.
                if (code == 444) {
                    onLoginOut(true, InviteUsersMailActivity.this);
                } else {
                    showToast(error);
                }
            }
        });
    }
}
