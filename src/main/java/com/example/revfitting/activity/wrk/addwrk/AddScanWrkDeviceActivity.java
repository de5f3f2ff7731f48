/*
 * An Android screen that scans for Bluetooth LE devices for 15 seconds and lists the ones whose
 * advertised name contains "Rev" and whose advertisement yields a new, supported ESN. While the
 * scan runs, four image rings pulse in a staggered ripple driven by handler messages. When the
 * timeout message arrives, scanning stops and the screen shows either the list or a no-device
 * hint. Tapping a listed device asks the view model to check it by ESN; a positive result opens
 * the connect screen and closes this one. Pausing stops the scan, and resuming restarts it if it
 * was running.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.blankj.utilcode.util.ConvertUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.title.TitleBar;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revfitting.BR;
import com.example.revfitting.Injection;
import com.example.revfitting.R;
import com.example.revfitting.activity.wrk.adapter.AddwrkDeviceListAdapter;
import com.example.revfitting.databinding.ActivityAddWrkScanDeviceViewBinding;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps the found devices in wrkDeviceEnList, which the list adapter also reads, so clearing or
 * filling the list changes what the adapter shows once it is notified.
 */
public class AddScanWrkDeviceActivity extends BaseTwoActivity<ActivityAddWrkScanDeviceViewBinding, AddScanWrkDeviceModel> {

    private TitleBar mTitleBar;
    /**
     * Callback shape that pairs a BleBean with the scan result it came from.
     */
    public interface OnScanAndConnectResultListener {
        void connectResult(BleBean bleBean, BLEScanResult scanResult);
    }

    /**
     * Handler message codes; MSG_BLE_SCAN_TIME is not a message code but the timeout delay in
     * milliseconds, 15 seconds.
     */
    private static final int MSG_SHOW_ANIM = 0x102;
    private static final int MSG_BLE_SCAN_OUT_TIME = 0x0c9;
    private static final int MSG_BLE_SCAN_TIME = 15000;

    /**
     * Model and pairing mode passed in by the caller; both are forwarded unchanged to the
     * input-ESN and connect screens, and pairMode defaults to 1.
     */
    private String supModel = "";

    private List<AddwrkDeviceListAdapter.AddWrkDeviceEn> wrkDeviceEnList;
    private AddwrkDeviceListAdapter listAdapte;

    private static final int STATE_SEARCH = 0X001;
    private static final int STATE_NOT_FOUND = 0X002;
    private static final int STATE_FOUND = 0X003;
    private SelectDialog isExitDialog;
    private OKBLEScanManager mScanManager;
    /**
     * True when onPause stopped a running scan, so onResume knows to start it again.
     */
    private boolean mScanPaused = false;

    //波纹动画计时
    private int mAnimPage = 0;

