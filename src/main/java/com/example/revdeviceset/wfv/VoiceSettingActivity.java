/*
 * Screen that shows and changes a lock's speaker volume and mute switch for the device held by
 * DeviceStateManage. The speaker volume is read over HTTP when the screen opens and written over
 * HTTP when the slider is released. The mute switch is sent over MQTT (directly or through a hub
 * master device) or as a private BLE command posted on EventBus, depending on supported functions
 * and connection type. Replies come back through onReadMessage, which routes MQTT codes and BLE
 * results to handlers that store the new mute state in memory and SQL, refresh the UI and upload
 * the state to the server. Mute values sent and stored use 1 for sound on and 0 for muted, the
 * opposite of isMute().
 */
package com.example.revdeviceset.wfv;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.BitmapUtil;
import com.example.revbaseview.util.LockAppManager;
import com.example.revdeviceset.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.CameraInfoBeanReq;
import com.example.servicedata.manager.http.request.SetDeviceVolumeReq;
import com.example.servicedata.manager.http.request.SetHubVolBeanReq;
import com.example.servicedata.manager.http.request.UploadVolumeStatusBeanReq;
import com.example.servicedata.manager.http.request.VoiceSpeakerBeanReq;
import com.example.servicedata.manager.http.respone.CameraInfoBeanRsp;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockSetLockAttrVolumeRspBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.video.VoiceSpeakerSettingResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Expects DeviceStateManage to hold the current device before start; without one, initData
 * finishes the activity and initView and doBusiness return early.
 */
public class VoiceSettingActivity extends BaseActivity {

    /**
     * Device being configured; updateLockInfoToService replaces it with the manager's current
     * device.
     */
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Transaction number of the last BLE mute command, kept as a sign-extended byte, so it is
     * masked with 0xff before being compared with a reply TSN.
     */
    private int senTsn;
    /**
     * Last mute value sent over MQTT, 1 for sound on and 0 for muted.
     */
    private int lockMute;
    private String mUserType;




    /*************************** video ******************************/
    private int speaker_vol =50;

    /**
     * Label that shows the slider value and is moved to sit over the thumb.
     */
    private TextView mTextSpeakerLayout;
    private SeekBar mSeekBarSpeaker;
    /**
     * Screen width in pixels, used to turn the slider's offset into a screen X position.
     */
    private int mWidth;
    private ImageView imageMute;

    @Override
    public void initData(Bundle bundle) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();

        if (mBleDeviceLocal == null) {
            finish();
            return;
        }

