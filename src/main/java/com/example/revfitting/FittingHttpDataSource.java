/*
 * Declares the remote operations on fittings: list and detail queries, binding and unbinding,
 * renaming, OTA checks and updates, sound settings, fingerprint handling, test calls and hand
 * info. Each method takes one request bean and returns an RxJava Observable that emits a
 * BaseResponse. The payload type differs per call: a list for list queries, a typed bean for the
 * detail, OTA check and lock queries, and String or Object elsewhere. The interface holds no state
 * and does not enforce any order of calls; results arrive when the returned Observable is
 * subscribed.
 */
package com.example.revfitting;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.http.request.BindFittingBeanReq;
import com.example.servicedata.manager.http.request.CanAddFittingListBeanReq;
import com.example.servicedata.manager.http.request.CancelFittingPwdFunBeanReq;
import com.example.servicedata.manager.http.request.ChangeDeviceNameBeanReq;
import com.example.servicedata.manager.http.request.ChangeKeyNickBeanReq;
import com.example.servicedata.manager.http.request.CheckAllOTABeanReq;
import com.example.servicedata.manager.http.request.FittingDetailBeanReq;
import com.example.servicedata.manager.http.request.FittingListBeanReq;
import com.example.servicedata.manager.http.request.FittingRingtoneBeanReq;
import com.example.servicedata.manager.http.request.FittingSetBeepBeanReq;
import com.example.servicedata.manager.http.request.FittingSetMuteBeanReq;
import com.example.servicedata.manager.http.request.FittingSetRingtoneBeanReq;
import com.example.servicedata.manager.http.request.FittingSetVolumeBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.QueryPartsAttrBean;
import com.example.servicedata.manager.http.request.SetHandInfoBeanReq;
import com.example.servicedata.manager.http.request.StartAllOTAUpdateBeanReq;
import com.example.servicedata.manager.http.request.UnBindFittingBeanReq;
import com.example.servicedata.manager.http.request.UpdatePartNickNameBeanReq;
import com.example.servicedata.manager.http.respone.CanAddFittingListBeanRsp;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;
import com.example.servicedata.manager.http.respone.FittingDetailBeanRsp;
import com.example.servicedata.manager.http.respone.FittingRingtoneBeanRsp;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishbean.fitting.FittingCallingTestPublishBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * testCalling takes FittingCallingTestPublishBean, which comes from the MQTT publish-bean package.
 * Every other method takes a bean from the HTTP request package, so this is the only call whose
 * argument type is shared with the MQTT side.
 */
public interface  FittingHttpDataSource {
    /*查询配件列表*/
    Observable<BaseResponse<List<FittingListBeanRsp>>> fittingList(FittingListBeanReq beanReq);
    /*查询某个配件详情*/
    Observable<BaseResponse<FittingDetailBeanRsp>> getPartAttr(FittingDetailBeanReq beanReq);

    /*修改配件昵称*/
    Observable<BaseResponse<String>> changeKeyNickName(ChangeKeyNickBeanReq beanReq);
    /*检查配件是否需要更新版本*/
    Observable<BaseResponse<CheckAllOTABeanRsp>> checkAllOtaVer(CheckAllOTABeanReq beanReq);
    /*开启配件更新*/
    Observable<BaseResponse<Object>> startAllOtaUpdate(StartAllOTAUpdateBeanReq beanReq);


    /*绑定配件*/
    Observable<BaseResponse<Object>> bindPart(BindFittingBeanReq beanReq);
    /*解绑配件*/
    Observable<BaseResponse<String>> unbindPart(UnBindFittingBeanReq beanReq);

    /*查询配件*/
    Observable<BaseResponse<Object>> queryPartsAttr(QueryPartsAttrBean beanReq);

    /*修改配件昵称*/
    Observable<BaseResponse<Object>> updatePartNickName(UpdatePartNickNameBeanReq beanReq);

    /*设置配件音量*/
    Observable<BaseResponse<String>> setPartVolumeValue(FittingSetVolumeBeanReq bean);

    /*设置静音开关*/
    Observable<BaseResponse<String>> setPartMute(FittingSetMuteBeanReq bean);

    /*设置配件铃声滴答*/
    Observable<BaseResponse<String>> setPartBellTick(FittingSetRingtoneBeanReq bean);
    /*设置配件滴答开关*/
    Observable<BaseResponse<String>> setPartBeepSwitch(FittingSetBeepBeanReq bean);

    /*获取配件铃声列表*/
    Observable<BaseResponse<List<FittingRingtoneBeanRsp>>> getRingtoneList(FittingRingtoneBeanReq bean);

    /*解绑/绑定配件锁*/
    Observable<BaseResponse<GetCheckPwd1BeanRsp>> lockIsBind(GetCheckPwd1BeanReq bean);

    /*测试呼叫*/
    Observable<BaseResponse<String>> testCalling(FittingCallingTestPublishBean bean);

    /*取消指纹的添加逻辑*/
    Observable<BaseResponse<String>> cancelFingerPwd(CancelFittingPwdFunBeanReq bean);

    /*添加指纹逻辑*/
    Observable<BaseResponse<String>> addFingerPwd(HttpInsertPwdBean httpInsertPwdBean);

    /*是否可以绑定配件*/
    Observable<BaseResponse<List<CanAddFittingListBeanRsp>>> canAddFitting(CanAddFittingListBeanReq bean);

    /**
     * Renames through a ChangeDeviceNameBeanReq and returns BaseResponse<String>. It is separate
     * from changeKeyNickName and updatePartNickName, which each take their own request bean;
     * updatePartNickName returns BaseResponse<Object> instead.
     */
    Observable<BaseResponse<String>> changeDeviceNickName(ChangeDeviceNameBeanReq changeKeyNickBeanReq);

    /**
     * Takes a SetHandInfoBeanReq and returns BaseResponse<String> rather than a typed response
     * bean, the same as the volume, mute and beep setters.
     */
    Observable<BaseResponse<String>> setHandInfo(SetHandInfoBeanReq bean);
}
