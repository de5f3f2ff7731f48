/*
 * Lets the admin rename a shared user. initData takes the user from the intent, and initView fills
 * the name field from it and wires the Complete button. A debounced tap validates the text, then
 * updateName sends the user's mail, share UID and new nickname with the token. On success the name
 * goes back to the caller and the screen closes. On failure, code 444 goes to onLoginOut and any
 * other code shows the server's message. initView dereferences mUser, so it depends on initData
 * having read it first.
 */
package com.example.revshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.RegularUtil;
import com.example.revshare.R;
import com.example.revshare.databinding.ActivityChangeSharedUserNameBinding;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.UpdateSharedUserNickNameBeanReq;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromAdminUserBeanRsp;

/**
 * The name the admin gives a shared user. Opened for a result from AuthUserDetailActivity with the
 * user (Constant.AUTH_USER_DETAIL_A); on success it returns the new name as
 * Constant.SHARE_USER_FIRST_NAME.
 */
public class ChangeSharedUserNameActivity extends BaseActivity {

    private ActivityChangeSharedUserNameBinding binding;
    /**
     * The shared user taken from the intent; initView reads its nickname, and updateName reads its
     * mail and share UID.
     */
    private GetAllSharedUserFromAdminUserBeanRsp mUser;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityChangeSharedUserNameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUser = getIntent().getParcelableExtra(Constant.AUTH_USER_DETAIL_A);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.rsh_title_change_name));
        // Shows the current nickname so the field starts from the name the admin is changing.
        binding.etFirstName.setText(mUser.getShareNickname());
        applyDebouncingClickListener(binding.btnComplete);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnComplete) {
            // Every check below runs on totrim's result, and that same string is what gets sent
            // and returned.
            String name = totrim(binding.etFirstName.getText().toString());
            // The same checks as the user's own nickname: empty, 2 to 64 characters, then the
            // allowed characters.
            if (TextUtils.isEmpty(name)) {
                showToast(R.string.dialog_input_nickname_empty);
                return;
            } else if (name.length() < 2 || name.length() > 64) {
                showToast(R.string.dialog_name_length_limit);
                return;
            } else if (!RegularUtil.isUserNickName(name)) {
                showToast(R.string.tip_input_not_supported);
                return;
            }
            updateName(name);
        }
    }

    private void updateName(String name) {
        // When this returns false, nothing is sent and no loading indicator appears.
        if (!checkNetConnectFail()) {
            return;
        }
        UpdateSharedUserNickNameBeanReq req = new UpdateSharedUserNickNameBeanReq();
        req.setShareAccount(mUser.getUserMail());
        req.setShareUId(mUser.getShareUid());
        req.setShareNickname(name);
        // Both callbacks below call dismissLoading, so this indicator is cleared whether the
        // request succeeds or fails.
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().updateSharedUserNickName(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        showToast(R.string.dialog_set_success);
                        Intent intent = new Intent();
                        // name was captured when Complete was tapped, so editing the field while
                        // the request is running does not change what is returned.
                        intent.putExtra(Constant.SHARE_USER_FIRST_NAME, name);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Code 444 hands control to onLoginOut instead of showing a toast.
                        if (code == 444) {
                            onLoginOut(true, ChangeSharedUserNameActivity.this);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }
}
