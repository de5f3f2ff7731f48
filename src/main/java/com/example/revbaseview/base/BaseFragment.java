/*
 * Base fragment that inflates a data-binding layout, attaches a view model to it and offers shared
 * user, device, toast and logout helpers. Android calls onCreateView, onViewCreated and
 * onActivityCreated in that order. So the layout is inflated and initData runs first, then the
 * view model is resolved, bound and registered, and only then do initView and doBusiness run;
 * subclasses must not touch viewModel inside initData. When the view is destroyed, the RxBus
 * registration is removed and the binding is unbound.
 */
package com.example.revbaseview.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.User;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * V is the generated binding class and VM the view model; when initViewModel returns null, the
 * second type argument is read by reflection.
 */
public abstract class BaseFragment<V extends ViewDataBinding,VM extends BaseViewModel> extends RxFragment implements IBaseDao, IBaseView {
    protected V binding;
    protected VM viewModel;
    /**
     * Variable id from initVariableId under which the view model is set on the binding.
     */
    private int viewModelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates bindLayout without attaching it to the container, because the fragment manager
     * attaches the returned root itself; viewModel is still null while initData runs here.
     */
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        //创建DataBinding
        binding = DataBindingUtil.inflate(inflater, bindLayout(), container, false);
        //初始化页面数据
        initData(savedInstanceState);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //反注册RxBus
        if (viewModel != null) {
            // Pairs with the registerRxBus call in onViewCreated, so each created view gets a
            // matching removal.
            viewModel.removeRxBus();
        }
        //解除Databinding绑定
        if (binding != null) binding.unbind();
    }

    /**
     * Runs after onViewCreated, so initView and doBusiness can rely on viewModel and the bound
     * layout; initView receives the binding root.
     */
    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        //初始化View和数据监听
        initView(savedInstanceState, binding.getRoot());
        doBusiness();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化ViewModel并注册RxBus
        initViewDataBinding();
        // Must follow initViewDataBinding, which is what creates the view model instance.
        viewModel.registerRxBus();
    }

    /**
     * Resolves the view model and wires it into the binding and the lifecycle; binding must
     * already exist, which onCreateView guarantees.
     */
    private void initViewDataBinding() {
        viewModelId = initVariableId();
        //初始化ViewModel
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            // Only the immediate superclass is inspected: for a class declared as extends
            // BaseFragment<FragmentXBinding, XViewModel>, index 1 yields XViewModel.class, and a
            // raw superclass falls back to BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // Created through a ViewModelProvider scoped to this fragment, so the same instance is
            // returned for this fragment across configuration changes.
            viewModel = (VM)createViewModel(this, modelClass);
        }
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel);
        //支持LiveData绑定xml
        binding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * Takes a color resource id, not a color value; setting the light-status-bar flag replaces all
     * other system UI visibility flags on the decor view and makes the status bar icons dark.
     */
    public void setStatusBarColor(int StatusBarColorId){
        Window window =requireActivity().getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(ContextCompat.getColor(requireActivity(), StatusBarColorId));
        //使状态栏文字是深色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Shows a centered black toast with white text; requireActivity throws IllegalStateException
     * if the fragment is not attached.
     */
    public void showToast(String msg) {
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).setBgColor(requireActivity().getColor(R.color.black))
                .setTextColor(requireActivity().getColor(R.color.white)).show(msg);
    }

    public void showToast(int msg) {
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).setBgColor(requireActivity().getColor(R.color.black))
                .setTextColor(requireActivity().getColor(R.color.white)).show(msg);
    }



    /**
     * 创建ViewModel
     * @param cls
     * @param <T>
     * @return
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // Returns the fragment's existing instance of cls if there is one; otherwise it creates
        // one with the provider's default factory.
        return new ViewModelProvider(fragment).get(cls);
    }

    /**
     * 对应Activity的 setVariable()
     * @return 对应xml的data标签内的绑定数据
     */
    public abstract int  initVariableId();

    /**
     * 初始化ViewModel
     * @return 继承BaseViewModel的ViewMode
     */
    public VM initViewModel() {
        // Returning null triggers the reflective creation in initViewDataBinding; override this to
        // supply a specific instance.
        return null;
    }

    /**
     * The IBaseDao methods keep no state of their own; each forwards to UserStateManage or
     * DeviceStateManage, the same accessors BaseViewModel and NewBaseViewModel use.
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
     * Returns true when connected and false otherwise, and shows the no-network toast only in the
     * false case; the result is also stored in the shared Constant.pingResult field.
     */
    public boolean checkNetConnectFail(){
        boolean networkAvailable = NetworkUtils.isConnected();
        if (!networkAvailable) {
            showToast(R.string.tip_network_not_available);
        }
        Constant.pingResult = networkAvailable;
        return networkAvailable;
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
        // Passing null empties the whole lock record cache, not just one device's entry.
        RevAppContext.getInstance().removeRecords(null);
        //清楚电子围栏信息
        ActivityManagerJUmpImp.getInstance().clearGeoFen();
        //清除WebSocket
        ActivityManagerJUmpImp.getInstance().clearWebSocket();
        //清除用户相关数据
        UserStateManage.getInstance().clearUserData();
        Intent intent = new Intent();
        intent.putExtra("logout", !isPwdError);
        // The page is opened through the registered jump delegate; if none is registered, all the
        // cleanup above still happens but no page opens.
        ActivityManagerJUmpImp.getInstance().startActivity(activity, "LoginActivity", intent);
    }
}
