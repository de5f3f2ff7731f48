/*
 * Shows the model name and icon of a device found by scanning or ESN entry, then either continues
 * the Bluetooth add flow or redeems a share code. Intent extras drive everything: QRResult picks
 * the branch, searchDeviceContent supplies the type and model for the server lookup, and
 * searchShareDevice and ShareCode serve the share path. doBusiness fetches the model and fills the
 * name and icon. The Next button routes by qrResult, while the cancel text either opens
 * installation help or closes the earlier add-device screens.
 */
package com.example.revadddevice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cs.functionset.FunctionSetManager;
import com.example.revadddevice.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.GetDeviceModelBeanReq;
import com.example.servicedata.manager.http.respone.AddShareCodeBeanRsp;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;

/**
 * 显示设备型号
 */
public class AddDeviceShowModelActivity extends BaseActivity {
    private TextView mDeviceName;
    private TextView mDeviceEsn;
    private Button mNext;
    private ImageView imageView;
    private GetCheckPwd1BeanRsp pwd1BeanRsp;
    /**
     * The empty default is replaced in initData by the ShareCode extra, which is null when the
     * intent does not carry it.
     */
    private String shareCode = "";
    /**
     * Zero selects the device-add path in onDeBouncingClick; any other value selects the
     * share-code path.
     */
    private int qrResult = 0;//QR码扫描类型
    private AddShareCodeBeanRsp addShareCodeBeanRsp;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when no share device was passed; the Next handler checks for null before comparing
        // admin names.
        addShareCodeBeanRsp = getIntent().getParcelableExtra("searchShareDevice");
        qrResult = getIntent().getIntExtra("QRResult", 0);
        shareCode = getIntent().getStringExtra("ShareCode");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_device_show_model;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_add_device));
        mDeviceEsn = findViewById(R.id.text_device_esn);
        mDeviceName = findViewById(R.id.text_device_name);
        mNext = findViewById(R.id.text_next);
        // The ESN is shown only when non-empty; otherwise the layout's default text stays.
        String esn = getIntent().getStringExtra("ESN");
        // Read here, and used both by getDeviceModel and by the add-path feature check on Next.
        pwd1BeanRsp = getIntent().getParcelableExtra("searchDeviceContent");
        if (!TextUtils.isEmpty(esn)) mDeviceEsn.setText(esn);
        imageView = findViewById(R.id.image_hub_icon);
        TextView cancel = findViewById(R.id.text_cancel);
        cancel.setTextColor(getColor(R.color.c4277FF));
        cancel.setText(R.string.tip_installation_instructions);
        // A GONE view receives no clicks, so the text_cancel branch below runs only once this view
        // is made visible.
        cancel.setVisibility(View.GONE);
        mNext.setText(R.string.btn_next);
        applyDebouncingClickListener(mNext, cancel);

    }

    @Override
    public void doBusiness() {
        //获取那个设备类型
        getDeviceModel();
    }


    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.text_next) {
            if (qrResult == 0) {
                // The feature code is checked against the scanned model and decides whether the
                // reset-check screen comes before the Bluetooth connect step.
                boolean b = FunctionSetManager.getInstance().isSupportFunction(pwd1BeanRsp.getModel(), "admin", "A102AA00");
                if (b) {
                    // setClass reuses this activity's own intent, so every extra received here
                    // (ESN, searchDeviceContent, QRResult) is carried into the next screen.
                    Intent intent = getIntent().setClass(AddDeviceShowModelActivity.this, AddDeviceCheckResetActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = getIntent().setClass(AddDeviceShowModelActivity.this, AddDeviceStep2BleConnectActivity.class);
                    startActivity(intent);
                }
                // Finishing here means Back on the next screen skips this page.
                finish();
            } else {
                if (addShareCodeBeanRsp != null) {
                    // If the device's admin mail equals the current user's mail, the user would be
                    // inviting themselves, so a toast is shown and no request is sent.
                    if (addShareCodeBeanRsp.getAdminName().equals(getUser_2().getMail())) {
                        showToast(R.string.dialog_cannot_invite_yourself);
                        return;
                    }
                }
                addShareCode(shareCode);
            }
        } else if (v.getId() == R.id.text_cancel) {
            if (qrResult == 0) {
                Intent intent = new Intent();
                intent.putExtra("title", getString(R.string.menu_installation));
                // The model sent to help is whatever the name view holds, which is the product
                // model only after getDeviceModel has succeeded.
                intent.putExtra("model", mDeviceName.getText().toString().trim());
                ActivityManagerJUmpImp.getInstance().startActivity(AddDeviceShowModelActivity.this, "HelpActivity", intent);
            } else {
                // In share mode, cancel closes the QR, nearby-search help and ESN input screens,
                // then this one.
                ActivityUtils.finishActivity(AddDeviceQRCodeStep2Activity.class);
                ActivityUtils.finishActivity(BleSearchNearbyDeviceHelpActivity.class);
                ActivityUtils.finishActivity(InputESNActivity.class);
                finish();
            }
        }
    }

    /**
     * 获取设备型号
     */
    private void getDeviceModel() {
        // Returns without a request when checkNetConnectFail reports false.
        if (!checkNetConnectFail()) return;
        // Without searchDeviceContent there is nothing to query, so the name and icon keep their
        // layout defaults.
        if (pwd1BeanRsp != null) {
            GetDeviceModelBeanReq req = new GetDeviceModelBeanReq();
            req.setDeviceType(pwd1BeanRsp.getDeviceType());
            req.setModel(pwd1BeanRsp.getModel());
            ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceModel(getToken(), req))
                    .safeSubscribe(new BaseRspObserver<GetDeviceModelListBeanRsp>() {
                        @Override
                        public void onSuccess(GetDeviceModelListBeanRsp getDeviceModelListBeanRsp) {
                            mDeviceName.setText(getDeviceModelListBeanRsp.getProductModel());
                            Glide.with(AddDeviceShowModelActivity.this).load(getDeviceModelListBeanRsp.getIconUrl()).into(imageView);
                        }

                        // Failures are ignored silently, leaving the name and icon unchanged.
                        @Override
                        public void onFailed(int code, String message) {

                        }
                    });
        }
    }

    /**
     * 添加 ShareCode
     */
    private void addShareCode(String shareCode) {
        if (!checkNetConnectFail()) return;
        AddShareCodeBeanReq req = new AddShareCodeBeanReq();
        req.setShareCode(shareCode);
        ObservableDecorator.decorate(HttpRequest.getInstance().addShareCode(getToken(), req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // After a successful share, the earlier screens of the add flow are closed
                        // along with this one, returning the user past the whole flow.
                        ActivityUtils.finishActivity(AddDeviceQRCodeStep2Activity.class);
                        ActivityUtils.finishActivity(BleSearchNearbyDeviceActivity.class);
                        ActivityUtils.finishActivity(InputESNActivity.class);
                        AddDeviceShowModelActivity.this.finish();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Code -1 gets no toast; any other failure shows the server's message.
                        if (code != -1) {
                            AddDeviceShowModelActivity.this.showToast(message);
                        }

                    }
                });
    }
}
