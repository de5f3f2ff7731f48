/*
 * Lets the user pick one of two share roles for a lock, family (type 1) or guest (type 2), and
 * then either sends the share or passes the choice on. The lock serial, name and device record
 * come from the launching intent and fill the header views. The completion button branches on
 * whether the intent already carries the account to share with. If it does, share() posts a
 * request with the chosen role. Otherwise the same intent, extended with the role, opens
 * ChooseShareTypeActivity. mCurrentUserType is the one piece of state that the click handlers
 * write and that the request and the forwarded intent read.
 */
package com.example.revshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.DeviceIconManager;
import com.example.revshare.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GainKeyBeanReq;
import com.example.sql.entity.BleDeviceLocal;

public class SelectShareAuthorityActivity extends BaseActivity {
    private String esn, name;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Role code sent with the share or forwarded as SharedUserData. It starts at 1 (family) and
     * changes only when one of the two rows is tapped.
     */
    private int mCurrentUserType = 1;
    @Override
    public void initData(Bundle savedInstanceState) {
        esn = getIntent().getStringExtra("LockEsn");
        name = getIntent().getStringExtra("LockName");
        mBleDeviceLocal = getIntent().getParcelableExtra("LockDetail");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_share_authority;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_share_manage_access));
        setStatusBarColor(R.color.cf7f7f7);

        TextView tvUserName = findViewById(R.id.tvUserName);
        TextView tvSn = findViewById(R.id.tvSn);
        ImageView ivFamily = findViewById(R.id.ivFamily);
        ImageView ivGuest = findViewById(R.id.ivGuest);
        ImageView imageFamily = findViewById(R.id.image_family);
        ImageView imageGuest = findViewById(R.id.image_guest);
        ImageView ivAvatar = findViewById(R.id.ivAvatar);

        // Each row handler sets the role and swaps all four icons, so the tapped row and its
        // access mark show as selected and the other row's show as unselected.
        findViewById(R.id.clFamily).setOnClickListener(v ->{
            mCurrentUserType = 1;
            ivFamily.setImageResource(R.drawable.ic_home_password_icon_selected);
            ivGuest.setImageResource(R.drawable.ic_home_password_icon_default);
            imageFamily.setImageResource(R.drawable.icon_share_access_true);
            imageGuest.setImageResource(R.drawable.icon_share_access_false);
        });

        findViewById(R.id.clGuest).setOnClickListener(v ->{
            mCurrentUserType = 2;
            ivFamily.setImageResource(R.drawable.ic_home_password_icon_default);
            ivGuest.setImageResource(R.drawable.ic_home_password_icon_selected);
            imageFamily.setImageResource(R.drawable.icon_share_access_false);
            imageGuest.setImageResource(R.drawable.icon_share_access_true);
        });

        findViewById(R.id.btnComplete).setOnClickListener(v ->{
            // The activity's own intent is reused, so the next screen receives LockEsn, LockName
            // and LockDetail along with the new SharedUserData extra.
            Intent intent = getIntent();
            if(intent.hasExtra("ShareUserMail")){
                share();
            }else {
                intent.putExtra("SharedUserData",mCurrentUserType);
                intent.setClass(this, ChooseShareTypeActivity.class);
                startActivity(intent);
            }
        });

        // Falls back to the serial when no name was passed, and leaves the serial line blank when
        // there is no serial.
        tvUserName.setText(TextUtils.isEmpty(name) ? esn : name);
        tvSn.setText(TextUtils.isEmpty(esn) ? "" : getString(R.string.tip_esn) + " " + esn);
        // Requires the LockDetail extra, because its device type selects the avatar icon.
        ivAvatar.setImageResource(DeviceIconManager.getInstance().getDeviceIconRes(mBleDeviceLocal.getDeviceType()));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(View view) {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press, not a repeat, closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void share() {
        Intent intent = getIntent();
        String lockESN = intent.getStringExtra("LockEsn");
        String shareUserAccount = intent.getStringExtra("ShareUserMail");
        // Returns before any loading dialog or request is shown when the network check reports
        // false.
        if (!checkNetConnectFail()) return;
        GainKeyBeanReq req = new GainKeyBeanReq();
        req.setEsn(lockESN);
        req.setShareUserType(mCurrentUserType);
        req.setFirstName("");
        req.setLastName("");
        req.setShareAccount(shareUserAccount);
        showLoading();
        ObservableDecorator.decorate(HttpRequest.getInstance().gainShare(getToken(), req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object shareBean) {
                        dismissLoading();
                        showToast(getString(R.string.dialog_share_success));
                        // After a successful share the device picker screen is closed along with
                        // this one.
                        ActivityUtils.finishActivity(SelectDeviceActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        dismissLoading();
                        // Loading is dismissed on both outcomes. Error code 444 goes through the
                        // log-out path for this activity, and any other failure shows the returned
                        // message.
                        if (errCode == 444)
                            onLoginOut(true, SelectShareAuthorityActivity.this);
                        else  showToast(errMsg);
                    }
                });
    }
}
