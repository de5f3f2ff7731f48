/*
 * Holds one shared device record, mBleDeviceLocal, loaded in initData and drawn by updateView.
 * Each user action sends one request through HttpRequest wrapped by ObservableDecorator. On
 * success the record is changed, RevGeoManager is told where the geofence is affected, and saved()
 * stores and redraws it. On failure failed() redraws from the unchanged record, so the screen
 * always shows what the server accepted. Seek bars show values live while dragged and send only
 * when released.
 */
package com.example.revsetgeo.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.example.revbaseview.base.BaseActivity;
import com.example.revsetgeo.R;
import com.example.revsetgeo.databinding.ActivityGeoFenceUnlockBinding;
import com.example.revsetgeo.manager.RevGeoManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.IRequestStatusListener;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.FenceLocationOpenBeanReq;
import com.example.servicedata.manager.http.request.FenceUpdateLocationStateBeanReq;
import com.example.servicedata.manager.http.request.FenceUpdateOpenStateBeanReq;
import com.example.servicedata.manager.http.request.FenceUpdateSensitivityDataBeanReq;
import com.example.sql.entity.BleDeviceLocal;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import timber.log.Timber;

/**
 * Geofence ("touch") unlock of the current lock: on/off, the home point (the phone's location
 * when it is turned on), the radius, the sensitivity and the validity time (minutes after leaving
 * home within which an arrival still unlocks), and a quick test that sends the unlock now. The
 * settings go to the server and into the device record; the geofence itself is registered and
 * removed by LockGeoService through RevGeoManager.
 */
public class GeoFenceUnlockActivity extends BaseActivity {
    /**
     * The radius choices in meters, cycled in this order by nextRadius. Index 1 (200) is the
     * default when none is stored.
     */
    private static final int[] RADIUS = {100, 200, 300, 500};
    /**
     * Seek bar progress 0 stands for MIN_TIME minutes, so minutes = MIN_TIME + progress.
     */
    private static final int MIN_TIME = 1;
    private static final int MAX_TIME = 60;
    /**
     * Sensitivity levels run from 1 to this value, and progress is the level minus 1.
     */
    private static final int MAX_SENSITIVITY = 3;

