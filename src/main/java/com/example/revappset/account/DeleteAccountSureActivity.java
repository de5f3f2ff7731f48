/*
 * Runs a pre-deletion check screen for the account. On start it asks the view model to check
 * whether the account can be deleted, spins three status icons and disables the delete button.
 * When the check response arrives, a main-looper handler resolves the three rows one after
 * another, one delay apart, through messages 1, 2 and 3. Each row shows an ok or fail icon. Step 3
 * enables the button only when deletion is allowed; otherwise it queues message 4, which shows a
 * prompt dialog. The flag and counts are fields written by the observers and read by the handler
 * steps.
 */
package com.example.revappset.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.example.revappset.BR;
import com.example.revappset.Injection;
import com.example.revappset.R;
import com.example.revappset.databinding.ActivityDeleteAccountSureBinding;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.dialog.DeletePromptDialog;

public class DeleteAccountSureActivity extends BaseTwoActivity<ActivityDeleteAccountSureBinding, DeleteAccountSureViewModel> {

    /**
     * Written by both observers in doBusiness: false when the request fails, or the response's own
     * flag. Every handler step reads it to choose icons and the button state.
     */
    private boolean isCanDelete = false;
    /**
     * Starts at -1 and stays there until a check response is received; the handler branches only
     * test these counts against zero.
     */
    private int deviceCount = -1;
    private int thirdPartyCount = -1;

    private int shareDeviceCount = -1;
    /**
     * Milliseconds between steps, counted from the response: row 1 resolves at 900, row 2 at 1800,
     * row 3 at 2700 and the refusal dialog at 3600.
     */
    private int delayTime = 900;


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_delete_account_sure;
    }

    @Override
    public void initData(Bundle extras) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View mBindContentView) {
        useCommonTitleBar(getString(R.string.title_delete_account));

        applyDebouncingClickListener(binding.tvDelete);
        // Starts the request; its outcome comes back through the LiveData fields observed in
        // doBusiness.
        viewModel.checkDeleteAccount();

        startRotateAnim(binding.imageView1);
        startRotateAnim(binding.imageView2);
        startRotateAnim(binding.imageView3);

        //禁止点击
        binding.tvDelete.setEnabled(false);
    }

    @Override
    public void doBusiness() {
        // A failed request only sets the flag here. The step sequence is started solely by the
        // response observer below, so nothing is scheduled on failure.
        viewModel.checkResult.observe(this, result -> isCanDelete = result);
        viewModel.checkDeleteAccount.observe(this, result -> {
            if (result != null) {
                // The message is queued before the fields are assigned. It is delivered on the
                // same main thread only after delayTime, so step 1 already sees the new values.
                mHandler.sendEmptyMessageDelayed(1, delayTime);

                this.deviceCount = result.getDeviceCount();
                this.thirdPartyCount = result.getThirdPartyCount();
                this.shareDeviceCount = result.getShareDeviceCount();
                this.isCanDelete = result.isCanBeDelete();
            }
        });
    }


    /**
     * Spins the view about its own centre, from 0 to 360 degrees every 1200 ms at constant speed.
     * It repeats until stopRotateAnim clears it.
     */
    private void startRotateAnim(ImageView imageView) {
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(1200);
        animation.setInterpolator(new LinearInterpolator());
        imageView.setAnimation(animation);
        animation.start();
    }

    private void stopRotateAnim(ImageView imageView) {
        imageView.clearAnimation();
    }

    /**
     * The button is enabled only in step 3 when isCanDelete is true, so this navigation is reached
     * only after a positive check.
     */
    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.tv_delete) {
            Intent intent = new Intent(this, DeleteAccountMailActivity.class);
            startActivity(intent);
        }
    }


    private void showDeletePromptDialog() {
        DeletePromptDialog dialog = new DeletePromptDialog(this);
        dialog.setOnGotItClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Bound to the main looper, so each step updates views on the UI thread. Every case except 4
     * schedules the next one, which makes the order 1, 2, 3 and then optionally 4.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // When deletion is allowed, the row is ok whatever the counts. Otherwise it
                    // fails only for a non-zero count; for example, deviceCount 2 gives the fail
                    // icon and switches the button to the shape_btn_bg_13 background.
                    if (isCanDelete) {
                        binding.imageView1.setImageResource(R.drawable.icon_load_ok);
                    } else {
                        if (deviceCount == 0) {
                            binding.imageView1.setImageResource(R.drawable.icon_load_ok);
                        } else {
                            binding.imageView1.setImageResource(R.drawable.icon_load_fail);
                            binding.tvDelete.setBackgroundResource(R.drawable.shape_btn_bg_13);
                        }
                    }
                    binding.textView1.setTextColor(getColor(R.color.c333333));
                    stopRotateAnim(binding.imageView1);
                    mHandler.sendEmptyMessageDelayed(2, delayTime);
                    break;

                case 2:
                    if (isCanDelete) {
                        binding.imageView2.setImageResource(R.drawable.icon_load_ok);
                    } else {
                        if (shareDeviceCount == 0) {
                            binding.imageView2.setImageResource(R.drawable.icon_load_ok);
                        } else {
                            binding.imageView2.setImageResource(R.drawable.icon_load_fail);
                            binding.tvDelete.setBackgroundResource(R.drawable.shape_btn_bg_13);
                        }
                    }
                    binding.textView2.setTextColor(getColor(R.color.c333333));
                    stopRotateAnim(binding.imageView2);
                    mHandler.sendEmptyMessageDelayed(3, delayTime);
                    break;

                case 3:
                    stopRotateAnim(binding.imageView3);
                    binding.textView3.setTextColor(getColor(R.color.c333333));
                    // This is the only place the button is enabled, and only when deletion is
                    // allowed.
                    binding.tvDelete.setEnabled(isCanDelete);
                    if (isCanDelete) {
                        binding.imageView3.setImageResource(R.drawable.icon_load_ok);
                        binding.tvDelete.setBackgroundResource(R.drawable.shape_btn_bg_4);

                    } else {
                        // The dialog follows one more delay, and only when deletion is refused.
                        mHandler.sendEmptyMessageDelayed(4, delayTime);

                        binding.tvDelete.setBackgroundResource(R.drawable.shape_btn_bg_13);
                        // With isCanDelete false and thirdPartyCount 0, row 3 shows ok, yet the
                        // button stays disabled and the dialog is still queued.
                        if (thirdPartyCount == 0) {
                            binding.imageView3.setImageResource(R.drawable.icon_load_ok);
                        } else {
                            binding.imageView3.setImageResource(R.drawable.icon_load_fail);
                        }
                    }
                    break;

                case 4:
                    showDeletePromptDialog();
                    break;
            }
        }
    };


    @Override
    public void finish() {
        super.finish();
        // Dropping queued messages keeps pending steps from running against this screen's views
        // once it is leaving; onDestroy repeats the same call.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public DeleteAccountSureViewModel initViewModel() {
        // Supplies the view model with the repository from Injection.
        return new DeleteAccountSureViewModel(this.getApplication(), Injection.getMineHttpRepository());
    }
}
