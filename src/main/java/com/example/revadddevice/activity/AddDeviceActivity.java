/*
 * Confirms a device found during the add-device flow and then continues that flow. A QRResult of 0
 * means binding a device: Next goes to the BLE connect step, and the second link opens
 * installation help. Any other value means accepting a shared device: Next sends the share code,
 * and the second link closes the flow. initData reads the extras that initView then relies on.
 * initView starts getDeviceModel, which fills in the model name and icon asynchronously.
 */
package com.example.revadddevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.example.baserev.util.ZoneUtil;
import com.example.revadddevice.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.GetDeviceModelBeanReq;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.http.respone.AddShareCodeBeanRsp;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;

public class AddDeviceActivity extends BaseActivity {
    /**
     * Search result used only when qrResult is 0, to supply the device type and model for the
     * model request.
     */
    private GetCheckPwd1BeanRsp pwd1BeanRsp;
    /**
     * Share-lookup result used only when qrResult is not 0. It supplies the admin name and the
     * device type/model.
     */
    private AddShareCodeBeanRsp addShareCodeBeanRsp;
    private TextView textModel;
    private ImageView imageView;
    private TextView textShare;
    /**
     * Replaced in initData by the "ShareCode" extra, which is null when that extra is absent.
     */
    private String shareCode = "";
    /**
     * 0 selects the bind path, and any other value selects the share path.
     */
    private int qrResult = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        pwd1BeanRsp = getIntent().getParcelableExtra("searchDeviceContent");
        addShareCodeBeanRsp = getIntent().getParcelableExtra("searchShareDevice");
        qrResult = getIntent().getIntExtra("QRResult", 0);
        shareCode = getIntent().getStringExtra("ShareCode");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_device));
        textModel = findViewById(R.id.text_model);
        imageView = findViewById(R.id.image_type);
        textShare = findViewById(R.id.textShare);
        ((TextView) findViewById(R.id.text_esn)).setText(getIntent().getStringExtra("ESN"));
        TextView cancelText = findViewById(R.id.text_cancel);
        Button nextButton = findViewById(R.id.btnNext);
        // Clicks on both views are routed to onDeBouncingClick.
        applyDebouncingClickListener(nextButton, cancelText);
        if (qrResult == 0) {
            cancelText.setTextColor(getColor(R.color.c4277FF));
            cancelText.setText(R.string.tip_installation_instructions);
            textShare.setVisibility(View.GONE);
            nextButton.setText(R.string.btn_next);
        } else {
            cancelText.setTextColor(getColor(R.color.c666666));
            cancelText.setText(R.string.btn_cancel);
            // The admin name is filled in only when share details were passed. Otherwise the text
            // keeps its layout content but is still shown.
            if (addShareCodeBeanRsp != null) {
                textShare.setText(getString(R.string.dialog_if_accept_shared_device, addShareCodeBeanRsp.getAdminName()));
            }
            textShare.setVisibility(View.VISIBLE);
            nextButton.setText(R.string.btn_confirm);
        }
        // Runs last, after qrResult and the response fields set in initData have been used to pick
        // the labels.
        getDeviceModel();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.btnNext) {
            if (qrResult == 0) {
                hitPointEnterBleConnection(getIntent().getStringExtra("ESN"));
                // Reuses the incoming intent so every extra (ESN, searchDeviceContent and the
                // rest) carries over to the BLE connect step.
                Intent intent = getIntent();
                intent.setClass(this, AddDeviceStep2BleConnectActivity.class);
                startActivity(intent);
            } else {
                // Rejects a share whose admin name equals the signed-in user's mail, so users
                // cannot accept their own share.
                if (addShareCodeBeanRsp != null && addShareCodeBeanRsp.getAdminName().equals(getUser_2().getMail())) {
                    showToast(R.string.dialog_cannot_invite_yourself);
                    return;
                }
                addShareCode(shareCode);
            }
        }
        if (view.getId() == R.id.text_cancel) {
            if (qrResult == 0) {
                Intent intent = new Intent();
                intent.putExtra("title", getString(R.string.menu_installation));
                // Passes the model text shown on screen. This is still empty if getDeviceModel has
                // not succeeded yet.
                intent.putExtra("model", textModel.getText().toString().trim());
                ActivityManagerJUmpImp.getInstance().startActivity(this, "HelpActivity", intent);
            } else {
                // Closes the earlier screens of the share flow that may still be on the stack,
                // then this one.
                ActivityUtils.finishActivity(AddDeviceQRCodeStep2Activity.class);
                ActivityUtils.finishActivity(BleSearchNearbyDeviceHelpActivity.class);
                ActivityUtils.finishActivity(InputESNActivity.class);
                finish();
            }
        }
    }

    private void getDeviceModel() {
        // Stops without a request when checkNetConnectFail returns false.
        if (!checkNetConnectFail()) {
            return;
        }
        // Empty strings are sent when the matching response was not passed in.
        String deviceType = "";
        String model = "";
        if (qrResult == 0) {
            if (pwd1BeanRsp != null) {
                deviceType = pwd1BeanRsp.getDeviceType();
                model = pwd1BeanRsp.getModel();
            }
        } else {
            if (addShareCodeBeanRsp != null) {
                deviceType = addShareCodeBeanRsp.getDeviceType();
                model = addShareCodeBeanRsp.getModel();
            }
        }
        GetDeviceModelBeanReq request = new GetDeviceModelBeanReq();
        request.setDeviceType(deviceType);
        request.setModel(model);
        ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceModel(getToken(), request))
                .safeSubscribe(new BaseRspObserver<GetDeviceModelListBeanRsp>() {
                    @Override
                    public void onSuccess(GetDeviceModelListBeanRsp response) {
                        // On success, fills the model name and loads the icon URL into the image
                        // view with Glide.
                        textModel.setText(response.getProductModel());
                        Glide.with(AddDeviceActivity.this).load(response.getIconUrl()).into(imageView);
                    }

                    // A failure leaves the model text and icon unchanged, and the user sees no
                    // message.
                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    private void addShareCode(String shareCode) {
        if (!checkNetConnectFail()) {
            return;
        }
        AddShareCodeBeanReq request = new AddShareCodeBeanReq();
        request.setShareCode(shareCode);
        // Accepting the share code, on success, ends the whole add flow.
        ObservableDecorator.decorate(HttpRequest.getInstance().addShareCode(getToken(), request)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ActivityUtils.finishActivity(AddDeviceQRCodeStep2Activity.class);
                ActivityUtils.finishActivity(BleSearchNearbyDeviceHelpActivity.class);
                // Unlike the cancel path, this also closes BleSearchNearbyDeviceActivity.
                ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
                ActivityUtils.finishActivity(InputESNActivity.class);
                finish();
            }

            @Override
            public void onFailed(int code, String message) {
                // A code of -1 is not shown to the user. Every other failure code shows its
                // message.
                if (code != -1) {
                    showToast(message);
                }
            }
        });
    }

    /**
     * Sends a DEVICE-BIND event with action EnteredBleConnectingPage under "ADD-DEVICE-OPER",
     * tagged with the given ESN and the current time zone.
     */
    private void hitPointEnterBleConnection(String virtualEsn) {
        HitPointBeanReq.DataBean.ParamsBean bean = new HitPointBeanReq.DataBean.ParamsBean();
        bean.setModeCode("DEVICE-BIND");
        bean.setAction("EnteredBleConnectingPage");
        HttpReqManagement.getInstance().hitPoint(virtualEsn, "2.1", "ADD-DEVICE-OPER", bean, ZoneUtil.getTimeZone(), false);
    }
}
