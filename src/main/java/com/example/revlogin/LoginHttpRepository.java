/*
 * Gives view models one shared entry point for the login module's server calls by forwarding each
 * one, unchanged, to the LoginHttpDataSource passed at first creation. It implements the same
 * interface as the source, so callers get the same Observable and subscribe to it just as they
 * would to the source. It adds no caching or transformation of its own.
 */
package com.example.revlogin;

import com.example.revbaseview.base.BaseModel;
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

public class LoginHttpRepository extends BaseModel implements LoginHttpDataSource {
    /**
     * Volatile for the double-checked locking in getInstance, so other threads see a fully built
     * repository.
     */
    private static volatile LoginHttpRepository INSTANCE = null;

    /**
     * Final and set once; every method delegates to it.
     */
    private final LoginHttpDataSource mHttpDataSource;

    private LoginHttpRepository(LoginHttpDataSource mHttpDataSource) {
        this.mHttpDataSource = mHttpDataSource;
    }

    /**
     * The source passed on the first call serves every later caller; a source passed on later
     * calls is ignored and the first one stays.
     */
    public static LoginHttpRepository getInstance(LoginHttpDataSource mHttpDataSource) {
        if (INSTANCE == null) {
            synchronized (LoginHttpRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginHttpRepository(mHttpDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResponse<MailLoginBeanRsp>> login(MailLoginBeanReq req) {
        // Only returns the source's Observable; subscribing, and handling its result, is left to
        // the caller.
        return mHttpDataSource.login(req);
    }

    @Override
    public Observable<BaseResponse<MailRegisterBeanRsp>> register(MailRegisterBeanReq mailLoginBeanReq) {
        return mHttpDataSource.register(mailLoginBeanReq);
    }

    @Override
    public Observable<BaseResponse<String>> forgotPwd(ForgotPwdBeanReq forgotPwdBeanReq) {
        return mHttpDataSource.forgotPwd(forgotPwdBeanReq);
    }

    @Override
    public Observable<BaseResponse<String>> getCode(GetCodeBeanReq getCodeBeanReq) {
        return mHttpDataSource.getCode(getCodeBeanReq);
    }

    @Override
    public Observable<BaseResponse<UserByMailExistsBeanRsp>> getUserByMailExists(UserByMailExistsBeanReq userByMailExistsBeanReq) {
        return mHttpDataSource.getUserByMailExists(userByMailExistsBeanReq);
    }

    @Override
    public Observable<BaseResponse<UploadUserAvatarBeanRsp>> uploadUserAvatar(List<MultipartBody.Part> file) {
        return mHttpDataSource.uploadUserAvatar(file);
    }

    @Override
    public Observable<BaseResponse<String>> updateUserFirstLastName(UpdateUserFirstLastNameBeanReq req) {
        return mHttpDataSource.updateUserFirstLastName(req);
    }
}