    private ActivityGeoFenceUnlockBinding binding;
    private BleDeviceLocal mBleDeviceLocal;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = ActivityGeoFenceUnlockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_touch_unlock));
        binding.geoFenceHintView.setVisibility(View.GONE);
        binding.geoFenceUnlockLoadHint.setVisibility(View.GONE);
        binding.geoFenceUnlockNextHint.setVisibility(View.GONE);
        binding.geoFenceUnlockTimeHint.setVisibility(View.GONE);
        // A maximum of 59 maps progress 0..59 to 1..60 minutes.
        binding.seekBarTime.setMax(MAX_TIME - MIN_TIME);
        // A maximum of 2 maps progress 0..2 to levels 1..3.
        binding.seekBarSensitivity.setMax(MAX_SENSITIVITY - 1);
        binding.seekBarTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.seekBarTimeText.setText(getString(R.string.rsg_validity_minutes, MIN_TIME + progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends only when the user lets go, so one drag makes one request rather than one
                // per step.
                setFenceTime(MIN_TIME + seekBar.getProgress());
            }
        });
        binding.seekBarSensitivity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvSensitivity.setText(getString(R.string.rsg_sensitivity_level, progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setSensitivity(seekBar.getProgress() + 1);
            }
        });
        applyDebouncingClickListener(binding.ivGeoFenceUnlockEnable, binding.clDistanceRangeSetting,
                binding.btnQuickExperienceTest, binding.sendGeoCmdButton);
        // Skipped when initData found no device, since updateView reads the record.
        if (mBleDeviceLocal != null) {
            updateView();
        }
    }

    @Override
    public void onDeBouncingClick(View view) {
        int id = view.getId();
        if (id == R.id.ivGeoFenceUnlockEnable) {
            // The choice goes by the stored state, not by the icon shown.
            if (mBleDeviceLocal.isOpenElectricFence()) {
                turnOff();
            } else {
                turnOn();
            }
        } else if (id == R.id.clDistanceRangeSetting) {
            nextRadius();
        } else if (id == R.id.btn_quick_experience_test || id == R.id.send_geo_cmd_button) {
            // Both test buttons send the same command. The toast only reports whether it was
            // handed on, not whether the lock opened.
            RevGeoManager.getInstance().sendTestCmd(mBleDeviceLocal.getEsn(), new IRequestStatusListener<String>() {
                @Override
                public void onSuccess(String result) {
                    showToast(R.string.rsg_test_sent);
                }

                @Override
                public void onFail(int code, String error) {
                    showToast(R.string.rsg_test_failed);
                }
            });
        }
    }

    /**
     * A stored distance of 0 or less gives 200, so a fence turned on without a radius uses 200 m.
     */
    private int radius() {
        int distance = mBleDeviceLocal.getElecFenceDistance();
        return distance > 0 ? distance : RADIUS[1];
    }

    private void updateView() {
        boolean on = mBleDeviceLocal.isOpenElectricFence();
        binding.ivGeoFenceUnlockEnable.setImageResource(on ? R.drawable.ic_icon_switch_open : R.drawable.ic_icon_switch_close);
        // The setting rows show only while the fence is on, so their handlers run only with
        // geofence unlock on.
        int settings = on ? View.VISIBLE : View.GONE;
        binding.clDistanceRangeSetting.setVisibility(settings);
        binding.clSensitivity.setVisibility(settings);
        binding.clSetTime.setVisibility(settings);
        binding.clQuickExperience.setVisibility(settings);
        binding.sendGeoCmd.setVisibility(settings);
        binding.mapFragmentText.setText(on ? getString(R.string.rsg_home_location,
                String.valueOf(mBleDeviceLocal.getLatitude()), String.valueOf(mBleDeviceLocal.getLongitude()))
                : getString(R.string.rsg_home_location_unset));
        binding.textView31.setText(getString(R.string.rsg_radius_meters, radius()));
        // Clamps stored values into the seek bar's range: a stored 0 shows as 1 minute and 90 as
        // 60.
        int time = Math.max(MIN_TIME, Math.min(MAX_TIME, mBleDeviceLocal.getSetElectricFenceTime()));
        // Setting progress from code updates the label through onProgressChanged, but
        // onStopTrackingTouch is not called, so redrawing sends no request.
        binding.seekBarTime.setProgress(time - MIN_TIME);
        binding.seekBarTimeText.setText(getString(R.string.rsg_validity_minutes, time));
        int sensitivity = Math.max(1, Math.min(MAX_SENSITIVITY, mBleDeviceLocal.getSetElectricFenceSensitivity()));
        binding.seekBarSensitivity.setProgress(sensitivity - 1);
        binding.tvSensitivity.setText(getString(R.string.rsg_sensitivity_level, sensitivity));
    }

    /** Stores the changed device (DB and the device list) and shows it. */
    private void saved() {
        dismissLoading();
        DeviceStateManage.getInstance().updateDeviceGeoState(mBleDeviceLocal.getMac(), mBleDeviceLocal);
        updateView();
    }

    /**
     * Takes the phone's location as home, registers the geofence and stores it on the server.
     */
    private void turnOn() {
        if (!checkNetConnectFail()) {
            return;
        }
        // The last known location can be null when no fix is cached. Then nothing is sent and the
        // switch stays off. The listeners are bound to this activity, so they do not run after it
        // stops.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location == null) {
                        showToast(R.string.rsg_no_location);
                        return;
                    }
                    turnOn(location);
                })
                .addOnFailureListener(this, e -> showToast(R.string.rsg_no_location));
    }

    private void turnOn(Location location) {
        LatLng home = new LatLng(location.getLatitude(), location.getLongitude());
        // Turning on keeps the stored radius, or 200 m by default, and only the home point is new.
        int radius = radius();
        showLoading();
        String token = getToken();
        FenceUpdateOpenStateBeanReq open = new FenceUpdateOpenStateBeanReq();
        open.setEsn(mBleDeviceLocal.getEsn());
        open.setElecFence(1);
        FenceUpdateLocationStateBeanReq place = new FenceUpdateLocationStateBeanReq();
        place.setEsn(mBleDeviceLocal.getEsn());
        place.setLatitude(String.valueOf(home.latitude));
        place.setLongitude(String.valueOf(home.longitude));
        place.setElecFenceDistance(radius);
        // The open state is sent first, and the location only after it answers 200. Any other
        // first response is passed on unchanged, so the observer reports that one and the location
        // is never sent.
        Observable<BaseResponse<String>> both = HttpRequest.getInstance().fenceUpdateOpenState(token, open)
                .flatMap(rsp -> rsp.getCode() == 200 ? HttpRequest.getInstance().fenceUpdateLocationState(token, place)
                        : Observable.just(rsp));
        ObservableDecorator.decorate(both).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The record changes only after both requests succeed, so a failure leaves it off
                // with the old home point.
                mBleDeviceLocal.setOpenElectricFence(true);
                mBleDeviceLocal.setLatitude(home.latitude);
                mBleDeviceLocal.setLongitude(home.longitude);
                mBleDeviceLocal.setElecFenceDistance(radius);
                RevGeoManager.getInstance().setLatLng(home);
                RevGeoManager.getInstance().updateDeviceGeo(mBleDeviceLocal, home, radius);
                saved();
            }

            @Override
            public void onFailed(int code, String msg) {
                failed(code, msg);
            }
        });
    }

    private void turnOff() {
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();
        FenceUpdateOpenStateBeanReq req = new FenceUpdateOpenStateBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setElecFence(0);
        ObservableDecorator.decorate(HttpRequest.getInstance().fenceUpdateOpenState(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mBleDeviceLocal.setOpenElectricFence(false);
                        // Removes the lock's geofence by esn once the server has the fence off.
                        RevGeoManager.getInstance().clearBleDevice(mBleDeviceLocal.getEsn());
                        saved();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        failed(code, msg);
                    }
                });
    }

    /** The next radius of the list (after the last, the first); moves the geofence. */
    private void nextRadius() {
        // Picks the entry after the current radius. With 200 the loop finds i=1 and gives 300.
        // With 500 the loop stops before the last index and the default 100 stays, and a radius
        // not in the list, such as 150, also gives 100.
        int next = RADIUS[0];
        for (int i = 0; i < RADIUS.length - 1; i++) {
            if (RADIUS[i] == radius()) {
                next = RADIUS[i + 1];
            }
        }
        final int radius = next;
        // The stored home point is sent again unchanged; only the radius moves.
        LatLng home = new LatLng(mBleDeviceLocal.getLatitude(), mBleDeviceLocal.getLongitude());
        FenceUpdateLocationStateBeanReq req = new FenceUpdateLocationStateBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setLatitude(String.valueOf(home.latitude));
        req.setLongitude(String.valueOf(home.longitude));
        req.setElecFenceDistance(radius);
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().fenceUpdateLocationState(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mBleDeviceLocal.setElecFenceDistance(radius);
                        RevGeoManager.getInstance().updateDeviceGeo(mBleDeviceLocal, home, radius);
                        saved();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        failed(code, msg);
                    }
                });
    }

    private void setFenceTime(int minutes) {
        FenceLocationOpenBeanReq req = new FenceLocationOpenBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setElecFenceTime(minutes);
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().fenceLocationOpen(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The validity time is also handed to RevGeoManager under this lock's esn,
                        // besides the record.
                        mBleDeviceLocal.setSetElectricFenceTime(minutes);
                        RevGeoManager.getInstance().setFenceTime(mBleDeviceLocal.getEsn(), minutes);
                        saved();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        failed(code, msg);
                    }
                });
    }

    private void setSensitivity(int level) {
        FenceUpdateSensitivityDataBeanReq req = new FenceUpdateSensitivityDataBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setElecFenceSensitivity(level);
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().fenceUpdateSensitivityData(getToken(), req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Sensitivity is only stored on the server and in the record; the geofence
                        // is not touched.
                        mBleDeviceLocal.setSetElectricFenceSensitivity(level);
                        saved();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        failed(code, msg);
                    }
                });
    }

    private void failed(int code, String msg) {
        dismissLoading();
        Timber.e("geofence setting code: %1s, msg: %2s", code, msg);
        // Code 444 logs the user out; any other code shows the server's message.
        if (code == 444) {
            onLoginOut(true, this);
        } else {
            showToast(msg);
        }
        // Redraws from the unchanged record, so a dragged seek bar returns to the stored value.
        updateView();
    }
}
