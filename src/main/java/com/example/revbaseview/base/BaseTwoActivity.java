package com.example.revbaseview.base;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.example.baserev.app.Constant;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A BaseActivity whose layout is a data-binding layout with a view model. Before initView runs,
 * binding holds the layout's binding and viewModel the screen's view model (initViewModel(), or
 * when that returns null one made by ViewModelProvider from the second type argument), set as the
 * layout's variable initVariableId() and observing this screen's lifecycle.
 */
public abstract class BaseTwoActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {
    protected VB binding;
    protected VM viewModel;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    View initContentView() {
        binding = DataBindingUtil.setContentView(this, bindLayout());
        initViewDataBinding();
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding() {
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The id of the layout variable that receives the view model (BR.viewModel).
     */
    public abstract int initVariableId();

    /**
     * The screen's view model; null lets the base create it from the second type argument.
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * Overridden by the add-fingerprint step screen to return true.
     */
    public boolean isAddFingerprintStepActivity() {
        return false;
    }

    /**
     * The text trimmed, or "" for null or empty text.
     */
    protected String toTrim(String str) {
        return totrim(str);
    }

    /**
     * Whether the phone is online, without telling the user.
     */
    public boolean checkNetConnectFailNoTips() {
        boolean connected = NetworkUtils.isConnected();
        Constant.pingResult = connected;
        return connected;
    }

    public boolean isBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * A hex byte as two upper-case digits ("a" gives "0A", empty gives "00").
     */
    protected String addString(String time) {
        if (TextUtils.isEmpty(time)) {
            return "00";
        }
        if (time.length() <= 1) {
            time = "0" + time;
        }
        return time.toUpperCase();
    }
}
