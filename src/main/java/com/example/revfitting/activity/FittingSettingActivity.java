/*
 * Shows the settings for one accessory of the current lock and opens a separate screen for each
 * setting. Launch extras supply the accessory identity, the starting name, ringtone and volume,
 * and the connection flags. Each sub-screen is started with request code 1 to 4, and
 * onActivityResult copies the returned value back so the next launch passes the latest one.
 * Current attributes come from the view model's beanRsp LiveData when "mqttConnect" is "1", or
 * else from a lock message answering queryPartAttr. Beep toggling and unbinding go through the
 * view model, and the beep state flips only after a success reply.
 */
package com.example.revfitting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityFittingSettingBinding;
import com.example.revfitting.vm.FittingSettingViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.respone.FittingRingtoneBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.fitting.QueryPartsAttrResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

import timber.log.Timber;

public class FittingSettingActivity extends BaseTwoActivity<ActivityFittingSettingBinding, FittingSettingViewModel> {
    private BleDeviceLocal bleDeviceLocal;
    private String fittingEsn;
    private String fittingMac;
    private String fittingName;
    private String fittingModel;
    private String fittingVersion;
    private String fittingWifi;
    private String ringtoneName;
    private String fittingConnect;
    /**
     * Beep state. A value of 1 draws the switch open and anything else draws it closed. A toggle
     * sends 0 when this is 1 and 1 otherwise.
     */
    private int soundNode = 0;
    /**
     * Passed to the ringtone screen as "bellTick". It starts from the "ringtoneTick" extra
     * (default 1) and is then overwritten by attribute replies and by that screen's
     * "fittingBellTick" result.
     */
    private int bellTick = 0;
    /**
     * Passed to the volume screen. It starts from the extra (default 50) and is updated by
     * attribute replies and that screen's result.
     */
    private int volumeValue = 0;
    /**
     * Picks where doBusiness gets attributes. "1" reads them through the view model, any other
     * non-empty value queries through the lock, and null or empty fetches nothing.
     */
    private String mqttConnect;
    /**
     * Kept only to turn a reported tick into a display name in onReadMessage. It stays null until
     * the view model delivers the list.
     */
    private List<FittingRingtoneBeanRsp> ringtoneBeanRspList;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle bundle) {
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (bleDeviceLocal==null){
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fitting_setting;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        // initData may already have called finish() without a lock record. finish() does not end
        // this method, so returning here keeps the code below from reading bleDeviceLocal.
        if (bleDeviceLocal == null) {
            return;
        }
        useCommonTitleBar("Settings");
        setStatusBarColor(R.color.cf7f7f7);
        fittingEsn = getIntent().getStringExtra(Constant.WRK_FITTINGESN);
        fittingMac = getIntent().getStringExtra(Constant.WRK_FITTINGMAC);
        fittingName = getIntent().getStringExtra(Constant.WRK_FITTINGNAME);
        fittingModel = getIntent().getStringExtra(Constant.WRK_FITTINGPRODUCEMODEL);
        fittingVersion = getIntent().getStringExtra(Constant.WRK_FITTINGVERSION); //固件版本
        // Kept only as a local; the information-screen listener below captures it.
        String fittingIp = getIntent().getStringExtra(Constant.WRK_FITTINGIP); //Subdevice IP
        fittingWifi = getIntent().getStringExtra(Constant.WRK_FITTINGWIFI); //WIFI 信号
        ringtoneName = getIntent().getStringExtra("ringtoneName");
        fittingConnect = getIntent().getStringExtra(Constant.WRK_FITTINGCONNECT);
        // The tick is read here under "ringtoneTick". It is passed to the ringtone screen as
        // "bellTick" and comes back as "fittingBellTick".
        bellTick = getIntent().getIntExtra("ringtoneTick",1);
        volumeValue = getIntent().getIntExtra("volumeValue",50);
        mqttConnect = getIntent().getStringExtra("mqttConnect");

        if (!TextUtils.isEmpty(fittingName)){
            binding.tvName.setText(fittingName);
        }
        if (!TextUtils.isEmpty(ringtoneName)){
            binding.tvRingtone.setText(ringtoneName);
        }

        // Request code 4. On RESULT_OK only the returned "fittingVersion" is kept, and it replaces
        // the stored version passed on the next launch.
        binding.accessoriesInformation.setOnClickListener(v -> {
            Intent intent = new Intent(this,FittingInformationActivity.class);
            intent.putExtra(Constant.WRK_FITTINGESN,fittingEsn);
            intent.putExtra(Constant.WRK_FITTINGPRODUCEMODEL,fittingModel);
            intent.putExtra(Constant.WRK_FITTINGMAC,fittingMac);
            intent.putExtra(Constant.WRK_FITTINGVERSION,fittingVersion);
            intent.putExtra(Constant.WRK_FITTINGIP,fittingIp); // Subdevice IP
            intent.putExtra(Constant.WRK_FITTINGWIFI,fittingWifi); //WIFI 信号
            intent.putExtra(Constant.WRK_FITTINGNAME,fittingName);
            intent.putExtra(Constant.WRK_FITTINGCONNECT,fittingConnect);
            startActivityForResult(intent,4);
        });
        // Request code 1. The returned "fittingName" replaces the label only when it is non-empty.
        binding.accessoryName.setOnClickListener(v -> {
            Intent intent = new Intent(this,FittingNameActivity.class);
            intent.putExtra(Constant.WRK_FITTINGESN,fittingEsn);
            intent.putExtra(Constant.WRK_FITTINGNAME,fittingName);
            startActivityForResult(intent,1);
        });
        // Request code 2. Passes the current bellTick and ringtoneName so that screen highlights
        // the current row, then takes its confirmed tick and name back.
        binding.ringtoneSetting.setOnClickListener(v -> {
            Intent intent = new Intent(this,FittingRingtoneActivity.class);
            intent.putExtra(Constant.WRK_FITTINGESN,fittingEsn);
            intent.putExtra(Constant.WRK_FITTINGMAC,fittingMac);
            intent.putExtra("bellTick",bellTick);
            intent.putExtra(Constant.WRK_FITTINGPRODUCEMODEL,fittingModel);
            intent.putExtra("ringtoneName",ringtoneName);
            intent.putExtra(Constant.WRK_FITTINGCONNECT,fittingConnect);
            startActivityForResult(intent,2);
        });
        // Request code 3. Passes the current volumeValue and stores the returned one.
        binding.volumeSetting.setOnClickListener(v -> {
            Intent intent = new Intent(this,FittingVolumeSettingActivity.class);
            intent.putExtra(Constant.WRK_FITTINGESN,fittingEsn);
            intent.putExtra("volumeValue",volumeValue);
            intent.putExtra(Constant.WRK_FITTINGMAC,fittingMac);
            intent.putExtra(Constant.WRK_FITTINGPRODUCEMODEL,fittingModel);
            intent.putExtra(Constant.WRK_FITTINGCONNECT,fittingConnect);
            startActivityForResult(intent,3);
        });

        // Unbinding is offered only with a non-empty ESN, and the dialog asks for confirmation
        // before any request is sent.
        binding.unbind.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(fittingEsn)) {
                showDelDialog(fittingEsn);
            }
        });
        binding.ivBeep.setOnClickListener(v -> {
            // Only allowed when the accessory is online and the lock is not connected via type 4 or 2
            if(fittingConnect.equals("1") && bleDeviceLocal.getConnectedType()!=4 && bleDeviceLocal.getConnectedType()!=2){
                showLoading(getString(R.string.dialog_loading));
                // Sends the opposite of the current state; for example, soundNode 1 requests 0.
                // soundNode itself changes only when the code-157 reply succeeds.
                viewModel.setPartsBeepSwitch(soundNode == 1 ? 0 : 1, bleDeviceLocal.getEsn(), fittingEsn, fittingMac, fittingModel);
            }else{
                showToast(R.string.tip_check_wifi_connect);
            }
        });

        // The unbind button is shown only when getIsAdmin() returns 1.
        if(bleDeviceLocal.getIsAdmin()==1){
            binding.unbind.setVisibility(View.VISIBLE);
        }else {
            binding.unbind.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data intent are ignored, and every branch also requires RESULT_OK, so
        // cancelled sub-screens leave the fields as they were.
        if (data!=null) {
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                fittingName = data.getStringExtra("fittingName");
                if (!TextUtils.isEmpty(fittingName)) {
                    binding.tvName.setText(fittingName);
                }
            }else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
                ringtoneName = data.getStringExtra("ringtoneName");
                if (!TextUtils.isEmpty(ringtoneName)){
                    binding.tvRingtone.setText(ringtoneName);
                }
                // Falls back to tick 1 when the extra is absent.
                bellTick = data.getIntExtra("fittingBellTick",1);
            }else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
                volumeValue = data.getIntExtra("volumeValue",50);
            }else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
                fittingVersion = data.getStringExtra("fittingVersion");
            }
        }
    }

    @Override
    public void doBusiness() {
        if (bleDeviceLocal == null) {
            return;
        }
        // The loading dialog is shown only on the lock-query path, because that path ends in
        // onReadMessage, which dismisses it.
        if (!TextUtils.isEmpty(mqttConnect)){
            if (mqttConnect.equals("1")) {
                viewModel.getPartAttr(fittingEsn);
            }else {
                showLoading(getString(R.string.dialog_loading));
                viewModel.queryPartAttr(fittingEsn,bleDeviceLocal.getEsn(),fittingModel,fittingMac);
            }
        }
        // The list is loaded only for a non-empty model. Without it, a reported tick cannot be
        // turned into a name.
        if (!TextUtils.isEmpty(fittingModel)){
            viewModel.getRingtoneList(fittingModel);
        }
        // The view-model path updates tick, volume and beep state plus the switch icon. It leaves
        // the ringtone label as it was.
        viewModel.beanRsp.observe(this, fittingDetailBeanRsp -> {
            if (fittingDetailBeanRsp!=null){
                bellTick = fittingDetailBeanRsp.getBellTick();
                volumeValue = fittingDetailBeanRsp.getVolumeValue();
                soundNode = fittingDetailBeanRsp.getSoundNode();
                binding.ivBeep.setImageResource(soundNode==1?R.drawable.ic_icon_switch_open:R.drawable.ic_icon_switch_close);
            }
        });
        if(bleDeviceLocal.getIsAdmin()==1){
            binding.unbind.setVisibility(View.VISIBLE);
        }else {
            binding.unbind.setVisibility(View.GONE);
        }
        // A true unbind result closes the screen; false leaves it open.
        viewModel.unbindResult.observe(this, unbindResult -> {
            if (unbindResult){
                finish();
            }
        });
        // Stored for the code-160 handler. If that reply comes before the list, the label keeps
        // the name from launch.
        viewModel.ringtoneList.observe(this, fittingRingtoneBeanRsps -> ringtoneBeanRspList = fittingRingtoneBeanRsps);
    }

    @Override
    public FittingSettingViewModel initViewModel() {
        return new FittingSettingViewModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    protected void onReadMessage(LockMessageRes msg) {
        super.onReadMessage(msg);
        Timber.e("%s onReadMessage",getClass().getName());
        if(msg ==null) return;
        // Every type-2 message dismisses the loading dialog. Individual codes are acted on only
        // when the result code is 200.
        if(msg.getMessgaeType() ==2){
            dismissLoading();
            if(msg.getResultCode()==200){
                Timber.e("%s", msg.toString());
                // Code 155 shows a toast only for a non-200 body code. Success and a missing body
                // stay silent.
                if (msg.getMessageCode()==155){
                    WifiLockBaseResponseBean lockBaseResponseBean = msg.getWifiLockBaseResponseBean();
                    if (lockBaseResponseBean!=null && lockBaseResponseBean.getCode()!=200){
                        showToast(R.string.dialog_operation_fail);
                    }
                }else if(msg.getMessageCode()==157){
                    WifiLockBaseResponseBean lockBaseResponseBean = msg.getWifiLockBaseResponseBean();
                    if (lockBaseResponseBean!=null && lockBaseResponseBean.getCode()==200){
                        soundNode = soundNode != 1?1:0;
                        binding.ivBeep.setImageResource(soundNode==1?R.drawable.ic_icon_switch_open:R.drawable.ic_icon_switch_close);
                    }else{
                        showToast(R.string.dialog_operation_fail);
                    }
                }else if (msg.getMessageCode()== 160){
                    QueryPartsAttrResponseBean queryPartsAttrResponseBean = (QueryPartsAttrResponseBean) msg.getWifiLockBaseResponseBean();
                    dismissLoading();
                    // With params present, this copies version, tick, beep state, volume and
                    // signal, and without params the fields stay unchanged. A null reply or a
                    // non-200 code falls back to getPartAttr, whose answer arrives through
                    // beanRsp.
                    if (queryPartsAttrResponseBean!=null && queryPartsAttrResponseBean.getCode()==200){
                        if (queryPartsAttrResponseBean.getParams()!=null){
                            fittingVersion = queryPartsAttrResponseBean.getParams().getVersion();
                            bellTick = queryPartsAttrResponseBean.getParams().getBellTick();
                            soundNode = queryPartsAttrResponseBean.getParams().getSoundNode();
                            volumeValue = queryPartsAttrResponseBean.getParams().getVolumeValue();
                            fittingWifi = queryPartsAttrResponseBean.getParams().getWifiSignal();
                            // Maps the tick to a label. For example, bellTick 2 shows the name of
                            // the row whose tick is 2. With no match or an empty name, the label
                            // keeps its current text.
                            if (ringtoneBeanRspList!=null && !ringtoneBeanRspList.isEmpty()){
                                for (FittingRingtoneBeanRsp ringtoneBeanRsp : ringtoneBeanRspList) {
                                    if (ringtoneBeanRsp.getTick()==bellTick){
                                        String name = ringtoneBeanRsp.getName();
                                        if (!TextUtils.isEmpty(name)){
                                            binding.tvRingtone.setText(name);
                                        }
                                    }
                                }
                            }
                            binding.ivBeep.setImageResource(soundNode==1?R.drawable.ic_icon_switch_open:R.drawable.ic_icon_switch_close);
                        }
                    }else {
                        viewModel.getPartAttr(fittingEsn);
                    }
                }
            }
        }
    }

    /**
     * Cancel only closes the dialog. Confirm closes it and asks the view model to unbind this
     * accessory ESN from the lock's ESN, and the outcome arrives on unbindResult.
     */
    private void showDelDialog(String fittingEsn){
        SelectDialog selectDialog = new SelectDialog(this);
        selectDialog.setMessage(getString(R.string.tip_qs_unbind_accessory));
        selectDialog.setConfirmText(getString(R.string.tip_remove));
        selectDialog.setOnCancelClickListener(v -> {
            selectDialog.dismiss();
        });

        selectDialog.setOnConfirmListener(v ->
        {
            selectDialog.dismiss();
            viewModel.unbindPart(fittingEsn,bleDeviceLocal.getEsn());

        });
        selectDialog.show();
    }

}
