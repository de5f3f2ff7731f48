/*
 * Declares the server calls for third-party assistant linking and PIN settings, each taking a
 * request bean and returning an RxJava Observable. All but bindGoogleAssistant wrap their payload
 * in BaseResponse. bindGoogleAssistant yields SetPinNeededBeanRsp directly.
 */
package com.example.revsetgoogle.activity;

import com.example.servicedata.manager.http.base.base.BaseResponse;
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

public interface ThirdPartyHttpDataSource {

    Observable<SetPinNeededBeanRsp> bindGoogleAssistant(BindGoogleBeanReq req);

    Observable<BaseResponse<GetPinNeededBeanRsp>> getPinNeeded(GetPinNeededBeanReq req);

    /**
     * The payload is typed as Object, so success carries no usable data, only the fact that the
     * call succeeded.
     */
    Observable<BaseResponse<Object>> setPinNeeded(SetPinNeededBeanReq req);

    Observable<BaseResponse<ThirdLinkedBeanRsp>> delThirdLinked(DelThirdLinkedBeanReq req);

    Observable<BaseResponse<ThirdLinkedBeanRsp>> getThirdLinked(GetThirdLinkedBeanReq req);

    Observable<BaseResponse<AlexaAppUrlAndWebUrlBeanRsp>> getAppUrlAndWebUrl(AlexaAppUrlAndWebUrlReq req);

    Observable<BaseResponse<Object>> alexaSkill(AlexaSkillBeanReq req);


}
