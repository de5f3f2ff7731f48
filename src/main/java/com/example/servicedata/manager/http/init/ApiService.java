/*
 * Declares the app's HTTP endpoints as annotated methods for Retrofit, with each method standing
 * for one request. Callers pass the session token, an optional url_name and encrypt_data header,
 * and a request bean that is sent as the JSON body. Each method returns an RxJava Observable, and
 * most of them wrap the payload in BaseResponse. The endpoints cover accounts, device and lock
 * settings, the hub and gateway, video, fence, sharing and fittings. Apart from the per-call
 * headers, the methods share no state and need no set order of calls.
 */
package com.example.servicedata.manager.http.init;

import com.cs.functionset.entity.FunctionSet;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.http.request.AcceptShareBeanReq;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.AlexaAppUrlAndWebUrlReq;
import com.example.servicedata.manager.http.request.AlexaSkillBeanReq;
import com.example.servicedata.manager.http.request.AuthenticationBeanReq;
import com.example.servicedata.manager.http.request.BindFittingBeanReq;
import com.example.servicedata.manager.http.request.BindGoogleBeanReq;
import com.example.servicedata.manager.http.request.CameraInfoBeanReq;
import com.example.servicedata.manager.http.request.CanAddFittingListBeanReq;
import com.example.servicedata.manager.http.request.CancelFittingPwdFunBeanReq;
import com.example.servicedata.manager.http.request.CancelHubAddLockBeanReq;
import com.example.servicedata.manager.http.request.ChangeDeviceNameBeanReq;
import com.example.servicedata.manager.http.request.ChangeKeyNickBeanReq;
import com.example.servicedata.manager.http.request.ChangeMasterReq;
import com.example.servicedata.manager.http.request.ChangeUserPwdBeanReq;
import com.example.servicedata.manager.http.request.CheckAllOTABeanReq;
import com.example.servicedata.manager.http.request.CheckUserTokenBeanReq;
import com.example.servicedata.manager.http.request.CloseWifiBeanReq;
import com.example.servicedata.manager.http.request.CreateRandomCodeBeanReq;
import com.example.servicedata.manager.http.request.DelInvalidShareBeanReq;
import com.example.servicedata.manager.http.request.DelKey2BeanReq;
import com.example.servicedata.manager.http.request.DelKeyBeanReq;
import com.example.servicedata.manager.http.request.DelSharedUserBeanReq;
import com.example.servicedata.manager.http.request.DelThirdLinkedBeanReq;
import com.example.servicedata.manager.http.request.DelVideoOperationReq;
import com.example.servicedata.manager.http.request.DeleteAccountBeanReq;
import com.example.servicedata.manager.http.request.DeleteSystemMessageReq;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.DeviceTokenBeanReq;
import com.example.servicedata.manager.http.request.DeviceUnbindBeanReq;
import com.example.servicedata.manager.http.request.EnableSharedUserBeanReq;
import com.example.servicedata.manager.http.request.FeedBackBeanReq;
import com.example.servicedata.manager.http.request.FenceLocationOpenBeanReq;
import com.example.servicedata.manager.http.request.FenceUpdateCircleStateBeanReq;
import com.example.servicedata.manager.http.request.FenceUpdateLocationStateBeanReq;
import com.example.servicedata.manager.http.request.FenceUpdateOpenStateBeanReq;
import com.example.servicedata.manager.http.request.FenceUpdateSensitivityDataBeanReq;
import com.example.servicedata.manager.http.request.FittingDetailBeanReq;
import com.example.servicedata.manager.http.request.FittingListBeanReq;
import com.example.servicedata.manager.http.request.FittingRingtoneBeanReq;
import com.example.servicedata.manager.http.request.FittingSetBeepBeanReq;
import com.example.servicedata.manager.http.request.FittingSetMuteBeanReq;
import com.example.servicedata.manager.http.request.FittingSetRingtoneBeanReq;
import com.example.servicedata.manager.http.request.FittingSetVolumeBeanReq;
import com.example.servicedata.manager.http.request.ForgotPwdBeanReq;
import com.example.servicedata.manager.http.request.GainCodeShareBeanReq;
import com.example.servicedata.manager.http.request.GainKeyBeanReq;
import com.example.servicedata.manager.http.request.GenerateOfflineBlePwdBeanReq;
import com.example.servicedata.manager.http.request.GenerateOfflinePwdBeanReq;
import com.example.servicedata.manager.http.request.GetAllSharedUserFromLockBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.request.GetCodeBeanReq;
import com.example.servicedata.manager.http.request.GetDeviceModelBeanReq;
import com.example.servicedata.manager.http.request.GetDeviceModelListBeanReq;
import com.example.servicedata.manager.http.request.GetDeviceVersionReq;
import com.example.servicedata.manager.http.request.GetDevicesFromUidAndSharedUidBeanReq;
import com.example.servicedata.manager.http.request.GetPinNeededBeanReq;
import com.example.servicedata.manager.http.request.GetPushSwitchBeanReq;
import com.example.servicedata.manager.http.request.GetSecretKeyBeanReq;
import com.example.servicedata.manager.http.request.GetThirdLinkedBeanReq;
import com.example.servicedata.manager.http.request.GetVersionBeanReq;
import com.example.servicedata.manager.http.request.GetVoiceBeanReq;
import com.example.servicedata.manager.http.request.HitPointBeanReq;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.HubAddLockBeanReq;
import com.example.servicedata.manager.http.request.HubConnectDeviceBeanReq;
import com.example.servicedata.manager.http.request.InitElecKnockBeanReq;
import com.example.servicedata.manager.http.request.InsertOnceTimePwdBeanReq;
import com.example.servicedata.manager.http.request.InsertTempPwdBeanReq;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.request.LockRecordBeanReq;
import com.example.servicedata.manager.http.request.LockRecordListNewTimeBeanReq;
import com.example.servicedata.manager.http.request.LockRecordNoTimeBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.request.MailRegisterBeanReq;
import com.example.servicedata.manager.http.request.OpenOrCloseLockToHubBeanReq;
import com.example.servicedata.manager.http.request.PostNotDisturbModeBeanReq;
import com.example.servicedata.manager.http.request.PostVideoInfoBean;
import com.example.servicedata.manager.http.request.PushLockRecordBeanReq;
import com.example.servicedata.manager.http.request.QueryPartsAttrBean;
import com.example.servicedata.manager.http.request.RemovePwdBeanReq;
import com.example.servicedata.manager.http.request.SearchAllKeyListBeanReq;
import com.example.servicedata.manager.http.request.SearchKeyListBeanReq;
import com.example.servicedata.manager.http.request.SetAutoLockScheduleParamsReq;
import com.example.servicedata.manager.http.request.SetBleBroadcastBeanReq;
import com.example.servicedata.manager.http.request.SetDeviceTimeReq;
import com.example.servicedata.manager.http.request.SetDeviceVolumeReq;
import com.example.servicedata.manager.http.request.SetDeviceZoneReq;
import com.example.servicedata.manager.http.request.SetDoorClosePushBeanReq;
import com.example.servicedata.manager.http.request.SetDoorOpenPushBeanReq;
import com.example.servicedata.manager.http.request.SetDuressHubBeanReq;
import com.example.servicedata.manager.http.request.SetHandInfoBeanReq;
import com.example.servicedata.manager.http.request.SetHubAutoLockSlotBeanReq;
import com.example.servicedata.manager.http.request.SetHubAutoLockTimeBeanReq;
import com.example.servicedata.manager.http.request.SetHubLightBeanReq;
import com.example.servicedata.manager.http.request.SetHubNotificationBeanReq;
import com.example.servicedata.manager.http.request.SetHubPowerBeanReq;
import com.example.servicedata.manager.http.request.SetHubVolBeanReq;
import com.example.servicedata.manager.http.request.SetLockAutoOpenReq;
import com.example.servicedata.manager.http.request.SetLockAutoTimeReq;
import com.example.servicedata.manager.http.request.SetLockDefencesBeanReq;
import com.example.servicedata.manager.http.request.SetLockDuressReq;
import com.example.servicedata.manager.http.request.SetLockOpenCloseReq;
import com.example.servicedata.manager.http.request.SetLockedPushBeanReq;
import com.example.servicedata.manager.http.request.SetLowPowerModeBeanReq;
import com.example.servicedata.manager.http.request.SetMagneticBeanReq;
import com.example.servicedata.manager.http.request.SetPinNeededBeanReq;
import com.example.servicedata.manager.http.request.SetPirModeBeanReq;
import com.example.servicedata.manager.http.request.SetUnlockedPushBeanReq;
import com.example.servicedata.manager.http.request.SetWakeLockBeanReq;
import com.example.servicedata.manager.http.request.SettingDuressPwdReceiveEMailBeanReq;
import com.example.servicedata.manager.http.request.StartAllOTAUpdateBeanReq;
import com.example.servicedata.manager.http.request.StayPirBeanReq;
import com.example.servicedata.manager.http.request.SystemMessageListReq;
import com.example.servicedata.manager.http.request.TemporaryPwdBeanReq;
import com.example.servicedata.manager.http.request.UnBindFittingBeanReq;
import com.example.servicedata.manager.http.request.UnBindGatewayLockBeanReq;
import com.example.servicedata.manager.http.request.UpdateDeviceAdminPwdBeanReq;
import com.example.servicedata.manager.http.request.UpdatePartNickNameBeanReq;
import com.example.servicedata.manager.http.request.UpdatePwdTwoBeanReq;
import com.example.servicedata.manager.http.request.UpdateSharedUserNickNameBeanReq;
import com.example.servicedata.manager.http.request.UpdateUserAuthorityTypeBeanReq;
import com.example.servicedata.manager.http.request.UpdateUserFirstLastNameBeanReq;
import com.example.servicedata.manager.http.request.UploadAutoLockModeReq;
import com.example.servicedata.manager.http.request.UploadAutoLockTimeReq;
import com.example.servicedata.manager.http.request.UploadDeviceTimeZoneReq;
import com.example.servicedata.manager.http.request.UploadDeviceVersionReq;
import com.example.servicedata.manager.http.request.UploadDoorSensorBeanReq;
import com.example.servicedata.manager.http.request.UploadDuressStatusBeanReq;
import com.example.servicedata.manager.http.request.UploadFileLogBeanReq;
import com.example.servicedata.manager.http.request.UploadLockDefencesBeanReq;
import com.example.servicedata.manager.http.request.UploadMagneticStatusBeanReq;
import com.example.servicedata.manager.http.request.UploadOtaResultBeanReq;
import com.example.servicedata.manager.http.request.UploadRandomCodeBeanReq;
import com.example.servicedata.manager.http.request.UploadRssiBeanReq;
import com.example.servicedata.manager.http.request.UploadVolumeStatusBeanReq;
import com.example.servicedata.manager.http.request.UploadWiFiNameBeanReq;
import com.example.servicedata.manager.http.request.UserByMailExistsBeanReq;
import com.example.servicedata.manager.http.request.VideoInfoBeanReq;
import com.example.servicedata.manager.http.request.VideoListBeanReq;
import com.example.servicedata.manager.http.request.VideoNoTimeListBeanReq;
import com.example.servicedata.manager.http.request.VoiceSpeakerBeanReq;
import com.example.servicedata.manager.http.respone.AddShareCodeBeanRsp;
import com.example.servicedata.manager.http.respone.AdminAddDeviceBeanRsp;
import com.example.servicedata.manager.http.respone.AlexaAppUrlAndWebUrlBeanRsp;
import com.example.servicedata.manager.http.respone.BleRecordsBeanRsp;
import com.example.servicedata.manager.http.respone.CameraInfoBeanRsp;
import com.example.servicedata.manager.http.respone.CanAddFittingListBeanRsp;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;
import com.example.servicedata.manager.http.respone.CheckDeleteAccountBeanRsp;
import com.example.servicedata.manager.http.respone.CreateRandomCodeBeanRsp;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.FeedBackImageBeanRsp;
import com.example.servicedata.manager.http.respone.FittingDetailBeanRsp;
import com.example.servicedata.manager.http.respone.FittingRingtoneBeanRsp;
import com.example.servicedata.manager.http.respone.GainCodeShareBeanRsp;
import com.example.servicedata.manager.http.respone.GenerateOfflineBlePwdBeanRsp;
import com.example.servicedata.manager.http.respone.GenerateOfflinePwdBeanRsp;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromAdminUserBeanRsp;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromLockBeanRsp;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;
import com.example.servicedata.manager.http.respone.GetDeviceVersionRsp;
import com.example.servicedata.manager.http.respone.GetDevicesFromUidAndSharedUidBeanRsp;
import com.example.servicedata.manager.http.respone.GetNicknameBeanRsp;
import com.example.servicedata.manager.http.respone.GetPinNeededBeanRsp;
import com.example.servicedata.manager.http.respone.GetVersionBeanRsp;
import com.example.servicedata.manager.http.respone.GetVoiceFileInfoBeanRsp;
import com.example.servicedata.manager.http.respone.LockKeyAddBeanRsp;
import com.example.servicedata.manager.http.respone.LockRecordBeanRsp;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.MailRegisterBeanRsp;
import com.example.servicedata.manager.http.respone.NotDisturbModeBeanRsp;
import com.example.servicedata.manager.http.respone.OnceTimePwdRspBean;
import com.example.servicedata.manager.http.respone.ProtocolRspBean;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.servicedata.manager.http.respone.SetPinNeededBeanRsp;
import com.example.servicedata.manager.http.respone.ShareMessageHintRspBean;
import com.example.servicedata.manager.http.respone.SystemMessageListBeanRsp;
import com.example.servicedata.manager.http.respone.TemporaryPwdRspBean;
import com.example.servicedata.manager.http.respone.ThirdLinkedBeanRsp;
import com.example.servicedata.manager.http.respone.UploadUserAvatarBeanRsp;
import com.example.servicedata.manager.http.respone.UserByMailExistsBeanRsp;
import com.example.servicedata.manager.http.respone.VideoInfoBeanRsp;
import com.example.servicedata.manager.http.respone.VideoListBeanRsp;
import com.example.servicedata.manager.mqtt.data.bean.publishbean.fitting.FittingCallingTestPublishBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * 功能集
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/app/function-List")
    Observable<BaseResponse<List<FunctionSet>>> getFunctionSetList();

    /**
     * 获取推送开关
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/user/get-push-switch")
    Observable<BaseResponse<Object>> getPushSwitch(
            @Header("token") String token,
            @Body GetPushSwitchBeanReq getPushSwitchBeanReq
    );

    /**
     * Writes the push switch that getPushSwitch reads, sending the token header and a
     * PostNotDisturbModeBeanReq body to update-push-switch. Its result is typed as
     * NotDisturbModeBeanRsp inside BaseResponse, while the read side types its result as Object. A
     * caller that needs the stored state after an update can use the payload of this response.
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/user/update-push-switch")
    Observable<BaseResponse<NotDisturbModeBeanRsp>> postPushSwitch(
            @Header("token") String token,
            @Body PostNotDisturbModeBeanReq postNotDisturbModeBeanReq
    );

    /**
     * 获取验证码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/email-verification-code")
    Observable<BaseResponse<String>> getCode(@Body GetCodeBeanReq getCodeBeanReq, @Header("url_name") String url_name);

    /**
     * 检测mail是否已经注册
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/get-user-by-email-exists")
    Observable<BaseResponse<UserByMailExistsBeanRsp>> getUserByMailExists(@Body UserByMailExistsBeanReq userByMailExistsBeanReq);

    /**
     * 邮箱注册
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/email-register")
    Observable<BaseResponse<MailRegisterBeanRsp>> register(@Body MailRegisterBeanReq mailRegisterBeanReq, @Header("url_name") String url_name, @Header("encrypt_data") String encrypt_data);

    /**
     * 忘记密码操作
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/forget-userpwd")
    Observable<BaseResponse<String>> forgotPwd(@Body ForgotPwdBeanReq forgotPwdBeanReq, @Header("url_name") String url_name, @Header("encrypt_data") String encrypt_data);

    /**
     * 登录操作
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/login/get-user-by-mail")
    Observable<BaseResponse<MailLoginBeanRsp>> login(@Body MailLoginBeanReq mailLoginBeanReq, @Header("url_name") String url_name, @Header("encrypt_data") String encrypt_data);

    /**
     * 登出账号
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/logout")
    Observable<BaseResponse<String>> logout(@Header("token") String token, @Header("url_name") String url_name);

    /**
     * v3修改用户密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/update-userpwd")
    Observable<BaseResponse<String>> changeUserPwd(@Header("token") String token, @Body ChangeUserPwdBeanReq changeUserPwdBeanReq, @Header("url_name") String url_name, @Header("encrypt_data") String encrypt_data);

    /**
     * v3上传设备token
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/upload/device-token")
    Observable<BaseResponse<String>> deviceToken(@Header("token") String token, @Body DeviceTokenBeanReq deviceTokenBeanReq);

    /**
     * v3删除设备token
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/del/device-token")
    Observable<BaseResponse<String>> deleteDeviceToken(@Header("token") String token);

    /**
     * v3获取第三方账号关联信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/blend/device/get-third-linked")
    Observable<BaseResponse<ThirdLinkedBeanRsp>> getThirdLinked(@Header("token") String token, @Body GetThirdLinkedBeanReq getThirdLinkedBeanReq);

    /**
     * v3删除第三方账号关联信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/third/del-linked")
    Observable<BaseResponse<ThirdLinkedBeanRsp>> delThirdLinked(@Header("token") String token, @Body DelThirdLinkedBeanReq delThirdLinkedBeanReq);

    /**
     * v3授权
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/smart/authorize")
    Observable<BaseResponse<AlexaAppUrlAndWebUrlBeanRsp>> getAppUrlAndWebUrl(@Header("token") String token, @Body AlexaAppUrlAndWebUrlReq alexaAppUrlAndWebUrlReq);

    /**
     * v3获取pin状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/third/get-pin-needed")
    Observable<BaseResponse<GetPinNeededBeanRsp>> getPinNeeded(@Header("token") String token, @Body GetPinNeededBeanReq getPinNeededBeanReq);

    /**
     * v3设置pin状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/third/set-pin-needed")
    Observable<BaseResponse<Object>> setPinNeeded(@Header("token") String token, @Body SetPinNeededBeanReq setPinNeededBeanReq);

    /**
     * v3 GA绑定
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/third/get-code")
    Observable<SetPinNeededBeanRsp> bindGoogleAssistant(@Header("token") String token, @Body BindGoogleBeanReq bindGoogleBeanReq);

    /**
     * v3开启/关闭alexa
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/third/alexa-skill-enablement")
    Observable<BaseResponse<Object>> alexaSkill(@Header("token") String token, @Body AlexaSkillBeanReq alexaSkillBeanReq);

    /**
     * v3获取昵称
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/get-nickname")
    Observable<BaseResponse<GetNicknameBeanRsp>> getNickname(@Header("token") String token);

    /**
     * v3更新昵称
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/update-nickname")
    Observable<BaseResponse<String>> updateUserFirstLastName(@Header("token") String token, @Body UpdateUserFirstLastNameBeanReq updateUserFirstLastNameBeanReq, @Header("url_name") String url_name);

    /**
     * v3按门锁id查询已共享用户列表
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/device-user-list")
    Observable<BaseResponse<List<GetAllSharedUserFromLockBeanRsp>>> getAllSharedUserFromLock(@Header("token") String token, @Body GetAllSharedUserFromLockBeanReq getAllSharedUserFromLockBeanReq, @Header("url_name") String url_name);

    /**
     * v3更新共享用户昵称
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/update-nickname")
    Observable<BaseResponse<String>> updateSharedUserNickName(@Header("token") String token, @Body UpdateSharedUserNickNameBeanReq updateSharedUserNickNameBeanReq, @Header("url_name") String url_name);

    /**
     * v3获取所有管理员用户共享用户列表
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/user-list")
    Observable<BaseResponse<List<GetAllSharedUserFromAdminUserBeanRsp>>> getAllSharedUserFromAdminUser(@Header("token") String token, @Header("url_name") String url_name);

    /**
     * v3更新用户权限为普通或管理
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/update-usertype")
    Observable<BaseResponse<String>> updateUserAuthorityType(@Header("token") String token, @Body UpdateUserAuthorityTypeBeanReq updateUserAuthorityTypeBeanReq, @Header("url_name") String url_name);

    /**
     * v3设置共享用户失效或者生效
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/update-isenable")
    Observable<BaseResponse<String>> enableSharedUser(@Header("token") String token, @Body EnableSharedUserBeanReq enableSharedUserBeanReq, @Header("url_name") String url_name);

    /**
     * v3删除已共享用户
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/del-share-user")
    Observable<BaseResponse<String>> delSharedUser(@Header("token") String token, @Body DelSharedUserBeanReq delSharedUserBeanReq, @Header("url_name") String url_name);

    /**
     * v3删除失效的分享码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/del-sharekey")
    Observable<BaseResponse<String>> delInvalidShare(@Header("token") String token, @Body DelInvalidShareBeanReq delInvalidShareBeanReq, @Header("url_name") String url_name);

    /**
     * v3获取用户设备列表
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/device/list")
    Observable<BaseResponse<List<DeviceListDataBean>>> getDeviceList(@Header("token") String token, @Body DeviceListBeanReq deviceListBeanReq, @Header("url_name") String url_name);

    /**
     * v3解绑设备
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/device/unbind")
    Observable<BaseResponse<String>> unbindDevice(@Header("token") String token, @Body DeviceUnbindBeanReq deviceUnbindBeanReq, @Header("url_name") String url_name);

    /**
     * v3获取app设备model
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/get-device-model")
    Observable<BaseResponse<GetDeviceModelListBeanRsp>> getDeviceModel(@Header("token") String token, @Body GetDeviceModelBeanReq getDeviceModelBeanReq);

    /**
     * v4查询设备版本号
     **/
    @Headers("Content-Type: application/json")
    @POST("/v4/device/query-device-versioninfo")
    Observable<BaseResponse<GetDeviceVersionRsp>> getDeviceVersion(@Header("token") String token, @Body GetDeviceVersionReq getDeviceVersionReq);

    /**
     * v3获取设备model列表
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/get-device-model-list")
    Observable<BaseResponse<List<GetDeviceModelListBeanRsp>>> getDeviceModelList(@Header("token") String token, @Body GetDeviceModelListBeanReq getDeviceModelListBeanReq);

    /**
     * v3更新锁绑定的第二个物理卡解锁密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-device-pwd2")
    Observable<BaseResponse<Object>> uploadDevicePwdTwo(@Header("token") String token, @Body UpdatePwdTwoBeanReq updatePwdTwoBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3查看锁绑定的第二个物理卡片解锁密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/get-device-aes-pwd")
    Observable<BaseResponse<GetCheckPwd1BeanRsp>> getCheckPwd1(@Header("token") String token, @Body GetCheckPwd1BeanReq getCheckPwd1BeanReq, @Header("url_name") String url_name);

    /**
     * v3上传随机码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-random-code")
    Observable<BaseResponse<Object>> uploadRandomCode(@Header("token") String token, @Body UploadRandomCodeBeanReq uploadRandomCodeBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3添加锁绑定密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/insert-pwd")
    Observable<BaseResponse<String>> insertPwd(@Header("token") String token, @Body HttpInsertPwdBean insertPwdBean, @Header("encrypt_data") String encrypt_data);

    /**
     * v3蓝牙锁批量添加密钥
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/ble-add-key-list")
    Observable<BaseResponse<LockKeyAddBeanRsp>> addLockKey(@Header("token") String token, @Body LockKeyAddBeanReq lockKeyAddBeanReq, @Header("url_name") String url_name);

    /**
     * v3蓝牙锁批量添加密钥(加密)
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/ble-add-key-list-decrypt")
    Observable<BaseResponse<LockKeyAddBeanRsp>> addLockKeyDecrypt(@Header("token") String token, @Body LockKeyAddBeanReq lockKeyAddBeanReq, @Header("url_name") String url_name, @Header("encrypt_data") String encrypt_data);

    /**
     * v3删除锁绑定密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/remove-pwd")
    Observable<BaseResponse<String>> removePwd(@Header("token") String token, @Body RemovePwdBeanReq removePwdBeanReq);

    /**
     * v3删除key3新接口
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/remove-pwd")
    Observable<BaseResponse<String>> removePwdByKey(@Header("token") String token, @Body DelKeyBeanReq delKeyReq, @Header("url_name") String url_name);

    /**
     * v3蓝牙锁统一删除
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/ble-remove-pwd-list")
    Observable<BaseResponse<Object>> removeBlePwdList(@Header("token") String token, @Body DelKey2BeanReq delKey2BeanReq, @Header("url_name") String url_name);

    /**
     * v3取消录入指纹
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/cancel-finger")
    Observable<BaseResponse<String>> cancelPwd(@Header("token") String token, @Body CancelFittingPwdFunBeanReq cancelFittingPwdFunBeanReq);

    /**
     * v3查看临时密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/show-temp-pwd")
    Observable<BaseResponse<OnceTimePwdRspBean>> getOnceTimePwd(@Header("token") String token);

    /**
     * v3添加一次性密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/insert-temp-pwd")
    Observable<BaseResponse<OnceTimePwdRspBean>> insertOnceTimePwd(@Header("token") String token, @Body InsertOnceTimePwdBeanReq insertOnceTimePwdBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3添加临时密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/insert-temp-pwd")
    Observable<BaseResponse<Object>> insertTempPwd(@Header("token") String token, @Body InsertTempPwdBeanReq insertTempPwdBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3获取临时密钥
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/get-temporary-key")
    Observable<BaseResponse<TemporaryPwdRspBean>> getTemporaryPwd(@Header("token") String token, @Body TemporaryPwdBeanReq temporaryPwdBeanReq);

    /**
     * v3设置设备时间
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-time-date")
    Observable<BaseResponse<String>> setDeviceTime(@Header("token") String token, @Body SetDeviceTimeReq setDeviceTimeReq, @Header("url_name") String url_name);

    /**
     * v3设置设备时区
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-time-zone")
    Observable<BaseResponse<String>> setDeviceZone(@Header("token") String token, @Body SetDeviceZoneReq setDeviceZoneReq, @Header("url_name") String url_name);

    /**
     * v3设置设备音量
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-volume")
    Observable<BaseResponse<String>> setDeviceVolume(@Header("token") String token, @Body SetDeviceVolumeReq setDeviceVolumeReq, @Header("url_name") String url_name);

    /**
     * v3上传设备时区
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-device-time-zone")
    Observable<BaseResponse<Object>> uploadDeviceTimeZone(@Header("token") String token, @Body UploadDeviceTimeZoneReq uploadDeviceTimeZoneReq);

    /**
     * v3上传版本号
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-device-version-ble")
    Observable<BaseResponse<Object>> uploadDeviceVersionBle(@Header("token") String token, @Body UploadDeviceVersionReq uploadDeviceVersionReq);

    /**
     * v3擦除锁
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/restore-factory")
    Observable<BaseResponse<String>> updateAuthentication(@Header("token") String token, @Body AuthenticationBeanReq amendDeviceAuthenticationBeanReq, @Header("url_name") String url_name);

    /**
     * v3获取锁日志信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/operation-list")
    Observable<BaseResponse<List<LockRecordBeanRsp>>> getLockRecordList(@Header("token") String token, @Body LockRecordBeanReq lockRecordBeanReq, @Header("url_name") String url_name);

    /**
     * v3查询蓝牙锁新增记录
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/ble-record-check")
    Observable<BaseResponse<BleRecordsBeanRsp>> getLockRecordListNewTime(@Header("token") String token, @Body LockRecordListNewTimeBeanReq lockRecordListNewTimeBeanReq, @Header("url_name") String url_name);

    /**
     * v3获取锁日志信息
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/device/operation-list")
    Observable<BaseResponse<List<LockRecordBeanRsp>>> getLockRecordNoTimeList(@Header("token") String token, @Body LockRecordNoTimeBeanReq lockRecordNoTimeBeanReq, @Header("url_name") String url_name);

    /**
     * v3上传锁日志信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-record")
    Observable<BaseResponse<Object>> pushLockRecordList(@Header("token") String token, @Body PushLockRecordBeanReq pushLockRecordBeanReq, @Header("url_name") String url_name);

    /**
     * v3上传安防设置
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-defences")
    Observable<BaseResponse<Object>> uploadDefences(@Header("token") String token, @Body UploadLockDefencesBeanReq uploadLockDefencesBeanReq);

    /**
     * v3更新锁安防开关
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-defences")
    Observable<BaseResponse<Object>> setDefences(@Header("token") String token, @Body SetLockDefencesBeanReq setLockDefencesBeanReq);

    /**
     * v3设置锁自动开关类型
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-am-mode")
    Observable<BaseResponse<String>> setLockAutoOpen(@Header("token") String token, @Body SetLockAutoOpenReq setLockAutoOpenReq, @Header("url_name") String url_name);

    /**
     * v3设置锁自动关定时
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-auto-lock-time")
    Observable<BaseResponse<String>> setLockAutoTime(@Header("token") String token, @Body SetLockAutoTimeReq setLockAutoTimeReq, @Header("url_name") String url_name);

    /**
     * v3上传锁自动开关模式
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-am-mode")
    Observable<BaseResponse<String>> uploadAutoLockMode(@Header("token") String token, @Body UploadAutoLockModeReq uploadAutoLockModeReq, @Header("url_name") String url_name);

    /**
     * v3上传锁自动开/关定时
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-am-mode-time")
    Observable<BaseResponse<String>> uploadAutoLockTime(@Header("token") String token, @Body UploadAutoLockTimeReq uploadAutoLockTimeReq, @Header("url_name") String url_name);

    /**
     * v3通过时段设置锁自动开关类型
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-auto-lock-slot")
    Observable<BaseResponse<String>> setAutoLockSchedule(@Header("token") String token, @Body SetAutoLockScheduleParamsReq setAutoLockScheduleParamsReq, @Header("url_name") String url_name);

    /**
     * v3锁胁迫状态设置
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-duress")
    Observable<BaseResponse<String>> setLockDuress(@Header("token") String token, @Body SetLockDuressReq setLockDuressReq, @Header("url_name") String url_name);

    /**
     * v3设置低功耗模式
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-low-power-model")
    Observable<BaseResponse<String>> setLowPowerMode(@Header("token") String token, @Body SetLowPowerModeBeanReq setLowPowerModeBeanReq, @Header("url_name") String url_name);

    /**
     * v3设置门磁
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-magnetic")
    Observable<BaseResponse<String>> setMagnetic(@Header("token") String token, @Body SetMagneticBeanReq setMagneticBeanReq);

    /**
     * v3上传胁迫状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-duress-status")
    Observable<BaseResponse<String>> uploadDuressStatus(@Header("token") String token, @Body UploadDuressStatusBeanReq uploadDuressStatusBeanReq, @Header("url_name") String url_name);

    /**
     * v3设置接收胁迫密码通知的邮箱
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/update-duress-mail")
    Observable<BaseResponse<String>> settingDuressPwdReceiveEMail(@Header("token") String token, @Body SettingDuressPwdReceiveEMailBeanReq settingDuressPwdReceiveEMailBeanReq, @Header("url_name") String url_name);

    /**
     * v3更改锁密码（管理员密码）
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/update-pwd")
    Observable<BaseResponse<String>> changeMasterCode(@Header("token") String token, @Body ChangeMasterReq changeMasterReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3修改锁昵称
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/update-nickname")
    Observable<BaseResponse<String>> changeDeviceNickName(@Header("token") String token, @Body ChangeDeviceNameBeanReq changeDeviceNameBeanReq, @Header("url_name") String url_name);

    /**
     * v3修改密钥昵称
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/update-key-nickname")
    Observable<BaseResponse<String>> changeKeyNickName(@Header("token") String token, @Body ChangeKeyNickBeanReq changeKeyNickBeanReq, @Header("url_name") String url_name);

    /**
     * v3开锁
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/open-device")
    Observable<BaseResponse<String>> setLockOpen(@Header("token") String token, @Body SetLockOpenCloseReq setLockOpenCloseReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3关锁
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/close-device")
    Observable<BaseResponse<String>> setLockClose(@Header("token") String token, @Body SetLockOpenCloseReq setLockOpenCloseReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3设置关门推送
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-door-closed-push")
    Observable<BaseResponse<Object>> setDoorClosedPush(@Header("token") String token, @Body SetDoorClosePushBeanReq setDoorClosePushBeanReq);

    /**
     * v3设置开门推送
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-door-opened-push")
    Observable<BaseResponse<Object>> setDoorOpenedPush(@Header("token") String token, @Body SetDoorOpenPushBeanReq setDoorOpenPushBeanReq);

    /**
     * v3设置上锁推送
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-locked-push")
    Observable<BaseResponse<Object>> setLockedPush(@Header("token") String token, @Body SetLockedPushBeanReq setLockedPushBeanReq);

    /**
     * v3设置开锁推送
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-unlocked-push")
    Observable<BaseResponse<Object>> setUnLockedPush(@Header("token") String token, @Body SetUnlockedPushBeanReq setUnlockedPushBeanReq);

    //  *****************************************    Hub    ************************************************************

    /**
     * v3添加锁
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/add-device")
    Observable<BaseResponse<Object>> hubAddLock(@Header("token") String token, @Body HubAddLockBeanReq addLockBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3重连设备
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/reconnect-device")
    Observable<BaseResponse<Object>> hubReconnectDevice(@Header("token") String token, @Body HubConnectDeviceBeanReq hubConnectDeviceBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3取消锁绑定
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/cancel-add-device")
    Observable<BaseResponse<Object>> cancelHubAddLock(@Header("token") String token, @Body CancelHubAddLockBeanReq cancelHubAddLockBeanReq);

    /**
     * v3下发开锁到hub
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-lock-open")
    Observable<BaseResponse<Object>> openLockToHub(@Header("token") String token, @Body OpenOrCloseLockToHubBeanReq openOrCloseLockToHubBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3下发关锁到hub
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-lock-close")
    Observable<BaseResponse<Object>> closeLockToHub(@Header("token") String token, @Body OpenOrCloseLockToHubBeanReq openOrCloseLockToHubBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * v3设置网关时区
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-gateway-timezone")
    Observable<BaseResponse<Object>> setHubTimeZone(@Header("token") String token, @Body SetDeviceZoneReq setDeviceZoneReq);

    /**
     * v3设置网关亮度
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-gateway-led")
    Observable<BaseResponse<Object>> setHubLight(@Header("token") String token, @Body SetHubLightBeanReq setHubLightBeanReq);

    /**
     * v3设置网关自动锁定模式
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-auto-lock-mode")
    Observable<BaseResponse<Object>> setHubAutoLock(@Header("token") String token, @Body SetHubAutoLockTimeBeanReq setHubAutoLockTimeBeanReq);

    /**
     * v3设置网关自动锁定时间控制
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-auto-lock-time")
    Observable<BaseResponse<Object>> setHubAutoLockTime(@Header("token") String token, @Body SetHubAutoLockTimeBeanReq setHubAutoLockTimeBeanReq);

    /**
     * v3设置网关自动锁定时间段控制
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-auto-lock-slot")
    Observable<BaseResponse<Object>> setHubAutoLockSlot(@Header("token") String token, @Body SetHubAutoLockSlotBeanReq setHubAutoLockSlotBeanReq);

    /**
     * v3设置网关音量控制
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-volume-mode")
    Observable<BaseResponse<Object>> setHubVol(@Header("token") String token, @Body SetHubVolBeanReq setHubVolBeanReq);

    /**
     * v3设置网关开机提示
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-power-on-push")
    Observable<BaseResponse<Object>> setHubNotification(@Header("token") String token, @Body SetHubNotificationBeanReq setHubNotificationBeanReq);

    /**
     * v3设置网关开机
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-gateway-power")
    Observable<BaseResponse<Object>> setHubPower(@Header("token") String token, @Body SetHubPowerBeanReq setHubPowerBeanReq);

    /**
     * v3锁下发胁迫状态到hub
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/set-duress")
    Observable<BaseResponse<Object>> setDuressToHub(@Header("token") String token, @Body SetDuressHubBeanReq setDuressHubBeanReq);

    /**
     * v3设置handInfo
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-hand-info")
    Observable<BaseResponse<String>> setHandInfo(@Header("token") String token, @Body SetHandInfoBeanReq setHandInfoBeanReq, @Header("url_name") String url_name);

    /**
     * v3检测所有锁固件是否需要OTA升级
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/ota/multi-check-upgrade")
    Observable<BaseResponse<CheckAllOTABeanRsp>> checkAllOtaVer(@Header("token") String token, @Body CheckAllOTABeanReq checkAllOTABeanReq, @Header("url_name") String url_name);

    /**
     * v3同时升级所有需要升级的锁的固件
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/ota/multiOta")
    Observable<BaseResponse<Object>> startAllOtaUpdate(@Header("token") String token, @Body StartAllOTAUpdateBeanReq startAllOTAUpdateBeanReq, @Header("url_name") String url_name);

    /**
     * f2上传锁意外开门未关状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-door-sensor")
    Observable<BaseResponse<String>> uploadDoorSensor(@Header("token") String token, @Body UploadDoorSensorBeanReq uploadDoorSensorBeanReq, @Header("url_name") String url_name);

    /**
     * f2上传门磁状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-magnetic-status")
    Observable<BaseResponse<String>> uploadMagneticStatus(@Header("token") String token, @Body UploadMagneticStatusBeanReq uploadMagneticStatusBeanReq, @Header("url_name") String url_name);

    /**
     * f2音量状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-volume-status")
    Observable<BaseResponse<String>> uploadVolumeStatus(@Header("token") String token, @Body UploadVolumeStatusBeanReq uploadVolumeStatusBeanReq, @Header("url_name") String url_name);

    /*********************************** Video ******************************************************/

    /**
     * v3设置摄像头灵敏度
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/camera/set-pir")
    Observable<BaseResponse<String>> setStayPir(@Header("token") String token, @Body StayPirBeanReq stayPirBeanReq);

    /**
     * v3设置视频存储模式
     **/
    @POST("/v3/device/camera/set-pir-mode")
    Observable<BaseResponse<String>> setPirMode(@Header("token") String token, @Body SetPirModeBeanReq pirModeBeanReq);

    /**
     * v3设置摄像头喇叭开关
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/camera/set-sp")
    Observable<BaseResponse<String>> setVoiceSpeaker(@Header("token") String token, @Body VoiceSpeakerBeanReq voiceSpeakerBeanReq);

    /**
     * v3唤醒摄像头
     **/
    @POST("/v3/video/p2p/wake")
    Observable<BaseResponse<String>> setWakeLock(@Header("token") String token, @Body SetWakeLockBeanReq wakeLockBeanReq);

    /**
     * v3发送cid到服务器进行绑定
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/push-video-info")
    Observable<BaseResponse<String>> postVideoInfo(@Header("token") String token, @Body PostVideoInfoBean postVideoInfoBean);

    /**
     * v3删除视频记录
     **/
    @POST("/v3/device/del-video-operations")
    Observable<BaseResponse<Object>> delVideoOperation(@Header("token") String token, @Body DelVideoOperationReq delVideoOperationReq);

    /**
     * v3获取CID信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/get-video-service-info")
    Observable<BaseResponse<VideoInfoBeanRsp>> getVideoInfo(@Header("token") String token, @Body VideoInfoBeanReq videoInfoBeanReq, @Header("url_name") String url_name);

    /**
     * v3获取相机信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/get-camera-info")
    Observable<BaseResponse<CameraInfoBeanRsp>> getCameraInfo(@Header("token") String token, @Body CameraInfoBeanReq cameraInfoBeanReq);

    /**
     * v3获取视频有时间录像数据
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/video-operation-list")
    Observable<BaseResponse<List<VideoListBeanRsp>>> videoList(@Header("token") String token, @Body VideoListBeanReq videoListBeanReq);

    /**
     * v3获取视频无时间录像数据
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/video-operation-list")
    Observable<BaseResponse<List<VideoListBeanRsp>>> videoNoTimeList(@Header("token") String token, @Body VideoNoTimeListBeanReq videoNoTimeListBeanReq);

    /**
     * v3上传WiFi名字
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-wifi-name")
    Observable<BaseResponse<String>> uploadWifiName(@Header("token") String token, @Body UploadWiFiNameBeanReq uploadWiFiNameBeanReq, @Header("url_name") String url_name);

    /**
     * v3上传WiFi信号强度
     **/
    @POST("/v3/device/set-rssi")
    Observable<BaseResponse<String>> uploadRssi(@Header("token") String token, @Body UploadRssiBeanReq uploadRssiBeanReq);

    /*************************** other  ********************************************/
    /**
     * v3用户反馈
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/feedback")
    Observable<BaseResponse<String>> feedback(@Header("token") String token, @Body FeedBackBeanReq feedBackBeanReq, @Header("url_name") String url_name);

    /**
     * 上传图片 多文件+表单形式 如果上传的只有图片 使用 MultipartBody.Part 这种类型的参数上传图片
     **/
    @Multipart
    @POST("/user/edit/uploadUserAvatar")
    Observable<BaseResponse<UploadUserAvatarBeanRsp>> uploadUserAvatar(@Header("token") String token, @Part List<MultipartBody.Part> partList, @Header("url_name") String url_name);

    /**
     * v3上传反馈图片
     **/
    @Multipart
    @POST("/v2/file/user/upload")
    Observable<BaseResponse<FeedBackImageBeanRsp>> feedbackImage(@Header("token") String token, @Part List<MultipartBody.Part> picList, @Header("url_name") String url_name);

    /**
     * v3上传app日志文件
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/app/uploaded-log")
    Observable<BaseResponse<Object>> uploadFileLog(@Header("token") String token, @Body UploadFileLogBeanReq uploadFileLogBeanReq);

    /**
     * v3获取日志密钥
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/app/get-log-secret-key")
    Observable<BaseResponse<String>> getSecretKey(@Header("token") String token, @Body GetSecretKeyBeanReq getSecretKeyBeanReq);

    /**
     * v3埋点上报
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/hit-point")
    Observable<BaseResponse<Object>> hitPoint(@Header("token") String token, @Body HitPointBeanReq hitPointBeanReq);

    /**
     * v3获取ios/Android版本信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/app/get-newest-version")
    Observable<BaseResponse<GetVersionBeanRsp>> getVersion(@Header("token") String token, @Body GetVersionBeanReq getVersionBeanReq);

    /**
     * v3对用户和法律的协议
     **/
    @Headers("Content-Type: application/json")
    @GET("/wpf/user/protocol")
    Observable<BaseResponse<ProtocolRspBean>> protocol(@Header("token") String token);

    /**
     * v3获取消息提示
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/notification/hint")
    Observable<BaseResponse<ShareMessageHintRspBean>> hint(@Header("token") String token);

    /**
     * v3蓝牙广播开关
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-ble-broadcast")
    Observable<BaseResponse<String>> approachOpen(@Header("token") String token, @Body SetBleBroadcastBeanReq setBleUnLockBeanReq);

    /**
     * v3获取声音文件下载信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/model-install-video")
    Observable<BaseResponse<List<GetVoiceFileInfoBeanRsp>>> getVoiceFileInfo(@Header("token") String token, @Body GetVoiceBeanReq getVoiceBeanReq);

    /**
     * v3离线口令生成
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/generate-offline-pwd")
    Observable<BaseResponse<GenerateOfflinePwdBeanRsp>> generateOfflinePwd(@Header("token") String token, @Body GenerateOfflinePwdBeanReq generateOfflinePwdBeanReq);

    /**
     * v4离线口令生成(蓝牙)
     **/
    @Headers("Content-Type: application/json")
    @POST("/v4/device/generate-ble-offline-pwd")
    Observable<BaseResponse<GenerateOfflineBlePwdBeanRsp>> generateBleOfflinePwd(@Header("token") String token, @Body GenerateOfflineBlePwdBeanReq generateOfflineBlePwdBeanReq);

    /**
     * v3离线口令生成(蓝牙)
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/generate-ble-offline-pwd")
    Observable<BaseResponse<GenerateOfflineBlePwdBeanRsp>> generateBleOfflinePwdV3(@Header("token") String token, @Body GenerateOfflineBlePwdBeanReq generateOfflineBlePwdBeanReq);

    /********************************* fence *************************************/
    /**
     * v3初始化探针安防 （elec knock）
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/fence/init-elec-knock")
    Observable<BaseResponse<String>> initElecKnock(@Header("token") String token, @Body InitElecKnockBeanReq initElecKnockBeanReq, @Header("url_name") String url_name);

    /**
     * v3更新安防开关状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/fence/update-status")
    Observable<BaseResponse<String>> fenceUpdateOpenState(@Header("token") String token, @Body FenceUpdateOpenStateBeanReq fenceUpdateOpenStateBeanReq, @Header("url_name") String url_name);

    /**
     * v3更新时间安防开关时间戳
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/fence/update-validity-time")
    Observable<BaseResponse<String>> fenceLocationOpen(@Header("token") String token, @Body FenceLocationOpenBeanReq fenceLocationOpenBeanReq, @Header("url_name") String url_name);

    /**
     * v3更新位置安防开关状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/fence/update-location")
    Observable<BaseResponse<String>> fenceUpdateLocationState(@Header("token") String token, @Body FenceUpdateLocationStateBeanReq fenceUpdateLocationStateBeanReq, @Header("url_name") String url_name);

    /**
     * v3更新时间安防开关状态
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/fence/update-in-out-state")
    Observable<BaseResponse<String>> fenceUpdateCircleState(@Header("token") String token, @Body FenceUpdateCircleStateBeanReq fenceUpdateCircleStateBeanReq, @Header("url_name") String url_name);

    /**
     * v3更新时间安防开关灵敏度
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/fence/update-sensitivity")
    Observable<BaseResponse<String>> fenceUpdateSensitivityData(@Header("token") String token, @Body FenceUpdateSensitivityDataBeanReq fenceUpdateSensitivityDataBeanReq, @Header("url_name") String url_name);

    /**
     * v3透传setSensitivity data to mq
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/api/device/set-elec-fence-sensitivity")
    Observable<BaseResponse<String>> fenceSetSensitivityData(@Header("token") String token, @Body FenceUpdateSensitivityDataBeanReq fenceUpdateSensitivityDataBeanReq, @Header("url_name") String url_name);

    /**
     * v3上传随机数
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/fence/create-random-code")
    Observable<BaseResponse<CreateRandomCodeBeanRsp>> createRandomCode(@Header("token") String token, @Body CreateRandomCodeBeanReq createRandomCodeBeanReq, @Header("url_name") String url_name);

    /*************************************** 分享 *********************************************/
    /**
     * v3获取分享信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/show-shareCode")
    Observable<BaseResponse<AddShareCodeBeanRsp>> showShareCode(@Header("token") String token, @Body AddShareCodeBeanReq addShareCodeBeanReq);

    /**
     * v3添加分享码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/add-shareCode")
    Observable<BaseResponse<Object>> addShareCode(@Header("token") String token, @Body AddShareCodeBeanReq addShareCodeBeanReq);

    /**
     * v3获取分享码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/gain-code-share")
    Observable<BaseResponse<GainCodeShareBeanRsp>> gainCodeShare(@Header("token") String token, @Body GainCodeShareBeanReq gainCodeShareBeanReq);

    /**
     * v3添加分享
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/gain-share")
    Observable<BaseResponse<Object>> gainShare(@Header("token") String token, @Body GainKeyBeanReq gainKeyBeanReq, @Header("url_name") String url_name);

    /**
     * v3接受分享
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/add-share")
    Observable<BaseResponse<Object>> acceptShare(@Header("token") String token, @Body AcceptShareBeanReq acceptShareBeanReq, @Header("url_name") String url_name);

    /**
     * 管理员绑定设备
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/device/bind-admin")
    Observable<BaseResponse<AdminAddDeviceBeanRsp>> adminAddDevice(@Header("token") String token, @Body AdminAddDeviceBeanReq adminAddDeviceBeanReq, @Header("url_name") String url_name);

    /**
     * 查询共享账号下的所有锁
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/share/user-devlist")
    Observable<BaseResponse<List<GetDevicesFromUidAndSharedUidBeanRsp>>> getDevicesFromUidAndSharedUid(@Header("token") String token, @Body GetDevicesFromUidAndSharedUidBeanReq getDevicesFromUidAndSharedUidBeanReq, @Header("url_name") String url_name);

    /**
     * 查询锁下所有密钥
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/key-list")
    Observable<BaseResponse<SearchKeyListBeanRsp>> searchAllLockKey(@Header("token") String token, @Body SearchAllKeyListBeanReq searchAllKeyListBeanReq, @Header("url_name") String url_name);

    /**
     * 查询锁下所有密钥(指纹)
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/key-list")
    Observable<BaseResponse<SearchKeyListBeanRsp>> searchLockKey(@Header("token") String token, @Body SearchKeyListBeanReq searchKeyListBeanReq, @Header("url_name") String url_name);

    /**
     * v3 发送删除账户验证码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/del/send-del-code")
    Observable<BaseResponse<Object>> sendDelCode(@Header("token") String token);

    /**
     * v3 删除用户的手机验证码校验
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/del/check")
    Observable<BaseResponse<CheckDeleteAccountBeanRsp>> checkDeleteAccount(@Header("token") String token);

    /**
     * v3 删除账户
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/del")
    Observable<BaseResponse<Object>> deleteAccount(@Header("token") String token, @Body DeleteAccountBeanReq message);

    /**
     * v3 系统消息列表
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/notification/record")
    Observable<BaseResponse<List<SystemMessageListBeanRsp>>> systemMessageList(@Header("token") String token, @Body SystemMessageListReq message);

    /**
     * v3 系统消息删除
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/notification/del-record")
    Observable<BaseResponse<Object>> systemMessageDelete(@Header("token") String token, @Body DeleteSystemMessageReq deleteSystemMessageReq);

    /**
     * v3校验用户token
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/check-user-token")
    Observable<BaseResponse<String>> checkUserToken(@Header("token") String token, @Body CheckUserTokenBeanReq checkUserTokenBeanReq, @Header("url_name") String url_name);

    /**
     * v3 开关本地连接
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/close-wifi")
    Observable<BaseResponse<String>> closeWifi(@Header("token") String token, @Body CloseWifiBeanReq closeWifiBeanReq);

    /**
     * v3补传设备的升级结果和版本信息
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/upload-ota-result")
    Observable<BaseResponse<Object>> uploadOtaResult(@Header("token") String token, @Body UploadOtaResultBeanReq uploadOtaResultBeanReq);

    /********************************************* Fitting*****************************************************/
    /**
     * v3获取配件列表
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/part/list")
    Observable<BaseResponse<List<FittingListBeanRsp>>> fittingList(@Header("token") String token, @Body FittingListBeanReq fittingListBeanReq);

    /**
     * v3判断用户门锁是否还可以绑定配件
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/get-model-limit")
    Observable<BaseResponse<List<CanAddFittingListBeanRsp>>> canAddFitting(@Header("token") String token, @Body CanAddFittingListBeanReq canAddFittingListBeanReq);

    /**
     * v3添加配件
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/part/bind")
    Observable<BaseResponse<Object>> bindPart(@Header("token") String token, @Body BindFittingBeanReq bindFittingBeanReq);

    /**
     * v3删除配件
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/user/part/unbind")
    Observable<BaseResponse<String>> unbindPart(@Header("token") String token, @Body UnBindFittingBeanReq unbindFittingBeanReq);

    /**
     * v3解绑设备下的配件
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/unbind-parts")
    Observable<BaseResponse<Object>> unBindParts(@Header("token") String token, @Body DeviceUnbindBeanReq deviceUnbindBeanReq);

    /**
     * v3删除网关连接设备
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/del-device")
    Observable<BaseResponse<String>> unBindGatewayLock(@Header("token") String token, @Body UnBindGatewayLockBeanReq unBindGatewayLockBeanReq);

    /**
     * v3配件呼叫测试
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/part-trigger")
    Observable<BaseResponse<String>> testCalling(@Header("token") String token, @Body FittingCallingTestPublishBean fittingCallingTestPublishBean);

    /**
     * v3设置配件音量
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-part-volume-value")
    Observable<BaseResponse<String>> setPartVolumeValue(@Header("token") String token, @Body FittingSetVolumeBeanReq fittingSetVolumeBeanReq);

    /**
     * v3设置配件喇叭开关
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-part-mute")
    Observable<BaseResponse<String>> setPartMute(@Header("token") String token, @Body FittingSetMuteBeanReq fittingSetMuteBeanReq);

    /**
     * v3设置配件门铃提示
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-part-bell-tick")
    Observable<BaseResponse<String>> setPartBellTick(@Header("token") String token, @Body FittingSetRingtoneBeanReq fittingSetRingtoneBeanReq);

    /**
     * v3配件提示音开关
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/set-part-beep-switch")
    Observable<BaseResponse<String>> setPartBeepSwitch(@Header("token") String token, @Body FittingSetBeepBeanReq fittingBeepSetRingtoneBeanReq);

    /**
     * v3获取配件铃声列表
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/get-jingle-bells")
    Observable<BaseResponse<List<FittingRingtoneBeanRsp>>> getRingtoneList(@Header("token") String token, @Body FittingRingtoneBeanReq fittingRingtoneBeanReq);

    /**
     * v3配件查询
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/get-part-attr")
    Observable<BaseResponse<FittingDetailBeanRsp>> getPartAttr(@Header("token") String token, @Body FittingDetailBeanReq fittingDetailBeanReq);

    /**
     * v3查询配件属性
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/device/query-part-attr")
    Observable<BaseResponse<Object>> queryPartsAttr(@Header("token") String token, @Body QueryPartsAttrBean queryPartsAttrBean);

    /**
     * v3更新锁管理员密码
     **/
    @Headers("Content-Type: application/json")
    @POST("/v3/gateway/update-device-admin-pwd")
    Observable<BaseResponse<Object>> updateDeviceAdminPwd(@Header("token") String token, @Body UpdateDeviceAdminPwdBeanReq updateDeviceAdminPwdBeanReq, @Header("encrypt_data") String encrypt_data);

    /**
     * set update nick name for part
     */
    @Headers("Content-Type: application/json")
    @POST("/v3/device/part/update-nickname")
    Observable<BaseResponse<Object>> updatePartNickName(@Header("token") String token, @Body UpdatePartNickNameBeanReq bindPartBeanReq);

}
