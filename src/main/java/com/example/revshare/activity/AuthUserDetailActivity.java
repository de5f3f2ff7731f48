/*
 * Shows one shared user and the locks shared with them. initData reads the user from the intent,
 * and initView fills the header and sets up the list with its click and swipe handlers. onResume
 * loads the locks through getSharedDevices, which refills the adapter and the lock count. A tap on
 * the name, the lock count or the delete button reaches onDeBouncingClick. Removing goes through
 * showDeleteDialog to delSharedUser, which closes the screen or reloads the list, and a new name
 * returns through onActivityResult.
 */
package com.example.revshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revshare.R;
import com.example.revshare.databinding.ActivityAuthUserDetailBinding;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DelSharedUserBeanReq;
import com.example.servicedata.manager.http.request.GetDevicesFromUidAndSharedUidBeanReq;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromAdminUserBeanRsp;
import com.example.servicedata.manager.http.respone.GetDevicesFromUidAndSharedUidBeanRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * One user the admin shares locks with: avatar, name (tap to change it), account, the locks shared
 * with them with their access on each (tap one for its details, swipe to remove it), a lock more to
 * share with them, and removing the user from every lock. Opened by name ("AuthUserDetailActivity")
 * with the user's row of the user list as extra Constant.AUTH_USER_DETAIL_A.
 */
public class AuthUserDetailActivity extends BaseActivity {

    /**
     * Request code for the rename screen, checked in onActivityResult.
     */
    private static final int REQUEST_CHANGE_NAME = 1;

