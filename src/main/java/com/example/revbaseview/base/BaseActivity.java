package com.example.revbaseview.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.title.TitleBar;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.view.dialog.iosloading.LoadingDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Base of the app's screens. onCreate runs the hooks in this order: initData (before any view
 * exists), the content view (the layout of bindLayout(), or getContentView() when that is 0),
 * initView, doBusiness; then the screen is registered on EventBus so that every LockMessageRes
 * posted there reaches onReadMessage on the main thread. Each screen is pushed on LockAppManager's
 * stack while it is open.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView, IBaseDao {

    /**
     * Whether the screen tells the user, each time it comes to the front, that there is no
     * network. Screens that run without one (start-up, the lock's own Wi-Fi) set it false in
     * initData.
     */
    protected boolean isShowNetState = true;

    /**
     * When the screen last came to the front (onResume) and last left it (onPause), in
     * milliseconds since the epoch; read by screens that report how long they were shown.
     */
    protected long enterPageMillis;

    protected long outPageMillis;

    private View mContentView;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockAppManager.getAppManager().addActivity(this);
        initData(savedInstanceState);
        mContentView = initContentView();
        initView(savedInstanceState, mContentView);
        doBusiness();
        onRegisterEventBus();
    }

    /**
     * Sets the content view from bindLayout(), or from getContentView() when bindLayout() is 0,
     * and returns its root. BaseTwoActivity binds its layout here instead.
     */
    View initContentView() {
        int layoutId = bindLayout();
        if (layoutId > 0) {
            setContentView(layoutId);
            return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        View contentView = getContentView();
        setContentView(contentView);
        return contentView;
    }

    /**
     * The screen's root view. A screen whose bindLayout() returns 0 overrides this to build its
     * view (called once, before initView).
     */
    public View getContentView() {
        return mContentView;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterPageMillis = System.currentTimeMillis();
        if (isShowNetState && !NetworkUtils.isConnected()) {
            showToast(R.string.tip_network_not_available);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        outPageMillis = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        LockAppManager.getAppManager().removeActivity(this);
    }

    /*************** EventBus ***************/

    /**
     * Registers the screen on EventBus once; onCreate calls it, so calling it again does nothing.
     */
    public void onRegisterEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLockMessageEvent(LockMessageRes lockMessageRes) {
        onReadMessage(lockMessageRes);
    }

    /**
     * A lock/service message from EventBus (BLE, MQTT or LockService), on the main thread.
     * Screens override it and call super first.
     */
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        Timber.d("%s onReadMessage %s", getClass().getSimpleName(), lockMessageRes);
    }

    /**
     * Whether this screen reacts to the lock's BLE link dropping; the Wi-Fi set-up screens, where
     * the lock leaves BLE on purpose, return false. Nothing in this base reads it.
     */
    protected boolean isDisBleConnected() {
        return true;
    }

    /*************** title bar, status bar, clicks ***************/

    /**
     * Sets the title of the screen's title bar; its back arrow calls onTitleCloseActivity().
     */
    public TitleBar useCommonTitleBar(String title) {
        return useCommonTitleBar(title, v -> onTitleCloseActivity());
    }

    /**
     * Sets the title of the screen's title bar with onBack as the back arrow's action. Returns
     * null when the screen's layout has no title bar.
     */
    public TitleBar useCommonTitleBar(String title, View.OnClickListener onBack) {
        TitleBar titleBar = findTitleBar(getWindow().getDecorView());
        if (titleBar != null) {
            titleBar.setTitle(title);
            titleBar.useCommonLeft(onBack);
        }
        return titleBar;
    }

    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The title bar's back arrow: closes the screen.
     */
    protected void onTitleCloseActivity() {
        finish();
    }

    /**
     * Colours the status bar with a colour resource and makes its icons dark.
     */
    public void setStatusBarColor(int statusBarColorId) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, statusBarColorId));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Sends taps on these views to onDeBouncingClick, dropping repeated taps in quick succession.
     */
    public void applyDebouncingClickListener(View... views) {
        ClickUtils.applyGlobalDebouncing(views, this::onDeBouncingClick);
    }

    /*************** toast and loading ***************/

    public void showToast(String msg) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgColor(getColor(R.color.black))
                .setTextColor(getColor(R.color.white)).show(msg);
    }

    public void showToast(int msg) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgColor(getColor(R.color.black))
                .setTextColor(getColor(R.color.white)).show(msg);
    }

    /**
     * Prepares the loading dialog with its message; showLoading() then shows it.
     */
    public void initLoading(String msg) {
        runOnUiThread(() -> loadingDialog().setMessage(msg));
    }

    /**
     * Shows the loading dialog with the message given last (initLoading or showLoading(msg)), by
     * default "Loading…". May be called from any thread.
     */
    public void showLoading() {
        runOnUiThread(() -> {
            LoadingDialog dialog = loadingDialog();
            if (!dialog.isShowing() && !isFinishing()) {
                dialog.show();
            }
        });
    }

    public void showLoading(String msg) {
        initLoading(msg);
        showLoading();
    }

    /**
     * As showLoading(msg); cancelable lets the back key close the dialog.
     */
    public void showLoading(String msg, boolean cancelable) {
        runOnUiThread(() -> loadingDialog().setCancelable(cancelable));
        showLoading(msg);
    }

    public void dismissLoading() {
        runOnUiThread(() -> {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        });
    }

    private LoadingDialog loadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setMessage(getString(R.string.dialog_loading));
        }
        return mLoadingDialog;
    }

    /*************** helpers ***************/

    /**
     * Returns true when the phone is online; otherwise tells the user so and returns false.
     */
    public boolean checkNetConnectFail() {
        boolean networkAvailable = NetworkUtils.isConnected();
        if (!networkAvailable) {
            showToast(R.string.tip_network_not_available);
        }
        Constant.pingResult = networkAvailable;
        return networkAvailable;
    }

    /**
     * The text trimmed, or "" for null or empty text.
     */
    protected String totrim(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str.trim();
        }
        return "";
    }

    /**
     * Drops the cached lock records of one device (esn), or of every device for null.
     */
    public void removeRecords(String esn) {
        RevAppContext.getInstance().removeRecords(esn);
    }

    /**
     * Checks a notification bundle before its screen is opened: when it names a device ("esn"),
     * that device must be one of the user's and becomes the current device. A bundle without an
     * esn (the message list) passes.
     */
    public boolean initCheckDevice(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        String esn = bundle.getString("esn");
        if (TextUtils.isEmpty(esn)) {
            return true;
        }
        BleDeviceLocal device = DeviceStateManage.getInstance().getDeviceToEsn(esn);
        if (device == null) {
            Timber.e("initCheckDevice: no device %s", esn);
            return false;
        }
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
        return true;
    }

    /**
     * The "notification" bundle this screen was opened with (null when none); its device, if the
     * user has it, becomes the current device.
     */
    public Bundle checkDevice(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getBundleExtra("notification");
        if (bundle != null) {
            initCheckDevice(bundle);
        }
        return bundle;
    }

    public void toMainActivity(Activity activity) {
        ActivityManagerJUmpImp.getInstance().startActivity(activity, "MainActivity", new Intent());
    }

    /**
     * Closes an open video call screen (a notification screen takes its place).
     */
    public void closeVideoActivity() {
        LockAppManager.getAppManager().finishActivity("XMVideoPlayCallActivity");
    }

    /**
     * true: takes the audio focus, so other apps' music pauses; false: gives it back.
     */
    public void muteAudio(boolean mute) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        if (mute) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            audioManager.abandonAudioFocus(null);
        }
    }

    /***
     * 退出登录并跳转到登录页
     * @param isPwdError 为true时 logout 参数为false
     */
    protected void onLoginOut(boolean isPwdError, Activity activity) {
        RevAppContext.getInstance().removeRecords(null);
        ActivityManagerJUmpImp.getInstance().clearGeoFen();
        ActivityManagerJUmpImp.getInstance().clearWebSocket();
        UserStateManage.getInstance().clearUserData();
        Intent intent = new Intent();
        intent.putExtra("logout", !isPwdError);
        ActivityManagerJUmpImp.getInstance().startActivity(activity, "LoginActivity", intent);
    }

    /*************** IBaseDao ***************/

    @Override
    public User getUser_2() {
        return UserStateManage.getInstance().getUser();
    }

    @Override
    public void setUser(User user) {
        UserStateManage.getInstance().setUser(user);
    }

    @Override
    public String getToken() {
        return UserStateManage.getInstance().getToken();
    }

    @Override
    public void setToken(String token) {
        UserStateManage.getInstance().setToken(token);
    }

    @Override
    public String getUserId_2() {
        return UserStateManage.getInstance().getuId();
    }

    @Override
    public void setUserId(String token) {
        UserStateManage.getInstance().setuId(token);
    }

    @Override
    public long insertSqlBleDeviceLocal(BleDeviceLocal bleDeviceLocal) {
        return DeviceStateManage.getInstance().insertSqlBleDeviceLocal(bleDeviceLocal);
    }

    @Override
    public void updateSqlBleDeviceLocal(BleDeviceLocal bleDeviceLocal) {
        DeviceStateManage.getInstance().updateSqlBleDeviceLocal(bleDeviceLocal);
    }

    @Override
    public BleDeviceLocal getSqlBleDeviceLocal(long id) {
        return DeviceStateManage.getInstance().getSqlBleDeviceLocal(id);
    }

    @Override
    public void deleteSqlBleDeviceLocal(BleDeviceLocal bleDeviceLocal) {
        DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(bleDeviceLocal);
    }

    @Override
    public MailLoginBeanRsp getUserBean() {
        return UserStateManage.getInstance().getUserBean();
    }

    @Override
    public void setUserBean(MailLoginBeanRsp user) {
        UserStateManage.getInstance().setUserBean(user);
    }

    @Override
    public void insertUser(User user) {
        DeviceStateManage.getInstance().insertUser(user);
    }

    @Override
    public void updateUser(User user) {
        DeviceStateManage.getInstance().updateUser(user);
    }
}
