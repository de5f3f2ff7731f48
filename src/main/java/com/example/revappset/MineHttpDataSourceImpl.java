/*
 * Process-wide data source that turns each MineHttpDataSource call into the matching ApiService
 * call. It is a lazily created singleton that keeps the ApiService given when it was first built.
 * Each method passes the token from HttpDataSourceImpl.getToken() first, and some calls also pass
 * the fixed string "normal". No method subscribes; each returns the service's Observable for the
 * caller to run.
 */
package com.example.revappset;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.HttpDataSourceImpl;
import com.example.servicedata.manager.http.init.ApiService;
import com.example.servicedata.manager.http.request.DeleteAccountBeanReq;
import com.example.servicedata.manager.http.request.DeviceTokenBeanReq;
import com.example.servicedata.manager.http.request.GetVersionBeanReq;
import com.example.servicedata.manager.http.request.UpdateUserFirstLastNameBeanReq;
import com.example.servicedata.manager.http.respone.CheckDeleteAccountBeanRsp;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromAdminUserBeanRsp;
import com.example.servicedata.manager.http.respone.GetVersionBeanRsp;
import com.example.servicedata.manager.http.respone.UploadUserAvatarBeanRsp;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class MineHttpDataSourceImpl extends HttpDataSourceImpl implements MineHttpDataSource {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MineHttpDataSourceImpl INSTANCE = null;

    /**
     * Set once in the constructor, so the service from the first getInstance call serves every
     * later request.
     */
    private ApiService apiService;


    /**
     * The apiService argument matters only on the first call. Later calls return the existing
     * instance and ignore the argument, even if it is a different service.
     */
    public static MineHttpDataSourceImpl getInstance(ApiService apiService) {
        if (INSTANCE == null) {
            synchronized (MineHttpDataSourceImpl.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new MineHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    private MineHttpDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseResponse<String>> updateUserFirstLastName(UpdateUserFirstLastNameBeanReq req) {
        // getToken() runs when this method is called, so the token current at that moment is the
        // one handed to the service, whenever the Observable is subscribed.
        return apiService.updateUserFirstLastName(getToken(), req, "normal");
    }

    @Override
    public Observable<BaseResponse<UploadUserAvatarBeanRsp>> uploadUserAvatar(List<MultipartBody.Part> part) {
        return apiService.uploadUserAvatar(getToken(), part, "normal");
    }

    @Override
    public Observable<BaseResponse<String>> logout() {
        return apiService.logout(getToken(), "normal");
    }

    @Override
    public Observable<BaseResponse<String>> deleteDeviceToken() {
        // Only updateUserFirstLastName, uploadUserAvatar, logout and getAllSharedUserFromAdminUser
        // pass "normal"; this call and the other five pass the token and any request object only.
        return apiService.deleteDeviceToken(getToken());
    }

    @Override
    public Observable<BaseResponse<GetVersionBeanRsp>> getVersion(GetVersionBeanReq req) {
        return apiService.getVersion(getToken(), req);
    }

    @Override
    public Observable<BaseResponse<String>> deviceToken(DeviceTokenBeanReq req) {
        return apiService.deviceToken(getToken(), req);
    }

    @Override
    public Observable<BaseResponse<CheckDeleteAccountBeanRsp>> checkDeleteAccount() {
        return apiService.checkDeleteAccount(getToken());
    }

    @Override
    public Observable<BaseResponse<Object>> sendDelCode() {
        return apiService.sendDelCode(getToken());
    }

    @Override
    public Observable<BaseResponse<Object>> deleteAccount(DeleteAccountBeanReq req) {
        return apiService.deleteAccount(getToken(), req);
    }

    @Override
    public Observable<BaseResponse<List<GetAllSharedUserFromAdminUserBeanRsp>>> getAllSharedUserFromAdminUser() {
        return apiService.getAllSharedUserFromAdminUser(getToken(), "normal");
    }

}
