/*
 * Runs one guide screen in the door-sensor setup flow. initView reads the current device from the
 * DeviceStateManage singleton, shows a guide image picked by its device type, and routes the next
 * button through the base class's debounced click handling. That button releases the shared video
 * player, opens DoorSensorCheckActivity with wifiSettingToAddWifi set to true and finishes this
 * screen, so backing out of the check screen does not return here. onDownVoice can fetch a file
 * URL for the video player. Playback pauses in onPause, and the manager's player is released in
 * onDestroy.
 */
package com.example.revadddoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.example.revadddoor.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.revbaseview.util.DownloadUtils;
import com.example.revbaseview.util.ViewUtils;
import com.example.revbaseview.view.vp.NiceVideoPlayer;
import com.example.revbaseview.view.vp.NiceVideoPlayerManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.GetVoiceHttpMa;
import com.example.servicedata.manager.http.HttpBeanRspLinstener;
import com.example.sql.entity.BleDeviceLocal;

/**
 * 门窗-第2步
 */
public class DoorSensorStepActivity extends BaseActivity {

    /**
     * Shows the door-sensor guide image chosen by device type; set up in showGuideImage.
     */
    private ImageView mIvGuide;
    /**
     * Created on the first onDownVoice call and reused by later calls.
     */
    private GetVoiceHttpMa getVoiceHttpMa;
    private BleDeviceLocal bleDeviceLocal;

    @Override
    public void initData(Bundle savedInstanceState) {
        isShowNetState = false;
    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    public int bindLayout() {
        // This layout is the one ActivityAddDoorStep2ViewBinding maps. It must contain
        // video_player, iv_guide, btnNext and constraintLayout, or the findViewById calls in
        // initView return null.
        return R.layout.activity_add_door_step2_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.tip_door_sensor));
        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
        // Read before showGuideImage, which calls getDeviceType on it. If the shared state holds no
        // device here, the screen throws a NullPointerException during setup.
        bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        mVideoPlayer = findViewById(R.id.video_player);
        mIvGuide = findViewById(R.id.iv_guide);
        applyDebouncingClickListener(findViewById(R.id.btnNext));
        showGuideImage();

        // Converts 8 dp to pixels for the screen density before clipping the corners; at density 2
        // the radius is 16 px.
        ViewUtils.setClipViewCornerRadius(constraintLayout, SizeUtils.dp2px(8));
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Assigned in initView. onPause still checks it for null before use.
     */
    private NiceVideoPlayer mVideoPlayer;

    /**
     * Fills and shows the static guide image for the current device type.
     */
    private void showGuideImage() {
        mIvGuide.setImageResource(DeviceIconManager.getInstance().getDeviceDoorSensorIconRes(bleDeviceLocal.getDeviceType()));
        mIvGuide.setVisibility(View.VISIBLE);
    }

    private void onDownVoice(String path, int fileType, String name) {
        if (getVoiceHttpMa == null) {
            getVoiceHttpMa = new GetVoiceHttpMa();
        }
        getVoiceHttpMa.startDownFile(new HttpBeanRspLinstener() {
            @Override
            public void onOkRsp(String productType, String businessType, String funcType, String fileUrl) {
                // The same URL is played directly by the player and is also given, with the passed
                // name, to a new DownloadUtils.
                mVideoPlayer.setUp(fileUrl, null);
                new DownloadUtils(DoorSensorStepActivity.this, fileUrl, name);
            }

            @Override
            public void onHttpErr(String err) {

            }
        }, path, fileType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player the NiceVideoPlayerManager singleton currently holds, not only
        // mVideoPlayer.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a player that is currently playing is paused; a stopped or unprepared one is left
        // alone.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    @Override
    public void onDeBouncingClick(View view) {
        int id = view.getId();
        if (id == R.id.btnNext) {
            // Released before starting the next screen so playback stops right away. onDestroy
            // releases again through the same manager once finish takes effect.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            Intent intent = new Intent(this, DoorSensorCheckActivity.class);
            intent.putExtra("wifiSettingToAddWifi", true);
            startActivity(intent);
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event closes the screen. Auto-repeated events from a held key have a
        // repeat count above 0 and fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
