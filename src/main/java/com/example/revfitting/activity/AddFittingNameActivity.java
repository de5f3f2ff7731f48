/*
 * Lets the user confirm or edit the name of a newly added accessory. It reads the accessory's
 * serial and a suggested name from the intent, and fills the view model's name field with the
 * suggestion. On Completed it asks the view model to rename that serial. When the view model
 * signals completion, the screen opens the accessory list and closes itself.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityAddFittingNameBinding;
import com.example.revfitting.vm.AddFittingNameViewModel;

public class AddFittingNameActivity extends BaseTwoActivity<ActivityAddFittingNameBinding, AddFittingNameViewModel> {
    /**
     * Replaced in initView by the intent extra, which is null if the caller did not put it.
     */
    private String fittingEsn = "";

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_fitting_name;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_device_name));
        setStatusBarColor(R.color.cf7f7f7);

        fittingEsn = getIntent().getStringExtra(Constant.WRK_FITTINGESN);
        String sn = getIntent().getStringExtra(Constant.WRK_FITTINGNAME);
        // An empty or missing suggestion leaves the field at the view model's own initial value.
        if(!TextUtils.isEmpty(sn)){
            viewModel.fittingName.set(sn);
        }

        binding.completed.setOnClickListener(v -> {
            viewModel.changeName(fittingEsn);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        viewModel.finishActivity.observe(this, finish -> {

            // A false signal is ignored, so the user stays on this screen.
            if(finish){
                Intent intent = new Intent(AddFittingNameActivity.this, FittingListActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public AddFittingNameViewModel initViewModel() {
        return new AddFittingNameViewModel(this.getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public void onDeBouncingClick(View view) {
    }

}