        // Together with the device type, the user type decides which function codes
        // isSupportFunction accepts below.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_voice_setting;
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_sound_setting));
        setStatusBarColor(R.color.cf7f7f7);
        if (mBleDeviceLocal == null) {
            return;
        }

        mTextSpeakerLayout= findViewById(R.id.textSpeakerMoveLayout);
        mSeekBarSpeaker = findViewById(R.id.seekBarSpeaker);

        mSeekBarSpeaker.setThumb(BitmapUtil.getNewDrawable(this,R.drawable.icon_seek_bar_thumb));

        mSeekBarSpeaker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs for user drags and also for setProgress calls from updateUI that change the
                // value, so the label follows the thumb either way.
                showCurrHintTimeView(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 蓝牙连接(2)或局域网(4)时不能设置扬声器音量
                if (mBleDeviceLocal.getConnectedType() != 2
                        && mBleDeviceLocal.getConnectedType() != 4) {
                    // The volume is sent to the server only when the slider is released, not on
                    // every progress change.
                    setVoiceSpeaker(seekBar.getProgress());
                } else {
                    showToast(R.string.tip_check_wifi_connect);
                    // Snaps the slider back to the last known speaker_vol, since nothing was sent.
                    updateUI();
                }
            }

        });

        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout_voice);

        // Function code A10CA1 decides whether the speaker volume section is shown at all.
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A10CA1")) {
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            constraintLayout.setVisibility(View.GONE);
        }

        imageMute = findViewById(R.id.image_mute);
        applyDebouncingClickListener(imageMute);

        // Full display width; showCurrHintTimeView treats the slider as centered in it.
        mWidth = getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void doBusiness() {
        if (mBleDeviceLocal == null) {
            return;
        }
        // Shows the stored mute state before any server reply arrives.
        imageMute.setImageResource(mBleDeviceLocal.isMute() ? R.drawable.ic_icon_switch_close : R.drawable.ic_icon_switch_open);

        getVideoInfo();
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.image_mute) {
            setMuteEnable();
        }
    }



    /**
     * Picks the channel for toggling mute. With A10CA300, a hub-gateway BLE lock goes through its
     * master device and other locks go over MQTT directly when online (connection type 1 or 3). If
     * A10CA300 applies but the lock is not online, control falls through to the A10CA301 check,
     * which uses the BLE command over connection type 2. If neither function applies, nothing is
     * sent.
     */
    private void setMuteEnable() {
        String deviceType = mBleDeviceLocal.getDeviceType();
        if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A10CA300")) {
            /***** 蓝牙锁远程功能走网关 *******/
            String masterSn = mBleDeviceLocal.getMasterEsn();
            if (FunctionSetManager.getInstance().isHubGatewayBleLock(deviceType, mUserType, masterSn)) {
                // Online state is read from the master device, not from this lock, because the
                // command goes through the master.
                BleDeviceLocal currentDevice = DeviceStateManage.getInstance().getDeviceToEsn(masterSn);
                if (currentDevice.getConnectedType() == 3 || currentDevice.getConnectedType() == 1) { //云端在线
                    // 设置成功服务收到mqtt，会执行onReadMessage，隐藏加载中提示框
                    showLoading();
                    // Sends the target state: a muted lock gets 1 (sound on), an unmuted one 0.
                    setBleLockToHubMute(mBleDeviceLocal.isMute() ? 1 : 0);
                } else {
                    showToast(R.string.dialog_device_offline);
                }
                return;
            } else {
                if (mBleDeviceLocal.getConnectedType() == 3 || mBleDeviceLocal.getConnectedType() == 1) { //云端在线
                    // 设置成功服务收到mqtt，会执行onReadMessage，隐藏加载中提示框
                    showLoading();
                    publishSetVolume(mBleDeviceLocal.getEsn(), mBleDeviceLocal.isMute() ? 1 : 0);  //这里isMute()是原来的值，所以需取反
                    return;
                }
            }
        }

        if (FunctionSetManager.getInstance().isSupportFunction(deviceType, mUserType, "A10CA301")) {
            //支持蓝牙设置静音时，使用蓝牙设置静音
            if (mBleDeviceLocal.getConnectedType() == 2) {
                // 蓝牙返回结果会执行onReadMessage，隐藏加载中提示框
                showLoading();
                mute();  //私有协议，控制静音，这里isMute()是原来的值
            } else {
                showToast(R.string.dialog_device_offline);
                return;
            }
        }
    }


    private void publishSetVolume(String esn, int volume) {
        this.lockMute = volume;
        SetDeviceVolumeReq req = new SetDeviceVolumeReq();
        req.setEsn(esn);
        req.setVolume(volume);
        // The reply arrives in onReadMessage as message code 129 and is handled by
        // processSetVolume.
        MqttCommandFactory.setLockAttr(req);
    }


    /**
     * 私有蓝牙协议， 静音/播音
     */
    private void mute() {
        // Every prerequisite (BLE session, device handle, both keys) must be present; a missing
        // one only logs and returns without sending anything.
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null) {
            Timber.e("mute bleBean == null");
            return;
        }
        if (bleBean.getOKBLEDeviceImp() == null) {
            Timber.e("mute bleBean.getOKBLEDeviceImp() == null");
            return;
        }
        if (bleBean.getPwd1() == null) {
            Timber.e("mute bleBean.getPwd1() == null");
            return;
        }
        if (bleBean.getPwd3() == null) {
            Timber.e("mute bleBean.getPwd3() == null");
            return;
        }

        // Single payload byte is the target state: 1 when currently muted (turn sound on), 0
        // otherwise, matching the MQTT paths.
        byte[] payload = new byte[]{(byte) (mBleDeviceLocal.isMute() ? 1 : 0)};

        LockMessage lockMessage = new LockMessage();
        //如果是发送 命令
        lockMessage.setMessageType(3);
        //BLE 锁的 Mac 地址
        lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        //生成 命令 bytes
        byte[] cmdBytes = BleCommandFactory.lockParameterModificationCommand((byte) 0x02, (byte) 0x01, payload, bleBean.getPwd1(), bleBean.getPwd3());
        // The TSN is only recorded for device types that iSShortOrBleLock accepts and commands
        // longer than two bytes. Byte 1 of the command is what processBleResult matches against
        // the CMD 0 reply's TSN; for example, byte 0x85 is stored as -123 and masked back to 133.
        if (FunctionSetManager.getInstance().iSShortOrBleLock(mBleDeviceLocal.getDeviceType(), mUserType) && cmdBytes.length > 2) {
            int TSN = cmdBytes[1];
            senTsn = TSN;
        }
        lockMessage.setBytes(cmdBytes);
        //发送消息
        EventBus.getDefault().post(lockMessage);
    }

    private void updateUI() {
        // Setting the progress also moves the hint label, because a changed value triggers
        // onProgressChanged.
        mSeekBarSpeaker.setProgress(speaker_vol);

        imageMute.setImageResource(mBleDeviceLocal.isMute() ? R.drawable.ic_icon_switch_close : R.drawable.ic_icon_switch_open);
    }

    //显示当前进度值，并居中到当前滚动位置
    private void showCurrHintTimeView(int progress) {
        float maxWidth = mSeekBarSpeaker.getWidth();
        float currWidth = maxWidth / mSeekBarSpeaker.getMax() * mSeekBarSpeaker.getProgress();
        // X is the slider's left edge, assuming it is centered on a screen mWidth wide, plus the
        // thumb offset, minus half of a 70dp label. Example: screen 1080px, slider 900px, max 100,
        // progress 40, density 3 gives 90 + 360 - 105 = 345.
        float locationX = (mWidth - maxWidth) / 2 + currWidth - SizeUtils.dp2px(70) / 2.0f;
        mTextSpeakerLayout.setX(locationX);
        mTextSpeakerLayout.setText("" + progress);
    }

    private void getVideoInfo() {
        // When checkNetConnectFail() returns false, no request is made and no loading dialog is
        // shown.
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading(getString(R.string.dialog_loading));
        CameraInfoBeanReq req = new CameraInfoBeanReq();
        req.setDeviceSN(mBleDeviceLocal.getEsn());

        ObservableDecorator.decorate(HttpRequest.getInstance().getCameraInfo(getToken(), req)).safeSubscribe(new BaseRspObserver<CameraInfoBeanRsp>() {
            @Override
            public void onSuccess(CameraInfoBeanRsp rsp) {
                dismissLoading();
                // The sp field of the camera info is the speaker volume the slider shows.
                speaker_vol = rsp.getSp();
                updateUI();
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                // Code 444 logs the user out; other failures only close the dialog.
                if (code == 444) {
                    onLoginOut(true, VoiceSettingActivity.this);
                }
            }
        });
    }


    /**
     * 设置扬声器音量
     * @param volume
     */
    private void setVoiceSpeaker(int volume) {
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        VoiceSpeakerBeanReq req = new VoiceSpeakerBeanReq();
        req.setSp(volume);
        req.setEsn(mBleDeviceLocal.getEsn());

        ObservableDecorator.decorate(HttpRequest.getInstance().setVoiceSpeaker(getToken(), req)).safeSubscribe(new BaseRspObserver<String>() {
            // Success leaves the loading dialog up and the slider where it was moved.
            // onReadMessage closes the dialog and sets speaker_vol when message code 144 arrives.
            @Override
            public void onSuccess(String rsp) {
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
                // Reverts the slider to the last confirmed speaker_vol.
                updateUI();
            }

        });
    }



    @Override
    protected void onReadMessage(LockMessageRes messageRes) {
        super.onReadMessage(messageRes);
        Timber.e(getClass().getName() + " onReadMessage");
        Timber.d(messageRes.toString());

        if (messageRes == null) {
            return;
        }
        //读取蓝牙消息
        if (messageRes.getMessgaeType() == 1) {
            // Message type 1 carries a BLE command result; type 2 carries a server reply.
            if (messageRes.getBleResultBea() != null) {
                processBleResult(messageRes.getBleResultBea());
            }
        } else if (messageRes.getMessgaeType() == 2) {
            //取消加载中提示框
            dismissLoading();
            //如果成功
            if (messageRes.getResultCode() == 200) {
                // Code 144 is the speaker volume reply. speaker_vol is kept when the body or
                // params are missing, but the UI is refreshed either way.
                if (messageRes.getMessageCode() == 144) {
                    VoiceSpeakerSettingResponseBean voiceResBean = (VoiceSpeakerSettingResponseBean) messageRes.getWifiLockBaseResponseBean();
                    if (voiceResBean != null) {
                        if (voiceResBean.getParams() != null) {
                            speaker_vol = voiceResBean.getParams().getSpeaker_vol();
                        }
                    }
                    updateUI();
                } else if (messageRes.getMessageCode() == 129) {
                    //设置音量 回调
                    processSetVolume((WifiLockSetLockAttrVolumeRspBean) messageRes.getWifiLockBaseResponseBean());
                }
            }
        }
    }
    /**
     * 设置ble锁静音状态,支持设备锁走远程作为网关
     * @param volume
     */
    private void setBleLockToHubMute(int volume) {
        // Uses the same volume convention as publishSetVolume. The request also carries the master
        // device's ESN.
        this.lockMute = volume;
        SetHubVolBeanReq req = new SetHubVolBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setVolume(volume);
        req.setMasterSn(mBleDeviceLocal.getMasterEsn());

        MqttCommandFactory.setBleLockToHubMute(req);
    }

    /**
     * 处理设置音量的回调
     */

    private void processSetVolume(WifiLockSetLockAttrVolumeRspBean rsp) {
        // Closes the dialog first, so it also closes when the reply is rejected below.
        dismissLoading();
        if (rsp == null) {
            Timber.e("publishSetVolume bean == null" );
            return;
        }

        if (rsp.getParams() == null) {
            Timber.e("publishSetVolume bean.getParams() == null");
            return;
        }

        if (rsp.getCode() != 200) {
            Timber.e("publishSetVolume code : %1d", rsp.getCode());
            return;
        }

        // params.getVolume() uses 1 for sound on and 0 for muted, as sent by publishSetVolume.
        saveMuteStateToLocal(rsp.getParams().getVolume());
    }

    /**
     * 处理私有协议的蓝牙收到的消息
     */
    private void processBleResult(BleResultBean bean) {
        //收到私有蓝牙协议蓝牙锁手动操作
        if (bean.getCMD() == 6) {
            // CMD 6 reports a manual operation on the lock. It is applied when this screen is on
            // top or when no current activity is tracked, and ignored when another activity is
            // current.
            if (LockAppManager.getAppManager().currentActivity() != null) {
                if (LockAppManager.getAppManager().currentActivity().getClass().getName().equals(VoiceSettingActivity.class.getName())) {
                    processMute(bean);
                }
            } else {
                processMute(bean);
            }
        } else if (bean.getCMD() == 0) {  //返回 CMD 0x00 命令
            dismissLoading();  //取消加载中提示框
            // Payload byte 0 is the reply status. It must be 0 and the TSN must match senTsn, so
            // unrelated CMD 0 replies are ignored.
            byte status = bean.getPayload()[0];
            //确定是设置静音的操作结果
            if ((0xff & senTsn) == bean.getTSN() && status == 0x00) {
                processMute(bean);
            }
        } else if (bean.getCMD() == 5) {
            lockUpdateInfo(bean);
        }
    }

    /**
     * 处理静音锁状态 回调
     *
     * @param bean
     */
    private void processMute(BleResultBean bean) {
        //payload[0] 为 0 时保存切换后的静音状态，否则提示失败
        if (bean.getPayload()[0] == 0) {
            // Flips the stored state. isMute() still holds the old value, so a muted lock passes 1
            // and becomes unmuted.
            saveMuteStateToLocal(mBleDeviceLocal.isMute() ? 1 : 0);
        } else {
            showToast(R.string.dialog_operation_fail);
        }
    }


    /**
     * 保存蓝牙锁静音数据
     */
    private void saveMuteStateToLocal(int volume) {
        // Values other than 1 and 0 leave the state unchanged, but the UI refresh and upload below
        // still run.
        if (volume == 1) {
            mBleDeviceLocal.setMute(false);
            // Both the shared manager and SQL get the new state, so later reads from either see
            // it.
            DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
            updateSqlBleDeviceLocal(mBleDeviceLocal);
        } else if (volume == 0) {
            mBleDeviceLocal.setMute(true);
            DeviceStateManage.getInstance().setBleDeviceLocal(mBleDeviceLocal);
            updateSqlBleDeviceLocal(mBleDeviceLocal);
        }
        updateUI();
        //将锁状态上传给服务器
        updateLockInfoToService();
    }

    /**
     * 私有蓝牙协议 -----锁信息返回
     *
     * @param bleResultBean
     */
    private void lockUpdateInfo(BleResultBean bleResultBean) {
        // Payload layout: type, source, code and user id in bytes 0 to 3, then a 4-byte
        // little-endian time in bytes 4 to 7 that is multiplied by 1000. The payload must
        // therefore hold at least 8 bytes.
        byte eventType = bleResultBean.getPayload()[0];
        byte eventSource = bleResultBean.getPayload()[1];
        byte eventCode = bleResultBean.getPayload()[2];
        byte userId = bleResultBean.getPayload()[3];
        byte[] time = new byte[4];
        System.arraycopy(bleResultBean.getPayload(), 4, time, 0, 4);
        // littleMode reorders the four time bytes before bytesToLong turns them into a number.
        long timeLong = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(time)) * 1000;

        Timber.d("CMD: %1d, eventType: %2d, eventSource: %3d, eventCode: %4d, userID: %5d, time: %6d"
                , bleResultBean.getCMD(), eventType, eventSource, eventCode, userId, timeLong);

        // These values are only logged; the only other effect is closing the dialog.
        dismissLoading();
    }


    /** 修改锁信息上送服务
     *   如果出现局域网的情况，不需要上送
     *   */
    private void updateLockInfoToService() {
        // Re-reads the device from the manager, replacing the field with whatever device it
        // currently holds.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Connection type 4 skips the upload entirely.
        if (mBleDeviceLocal.getConnectedType() == 4) {
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("updateLockInfoToService token is empty");
            return;
        }
        UploadVolumeStatusBeanReq uploadVolumeStatusReq = new UploadVolumeStatusBeanReq();
        uploadVolumeStatusReq.setEsn(mBleDeviceLocal.getEsn());
        uploadVolumeStatusReq.setVolume(mBleDeviceLocal.isMute() ? 0 : 1);  //静音状态取反
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadVolumeStatus(token, uploadVolumeStatusReq)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Only closes the dialog; the local state was already saved before the upload.
                dismissLoading();  //取消加载提示框
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoading();  //取消加载中提示框
                // A failed upload shows the server message, but the saved local mute state is
                // kept.
                if(!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                }

            }
        });
    }
}
