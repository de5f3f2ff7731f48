/*
 * Lets the user pick a fitting's speaker volume on a seek bar whose positions 1 to 6 stand for the
 * levels 40, 50, 65, 80, 88 and 97, with six spot images laid over the bar. The starting level
 * arrives as an intent extra and is turned into a position. Each drag that ends while the fitting
 * is reachable sends the chosen level through the view model; otherwise the bar snaps back.
 * Replies come in through onReadMessage, which either rolls the bar back on failure or moves it to
 * a level the device reports for this fitting. Leaving by the back key or the title bar's left
 * icon hands the current level back to the caller as the activity result.
 */
package com.example.revfitting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.BitmapUtil;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityFittingVolumeSettingBinding;
import com.example.revfitting.vm.FittingVolumeSettingViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiFittingGetPartsInfoRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class FittingVolumeSettingActivity extends BaseTwoActivity<ActivityFittingVolumeSettingBinding, FittingVolumeSettingViewModel> {

    /**
     * Current lock device; its ESN and connection type are read when a new volume is sent.
     */
    private BleDeviceLocal bleDeviceLocal;
    /**
     * Compared with "1" when a drag ends; together with a suitable connection type, only that
     * value lets a change be sent.
     */
    private String fittingConnect;
    /**
     * ESN of the fitting being set; it is sent with each change and matched against the serial
     * numbers in parts-info replies.
     */
    private String fittingEsn;
    private String fittingMac;
    private String fittingModel;

    /**
     * Bar position to fall back to. It is saved when a drag starts, restored when sending is
     * refused or a set reply fails, and overwritten by a parts-info report.
     */
    private int beforeProgress = 0;
    /**
     * Volume level, not bar position. It starts from the caller's extra, defaulting to 50, and is
     * what the result carries back.
     */
    private int volumeValue = 0;
    /**
     * Starting bar position worked out from the incoming level in initView.
     */
    private int progress = 0;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Without a device there is nothing to send a setting to, so the screen is closed.
        if (bleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fitting_volume_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The title bar's back icon sets the result through toFinish before closing, as
        // onBackPressed does.
        useCommonTitleBar(getString(R.string.menu_volume_setting)).getIvLeft().setOnClickListener(v -> {
            toFinish();
            finish();
        });

        setStatusBarColor(R.color.cf7f7f7);

        fittingEsn = getIntent().getStringExtra(Constant.WRK_FITTINGESN);
        fittingMac = getIntent().getStringExtra(Constant.WRK_FITTINGMAC);
        fittingModel = getIntent().getStringExtra(Constant.WRK_FITTINGPRODUCEMODEL);
        fittingConnect = getIntent().getStringExtra(Constant.WRK_FITTINGCONNECT);
        // A missing extra falls back to 50, which maps to position 2.
        volumeValue = getIntent().getIntExtra("volumeValue", 50);

        binding.seekBarSpeaker.setThumb(BitmapUtil.getNewDrawable(this, R.drawable.icon_seek_bar_thumb));

        binding.seekBarSpeaker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Positions outside 1 to 6, such as 0, leave the previous level in place. This
                // runs for setProgress calls as well as drags, so rollbacks and device reports
                // also update the level and the spots.
                switch (progress) {
                    case 1:
                        volumeValue = 40;
                        break;
                    case 2:
                        volumeValue = 50;
                        break;
                    case 3:
                        volumeValue = 65;
                        break;
                    case 4:
                        volumeValue = 80;
                        break;
                    case 5:
                        volumeValue = 88;
                        break;
                    case 6:
                        volumeValue = 97;
                        break;
                }

                changeSpot(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Saved so a refused or failed change can put the bar back where the drag began.
                beforeProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sending needs fittingConnect to be "1" and a connection type other than 4 or 2.
                // Anything else restores the old position and asks the user to check the Wi-Fi
                // connection.
                if (fittingConnect.equals("1")
                        && bleDeviceLocal.getConnectedType() != 4
                        && bleDeviceLocal.getConnectedType() != 2) {
                    // The loading dialog stays up until a type 2 message reaches onReadMessage.
                    showLoading(getString(R.string.dialog_loading));

                    // A local level read from the final position; a position outside 1 to 6 would
                    // send 0.
                    int volumeValue = 0;
                    switch (seekBar.getProgress()) {
                        case 1:
                            volumeValue = 40;
                            break;
                        case 2:
                            volumeValue = 50;
                            break;
                        case 3:
                            volumeValue = 65;
                            break;
                        case 4:
                            volumeValue = 80;
                            break;
                        case 5:
                            volumeValue = 88;
                            break;
                        case 6:
                            volumeValue = 97;
                            break;
                    }

                    // Sends the lock's ESN along with the fitting's ESN, MAC and model. No result
                    // is read here: the bar keeps its new position unless onReadMessage rolls it
                    // back.
                    viewModel.setPartsVolumeValue(volumeValue, bleDeviceLocal.getEsn(), fittingEsn, fittingMac, fittingModel);
                } else {
                    binding.seekBarSpeaker.setProgress(beforeProgress);
                    showToast(getString(R.string.tip_check_wifi_connect));
                }
            }
        });

        // Reverse of the listener's mapping. Any level not in the table, for example 60, starts at
        // position 2 as if it were 50.
        switch (volumeValue) {
            case 40:
                progress = 1;
                break;
            case 50:
                progress = 2;
                break;
            case 65:
                progress = 3;
                break;
            case 80:
                progress = 4;
                break;
            case 88:
                progress = 5;
                break;
            case 97:
                progress = 6;
                break;
            default:
                progress = 2;
                break;
        }

        changeSpot(progress);

        binding.seekBarSpeaker.setProgress(progress);

        // Widths and left edges are zero until the bar is laid out, so the spots are placed on the
        // first layout pass. Removing the listener first keeps the placement to that single pass.
        binding.seekBarSpeaker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.seekBarSpeaker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                moveImageView(binding.image1, 1, binding.seekBarSpeaker);
                moveImageView(binding.image2, 2, binding.seekBarSpeaker);
                moveImageView(binding.image3, 3, binding.seekBarSpeaker);
                moveImageView(binding.image4, 4, binding.seekBarSpeaker);
                moveImageView(binding.image5, 5, binding.seekBarSpeaker);
                moveImageView(binding.image6, 6, binding.seekBarSpeaker);
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public FittingVolumeSettingViewModel initViewModel() {
        return new FittingVolumeSettingViewModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    protected void onReadMessage(LockMessageRes lockMessageRes) {
        super.onReadMessage(lockMessageRes);
        Timber.e("%s onReadMessage", this.getClass().getName());

        if (lockMessageRes == null) {
            return;
        }

        if (lockMessageRes.getMessgaeType() == 2) {
            dismissLoading();

            if (lockMessageRes.getResultCode() == 200) {
                Timber.e("%s", lockMessageRes.toString());

                switch (lockMessageRes.getMessageCode()) {
                    case 157:
                        WifiLockBaseResponseBean wifiLockMsg = lockMessageRes.getWifiLockBaseResponseBean();

                        // A missing body or a code other than 200 means the set failed. The bar
                        // returns to where the drag started, and the seek bar listener then
                        // restores the matching level and spots.
                        if (wifiLockMsg == null || wifiLockMsg.getCode() != 200) {
                            showToast(R.string.dialog_operation_fail);
                            binding.seekBarSpeaker.setProgress(beforeProgress);
                        }
                        break;
                    case 158:
                        WifiFittingGetPartsInfoRspBean wifiFittingGetPartsInfoRspBean =
                                (WifiFittingGetPartsInfoRspBean) lockMessageRes.getWifiLockBaseResponseBean();

                        if (wifiFittingGetPartsInfoRspBean != null
                                && wifiFittingGetPartsInfoRspBean.getEventparams() != null) {
                            WifiFittingGetPartsInfoRspBean.EventparamsBean eventparams = wifiFittingGetPartsInfoRspBean.getEventparams();

                            // Reports for other fittings are ignored: the fitting ESN must equal
                            // either the part serial or the plain serial.
                            if ((!TextUtils.isEmpty(eventparams.getPartSn()) && eventparams.getPartSn().equals(fittingEsn)) ||
                                    (!TextUtils.isEmpty(eventparams.getSn()) && eventparams.getSn().equals(fittingEsn))) {
                                volumeValue = eventparams.getVolumeValue();

                                // Same level-to-position table as in initView, and an unknown
                                // level shows as position 2. The result is stored in
                                // beforeProgress, so a later failed change rolls back to this
                                // reported level.
                                switch (volumeValue) {
                                    case 40:
                                        beforeProgress = 1;
                                        break;
                                    case 50:
                                        beforeProgress = 2;
                                        break;
                                    case 65:
                                        beforeProgress = 3;
                                        break;
                                    case 80:
                                        beforeProgress = 4;
                                        break;
                                    case 88:
                                        beforeProgress = 5;
                                        break;
                                    case 97:
                                        beforeProgress = 6;
                                        break;
                                    default:
                                        beforeProgress = 2;
                                        break;
                                }

                                binding.seekBarSpeaker.setProgress(beforeProgress);
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super finishes the activity, or the caller would not
        // receive it.
        toFinish();

        super.onBackPressed();
    }

    /**
     * Turns the bar's current position back into a level, keeping the previous level for positions
     * outside 1 to 6. It returns that level with result code -1, which is Activity.RESULT_OK.
     */
    private void toFinish() {
        switch (binding.seekBarSpeaker.getProgress()) {
            case 1:
                volumeValue = 40;
                break;
            case 2:
                volumeValue = 50;
                break;
            case 3:
                volumeValue = 65;
                break;
            case 4:
                volumeValue = 80;
                break;
            case 5:
                volumeValue = 88;
                break;
            case 6:
                volumeValue = 97;
                break;
        }

        setResult(-1, new Intent().putExtra("volumeValue", volumeValue));
    }

    private void moveTextView(TextView textView, int intervalValue, SeekBar seekBar) {
        textView.setText(String.valueOf(intervalValue * 20));

        float textViewW = textView.getWidth();

        float leftY = seekBar.getLeft();

        float maxNum = Math.abs(seekBar.getMax());

        float intervalX = ((float) seekBar.getWidth() - SizeUtils.dp2px(20) * 2) / (maxNum - 1);

        final float toX = leftY - textViewW / 2 + SizeUtils.dp2px(20) + intervalX * (intervalValue - 1);

        textView.setX(toX);
    }

    private void moveImageView(ImageView imageView, int intervalValue, SeekBar seekBar) {
        float textViewW = imageView.getWidth();

        float leftY = seekBar.getLeft();

        float maxNum = Math.abs(seekBar.getMax());

        // Splits the bar width, minus a 15dp inset on each side, into max minus 1 equal gaps, so
        // spot 1 sits at the left inset and the spot numbered max sits at the right one. With a
        // 600px bar, a 45px inset and max 6: (600 - 90) / 5 = 102.
        float intervalX = ((float) seekBar.getWidth() - SizeUtils.dp2px(15) * 2) / (maxNum - 1);

        // Shifts left by half the image width and right by the 15dp inset. With a left edge of 0
        // and a 30px image, spot 3 lands at 0 - 15 + 45 + 102 * 2 = 234.
        final float toX = leftY - textViewW / 2 + SizeUtils.dp2px(15) + intervalX * (intervalValue - 1);

        imageView.setX(toX);
    }

    /**
     * Spots below the current position get icon_seek_bar_spot and the rest get
     * icon_seek_bar_spot_on. At position 3, images 1 and 2 change while images 3 to 6 stay on.
     */
    private void changeSpot(int progress) {
        // Every spot is reset first so that spots changed by an earlier, higher position are
        // restored when the position drops.
        binding.image1.setImageResource(R.drawable.icon_seek_bar_spot_on);
        binding.image2.setImageResource(R.drawable.icon_seek_bar_spot_on);
        binding.image3.setImageResource(R.drawable.icon_seek_bar_spot_on);
        binding.image4.setImageResource(R.drawable.icon_seek_bar_spot_on);
        binding.image5.setImageResource(R.drawable.icon_seek_bar_spot_on);
        binding.image6.setImageResource(R.drawable.icon_seek_bar_spot_on);

        if (progress > 1) {
            binding.image1.setImageResource(R.drawable.icon_seek_bar_spot);
        }

        if (progress > 2) {
            binding.image2.setImageResource(R.drawable.icon_seek_bar_spot);
        }

        if (progress > 3) {
            binding.image3.setImageResource(R.drawable.icon_seek_bar_spot);
        }

        if (progress > 4) {
            binding.image4.setImageResource(R.drawable.icon_seek_bar_spot);
        }

        if (progress > 5) {
            binding.image5.setImageResource(R.drawable.icon_seek_bar_spot);
        }

        if (progress > 6) {
            binding.image6.setImageResource(R.drawable.icon_seek_bar_spot);
        }
    }
}
