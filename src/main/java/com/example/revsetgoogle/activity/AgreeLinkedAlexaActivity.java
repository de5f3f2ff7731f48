/*
 * Agreement screen that LinkedAlexaActivity opens after a successful Alexa link. Both the title
 * bar's back icon and the agree button open ThirdPartyVoiceServicesActivity and close this screen.
 * The overrides supply BaseTwoActivity with the view model, the binding variable ID and the
 * layout. doBusiness closes the screen with RESULT_OK when the view model's bindResult emits.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revsetgoogle.BR;
import com.example.revsetgoogle.Injection;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.databinding.ActivityAgreeLinkedAlexaBinding;

public class AgreeLinkedAlexaActivity extends BaseTwoActivity<ActivityAgreeLinkedAlexaBinding, AgreeLinkedAlexaViewModel> {

    @Override
    public AgreeLinkedAlexaViewModel initViewModel() {
        return new AgreeLinkedAlexaViewModel(
                getApplication(),
                Injection.getThirdPartyHttpRepository()
        );
    }

    @Override
    public int initVariableId() {
        // BR.viewModel, which is 1, is the layout variable that receives the view model.
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_agree_linked_alexa;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        useCommonTitleBar(this.getString(R.string.menu_alexa))
        .getIvLeft().setOnClickListener(v -> {
            // The back icon and the agree button run the same steps, so leaving by either path
            // lands on ThirdPartyVoiceServicesActivity.
            Intent it = new Intent(AgreeLinkedAlexaActivity.this, ThirdPartyVoiceServicesActivity.class);
            startActivity(it);
            finish();
        });
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // 同意
            Intent it = new Intent(AgreeLinkedAlexaActivity.this, ThirdPartyVoiceServicesActivity.class);
            startActivity(it);
            finish();
        });
    }

    @Override
    public void doBusiness() {
        // The result intent carries no extras; only RESULT_OK tells the caller anything.
        viewModel.bindResult.observe(this, result -> {
            Intent it = new Intent();
            setResult(RESULT_OK, it);
            finish();
        });
    }

    @Override
    public void onDeBouncingClick(View view) {

    }
}
