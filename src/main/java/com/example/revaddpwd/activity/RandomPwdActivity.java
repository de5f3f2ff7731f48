/*
 * Shows a random password for the current lock, either an existing one passed in the "PwdDetail"
 * extra or a new one generated by the server for this lock's ESN. Digits are grouped in threes and
 * shown with a generation time. The user can copy or share the text, and Save closes this page
 * together with AddNewPwdSelectActivity. With no current device the page closes.
 */
package com.example.revaddpwd.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.baserev.util.ZoneUtil;
import com.example.revaddpwd.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GenerateOfflinePwdBeanReq;
import com.example.servicedata.manager.http.respone.GenerateOfflinePwdBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

public class RandomPwdActivity extends BaseActivity {

    private TextView textPassword;
    private TextView textTime;

    private BleDeviceLocal bleDeviceLocal;

    @Override
    public void initData(Bundle bundle) {
        bleDeviceLocal  = DeviceStateManage.getInstance().getBleDeviceLocal();
        setStatusBarColor(R.color.cf7f7f7);
        if (bleDeviceLocal == null){
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_random_pwd;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        useCommonTitleBar(getString(R.string.title_random_password));
        setStatusBarColor(R.color.cf7f7f7);
        textPassword = findViewById(R.id.text_pwd);
        textTime = findViewById(R.id.text_time);

        applyDebouncingClickListener(textPassword, textTime, findViewById(R.id.btn_share), findViewById(R.id.image_copy), findViewById(R.id.btn_save));

        if(getIntent().hasExtra("PwdDetail")){
            DevicePwdBean devicePwdBean = getIntent().getParcelableExtra("PwdDetail");
            if(devicePwdBean  != null){
                // Inserts a space after every three characters and trims the trailing one, e.g.
                // "123456789" becomes "123 456 789" and "123456" becomes "123 456".
                String pwdValue = devicePwdBean.getPwdValue().replaceAll("(.{3})", "$1 ").trim();
                textPassword.setText(pwdValue);
                // createTime is in seconds, so it is multiplied by 1000 to get the milliseconds
                // ZoneUtil expects.
                textTime.setText(getString(R.string.tip_generated_time) + ZoneUtil.getTimeDate(devicePwdBean.getCreateTime() * 1000L, "MM/dd/yyyy HH:mm"));
            }
        }else if (bleDeviceLocal != null) {
            getRandomPwd();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View v) {
        if(v.getId() == R.id.text_pwd || v.getId() == R.id.image_copy){
            copy();
        }else if(v.getId() == R.id.btn_share){
            share();
        }else if(v.getId() == R.id.btn_save){
            // Closing AddNewPwdSelectActivity as well returns the user past the add-type chooser.
            ActivityUtils.finishActivity(AddNewPwdSelectActivity.class);
            finish();
        }
    }

    private void getRandomPwd() {
        GenerateOfflinePwdBeanReq generateOfflinePwdBeanReq = new GenerateOfflinePwdBeanReq();
        generateOfflinePwdBeanReq.setEsn(bleDeviceLocal.getEsn());
        // The request timestamp is sent in seconds, the current time in milliseconds divided by
        // 1000.
        generateOfflinePwdBeanReq.setTimeStamp(ZoneUtil.getTime() / 1000L);

        ObservableDecorator.decorate(HttpRequest.getInstance().generateOfflinePwd(getToken(), generateOfflinePwdBeanReq)).safeSubscribe(new BaseRspObserver<GenerateOfflinePwdBeanRsp>() {
            @Override
            public void onSuccess(GenerateOfflinePwdBeanRsp generateOfflinePwdBeanRsp) {
                String pwdValue = generateOfflinePwdBeanRsp.getPwdValue().replaceAll("(.{3})", "$1 ").trim();
                textPassword.setText(pwdValue);
                textTime.setText(getString(R.string.tip_generated_time) + ZoneUtil.getTimeDate(generateOfflinePwdBeanRsp.getCreateTime() * 1000L, "MM/dd/yyyy HH:mm"));
            }

            // On failure the error is shown and the page closes.
            @Override
            public void onFailed(int errCode, String msg) {
                ToastUtils.showShort(msg);
                finish();
            }
        });
    }

    private void copy() {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // trim removes only leading and trailing whitespace, so the copied text keeps the grouping
        // spaces, e.g. "123 456 789".
        ClipData clipData = ClipData.newPlainText("randomCode", textPassword.getText().toString().trim());
        cmb.setPrimaryClip(clipData);
        showToast(R.string.dialog_copied);
    }

    private void share(){
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        // The share text is built from a format string that embeds the displayed password,
        // grouping spaces included.
        textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        textIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tip_share_random_password, textPassword.getText().toString().trim()));
        textIntent.setType("text/plain");
        startActivity(textIntent);
    }
}
