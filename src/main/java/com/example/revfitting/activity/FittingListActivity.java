/*
 * Shows the accessories bound to the current lock in a swipe-to-delete list and sends taps to one
 * of two settings screens. The lock is read from DeviceStateManage. initData derives the user type
 * from it, and initView uses both to choose the row layout, the admin-only add controls and the
 * click handlers. doBusiness loads the list, loads it again after every unbind, and for some
 * connection types marks certain accessories disconnected and posts a BLE query over EventBus.
 * Replies arrive in onReadMessage: BLE results update accessory power and connection state in
 * place, and other results close the loading dialog or report a failure.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.title.TitleBar;
import com.example.revbaseview.view.SmartClassicsHeaderView;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revbaseview.view.dialog.WiFiNotConnectDialog;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.WrkSetActivity;
import com.example.revfitting.adapter.FittingListAdapter;
import com.example.revfitting.databinding.ActivityFittingListBinding;
import com.example.revfitting.view.RecycleViewDivider;
import com.example.revfitting.vm.FittingListViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishbean.fitting.FittingCallingTestPublishBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.sql.entity.BleDeviceLocal;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FittingListActivity extends BaseTwoActivity<ActivityFittingListBinding, FittingListViewModel> {
    private ImageView ivRight;
    private FittingListAdapter fittingListAdapter;
    /**
     * User type derived from the lock's admin flag and share-user type. It is set in initData and
     * passed to most function-support checks below, so those checks depend on initData having set
     * it.
     */
    private String mUserType;
    /**
     * Current lock from DeviceStateManage. When it is null the screen closes in initData, and most
     * later paths test it again before using it.
     */
    private BleDeviceLocal bleDeviceLocal;
    /**
     * Built near the end of initView and shown when Bluetooth is off before a ring test or an add.
     * The null checks at each use cover clicks that arrive before it is built.
     */
    private WiFiNotConnectDialog wiFiNotConnectDialog;

    @Override
    public int initVariableId() {
        return BR.viewModel;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a lock there is nothing to list, so the screen closes before the user type is
        // computed.
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (bleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fitting_list;

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        TitleBar mTitleBar = useCommonTitleBar(getString(R.string.title_accessory_management));
        setStatusBarColor(R.color.cf7f7f7);
        ivRight = mTitleBar.getIvRight();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_home_icon_add);
        ivRight.setOnClickListener(v -> gotoAddFitting());
        binding.tvAdd.setOnClickListener(v -> gotoAddFitting());
        // Fetched again from DeviceStateManage. If it is null here, the adapter falls back to the
        // wfc layout and the add controls are hidden.
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (bleDeviceLocal != null) {
            // Locks supporting function A107A000 get the wrk row layout. Every other lock, and a
            // null lock, gets the wfc layout.
            if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), mUserType, "A107A000")) {
                fittingListAdapter = new FittingListAdapter(R.layout.item_fitting_layout_wrk);
            } else {
                fittingListAdapter = new FittingListAdapter(R.layout.item_fitting_layout_wfc);
            }
        }else {
            fittingListAdapter = new FittingListAdapter(R.layout.item_fitting_layout_wfc);
        }

        // Only an admin (isAdmin == 1) sees the add text and the title-bar add icon; every other
        // user is passed to the adapter as a share user.
        if (bleDeviceLocal != null && bleDeviceLocal.getIsAdmin() == 1) {
            binding.tvAdd.setVisibility(View.VISIBLE);
            fittingListAdapter.setShareUser(false);
            ivRight.setVisibility(View.VISIBLE);
        } else {
            binding.tvAdd.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            fittingListAdapter.setShareUser(true);
        }
        fittingListAdapter.setLockDevice(bleDeviceLocal);
        binding.recycleList.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 10dp gap drawn in the same colour used for the status bar.
        binding.recycleList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, SmartUtil.dp2px(10), getColor(R.color.cf7f7f7)));
        binding.recycleList.setAdapter(fittingListAdapter);
        fittingListAdapter.setOnItemClickListener((adapter, view, position) -> {
            FittingListBeanRsp fittingListBeanRsp = (FittingListBeanRsp) adapter.getItem(position);
            if (fittingListBeanRsp != null) {
                Intent intent;
                // Accessories whose model supports A001A0B2 open WrkSetActivity with wrk-prefixed
                // extras. Any other model opens FittingSettingActivity with the Constant keys.
                if (FunctionSetManager.getInstance().isSupportFunction(fittingListBeanRsp.getModel(), mUserType, "A001A0B2")) {
                    intent = new Intent(FittingListActivity.this, WrkSetActivity.class);
                    if (TextUtils.isEmpty(fittingListBeanRsp.getLockNickname())) {
                        String bleMacText = fittingListBeanRsp.getBleMac();
                        // Without a nickname, the name is the product model plus the last six
                        // characters of the raw MAC. Model X with MAC AA:BB:CC:DD:EE:FF gives
                        // "X:EE:FF"; a MAC of six or fewer characters adds nothing.
                        intent.putExtra("wrkAccessoryName", "" + fittingListBeanRsp.getProductModel() + (!TextUtils.isEmpty(bleMacText) ? (bleMacText.length() > 6 ? bleMacText.substring(bleMacText.length() - 6, bleMacText.length()) : "") : ""));
                    } else {
                        intent.putExtra("wrkAccessoryName", fittingListBeanRsp.getLockNickname());
                    }
                    intent.putExtra("wrkModelValue", fittingListBeanRsp.getProductModel());
                    intent.putExtra("wrkEsnValue", fittingListBeanRsp.getWifiSN());
                    intent.putExtra("wrkBtMac", fittingListBeanRsp.getBleMac());
                    intent.putExtra("wrkConnectState", fittingListBeanRsp.getConnected());
                    intent.putExtra("wrkFingerprintVersion", fittingListBeanRsp.getPartsVersion());
                    // The fingerprint and MCU version extras both carry the same parts version.
                    intent.putExtra("wrkMcuVersionvalue", fittingListBeanRsp.getPartsVersion());
                    intent.putExtra("wrkElectricityi", fittingListBeanRsp.getPower());
                    intent.putExtra("wrkVolumeValue",fittingListBeanRsp.getVolumeValue());

                } else {
                    intent = new Intent(FittingListActivity.this, FittingSettingActivity.class);
                    intent.putExtra(Constant.WRK_FITTINGESN, fittingListBeanRsp.getWifiSN());
                    if (TextUtils.isEmpty(fittingListBeanRsp.getLockNickname())) {
                        // Colons are removed and letters upper-cased before the last six
                        // characters are taken, so AA:BB:CC:DD:EE:FF yields the name WFCDDEEFF. An
                        // empty MAC falls back to the WiFi serial as the name.
                        String fittingMac = fittingListBeanRsp.getBleMac().replace(":", "").toUpperCase();
                        if (!TextUtils.isEmpty(fittingMac)) {
                            int length = fittingMac.length();
                            fittingMac = fittingMac.substring(length - 6, length);
                            intent.putExtra(Constant.WRK_FITTINGNAME, "WFC" + fittingMac);
                        } else {
                            intent.putExtra(Constant.WRK_FITTINGNAME, fittingListBeanRsp.getWifiSN());
                        }
                    } else {
                        intent.putExtra(Constant.WRK_FITTINGNAME, fittingListBeanRsp.getLockNickname());
                    }

                    intent.putExtra(Constant.WRK_FITTINGMAC, fittingListBeanRsp.getBleMac());
                    intent.putExtra(Constant.WRK_FITTINGPRODUCEMODEL, fittingListBeanRsp.getProductModel());
                    intent.putExtra(Constant.WRK_FITTINGVERSION, fittingListBeanRsp.getPartsVersion());
                    intent.putExtra(Constant.WRK_FITTINGIP, fittingListBeanRsp.getIp());
                    intent.putExtra(Constant.WRK_FITTINGWIFI, fittingListBeanRsp.getWifiSignal());
                    intent.putExtra("ringtoneName", fittingListBeanRsp.getBellTickName());
                    intent.putExtra("ringtoneTick", fittingListBeanRsp.getBellTick());
                    intent.putExtra("fittingConnect", fittingListBeanRsp.getConnected());
                    String volumeValue = fittingListBeanRsp.getVolumeValue();
                    // The volume extra is sent as an int only when the string is non-empty, so the
                    // receiver may find it absent.
                    if (!TextUtils.isEmpty(volumeValue)) {
                        intent.putExtra("volumeValue", Integer.parseInt(volumeValue));
                    }
                    intent.putExtra("mqttConnect", fittingListBeanRsp.getOnline());
                }
                startActivity(intent);
            }

        });
        // Only the ring icon in each row raises child clicks.
        fittingListAdapter.addChildClickViewIds(R.id.iv_ring);
        fittingListAdapter.setOnItemChildClickListener((a, v, p) -> {
            // A ring test needs Bluetooth. Without it, the not-connected dialog is shown, and only
            // if it is not already showing.
            if (!isBluetoothOpen()) {
                if (wiFiNotConnectDialog != null && !wiFiNotConnectDialog.isShowing()) {
                    wiFiNotConnectDialog.show();
                }
                return;
            }
            FittingListBeanRsp testFittingRsp = (FittingListBeanRsp) a.getItem(p);
            // Only accessories whose connected flag is the string "1" get a calling test. The
            // request names the lock as master by its ESN and the accessory by serial, model and
            // MAC. The loading dialog stays up until onReadMessage receives a type-2 message with
            // result code 200.
            if (testFittingRsp != null && "1".equals(testFittingRsp.getConnected())) {
                showLoading(getString(R.string.dialog_loading));
                FittingCallingTestPublishBean callingTestPublishBean = new FittingCallingTestPublishBean();
                callingTestPublishBean.setCalling(1);
                callingTestPublishBean.setMasterSn(bleDeviceLocal.getEsn());
                callingTestPublishBean.setEsn(testFittingRsp.getWifiSN());
                callingTestPublishBean.setModel(testFittingRsp.getModel());
                callingTestPublishBean.setMac(testFittingRsp.getBleMac());
                viewModel.testCalling(callingTestPublishBean);
            } else {
                showToast(getString(R.string.tip_fitting_offline));
            }

        });
        // Swipe-menu delete asks for confirmation in showDelDialog, then closes the open swipe
        // menu straight away, whether or not the user confirms.
        fittingListAdapter.setOnDeletePassWordListener((v, position) -> {
            if (fittingListAdapter != null) {
                FittingListBeanRsp fittingListBeanRsp = fittingListAdapter.getItem(position);
                showDelDialog(fittingListBeanRsp);

                binding.recycleList.closeMenu();
            }
        });
        // Pull-to-refresh only; paging is off, because each refresh loads the whole list.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setRefreshHeader(new SmartClassicsHeaderView(this));
        //刷新事件
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {

            // Loads the full list again; the listBean observer in doBusiness ends the refresh
            // animation.
            viewModel.getFittingList(bleDeviceLocal.getEsn(), bleDeviceLocal.getAdminUid());
        });
        binding.refreshLayout.setEnableLoadMore(false);
        // The empty placeholder stays hidden until the first list result decides between it and
        // the list.
        binding.linearNull.setVisibility(View.GONE);
        wiFiNotConnectDialog=new WiFiNotConnectDialog(this);
        wiFiNotConnectDialog.setOnGotItClickListener(v -> {
            if(wiFiNotConnectDialog!=null){
                wiFiNotConnectDialog.dismiss();
            }
        });


    }

    /**
     * Checks run in order: lock present, connection type neither 2 nor 4, then per-function
     * limits. Under A107A002, Bluetooth must be on and a fifth accessory is the most allowed: a
     * list of 4 passes, a list of 5 is refused. Under A107A000, share-user permission is checked
     * as well and only one accessory is allowed. Locks with neither function, or a null adapter,
     * go straight to AddFittingActivity.
     */
    private void gotoAddFitting() {
        if (fittingListAdapter != null) {
            if (bleDeviceLocal == null) {
                return;
            }
            if (bleDeviceLocal.getConnectedType() == 2 || bleDeviceLocal.getConnectedType() == 4) {
                showToast(R.string.tip_check_wifi_connect);
                return;
            }
            if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), mUserType, "A107A002")) {
                if (!isBluetoothOpen()) {
                    if (wiFiNotConnectDialog != null && !wiFiNotConnectDialog.isShowing()) {
                        wiFiNotConnectDialog.show();
                    }
                    return;
                }
                if (fittingListAdapter.getData().size() > 4) {
                    showToast(getString(R.string.dialog_accessories_number_max));
                    return;
                }

            } else if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), mUserType, "A107A000")) {
                if (isShowShareUserTips()) return;
                if (!isBluetoothOpen()) {
                    if (wiFiNotConnectDialog != null && !wiFiNotConnectDialog.isShowing()) {
                        wiFiNotConnectDialog.show();
                    }
                    return;
                }
                if (fittingListAdapter.getData().size() >= 1) {
                    showToast(getString(R.string.dialog_accessories_number_max));
                    return;
                }
            }
        }
        startActivity(new Intent(FittingListActivity.this, AddFittingActivity.class));
    }

    /**
     * Derives the user type inline and checks function A107A0. If it is unsupported, a toast is
     * shown and true is returned so the caller stops. A null lock returns false.
     */
    private boolean isShowShareUserTips() {
        if (bleDeviceLocal == null) return false;
        if (!FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType()), "A107A0")) {
            showToast(R.string.tip_share_user_not_add_accessories);
            return true;
        }
        return false;
    }

    /**
     * Handles only results from the currently connected MAC with command 52. Step by step it
     * needs: status 0 at index 0, 0x10 and 0x01 at indices 1 and 2, a count at index 3 that fits
     * the remaining bytes, and a positive byte at index 4. Index 5 holds the MAC length n, the MAC
     * bytes start at index 6, and the power byte sits at 6 + n.
     */
    private void processBleResult(BleResultBean bleResult) {
        Timber.e("processBleResult curr0 mac:%s", DeviceStateManage.getInstance().getmCurrMac());
        Timber.e("processBleResult  bean mac:%s", bleResult.getmMac());
        if (DeviceStateManage.getInstance().getmCurrMac().equals(bleResult.getmMac())) {
            if (bleResult.getCMD() == 52) {
                if (bleDeviceLocal == null) return;
                byte[] payload = bleResult.getPayload();
                if (payload == null || payload.length <= 1) return;
                if (payload[0] != 0) return;
                if (payload.length <= 4) return;
                if ((payload[1] & 0xff) != 0x10) return;
                if ((payload[2] & 0xff) != 0x01) return;
                int stCount = payload[3] & 0xff;

                if (payload.length - 4 < stCount) return;
                if (payload[4] > 0) {
                    // MAC bytes start at index 6, their count is at index 5; the power byte follows them
                    String mac = "";
                    if (payload.length <= 5) return;
                    int len = payload[5];
                    // n + 7 bytes are required so that the power byte at index n + 6 exists; for n
                    // = 6 that is at least 13 bytes.
                    if (len < 0 || payload.length < len + 7) return;
                    for (int i = 0; i < len; i++) {
                        if (i == 0) {
                            // Each MAC byte is turned into hex text, passed through addString, and
                            // joined to the others with colons.
                            mac = addString(Integer.toHexString(payload[i + 6] & 0xff));
                        } else {
                            mac = mac + ":" + addString(Integer.toHexString(payload[i + 6] & 0xff));
                        }
                    }
                    if (fittingListAdapter == null) return;
                    if (fittingListAdapter.getData() == null) return;
                    for (int i = 0; i < fittingListAdapter.getData().size(); i++) {
                        // Only accessories supporting A001A0B2 are compared with the reported MAC.
                        if (FunctionSetManager.getInstance().isSupportFunction(fittingListAdapter.getData().get(i).getModel(), mUserType, "A001A0B2")) {
                            // Both MACs are compared with colons removed and in upper case, so
                            // aa:bb:cc:dd:ee:ff matches AABBCCDDEEFF.
                            if (fittingListAdapter.getData().get(i).getBleMac().toUpperCase().replaceAll(":", "").equals(mac.toUpperCase().replaceAll(":", ""))) {
                                int power = payload[len + 6] & 0xff;
                                // Power above zero marks the accessory connected and zero marks it
                                // disconnected. In both cases the raw power value is stored as a
                                // string.
                                if (power > 0) {
                                    fittingListAdapter.getData().get(i).setConnected("1");
                                }else {
                                    fittingListAdapter.getData().get(i).setConnected("0");
                                }
                                fittingListAdapter.getData().get(i).setPower(""+power);
                            } else {
                                Timber.e("mac err");
                            }
                        }
                    }
                    // The edits above change adapter data in place, so a full redraw is needed to
                    // show them.
                    fittingListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void doBusiness() {
        if (bleDeviceLocal == null) {
            return;
        }
        binding.recycleList.closeMenu();
        viewModel.getFittingList(bleDeviceLocal.getEsn(), bleDeviceLocal.getAdminUid());
        viewModel.listBean.observe(this, fittingListBeans -> {
            binding.recycleList.closeMenu();
            // A null or empty result clears the rows, hides the refresh layout together with the
            // list, and shows the empty placeholder.
            if (fittingListBeans == null || fittingListBeans.isEmpty()) {

                fittingListAdapter.getData().clear();
                binding.refreshLayout.setVisibility(View.GONE);
                binding.linearNull.setVisibility(View.VISIBLE);
                fittingListAdapter.notifyDataSetChanged();
            } else {
                binding.linearNull.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                if (bleDeviceLocal != null && FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), mUserType, "A107A000")) {
                    // On A107A000 locks whose connection type is neither 1 nor 3, A001A0B2
                    // accessories are first marked disconnected. With type 2, a BLE query built
                    // from the lock's pwd1 and pwd3 is posted over EventBus. processBleResult
                    // later sets the state again from type-1 BLE replies.
                    if (bleDeviceLocal.getConnectedType() != 1 &&
                    bleDeviceLocal.getConnectedType() != 3){
                        for (int i = 0; i < fittingListBeans.size(); i++) {
                            if (FunctionSetManager.getInstance().isSupportFunction(fittingListBeans.get(i).getModel(), mUserType, "A001A0B2")) {
                                fittingListBeans.get(i).setConnected("0");
                            }
                        }
                        if (bleDeviceLocal.getConnectedType() == 2){
                            BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(bleDeviceLocal.getMac());
                            if (bleBean != null && bleBean.getOKBLEDeviceImp() != null){
                                LockMessage message = new LockMessage();
                                message.setMessageType(3);
                                message.setBytes(BleCommandFactory.checkLockFingerInfo(bleBean.getPwd1(), bleBean.getPwd3()));
                                message.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
                                EventBus.getDefault().post(message);
                            }

                        }

                    }
                }

                // setList replaces the adapter data with the beans, including any connected flags
                // changed above.
                fittingListAdapter.setList(fittingListBeans);
            }
            // Ends the refresh animation in both the empty and the non-empty branch.
            binding.refreshLayout.finishRefresh(true);
        });
        // Every unbind result, success or failure, closes the swipe menu and loads the list again.
        viewModel.unbindResult.observe(this, aBoolean -> {
            binding.recycleList.closeMenu();
            viewModel.getFittingList(bleDeviceLocal.getEsn(), bleDeviceLocal.getAdminUid());
        });
    }

    @Override
    public void onDeBouncingClick(View view) {

    }


    @Override
    public FittingListViewModel initViewModel() {
        return new FittingListViewModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    protected void onReadMessage(LockMessageRes readMessage) {
        super.onReadMessage(readMessage);
        Timber.e(getClass().getName() + " onReadMessage");
        if (readMessage == null) return;
        if (readMessage.getMessgaeType() == 2) {
            if (readMessage.getResultCode() == 200) {
                dismissLoading();
                Timber.e("%s", readMessage.toString());
                if (readMessage.getMessageCode() == 156) {
                    WifiLockBaseResponseBean wifilockBaseResponse = readMessage.getWifiLockBaseResponseBean();
                    if (wifilockBaseResponse == null || wifilockBaseResponse.getCode() != 200) {
                        showToast(R.string.dialog_operation_fail);
                    }
                }
            }
        } else if (readMessage.getMessgaeType() == 1) {
            if (readMessage.getBleResultBea() != null) {
                processBleResult(readMessage.getBleResultBea());
            }
        }
    }


    /**
     * On confirm, asks the view model to unbind the accessory by its WiFi serial from the lock's
     * ESN. The resulting unbindResult triggers a fresh load in doBusiness.
     */
    private void showDelDialog(FittingListBeanRsp fittingListBeanRsp) {
        SelectDialog dialog = new SelectDialog(this);
        dialog.setMessage(getString(R.string.tip_qs_unbind_accessory));
        dialog.setConfirmText(getString(R.string.tip_remove));
        dialog.setOnCancelClickListener(view -> dialog.dismiss());
        dialog.setOnConfirmListener(view -> {
            dialog.dismiss();
            if (fittingListBeanRsp != null) {
                viewModel.unbindPart(fittingListBeanRsp.getWifiSN(), bleDeviceLocal.getEsn());
            }
        });
        dialog.show();
    }
}