    private ActivityAuthUserDetailBinding binding;
    /**
     * Read by initView and by each request, so initData must have found the extra first; the
     * rename result also updates it, so screens opened later get the new name.
     */
    private GetAllSharedUserFromAdminUserBeanRsp mUser;
    private SharedDeviceAdapter mAdapter;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityAuthUserDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUser = getIntent().getParcelableExtra(Constant.AUTH_USER_DETAIL_A);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.rsh_title_user_detail));
        setStatusBarColor(R.color.cf7f7f7);
        // An empty nickname shows as blank.
        binding.tvUserName.setText(TextUtils.isEmpty(mUser.getShareNickname()) ? "" : mUser.getShareNickname());
        binding.tvAccount.setText(mUser.getUserMail());
        // An empty count shows "0" until getSharedDevices replaces it with the number of locks
        // returned.
        binding.tvDeviceNum.setText(TextUtils.isEmpty(mUser.getDeviceCount()) ? "0" : mUser.getDeviceCount());
        // No avatar path shows the default icon; a path is loaded circle-cropped, with the same
        // icon if loading fails.
        if (TextUtils.isEmpty(mUser.getAvatarPath())) {
            binding.ivAvatar.setImageResource(R.drawable.icon_user_authorization);
        } else {
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.icon_user_authorization);
            Glide.with(this).load(mUser.getAvatarPath()).apply(options).into(binding.ivAvatar);
        }

        mAdapter = new SharedDeviceAdapter();
        binding.shareList.setLayoutManager(new LinearLayoutManager(this));
        binding.shareList.setAdapter(mAdapter);
        // Shown while the adapter holds no lock, as after an empty or null reply.
        mAdapter.setEmptyView(R.layout.empty_view_share_user_list);
        // Opens that lock's detail with the user, the lock's ESN and name, and the user's access
        // type on it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetDevicesFromUidAndSharedUidBeanRsp device = mAdapter.getItem(position);
            Intent intent = new Intent(this, SharedUserDetailActivity.class);
            intent.putExtra(Constant.AUTH_USER_DETAIL_A, mUser);
            intent.putExtra("LockEsn", device.getEsn());
            intent.putExtra("LockName", device.getLockNickname());
            intent.putExtra(Constant.SHARE_USER_DATA, device.getShareUserType());
            startActivity(intent);
        });
        // The row's swipe menu: takes this one lock from the user.
        mAdapter.addChildClickViewIds(R.id.tv_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Closes the open swipe menu before the dialog, so the row is not left open behind it.
            binding.shareList.closeMenu();
            GetDevicesFromUidAndSharedUidBeanRsp device = mAdapter.getItem(position);
            // Falls back to the ESN when the lock has no nickname, as the list rows do.
            String lockName = TextUtils.isEmpty(device.getLockNickname()) ? device.getEsn() : device.getLockNickname();
            showDeleteDialog(getString(R.string.rsh_remove_access_confirm, binding.tvUserName.getText(), lockName), device.getEsn());
        });
        // These three views report their clicks through onDeBouncingClick.
        applyDebouncingClickListener(binding.clUserName, binding.clDeviceNum, binding.btnDelete);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Reloads the user's locks each time the screen comes back (after a lock's access was changed
     * or removed on its detail screen).
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSharedDevices();
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.clUserName) {
            // Started for a result, so a rename comes back through onActivityResult with
            // REQUEST_CHANGE_NAME.
            Intent intent = new Intent(this, ChangeSharedUserNameActivity.class);
            intent.putExtra(Constant.AUTH_USER_DETAIL_A, mUser);
            startActivityForResult(intent, REQUEST_CHANGE_NAME);
        } else if (v.getId() == R.id.clDeviceNum) {
            // Shares one more lock with this user: the locks they already have are left out of
            // the list, and their mail makes the access screen send the share at once.
            List<String> esns = new ArrayList<>();
            // Collects the ESNs of the locks shown; for locks A and B the next screen gets ["A",
            // "B"].
            for (GetDevicesFromUidAndSharedUidBeanRsp device : mAdapter.getData()) {
                esns.add(device.getEsn());
            }
            Intent intent = new Intent(this, SelectDeviceActivity.class);
            intent.putExtra(Constant.SHARE_USER_SN_LIST, esns.toArray(new String[0]));
            intent.putExtra(Constant.SHARE_USER_MAIL, mUser.getUserMail());
            startActivity(intent);
        } else if (v.getId() == R.id.btnDelete) {
            // No ESN, so the confirm removes the user from every lock.
            showDeleteDialog(getString(R.string.rsh_remove_user_confirm, binding.tvUserName.getText()), null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled rename or one with no data leaves both name and label unchanged.
        if (requestCode == REQUEST_CHANGE_NAME && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra(Constant.SHARE_USER_FIRST_NAME);
            mUser.setShareNickname(name);
            binding.tvUserName.setText(name);
        }
    }

    private void getSharedDevices() {
        // Returns without sending anything when checkNetConnectFail() gives false.
        if (!checkNetConnectFail()) {
            return;
        }
        GetDevicesFromUidAndSharedUidBeanReq req = new GetDevicesFromUidAndSharedUidBeanReq();
        // Asks for the locks shared with this user, identified by their share uid.
        req.setShareUId(mUser.getShareUid());
        ObservableDecorator.decorate(HttpRequest.getInstance().getDevicesFromUidAndSharedUid(getToken(), req))
                .safeSubscribe(new BaseRspObserver<List<GetDevicesFromUidAndSharedUidBeanRsp>>() {
                    @Override
                    public void onSuccess(List<GetDevicesFromUidAndSharedUidBeanRsp> data) {
                        // A null reply counts as an empty list: the empty view shows and the count
                        // becomes 0.
                        List<GetDevicesFromUidAndSharedUidBeanRsp> devices = data == null ? new ArrayList<>() : data;
                        mAdapter.setList(devices);
                        binding.tvDeviceNum.setText(String.valueOf(devices.size()));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Code 444 goes to onLoginOut; any other failure shows its message.
                        if (code == 444) {
                            onLoginOut(true, AuthUserDetailActivity.this);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * Asks before removing: esn null takes the user off every lock (and closes the screen), an
     * esn off that lock only.
     */
    private void showDeleteDialog(String message, String esn) {
        SelectDialog dialog = new SelectDialog(this);
        dialog.setMessage(message);
        // The confirm button reads "remove" in the delete red.
        dialog.setConfirmText(getString(R.string.rbvw_remove));
        dialog.setTvConfirmColor(getColor(R.color.rbv_delete_red));
        dialog.setOnCancelClickListener(v -> dialog.dismiss());
        dialog.setOnConfirmListener(v -> {
            dialog.dismiss();
            // The dialog closes before the request starts, so its loading indicator is not hidden
            // behind the dialog.
            delSharedUser(esn);
        });
        dialog.show();
    }

    private void delSharedUser(String esn) {
        if (!checkNetConnectFail()) {
            return;
        }
        DelSharedUserBeanReq req = new DelSharedUserBeanReq();
        req.setEsn(esn);
        req.setShareUId(mUser.getShareUid());
        // dismissLoading runs in both callbacks, so the indicator is hidden on success and failure
        // alike.
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().delSharedUser(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        showToast(R.string.rsh_removed);
                        if (esn == null) {
                            finish();
                        } else {
                            // One lock removed: reloading drops its row and updates the count.
                            getSharedDevices();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        if (code == 444) {
                            onLoginOut(true, AuthUserDetailActivity.this);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * The locks shared with the user: name (or ESN) and the user's access on it, with a swipe
     * menu to remove it (item_user_devices_rv).
     */
    private static class SharedDeviceAdapter extends BaseQuickAdapter<GetDevicesFromUidAndSharedUidBeanRsp, BaseViewHolder> {

        SharedDeviceAdapter() {
            super(R.layout.item_user_devices_rv);
        }

        @Override
        protected void convert(BaseViewHolder holder, GetDevicesFromUidAndSharedUidBeanRsp item) {
            holder.setText(R.id.tvDeviceName, TextUtils.isEmpty(item.getLockNickname()) ? item.getEsn() : item.getLockNickname());
            // Access type 2 shows the guest text; any other value, 1 for example, shows the family
            // text.
            holder.setText(R.id.tvDetail, item.getShareUserType() == 2 ? R.string.tip_guest_authority : R.string.tip_family_authority);
        }
    }
}
