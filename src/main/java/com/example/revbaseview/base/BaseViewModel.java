/*
 * Application-aware base view model that holds an optional model and a weak handle to the page's
 * RxLifecycle provider. BaseFragment creates it, injects the provider and registers it as a
 * lifecycle observer. When the view model is cleared, the model's onCleared is called. The
 * lifecycle and RxBus hooks are empty for subclasses to override, and the user and device
 * accessors forward to UserStateManage and DeviceStateManage.
 */
package com.example.revbaseview.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.revbaseview.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.User;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IBaseViewModel, IBaseDao {

    protected M model;
    /**
     * Held weakly because the view model can outlive the fragment that provided it, so the
     * referent may be collected.
     */
    private WeakReference<LifecycleProvider> lifecycle;

    /**
     * Leaves model null, which onCleared checks for.
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * Only applies schedulers and does not subscribe: work starts on a new thread for each
     * subscription, results arrive on the Android main thread and disposal runs on the io
     * scheduler.
     */
    protected <T> Observable<T> addSubscribe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    /**
     * injectLifecycleProvider must have run first, otherwise lifecycle is null and this throws
     * NullPointerException; even after that it can return null once the provider has been
     * collected.
     */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycle.get();
    }

    /**
     * Activity、Fragment Destory后回调
     */
    @Override
    protected void onCleared() {
        // Releases the model after the framework clears the view model, and skips this when the
        // single-argument constructor left model null.
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
    }

    /********IBaseViewModel********/
    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /********IBaseViewModel End********/

    @Override
    public void registerRxBus() {
    }

    /**
     * registerRxBus above and this method do nothing here; BaseFragment calls registerRxBus in
     * onViewCreated and this one in onDestroyView.
     */
    @Override
    public void removeRxBus() {
    }

    /********LifecycleObserver********/
    @Override
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {

    }

    /**
     * The IBaseDao methods keep no state; each forwards to the same UserStateManage or
     * DeviceStateManage accessor as BaseFragment.
     */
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

    /**
     * Returns true when connected; unlike the BaseFragment version it shows a plain centered toast
     * with a different string and does not update Constant.pingResult.
     */
    public boolean checkNetConnectFail(){
        if (!NetworkUtils.isConnected()) {
            ToastUtils.make().setGravity(Gravity.CENTER,0,0).show(R.string.dialog_network_not_available);
        }
        return NetworkUtils.isConnected();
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

    /***
     * 退出登录并跳转到登录页
     * @param isPwdError 为true时 logout 参数为false
     */
    protected void onLoginOut(boolean isPwdError,Activity activity) {
        // Same steps in the same order as BaseFragment.onLoginOut, starting by emptying every
        // cached lock record.
        RevAppContext.getInstance().removeRecords(null);
        //清楚电子围栏信息
        ActivityManagerJUmpImp.getInstance().clearGeoFen();
        //清除WebSocket
        ActivityManagerJUmpImp.getInstance().clearWebSocket();
        //清除用户相关数据
        UserStateManage.getInstance().clearUserData();
        Intent intent = new Intent();
        intent.putExtra("logout", !isPwdError);
        ActivityManagerJUmpImp.getInstance().startActivity(activity, "LoginActivity", intent);
    }

    /**
     * Null and empty input give an empty string; other input is trimmed, so "  ab " becomes "ab"
     * and "   " becomes "".
     */
    protected String toTrim(String str){
        if (!TextUtils.isEmpty(str))
        {
            return str.trim();
        }
        return "";
    }

    /**
     * Takes colors from the Application, so it works without an attached activity, unlike the
     * BaseFragment version.
     */
    public void showToast(String msg) {
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).setBgColor(getApplication().getColor(R.color.black)).setTextColor(getApplication().getColor(R.color.white)).show(msg);
    }

    public void showToast(int msg) {
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).setBgColor(getApplication().getColor(R.color.black)).setTextColor(getApplication().getColor(R.color.white)).show(msg);
    }

}
