/*
 * Collects a feedback report and submits it to the server: a category chosen by radio buttons, a
 * text body of up to 1000 characters, optional contact details and up to MAX_SELECT picked images
 * or videos. Picked media come back through onActivityResult or the camera callback, dealPhoto
 * turns them into fileList, and a four-column grid shows them. On submit, files are uploaded one
 * at a time through sendFeedBack. Each returned URL is posted to mHandler, which starts the next
 * upload or, after the last one, calls feedback() with all collected URLs. The final success
 * message closes the page, opening MainActivity first when fewer than two activities are tracked.
 */
package com.example.revappset.appset;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.revappset.MainActivity;
import com.example.revappset.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.CompressEngine;
import com.example.revbaseview.util.GlideEngine;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.view.dialog.iosloading.CustomerLoadingLongTimeDialog;
import com.example.revbaseview.view.popup.PicSelectPopup;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.FeedBackBeanReq;
import com.example.servicedata.manager.http.respone.FeedBackImageBeanRsp;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * 功能描述：用户反馈页
 */
public class FeedbackActivity extends BaseActivity {
    /**
     * Cap passed to the picker for both the image count and the video count.
     */
    public static final int MAX_SELECT = 3;
    /**
     * Message codes handled by mHandler, which drives the upload chain and the final result.
     */
    private static final int MSG_SEND_ALL_OK = 2000;
    private static final int MSG_SEND_FEEDBACK_ERR = 1003;
    private static final int MSG_SEND_FEEDBACK_OK = 2002;
    /**
     * Files shown in the grid and uploaded in order. They stay index-aligned with selectList,
     * because deletion removes the same index from both and dealPhoto drops empty-path entries
     * from both.
     */
    private List<File> fileList;
    private Button btnSubmit;
    private TextView mFontCount;
    private EditText mEtFeed, mEtContactInformation;
    /**
     * Records which background the submit button currently has, so updateTextEdit only calls
     * setBackgroundResource when the state actually changes.
     */
    private boolean isBtnSum = false;
    /**
     * mInputText holds the last accepted text of at most 1000 characters, which is restored when
     * an edit goes over the limit.
     */
    private String mInputText = "", mFeedbackType = "";
    // 加载框
    private CustomerLoadingLongTimeDialog mLoadingDialog;
    private PicSelectPopup mPicSelectPopup;
    /**
     * Reset to an empty list on each submit, then filled in upload order, so URL i belongs to
     * fileList[i].
     */
    private List<String> sendFeedPaths;// 上传后返回的url
    /**
     * Index into fileList of the file whose upload is in flight. It is set to 0 before the first
     * upload and advanced by mHandler.
     */
    private int curSendPicture = 0; // 当前正在发送第几个图片
    /**
     * Read from the "deviceModel" intent extra. It is displayed as "-" when empty and sent
     * unchanged as the product model.
     */
    private String deviceModel;
    private PictureGridAdapter gridAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.menu_fdb));

        initLoading(getString(R.string.dialog_loading));
        deviceModel = getIntent().getStringExtra("deviceModel");

        mFontCount = findViewById(R.id.tvCount);
        mEtFeed = findViewById(R.id.etFeedback);
        mEtContactInformation = findViewById(R.id.edit_contact_information);
        RadioButton mRbtnProduct, mRbtnApp, mRbtnOthers;
        mRbtnProduct = findViewById(R.id.radio_product);
        mRbtnApp = findViewById(R.id.radio_app);
        mRbtnOthers = findViewById(R.id.radio_other);
        TextView textType = findViewById(R.id.text_type);
        textType.setText(TextUtils.isEmpty(deviceModel) ? "-" : deviceModel);
        btnSubmit = findViewById(R.id.btnSubmit);

        RecyclerView recyclerView_picture = findViewById(R.id.picture_recycler);
        recyclerView_picture.setLayoutManager(new GridLayoutManager(this, 4));
        gridAdapter = new PictureGridAdapter(R.layout.item_picture_grid);
        recyclerView_picture.setAdapter(gridAdapter);

        fileList = new ArrayList<>();
        // isBtnSum starts false and mFeedbackType starts empty, so the call on the next line
        // changes nothing and the button keeps its layout background.
        updateImageView();
        updateTextEdit(!TextUtils.isEmpty(mFeedbackType));

        mPicSelectPopup = new PicSelectPopup(this);
        // The album choice opens the gallery for images and videos, preselecting selectList so the
        // user edits the existing choice. The result arrives in onActivityResult under
        // CHOOSE_REQUEST.
        mPicSelectPopup.setPicSelectOnClickListener(v -> {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofAll())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isWebp(true)
                    .setMaxSelectNum(MAX_SELECT)
                    .setMaxVideoSelectNum(MAX_SELECT)
                    .setCompressEngine(new CompressEngine())
                    .setSelectedData(selectList)
                    .isWithSelectVideoImage(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            if (mPicSelectPopup != null) mPicSelectPopup.dismiss();
        });
        mPicSelectPopup.setCameraOnClickListener(v -> {
            // Camera results come through this callback rather than onActivityResult. They replace
            // selectList outright, so previously picked media drop out of the grid when dealPhoto
            // rebuilds fileList.
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new CompressEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            selectList = result;
                            dealPhoto();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            if (mPicSelectPopup != null) mPicSelectPopup.dismiss();
        });
        mPicSelectPopup.setCancelOnClickListener(v -> dismissPicSelect());

        // Starts at 0/1000 to match the empty field. onTextChanged keeps it updated afterwards.
        mFontCount.setText("0/1000");
        mEtFeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text over 1000 characters is rejected by restoring mInputText. That setText
                // re-enters this watcher with the old, shorter text. For example, a paste that
                // reaches 1005 characters puts back the previous 998-character text. Here any
                // non-empty text with a chosen type activates the button, while the radio clicks
                // require more than 10 characters.
                if (s.length() < 1001) {
                    if (s.length() == 0) {
                        updateTextEdit(false);
                    } else {
                        updateTextEdit(!TextUtils.isEmpty(mFeedbackType));
                    }
                    mInputText = s.toString();
                    mFontCount.setText(s.length() + "/1000");
                } else {
                    mEtFeed.setText(mInputText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clicks on all three radio buttons and the submit button are routed to onDeBouncingClick.
        applyDebouncingClickListener(mRbtnApp, mRbtnOthers, mRbtnProduct, btnSubmit);

        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 判断更多按钮
            if (position > adapter.getData().size() - 1) {
                showSelectPopup();
            } else {
                // Tapping an existing picture reopens the gallery with the current selection
                // instead of a preview. Changes come back through onActivityResult.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofAll())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new CompressEngine())
                        .isWebp(true)
                        .setMaxSelectNum(MAX_SELECT)
                        .setMaxVideoSelectNum(MAX_SELECT)
                        .setSelectedData(selectList)
                        .isWithSelectVideoImage(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        gridAdapter.setDeleteClickListener((adapter, view, position) -> {
            // 删除图片
            int i = position;
            // The same index is removed from both lists to keep them aligned. The bounds checks
            // turn a stale position into a no-op.
            if (fileList != null && !fileList.isEmpty() && fileList.size() > i) {
                fileList.remove(i);
            }
            if (selectList != null && !selectList.isEmpty() && selectList.size() > i) {
                selectList.remove(i);
            }
            updateImageView();
        });
    }

    private void updateImageView() {
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        // Passes the list object itself, so the grid reflects whatever fileList holds at this
        // call.
        gridAdapter.setPictureList(fileList);
    }

    // 处理物理按键的方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) finishes the page. Auto-repeated presses fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound to the main looper, so messages posted from network callbacks always run their UI work
     * on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SEND_FEEDBACK_OK) {
                String path = (String) msg.obj;
                Timber.e("MSG_SEND_FEEDBACK_OK:" + path + ";;;" + curSendPicture);
                sendFeedPaths.add(path);
                curSendPicture++;
                // Trace with three files: the first URL makes curSendPicture 1 and uploads
                // fileList[1]. The third URL makes it 3, which is greater than 2, so feedback() is
                // called with three URLs.
                if (curSendPicture > fileList.size() - 1) {
                    feedback(sendFeedPaths);
                } else {
                    File file = fileList.get(curSendPicture);
                    sendFeedBack(file);
                }
            } else if (msg.what == MSG_SEND_FEEDBACK_ERR) {
                // An error ends the chain. The next submit resets sendFeedPaths and
                // curSendPicture, so uploading restarts from the first file.
                dismissLongTimeLoadingDialog();
                showToast(R.string.dialog_fdb_submit_fail);
            } else if (msg.what == MSG_SEND_ALL_OK) {
                dismissLongTimeLoadingDialog();
                dismissLoading();
                showToast(R.string.dialog_fdb_state_1);
                if (LockAppManager.getAppManager() != null) {
                    Timber.e("testdd size:" + LockAppManager.getAppManager().getActivitySize());
                }
                // When the manager is null or tracks fewer than two activities, MainActivity is
                // started in a new task with the HOME category and an "activity_name" extra before
                // this page finishes. Otherwise the page just finishes and returns to the activity
                // below.
                if (LockAppManager.getAppManager() == null ||
                        2 > LockAppManager.getAppManager().getActivitySize()) {
                    Intent intent = new Intent(FeedbackActivity.this, MainActivity.class);
                    intent.putExtra("activity_name", "FeedbackActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        }
    };
    @Override
    public void doBusiness() {
    }

    @Override
    public void onDeBouncingClick(View v) {
        // Each radio button stores the category string sent to the server. The button is activated
        // only when the text is longer than 10 characters.
        if (v.getId() == R.id.radio_product) {
            mFeedbackType = "Product Suggestion";
            String s = mEtFeed.getText().toString();
            Timber.e("feedText:%s", s);
            updateTextEdit(!TextUtils.isEmpty(s) && s.length() > 10);
        } else if (v.getId() == R.id.radio_app) {
            mFeedbackType = "App features";
            String s = mEtFeed.getText().toString();
            updateTextEdit(!TextUtils.isEmpty(s) && s.length() > 10);
        } else if (v.getId() == R.id.radio_other) {
            mFeedbackType = "Other Questions";
            String s = mEtFeed.getText().toString();
            updateTextEdit(!TextUtils.isEmpty(s) && s.length() > 10);
        } else {
            Timber.e("mFeedbackType:%s", mFeedbackType);
            // While no category is chosen, a tap on submit does nothing at all.
            if (!"".equals(mFeedbackType) && mFeedbackType != null) {
                if (v.getId() == R.id.btnSubmit) {
                    // When checkNetConnectFail() returns false, the network toast is shown and
                    // nothing is sent.
                    if (!checkNetConnectFail()) {
                        showToast(getString(R.string.dialog_fdb_state_2));
                    } else {
                        if (TextUtils.isEmpty(mFeedbackType)) {
                            showToast(getString(R.string.dialog_fdb_type_choose));
                            return;
                        }
                        if (TextUtils.isEmpty(totrim(mEtFeed.getText().toString()))) {
                            showToast(getString(R.string.dialog_fdb_input_limit_least));
                            return;
                        }
                        // The trimmed text must have at least 12 characters. "hello world!" (12
                        // characters) passes, while "hello world" (11 characters) is rejected.
                        if (mEtFeed.getText().toString().trim().length() <= 11) {
                            showToast(getString(R.string.dialog_fdb_input_limit_least));
                            return;
                        }

                        // The dialog is shown before the size check, which dismisses it again if a
                        // file is too large.
                        showLongTimeLoadingDialog();

                        sendFeedPaths = new ArrayList<>();
                        if (fileList.size() > 0) {
                            // Any attached file over 50 * 1024 * 1024 = 52,428,800 bytes aborts
                            // the whole submission before anything is uploaded.
                            List<File> list1 = fileList.stream().filter(file -> file.length() > 50 * 1024 * 1024).collect(Collectors.toList());
                            if (!list1.isEmpty()) {
                                showToast(R.string.dialog_file_size_limit);
                                dismissLongTimeLoadingDialog();
                                return;
                            }
                            if (sendFeedPaths.size() == fileList.size()) {// 已经全部发送完成
                                feedback(sendFeedPaths);
                            } else {// 还有未发送的文件
                                // Only the first upload starts here. Each later file is started
                                // from mHandler when the previous URL arrives.
                                curSendPicture = 0;
                                File file = fileList.get(0);
                                sendFeedBack(file);
                            }
                        } else {
                            // With no attachments the report is sent directly with an empty URL
                            // list, so feedback() sets no images.
                            feedback(sendFeedPaths);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only changes the button background and never disables it. The real submit checks live in
     * onDeBouncingClick.
     */
    private void updateTextEdit(boolean canEdit) {
        if (canEdit) {
            if (!isBtnSum) {
                isBtnSum = true;
                btnSubmit.setBackgroundResource(R.drawable.shape_btn_bg_4);
            }
        } else {
            if (isBtnSum) {
                isBtnSum = false;
                btnSubmit.setBackgroundResource(R.drawable.shape_btn_bg_44);
            }
        }
    }

    /**
     * The picker's current selection. It is passed back as preselected data and kept index-aligned
     * with fileList.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Shows loading while dealPhoto turns the selection into files. dealPhoto dismisses it
            // when it finishes.
            showLoading(getString(R.string.dialog_loading));
            // Request code 909 is handled exactly like CHOOSE_REQUEST.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 909) {
                // 图片选择结果回调(相册返回)
                selectList = PictureSelector.obtainSelectorList(data);
                dealPhoto();

            }
        }
    }

    /**
     * 图片选择拍照以及相册返回，处理图片
     */
    final void dealPhoto() {
        if (selectList == null) {
            Timber.e("request selectList = null");
            return;
        }
        if (selectList.isEmpty()) {
            Timber.e("request selectList = selectList.isEmpty");
            return;
        }
        // fileList is rebuilt from selectList on every result, so the grid shows only the current
        // selection. Entries with an empty path are dropped from selectList too, so both lists stay
        // aligned.
        fileList.clear();
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia picLocalMedia = selectList.get(i);
            String path;
            // When a compressed copy exists it is the file that is shown and uploaded. Otherwise
            // the real path is used.
            if (picLocalMedia.isCompressed()) {
                path = picLocalMedia.getCompressPath();
            } else {
                path = picLocalMedia.getRealPath();
            }
            if (TextUtils.isEmpty(path)) {
                Timber.e("request selectList = path");
                // Decrementing i offsets the shift caused by the removal. After removing index 1
                // of 3 items, the loop checks the new index 1 instead of skipping it.
                selectList.remove(i--);
                continue;
            }
            // 原文件
            File outFile = new File(path);
            fileList.add(outFile);
        }
        updateImageView();
        dismissLoading();
        dismissPicSelect();
    }

    //    压缩图片工具类 注意有旋转矫正
//-----------------------------------------压缩图片开始----------------------------
    private static int readPictureDegree(String path) {
        // Stays 0 for normal or unlisted orientations and when the EXIF data can't be read. Only
        // the three rotation tags map to 90, 180 or 270.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    degree = 90;
                }
                break;
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    degree = 180;
                }
                break;
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    degree = 270;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    private void saveImage(String savePath, File srcFile) {
        // The target sits under the app's internal files directory, with savePath joined on using
        // "/".
        String filePath = this.getFilesDir() + "/" + savePath;
        compress(filePath, srcFile);
    }

    public static void compress(String filePath, File srcFile) {
        // Decodes the source, rotates it by its EXIF angle so the saved image is upright, then
        // encodes it as WEBP at quality 20 in memory before writing.
        Bitmap bt = rotateBitmap(BitmapFactory.decodeFile(srcFile.getAbsolutePath()),
                readPictureDegree(srcFile.getAbsolutePath()));
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 20; // 压缩质量
        bt.compress(Bitmap.CompressFormat.WEBP, quality, outputStream);
        File file = new File(filePath);
        // Deletes any existing file at the target path, so the new bytes replace it rather than
        // mixing with old data.
        if (file.exists()) file.delete();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            fos.write(outputStream.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //旋转图片
    private static Bitmap rotateBitmap(Bitmap origin, int degree) {
        // BitmapFactory.decodeFile returns null for an undecodable file, and that null is passed
        // straight through.
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        //围绕原地进行旋转
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
//-----------------------------------------压缩图片结束----------------------------

    private void dismissPicSelect() {
        // Posts to the UI thread so the popup is dismissed correctly whichever thread calls this.
        runOnUiThread(() -> {
            if (mPicSelectPopup != null) {
                mPicSelectPopup.dismiss();
            }
        });
    }

    //  弹出框
    private void showSelectPopup() {
        // Does nothing if the popup was never created. Otherwise it sets the labels each time and
        // shows the popup at the bottom.
        if (mPicSelectPopup == null) {
            return;
        }
        mPicSelectPopup.setPopupGravity(Gravity.BOTTOM);
        mPicSelectPopup.setmTvPicSelect(getString(R.string.btn_album));
        mPicSelectPopup.setmTvCamera(getString(R.string.btn_camera));
        mPicSelectPopup.showPopupWindow();
    }

    /**
     * Builds the final report: trimmed content, a phone number only when one was typed, the
     * category, image URLs in upload order only when there are any, and the device model. Success
     * posts MSG_SEND_ALL_OK so the page closes on the main thread.
     */
    private void feedback(List<String> urls) {
        Timber.e("feedback:%s", urls.size());
        FeedBackBeanReq feedBackBeanReq = new FeedBackBeanReq();
        feedBackBeanReq.setContent(totrim(mEtFeed.getText().toString()));
        String phone = mEtContactInformation.getText().toString();
        if (!"".equals(phone)) {
            feedBackBeanReq.setCustomerPhone(phone);
        }
        feedBackBeanReq.setCategory(mFeedbackType);
        if (urls.size() > 0) {
            String[] urlArray = new String[urls.size()];
            for (int i = 0; i < urlArray.length; i++) {
                urlArray[i] = urls.get(i);
            }
            feedBackBeanReq.setImgs(urlArray);
        }
        feedBackBeanReq.setProductModel(deviceModel);

        ObservableDecorator.decorate(HttpRequest.getInstance().feedback(getToken(), feedBackBeanReq))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String feedBackBeanRsp) {
                        mHandler.sendEmptyMessage(MSG_SEND_ALL_OK);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        dismissLongTimeLoadingDialog();
                        // Code 444 calls onLoginOut instead of showing the server message.
                        if (code == 444) {
                            onLoginOut(true, FeedbackActivity.this);
                        } else {
                            Timber.e("feedback code %1s, msg %2s", code, message);
                            if (!TextUtils.isEmpty(message)) {
                                showToast(message);
                            }
                        }
                    }
                });

    }

    /**
     * Checks network, user, uid and token before uploading one file. A URL comes back to mHandler
     * as MSG_SEND_FEEDBACK_OK, which continues the chain.
     */
    private void sendFeedBack(File imageFile) {
        // Each early return posts the error message, so the upload sequence ends at that point.
        if (!checkNetConnectFail()) {
            mHandler.sendEmptyMessage(MSG_SEND_FEEDBACK_ERR);
            return;
        }
        if (getUserBean() == null) {
            Timber.e("feedback getUserBean() == null");
            mHandler.sendEmptyMessage(MSG_SEND_FEEDBACK_ERR);
            return;
        }

        String uid = getUserId_2();
        if (TextUtils.isEmpty(uid)) {
            Timber.e("feedback uid is empty");
            mHandler.sendEmptyMessage(MSG_SEND_FEEDBACK_ERR);
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("feedback token is empty");
            mHandler.sendEmptyMessage(MSG_SEND_FEEDBACK_ERR);
            return;
        }

        ObservableDecorator.decorate(HttpRequest.getInstance().feedbackImage(token, uid, imageFile))
                .safeSubscribe(new BaseRspObserver<FeedBackImageBeanRsp>() {
                    @Override
                    public void onSuccess(FeedBackImageBeanRsp feedBackImageBeanRsp) {// 上传文件路径的回调
                        String avatarUrl = feedBackImageBeanRsp.getPath();
                        // An empty path posts the error message, so the remaining files are not
                        // uploaded and feedback() is not reached for this submission.
                        if (TextUtils.isEmpty(avatarUrl)) {
                            Timber.e("avatarUrl is empty");
                            mHandler.sendEmptyMessage(MSG_SEND_FEEDBACK_ERR);
                        } else {
                            // The URL travels as msg.obj, and mHandler appends it to
                            // sendFeedPaths.
                            mHandler.obtainMessage(MSG_SEND_FEEDBACK_OK, avatarUrl).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failed upload closes both dialogs but posts no message, so the chain
                        // stops here and shows this toast or the logout instead.
                        dismissLoading();
                        dismissLongTimeLoadingDialog();
                        if (code == 444) {
                            onLoginOut(true, FeedbackActivity.this);
                        } else {
                            Timber.e("uploadUserAvatar code: %1s, msg: %2s", code, message);
                            if (!TextUtils.isEmpty(message)) {
                                showToast(message);
                            }
                        }
                    }
                });
    }

    /**
     * Returns the versionName prefixed with "v", or "v0.0.0" when the package can't be found.
     */
    public static String getVersionCode(Context context) {
        String version;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = "v" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "v0.0.0";
        }
        return version;
    }

    /**
     * 显示默认的长时间加载框
     */
    public void showLongTimeLoadingDialog() {
        // Any visible dialog is dismissed before a new one replaces it, so only one is ever
        // tracked. The new dialog is shown only while the activity is not destroyed or restricted.
        runOnUiThread(() -> {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = new CustomerLoadingLongTimeDialog.Builder(FeedbackActivity.this)
                    .setMessage(getString(R.string.dialog_loading))
                    .setCancelable(true)
                    .setCancelOutside(false).create();
            if (!FeedbackActivity.this.isDestroyed() && !FeedbackActivity.this.isRestricted()) {
                mLoadingDialog.show();
            }
        });
    }

    public void dismissLongTimeLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so its window is not left attached to the destroyed activity.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A switch to landscape is answered by requesting portrait again, so the page stays in
        // portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
