/*
 * Screen shown once an accessory has been added. It reads the accessory ESN and MAC from the
 * launching intent and prefills a display name: the product mode looked up by ESN, followed by the
 * last six hex digits of the MAC. When it starts, it closes the earlier add-device screens. It
 * then mirrors the view model's loading flag as a loading dialog and closes itself as soon as the
 * view model reports a rename result. The Next button is debounced and checks the name length
 * before handing the name to the view model.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityAddWrkSuccessViewBinding;

/**
 * 添加设备成功
 */
public class AddWrkSuccessActivity extends BaseTwoActivity<ActivityAddWrkSuccessViewBinding, AddWrkSuccessModel> {
    private String fittingEsn;
    private String fittingMac;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_wrk_success_view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.title_set_accessories));
        fittingEsn=getIntent().getStringExtra(Constant.WRK_FITTINGESN);
        fittingMac = getIntent().getStringExtra(Constant.WRK_FITTINGMAC);
        // The MAC is passed here, but the helper also reads fittingEsn for the product lookup, so
        // the ESN has to be assigned first, as on the line above.
        setFittingEsn(fittingMac);
        applyDebouncingClickListener(binding.addWrkBtnNext);
    }



    /**
     * Colons are stripped and the text is upper-cased, then the last six characters are kept, e.g.
     * "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF" (length 12), giving "DDEEFF". An empty MAC, or
     * one shorter than six characters after stripping, leaves the layout's default text in place.
     */
    private void setFittingEsn(String _fittingMac){
        if (!TextUtils.isEmpty(_fittingMac)) {
            String trim = _fittingMac.replace(":", "").toUpperCase();
            int length = trim.length();
            if (trim.length() < 6) return;

            String mac = trim.substring(length - 6, length);
            String prod = FunctionSetManager.getInstance().getProductModeByPid(fittingEsn);
            binding.addWrkSuccessName.setText(prod + mac);
        }
    }
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        // Closing the earlier steps here means Back from this screen does not return into the add
        // flow.
        finishPreActivities();
        viewModel.isShowDialog.observe(this, isShow -> {
            if (isShow) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        // Both outcomes close the screen; the user learns whether it worked only from the toast
        // the view model shows.
        viewModel.isUpdate.observe(this, isUpdate -> {
            if (!isUpdate) {
                finish();
            } else {
                finish();
            }
        });

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.add_wrk_btnNext) {
            String trim = binding.addWrkSuccessName.getText().toString();
            // Only names of 2 to 30 characters are sent; a one-character or 31-character name
            // shows the length-limit toast instead.
            if (!TextUtils.isEmpty(trim) && trim.length() > 1 && trim.length() < 31) {
                viewModel.pushServiceName(fittingEsn, trim);
            } else {
                showToast(R.string.dialog_lock_name_length_limit);
            }
        }
    }
    private void finishPreActivities() {
        ActivityUtils.finishActivity(AddWrkActivity.class);
        ActivityUtils.finishActivity(AddWrkConnectActivity.class);
        ActivityUtils.finishActivity(AddScanWrkDeviceActivity.class);
        // This screen is closed through LockAppManager by a class-name string, while the others
        // are closed through ActivityUtils by class.
        LockAppManager.getAppManager().finishActivity("AddDeviceQRCodeStep2Activity.class");
        ActivityUtils.finishActivity(WrkInputEsnActivity.class);
    }

    @Override
    public AddWrkSuccessModel initViewModel() {
        return new AddWrkSuccessModel(getApplication(), Injection.getFittingHttpRepository());
    }
}
