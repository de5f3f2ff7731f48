/*
 * Shows the signed-in user's name, email and round avatar, lets the user replace the avatar from
 * the gallery or camera, and offers logout. Tapping the avatar starts a permission chain through
 * EasyPermissions: camera, plus a storage or media-images permission that depends on API level.
 * The bottom popup opens only once both are held, and its gallery or camera choice feeds the
 * picked media into dealPhoto, which passes an existing file to the view model for upload. The
 * view model answers through three single-shot events observed in doBusiness: refreshUserUI
 * redraws from the stored user, deleteDeviceToken triggers logout, and logoutResult closes every
 * activity and opens the login screen. PermissionUtil holds a per-permission "asked before" mark,
 * keyed by the permission name without its "android.permission." prefix, which the check methods
 * use to tell a permanently denied permission from a first request.
 */
package com.example.revappset.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.revappset.BR;
import com.example.revappset.Injection;
import com.example.revappset.R;
import com.example.revappset.databinding.ActivityUserPageBinding;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.base.RevAppContext;
import com.example.revbaseview.util.CompressEngine;
import com.example.revbaseview.util.GlideEngine;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.util.PermissionUtil;
import com.example.revbaseview.view.dialog.HintDialog;
import com.example.revbaseview.view.dialog.LocationPermissionHintDialog;
import com.example.revbaseview.view.popup.PicSelectPopup;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import timber.log.Timber;

/**
 * Binds ActivityUserPageBinding to UserPageViewModel through BaseTwoActivity, and takes
 * EasyPermissions grant and deny callbacks for the avatar permission chain.
 */
