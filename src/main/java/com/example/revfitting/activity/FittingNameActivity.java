/*
 * Lets the user rename an accessory. initView fills the view model's name from the intent, and the
 * completed button asks the view model to save it under the accessory serial. Once finishActivity
 * becomes true, the screen returns RESULT_OK with the new name in the fittingName extra.
 */
package com.example.revfitting.activity;

import android.os.Bundle;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityFittingNameBinding;
import com.example.revfitting.vm.FittingNameViewModel;

public class FittingNameActivity extends BaseTwoActivity<ActivityFittingNameBinding, FittingNameViewModel> {

    /**
     * Replaced in initView by the intent's WRK_FITTINGESN extra and passed to changeName on each
     * completed click.
     */
    private String fittingEsn = "";

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fitting_name;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_accessory_name));
        fittingEsn = getIntent().getStringExtra(Constant.WRK_FITTINGESN);
        String fittingName = getIntent().getStringExtra(Constant.WRK_FITTINGNAME);
        viewModel.fittingName.set(fittingName);
        applyDebouncingClickListener(binding.completed);

    }

    @Override
    public void doBusiness() {
        viewModel.finishActivity.observe(this, aBoolean -> {
            if (aBoolean) {
                // The result reuses the launching intent, so its original extras go back together
                // with fittingName.
                setResult(RESULT_OK, getIntent().putExtra("fittingName", viewModel.fittingName.get()));
                finish();
            }
        });
    }

    @Override
    public void onDeBouncingClick(View view) {
        viewModel.changeName(fittingEsn);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public FittingNameViewModel initViewModel() {
        return new FittingNameViewModel(getApplication(), Injection.getFittingHttpRepository());
    }
}
