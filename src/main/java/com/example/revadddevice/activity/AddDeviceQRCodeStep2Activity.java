/*
 * Camera scanning is tied to the lifecycle: doBusiness only asks for the camera, and startScan,
 * run from onStart and after the permission answer, opens it once the permission is granted.
 * Camera results and album pictures both end in onScanQRCodeSuccess, which stops spotting before
 * one server call. Every failure goes through warningDialog, whose dismiss listener calls
 * startScan, so scanning resumes only after the user closes the message. A successful check opens
 * the next screen.
 */
package com.example.revadddevice.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.GlideEngine;
import com.example.revbaseview.view.dialog.HintDialog;
import com.example.revbaseview.view.dialog.PartsScanTipsDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.respone.AddShareCodeBeanRsp;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.sql.entity.BleDeviceLocal;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import timber.log.Timber;

/**
 * Adds a device from a QR code, scanned by the camera or read from a picture in the album. The
 * text is an invitation ("SHARECODE=" and a 6-character share code), or the ESN of a lock, a hub
 * or an accessory; it is handled as InputESNActivity handles typed input. The launching intent's
 * extras (hubAddBleLockFromDetail, SUPMODEL, PAIRMODE) are passed on.
 */
public class AddDeviceQRCodeStep2Activity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Tags the camera request so onRequestPermissionsResult can pick out its own answer.
     */
    private static final int REQUEST_CAMERA = 300;

    private ZXingView mZXingView;
    private TextView mTvSwitch;
    /**
     * Starts false because the flashlight is off when the screen opens; it is flipped only by the
     * light button.
     */
    private boolean isLightOn = false;
    /**
     * Both dialogs are built lazily on first use and reused, so each dismiss listener is attached
     * only once.
     */
    private HintDialog mHintDialog;
    private PartsScanTipsDialog mPartsScanTipsDialog;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_device_qr_code_step2;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_device));
        mZXingView = findViewById(R.id.zBarView);
        mZXingView.setDelegate(this);
        mTvSwitch = findViewById(R.id.tvSwitch);
        applyDebouncingClickListener(findViewById(R.id.llLight), findViewById(R.id.ivPhotoAlbum), findViewById(R.id.tvPhotoAlbum),
                findViewById(R.id.ivManualInput), findViewById(R.id.tvManualInput), findViewById(R.id.btn_search_nearby_device));
    }

    @Override
    public void doBusiness() {
        // Only asks; scanning begins in onStart or in onRequestPermissionsResult, after permission
        // has been granted.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, paired with stopCamera in onStop.
        startScan();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // Called whatever the answer; startScan checks the permission again, so a refusal
            // leaves the camera closed.
            startScan();
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the camera and looks for a code, once the camera may be used.
     */
    private void startScan() {
        if (hasCameraPermission()) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    public void onDeBouncingClick(View view) {
        int id = view.getId();
        if (id == R.id.llLight) {
            if (isLightOn) {
                mZXingView.closeFlashlight();
                mTvSwitch.setText(R.string.rad_light_on);
            } else {
                mZXingView.openFlashlight();
                mTvSwitch.setText(R.string.rad_light_off);
            }
            // Flipped after the call, so the label always names what the next tap will do.
            isLightOn = !isLightOn;
        } else if (id == R.id.ivPhotoAlbum || id == R.id.tvPhotoAlbum) {
            // Single-image pick; the result comes back in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (id == R.id.ivManualInput || id == R.id.tvManualInput) {
            // A copy of the launching intent carries its extras to InputESNActivity, and this
            // screen stays open below it.
            startActivity(new Intent(getIntent()).setClass(this, InputESNActivity.class));
        } else if (id == R.id.btn_search_nearby_device) {
            // The launching intent itself is retargeted here, shown without animation, and this
            // screen finishes so the search replaces it.
            startActivity(getIntent().setClass(this, BleSearchNearbyDeviceActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick are ignored.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        LocalMedia media = selectList.get(0);
        // The real path is preferred; if it is empty, the path from the selector is used.
        String path = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
        // Decoding a whole picture takes a while: off the main thread, as the camera frames are.
        new Thread(() -> {
            // Read at most 800x800: enough for a code, light on memory for a big photo.
            Bitmap bitmap = ImageUtils.getBitmap(FileIOUtils.readFile2BytesByStream(path), 0, 800, 800);
            // A picture that can't be read gives a null result, which falls into the error dialog.
            String result = bitmap == null ? null : QRCodeDecoder.syncDecodeQRCode(bitmap);
            // The dialog and the server call must start on the main thread, so the result is
            // posted back there.
            runOnUiThread(() -> {
                if (TextUtils.isEmpty(result)) {
                    warningDialog(getString(R.string.dialog_title_qr_code_error), getString(R.string.dialog_rescan_qr_code));
                } else {
                    onScanQRCodeSuccess(result);
                }
            });
        }).start();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Timber.d("scan result: %s", result);
        // Spotting stops so no new result arrives while this one is checked; a dismissed warning
        // restarts it through startScan.
        mZXingView.stopSpot();
        String text = totrim(result);
        // The prefix is stripped and the rest is sent as the share code; a bare 6-character text
        // is also taken as a code, and anything else as an ESN.
        if (text.startsWith(Constant.KEY_INVITATION_CODE)) {
            showShareCode(text.substring(Constant.KEY_INVITATION_CODE.length()));
        } else if (text.length() == 6) {
            showShareCode(text);
        } else {
            checkBindDevice(text);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Timber.e("the camera cannot be opened");
    }

    /**
     * 通过分享码查询分享设备
     */
    private void showShareCode(final String code) {
        // When checkNetConnectFail returns false, no request is sent.
        if (!checkNetConnectFail()) {
            return;
        }
        AddShareCodeBeanReq req = new AddShareCodeBeanReq();
        req.setShareCode(code);
        ObservableDecorator.decorate(HttpRequest.getInstance().showShareCode(getToken(), req)).safeSubscribe(new BaseRspObserver<AddShareCodeBeanRsp>() {
            @Override
            public void onSuccess(AddShareCodeBeanRsp addShareCodeBeanRsp) {
                // The share-code path marks QRResult 1 and keeps this screen open under
                // AddDeviceActivity.
                Intent intent = new Intent(AddDeviceQRCodeStep2Activity.this, AddDeviceActivity.class);
                intent.putExtra("searchShareDevice", addShareCodeBeanRsp);
                intent.putExtra("ESN", addShareCodeBeanRsp.getEsn());
                intent.putExtra("QRResult", 1);
                intent.putExtra("ShareCode", code);
                startActivity(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Codes 784 and 63005 have their own messages; every other failure gets the
                // generic rescan message.
                if (code == 784) {
                    warningDialog(null, getString(R.string.dialog_invite_code_invalid));
                } else if (code == 63005) {
                    warningDialog(null, getString(R.string.dialog_cannot_invite_yourself));
                } else {
                    warningDialog(getString(R.string.dialog_title_qr_code_error), getString(R.string.dialog_rescan_qr_code));
                }
            }
        });
    }

    private void checkBindDevice(String esn) {
        if (!checkNetConnectFail()) {
            return;
        }
        GetCheckPwd1BeanReq req = new GetCheckPwd1BeanReq();
        req.setEsn(esn);
        ObservableDecorator.decorate(HttpRequest.getInstance().getCheckPwd1(getToken(), req)).safeSubscribe(new BaseRspObserver<GetCheckPwd1BeanRsp>() {
            @Override
            public void onSuccess(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp) {
                // The scanned ESN is passed as the pid key with role admin; if any of the three
                // codes is supported, the tips dialog is shown and no connection starts.
                if (FunctionSetManager.getInstance().isSupportFunctionByPid(esn, "admin", "A001A0B1") ||
                        FunctionSetManager.getInstance().isSupportFunctionByPid(esn, "admin", "A001A0B2") ||
                        FunctionSetManager.getInstance().isSupportFunctionByPid(esn, "admin", "A001A0B3")) {
                    showPartsScanTipsDialog();
                } else {
                    toConnectActivity(getCheckPwd1BeanRsp, esn);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // 202 is checked first, so it wins even when a message is present; otherwise,
                // e.g., code 500 with message "x" shows ESN-not-found, while 500 with an empty
                // message shows the rescan prompt.
                if (code == 202) {
                    warningDialog(getString(R.string.tip_has_already_been_bound), getString(R.string.tip_has_already_been_bound_two));
                } else if (code == 61000 || code == 63004 || !TextUtils.isEmpty(msg)) {
                    warningDialog(getString(R.string.tip_esn_does_not_exist), getString(R.string.tip_esn_does_not_exist_content));
                } else {
                    warningDialog(getString(R.string.dialog_title_qr_code_error), getString(R.string.dialog_rescan_qr_code));
                }
            }
        });
    }

    private void toConnectActivity(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp, String esn) {
        // The launching intent is changed in place and reused, so its extras reach the next screen
        // alongside the ones added here.
        Intent intent = getIntent();
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (bleDeviceLocal != null) {
            // With a current device, the scanned one can only be added under it (a lock under its
            // hub).
            String userType = FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());
            // Both conditions are needed: the current device must support A001A004 for the user's
            // role, and the response must have hubFlag 1; otherwise a warning is shown and nothing
            // opens.
            if (!FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), userType, "A001A004") || getCheckPwd1BeanRsp.getHubFlag() != 1) {
                warningDialog(null, getString(R.string.dialog_wifi_lock_not_supported));
                return;
            }
            intent.putExtra("masterESN", bleDeviceLocal.getEsn());
        }
        intent.setClass(this, AddDeviceShowModelActivity.class);
        intent.putExtra("ESN", esn);
        // 0 marks the ESN path, as against 1 on the share-code path.
        intent.putExtra("QRResult", 0);
        intent.putExtra("searchDeviceContent", getCheckPwd1BeanRsp);
        startActivity(intent);
        // The nearby-search screen, if it is open, is closed along with this one.
        ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
        finish();
    }

    private void showPartsScanTipsDialog() {
        if (mPartsScanTipsDialog == null) {
            mPartsScanTipsDialog = new PartsScanTipsDialog(this);
            // Attached once at creation: scanning restarts whenever the tips dialog closes.
            mPartsScanTipsDialog.setOnDismissListener(dialog -> startScan());
        }
        if (!mPartsScanTipsDialog.isShowing()) {
            // Its button only dismisses, which fires the listener that restarts scanning.
            mPartsScanTipsDialog.setOnListener(v -> mPartsScanTipsDialog.dismiss()).show();
        }
    }

    private void warningDialog(String errorTitle, String errorContent) {
        if (mHintDialog == null) {
            mHintDialog = new HintDialog(this);
            // Scanning goes on once the user has read the message.
            mHintDialog.setOnDismissListener(dialog -> startScan());
        }
        // While a message is showing, a new one is dropped rather than queued; a null title is
        // passed for some failures.
        if (!mHintDialog.isShowing()) {
            mHintDialog.setShowPicture(true)
                    .setTitleText(errorTitle)
                    .setContentText(errorContent)
                    .setConfirmText(getString(R.string.btn_got_it))
                    .show();
        }
    }
}