    private int pairMode = 1;
    /**
     * Runs on the main thread, so both the ripple steps and the timeout update views directly.
     */
    private  Handler mHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_ANIM) {
                // Starts one ring per message and reposts itself every 500 ms until four rings
                // run, so rings start at 0, 500, 1000 and 1500 ms and then keep looping by
                // themselves.
                if (mAnimPage < 4) {
                    if (mAnimPage == 0) {
                        startAnimation(binding.activityWifiConnect1Anim);
                    }
                    else if (mAnimPage == 1) {
                        startAnimation(binding.activityWifiConnect2Anim);
                    }
                    else if (mAnimPage == 2) {
                        startAnimation(binding.activityWifiConnect3Anim);
                    }
                    else if (mAnimPage == 3) {
                        startAnimation(binding.activityWifiConnect4Anim);
                    }
                    mAnimPage ++;
                    // After the fourth ring mAnimPage is 4 and no further message is posted;
                    // releaseAnim resets the counter to 0.
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 500);
                }
            } else if (msg.what == MSG_BLE_SCAN_OUT_TIME) { // 扫描超时
                    binding.addWrkSearDeviceView.setVisibility(View.GONE);
                    releaseAnim();
                    binding.addWrkContentView.setVisibility(View.VISIBLE);
                    if (mScanManager != null) {
                        mScanManager.stopScan();
                    }
                    // Example: three devices collected give a count text built from "3" and the
                    // cf7f7f7 background; an empty list shows the no-device icon and text instead.
                    if (wrkDeviceEnList != null && wrkDeviceEnList.size() > 0) {
                        binding.addWrkSearListSize.setText(getString(R.string.tip_accessories_found, "" + wrkDeviceEnList.size()));
                        binding.addWrkNoDeviceHintIcon.setVisibility(View.GONE);
                        binding.addWrkNoDeviceHintText.setVisibility(View.GONE);
                        binding.addWrkSearListSize.setVisibility(View.VISIBLE);
                        binding.addWrkSearDevivceHint.setVisibility(View.VISIBLE);
                        binding.addWrkSearList.setVisibility(View.VISIBLE);
                        changeBackGroundAndTitle(STATE_FOUND);
                    }
                    else {
                        binding.addWrkNoDeviceHintIcon.setVisibility(View.VISIBLE);
                        binding.addWrkNoDeviceHintText.setVisibility(View.VISIBLE);
                        binding.addWrkSearListSize.setVisibility(View.GONE);
                        binding.addWrkSearDevivceHint.setVisibility(View.GONE);
                        binding.addWrkSearList.setVisibility(View.GONE);
                        changeBackGroundAndTitle(STATE_NOT_FOUND);
                    }
                    // The adapter is only notified here, so devices added during the scan appear
                    // only once the timeout fires.
                    if (listAdapte != null) {
                        listAdapte.notifyDataSetChanged();
                    }
            }
        }
    };


    @Override
    public int bindLayout() {
        return R.layout. activity_add_wrk_scan_device_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mTitleBar = useCommonTitleBar(getString(R.string.title_set_accessories), (v) ->
        {
            // The title back button acts like the hardware back key: during a scan it asks before
            // leaving; otherwise it stops the scan and leaves at once.
            if (mScanManager != null && mScanManager.isScanning()) {
                showExitHintDialog();
            } else {
                stopScan();
                finish();
            }
        });
        supModel = getIntent().getStringExtra(Constant.SUPMODEL);
        pairMode = getIntent().getIntExtra(Constant.PAIRMODE, 1);

        binding.addWrkSearDeviceView.setVisibility(View.VISIBLE);
        // Adds the underline flag to the existing paint flags so that the other text styling is
        // kept.
        binding.addWrkSearInputEsn.getPaint().setFlags(binding.addWrkSearInputEsn.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        applyDebouncingClickListener(binding.addWrkSearFaq, binding.addWrkSearBtnNext, binding.addWrkSearInputEsn);

        binding.addWrkContentView.setVisibility(View.GONE);
        wrkDeviceEnList = new ArrayList<>();
        listAdapte = new AddwrkDeviceListAdapter(this, wrkDeviceEnList);
        binding.addWrkSearList.setAdapter(listAdapte);
        binding.addWrkSearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The loading indicator is dismissed by the isDeviceIsBind observer in doBusiness
                // once the view model reports a result.
                showLoading();
                viewModel.checkBindDevice(wrkDeviceEnList.get(position).getDeviceEsn());
            }
        });
        initScanManager();
    }

    /**
     * Only STATE_FOUND uses the cf7f7f7 colour for the title, the root and the status bar;
     * searching and not-found both use white.
     */
    private void changeBackGroundAndTitle(int state) {
        if (state == STATE_FOUND) {
            binding.rlTitle.setBackgroundResource(R.color.cf7f7f7);
            binding.llRoot.setBackgroundResource(R.color.cf7f7f7);
            setStatusBarColor(R.color.cf7f7f7);
        }
        else {
            binding.rlTitle.setBackgroundResource(R.color.white);
            binding.llRoot.setBackgroundResource(R.color.white);
            setStatusBarColor(R.color.white);
        }
    }

    @Override
    public void doBusiness() {
        viewModel.isDeviceIsBind.observe(this, bindResult -> {
            dismissLoading();
           // Navigates only on a true result with a stored response; a false result just removes
           // the loading indicator.
           if (bindResult && viewModel.getGetCheckPwd1BeanRsp() != null) {
               toConnectActivity(viewModel.getGetCheckPwd1BeanRsp(), viewModel.getCurrEsn());
           }
        });
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view == binding.addWrkSearFaq) {
            startActivity(new Intent(AddScanWrkDeviceActivity.this, AddWrkDeviceHintActivity.class));
        }
        else if (view == binding.addWrkSearBtnNext) {
            startScan();
        }
        else if (view == binding.addWrkSearInputEsn) {
            Intent intent = new Intent(this, WrkInputEsnActivity.class);
            intent.putExtra(Constant.SUPMODEL, supModel);
            intent.putExtra(Constant.PAIRMODE, pairMode);
            startActivity(intent);
        }
    }

    /**
     * Sends the check response and the ESN on to the connect screen, then finishes so that going
     * back does not return to the scan list.
     */
    private void toConnectActivity(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp, String esn) {
        Intent intent = new Intent(AddScanWrkDeviceActivity.this, AddWrkConnectActivity.class);
        intent.putExtra(Constant.SUPMODEL, supModel);
        intent.putExtra(Constant.PAIRMODE, pairMode);
        intent.putExtra("ESN", esn);
        intent.putExtra("searchDeviceContent", getCheckPwd1BeanRsp);
        startActivity(intent);
        finish();
    }
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public AddScanWrkDeviceModel initViewModel() {
        return new AddScanWrkDeviceModel(getApplication(), Injection.getFittingHttpRepository());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    protected void onResume() {
       super.onResume();
       // Clears the flag before restarting so that a later pause records the scan state afresh.
       if (mScanPaused) {
           mScanPaused = false;
           startScan();
       }
    }
    @Override
    protected void onPause() {
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
        if (mScanManager != null) {
            // Keeps an earlier true value, then stops the scan and the ripple; the pending timeout
            // is removed first so it cannot fire while paused.
            mScanPaused = mScanPaused || mScanManager.isScanning();
            mScanManager.stopScan();
        }
        releaseAnim();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first back press, so a held key does not reopen
        // the dialog; while not scanning, back falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mScanManager != null && mScanManager.isScanning()) {
                showExitHintDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }



    /**
     * Sets the search background on every call, but starts a new scan only when the manager exists
     * and is idle; otherwise an ongoing scan and its timeout are left as they are.
     */
    private void startScan() {
        changeBackGroundAndTitle(STATE_SEARCH);
        if (mScanManager != null && !mScanManager.isScanning()) {
            mHandler.sendEmptyMessage(MSG_SHOW_ANIM);
            binding.addWrkSearDeviceView.setVisibility(View.VISIBLE);
            binding.addWrkContentView.setVisibility(View.GONE);
            // Each new scan gets its own 15 s timeout, after which the handler stops the scan and
            // shows the results.
            mHandler.sendEmptyMessageDelayed(MSG_BLE_SCAN_OUT_TIME, MSG_BLE_SCAN_TIME);
            // Emptied before scanning so that a rescan starts with no old devices and no stale
            // duplicates for checkDeviceList.
            wrkDeviceEnList.clear();
            mScanManager.startScan();
        }
    }
    private void stopScan() {
        // Removing the timeout first keeps a stopped scan from later switching the screen to the
        // result view.
        mHandler.removeMessages(MSG_BLE_SCAN_OUT_TIME);
        if (mScanManager != null) {
            mScanManager.stopScan();
        }
        releaseAnim();
    }
    /**
     * Builds a ring that grows from 1x to 2.5x around its centre while fading from opaque to clear
     * over 2000 ms, restarting forever until cleared.
     */
    private void startAnimation(ImageView view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 2.5F, 1.0F, 2.5F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(2000);//设置动画持续时间
        scaleAnimation.setFillAfter(false);//动画执行完后是否停留在执行完的状态
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(2000);//设置动画持续时间
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setFillAfter(false);

        /**组合动画 */
        AnimationSet set = new AnimationSet(true);//参数是表示所有动画是否共用一个插补器(Interpolator)
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        view.startAnimation(set);
    }
    /**
     * Cancels pending ripple steps before clearing the four rings, so no queued message restarts
     * one afterwards.
     */
    private void releaseAnim() {
        mHandler.removeMessages(MSG_SHOW_ANIM);
        binding.activityWifiConnect1Anim.clearAnimation();
        binding.activityWifiConnect2Anim.clearAnimation();
        binding.activityWifiConnect3Anim.clearAnimation();
        binding.activityWifiConnect4Anim.clearAnimation();
        mAnimPage = 0;
    }

    /**
     * The dialog is built once and reused; the scan is stopped before it appears, so choosing
     * cancel starts a fresh scan, and confirm closes the screen.
     */
    private void showExitHintDialog() {
        if (isExitDialog == null) {
            isExitDialog = new SelectDialog(this);
            isExitDialog.setReturn(true);
            isExitDialog.setMessage(getString(R.string.dialog_accessory_scan_quit));
            isExitDialog.setOnCancelClickListener(view -> {
                isExitDialog.dismiss();
                startScan();
            });
            isExitDialog.setOnConfirmListener(view -> {
                isExitDialog.dismiss();
                finish();
            });
        }
        stopScan();
        if (!isExitDialog.isShowing()) {
            isExitDialog.show();
        }
    }


    /**
     * getScanManager must run before setScanCallBack, which calls the manager field directly;
     * scanning then starts as soon as the view is set up.
     */
    private void initScanManager() {
        mScanManager = getScanManager();
        setScanCallBack(new DeviceScanCallBack() {

            @Override
            public void onBLEDeviceScan(BLEScanResult scanResult, int rssi) {
                // Each scan report is filtered and, if accepted, added to the list; the start and
                // failure callbacks do nothing.
                filterAndConnectBle(scanResult);
            }

            @Override
            public void onStartSuccess() {
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
        wrkDeviceEnList.clear();
        mHandler.sendEmptyMessageDelayed(MSG_BLE_SCAN_OUT_TIME, MSG_BLE_SCAN_TIME);
        startScan();
    }
    /**
     * A result is dropped if it is null, its name is empty or lacks "Rev", its advertised ESN is
     * empty, the function-set check for that ESN fails, or the ESN is already listed.
     */
    private void filterAndConnectBle(BLEScanResult scanResult) {
        if (scanResult == null || TextUtils.isEmpty(scanResult.getCompleteLocalName()) || (!scanResult.getCompleteLocalName().contains("Rev"))) {
            return;
        }
        Timber.d(" scan: name:%1s  mac: %2s", scanResult.getCompleteLocalName(), scanResult.getMacAddress());
        String esn = getDeviceEsn(scanResult);
        if (TextUtils.isEmpty(esn)) {
            return;
        }
        /**
         * 通过此扫描的设备也需要 过滤对应的产品型号
         */
        if (!FunctionSetManager.getInstance().isSupportFunctionByPid(esn, "admin", "A001A0B2"))
            return;
        if(!checkDeviceList(esn)){
            return;
        }
        // The device type comes from the function-set manager for the same ESN and is stored with
        // the ESN and MAC address.
        String deviceType = FunctionSetManager.getInstance().getDeviceTypeByPid(esn);
        AddwrkDeviceListAdapter.AddWrkDeviceEn wrkDeviceEn = new AddwrkDeviceListAdapter.AddWrkDeviceEn();
        wrkDeviceEn.setDeviceEsn(esn);
        wrkDeviceEn.setDeviceMac(scanResult.getMacAddress());

        wrkDeviceEn.setDeviceType(deviceType);
        wrkDeviceEnList.add(wrkDeviceEn);

    }
    /**
     * Returns false when the ESN is already listed, so each ESN appears once; a null list counts
     * as no duplicate.
     */
    private boolean checkDeviceList(String esn){
        if (wrkDeviceEnList!= null){
            for (int i=0;i<wrkDeviceEnList.size();i++){
                if (wrkDeviceEnList.get(i).getDeviceEsn().equals(esn)){
                   return false;
                }
            }
        }
        return true;
    }


    /**
     * 获取广播数据中的模式
     */
    private String getModeTypeFromBleManufacturerSpecificData(BLEScanResult bleScanResult) {
        // Reads the first manufacturer data entry; data shorter than 16 bytes gives "", and only
        // data of exactly 21 bytes yields bytes 16 to 20 as five characters, trimmed.
        String deviceModelType = "";
        SparseArray<byte[]> manufacturerSpecificData = bleScanResult.getManufacturerSpecificData();
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            byte[] data = manufacturerSpecificData.valueAt(0);
            if(data.length < 16){
                return "";
            }
            StringBuilder builder = new StringBuilder();
            if (data.length == 21) {
                for (int i = 16; i < 21; i ++) {
                    builder.append(((char) data[i]));
                }
                deviceModelType = builder.toString().trim();
            }
        }
        return deviceModelType;
    }

    /**
     * 获取广播数据中的ESN
     */
    private String getDeviceEsn(BLEScanResult bleScanResult) {
        // Returns "" when there is no manufacturer data or its first entry is shorter than 16
        // bytes; callers treat "" as no device.
        String deviceEsn = "";
        SparseArray<byte[]> manufacturerSpecificData = bleScanResult.getManufacturerSpecificData();
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            byte[] data = manufacturerSpecificData.valueAt(0);
            if(data.length < 16){
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Takes bytes 3 to 15, thirteen bytes, casting each byte to a char, and trims spaces;
            // with 16 bytes all thirteen bytes after the first three are used.
            for (int i=3;i<16;i++){
                stringBuilder.append(((char) data[i]));
            }
            deviceEsn = stringBuilder.toString().trim();
            Timber.d("isDeviceEsnEqualsInputEsn %1s, %2s, len: %3d", ConvertUtils.bytes2HexString(data), new String (data, StandardCharsets.UTF_8), data.length);
            Timber.d("isDeviceEsnEqualsInputEsn device esn: %1s, mac: %3s", deviceEsn, bleScanResult.getMacAddress());
        }
        return deviceEsn;
    }

    /**
     * Creates the scan manager on first use and returns the same instance on later calls.
     */
    public OKBLEScanManager getScanManager() {
        if (mScanManager == null) {
            mScanManager = new OKBLEScanManager(this);
        }
        return mScanManager;
    }

    public void setScanCallBack(DeviceScanCallBack scanCallBack) {
        mScanManager.setScanCallBack(scanCallBack);
        // The 15 s handler timeout comes before this 20 s duration, so the timeout is what
        // normally ends the scan.
        mScanManager.setScanDuration(20 * 1000);
    }


}
