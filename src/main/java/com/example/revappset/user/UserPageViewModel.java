/*
 * Runs the network side of the user page: avatar upload, device-token deletion and logout, each
 * through the repository with its subscription registered through addSubscribe. Results reach the
 * activity only through three SingleLiveEvent fields, each value going once to the observer. The
 * activity calls logout when the deleteDeviceToken event fires, so deletion comes first.
 * isUpdateComplete is read by the activity to decide whether a portrait change shows loading.
 */
package com.example.revappset.user;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.revappset.MineHttpRepository;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.RevAppContext;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.respone.UploadUserAvatarBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class UserPageViewModel extends BaseViewModel<MineHttpRepository> {
    /**
     * Fired only after a successful upload; the activity then closes loading and redraws from the
     * stored user.
     */
    protected SingleLiveEvent<Boolean> refreshUserUI = new SingleLiveEvent<>();
    /**
     * Carries true or false from the token deletion; the activity calls logout on either value.
     */
    protected SingleLiveEvent<Boolean> deleteDeviceToken = new SingleLiveEvent<>();
    /**
     * Fired after the logout cleanup; the activity then closes every activity and opens login.
     */
    protected SingleLiveEvent<Boolean> logoutResult = new SingleLiveEvent<>();
    /**
     * Snapshot of the user taken when an upload starts; a successful upload writes the new avatar
     * URL and local path into it and saves it.
     */
    private User user;
    /**
     * False from construction and from each upload start until a successful upload sets it true.
     */
    protected boolean isUpdateComplete = false;

    protected UserPageViewModel(@NonNull Application application, MineHttpRepository model) {
        super(application, model);
    }

    /**
     * Needs a user bean, a non-empty token and a non-empty uid; if any is missing it logs and
     * returns without a request or an event.
     */
    protected void uploadUserAvatar(File avatarFile) {
        user = getUser_2();
        if (getUserBean() == null) {
            Timber.e("uploadUserAvatar getUserBean() == null");
            return;
        }
        String mToken = getToken();
        if (TextUtils.isEmpty(mToken)) {
            Timber.e("uploadUserAvatar token is empty");
            return;
        }
        String uid = getUserId_2();
        if (TextUtils.isEmpty(uid)) {
            Timber.e("uploadUserAvatar uid is empty");
            return;
        }
        // Reset before the request so a portrait change while the upload runs shows the loading
        // dialog again.
        isUpdateComplete = false;
        // Builds a multipart form with a "uid" text part and a "file" part named after the file,
        // then passes only its parts list to the repository.
        final MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        builder.addFormDataPart("uid", uid);
        builder.addFormDataPart("file", avatarFile.getName(), requestBody);
        final MultipartBody multipartBody = builder.build();
        final List<MultipartBody.Part> parts = multipartBody.parts();
        addSubscribe(model.uploadUserAvatar(parts)).safeSubscribe(new BaseRspObserver<UploadUserAvatarBeanRsp>() {
            @Override
            public void onSuccess(UploadUserAvatarBeanRsp rsp) {
                String avatarUrl = rsp.getPath();
                // An empty path from the server leaves the user unchanged, fires no event and
                // keeps isUpdateComplete false.
                if (TextUtils.isEmpty(avatarUrl)) {
                    Timber.e("avatarUrl is empty");
                    return;
                }
                if(user != null){
                    user.setAvatarUrl(avatarUrl);
                    // Storing the local path lets refreshAvatar load the file from disk instead of
                    // the new URL while the file exists.
                    user.setAvatarLocalPath(avatarFile.getPath());
                    updateUser(user);
                }
                refreshUserUI.setValue(true);
                isUpdateComplete = true;
            }

            @Override
            public void onFailed(int stateCode, String message) {
                // State code 444 goes to onLoginOut with the current activity and returns early.
                // Other failures show the server message if there is one, then clear the
                // snapshot's local path without calling updateUser.
                if (stateCode == 444) {
                    onLoginOut(true, LockAppManager.getAppManager().currentActivity());
                    return;
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        showToast(message);
                    }
                }
                if (user != null) {
                    user.setAvatarLocalPath("");
                }
            }
        });
    }

    /**
     * Needs a user bean and a non-empty token. Success clears the stored records, geofence, user
     * data and web socket, then fires logoutResult. A failure fires nothing: code 444 goes to
     * onLoginOut, and any other code shows its message.
     */
    protected void logout() {
        if (getUserBean() == null) {
            return;
        }
        String mToken = getToken();
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        addSubscribe(model.logout()).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String s) {
                RevAppContext.getInstance().removeRecords(null);
                ActivityManagerJUmpImp.getInstance().clearGeoFen();
                UserStateManage.getInstance().clearUserData();
                ActivityManagerJUmpImp.getInstance().clearWebSocket();
                logoutResult.setValue(true);
            }

            @Override
            public void onFailed(int stateCode, String message) {
                if (stateCode == 444) {
                    onLoginOut(true, LockAppManager.getAppManager().currentActivity());
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        showToast(message);
                    }
                }
            }
        });
    }

    /**
     * Needs a user bean; both outcomes fire deleteDeviceToken, true on success and false on
     * failure, so the logout that follows runs either way.
     */
    protected void deleteDeviceToken() {
        if (getUserBean() == null) {
            return;
        }
        addSubscribe(model.deleteDeviceToken())
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        deleteDeviceToken.setValue(true);
                    }

                    @Override
                    public void onFailed(int stateCode, String message) {
                        deleteDeviceToken.setValue(false);
                    }
                });
    }
}
