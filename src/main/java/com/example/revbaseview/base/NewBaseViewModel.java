/*
 * Plain ViewModel counterpart to BaseViewModel with no Application, model or lifecycle provider;
 * it reaches the application through Utils.getApp instead. Because it does not extend
 * BaseViewModel, it cannot be used as a BaseFragment view model type. Besides the shared user,
 * device, toast and logout helpers, it offers a loading event, helpers that read the current
 * Bluetooth device from DeviceStateManage, and a user-type lookup through FunctionSetManager.
 */
package com.example.revbaseview.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.User;

public class NewBaseViewModel extends ViewModel implements IBaseViewModel, IBaseDao {

    /**
     * Public so pages can observe it; nothing in this class posts to it, so subclasses drive it.
     */
    public SingleLiveEvent<Boolean> loadingLiveData  = new SingleLiveEvent<>();

    /**
     * The lifecycle callbacks, onAny and the RxBus hooks below are empty for subclasses to
     * override.
     */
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

    @Override
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {
    }


    @Override
    public void registerRxBus() {
    }

    @Override
    public void removeRxBus() {
    }

    /**
     * The IBaseDao methods keep no state; each forwards to UserStateManage or DeviceStateManage
     * exactly as in BaseViewModel.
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
     * Returns true when connected and shows a plain centered toast otherwise; Constant.pingResult
     * is not updated here.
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
        // Same steps in the same order as BaseFragment.onLoginOut.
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
     * Null or empty input yields ""; other input is trimmed, so " id " becomes "id".
     */
    protected String toTrim(String str){
        if (!TextUtils.isEmpty(str))
        {
            return str.trim();
        }
        return "";
    }

    /**
     * Colors come from Utils.getApp, so the view model does not need to hold an Activity or
     * Application reference.
     */
    public void showToast(String msg) {
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).setBgColor(Utils.getApp().getColor(R.color.black)).setTextColor(Utils.getApp().getColor(R.color.white)).show(msg);
    }

    public void showToast(int msg) {
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).setBgColor(Utils.getApp().getColor(R.color.black)).setTextColor(Utils.getApp().getColor(R.color.white)).show(msg);
    }

    /**
     * Reads the current device record on every call instead of caching it.
     */
    public BleDeviceLocal getBleDeviceLocal(){
        return DeviceStateManage.getInstance().getBleDeviceLocal();
    }

    /**
     * Assumes a current device exists; if getBleDeviceLocal returns null, this throws
     * NullPointerException.
     */
    public String getDeviceType(){
        return getBleDeviceLocal().getDeviceType();
    }

    public FunctionSetManager getFunctionSetManager(){
        return FunctionSetManager.getInstance();
    }

    /**
     * Passes the current device's admin flag and share user type to FunctionSetManager, which
     * decides the result; the device is looked up twice and must exist.
     */
    public String getUserType(){
        return getFunctionSetManager().getUserType(getBleDeviceLocal().getIsAdmin(),getBleDeviceLocal().getShareUserType());
    }
}
