/*
 * Declares the login module's seven account calls, each returning an RxJava Observable of
 * BaseResponse around its reply type: login, registration, password reset, code request, mail
 * existence check, avatar upload and name update. LoginHttpDataSourceImpl sends them through
 * ApiService, and LoginHttpRepository forwards them to such a source.
 */
package com.example.revlogin;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.request.ForgotPwdBeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.request.UpdateUserFirstLastNameBeanReq;
import com.example.servicedata.manager.http.request.UserByMailExistsBeanReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.MailRegisterBeanRsp;
import com.example.servicedata.manager.http.respone.UploadUserAvatarBeanRsp;
import com.example.servicedata.manager.http.respone.UserByMailExistsBeanRsp;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public interface LoginHttpDataSource {
    Observable<BaseResponse<MailLoginBeanRsp>> login(MailLoginBeanReq mailLoginBeanReq);

    Observable<BaseResponse<MailRegisterBeanRsp>> register(MailRegisterBeanReq mailLoginBeanReq);

    /**
     * The reset and code calls reply with only a String payload inside the BaseResponse.
     */
    Observable<BaseResponse<String>> forgotPwd(ForgotPwdBeanReq forgotPwdBeanReq);

    Observable<BaseResponse<String>> getCode(GetCodeBeanReq getCodeBeanReq);

    Observable<BaseResponse<UserByMailExistsBeanRsp>> getUserByMailExists(UserByMailExistsBeanReq userByMailExistsBeanReq);

    /**
     * Takes the file as multipart parts instead of a request bean.
     */
    Observable<BaseResponse<UploadUserAvatarBeanRsp>> uploadUserAvatar(List<MultipartBody.Part> part);

    Observable<BaseResponse<String>> updateUserFirstLastName(UpdateUserFirstLastNameBeanReq updateUserFirstLastNameBeanReq);
}
