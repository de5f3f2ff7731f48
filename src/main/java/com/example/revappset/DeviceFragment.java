package com.example.revappset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.revappset.databinding.FragmentDeviceBinding;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseFragment;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.revbaseview.view.SmartClassicsHeaderView;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The main screen's device list: the devices DeviceStateManage holds for the user, each with its
 * name, picture and link state. The list is fetched from the server when the tab is built, on
 * pull-to-refresh and when the cloud says it changed (MainActivity); a tap makes the device the
 * current one and opens its detail screen.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding, DeviceViewModel> {

    private DeviceListAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_device;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public DeviceViewModel initViewModel() {
        return new DeviceViewModel(requireActivity().getApplication(), Injection.getMineHttpRepository());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mAdapter = new DeviceListAdapter();
        binding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvDevice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> openDevice(mAdapter.getItem(position)));
        binding.smartRefresh.setRefreshHeader(new SmartClassicsHeaderView(requireContext()));
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> getDeviceList());
        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvAddDevice}, this::onDeBouncingClick);
    }

    @Override
    public void doBusiness() {
        showDevices();
        getDeviceList();
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.tv_add_device) {
            // Added from Home, a device stands on its own: no current device to add it under.
            DeviceStateManage.getInstance().setBleDeviceLocal(null);
            ActivityManagerJUmpImp.getInstance().startActivity(requireActivity(), "AddDeviceQRCodeStep2Activity", new Intent());
        }
    }

    /**
     * Shows the devices DeviceStateManage holds now (nothing before the tab's view exists).
     */
    public void showDevices() {
        if (mAdapter == null) {
            return;
        }
        List<BleDeviceLocal> devices = new ArrayList<>(DeviceStateManage.getInstance().getUserDeviceList());
        mAdapter.setList(devices);
        binding.tvNoDevice.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the server for the user's devices; the answer goes through MQTTReply into the stored
     * devices and DeviceStateManage, as at start-up, and is then shown.
     */
    void getDeviceList() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            binding.smartRefresh.finishRefresh(false);
            return;
        }
        ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceList(token, new DeviceListBeanReq()))
                .safeSubscribe(new BaseRspObserver<List<DeviceListDataBean>>() {
                    @Override
                    public void onSuccess(List<DeviceListDataBean> list) {
                        MQTTReply.getInstance().updateDeviceListBeanRsp(list);
                        binding.smartRefresh.finishRefresh(true);
                        showDevices();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Timber.e("getDeviceList code %s msg %s", code, msg);
                        binding.smartRefresh.finishRefresh(false);
                        if (code == 444) {
                            onLoginOut(true, requireActivity());
                        }
                    }
                });
    }

    /**
     * Makes the device the current one (as a notification for it does) and opens its detail
     * screen.
     */
    private void openDevice(BleDeviceLocal device) {
        DeviceStateManage.getInstance().setmCurrSn(device.getEsn());
        DeviceStateManage.getInstance().setmCurrMac(device.getMac());
        DeviceStateManage.getInstance().setBleDeviceLocal(device);
        ActivityManagerJUmpImp.getInstance().startActivity(requireActivity(), "DeviceDetailActivity", new Intent());
    }

    /**
     * Rows of item_home_lock_list_rv: picture, name (the ESN when unnamed) and link state.
     */
    private static class DeviceListAdapter extends BaseQuickAdapter<BleDeviceLocal, BaseViewHolder> {

        DeviceListAdapter() {
            super(R.layout.item_home_lock_list_rv);
        }

        @Override
        protected void convert(BaseViewHolder holder, BleDeviceLocal device) {
            holder.setImageResource(R.id.ivLockIcon, DeviceIconManager.getInstance().getDeviceIconRes(device.getDeviceType()));
            holder.setText(R.id.tvLockName, TextUtils.isEmpty(device.getName()) ? device.getEsn() : device.getName());
            holder.setText(R.id.tvDoorState, stateText(device.getConnectedType()));
            holder.setGone(R.id.ivVideo, true);
        }

        /**
         * connectedType: 1 online over the network, 2 over BLE, 3 both, 4 neither.
         */
        private static int stateText(int connectedType) {
            switch (connectedType) {
                case 1:
                    return R.string.ras_device_online;
                case 2:
                    return R.string.ras_device_ble;
                case 3:
                    return R.string.ras_device_online_ble;
                default:
                    return R.string.ras_device_offline;
            }
        }
    }
}
