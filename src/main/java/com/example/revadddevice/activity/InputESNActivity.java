/*
 * Lets the user type a code by hand and routes it to one of two server checks: a six-character
 * entry is looked up as a share code, and any other non-empty entry is checked as an ESN. A
 * share-code success opens AddDeviceActivity with the response. An ESN success either shows a
 * parts-scan tip dialog or goes through toConnectActivity to AddDeviceShowModelActivity. Failures
 * from either request become messages in one reused HintDialog, and ESN failures are also reported
 * through a hit-point event. Neither request is sent when checkNetConnectFail() returns false.
 */
package com.example.revadddevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revadddevice.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.HintDialog;
import com.example.revbaseview.view.dialog.PartsScanTipsDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.http.respone.AddShareCodeBeanRsp;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.sql.entity.BleDeviceLocal;

/**
 * 输入ESN页面
 */
public class InputESNActivity extends BaseActivity {
    /**
     * Holds the typed code; the upper-case filter set in initView applies to everything entered
     * here.
     */
    private EditText editText;
    /**
     * Both dialogs are created on first use and then reused, so each screen shows at most one of
     * each.
     */
    private HintDialog mHintDialog;
    private PartsScanTipsDialog mPartsScanTipsDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_input_esn;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_device));
        setStatusBarColor(R.color.cf7f7f7);

        editText = findViewById(R.id.etESN);
        // setFilters replaces any filters declared in the layout, and AllCaps turns lower-case
        // letters into capitals as they are typed.
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Taps on the next button arrive in onDeBouncingClick rather than a plain click listener.
        applyDebouncingClickListener(findViewById(R.id.text_next));
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the first back-key event finishes the screen; repeats from a held key fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.text_next) {
            String esn = totrim(editText.getText().toString());
            // An empty entry does nothing: no request and no message.
            if (!TextUtils.isEmpty(esn)) {
                // 6位输入按分享码处理，否则按ESN处理
                if (esn.length() == 6) {
                    addShareCode(esn);
                } else {
                    // For example "AB12CD" (6 characters) never reaches this call, while a 5- or
                    // 16-character entry does.
                    checkBindDevice(esn);
                }
            }
        }
    }

    private void checkBindDevice(String esn) {
        // When the check returns false, the method sends nothing and shows nothing.
        if (!checkNetConnectFail()) {
            return;
        }

        GetCheckPwd1BeanReq req = new GetCheckPwd1BeanReq();
        req.setEsn(esn);
        // The user's token and the ESN go into the request, and the observer below receives the
        // parsed result or an error code.
        ObservableDecorator.decorate(HttpRequest.getInstance().getCheckPwd1(getToken(), req)).safeSubscribe(new BaseRspObserver<GetCheckPwd1BeanRsp>() {
            @Override
            public void onSuccess(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp) {
                // If the ESN matches any of the three function codes for the "admin" role, only
                // the tip dialog is shown and the user does not move to another screen.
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
                // Codes 61000 and 63004 show the same message, 202 shows the already-bound
                // message, and any other code shows the not-exist message only when the server
                // sent a non-empty msg.
                if (code == 61000) {
                    //ESN不存在。
                    warningDialog(getString(R.string.tip_esn_does_not_exist), getString(R.string.tip_esn_does_not_exist_content));
                } else if (code == 63004) {
                    warningDialog(getString(R.string.tip_esn_does_not_exist), getString(R.string.tip_esn_does_not_exist_content));
                } else if (code == 202) {
                    warningDialog(getString(R.string.tip_has_already_been_bound), getString(R.string.tip_has_already_been_bound_two));
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        warningDialog(getString(R.string.tip_esn_does_not_exist), getString(R.string.tip_esn_does_not_exist_content));
                    }
                }

                // Every failure except code -1 is reported, including those that showed no dialog
                // because msg was empty.
                if (code != -1) {
                    hitPointInputEsn(esn, String.valueOf(code));
                }
            }
        });
    }

    /**
     * Reports a "DEVICE-BIND" / "ClickInputManullyBtn" event for the ESN; of the optional codes,
     * only the first is sent.
     */
    private void hitPointInputEsn(String esn, String... errorCode) {

        HitPointBeanReq.DataBean.ParamsBean params = new HitPointBeanReq.DataBean.ParamsBean();
        params.setModeCode("DEVICE-BIND");
        params.setAction("ClickInputManullyBtn");
        params.setErrorCode(getErrorCode(errorCode));

        HttpReqManagement.getInstance().hitPoint(esn, "1.3", "ADD-DEVICE-OPER", params,
                ZoneUtil.getTimeZone(), false);
    }

    /**
     * Returns the first code, or null when none are given or the first is empty; for example
     * ("202") gives "202", and () or ("") gives null.
     */
    private String getErrorCode(String... errorCode) {
        if (errorCode == null || errorCode.length == 0) {
            return null;
        }

        String tempCode = errorCode[0];
        return TextUtils.isEmpty(tempCode) ? null : tempCode;
    }

    /**
     * 通过分享码查询分享设备
     */
    private void addShareCode(final String code) {
        if (!checkNetConnectFail()) {
            return;
        }

        AddShareCodeBeanReq req = new AddShareCodeBeanReq();
        req.setShareCode(code);
        // The six-character code is sent as the share code with the user's token.
        ObservableDecorator.decorate(HttpRequest.getInstance().showShareCode(getToken(), req)).safeSubscribe(new BaseRspObserver<AddShareCodeBeanRsp>() {
            @Override
            public void onSuccess(AddShareCodeBeanRsp addShareCodeBeanRsp) {
                // Passes on the full response, its ESN, the typed code and QRResult 1. Unlike the
                // ESN path, this screen stays open underneath.
                Intent intent = new Intent(InputESNActivity.this, AddDeviceActivity.class);
                intent.putExtra("searchShareDevice", addShareCodeBeanRsp);
                intent.putExtra("ESN", addShareCodeBeanRsp.getEsn());
                intent.putExtra("QRResult", 1);
                intent.putExtra("ShareCode", code);
                startActivity(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (code == 784) {
                    //邀请码无效
                    warningDialog(null, getString(R.string.dialog_invite_code_invalid));
                } else if (code == 63005) {
                    //不能邀请自己
                    warningDialog(null, getString(R.string.dialog_cannot_invite_yourself));

                } else {

                    // Any other code shows the generic QR-code error, and the server's msg is
                    // ignored.
                    warningDialog(getString(R.string.dialog_title_qr_code_error), getString(R.string.dialog_rescan_qr_code));
                }

            }
        });

    }

    private void showPartsScanTipsDialog() {
        if (mPartsScanTipsDialog == null) {
            mPartsScanTipsDialog = new PartsScanTipsDialog(this);
        }

        // A call while the dialog is already visible does nothing. Otherwise the close listener is
        // set again and the dialog is shown.
        if (!mPartsScanTipsDialog.isShowing()) {
            mPartsScanTipsDialog.setOnListener(v -> {
                //关闭
                mPartsScanTipsDialog.dismiss();
            }).show();
        }
    }

    private void warningDialog(String errorTitle, String errorContent) {
        if (mHintDialog == null) {
            mHintDialog = new HintDialog(this);
        }

        // While a warning is visible, later warnings are dropped, so the first message stays on
        // screen.
        if (!mHintDialog.isShowing()) {
            mHintDialog.setShowPicture(true)
                    .setTitleText(errorTitle)
                    .setContentText(errorContent)
                    .setConfirmText(getString(R.string.btn_got_it))
                    .show();
        }
    }

    private void toConnectActivity(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp, String esn) {
        // Reuses the Intent that started this screen, so its existing extras go to the next screen
        // along with the ones added here.
        Intent intent = getIntent();
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // With no current local device, the entered device goes straight to the model screen.
        if (bleDeviceLocal == null) {
            intent.setClass(InputESNActivity.this, AddDeviceShowModelActivity.class);
            intent.putExtra("ESN", esn);
            intent.putExtra("QRResult", 0);
            intent.putExtra("searchDeviceContent", getCheckPwd1BeanRsp);
            startActivity(intent);
            // Closes the two earlier add-device screens as well as this one, so going back from
            // the model screen does not return to them.
            ActivityUtils.finishActivity(AddDeviceQRCodeStep2Activity.class);
            ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
            finish();
        } else {
            // With a current device, the user type comes from that device's admin and share fields
            // and is checked against function A001A004.
            String userType = FunctionSetManager.getInstance().getUserType(bleDeviceLocal.getIsAdmin(), bleDeviceLocal.getShareUserType());
            // Continues only if the current device's type supports A001A004 for that user type and
            // the response's hub flag is 1. The current device's ESN is passed as masterESN.
            if (FunctionSetManager.getInstance().isSupportFunction(bleDeviceLocal.getDeviceType(), userType, "A001A004") && getCheckPwd1BeanRsp.getHubFlag() == 1) {
                intent.setClass(InputESNActivity.this, AddDeviceShowModelActivity.class);
                intent.putExtra("masterESN", bleDeviceLocal.getEsn());
                intent.putExtra("ESN", esn);
                intent.putExtra("QRResult", 0);
                intent.putExtra("searchDeviceContent", getCheckPwd1BeanRsp);
                startActivity(intent);
                ActivityUtils.finishActivity(AddDeviceQRCodeStep2Activity.class);
                ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
                finish();
            } else {
                // Otherwise no navigation happens, and the not-supported warning is shown.
                warningDialog(null, getString(R.string.dialog_wifi_lock_not_supported));
            }
        }
    }
}
