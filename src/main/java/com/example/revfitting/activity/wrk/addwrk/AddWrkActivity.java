/*
 * Entry screen of the accessory-adding flow. It reads the accessory model and pair mode from the
 * launching intent. When the next button is tapped, it makes sure fine location permission is held
 * and then opens AddScanWrkDeviceActivity with the same two values. If the permission is missing,
 * it either asks the system for it or, when PermissionUtil holds a record of an earlier request
 * and the system no longer offers a rationale, shows a dialog whose confirm action opens this
 * app's system settings page. onRequestPermissionsResult applies the same decision to the answer
 * of that request.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.PermissionUtil;
import com.example.revbaseview.view.LocationPermissionRegisterDialog;
import com.example.revfitting.R;
import com.example.revfitting.databinding.ActivityAddWrkViewBinding;

import timber.log.Timber;

public class AddWrkActivity extends BaseTwoActivity<ActivityAddWrkViewBinding, AddWrkActivityModel> implements
        View.OnClickListener, LocationPermissionRegisterDialog.LocationPermissionRegisterDialogLinstener {
    private LocationPermissionRegisterDialog permissionHintDialog;
    private static final int RC_CAMERA_PERMISSIONS = 7777;
    /**
     * Accessory model forwarded to the scan screen; initView replaces it with the launch extra,
     * which is null when the extra is absent.
     */
    private String supModel="";
    /**
     * Pair mode forwarded to the scan screen; initView falls back to 1 when the launch intent
     * lacks the extra.
     */
    private int pairMode=1;



    @Override
    public int bindLayout() {
        return R.layout.activity_add_wrk_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_set_accessories));

        supModel=getIntent().getStringExtra(Constant.SUPMODEL);
        pairMode=getIntent().getIntExtra(Constant.PAIRMODE,1);
        binding.addFingerprintBtnNext.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onDeBouncingClick(View v) {

    }

    @Override
    public void onClick(View v) {

        if(v == binding.addFingerprintBtnNext){
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                Timber.e("ACCESS_FINE_LOCATION权限开启");
                updateToActivity();
            } else {
                // Treated as permanently denied: PermissionUtil holds a record under the short
                // name (the part after the last dot, ACCESS_FINE_LOCATION) from an earlier
                // request, and the system would not show a rationale, so a system prompt is
                // skipped and the settings dialog is shown instead.
                if (PermissionUtil.getPermission(Manifest.permission.ACCESS_FINE_LOCATION.substring(Manifest.permission.ACCESS_FINE_LOCATION.lastIndexOf(".") + 1))
                        && !(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))) {
                    Timber.e("ACCESS_FINE_LOCATION权限拒绝");
                    showLocationHintDialog();
                } else {
                    Timber.e("ACCESS_FINE_LOCATION权限开启开启中");
                    // Saves the request record first, so a later denial can be told apart from a
                    // first ask, then asks the system; the answer comes back to
                    // onRequestPermissionsResult under this request code.
                    PermissionUtil.savePermission(Manifest.permission.ACCESS_FINE_LOCATION.substring(Manifest.permission.ACCESS_FINE_LOCATION.lastIndexOf(".") + 1));
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION}, RC_CAMERA_PERMISSIONS);
                }
            }
        }
    }

    private void updateToActivity(){

        Intent intent = new Intent(this, AddScanWrkDeviceActivity.class);
        intent.putExtra(Constant.SUPMODEL,supModel);
        intent.putExtra(Constant.PAIRMODE, pairMode);
        startActivity(intent);
    }



    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RC_CAMERA_PERMISSIONS:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Clears the saved request record on grant, so a later revocation goes back
                    // through the normal request path instead of straight to the dialog.
                    PermissionUtil.deletePermission(Manifest.permission.ACCESS_FINE_LOCATION.substring(Manifest.permission.ACCESS_FINE_LOCATION.lastIndexOf(".") + 1));
                    updateToActivity();
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && PermissionUtil.getPermission(Manifest.permission.ACCESS_FINE_LOCATION.substring(Manifest.permission.ACCESS_FINE_LOCATION.lastIndexOf(".") + 1))
                        && !(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))) {
                    // A denial that is not permanent leaves the screen unchanged; only the
                    // permanently denied case reaches the settings dialog.
                    Timber.e("ACCESS_FINE_LOCATION权限拒绝");
                    showLocationHintDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示定位权限
     */
    private void showLocationHintDialog(){
        // The dialog is built once and reused, and show is skipped while it is visible, so
        // repeated taps do not stack dialogs.
        if(permissionHintDialog==null){
            permissionHintDialog = new LocationPermissionRegisterDialog(this, 1, this);
        }
        permissionHintDialog.settTitleText(getString(R.string.dialog_add_device_location_permission));
        if(!permissionHintDialog.isShowing()){
            permissionHintDialog.show();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onPermissionCancal() {

    }


    @Override
    public void onPermissionListener() {
        // Dialog confirm action: opens the system application details page for this package, where
        // location can be granted by hand.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
}
