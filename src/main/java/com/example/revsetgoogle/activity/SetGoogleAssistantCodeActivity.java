/*
 * Collects a PIN typed into four fields and submits it for the current device through
 * SetGoogleAssistantCodeViewModel. The activity itself is the TextWatcher on the first three
 * fields and moves focus forward as each one gets a character. It closes only when the view
 * model's finishActivity event carries true.
 */
package com.example.revsetgoogle.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revsetgoogle.BR;
import com.example.revsetgoogle.Injection;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.databinding.ActivitySetGoogleAssistantCodeBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

public class SetGoogleAssistantCodeActivity extends BaseTwoActivity<ActivitySetGoogleAssistantCodeBinding, SetGoogleAssistantCodeViewModel> implements TextWatcher {

    private BleDeviceLocal mBleDeviceLocal;

    @Override
    public void initData(Bundle bundle) {
        // Without a device the screen closes, since the device is read again when the PIN is
        // submitted.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null){
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_google_assistant_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar("");

        // etFour has no watcher, so focus stays on it once reached.
        binding.etOne.addTextChangedListener(this);
        binding.etTwo.addTextChangedListener(this);
        binding.etThree.addTextChangedListener(this);

        applyDebouncingClickListener(binding.tvConfirm);
    }

    @Override
    public void doBusiness() {
        viewModel.finishActivity.observe(this,finish -> {
            // A false value, sent on failure, keeps the screen open for another attempt.
            if (finish) finish();
        });
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.tvConfirm) {
            String one = binding.etOne.getText().toString();
            String two = binding.etTwo.getText().toString();
            String three = binding.etThree.getText().toString();
            String four = binding.etFour.getText().toString();
            // Any empty field cancels silently. Otherwise the parts join in order, e.g. 1, 2, 3, 4
            // becomes "1234".
            if (TextUtils.isEmpty(one) || TextUtils.isEmpty(two) || TextUtils.isEmpty(three) || TextUtils.isEmpty(four)) {
                return;
            }
            viewModel.setGoogleAssistantCommand(one + two + three + four,mBleDeviceLocal);
        }
    }

    @Override
    public SetGoogleAssistantCodeViewModel initViewModel() {
        return new SetGoogleAssistantCodeViewModel(getApplication(), Injection.getThirdPartyHttpRepository());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Decides by which field is focused, not by which one fired, and acts only when the text
        // is exactly one character. Deleting back to empty does not move focus backward.
        if (s.toString().length() == 1) {
            if (binding.etOne.isFocused()) {
                binding.etOne.clearFocus();
                binding.etTwo.requestFocus();
            } else if (binding.etTwo.isFocused()) {
                binding.etTwo.clearFocus();
                binding.etThree.requestFocus();
            } else if (binding.etThree.isFocused()) {
                binding.etThree.clearFocus();
                binding.etFour.requestFocus();
            }
        }
    }
}
