/*
 * Shows and edits a device's wandering alarm: an on/off switch, a stay-time bar and a
 * detection-sensitivity bar. initData loads the current device record and user type, and
 * doBusiness then fetches the saved settings over HTTP. initWanderingData draws stayStatus, pirSen
 * and stayTime onto the views. Each user change posts all three values through setStayPir. A
 * matching MQTT reply (type 2, code 142) writes the confirmed values back into those fields and
 * redraws the screen, and that reply is also what clears the loading indicator after a successful
 * request.
 */
package com.example.revdeviceset.wfv;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cs.functionset.FunctionSetManager;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.BitmapUtil;
import com.example.revdeviceset.R;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.CameraInfoBeanReq;
import com.example.servicedata.manager.http.request.StayPirBeanReq;
import com.example.servicedata.manager.http.respone.CameraInfoBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishbean.video.VideoWanderingParamsPublishBean;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.video.VideoWanderingResponseBean;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class WanderingAlarmActivity extends BaseActivity {
    private SeekBar mSbDetectionSensitivity;
    private SeekBar mSbWanderingTime;
    private ImageView ivWanderingAlarmEnable;
    private ConstraintLayout clWanderingAlarmTime;
    private ConstraintLayout clWanderingAlarmDistance;
    private TextView tvWanderingAlarmEnable;
    private BleDeviceLocal mBleDeviceLocal;
    private TextView sbDetectionSensitivity_text;

    private String mUserType;


    /**
     * Last known settings, shared by the listeners, the HTTP callbacks and the MQTT handler. A
     * stayStatus of 0 is drawn as off and any other value as on. Until the first fetch succeeds,
     * stayTime is 10 and pirSen is 0.
     */
    private int stayTime = 10;
    private int pirSen = 0;
    private int stayStatus = 0;

    @Override
    public void initData(Bundle bundle) {
        // With no current device the screen closes at once, and doBusiness repeats the null check
        // so that no request is made.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wandering_alarm;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_wandering_alarm));
        setStatusBarColor(R.color.cf7f7f7);
        clWanderingAlarmDistance = findViewById(R.id.clWanderingAlarmDistance);
        clWanderingAlarmTime = findViewById(R.id.clWanderingAlarmTime);
        ivWanderingAlarmEnable = findViewById(R.id.ivWanderingAlarmEnable);
        tvWanderingAlarmEnable = findViewById(R.id.tvWanderingAlarmEnable_text);
        ivWanderingAlarmEnable.setOnClickListener(view -> {
            // The switch works only for connection types 1 and 3; any other type shows the
            // connection tip and sends nothing.
            if (mBleDeviceLocal.getConnectedType() != 1 && mBleDeviceLocal.getConnectedType() != 3) {
                showToast(R.string.tip_check_wifi_connect);
                return;
            }
            // Sends the opposite state (1 when the field is 0, otherwise 0) with the current time
            // and sensitivity. The field itself changes only when the MQTT reply arrives.
            setStayStatus(stayTime, pirSen, stayStatus != 0 ? 0 : 1);
        });

        sbDetectionSensitivity_text = findViewById(R.id.sbDetectionSensitivity_text);
        mSbDetectionSensitivity = findViewById(R.id.sbDetectionSensitivity);
        // Together with the zero guard below, this keeps sensitivity in the range 1 to 100.
        mSbDetectionSensitivity.setMax(100);
        mSbWanderingTime = findViewById(R.id.sbWanderingTime);
        mSbDetectionSensitivity.setThumb(BitmapUtil.getNewDrawable(this, R.drawable.icon_seek_bar_thumb));
        mSbWanderingTime.setThumb(BitmapUtil.getNewDrawable(this, R.drawable.icon_seek_bar_thumb));
        mSbWanderingTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Connection types 2 and 4 are rejected, and initWanderingData moves both bars
                // back to the stored values so the dragged position is discarded.
                if( mBleDeviceLocal.getConnectedType()==2||mBleDeviceLocal.getConnectedType()==4){
                    initWanderingData(stayStatus, pirSen, stayTime);
                    showToast(R.string.tip_check_wifi_connect);
                    return;
                }


                // Progress steps 0..3 stand for stay times 10, 20, 30 and 60
                int progress = seekBar.getProgress();
                // For example, a release at step 2 sets stayTime to 30 and sends it with the
                // unchanged pirSen and stayStatus. A step outside 0..3 keeps the previous
                // stayTime.
                switch (progress) {
                    case 0:
                        stayTime = 10;
                        break;
                    case 1:
                        stayTime = 20;

                        break;
                    case 2:
                        stayTime = 30;
                        break;
                    case 3:
                        stayTime = 60;
                        break;
                    default:
                        break;
                }
                setStayPir(stayTime, pirSen, stayStatus);

            }
        });

        mSbDetectionSensitivity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Dragging to 0 snaps the bar back to 1. That setProgress call fires this listener
                // again with 1, which does not loop.
                if(i==0)seekBar.setProgress(1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if( mBleDeviceLocal.getConnectedType()==2||mBleDeviceLocal.getConnectedType()==4){
                    initWanderingData(stayStatus, pirSen, stayTime);
                    showToast(R.string.tip_check_wifi_connect);
                    return;
                }
                pirSen = seekBar.getProgress();

                // Applies the same minimum of 1 to the value that is read on release and sent to
                // the server.
                if(pirSen==0)pirSen = 1;
                sbDetectionSensitivity_text.setText(pirSen+"");

                setStayPir(stayTime, pirSen, stayStatus);
            }
        });
    }

    @Override
    public void doBusiness() {
        if (mBleDeviceLocal == null) {
            return;
        }
        getVideoInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    private void getVideoInfo() {
        // Returns without requesting when checkNetConnectFail reports false; the same guard opens
        // both save methods.
        if (!checkNetConnectFail()) return;


        CameraInfoBeanReq req = new CameraInfoBeanReq();
        req.setDeviceSN(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().getCameraInfo( getToken(),  req))
                .safeSubscribe(new BaseRspObserver<CameraInfoBeanRsp>() {
                    @Override
                    public void onSuccess(CameraInfoBeanRsp beanRsp) {
                        stayStatus = beanRsp.getStay_status();
                        // If the response has no setPir, stayTime and pirSen keep their current
                        // values, which are the defaults on first load.
                        if (beanRsp.getSetPir() != null) {
                            stayTime = beanRsp.getSetPir().getStay_time();
                            pirSen = beanRsp.getSetPir().getPir_sen();
                        }

                        initWanderingData(stayStatus, pirSen, stayTime);

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Code 444 logs the user out; any other failure is ignored and the views
                        // keep their defaults.
                        if (code == 444) {
                            onLoginOut(true, WanderingAlarmActivity.this);
                        }
                    }
                });
    }

    private void initWanderingData(int stayStatus, int pirSen, int stayTime) {
        // When off, both setting rows are hidden. When on, each row is shown only if the function
        // set supports its code for this device type and user type. The enable text is visible in
        // both cases.
        if (stayStatus == 0) {
            ivWanderingAlarmEnable.setImageDrawable(getDrawable(R.drawable.ic_icon_switch_close));
            tvWanderingAlarmEnable.setVisibility(View.VISIBLE);
            clWanderingAlarmDistance.setVisibility(View.GONE);
            clWanderingAlarmTime.setVisibility(View.GONE);

        } else {
            ivWanderingAlarmEnable.setImageDrawable(getDrawable(R.drawable.ic_icon_switch_open));
            if(FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A10BA2")) {
                clWanderingAlarmDistance.setVisibility(View.VISIBLE);
            }
            if(FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A10BA1")) {
                clWanderingAlarmTime.setVisibility(View.VISIBLE);
            }
            tvWanderingAlarmEnable.setVisibility(View.VISIBLE);
        }
        // The bar is set straight from the stored sensitivity.
        mSbDetectionSensitivity.setProgress(pirSen);
        sbDetectionSensitivity_text.setText(pirSen+"");
        int timeProgress;
        // Inverse of the release mapping in the stay-time listener, so 30 becomes step 2. Any
        // other stored value gives 10, which SeekBar clamps to the bar's maximum.
        switch (stayTime) {
            case 10:
                timeProgress = 0;
                break;
            case 20:
                timeProgress = 1;
                break;
            case 30:
                timeProgress = 2;
                break;
            case 60:
                timeProgress = 3;
                break;
            default:
                timeProgress = 10;
                break;
        }
        mSbWanderingTime.setProgress(timeProgress);
    }

    /**
     * Same request as setStayPir, used by the switch. Every save carries all three settings
     * together rather than only the changed one.
     */
    private void setStayStatus(int stayTime, int pirSen, int stayStatus) {
        if (!checkNetConnectFail()) return;
        showLoading();
        StayPirBeanReq req = new StayPirBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        StayPirBeanReq.PirBean pirBean = new StayPirBeanReq.PirBean();
        pirBean.setPir_sen(pirSen);
        pirBean.setStay_time(stayTime);
        req.setPir(pirBean);
        // The server takes a boolean, true only when the value is exactly 1.
        req.setStay_status(stayStatus == 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setStayPir(getToken(),  req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    // Success does nothing here; loading stays visible until onReadMessage handles
                    // the device's type-2 reply.
                    @Override
                    public void onSuccess(String beanRsp) {
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // On HTTP failure the spinner is cleared here and the fields keep whatever
                        // the caller already wrote, such as a new stayTime.
                        dismissLoading();
                        showToast(R.string.dialog_operation_fail);
                    }
                });
    }


    /**
     * Sends the stay time and sensitivity set on the bars, with the unchanged on/off state.
     */
    private void setStayPir(int stayTime, int pirSen, int stayStatus) {
        if (!checkNetConnectFail()) return;
        showLoading();
        StayPirBeanReq req = new StayPirBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        StayPirBeanReq.PirBean pirBean = new StayPirBeanReq.PirBean();
        pirBean.setPir_sen(pirSen);
        pirBean.setStay_time(stayTime);
        req.setPir(pirBean);
        req.setStay_status(stayStatus == 1);
        ObservableDecorator.decorate(HttpRequest.getInstance().setStayPir(getToken(),  req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String beanRsp) {
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        showToast(R.string.dialog_operation_fail);
                    }
                });
    }


    @Override
    protected void onReadMessage(LockMessageRes mMqttMessageBean) {
        super.onReadMessage(mMqttMessageBean);
        Timber.e("%s onReadMessage", this.getClass().getName());
        Timber.d(mMqttMessageBean.toString());
        // Every type-2 message clears the loading indicator, whatever its code. Only result 200
        // with message code 142 changes any state.
        if (mMqttMessageBean.getMessgaeType() == 2) {
            dismissLoading();
            if (mMqttMessageBean.getResultCode() == 200) {
                switch (mMqttMessageBean.getMessageCode()) {
                    case 142: {
                        // For code 142 the payload is cast to VideoWanderingResponseBean.
                        VideoWanderingResponseBean bean = (VideoWanderingResponseBean) mMqttMessageBean.getWifiLockBaseResponseBean();
                        if (bean != null && bean.getParams() != null) {
                            VideoWanderingParamsPublishBean.ParamBean details = bean.getParams();

                            // stayStatus is taken even when setPir is missing, so a partial reply
                            // can still flip the switch.
                            stayStatus = details.getStay_status();
                            if (details.getSetPir() != null) {
                                VideoWanderingParamsPublishBean.ParamBean.SetPirBean setPir = details.getSetPir();
                                pirSen = setPir.getPir_sen();
                                stayTime = setPir.getStay_time();
                                showToast(R.string.dialog_set_success);
                            } else {
                                Timber.d("mqtt 数据不完整");
                                showToast(R.string.dialog_operation_fail);
                            }
                        } else {
                            Timber.d("mqtt 数据不完整");
                            showToast(R.string.dialog_operation_fail);
                        }
                        // Runs on success and on an incomplete payload alike. In the incomplete
                        // case the screen is redrawn from the fields as they now stand.
                        initWanderingData(stayStatus, pirSen, stayTime);

                    }
                    break;
                }

            } else {
                // A non-200 result shows the failure toast and leaves every field and view
                // unchanged.
                showToast(R.string.dialog_operation_fail);
            }


        }

    }

}
