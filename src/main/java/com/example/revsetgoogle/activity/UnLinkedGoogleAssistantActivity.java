/*
 * Lets the user unlink Google Assistant through a confirm dialog that calls the view model, or
 * open a fixed relink URL in a viewer and close. Each finishActivity event dismisses the dialog
 * and finishes the screen only when the value is true.
 */
package com.example.revsetgoogle.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.dialog.UnlinkGoogleAssistantDialog;
import com.example.revsetgoogle.BR;
import com.example.revsetgoogle.Injection;
import com.example.revsetgoogle.R;
import com.example.revsetgoogle.databinding.ActivityUnlinkedGoogleAssistantBinding;

public class UnLinkedGoogleAssistantActivity extends BaseTwoActivity<ActivityUnlinkedGoogleAssistantBinding, UnLinkedGoogleAssistantViewModel> {

    private  UnlinkGoogleAssistantDialog unlinkGoogleAssistantDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_unlinked_google_assistant;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar("");
        binding.tvUnlinkGoogleAssistant.setOnClickListener(v->{
            if (unlinkGoogleAssistantDialog != null) {
                if (!unlinkGoogleAssistantDialog.isShowing()) {
                    unlinkGoogleAssistantDialog.show();
                }
            }
        });
        // The dialog is created after the click listener that shows it, which is fine because a
        // tap cannot happen until initView returns.
        unlinkGoogleAssistantDialog = new UnlinkGoogleAssistantDialog(this);
        unlinkGoogleAssistantDialog.setOnCancelClickListener(v->{
            if (unlinkGoogleAssistantDialog != null) {
                unlinkGoogleAssistantDialog.dismiss();
            }
        });
        unlinkGoogleAssistantDialog.setOnConfirmListener(v->{
            // The dialog stays up while the request runs; the finishActivity observer dismisses
            // it.
            viewModel.unLinkGoogleAssistant();
        });
        findViewById(R.id.tvReLogin).setOnClickListener(v->{
            gotoThirdApplication("https://madeby.google.com/home-app/?deeplink=setup/ha_linking?agent_id=YOUR_AGENT_ID");
        });
    }

    @Override
    public void doBusiness() {
        viewModel.finishActivity.observe(this, aBoolean -> {
            if (unlinkGoogleAssistantDialog != null) {
                unlinkGoogleAssistantDialog.dismiss();
            }
            if (aBoolean) {
                finish();
            }
        });
    }

    /**
     * Unlike the Alexa screen, this adds no NEW_TASK flag and leaves the dialog alone before
     * finishing.
     */
    private void gotoThirdApplication(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        finish();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UnLinkedGoogleAssistantViewModel initViewModel() {
        return new UnLinkedGoogleAssistantViewModel(getApplication(), Injection.getThirdPartyHttpRepository());
    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    public void onDeBouncingClick(View v) {

    }
}
