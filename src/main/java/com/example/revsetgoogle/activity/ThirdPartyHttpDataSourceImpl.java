/*
 * Implements ThirdPartyHttpDataSource as a process-wide singleton that forwards each request to
 * ApiService together with a token from the inherited getToken. Every method reads the token when
 * it builds the Observable, so a token changed later is not seen by an Observable already built.
 * No method adds logic beyond pairing token and request.
 */
package com.example.revsetgoogle.activity;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.HttpDataSourceImpl;
import com.example.servicedata.manager.http.init.ApiService;
import com.example.servicedata.manager.http.request.AlexaAppUrlAndWebUrlReq;
import com.example.servicedata.manager.http.request.AlexaSkillBeanReq;
import com.example.servicedata.manager.http.request.BindGoogleBeanReq;
import com.example.servicedata.manager.http.request.DelThirdLinkedBeanReq;
import com.example.servicedata.manager.http.request.GetPinNeededBeanReq;
import com.example.servicedata.manager.http.request.GetThirdLinkedBeanReq;
import com.example.servicedata.manager.http.request.SetPinNeededBeanReq;
import com.example.servicedata.manager.http.respone.AlexaAppUrlAndWebUrlBeanRsp;
import com.example.servicedata.manager.http.respone.GetPinNeededBeanRsp;
import com.example.servicedata.manager.http.respone.SetPinNeededBeanRsp;
import com.example.servicedata.manager.http.respone.ThirdLinkedBeanRsp;

import io.reactivex.Observable;

public class ThirdPartyHttpDataSourceImpl extends HttpDataSourceImpl implements ThirdPartyHttpDataSource{

    /**
     * volatile so that a thread seeing a non-null INSTANCE under double-checked locking also sees
     * its fully constructed apiService.
     */
    private static volatile ThirdPartyHttpDataSourceImpl INSTANCE = null;

    private ApiService apiService;

    /**
     * Only the apiService of the first call is kept; later arguments are ignored once INSTANCE
     * exists. The second null check inside the lock stops two racing callers from both
     * constructing an instance.
     */
    public static ThirdPartyHttpDataSourceImpl getInstance(ApiService apiService){
        if (INSTANCE == null){
            synchronized (ThirdPartyHttpDataSourceImpl.class){
                if (INSTANCE == null){
                    INSTANCE = new ThirdPartyHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    private ThirdPartyHttpDataSourceImpl(ApiService apiService){
        this.apiService = apiService;
    }

    @Override
    public Observable<SetPinNeededBeanRsp> bindGoogleAssistant(BindGoogleBeanReq req) {
        // The token is fetched on each call rather than cached, so each request uses the value
        // current when it is built.
        String token = getToken();
        return apiService.bindGoogleAssistant(token,req);
    }

    @Override
    public Observable<BaseResponse<GetPinNeededBeanRsp>> getPinNeeded(GetPinNeededBeanReq req) {
        String token = getToken();
        return apiService.getPinNeeded(token,req);
    }

    @Override
    public Observable<BaseResponse<Object>> setPinNeeded(SetPinNeededBeanReq req) {
        String token = getToken();
        return apiService.setPinNeeded(token,req);
    }

    @Override
    public Observable<BaseResponse<ThirdLinkedBeanRsp>> delThirdLinked(DelThirdLinkedBeanReq req) {
        String token = getToken();
        return apiService.delThirdLinked(token,req);
    }

    @Override
    public Observable<BaseResponse<ThirdLinkedBeanRsp>> getThirdLinked(GetThirdLinkedBeanReq req) {
        String token = getToken();
        return apiService.getThirdLinked(token,req);
    }

    @Override
    public Observable<BaseResponse<AlexaAppUrlAndWebUrlBeanRsp>> getAppUrlAndWebUrl(AlexaAppUrlAndWebUrlReq req) {
        String token = getToken();
        return apiService.getAppUrlAndWebUrl(token,req);
    }

    @Override
    public Observable<BaseResponse<Object>> alexaSkill(AlexaSkillBeanReq req) {
        String token = getToken();
        return apiService.alexaSkill(token,req);
    }
}
