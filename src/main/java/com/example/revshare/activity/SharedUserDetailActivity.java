/*
 * Shows one shared user's access to a lock and lets the admin switch it or revoke it. initData
 * reads the user, ESN, lock name and type from the intent, and initView renders them.
 * onDeBouncingClick routes each tap. The family and guest rows call updateUserType only when the
 * tapped type differs from mCurrentUserType. Delete opens a confirmation dialog whose confirm
 * button calls delSharedUser. Both requests send the token, ESN and share UID. Code 444 goes to
 * onLoginOut, and other failures show the server's message.
 */
package com.example.revshare.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revshare.R;
import com.example.revshare.databinding.ActivitySharedUserDetailBinding;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DelSharedUserBeanReq;
import com.example.servicedata.manager.http.request.UpdateUserAuthorityTypeBeanReq;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromAdminUserBeanRsp;

/**
 * A shared user's access to one lock: family (1) or guest (2), changed on the server as soon as
 * the other row is tapped, and removing the user from this lock. Opened from AuthUserDetailActivity
 * with the user (Constant.AUTH_USER_DETAIL_A), the lock ("LockEsn", "LockName") and the current
 * type (Constant.SHARE_USER_DATA).
 */
public class SharedUserDetailActivity extends BaseActivity {

    private ActivitySharedUserDetailBinding binding;
    private GetAllSharedUserFromAdminUserBeanRsp mUser;
    private String esn;
    private String lockName;
    /**
     * 1 is family and 2 is guest. This holds the last type the server confirmed, which is how taps
     * on the row already selected are ignored.
     */
    private int mCurrentUserType;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivitySharedUserDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUser = getIntent().getParcelableExtra(Constant.AUTH_USER_DETAIL_A);
        esn = getIntent().getStringExtra("LockEsn");
        lockName = getIntent().getStringExtra("LockName");
        // Falls back to 1 (family) when the caller sent no type.
        mCurrentUserType = getIntent().getIntExtra(Constant.SHARE_USER_DATA, 1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.rsh_title_access_detail));
        setStatusBarColor(R.color.cf7f7f7);
        // Uses the mail when the nickname is empty. The delete dialog later reuses this displayed
        // text as the user's name.
        binding.tvUserName.setText(TextUtils.isEmpty(mUser.getShareNickname()) ? mUser.getUserMail() : mUser.getShareNickname());
        // Example: lockName "Front" and esn "A1" give "Front", two spaces, the tip_esn text, a
        // space and "A1". With an empty lock name, the prefix and its spaces are dropped.
        binding.tvEsn.setText((TextUtils.isEmpty(lockName) ? "" : lockName + "  ") + getString(R.string.tip_esn) + " " + esn);
        showUserType(mCurrentUserType);
        applyDebouncingClickListener(binding.clFamily, binding.clGuest, binding.btnDelete);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {
        // A tap on the row that is already selected matches none of the branches and does nothing.
        if (v.getId() == R.id.clFamily && mCurrentUserType != 1) {
            updateUserType(1);
        } else if (v.getId() == R.id.clGuest && mCurrentUserType != 2) {
            updateUserType(2);
        } else if (v.getId() == R.id.btnDelete) {
            SelectDialog dialog = new SelectDialog(this);
            // Names the lock by lockName, or by the ESN when the name is empty.
            dialog.setMessage(getString(R.string.rsh_remove_access_confirm, binding.tvUserName.getText(),
                    TextUtils.isEmpty(lockName) ? esn : lockName));
            dialog.setConfirmText(getString(R.string.rbvw_remove));
            dialog.setTvConfirmColor(getColor(R.color.rbv_delete_red));
            dialog.setOnCancelClickListener(view -> dialog.dismiss());
            // The dialog closes before the request. If there is no network, delSharedUser returns
            // early and the screen stays as it was.
            dialog.setOnConfirmListener(view -> {
                dialog.dismiss();
                delSharedUser();
            });
            dialog.show();
        }
    }

    /**
     * Any value other than 1 renders as guest, so exactly one row always shows as selected.
     */
    private void showUserType(int userType) {
        boolean family = userType == 1;
        binding.ivFamily.setImageResource(family ? R.drawable.ic_home_password_icon_selected : R.drawable.ic_home_password_icon_default);
        binding.ivGuest.setImageResource(family ? R.drawable.ic_home_password_icon_default : R.drawable.ic_home_password_icon_selected);
        binding.imageFamily.setImageResource(family ? R.drawable.icon_share_access_true : R.drawable.icon_share_access_false);
        binding.imageGuest.setImageResource(family ? R.drawable.icon_share_access_false : R.drawable.icon_share_access_true);
    }

    /**
     * The rows show the new type only once the server has taken it.
     */
    private void updateUserType(int userType) {
        // Without a network, the rows and mCurrentUserType keep the old type.
        if (!checkNetConnectFail()) {
            return;
        }
        UpdateUserAuthorityTypeBeanReq req = new UpdateUserAuthorityTypeBeanReq();
        req.setEsn(esn);
        req.setShareUId(mUser.getShareUid());
        req.setShareUserType(userType);
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().updateUserAuthorityType(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        // mCurrentUserType changes only here, after the server accepts the change.
                        // A failed request leaves the field and the rows on the old type, so the
                        // same row can be tapped again.
                        mCurrentUserType = userType;
                        showUserType(userType);
                        showToast(R.string.dialog_set_success);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        if (code == 444) {
                            onLoginOut(true, SharedUserDetailActivity.this);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    private void delSharedUser() {
        if (!checkNetConnectFail()) {
            return;
        }
        DelSharedUserBeanReq req = new DelSharedUserBeanReq();
        req.setEsn(esn);
        req.setShareUId(mUser.getShareUid());
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().delSharedUser(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        showToast(R.string.rsh_removed);
                        // Closes without calling setResult, so the caller receives no result data
                        // from the removal.
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        if (code == 444) {
                            onLoginOut(true, SharedUserDetailActivity.this);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }
}
