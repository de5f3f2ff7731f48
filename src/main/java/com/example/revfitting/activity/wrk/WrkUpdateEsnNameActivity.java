/*
 * Renames a part. The screen shows the current name passed in the intent and enables the button
 * once the trimmed text has at least two characters. On click it checks the length and hands the
 * esn and the new name to the view model. doBusiness observes the loading flag and the rename
 * result. On success it opens WrkSetActivity with the new name and closes itself.
 */
package com.example.revfitting.activity.wrk;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityWrkUpdateEsnNameViewBinding;

public class WrkUpdateEsnNameActivity extends BaseTwoActivity<ActivityWrkUpdateEsnNameViewBinding, WrkUpdateEsnNameActivityModel> {
    private String wrkAccessoryNameStr;
    private String esn;

    @Override
    public int bindLayout() {
        return R.layout.activity_wrk_update_esn_name_view;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle bundle, View v) {
        useCommonTitleBar(getString(R.string.menu_accessory_name));
        applyDebouncingClickListener(binding.btnNext);

        // Both values come from the caller's intent. The esn is kept for the rename request, and
        // the name only fills the text field.
        wrkAccessoryNameStr = getIntent().getStringExtra("wrkAccessoryName");
        esn = getIntent().getStringExtra(Constant.PARTSESN);
        binding.etESN.setText(wrkAccessoryNameStr);
        binding.etESN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is read from the field rather than from s and is trimmed. "A" or " A
                // " gives length 1 and disables the button, while "AB" enables it.
                int length = binding.etESN.getText().toString().trim().length();
                if (length > 1) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == binding.btnNext.getId()) {
            String etESN = toTrim(binding.etESN.getText().toString());
            // Empty text passes this check and is rejected by the view model instead. Otherwise a
            // name of 1 character, or of 31 or more, shows the length toast, so only names of 2 to
            // 30 characters are sent.
            if (!TextUtils.isEmpty(etESN) && (etESN.length() <= 1 || etESN.length() >= 31)) {
                showToast(R.string.dialog_lock_name_length_limit);
                return;
            }
            viewModel.changeDeviceName(esn, etESN);
        }
    }

    @Override
    public void doBusiness() {
        viewModel.isUpdateEsnName.observe(this, aBoolean -> {
            if (aBoolean) {
                Intent intent = new Intent(this, WrkSetActivity.class);
                // The extra named returnEsn carries the new name, read again from the field.
                // finish removes this screen, so going back does not return to it.
                intent.putExtra("returnEsn", toTrim(binding.etESN.getText().toString()));
                startActivity(intent);
                finish();
            }
        });
        // The loading dialog follows the view model flag, which is true only while the request is
        // running.
        viewModel.isShowPering.observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WrkUpdateEsnNameActivityModel initViewModel() {
        return new WrkUpdateEsnNameActivityModel(getApplication(), Injection.getFittingHttpRepository());
    }
}
