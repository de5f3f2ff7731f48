/*
 * Shows the Google Assistant PIN for the current Bluetooth device and lets the user switch the PIN
 * requirement on or off, or open the screen that changes it. doBusiness starts the fetch and
 * subscribes to pinCode and pinIsEnable. The pinIsEnable observer copies each value into the local
 * field, which the switch click passes back so the view model can request the opposite state. A
 * shared-preferences flag hides the one-time tip once the user has opened the change-code screen.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revsetgoogle.BR;
import com.example.revsetgoogle.Injection;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.databinding.ActivitySetGoogleAssistantBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

public class SetGoogleAssistantActivity extends BaseTwoActivity<ActivitySetGoogleAssistantBinding, SetGoogleAssistantViewModel> {


    /**
     * Local copy of the last observed state. It stays false until the first fetch reports, so a
     * tap before that asks to enable (false sends 1).
     */
    private boolean pinIsEnable=false;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Mirrors the google_assistant_tip flag: true once the change-code screen has been opened,
     * which hides the tip.
     */
    private boolean isFirst=false;

    @Override
    public void initData(Bundle bundle) {
        // The device comes from the shared DeviceStateManage; without one the screen closes.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null){
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_google_assistant;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_unlock_by_google_assistant));
        applyDebouncingClickListener( findViewById(R.id.tvChangeCode));
        // A null or empty PIN is sent as an empty string. The current pinIsEnable is passed so the
        // request asks for its inverse.
        binding.ivOpenAssistant.setOnClickListener(v -> viewModel.setGoogleAssistantCommand(TextUtils.isEmpty(viewModel.pinCode.getValue())?"":viewModel.pinCode.getValue(),mBleDeviceLocal,pinIsEnable));

    }

    @Override
    public void doBusiness() {
        // Guard for the case where initData found no device and called finish, which does not by
        // itself stop this method from running.
        if (mBleDeviceLocal == null) {
            return;
        }
        viewModel.getGoogleAssistantCommand(mBleDeviceLocal.getEsn());
        isFirst = SPUtils.getInstance("SelsavexSP").getBoolean("google_assistant_tip", false);
        binding.tvOnceTip.setVisibility(isFirst?View.GONE:View.VISIBLE);
        binding.ivOnceTip.setVisibility(isFirst?View.GONE:View.VISIBLE);
        // A null or empty PIN shows as a dash.
        viewModel.pinCode.observe(this,s -> binding.tvCode.setText(TextUtils.isEmpty(s)?"-":s));
        viewModel.pinIsEnable.observe(this,isEnable -> {
            pinIsEnable = isEnable;
            binding.ivOpenAssistant.setImageResource(pinIsEnable?R.drawable.ic_icon_switch_open:R.drawable.ic_icon_switch_close);
            showOrHide(pinIsEnable);
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from SetGoogleAssistantCodeActivity: show the PIN saved there.
        viewModel.getGoogleAssistantCommand(mBleDeviceLocal.getEsn());
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.tvChangeCode) {
            // The flag is set before leaving, so the tip stays hidden on return, because
            // showOrHide rereads it.
            SPUtils.getInstance("SelsavexSP").put("google_assistant_tip", true);
            startActivity(new Intent(SetGoogleAssistantActivity.this,SetGoogleAssistantCodeActivity.class));
        }
    }

    /**
     * When disabled, the change-code link is removed, the PIN row becomes INVISIBLE so it keeps
     * its space, and the tips are hidden whatever the flag says. When enabled, the tips follow the
     * stored flag, which is reread because it may have changed since doBusiness.
     */
    private void showOrHide(boolean isEanble){
        binding.tvChangeCode.setVisibility(isEanble?View.VISIBLE:View.GONE);
        binding.linearLayout.setVisibility(isEanble?View.VISIBLE:View.INVISIBLE);
        if (!isEanble) {
            binding.tvOnceTip.setVisibility(View.GONE);
            binding.ivOnceTip.setVisibility(View.GONE);
        } else {
            isFirst = SPUtils.getInstance("SelsavexSP").getBoolean("google_assistant_tip", false);
            binding.tvOnceTip.setVisibility(isFirst?View.GONE:View.VISIBLE);
            binding.ivOnceTip.setVisibility(isFirst?View.GONE:View.VISIBLE);
        }

    }

    @Override
    public SetGoogleAssistantViewModel initViewModel() {
        return new SetGoogleAssistantViewModel(getApplication(), Injection.getThirdPartyHttpRepository());
    }
}
