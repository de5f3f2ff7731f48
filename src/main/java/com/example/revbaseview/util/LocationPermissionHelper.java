/*
 * Asks an activity for fine location permission, choosing between the system request dialog and an
 * app dialog that sends the user to the app's settings page. A flag saved through PermissionUtil
 * under the key ACCESS_FINE_LOCATION marks that a request has already been made. Together with
 * shouldShowRequestPermissionRationale, that flag decides which path runs. One shared instance
 * keeps the settings dialog between calls.
 */
package com.example.revbaseview.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.example.revbaseview.R;
import com.example.revbaseview.view.LocationPermissionRegisterDialog;

/**
 * 定位权限辅助类
 */
public class LocationPermissionHelper {


    private static LocationPermissionHelper mInstance;
    public final static int FINE_LOCATION_ACCESS_REQUEST_CODE = 110;  //定位权限申请码
    private LocationPermissionRegisterDialog permissionHintDialog;
    private final String ACCESS_FINE_LOCATION = "ACCESS_FINE_LOCATION";

    public static LocationPermissionHelper getInstance() {
        if (mInstance == null) {
            synchronized (LocationPermissionHelper.class) {
                if (mInstance == null)
                    mInstance = new LocationPermissionHelper();
            }
        }
        return mInstance;
    }

    /**
     * 检测定位权限
     */
    public void checkLocationPermission(Activity activity) {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        // The system request runs when no request is recorded yet or when a rationale should be
        // shown. After a recorded request with the rationale false, as after the user chose not to
        // be asked again, the system would not show its dialog, so the settings dialog is used
        // instead.
        if (!PermissionUtil.getPermission(ACCESS_FINE_LOCATION)/*第一次请求权限*/ ||
                ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.ACCESS_FINE_LOCATION
                )
        /*用户拒绝过权限，可以提示用户*/) {
            PermissionUtil.savePermission(ACCESS_FINE_LOCATION);
            //第一次获取 或者 拒绝过此权限
            ActivityCompat.requestPermissions(activity, new
                    String[]{Manifest.permission.ACCESS_FINE_LOCATION}, FINE_LOCATION_ACCESS_REQUEST_CODE);
        } else {
            showLocationHintDialog(activity);
        }
    }


    /**
     * 在activity的onRequestPermissionsResult回调方法中调用
     *
     * @param grantResults 权限申请结果
     */
    public void savePermission(int[] grantResults) {
        // Only the first result is read, because checkLocationPermission requests just this one
        // permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.savePermission(ACCESS_FINE_LOCATION);
        }
    }

    private void showLocationHintDialog(final Activity activity) {
        // The dialog is built again whenever the calling activity differs from the one it was
        // built for, so its window and its listener always belong to the current activity.
        if (permissionHintDialog == null || permissionHintDialog.getOwnerActivity() != activity) {
            permissionHintDialog = new LocationPermissionRegisterDialog(activity, 1, new LocationPermissionRegisterDialog.LocationPermissionRegisterDialogLinstener() {
                @Override
                public void onPermissionListener() {
                    gotoSetting(activity);
                }

                @Override
                public void onPermissionCancal() {

                }
            });
            permissionHintDialog.setOwnerActivity(activity);
        }
        // The title is set on every call, including when an existing dialog is reused.
        permissionHintDialog.settTitleText(activity.getString(R.string.dialog_add_device_location_permission));
        // Skips show() while the dialog is already visible, so repeated calls do not stack it.
        if (!permissionHintDialog.isShowing()) {
            permissionHintDialog.show();
        }
    }

    private void gotoSetting(Activity activity) {
        Intent intent = new Intent();
        // Opens this app's details page in system settings, found through a package: URI built
        // from the activity's package name.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
