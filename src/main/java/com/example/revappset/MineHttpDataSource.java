/*
 * Contract for this module's HTTP calls, each returning an RxJava Observable of BaseResponse that
 * wraps the result type. MineHttpDataSourceImpl fulfils it by calling ApiService.
 * MineHttpRepository implements the same interface by forwarding to the data source it was built
 * with, so view models and the network layer share one set of signatures. Methods that take a
 * request object pass it on to the service.
 */
package com.example.revappset;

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

public interface MineHttpDataSource {
    Observable<BaseResponse<String>> updateUserFirstLastName(UpdateUserFirstLastNameBeanReq req);

    /**
     * The avatar travels as a list of multipart parts, which the implementations hand to the
     * service as given.
     */
    Observable<BaseResponse<UploadUserAvatarBeanRsp>> uploadUserAvatar(List<MultipartBody.Part> part);

    Observable<BaseResponse<String>> logout();

    Observable<BaseResponse<String>> deleteDeviceToken();

    Observable<BaseResponse<GetVersionBeanRsp>> getVersion(GetVersionBeanReq req);

    Observable<BaseResponse<String>> deviceToken(DeviceTokenBeanReq req);

    Observable<BaseResponse<CheckDeleteAccountBeanRsp>> checkDeleteAccount();

    Observable<BaseResponse<Object>> sendDelCode();

    Observable<BaseResponse<Object>> deleteAccount(DeleteAccountBeanReq req);

    Observable<BaseResponse<List<GetAllSharedUserFromAdminUserBeanRsp>>> getAllSharedUserFromAdminUser();
}
