/*
 * Lists the accessories that can be added to the currently bound device, and sends a tapped entry
 * into one of two pairing flows. initData works out the user type from the bound device. initView
 * builds the list and the refresh header. doBusiness picks the device type, asks the view model
 * for the list and observes the result. That one observer fills the adapter and ends the
 * pull-to-refresh, so the first load and every later refresh go through it. The tapped item's
 * supModel and pairMode are passed as extras to whichever screen opens.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.SmartClassicsHeaderView;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.addwrk.AddWrkActivity;
import com.example.revfitting.adapter.AddFittingAdapter;
import com.example.revfitting.databinding.ActivityAddFittingBinding;
import com.example.revfitting.view.RecycleViewDivider;
import com.example.revfitting.vm.AddFittingViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.respone.CanAddFittingListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class AddFittingActivity extends BaseTwoActivity<ActivityAddFittingBinding, AddFittingViewModel> {
    /**
     * Filled only from the view model's list event; item clicks read entries back from it as
     * CanAddFittingListBeanRsp.
     */
    private AddFittingAdapter addFittingAdapter;
    private BleDeviceLocal mBleDeviceLocal;

    /**
     * Stays null when no device is bound, and is then passed unchanged into the function-support
     * check on item click.
     */
    private String mUserType;
    /**
     * Starts empty and is set in doBusiness before the first request; the refresh listener reads
     * this field, so each refresh reuses the type doBusiness chose.
     */
    private String deviceType="";

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bound device may be absent, in which case the user type is left unset.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal != null) {
            mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),mBleDeviceLocal.getShareUserType());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_fitting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_accessory));
        setStatusBarColor(R.color.cf7f7f7);

        addFittingAdapter = new AddFittingAdapter(R.layout.item_add_fitting_layout);
        // The adapter receives the device captured in initData.
        addFittingAdapter.setDeviceLocal(mBleDeviceLocal);
        binding.recycleList.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL
                , SmartUtil.dp2px(10), getColor(R.color.cf7f7f7)));
        binding.recycleList.setAdapter(addFittingAdapter);


        addFittingAdapter.setOnItemClickListener((adapter, view, position) -> {
            CanAddFittingListBeanRsp canAddFittingListBeanRsp = (CanAddFittingListBeanRsp) adapter.getItem(position);
            Intent intent;
            // Items whose supModel supports this function code for the current user type open
            // AddWrkActivity; all others start the generic first-step flow.
            if(FunctionSetManager.getInstance().isSupportFunction(canAddFittingListBeanRsp.getSupModel(),mUserType,"A001A0B2")){
                intent= new Intent(AddFittingActivity.this, AddWrkActivity.class);
            }else{
                intent = new Intent(AddFittingActivity.this, AddFittingFirstStepActivity.class);
            }
            intent.putExtra(Constant.SUPMODEL,canAddFittingListBeanRsp.getSupModel());
            intent.putExtra(Constant.PAIRMODE,canAddFittingListBeanRsp.getPairMode());
            startActivity(intent);
        });

        // Only pull-to-refresh is enabled; the whole list arrives in one request with no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new SmartClassicsHeaderView(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.getCanAddFittingList(deviceType));
    }

    @Override
    public void doBusiness() {
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        mBleDeviceLocal = bleDeviceLocal;
        // Fallback type used when no device is bound or its type is empty; a bound device with a
        // non-empty type overrides it.
        deviceType = "WFV01";
        if(bleDeviceLocal !=null&& !TextUtils.isEmpty(bleDeviceLocal.getDeviceType())){
            deviceType = mBleDeviceLocal.getDeviceType();
        }
        viewModel.getCanAddFittingList(deviceType);
        // A null list leaves the adapter unchanged, but the refresh is still finished so the
        // header does not keep spinning.
        viewModel.listSingleLiveEvent.observe(this, canAddFittingListBeanRsps -> {
            if (canAddFittingListBeanRsps != null) {
                addFittingAdapter.setList(canAddFittingListBeanRsps);
            }
            if(binding.refreshLayout!=null){
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    public AddFittingViewModel initViewModel() {
        return new AddFittingViewModel(this.getApplication(), Injection.getFittingHttpRepository());
    }
}
