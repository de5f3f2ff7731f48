/*
 * Profile step at the end of sign-up, driven by RegisterAddAvatarViewModel through data binding. A
 * tap on the avatar opens a popup offering the gallery or the camera. Either route ends in
 * dealPhoto, which shows the loading dialog and uploads the file; the refreshAvatar result hides
 * the dialog and, on success, shows the picture. btnDone asks the view model to save the name. Its
 * saveNameToLocal event writes the trimmed first name into the local user, opens the main screen,
 * connects the web socket and closes this screen.
 */
package com.example.revlogin.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Injection;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.CompressEngine;
import com.example.revbaseview.util.GlideEngine;
import com.example.revbaseview.view.popup.PicSelectPopup;
import com.example.revlogin.BR;
import com.example.revlogin.R;
import com.example.revlogin.databinding.ActivityRegisterAddAvatarBinding;
import com.example.sql.entity.User;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Last step of signing up: the new user may pick a profile photo (uploaded at once) and gives a
 * name; "Done" saves the name and opens the main screen.
 */
public class RegisterAddAvatarActivity extends BaseTwoActivity<ActivityRegisterAddAvatarBinding, RegisterAddAvatarViewModel> {
    /**
     * Request code for the gallery picker, matched in onActivityResult; the camera route uses a
     * callback instead and needs no code.
     */
    private static final int REQUEST_CODE_ALBUM = 188;
    private PicSelectPopup mPicSelectPopup;
    /**
     * Path of the file being uploaded, kept so the refreshAvatar observer can show that same file
     * once the upload succeeds.
     */
    private String avatarPath;

    @Override
    public int bindLayout() {
        return R.layout.activity_register_add_avatar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegisterAddAvatarViewModel initViewModel() {
        return new RegisterAddAvatarViewModel(getApplication(), Injection.getLoginHttpRepository());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setStatusBarColor(R.color.white);
        useCommonTitleBar(getString(R.string.rlg_title_profile));
        applyDebouncingClickListener(binding.ivAvatar, binding.btnDone);
        initLoading(getString(R.string.dialog_loading));
        mPicSelectPopup = new PicSelectPopup(this);
        // Gallery route: at most one image, compressed before return. The picked list comes back
        // through onActivityResult with REQUEST_CODE_ALBUM.
        mPicSelectPopup.setPicSelectOnClickListener(v -> {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(new CompressEngine())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(REQUEST_CODE_ALBUM);
            mPicSelectPopup.dismiss();
        });
        // Camera route: the photo comes back through this callback, which passes it straight to
        // dealPhoto; a cancel changes nothing.
        mPicSelectPopup.setCameraOnClickListener(v -> {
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
            mPicSelectPopup.dismiss();
        });
        mPicSelectPopup.setCancelOnClickListener(v -> mPicSelectPopup.dismiss());
    }

    @Override
    public void doBusiness() {
        // Every upload result closes the loading dialog that dealPhoto opened; a failed upload
        // leaves the previous picture in place.
        viewModel.refreshAvatar.observe(this, success -> {
            dismissLoading();
            if (success) {
                Glide.with(this).load(avatarPath)
                        .apply(RequestOptions.circleCropTransform().error(R.drawable.icon_user_authorization))
                        .into(binding.ivAvatar);
            }
        });
        // The name is read from viewModel.firstName and trimmed. With no local user the name is
        // not stored locally, but the main screen still opens.
        viewModel.saveNameToLocal.observe(this, saved -> {
            User user = getUser_2();
            if (user != null) {
                user.setNickname(toTrim(viewModel.firstName.get()));
                updateUser(user);
            }
            toMainActivity(this);
            ActivityManagerJUmpImp.getInstance().connectWebSocket();
            finish();
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.ivAvatar) {
            mPicSelectPopup.setPopupGravity(Gravity.BOTTOM);
            mPicSelectPopup.showPopupWindow();
        } else if (v.getId() == R.id.btnDone) {
            viewModel.updateFirstLastName();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is handled; cancelling the picker gives another result
        // code and changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ALBUM) {
            dealPhoto(PictureSelector.obtainSelectorList(data));
        }
    }

    /**
     * Uploads the first picture picked (its compressed copy when there is one).
     */
    private void dealPhoto(List<LocalMedia> selectList) {
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        LocalMedia media = selectList.get(0);
        // Prefers the compressed copy when the picker made one. An empty path or a file no longer
        // on disk returns before any loading dialog or upload, so avatarPath keeps its last value.
        String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        avatarPath = path;
        showLoading();
        viewModel.uploadUserAvatar(new File(path));
    }
}
