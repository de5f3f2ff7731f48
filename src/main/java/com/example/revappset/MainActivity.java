package com.example.revappset;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.PermissionUtils;
import com.example.revappset.databinding.ActivityMainBinding;
import com.example.revappset.user.MineFragment;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.servicedata.lockMsg.LockMessageRes;

import timber.log.Timber;

/**
 * The home screen every flow returns to: the device list, the people the user shares with and the
 * "me" tab. It opens on the device list; extra from_invitation_code (back from a share by code)
 * opens the users tab, extra activity_name "FeedbackActivity" (the stack was empty after feedback)
 * the "me" tab. On start the phone's push token is sent to the server.
 */
public class MainActivity extends BaseTwoActivity<ActivityMainBinding, MainViewModel> {
    private static final String TAG_DEVICE = "device";
    private static final String TAG_USER = "user";
    private static final String TAG_MINE = "mine";
    private static final int REQUEST_BLUETOOTH = 1;

    private DeviceFragment mDeviceFragment;
    private UserFragment mUserFragment;
    private MineFragment mMineFragment;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(getApplication(), Injection.getMineHttpRepository());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        FragmentManager fm = getSupportFragmentManager();
        mDeviceFragment = (DeviceFragment) fm.findFragmentByTag(TAG_DEVICE);
        mUserFragment = (UserFragment) fm.findFragmentByTag(TAG_USER);
        mMineFragment = (MineFragment) fm.findFragmentByTag(TAG_MINE);
        if (mDeviceFragment == null) {
            mDeviceFragment = new DeviceFragment();
            mUserFragment = new UserFragment();
            mMineFragment = new MineFragment();
            fm.beginTransaction()
                    .add(R.id.fl_content, mDeviceFragment, TAG_DEVICE)
                    .add(R.id.fl_content, mUserFragment, TAG_USER)
                    .add(R.id.fl_content, mMineFragment, TAG_MINE)
                    .commitNow();
        }
        applyDebouncingClickListener(binding.tvTabDevice, binding.tvTabUser, binding.tvTabMine);
        selectTab(tabOf(getIntent()));
    }

    @Override
    public void doBusiness() {
        viewModel.bindFireBase();
        // From Android 12 a BLE lock is reached only with both Bluetooth permissions granted
        // (DeviceBleStateManage checks them before it connects): the home screen asks for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(tabOf(intent));
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.tv_tab_device) {
            selectTab(R.id.tv_tab_device);
        } else if (view.getId() == R.id.tv_tab_user) {
            selectTab(R.id.tv_tab_user);
        } else if (view.getId() == R.id.tv_tab_mine) {
            selectTab(R.id.tv_tab_mine);
        }
    }

    /**
     * The user's devices changed (119), or a device's state did (134 BLE links dropped, 137 the
     * current device): the list is shown again. The cloud's list changed (150): it is fetched
     * again; a user was added to a device (165): the users tab loads its list again. The session
     * ended (151 token invalid, 152 forced offline or logged in elsewhere, 153 log-in refused):
     * the user is logged out to the log-in screen, which tells why.
     */
    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        int code = lockMessageRes.getMessageCode();
        if (code == 119 || code == 134 || code == 137) {
            mDeviceFragment.showDevices();
        } else if (code == 150) {
            mDeviceFragment.getDeviceList();
        } else if (code == 165) {
            mUserFragment.refreshUsers();
        } else if (code == 151 || code == 152 || code == 153) {
            onLoginOut(false, this);
        }
    }

    /**
     * The tab an entry asks for, by its extras.
     */
    private int tabOf(Intent intent) {
        if (intent.getBooleanExtra("from_invitation_code", false)) {
            return R.id.tv_tab_user;
        }
        if ("FeedbackActivity".equals(intent.getStringExtra("activity_name"))) {
            return R.id.tv_tab_mine;
        }
        return R.id.tv_tab_device;
    }

    private void selectTab(int tabId) {
        Timber.d("MainActivity selectTab %s", getResources().getResourceEntryName(tabId));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        show(ft, mDeviceFragment, binding.tvTabDevice, tabId == R.id.tv_tab_device);
        show(ft, mUserFragment, binding.tvTabUser, tabId == R.id.tv_tab_user);
        show(ft, mMineFragment, binding.tvTabMine, tabId == R.id.tv_tab_mine);
        ft.commitNow();
    }

    private void show(FragmentTransaction ft, Fragment fragment, TextView tab, boolean selected) {
        if (selected) {
            ft.show(fragment);
        } else {
            ft.hide(fragment);
        }
        tab.setTextColor(getColor(selected ? R.color.ras_tab_selected : R.color.ras_tab_normal));
    }
}
