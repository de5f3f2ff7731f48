/*
 * Shows the lock's password list and routes the user to the detail, random-password or add
 * screens. Data lives in a PasswordListViewModel scoped to this activity; the activity only
 * observes its LiveData streams (loading state, logout, delete success, the full list, a
 * detail-visibility toggle and single-row updates) and pushes the results into the adapter. Lock
 * messages received by the base class are forwarded to the ViewModel. Pull-to-refresh and
 * doBusiness both trigger the ViewModel's initData. The finish override resets the ViewModel's
 * search state and queued handler work and unregisters from EventBus before the activity closes.
 */
package com.example.revaddpwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revaddpwd.R;
import com.example.revaddpwd.activity.viewmodel.PasswordListViewModel;
import com.example.revbaseview.adapter.PasswordListAdapter;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceSpecialHelper;
import com.example.revbaseview.view.SlideRecyclerView;
import com.example.revbaseview.view.SmartClassicsHeaderView;
import com.example.revbaseview.view.dialog.MessageDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.sql.entity.BleDeviceLocal;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class NewPasswordListActivity extends BaseActivity {
    private PasswordListViewModel mViewModel;
    private SlideRecyclerView rvPwdList;
    private RefreshLayout mRefreshLayout;
    private PasswordListAdapter mPasswordListAdapter;
    private BleDeviceLocal mBleDeviceLocal;
    private MessageDialog mSucMessageDialog;

    private String mUserType;
    @Override
    public void initData(Bundle bundle) {
        mViewModel = new ViewModelProvider(this).get(PasswordListViewModel.class);
        // Without a device on the ViewModel there is nothing to list, so the page closes and
        // mUserType stays null.
        if (mViewModel.mBleDeviceLocal == null) {
            finish();
            return;
        }

        // The user type comes from the admin flag plus the share user type, and toAddPwdActivity
        // uses it for every FunctionSetManager capability query.
        mUserType = FunctionSetManager.getInstance().getUserType(mViewModel.mBleDeviceLocal.getIsAdmin(),
                mViewModel.mBleDeviceLocal.getShareUserType());
    }

    @Override
    public void finish() {
        // The ViewModel may not exist yet if finish runs before initData assigned it.
        if (mViewModel != null){
            // Clearing the pending search list, setting the cursor to -1 and dropping all handler
            // callbacks stops queued steps from running after the page has closed.
            mViewModel.mWillSearchList.clear();
            mViewModel.mCurrentSearchNum = -1;
            mViewModel.mResultPwdList.clear();
            mViewModel.mHandler.removeCallbacksAndMessages(null);
        }
        // Unregisters only if registered, so finishing a page that never registered does not fail.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK ) {
            // Only the first back event closes the page; repeats from a held key fall through to
            // the default handling.
            if (event.getRepeatCount() == 0) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_password_list;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        useCommonTitleBar(getString(R.string.title_password))
                .setRight(R.drawable.ic_home_icon_add,
                        v -> {
                            toAddPwdActivity();
                        });
        setStatusBarColor(R.color.cf7f7f7);
        rvPwdList = findViewById(R.id.rvPwdList);
        rvPwdList.setLayoutManager(new LinearLayoutManager(this));
        mPasswordListAdapter = new PasswordListAdapter(R.layout.item_pwd_list_rv);
        // The adapter gets its device from DeviceStateManage, which is separate from the
        // ViewModel's own mBleDeviceLocal; the timezone is set only when a device exists.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        mPasswordListAdapter.setDeviceLocal(mBleDeviceLocal);
        if (null != mBleDeviceLocal) {
            String mTimezoneOffset = mBleDeviceLocal.getTimeZone();
            mPasswordListAdapter.setTimeZone(mTimezoneOffset);
        }
        mPasswordListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The instanceof check also rejects null items, so the cast below cannot see null.
            if (position >= 0 && adapter.getItem(position) instanceof DevicePwdBean) {
                DevicePwdBean devicePwd = (DevicePwdBean) adapter.getItem(position);
                if(devicePwd.isTempLocalPwd() == 1){//临时本地密码不进入详情页
                    return;
                }
                Intent intent;
                if(devicePwd.getAttribute() == 6){//跳转随机密码详情页
                    intent = new Intent(this, RandomPwdActivity.class);
                }else {
                    intent = new Intent(this, PasswordDetailActivity.class);
                }
                // RandomPwdActivity checks for this same "PwdDetail" extra and shows the stored
                // password instead of requesting a new one.
                intent.putExtra("PwdDetail", devicePwd);
                intent.putExtra("LockEsn", mBleDeviceLocal.getEsn());
                startActivity(intent);
            }
        });
        rvPwdList.setAdapter(mPasswordListAdapter);
        mPasswordListAdapter.setEmptyView(R.layout.empty_view_password_list);
        // Swipe-to-delete closes the open slide menu first, then hands the entry to the ViewModel,
        // which carries out the removal.
        mPasswordListAdapter.setOnDeletePassWordListener((view1, position) -> {
            if (rvPwdList != null) {
                rvPwdList.closeMenu();
            }
            if (mPasswordListAdapter == null) return ;
            DevicePwdBean devicePwdBean = mPasswordListAdapter.getItem(position);
            if (devicePwdBean != null) mViewModel.delPwd(devicePwdBean);
        });

        initLoading(getString(R.string.dialog_loading));
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled; a refresh reloads everything through the ViewModel, and
        // the loading observer ends the animation.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new SmartClassicsHeaderView(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.initData();
        });
        // requireNonNull relies on setEmptyView above having created the empty layout; its
        // text_next button reaches toAddPwdActivity through onDeBouncingClick.
        applyDebouncingClickListener(Objects.requireNonNull(mPasswordListAdapter.getEmptyLayout()).findViewById(R.id.text_next));

        initSucMessageDialog();

        mViewModel.loadingLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Loading codes: 0 shows the default loader, 1 shows the loading text with
                        // the false flag, and any other value hides the loader and ends a running
                        // refresh.
                        if (integer == 0){
                            showLoading();
                        }else if (integer == 1){
                            showLoading(getString(com.example.revbaseview.R.string.dialog_loading), false);
                        }else {
                            dismissLoading();
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        }
                    }
                });
            }
        });

        // Any emitted value logs the user out; the Boolean itself is ignored.
        mViewModel.logOutLiveData.observe(this, aBoolean -> {
            onLoginOut(true, NewPasswordListActivity.this);
        });

        mViewModel.showSuccessDialogLiveData.observe(this, aBoolean -> {
            showSucMessage();
        });

        mViewModel.showPwdListLiveData.observe(this, new Observer<List<DevicePwdBean>>() {
            @Override
            public void onChanged(List<DevicePwdBean> devicePwdBeans) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each emission replaces the whole adapter list.
                        mPasswordListAdapter.setList(devicePwdBeans);
                    }
                });
            }
        });

        mViewModel.setShowPwdDetailLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The flag changes how every row is drawn, so the whole list is redrawn rather
                // than one item.
                mPasswordListAdapter.setShowPwdDetail(aBoolean);
                mPasswordListAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.notifyItemLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // Replaces only row i with entry i of mDevicePwdForBleList, so the index must be
                // valid in both that list and the adapter.
                mPasswordListAdapter.setData(i, mViewModel.mDevicePwdForBleList.get(i));
            }
        });
    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        // The base class handles the message first, then the ViewModel applies it to the password
        // data.
        mViewModel.onReadMessage(lockMessageRes);
    }

    /**
     * Three paths: a short-code/BLE lock with any of the three function codes opens the add screen
     * with the next index and the network password count, and skips the local maximum check.
     * Another short-code/BLE lock checks the maximum against the adapter count, then passes only
     * the index. Any other lock checks the maximum and passes no extras.
     */
    private void toAddPwdActivity() {
        if (FunctionSetManager.getInstance().iSShortOrBleLock(mBleDeviceLocal.getDeviceType(), mUserType)) {
            //短码蓝牙一体锁
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A400") ||
                    FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A500") ||
                    FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A118A600")) {
                int nextIndex = mViewModel.getAddPwdIndex();
                Intent intent = new Intent(this, AddNewPwdSelectActivity.class);
                intent.putExtra(Constant.BLE_LOCK_ADD_PWD_INDEX, nextIndex);
                intent.putExtra(Constant.BLE_LOCK_RANDOM_PWD_COUNT, mViewModel.mDevicePwdForNetWorkList.size());
                startActivity(intent);
            } else {
                if (DeviceSpecialHelper.isReachPasswordMaxByLocal(mBleDeviceLocal.getDeviceType(), mPasswordListAdapter.getItemCount())) {
                    showToast(getString(R.string.dialog_pwd_maximum));
                    return;
                }
                int nextIndex = mViewModel.getAddPwdIndex();
                Intent intent = new Intent(this, AddNewPwdSelectActivity.class);
                intent.putExtra(Constant.BLE_LOCK_ADD_PWD_INDEX, nextIndex);
                startActivity(intent);
            }
        } else {
            if (DeviceSpecialHelper.isReachPasswordMaxByLocal(mBleDeviceLocal.getDeviceType(), mPasswordListAdapter.getItemCount())) {
                showToast(getString(R.string.dialog_pwd_maximum));
                return;
            }
            startActivity(new Intent(this, AddNewPwdSelectActivity.class));
        }
    }

    @Override
    public void doBusiness() {
        // Skips loading when initData has already called finish because no device was found.
        if (isFinishing()) {
            return;
        }
        mViewModel.initData();
        if (mSucMessageDialog != null) mSucMessageDialog.dismiss();
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.text_next) {
            toAddPwdActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismissing on resume keeps a leftover delete-success dialog from staying on screen when
        // the user returns.
        if (mSucMessageDialog != null) mSucMessageDialog.dismiss();
    }

    /**
     * The dialog is built once and reused; its button only dismisses it.
     */
    private void initSucMessageDialog() {
        mSucMessageDialog = new MessageDialog(this);
        mSucMessageDialog.setMessage(getString(R.string.dialog_delete_success));
        mSucMessageDialog.setOnListener(view -> {
            if (mSucMessageDialog != null) {
                mSucMessageDialog.dismiss();
            }
        });
    }

    private void showSucMessage() {
        runOnUiThread(() -> {
            // The isShowing check stops repeated success events from reopening a dialog that is
            // already up.
            if (mSucMessageDialog != null && !mSucMessageDialog.isShowing()) {
                mSucMessageDialog.show();
            }
        });
    }
}
