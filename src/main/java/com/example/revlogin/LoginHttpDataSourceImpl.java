/*
 * Implements the login module's calls as one shared instance over an ApiService, passing each
 * request on with fixed extra arguments and, for the avatar and name calls, a token from the
 * HttpDataSourceImpl base. No call here subscribes; each returns the ApiService observable as it
 * is.
 */
package com.example.revlogin;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.HttpDataSourceImpl;
import com.example.servicedata.manager.http.init.ApiService;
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

public class LoginHttpDataSourceImpl extends HttpDataSourceImpl implements LoginHttpDataSource {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile LoginHttpDataSourceImpl INSTANCE;
    private ApiService apiService;

    /**
     * Only the first call's apiService is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static LoginHttpDataSourceImpl getInstance(ApiService apiService) {
        if (INSTANCE == null) {
            synchronized (LoginHttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    private LoginHttpDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseResponse<MailLoginBeanRsp>> login(MailLoginBeanReq req) {
        // login, register and forgotPwd pass both constant strings, getCode passes only normal and
        // getUserByMailExists passes neither, as each ApiService method takes.
        return apiService.login(req, "normal", "encrypt_data");
    }

    @Override
    public Observable<BaseResponse<MailRegisterBeanRsp>> register(MailRegisterBeanReq req) {
        return apiService.register(req, "normal", "encrypt_data");
    }

    @Override
    public Observable<BaseResponse<String>> forgotPwd(ForgotPwdBeanReq req) {
        return apiService.forgotPwd(req, "normal", "encrypt_data");
    }

    @Override
    public Observable<BaseResponse<String>> getCode(GetCodeBeanReq req) {
        return apiService.getCode(req, "normal");
    }

    @Override
    public Observable<BaseResponse<UserByMailExistsBeanRsp>> getUserByMailExists(UserByMailExistsBeanReq req) {
        return apiService.getUserByMailExists(req);
    }

    @Override
    public Observable<BaseResponse<UploadUserAvatarBeanRsp>> uploadUserAvatar(List<MultipartBody.Part> file) {
        // getToken is called on each upload, so the request carries whatever it returns at that
        // moment.
        return apiService.uploadUserAvatar(getToken(), file, "normal");
    }

    @Override
    public Observable<BaseResponse<String>> updateUserFirstLastName(UpdateUserFirstLastNameBeanReq req) {
        // Like the avatar upload, this call sends a token; the other five send none.
        return apiService.updateUserFirstLastName(getToken(), req, "normal");
    }
}