public class UserPageActivity extends BaseTwoActivity<ActivityUserPageBinding, UserPageViewModel> implements EasyPermissions.PermissionCallbacks {

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_page;
    }

    @Override
    public UserPageViewModel initViewModel() {
        // The view model receives the application and the repository supplied by Injection; every
        // network call on this page goes through that repository.
        return new UserPageViewModel(getApplication(), Injection.getMineHttpRepository());
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_personal_information));
        setStatusBarColor(R.color.cf7f7f7);
        // Debounced clicks on the name row, the delete text and the avatar all arrive in
        // onDeBouncingClick, which tells them apart by view id.
        applyDebouncingClickListener(
                findViewById(R.id.clUserName),
                findViewById(R.id.tv_delete),
                binding.clAvatar);
        // The popup is built once and reused; its three listeners are set here, and
        // showSelectPopup and the dismiss paths still null-check it.
        mPicSelectPopup = new PicSelectPopup(this);
        String savePath = getFilesDir().getPath();
        mPicSelectPopup.setPicSelectOnClickListener(v -> {
            // The gallery result comes back through onActivityResult with request code 188; one
            // image at most, compressed by CompressEngine and loaded through the Glide engine.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(new CompressEngine())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isWebp(true)
                    .setMaxSelectNum(1)
                    .forResult(188);
            // The popup is closed as soon as the picker is launched, so it is not still open when
            // the user returns.
            if (mPicSelectPopup != null) {
                mPicSelectPopup.dismiss();
            }
        });
        mPicSelectPopup.setCameraOnClickListener(v -> {
            // The camera result comes back through the callback below, not through
            // onActivityResult, so it reaches dealPhoto directly and without the loading dialog
            // that the gallery path shows first.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new CompressEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            dealPhoto(result);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            if (mPicSelectPopup != null) {
                mPicSelectPopup.dismiss();
            }
        });

        mPicSelectPopup.setCancelOnClickListener(v -> {
            dismissPicSelect();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back finishes the page; repeats from a held key (repeat count
        // above 0) and all other keys go to the default handling.
        if (event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void dismissPicSelect() {
        // Posted to the UI thread so the popup can be dismissed from a callback on any thread.
        runOnUiThread(() -> {
            if (mPicSelectPopup != null) {
                mPicSelectPopup.dismiss();
            }
        });
    }

    /**
     * A null user leaves every view as it was. When the nickname is empty, the mail's part before
     * "@" is shown instead, e.g. "name@host" splits to ["name", "host"] and shows "name"; a mail
     * with no "@" gives one element and is shown whole.
     */
    private void refreshUserUI(User user) {
        if (user != null) {
            String userName = user.getNickname();
            if (TextUtils.isEmpty(userName)) {
                userName = user.getMail();
                String[] arr = userName.split("@");
                if (arr != null) {
                    if (arr.length > 1) {
                        userName = arr[0];
                    }
                }
            }
            binding.tvUserName.setText(userName);

            String email = user.getMail();
            // A null or empty mail is shown as an empty string rather than passed on to setText.
            binding.tvEmailAddress.setText(TextUtils.isEmpty(email) ? "" : email);
            refreshAvatar(user);
        }
    }

    private void refreshAvatar(User mUser) {
        // Picks the avatar source: the local file when its path is set and the file still exists,
        // otherwise the remote URL. A local path that points to a deleted file falls back to the
        // URL.
        String path = mUser.getAvatarUrl();
        String localPath = mUser.getAvatarLocalPath();
        File file = null;
        if (!TextUtils.isEmpty(localPath)) {
            file = new File(localPath);
            path = file.exists() ? localPath : path;
        }
        // Circle crop, automatic disk caching and the memory cache kept on; if loading fails, the
        // default user icon is shown.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .error(R.drawable.icon_user_authorization);
        Glide.with(this)
                .load(path)
                .apply(requestOptions).into(binding.ivAvatar);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness() {
        // Draws the stored user once at start, before any view-model event has fired.
        refreshUserUI(getUser_2());
        // After an upload, the user is read again through getUser_2() so the new avatar fields are
        // shown.
        viewModel.refreshUserUI.observe(this, value -> {
            dismissLoading();
            refreshUserUI(getUser_2());
        });
        // The view model fires this event with true on success and false on failure, and logout is
        // called in both cases, so a failed token deletion does not stop logout.
        viewModel.deleteDeviceToken.observe(this, value -> {
            viewModel.logout();
        });
        // Runs after a server or local logout: closes the loading dialog, finishes every open
        // activity, then opens the login screen with the "logout" extra set to false.
        viewModel.logoutResult.observe(this, logout -> {
            dismissLoading();
            Intent intent = new Intent();
            intent.putExtra("logout", false);
            LockAppManager.getAppManager().finishAllActivity();
            ActivityManagerJUmpImp.getInstance().startActivity(this, "LoginActivity", intent);
        });
    }

    @Override
    public void onDeBouncingClick(View view) {
        // Name row opens the rename screen, delete text asks to confirm logout, avatar starts the
        // permission chain that ends in the picture popup.
        if (view.getId() == R.id.clUserName) {
            startActivity(new Intent(this, ModifyUserNameActivity.class));
        } else if (view.getId() == R.id.tv_delete) {
            showLogoutDialog();
        } else if (view.getId() == R.id.clAvatar) {
            rcSelectPicPermissions();
        }
    }

    private void showSelectPopup() {
        if (mPicSelectPopup != null) {
            // The popup is anchored to the bottom of the screen before each show.
            mPicSelectPopup.setPopupGravity(Gravity.BOTTOM);
            mPicSelectPopup.showPopupWindow();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape is turned back into portrait. The portrait change that follows shows the
        // loading dialog while viewModel.isUpdateComplete is false, which is the case from the
        // start of an upload until it succeeds.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (!viewModel.isUpdateComplete) {
                showLoading();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only OK results for request codes 188 or 909. Loading is shown first, and
        // dealPhoto dismisses it on each path that does not start an upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188
                    || requestCode == 909) {
                // 图片、视频、音频选择结果回调
                showLoading(getString(R.string.dialog_loading));
                dealPhoto(PictureSelector.obtainSelectorList(data));
            }
        }
    }

    /**
     * Uses only the first selected item, taking the compressed path when there is one and the real
     * path otherwise. A null or empty list, or an empty path, closes the loading dialog and stops.
     */
    final void dealPhoto(List<LocalMedia> selectList) {
        if (selectList == null) {
            dismissLoading();
            return;
        }
        if (selectList.isEmpty()) {
            dismissLoading();
            return;
        }
        String path = null;
        // 已压缩时取压缩路径，否则取原始路径
        LocalMedia media = selectList.get(0);
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getRealPath();
        }
        if (TextUtils.isEmpty(path)) {
            dismissLoading();
            return;
        }
        String _path = path;
        // Wraps the path in a File inside an Observable. The result is delivered on the main
        // thread so the view model can be called and the loading dialog closed there.
        Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        File file = new File(_path);
                        Timber.e("size = %s", file.length());
                        emitter.onNext(file);
                    }
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // A missing file closes the loading dialog. An existing one is uploaded, and
                    // the loading dialog then stays until the refreshUserUI event closes it.
                    if (file.exists()) {
                        viewModel.uploadUserAvatar(file);
                    } else {
                        dismissLoading();
                    }
                });
    }

    @Override // EasyPermissions
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted methods below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions passes only the granted subset of a request. For the combined request, both
     * granted opens the popup; if only one was granted, the missing one is asked for on its own,
     * and that grant then opens the popup. Each grant also clears its "asked before" mark.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (perms.isEmpty()) {
            Timber.e("onPermissionsGranted 返回的权限不存在数据 perms size: %1d", perms.size());
            return;
        }
        if (requestCode == RC_QR_CODE_PERMISSIONS) {
            // Two entries means both permissions of the combined request were granted.
            if (perms.size() == 2) {
                Timber.d("onPermissionsGranted 同时两条权限都请求成功");
                PermissionUtil.deletePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE.replace("android.permission.", ""));
                PermissionUtil.deletePermission(Manifest.permission.CAMERA.replace("android.permission.", ""));
                showSelectPopup();
            } else {
                // Only the camera was granted, so the storage permission is either already held or
                // requested next under its own code.
                if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                    Timber.d("onPermissionsGranted 只有相机权限成功");
                    PermissionUtil.deletePermission(Manifest.permission.CAMERA.replace("android.permission.", ""));
                    if (hasWriteExternalStoragePermission()) {
                        showSelectPopup();
                    } else {
                        rcWriteStoragePermission();
                    }
                } else if (perms.get(0).equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || perms.get(0).equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                    Timber.d("onPermissionsGranted 只有存储权限成功");
                    PermissionUtil.deletePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE.replace("android.permission.", ""));
                    if (hasCameraPermission()) {
                        showSelectPopup();
                    } else {
                        rcCameraPermission();
                    }
                }
            }
        } else if (requestCode == RC_CAMERA_PERMISSIONS || requestCode == RC_WRITE_EXTERNAL_STORAGE_PERMISSIONS) {
            Timber.d("onPermissionsGranted 请求剩下的权限成功");
            PermissionUtil.deletePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE.replace("android.permission.", ""));
            PermissionUtil.deletePermission(Manifest.permission.CAMERA.replace("android.permission.", ""));
            showSelectPopup();
        }
    }

    /**
     * Only the first denied permission is examined; each storage kind is just logged, and a camera
     * denial also shows a toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (perms.get(0).equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                || perms.get(0).equals(Manifest.permission.READ_MEDIA_IMAGES)) {
            Timber.e("onPermissionsDenied 拒绝了打开图库需要的储存权限, requestCode: %1d", requestCode);
        } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Timber.e("onPermissionsDenied 拒绝了打开图库需要的写入权限, requestCode: %1d", requestCode);
        } else if (perms.get(0).equals(Manifest.permission.CAMERA)) {
            Timber.e("onPermissionsDenied 拒绝了打开相机需要的相机权限, requestCode: %1d", requestCode);
            showToast(getString(R.string.dialog_camera_and_write_read_permission));
        }
    }

    /**
     * EasyPermissions calls this method again once every permission of the RC_QR_CODE_PERMISSIONS
     * request is granted; it then finds them held and opens the popup.
     */
    @AfterPermissionGranted(RC_QR_CODE_PERMISSIONS)
    private void rcSelectPicPermissions() {
        String[] perms;
        // From API 33 the request asks for READ_MEDIA_IMAGES in place of WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            perms = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            perms = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // These checks run first to set the "asked before" marks and to show the settings
            // dialog for a permanently denied permission; their return values are ignored here, so
            // the request is made in either case.
            checkWritePermission();
            checkCameraPermssion();
            PermissionRequest request = new PermissionRequest.Builder(this, RC_QR_CODE_PERMISSIONS, perms)
                    .setRationale(getString(R.string.dialog_camera_and_write_read_permission))
                    .setTheme(R.style.easyPermissions)
                    .build();
            EasyPermissions.requestPermissions(request);
        } else {
            showSelectPopup();
        }
    }

    /**
     * Stops when checkCameraPermssion has already shown the settings dialog; otherwise asks only
     * if the camera is not held.
     */
    @AfterPermissionGranted(RC_CAMERA_PERMISSIONS)
    private void rcCameraPermission() {
        if (!checkCameraPermssion()) {
            return;
        }
        if (!hasCameraPermission()) {
            PermissionRequest request = new PermissionRequest.Builder(this, RC_CAMERA_PERMISSIONS, Manifest.permission.CAMERA)
                    .setRationale(getString(R.string.dialog_camera_and_write_read_permission))
                    .setTheme(R.style.easyPermissions)
                    .build();
            EasyPermissions.requestPermissions(request);
        }
    }

    @AfterPermissionGranted(RC_WRITE_EXTERNAL_STORAGE_PERMISSIONS)
    private void rcWriteStoragePermission() {
        if (!checkWritePermission()) {
            return;
        }
        if (!hasWriteExternalStoragePermission()) {
            // The permission requested follows the same API switch as
            // hasWriteExternalStoragePermission, so a grant here makes that check pass.
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionRequest request = new PermissionRequest.Builder(this, RC_WRITE_EXTERNAL_STORAGE_PERMISSIONS, Manifest.permission.READ_MEDIA_IMAGES)
                        .setRationale(getString(R.string.dialog_camera_and_write_read_permission))
                        .setTheme(R.style.easyPermissions)
                        .build();
                EasyPermissions.requestPermissions(request);
            } else {
                PermissionRequest request = new PermissionRequest.Builder(this, RC_WRITE_EXTERNAL_STORAGE_PERMISSIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setRationale(getString(R.string.dialog_camera_and_write_read_permission))
                        .setTheme(R.style.easyPermissions)
                        .build();
                EasyPermissions.requestPermissions(request);
            }
        }

    }

    /**
     * Not granted, asked before, and no rationale to show means permanent denial: the settings
     * dialog opens and false is returned. Otherwise the ask is marked and true is returned, and a
     * granted permission clears its mark. E.g. the first tap finds no mark, saves it and returns
     * true; after "don't ask again", the mark is present and rationale is false, so the dialog
     * opens.
     */
    private boolean checkWritePermission() {
        // From API 33 the storage permission asked for is READ_MEDIA_IMAGES (see
        // rcWriteStoragePermission); the "asked" mark keeps its WRITE_EXTERNAL_STORAGE key.
        String storage = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (checkSelfPermission(storage) != PackageManager.PERMISSION_GRANTED) {
            if (PermissionUtil.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE.replace("android.permission.", ""))
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, storage)) {
                showPermissionErrDialog(getString(R.string.dialog_video_write_permission));
                return false;
            }
            PermissionUtil.savePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE.replace("android.permission.", ""));
            return true;
        } else {
            PermissionUtil.deletePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE.replace("android.permission.", ""));
            return true;
        }
    }

    /**
     * Same rule as checkWritePermission, applied to CAMERA under its own mark.
     */
    private boolean checkCameraPermssion() {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (PermissionUtil.getPermission(Manifest.permission.CAMERA.replace("android.permission.", ""))
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showPermissionErrDialog(getString(R.string.page_text_camera_permission));
                return false;
            }
            PermissionUtil.savePermission(Manifest.permission.CAMERA.replace("android.permission.", ""));
            return true;
        } else {
            PermissionUtil.deletePermission(Manifest.permission.CAMERA.replace("android.permission.", ""));
            return true;
        }
    }

    /**
     * The dialog is created on first use and reused; only its text changes per call. Its confirm
     * action opens this app's details page in system settings, and show is skipped while it is
     * already on screen.
     */
    private void showPermissionErrDialog(String title) {
        if (permissionHintDialog == null) {
            permissionHintDialog = new LocationPermissionHintDialog(this, new LocationPermissionHintDialog.onLocationPermissionHintDialogLinstener() {
                @Override
                public void onPermissionListener() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }

                @Override
                public void onPermissionCancel() {

                }
            });
        }
        permissionHintDialog.setContentText(title);
        if (!permissionHintDialog.isShowing()) {
            permissionHintDialog.show();
        }
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    /**
     * Matches the API switch used in the requests: READ_MEDIA_IMAGES from API 33,
     * WRITE_EXTERNAL_STORAGE below.
     */
    private boolean hasWriteExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            return EasyPermissions.hasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * On confirm the dialog closes and loading shows. When checkNetConnectFail() returns true, the
     * server path runs: deleteDeviceToken, then logout, then logoutResult. Otherwise the same
     * local cleanup that a successful logout does runs here, and logoutResult is set directly.
     */
    private void showLogoutDialog() {
        HintDialog dialog = new HintDialog(this);
        dialog.setShowPicture(true)
                .setContentText(getString(R.string.dialog_log_out_message))
                .setShowSwitchBtn(true)
                .setConfirmOnClickListener(v -> {
                    dialog.dismiss();
                    showLoading(getString(R.string.dialog_loading));
                    if (checkNetConnectFail()) {
                        viewModel.deleteDeviceToken();
                    } else {
                        RevAppContext.getInstance().removeRecords(null);
                        ActivityManagerJUmpImp.getInstance().clearGeoFen();
                        UserStateManage.getInstance().clearUserData();
                        ActivityManagerJUmpImp.getInstance().clearWebSocket();
                        viewModel.logoutResult.setValue(true);
                    }
                });
        dialog.show();
    }

    /**
     * Created on first call to showPermissionErrDialog and kept for reuse.
     */
    private LocationPermissionHintDialog permissionHintDialog;//权限提示弹窗
    private PicSelectPopup mPicSelectPopup;
    private static final int RC_QR_CODE_PERMISSIONS = 9999;
    private static final int RC_CAMERA_PERMISSIONS = 7777;
    private static final int RC_WRITE_EXTERNAL_STORAGE_PERMISSIONS = 8888;
}
