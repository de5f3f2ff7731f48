/*
 * Singleton repository through which the view models make their HTTP calls. It extends BaseModel
 * and forwards every MineHttpDataSource method to the data source it was created with, returning
 * that Observable unchanged. Injection builds it on top of MineHttpDataSourceImpl, so a call flows
 * from view model to repository, to data source, to ApiService.
 */
package com.example.revappset;

import com.example.revbaseview.base.BaseModel;
import com.example.servicedata.manager.http.base.base.BaseResponse;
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

public class MineHttpRepository extends BaseModel implements MineHttpDataSource {

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile MineHttpRepository INSTANCE = null;
    /**
     * Final and set once; every method below forwards to it and adds nothing.
     */
    private final MineHttpDataSource mHttpDataSource;

    private MineHttpRepository(MineHttpDataSource mHttpDataSource) {
        this.mHttpDataSource = mHttpDataSource;
    }


    /**
     * Only the first call's data source is kept; a later call with a different source still gets
     * the first instance.
     */
    public static MineHttpRepository getInstance(MineHttpDataSource mHttpDataSource) {
        if (INSTANCE == null) {
            synchronized (MineHttpRepository.class) {
                // Rechecked under the lock so that concurrent first calls create only one
                // repository.
                if (INSTANCE == null) {
                    INSTANCE = new MineHttpRepository(mHttpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each override passes its argument straight through, so errors, threading and timing all come
     * from the data source's Observable.
     */
    @Override
    public Observable<BaseResponse<String>> updateUserFirstLastName(UpdateUserFirstLastNameBeanReq req) {
        return mHttpDataSource.updateUserFirstLastName(req);
    }

    @Override
    public Observable<BaseResponse<UploadUserAvatarBeanRsp>> uploadUserAvatar(List<MultipartBody.Part> part) {
        return mHttpDataSource.uploadUserAvatar(part);
    }

    @Override
    public Observable<BaseResponse<String>> logout() {
        return mHttpDataSource.logout();
    }

    @Override
    public Observable<BaseResponse<String>> deleteDeviceToken() {
        return mHttpDataSource.deleteDeviceToken();
    }

    @Override
    public Observable<BaseResponse<GetVersionBeanRsp>> getVersion(GetVersionBeanReq req) {
        return mHttpDataSource.getVersion(req);
    }

    @Override
    public Observable<BaseResponse<String>> deviceToken(DeviceTokenBeanReq req) {
        return mHttpDataSource.deviceToken(req);
    }

    @Override
    public Observable<BaseResponse<CheckDeleteAccountBeanRsp>> checkDeleteAccount() {
        return mHttpDataSource.checkDeleteAccount();
    }

    @Override
    public Observable<BaseResponse<Object>> sendDelCode() {
        return mHttpDataSource.sendDelCode();
    }

    @Override
    public Observable<BaseResponse<Object>> deleteAccount(DeleteAccountBeanReq req) {
        return mHttpDataSource.deleteAccount(req);
    }

    @Override
    public Observable<BaseResponse<List<GetAllSharedUserFromAdminUserBeanRsp>>> getAllSharedUserFromAdminUser() {
        return mHttpDataSource.getAllSharedUserFromAdminUser();
    }

}
