/*
 * Reads the current lock from DeviceStateManage, sets the accessory-management title, pre-fills
 * the view model's serial field and sends a bind request when the completed button is pressed. The
 * layout reaches the view model through BR.viewModel, and the view model is built with the fitting
 * HTTP repository from Injection.
 */
package com.example.revfitting.activity.wrk;

import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.AcitivtyWrkFittingConnectBinding;
import com.example.revfitting.vm.WRKFittingConnectViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

/**
 * Same flow and layout as WRKFittingConnectActivity. It needs a current lock and
 * closes when none is set.
 */
public class WrkDeviceListActivity extends BaseTwoActivity<AcitivtyWrkFittingConnectBinding, WRKFittingConnectViewModel> {
    private BleDeviceLocal bleDeviceLocal;

    @Override
    public void initData(Bundle bundle) {
        DeviceStateManage instance = DeviceStateManage.getInstance();
        bleDeviceLocal = instance.getBleDeviceLocal();
        // The bind click reads this lock's ESN, so the screen cannot work without one.
        if (bleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.acitivty_wrk_fitting_connect;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_accessory_management));
        binding.completed.setOnClickListener(view -> {
            // Passes the lock's ESN and a fixed 1 to bindPart each time completed is pressed.
            viewModel.bindPart(bleDeviceLocal.getEsn(), 1);
        });
        // The serial field starts with a fixed string rather than empty.
        viewModel.etSn.set("W043221410001");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WRKFittingConnectViewModel initViewModel() {
        // A new view model is built for each creation, backed by the shared fitting HTTP
        // repository.
        return new WRKFittingConnectViewModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {

    }

}
