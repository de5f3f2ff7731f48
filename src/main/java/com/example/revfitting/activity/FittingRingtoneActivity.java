/*
 * Lets the user pick a ringtone for an accessory attached to the current lock and hands the
 * confirmed choice back to the caller. The view model fetches the ringtone list by product model,
 * and an adapter shows it with the current tick highlighted. A tap stores the chosen tick and name
 * in curRingtone and curRingtoneName and sends a set request. Only a successful matching lock
 * message copies them into beforeRingtone and beforeRingtoneName. The title-bar back icon and the
 * system back key both return those confirmed values with RESULT_OK, so the caller never receives
 * a tap that was not acknowledged.
 */
package com.example.revfitting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.adapter.FittingRingtoneAdapter;
import com.example.revfitting.databinding.ActivityFittingRingtoneBinding;
import com.example.revfitting.vm.FittingRingtoneViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.respone.FittingRingtoneBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiFittingGetPartsInfoRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

import timber.log.Timber;

public class FittingRingtoneActivity extends BaseTwoActivity<ActivityFittingRingtoneBinding, FittingRingtoneViewModel> {
    private BleDeviceLocal bleDeviceLocal;
    private String fittingEsn;
    private String fittingMac;
    private String fittingModel;
    /**
     * Tick last requested from the list or last reported by the accessory. It counts as confirmed
     * only after a success reply.
     */
    private int curRingtone=1;
    /**
     * Last confirmed tick. initView seeds it from the "bellTick" extra (default 1), and it is
     * returned as "fittingBellTick". It holds -1 only until initView runs.
     */
    private int beforeRingtone=-1;
    /**
     * Read from the launching intent and compared with "1" before any set request is sent.
     */
    private String fittingConnect;
    private String curRingtoneName="";
    /**
     * Confirmed name returned under "ringtoneName". It starts as the caller's extra and is null if
     * that extra is absent.
     */
    private String beforeRingtoneName="";
    private FittingRingtoneAdapter fittingRingtoneAdapter;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle bundle) {
        // The lock record comes from DeviceStateManage. Every set request needs its ESN and
        // connection type, so the screen closes when there is none.
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (bleDeviceLocal==null){
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fitting_ringtone;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        // Returns the confirmed tick and name, not the last tapped ones, so the caller only sees
        // values the accessory acknowledged.
        useCommonTitleBar(getString(R.string.menu_ringtone_setting)).getIvLeft().setOnClickListener(view1 -> {
            Intent intent = new Intent();
            intent.putExtra("fittingBellTick", beforeRingtone);
            intent.putExtra("ringtoneName", beforeRingtoneName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        setStatusBarColor(R.color.cf7f7f7);

        fittingEsn = getIntent().getStringExtra(Constant.WRK_FITTINGESN);
        fittingMac = getIntent().getStringExtra(Constant.WRK_FITTINGMAC);
        fittingModel = getIntent().getStringExtra(Constant.WRK_FITTINGPRODUCEMODEL);
        beforeRingtone = getIntent().getIntExtra("bellTick",1);
        beforeRingtoneName = getIntent().getStringExtra("ringtoneName");
        fittingConnect = getIntent().getStringExtra(Constant.WRK_FITTINGCONNECT);

        fittingRingtoneAdapter = new FittingRingtoneAdapter(R.layout.item_fitting_ringtone);

        binding.ringtoneList.setLayoutManager(new LinearLayoutManager(this));
        binding.ringtoneList.setAdapter(fittingRingtoneAdapter);
        // Marks the caller's tick before the list arrives, so the matching row shows as selected
        // once setList fills the adapter.
        fittingRingtoneAdapter.setCurRingtone(beforeRingtone);
        fittingRingtoneAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Only allowed when the accessory is online and the lock is not connected via type 4 or 2
            if(fittingConnect.equals("1") && bleDeviceLocal.getConnectedType()!=4 && bleDeviceLocal.getConnectedType()!=2){
                FittingRingtoneBeanRsp fittingRingtoneBeanRsp = (FittingRingtoneBeanRsp) adapter.getItem(position);
                if(fittingRingtoneBeanRsp!=null) {
                    // The tapped values are held as pending. beforeRingtone stays unchanged until
                    // onReadMessage gets a success reply.
                    curRingtone = fittingRingtoneBeanRsp.getTick();
                    curRingtoneName = fittingRingtoneBeanRsp.getName();
                    // The first type-2 message in onReadMessage dismisses this dialog, whatever
                    // its code or result.
                    showLoading(getString(R.string.dialog_loading));
                    viewModel.setPartsRingtone(curRingtone, bleDeviceLocal.getEsn(), fittingEsn, fittingMac, fittingModel);
                }
            }else{
                showToast(R.string.tip_check_wifi_connect);
            }
        });
    }

    @Override
    public void doBusiness() {
        // The list arrives through the ringtoneList LiveData. A null value is ignored, so the
        // adapter keeps whatever it already shows.
        viewModel.getRingtoneList(fittingModel);
        viewModel.ringtoneList.observe(this, fittingRingtoneBeanRsps -> {
            if (fittingRingtoneBeanRsps!=null){
                fittingRingtoneAdapter.setList(fittingRingtoneBeanRsps);
            }
        });
    }

    @Override
    public FittingRingtoneViewModel initViewModel() {
        return new FittingRingtoneViewModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public void onBackPressed() {
        // Gives the same result as the back icon, so both exits report only confirmed values.
        Intent intent = new Intent();
        intent.putExtra("fittingBellTick", beforeRingtone);
        intent.putExtra("ringtoneName", beforeRingtoneName);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    protected void onReadMessage(LockMessageRes msg) {
        super.onReadMessage(msg);
        Timber.e("%s onReadMessage",getClass().getName());
        if(msg ==null) return;
        // Every type-2 message closes the loading dialog, failures included. Its contents are used
        // only when the result code is 200.
        if(msg.getMessgaeType() ==2){
            dismissLoading();
            if(msg.getResultCode()==200){
                Timber.e("%s", msg.toString());
                // Code 157 answers the set request. A body code of 200 promotes the pending tick
                // and name to confirmed and redraws the list. A missing body or any other code
                // shows a failure toast and keeps the previous selection.
                if(msg.getMessageCode()== 157){
                    WifiLockBaseResponseBean lockBaseResponseBean = msg.getWifiLockBaseResponseBean();
                    if (lockBaseResponseBean!=null && lockBaseResponseBean.getCode()==200){
                        if (fittingRingtoneAdapter!=null){
                            beforeRingtone = curRingtone;
                            beforeRingtoneName = curRingtoneName;
                            fittingRingtoneAdapter.setCurRingtone(beforeRingtone);
                            fittingRingtoneAdapter.notifyDataSetChanged();
                        }
                    }else{
                        showToast(R.string.dialog_operation_fail);
                    }
                }else if (msg.getMessageCode()==158){
                    WifiFittingGetPartsInfoRspBean lockBaseResponseBean = (WifiFittingGetPartsInfoRspBean) msg.getWifiLockBaseResponseBean();
                    if (lockBaseResponseBean!=null && lockBaseResponseBean.getEventparams()!=null){
                        WifiFittingGetPartsInfoRspBean.EventparamsBean eventparamsBean = lockBaseResponseBean.getEventparams();
                        if ((!TextUtils.isEmpty(eventparamsBean.getPartSn()) && eventparamsBean.getPartSn().equals(fittingEsn))||
                                (!TextUtils.isEmpty(eventparamsBean.getSn()) && eventparamsBean.getSn().equals(fittingEsn))){
                            // The reported tick is used as-is and its name is looked up in the
                            // loaded list. For example, tick 3 takes the name of the row whose
                            // getTick() is 3. If several rows match, the last one wins; if none
                            // match, curRingtoneName keeps its earlier value.
                            curRingtone = eventparamsBean.getBellTick();
                            if (fittingRingtoneAdapter!=null){
                                fittingRingtoneAdapter.setCurRingtone(curRingtone);
                                fittingRingtoneAdapter.notifyDataSetChanged();
                                List<FittingRingtoneBeanRsp> ringtoneBeanRspList = fittingRingtoneAdapter.getData();
                                for (FittingRingtoneBeanRsp ringtoneBeanRsp : ringtoneBeanRspList) {
                                    if (ringtoneBeanRsp.getTick()==curRingtone){
                                        curRingtoneName = ringtoneBeanRsp.getName();
                                    }
                                }
                            }
                            // Device-reported values count as confirmed, so these are what the
                            // back actions return.
                            beforeRingtone = curRingtone;
                            beforeRingtoneName = curRingtoneName;
                        }
                    }
                }
            }
        }
    }
}
