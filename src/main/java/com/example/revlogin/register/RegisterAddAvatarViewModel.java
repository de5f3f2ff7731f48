/*
 * Backs a registration step that uploads an avatar image and submits a nickname through the
 * LoginHttpRepository. uploadUserAvatar wraps the user id and image file as multipart form parts
 * and sends them. On success it writes the returned path and the local file path into the user
 * object held by UserStateManage, then emits refreshAvatar. updateFirstLastName checks the bound
 * firstName and emits saveNameToLocal once the server accepts it, so observers learn of both
 * outcomes through the SingleLiveEvent fields.
 */
package com.example.revlogin.register;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revlogin.LoginHttpRepository;
import com.example.revlogin.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.UpdateUserFirstLastNameBeanReq;
import com.example.servicedata.manager.http.respone.UploadUserAvatarBeanRsp;
import com.example.servicedata.user.UserStateManage;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 注册
 */
public class RegisterAddAvatarViewModel extends BaseViewModel<LoginHttpRepository> {

    /**
     * 名字
     */
    public ObservableField<String> firstName = new ObservableField<>();

    /**
     * 头像刷新
     */
    protected SingleLiveEvent<Boolean> refreshAvatar = new SingleLiveEvent<>();


    /**
     * 保存名字
     */
    protected SingleLiveEvent<Boolean> saveNameToLocal = new SingleLiveEvent<>();


    /**
     * 是否更新完成
     */
    protected boolean isUpdateComplete = false;


    protected RegisterAddAvatarViewModel(Application application, LoginHttpRepository repository) {
        super(application, repository);
    }

    /**
     * 上传用户头像
     */
    protected void uploadUserAvatar(File avatarFile) {


        // Both a user bean and a non-empty user id are required. If either is missing, the method
        // logs and returns without changing isUpdateComplete or firing refreshAvatar.
        if (getUserBean() == null) {
            Timber.e("uploadUserAvatar getUserBean() == null");
            return;
        }

        /**
         * 用户id
         */
        String userId = getUserId_2();
        if (TextUtils.isEmpty(userId)) {
            Timber.e("uploadUserAvatar uid is empty");
            return;
        }

        // Reset before each request, so isUpdateComplete reads true only after the latest upload
        // has succeeded. A failed upload leaves it false.
        isUpdateComplete = false;

        //创建一个请求体的构建器
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //设置类型为表单类型
        builder.setType(MultipartBody.FORM);
        //这里封装好了请求体对象，调用create方法，需要传入文件类型和硬盘中的一个文件实例。
        RequestBody requestBody_image = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        //加入一个表单参数，键值对
        builder.addFormDataPart("uid", userId);
        // The file part uses the file's own name as its filename, so a file at /cache/avatar.jpg
        // reaches the server as "avatar.jpg".
        builder.addFormDataPart("file", avatarFile.getName(), requestBody_image);
        //然后构建成为一个请求体
        MultipartBody multipartBody = builder.build();

        // Only the parts go to the repository, in the order they were added: "uid" first, then
        // "file".
        List<MultipartBody.Part> parts = multipartBody.parts();

        addSubscribe(model.uploadUserAvatar(parts)).safeSubscribe(new BaseRspObserver<UploadUserAvatarBeanRsp>() {
            @Override
            public void onSuccess(UploadUserAvatarBeanRsp uploadUserAvatarBeanRsp) {
                // The server-returned path becomes the avatar URL, and the local file path is
                // stored beside it. Both are set on the same shared user object before updateUser
                // receives it.
                String filePath = uploadUserAvatarBeanRsp.getPath();

                UserStateManage.getInstance().getUser().setAvatarUrl(filePath);
                UserStateManage.getInstance().getUser().setAvatarLocalPath(avatarFile.getPath());
                //更新成功之后，刷新本地用户。
                updateUser(UserStateManage.getInstance().getUser());

                showToast(R.string.dialog_set_success);
                // refreshAvatar fires only after the user object has been updated, so an observer
                // that reads the user sees the new URL.
                refreshAvatar.setValue(true);

                isUpdateComplete = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshAvatar.setValue(false);
                showToast(R.string.dialog_operation_fail);
                // On failure the stored local path is set to an empty string, and isUpdateComplete
                // stays false from the earlier reset.
                UserStateManage.getInstance().getUser().setAvatarLocalPath("");
            }
        });
    }


    /**
     * 修改名字
     */
    protected void updateFirstLastName() {

        String nickName = toTrim(firstName.get());

        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.dialog_input_first_name_empty);
            return;
        }
        // Lengths from 2 to 64 inclusive pass. A one-character name such as "A" is rejected, and
        // so is a 65-character one. An empty name is caught earlier with its own message.
        if (nickName.length() > 64 || nickName.length() < 2) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.dialog_name_length_limit);
            return;
        }

        UpdateUserFirstLastNameBeanReq updateUserFirstLastNameBeanReq = new UpdateUserFirstLastNameBeanReq();
        updateUserFirstLastNameBeanReq.setNickname(nickName);
        // Only a successful response fires saveNameToLocal. The name itself is not stored by this
        // method.
        addSubscribe(model.updateUserFirstLastName(updateUserFirstLastNameBeanReq)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String s) {
                saveNameToLocal.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure with an empty or null message shows nothing, and saveNameToLocal is
                // not set.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg);
                }
            }
        });
    }
}
