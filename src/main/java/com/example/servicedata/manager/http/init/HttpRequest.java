/*
 * Wraps a Retrofit proxy of ApiService in one lazily built static instance, so every server call
 * goes through the same OkHttp client, Gson setup and base host. The constructor builds the
 * client, converter and call adapter once. Each public wrapper then forwards its arguments to the
 * matching ApiService method, appending fixed extras: the NORMAL constant, the literal
 * "encrypt_data", both, or neither. Every wrapper returns a cold RxJava Observable, so no request
 * is sent until something subscribes, and each new subscription sends the request again. The two
 * feedback wrappers are the only ones that assemble a request body here, as multipart form parts.
 */
package com.example.servicedata.manager.http.init;

import com.cs.functionset.entity.FunctionSet;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.http.request.AcceptShareBeanReq;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.AdminAddDeviceBeanReq;
import com.example.servicedata.manager.http.request.AuthenticationBeanReq;
import com.example.servicedata.manager.http.request.CameraInfoBeanReq;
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
import com.example.servicedata.manager.http.request.DelVideoOperationReq;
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
import com.example.servicedata.manager.http.request.FittingListBeanReq;
import com.example.servicedata.manager.http.request.GainCodeShareBeanReq;
import com.example.servicedata.manager.http.request.GainKeyBeanReq;
import com.example.servicedata.manager.http.request.GenerateOfflineBlePwdBeanReq;
import com.example.servicedata.manager.http.request.GenerateOfflinePwdBeanReq;
import com.example.servicedata.manager.http.request.GetAllSharedUserFromLockBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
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
import com.example.servicedata.manager.http.request.SetPirModeBeanReq;
import com.example.servicedata.manager.http.request.SetUnlockedPushBeanReq;
import com.example.servicedata.manager.http.request.SetWakeLockBeanReq;
import com.example.servicedata.manager.http.request.SettingDuressPwdReceiveEMailBeanReq;
import com.example.servicedata.manager.http.request.StartAllOTAUpdateBeanReq;
import com.example.servicedata.manager.http.request.StayPirBeanReq;
import com.example.servicedata.manager.http.request.SystemMessageListReq;
import com.example.servicedata.manager.http.request.TemporaryPwdBeanReq;
import com.example.servicedata.manager.http.request.UnBindGatewayLockBeanReq;
import com.example.servicedata.manager.http.request.UpdateDeviceAdminPwdBeanReq;
import com.example.servicedata.manager.http.request.UpdatePwdTwoBeanReq;
import com.example.servicedata.manager.http.request.UpdateSharedUserNickNameBeanReq;
import com.example.servicedata.manager.http.request.UpdateUserAuthorityTypeBeanReq;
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
import com.example.servicedata.manager.http.respone.BleRecordsBeanRsp;
import com.example.servicedata.manager.http.respone.CameraInfoBeanRsp;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;
import com.example.servicedata.manager.http.respone.CreateRandomCodeBeanRsp;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.FeedBackImageBeanRsp;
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
import com.example.servicedata.manager.http.respone.NotDisturbModeBeanRsp;
import com.example.servicedata.manager.http.respone.OnceTimePwdRspBean;
import com.example.servicedata.manager.http.respone.ProtocolRspBean;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.servicedata.manager.http.respone.ShareMessageHintRspBean;
import com.example.servicedata.manager.http.respone.SystemMessageListBeanRsp;
import com.example.servicedata.manager.http.respone.TemporaryPwdRspBean;
import com.example.servicedata.manager.http.respone.ThirdLinkedBeanRsp;
import com.example.servicedata.manager.http.respone.UserByMailExistsBeanRsp;
import com.example.servicedata.manager.http.respone.VideoInfoBeanRsp;
import com.example.servicedata.manager.http.respone.VideoListBeanRsp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRequest {

    /**
     * Read once, when the constructor hands it to Retrofit's baseUrl. Because the field is
     * mutable, a new value only counts if it is assigned before the first getInstance call; later
     * assignments leave the base URL already given to Retrofit unchanged. The value has no path,
     * which Retrofit treats as "/". A base with a path must end in a slash, or baseUrl throws.
     */
    public static String HTTP_BASE_HOST = "https://api.lockhome.example:443";
    public static final String CHECK_OTA_HOST = "https://ota-global.vendor.example:9111";
    private static final String CHECK_OTA_HOST_ABROAD = "https://ota-global.vendor.example:9111";
    private static final String CHECK_OTA_HOST_TEST = "https://test1.vendor.example:9111";
    public static final String LOCAL_HOST_247 = "https://192.168.118.247:443";
    public static final String LOCAL_HOST_248 = "https://192.168.118.248:443";
    public static final String LOCAL_HOST_249 = "https://192.168.118.249:443";
    public static final String LOCAL_HOST_ABROAD = "https://stagetest.partner.example:8090";
    public static final String LOCAL_HOST_ALPHA = "https://api.lockhome.example:443";
    public static final String LOCAL_HOST_HUAWEI = "https://plus.brand.example:18090";
    public static final String LOCAL_HOST_IOT = "http://203.0.113.10:8090";
    public static final String LOCAL_HOST_OUTSIDE = "http://203.0.113.20:80";

    /**
     * The single proxy built by the constructor; every wrapper delegates to it. Being final, it
     * cannot be rebuilt for another host or client once the instance exists.
     */
    private final ApiService service;
    /**
     * Null until the first getInstance call completes, then it holds the one instance for the rest
     * of the process.
     */
    private static HttpRequest ourInstance = null;
    /**
     * Extra argument appended by many wrappers, for example getDeviceList and setDeviceZone. The
     * ApiService method's parameter list decides where a wrapper must pass it.
     */
    private static final String NORMAL = "normal";

    /**
     * Double-checked creation. The unsynchronized test skips the lock once the instance exists.
     * The second test, inside the lock, stops two threads that both saw null from each building a
     * client. The first successful call fixes the host, timeouts and interceptors for every later
     * caller.
     */
    public static HttpRequest getInstance() {
        if (ourInstance == null) {
            synchronized (HttpRequest.class) {
                if (ourInstance == null) {
                    ourInstance = new HttpRequest();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Private, so getInstance is the only way in. If construction throws, for instance because
     * Retrofit rejects HTTP_BASE_HOST in baseUrl, the exception leaves the first getInstance call
     * and ourInstance stays null, so the next call tries again.
     */
    private HttpRequest() {
        // HttpLogger receives each formatted log line. At Level.BODY the interceptor records
        // headers and full bodies of requests and responses, so every field of the sent beans and
        // of the returned JSON reaches that output.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated. The logger is a network
        // interceptor and sees each request as it goes on the wire. That happens after
        // ChangeUrlInterceptor, an application interceptor that runs once per call before any
        // redirect or retry, so logged URLs show any rewrite it applies. Each timeout is 30 * 10 =
        // 300 seconds. The pool keeps at most 16 idle connections and closes each after 5 idle
        // minutes.
        OkHttpClient client = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addNetworkInterceptor(interceptor)
                .addInterceptor(new ChangeUrlInterceptor())
                .connectTimeout(30 * 10L, TimeUnit.SECONDS)
                .readTimeout(30 * 10L, TimeUnit.SECONDS)
                .writeTimeout(30 * 10L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(16, 5L, TimeUnit.MINUTES))
                .build();

        // Lenient parsing lets the converter accept JSON the strict reader would reject, such as
        // unquoted names or single-quoted strings, instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The Gson converter serializes request beans and maps each response body into the
        // BaseResponse type that the ApiService method declares.
        // RxJava2CallAdapterFactory.create() makes synchronous Observables: each call runs on
        // whichever thread subscribes, so callers pick the thread with subscribeOn.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .baseUrl(HTTP_BASE_HOST)
                .build();
        // Builds a dynamic proxy whose methods are driven by ApiService's annotations. Retrofit
        // checks each method when it is first invoked, not here, so a badly declared endpoint only
        // fails on its first call.
        service = retrofit.create(ApiService.class);
    }

    /**
     * Gives direct access to the shared proxy. Calls made through it get none of the fixed extras
     * the wrappers below append, so the caller must supply NORMAL or "encrypt_data" itself where
     * the method takes them.
     */
    public ApiService getService() {
        return service;
    }

    /**
     * Passes the token and bean through untouched and adds NORMAL; nothing is checked here.
     * Failures arrive through onError: a transport error as an IOException, and a non-2xx status
     * as a retrofit2 HttpException, because the Observable emits the parsed body rather than a
     * Response.
     */
    public Observable<BaseResponse<GetCheckPwd1BeanRsp>> getCheckPwd1(String token, GetCheckPwd1BeanReq HttpBean) {
        return service.getCheckPwd1(token, HttpBean, NORMAL);
    }

    /**
     * 获取设备列表
     */
    public Observable<BaseResponse<List<DeviceListDataBean>>> getDeviceList(String token, DeviceListBeanReq HttpBean) {
        // The payload type is List<DeviceListDataBean>, so Gson expects a JSON array in that spot.
        // An object there fails the call with a parse error through onError.
        return service.getDeviceList(token, HttpBean, NORMAL);
    }


    /**
     * For a String payload, Gson fills the value from a JSON string. It also reads a bare number
     * or boolean as its text, but an object or array fails the parse.
     */
    public Observable<BaseResponse<String>> checkUserToken(String token, CheckUserTokenBeanReq checkUserTokenHttpBean) {
        return service.checkUserToken(token, checkUserTokenHttpBean, NORMAL);
    }


    public Observable<BaseResponse<VideoInfoBeanRsp>> getVideoInfo(String token, VideoInfoBeanReq Bean) {
        return service.getVideoInfo(token, Bean, NORMAL);
    }

    /**
     * Unlike the wrappers around it, this passes only the token and bean, with no NORMAL argument.
     */
    public Observable<BaseResponse<CameraInfoBeanRsp>> getCameraInfo(String token, CameraInfoBeanReq bean) {
        return service.getCameraInfo(token, bean);
    }

    public Observable<BaseResponse<AdminAddDeviceBeanRsp>> adminAddDevice(String token, AdminAddDeviceBeanReq bean) {
        return service.adminAddDevice(token, bean, NORMAL);
    }


    /**
     * Takes the same DeviceUnbindBeanReq type as unBindParts further down. The two reach different
     * ApiService methods, and only this one adds NORMAL.
     */
    public Observable<BaseResponse<String>> unbindDevice(String token, DeviceUnbindBeanReq bean) {
        return service.unbindDevice(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> changeDeviceNickName(String token, ChangeDeviceNameBeanReq bean) {
        return service.changeDeviceNickName(token, bean, NORMAL);
    }

    /**
     * Same bean and response type as addLockKeyDecrypt. They differ only in the ApiService method
     * called and in the extra literal that addLockKeyDecrypt passes.
     */
    public Observable<BaseResponse<LockKeyAddBeanRsp>> addLockKey(String token, LockKeyAddBeanReq bean) {
        return service.addLockKey(token, bean, NORMAL);
    }

    public Observable<BaseResponse<LockKeyAddBeanRsp>> addLockKeyDecrypt(String token, LockKeyAddBeanReq bean) {
        // Appends "encrypt_data" after NORMAL; changeUserPwd is the only other wrapper that passes
        // both extras.
        return service.addLockKeyDecrypt(token, bean, NORMAL, "encrypt_data");
    }

    public Observable<BaseResponse<SearchKeyListBeanRsp>> searchLockKey(String token, SearchKeyListBeanReq bean) {
        // Shares its response type with searchAllLockKey but takes a different request bean. The
        // caller chooses which query to send by choosing the wrapper.
        return service.searchLockKey(token, bean, NORMAL);
    }

    public Observable<BaseResponse<SearchKeyListBeanRsp>> searchAllLockKey(String token, SearchAllKeyListBeanReq bean) {
        return service.searchAllLockKey(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> removePwdByKey(String token, DelKeyBeanReq key) {
        // Different from removePwd further down: this one takes a DelKeyBeanReq and adds NORMAL,
        // while removePwd takes a RemovePwdBeanReq and passes no extra.
        return service.removePwdByKey(token, key, NORMAL);
    }

    public Observable<BaseResponse<Object>> removeBlePwdList(String token, DelKey2BeanReq key) {
        // The payload is typed Object, so Gson hands back maps, lists, strings, Double or Boolean
        // values rather than a bean; the same holds for every Object-typed wrapper here.
        return service.removeBlePwdList(token, key, NORMAL);
    }


    public Observable<BaseResponse<String>> changeKeyNickName(String token, ChangeKeyNickBeanReq changeKeyNick) {
        return service.changeKeyNickName(token, changeKeyNick, NORMAL);
    }

    public Observable<BaseResponse<String>> updateAuthentication(String token, AuthenticationBeanReq shareUserAuthHttpBean) {
        return service.updateAuthentication(token, shareUserAuthHttpBean, NORMAL);
    }

    public Observable<BaseResponse<CreateRandomCodeBeanRsp>> createRandomCode(String token, CreateRandomCodeBeanReq shareUserAuthHttpBean) {
        // The generated code comes back typed as CreateRandomCodeBeanRsp. uploadRandomCode, near
        // the end, sends its own UploadRandomCodeBeanReq and appends "encrypt_data".
        return service.createRandomCode(token, shareUserAuthHttpBean, NORMAL);
    }

    public Observable<BaseResponse<String>> initElecKnock(String token, InitElecKnockBeanReq initElecKnockBean) {
        return service.initElecKnock(token, initElecKnockBean, NORMAL);
    }


    /**
     * 电子围栏开关接口
     */
    public Observable<BaseResponse<String>> fenceLocationOpen(String token, FenceLocationOpenBeanReq bean) {
        return service.fenceLocationOpen(token, bean, NORMAL);
    }

    /**
     * 电子围栏 总开关
     */
    public Observable<BaseResponse<String>> fenceUpdateOpenState(String token, FenceUpdateOpenStateBeanReq bean) {
        return service.fenceUpdateOpenState(token, bean, NORMAL);
    }

    /**
     * 电子围栏 圆圈
     */
    public Observable<BaseResponse<String>> fenceUpdateCircleState(String token, FenceUpdateCircleStateBeanReq bean) {
        return service.fenceUpdateCircleState(token, bean, NORMAL);
    }

    /**
     * 电子围栏 位置状态接口
     */
    public Observable<BaseResponse<String>> fenceUpdateLocationState(String token, FenceUpdateLocationStateBeanReq bean) {
        return service.fenceUpdateLocationState(token, bean, NORMAL);
    }

    /**
     * 电子围栏 设置灵敏度数据
     */
    public Observable<BaseResponse<String>> fenceSetSensitivityData(String token, FenceUpdateSensitivityDataBeanReq bean) {
        // Sends the same FenceUpdateSensitivityDataBeanReq type as fenceUpdateSensitivityData
        // below. Only the ApiService method differs, so the caller picks set or update by calling
        // the matching wrapper.
        return service.fenceSetSensitivityData(token, bean, NORMAL);
    }

    /**
     * 电子围栏 更新灵敏度数据
     */
    public Observable<BaseResponse<String>> fenceUpdateSensitivityData(String token, FenceUpdateSensitivityDataBeanReq bean) {
        return service.fenceUpdateSensitivityData(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> setHandInfo(String token, SetHandInfoBeanReq shareUserAuthHttpBean) {
        return service.setHandInfo(token, shareUserAuthHttpBean, NORMAL);
    }

    public Observable<BaseResponse<String>> setLowPowerMode(String token, SetLowPowerModeBeanReq shareUserAuthHttpBean) {
        return service.setLowPowerMode(token, shareUserAuthHttpBean, NORMAL);
    }

    public Observable<BaseResponse<CheckAllOTABeanRsp>> checkAllOtaVer(String token, CheckAllOTABeanReq httpBean) {
        // The version check returns a typed CheckAllOTABeanRsp, while startAllOtaUpdate below
        // returns an untyped Object payload. Whatever the check yields has to be carried into the
        // StartAllOTAUpdateBeanReq by the caller.
        return service.checkAllOtaVer(token, httpBean, NORMAL);
    }

    public Observable<BaseResponse<Object>> startAllOtaUpdate(String token, StartAllOTAUpdateBeanReq httpBean) {
        return service.startAllOtaUpdate(token, httpBean, NORMAL);
    }


    public Observable<BaseResponse<String>> changeUserPwd(String token, ChangeUserPwdBeanReq queryCodeBean) {
        // Appends both NORMAL and "encrypt_data", in that order, matching the shape of
        // addLockKeyDecrypt.
        return service.changeUserPwd(token, queryCodeBean, NORMAL, "encrypt_data");
    }

    public Observable<BaseResponse<Object>> gainShare(String token, GainKeyBeanReq bean) {
        return service.gainShare(token, bean, NORMAL);
    }


    public Observable<BaseResponse<List<GetAllSharedUserFromLockBeanRsp>>> getAllSharedUserFromLock(String token, GetAllSharedUserFromLockBeanReq bean) {
        // Returns one GetAllSharedUserFromLockBeanRsp per array element. An empty array yields an
        // empty list, not an error.
        return service.getAllSharedUserFromLock(token, bean, NORMAL);
    }


    public Observable<BaseResponse<String>> updateSharedUserNickName(String token, UpdateSharedUserNickNameBeanReq bean) {
        return service.updateSharedUserNickName(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> delInvalidShare(String token, DelInvalidShareBeanReq bean) {
        return service.delInvalidShare(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> enableSharedUser(String token, EnableSharedUserBeanReq bean) {
        return service.enableSharedUser(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> delSharedUser(String token, DelSharedUserBeanReq bean) {
        return service.delSharedUser(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> updateUserAuthorityType(String token, UpdateUserAuthorityTypeBeanReq bean) {
        return service.updateUserAuthorityType(token, bean, NORMAL);
    }

    public Observable<BaseResponse<List<GetAllSharedUserFromAdminUserBeanRsp>>> getAllSharedUserFromAdminUser(String token) {
        // Takes no request bean. Only the token and NORMAL are sent as arguments.
        return service.getAllSharedUserFromAdminUser(token, NORMAL);
    }


    public Observable<BaseResponse<String>> settingDuressPwdReceiveEMail(String token, SettingDuressPwdReceiveEMailBeanReq setDuressPwdReceiveHttpBean) {
        return service.settingDuressPwdReceiveEMail(token, setDuressPwdReceiveHttpBean, NORMAL);
    }

    public Observable<BaseResponse<String>> setDeviceVolume(String token, SetDeviceVolumeReq setDeviceVolumeReq) {
        return service.setDeviceVolume(token, setDeviceVolumeReq, NORMAL);
    }


    public Observable<BaseResponse<Object>> acceptShare(String token, AcceptShareBeanReq bean) {
        return service.acceptShare(token, bean, NORMAL);
    }

    public Observable<BaseResponse<List<GetDevicesFromUidAndSharedUidBeanRsp>>> getDevicesFromUidAndSharedUid(String token, GetDevicesFromUidAndSharedUidBeanReq getDevicesFromUidAndSharedUidBean) {
        return service.getDevicesFromUidAndSharedUid(token, getDevicesFromUidAndSharedUidBean, NORMAL);
    }


    public Observable<BaseResponse<Object>> pushLockRecordList(String token, PushLockRecordBeanReq pushLockRecordBean) {
        return service.pushLockRecordList(token, pushLockRecordBean, NORMAL);
    }

    public Observable<BaseResponse<BleRecordsBeanRsp>> getLockRecordListNewTime(String token, LockRecordListNewTimeBeanReq getPwdListBean) {
        // Returns a single BleRecordsBeanRsp, while getLockRecordList and getLockRecordNoTimeList
        // below return lists of LockRecordBeanRsp. Switching between them changes the shape the
        // caller has to handle.
        return service.getLockRecordListNewTime(token, getPwdListBean, NORMAL);
    }

    public Observable<BaseResponse<List<LockRecordBeanRsp>>> getLockRecordList(String token, LockRecordBeanReq getPwdListBean) {
        return service.getLockRecordList(token, getPwdListBean, NORMAL);
    }

    public Observable<BaseResponse<List<LockRecordBeanRsp>>> getLockRecordNoTimeList(String token, LockRecordNoTimeBeanReq getLockRecordNoTimeListData) {
        return service.getLockRecordNoTimeList(token, getLockRecordNoTimeListData, NORMAL);
    }

    public Observable<BaseResponse<String>> feedback(String token, FeedBackBeanReq bean) {
        return service.feedback(token, bean, NORMAL);
    }


    public Observable<BaseResponse<FeedBackImageBeanRsp>> feedbackImage(String token, String uid, File file) {
        // Builds a multipart form with the uid field first and the file part second. Only the
        // built body's parts are handed on; the builder's own body object is dropped once parts()
        // is read.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is not read here. The RequestBody streams it when the request is written, so
        // the file must still exist and be readable when the Observable is subscribed, and each
        // resubscription reads it again. The media type labels the file part itself.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("uid", uid);
        // file.getName() gives only the last path element as the part's filename, so the directory
        // path is never sent.
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        return service.feedbackImage(token, parts, NORMAL);
    }

    public Observable<BaseResponse<FeedBackImageBeanRsp>> feedbackText(String token, String uid, File file) {
        // Builds the same two-part form as feedbackImage and calls the same service.feedbackImage
        // method. The only difference is that the file part is labelled text/plain.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), file);
        builder.addFormDataPart("uid", uid);
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        return service.feedbackImage(token, parts, NORMAL);
    }

    public Observable<BaseResponse<String>> setLockDuress(String token, SetLockDuressReq bean) {
        return service.setLockDuress(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> uploadMagneticStatus(String token, UploadMagneticStatusBeanReq bean) {
        return service.uploadMagneticStatus(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> uploadDoorSensor(String token, UploadDoorSensorBeanReq bean) {
        return service.uploadDoorSensor(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> uploadVolumeStatus(String token, UploadVolumeStatusBeanReq bean) {
        return service.uploadVolumeStatus(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> uploadDuressStatus(String token, UploadDuressStatusBeanReq bean) {
        return service.uploadDuressStatus(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> uploadWifiName(String token, UploadWiFiNameBeanReq bean) {
        return service.uploadWifiName(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> uploadAutoLockMode(String token, UploadAutoLockModeReq bean) {
        // Records the lock's auto-lock mode with the server, while uploadAutoLockTime below
        // records the time. setLockAutoTime and setAutoLockSchedule use separate beans and
        // separate ApiService methods.
        return service.uploadAutoLockMode(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> uploadAutoLockTime(String token, UploadAutoLockTimeReq bean) {
        return service.uploadAutoLockTime(token, bean, NORMAL);
    }


    public Observable<BaseResponse<String>> setLockAutoTime(String token, SetLockAutoTimeReq bean) {
        return service.setLockAutoTime(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> setAutoLockSchedule(String token, SetAutoLockScheduleParamsReq bean) {
        return service.setAutoLockSchedule(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> setLockAutoOpen(String token, SetLockAutoOpenReq bean) {
        return service.setLockAutoOpen(token, bean, NORMAL);
    }

    public Observable<BaseResponse<String>> setDeviceZone(String token, SetDeviceZoneReq bean) {
        // Uses the same SetDeviceZoneReq type as setHubTimeZone. This one adds NORMAL and has a
        // String payload, while the hub variant passes no extra and returns Object.
        return service.setDeviceZone(token, bean, NORMAL);
    }


    //    消息中心
    public Observable<BaseResponse<List<SystemMessageListBeanRsp>>> systemMessageList(String token, SystemMessageListReq bean) {
        // From here to the end of the class, no wrapper passes NORMAL. Each calls its ApiService
        // method with only the token, the bean, and in some cases "encrypt_data".
        return service.systemMessageList(token, bean);
    }

    public Observable<BaseResponse<Object>> deleteSystemMessage(String token, DeleteSystemMessageReq bean) {
        // Calls systemMessageDelete, whose name differs from this wrapper's, so a search for one
        // name will not find the other.
        return service.systemMessageDelete(token, bean);
    }


    //    存储token到服务器
    public Observable<BaseResponse<String>> deviceToken(String token, DeviceTokenBeanReq bean) {
        return service.deviceToken(token, bean);
    }

    //    删除服务器的token
    public Observable<BaseResponse<String>> deleteDeviceToken(String token) {
        // Sends only the token, with no bean. It undoes whatever deviceToken registered above.
        return service.deleteDeviceToken(token);
    }


    public Observable<BaseResponse<UserByMailExistsBeanRsp>> getUserByMailExists(UserByMailExistsBeanReq bean) {
        // Takes no token. getFunctionSetList is the only other wrapper without one, so nothing
        // here requires a logged-in token before calling it.
        return service.getUserByMailExists(bean);
    }

    public Observable<BaseResponse<NotDisturbModeBeanRsp>> postPushSwitch(String token, PostNotDisturbModeBeanReq bean) {
        // Returns a typed NotDisturbModeBeanRsp, while getPushSwitch further down returns an
        // untyped Object payload even though the two read and write related settings.
        return service.postPushSwitch(token, bean);
    }

    public Observable<BaseResponse<GetVersionBeanRsp>> getVersion(String token, GetVersionBeanReq bean) {
        return service.getVersion(token, bean);
    }

    public Observable<BaseResponse<List<VideoListBeanRsp>>> videoList(String token, VideoListBeanReq bean) {
        // videoList and videoNoTimeList take different request beans but return the same list
        // element type, so one handler can serve both.
        return service.videoList(token, bean);
    }

    public Observable<BaseResponse<List<VideoListBeanRsp>>> videoNoTimeList(String token, VideoNoTimeListBeanReq bean) {
        return service.videoNoTimeList(token, bean);
    }


    public Observable<BaseResponse<ThirdLinkedBeanRsp>> getThirdLinked(String token, GetThirdLinkedBeanReq bean) {
        return service.getThirdLinked(token, bean);
    }

    public Observable<BaseResponse<GetPinNeededBeanRsp>> getPinNeed(String token, GetPinNeededBeanReq bean) {
        // Forwards to getPinNeeded, a slightly different name from this wrapper.
        return service.getPinNeeded(token, bean);
    }

    public Observable<BaseResponse<List<GetVoiceFileInfoBeanRsp>>> getVoiceFileInfo(String token, GetVoiceBeanReq bean) {
        return service.getVoiceFileInfo(token, bean);
    }

    public Observable<BaseResponse<String>> removePwd(String token, RemovePwdBeanReq bean) {
        return service.removePwd(token, bean);
    }

    public Observable<BaseResponse<String>> closeWifi(String token, CloseWifiBeanReq bean) {
        return service.closeWifi(token, bean);
    }


    public Observable<BaseResponse<String>> setLockOpen(String token, SetLockOpenCloseReq bean) {
        // setLockOpen and setLockClose take the same SetLockOpenCloseReq type and both append
        // "encrypt_data". Only the ApiService method decides which action is sent.
        return service.setLockOpen(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<String>> setLockClose(String token, SetLockOpenCloseReq bean) {
        return service.setLockClose(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<String>> approachOpen(String token, SetBleBroadcastBeanReq bean) {
        return service.approachOpen(token, bean);
    }


    public Observable<BaseResponse<String>> insertPwd(String token, HttpInsertPwdBean bean) {
        // Appends "encrypt_data" and no NORMAL, the same shape as the hub add, hub open and close,
        // and password upload wrappers further down.
        return service.insertPwd(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<String>> setMagnetic(String token, SetMagneticBeanReq bean) {
        return service.setMagnetic(token, bean);
    }

    public Observable<BaseResponse<List<FittingListBeanRsp>>> fittingList(String token, FittingListBeanReq bean) {
        return service.fittingList(token, bean);
    }


    public Observable<BaseResponse<List<GetDeviceModelListBeanRsp>>> getDeviceModelList(String token, GetDeviceModelListBeanReq bean) {
        // The single-model lookup below, getDeviceModel, returns the same
        // GetDeviceModelListBeanRsp type as each element of this list.
        return service.getDeviceModelList(token, bean);
    }

    public Observable<BaseResponse<GetDeviceModelListBeanRsp>> getDeviceModel(String token, GetDeviceModelBeanReq bean) {
        return service.getDeviceModel(token, bean);
    }


    public Observable<BaseResponse<String>> postVideoInfo(String token, PostVideoInfoBean bean) {
        return service.postVideoInfo(token, bean);
    }

    public Observable<BaseResponse<ProtocolRspBean>> protocol(String token) {
        // Sends only the token, with no bean. hint below has the same shape.
        return service.protocol(token);
    }

    public Observable<BaseResponse<ShareMessageHintRspBean>> hint(String token) {
        return service.hint(token);
    }

    public Observable<BaseResponse<TemporaryPwdRspBean>> getTemporaryPwd(String token, TemporaryPwdBeanReq bean) {
        return service.getTemporaryPwd(token, bean);
    }

    public Observable<BaseResponse<Object>> hubAddLock(String token, HubAddLockBeanReq bean) {
        // Appends "encrypt_data", while cancelHubAddLock below takes no extra argument, so the two
        // are not symmetric in their ApiService signatures.
        return service.hubAddLock(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<Object>> cancelHubAddLock(String token, CancelHubAddLockBeanReq bean) {
        return service.cancelHubAddLock(token, bean);
    }


    public Observable<BaseResponse<Object>> setHubLight(String token, SetHubLightBeanReq bean) {
        return service.setHubLight(token, bean);
    }


    public Observable<BaseResponse<Object>> setHubPower(String token, SetHubPowerBeanReq bean) {
        return service.setHubPower(token, bean);
    }

    public Observable<BaseResponse<Object>> setHubAutoLock(String token, SetHubAutoLockTimeBeanReq bean) {
        // setHubAutoLock and setHubAutoLockTime both take SetHubAutoLockTimeBeanReq and reach
        // different ApiService methods. Picking the wrong one still sends a valid bean.
        return service.setHubAutoLock(token, bean);
    }

    public Observable<BaseResponse<Object>> setHubAutoLockTime(String token, SetHubAutoLockTimeBeanReq bean) {
        return service.setHubAutoLockTime(token, bean);
    }


    public Observable<BaseResponse<Object>> setHubAutoLockSlot(String token, SetHubAutoLockSlotBeanReq bean) {
        return service.setHubAutoLockSlot(token, bean);
    }

    public Observable<BaseResponse<Object>> setHubTimeZone(String token, SetDeviceZoneReq bean) {
        // Reuses SetDeviceZoneReq from setDeviceZone. It passes no NORMAL and returns an Object
        // payload rather than a String.
        return service.setHubTimeZone(token, bean);
    }


    public Observable<BaseResponse<Object>> setHubVol(String token, SetHubVolBeanReq bean) {
        return service.setHubVol(token, bean);
    }

    public Observable<BaseResponse<Object>> setHubNotification(String token, SetHubNotificationBeanReq bean) {
        return service.setHubNotification(token, bean);
    }

    public Observable<BaseResponse<Object>> openLockToHub(String token, OpenOrCloseLockToHubBeanReq bean) {
        // openLockToHub and closeLockToHub share OpenOrCloseLockToHubBeanReq and both append
        // "encrypt_data"; only the ApiService method differs.
        return service.openLockToHub(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<Object>> closeLockToHub(String token, OpenOrCloseLockToHubBeanReq bean) {
        return service.closeLockToHub(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<String>> setStayPir(String token, StayPirBeanReq bean) {
        return service.setStayPir(token, bean);
    }

    public Observable<BaseResponse<String>> setVoiceSpeaker(String token, VoiceSpeakerBeanReq bean) {
        return service.setVoiceSpeaker(token, bean);
    }


    public Observable<BaseResponse<String>> unBindGatewayLock(String token, UnBindGatewayLockBeanReq bean) {
        return service.unBindGatewayLock(token, bean);
    }


    public Observable<BaseResponse<OnceTimePwdRspBean>> getOnceTimePwd(String token) {
        // Takes no bean and returns the same OnceTimePwdRspBean type as insertOnceTimePwd below,
        // which does send a bean and appends "encrypt_data".
        return service.getOnceTimePwd(token);
    }

    public Observable<BaseResponse<OnceTimePwdRspBean>> insertOnceTimePwd(String token, InsertOnceTimePwdBeanReq bean) {
        return service.insertOnceTimePwd(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<Object>> unBindParts(String token, DeviceUnbindBeanReq bean) {
        // Same bean type as unbindDevice near the top. It passes no NORMAL and returns an Object
        // payload instead of a String.
        return service.unBindParts(token, bean);
    }


    public Observable<BaseResponse<Object>> setDefences(String token, SetLockDefencesBeanReq bean) {
        // setDefences and uploadDefences use separate bean types, SetLockDefencesBeanReq and
        // UploadLockDefencesBeanReq, and separate ApiService methods.
        return service.setDefences(token, bean);
    }

    public Observable<BaseResponse<Object>> uploadDefences(String token, UploadLockDefencesBeanReq bean) {
        return service.uploadDefences(token, bean);
    }

    public Observable<BaseResponse<Object>> getPushSwitch(String token, GetPushSwitchBeanReq bean) {
        return service.getPushSwitch(token, bean);
    }

    public Observable<BaseResponse<String>> setWakeLock(String token, SetWakeLockBeanReq bean) {
        return service.setWakeLock(token, bean);
    }

    public Observable<BaseResponse<String>> setPirMode(String token, SetPirModeBeanReq bean) {
        return service.setPirMode(token, bean);
    }

    public Observable<BaseResponse<Object>> delVideoOperation(String token, DelVideoOperationReq bean) {
        return service.delVideoOperation(token, bean);
    }

    public Observable<BaseResponse<String>> uploadRssi(String token, UploadRssiBeanReq bean) {
        // Returns a String payload, while most neighbouring setters return Object. The declared
        // type only changes how Gson reads the payload, not what is sent.
        return service.uploadRssi(token, bean);
    }

    public Observable<BaseResponse<Object>> setLockedPush(String token, SetLockedPushBeanReq bean) {
        // The four push toggles here (locked, unlocked, door opened, door closed) each send their
        // own bean type and return an Object payload.
        return service.setLockedPush(token, bean);
    }

    public Observable<BaseResponse<Object>> setUnLockedPush(String token, SetUnlockedPushBeanReq bean) {
        return service.setUnLockedPush(token, bean);
    }

    public Observable<BaseResponse<Object>> setDoorOpenedPush(String token, SetDoorOpenPushBeanReq bean) {
        return service.setDoorOpenedPush(token, bean);
    }

    public Observable<BaseResponse<Object>> setDoorClosedPush(String token, SetDoorClosePushBeanReq bean) {
        return service.setDoorClosedPush(token, bean);
    }

    public Observable<BaseResponse<GenerateOfflinePwdBeanRsp>> generateOfflinePwd(String token, GenerateOfflinePwdBeanReq bean) {
        // Produces a GenerateOfflinePwdBeanRsp. The two BLE variants below share
        // GenerateOfflineBlePwdBeanReq and GenerateOfflineBlePwdBeanRsp and differ only in the
        // ApiService method called.
        return service.generateOfflinePwd(token, bean);
    }

    public Observable<BaseResponse<GainCodeShareBeanRsp>> gainCodeShare(String token, GainCodeShareBeanReq bean) {
        return service.gainCodeShare(token, bean);
    }

    public Observable<BaseResponse<AddShareCodeBeanRsp>> showShareCode(String token, AddShareCodeBeanReq bean) {
        // showShareCode and addShareCode send the same AddShareCodeBeanReq type. The first returns
        // a typed AddShareCodeBeanRsp; the second returns an Object payload.
        return service.showShareCode(token, bean);
    }

    public Observable<BaseResponse<Object>> addShareCode(String token, AddShareCodeBeanReq bean) {
        return service.addShareCode(token, bean);
    }

    public Observable<BaseResponse<Object>> hitPoint(String token, HitPointBeanReq bean) {
        return service.hitPoint(token, bean);
    }

    public Observable<BaseResponse<GetNicknameBeanRsp>> getNickname(String token) {
        // Sends only the token and returns a typed GetNicknameBeanRsp.
        return service.getNickname(token);
    }

    public Observable<BaseResponse<Object>> uploadOtaResult(String token, UploadOtaResultBeanReq bean) {
        return service.uploadOtaResult(token, bean);
    }

    public Observable<BaseResponse<Object>> uploadRandomCode(String token, UploadRandomCodeBeanReq bean) {
        // Appends "encrypt_data" to the bean it forwards, unlike the uploadOtaResult call above
        // it.
        return service.uploadRandomCode(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<GenerateOfflineBlePwdBeanRsp>> generateBleOfflinePwdV3(String token, GenerateOfflineBlePwdBeanReq bean) {
        // The V3 variant and generateBleOfflinePwd below take identical argument and result types,
        // so a caller can switch between them without other changes.
        return service.generateBleOfflinePwdV3(token, bean);
    }


    public Observable<BaseResponse<GenerateOfflineBlePwdBeanRsp>> generateBleOfflinePwd(String token, GenerateOfflineBlePwdBeanReq bean) {
        return service.generateBleOfflinePwd(token, bean);
    }

    public Observable<BaseResponse<List<FunctionSet>>> getFunctionSetList() {
        // Takes no arguments at all. The payload is parsed straight into a list of FunctionSet
        // from the com.cs.functionset.entity package.
        return service.getFunctionSetList();
    }

    //更新管理员密码到服务器
    public Observable<BaseResponse<Object>> updateDeviceAdminPwd(String token, UpdateDeviceAdminPwdBeanReq bean) {
        // Appends "encrypt_data" like hubReconnectDevice, uploadDevicePwdTwo, insertTempPwd and
        // changeMasterCode below. Of these, only changeMasterCode returns a String payload rather
        // than Object.
        return service.updateDeviceAdminPwd(token, bean, "encrypt_data");
    }

    //重新将设备接入网关
    public Observable<BaseResponse<Object>> hubReconnectDevice(String token, HubConnectDeviceBeanReq bean) {
        return service.hubReconnectDevice(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<Object>> setDuressToHub(String token, SetDuressHubBeanReq bean) {
        // Passes no extra argument, unlike hubReconnectDevice just above, which appends
        // "encrypt_data".
        return service.setDuressToHub(token, bean);
    }


    //上传外部设备密码2到服务器接口
    public Observable<BaseResponse<Object>> uploadDevicePwdTwo(String token, UpdatePwdTwoBeanReq bean) {
        return service.uploadDevicePwdTwo(token, bean, "encrypt_data");
    }

    //查询配件属性相关信息
    public Observable<BaseResponse<Object>> queryPartsAttr(String token, QueryPartsAttrBean bean) {
        // Returns an Object payload, so any attributes the server reports come back as generic
        // Gson values, not as a bean.
        return service.queryPartsAttr(token, bean);
    }


    public Observable<BaseResponse<Object>> uploadFileLog(String token, UploadFileLogBeanReq bean) {
        return service.uploadFileLog(token, bean);
    }


    public Observable<BaseResponse<Object>> insertTempPwd(String token, InsertTempPwdBeanReq bean) {
        return service.insertTempPwd(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<String>> getSecretKey(String token, GetSecretKeyBeanReq bean) {
        // The key comes back as the String payload. A numeric value would also be read as its
        // text, while an object there fails the parse.
        return service.getSecretKey(token, bean);
    }

    public Observable<BaseResponse<GetDeviceVersionRsp>> getDeviceVersion(String token, GetDeviceVersionReq bean) {
        // Reads a GetDeviceVersionRsp, while uploadDeviceVersionBle below sends its own
        // UploadDeviceVersionReq and returns Object.
        return service.getDeviceVersion(token, bean);
    }

    public Observable<BaseResponse<String>> changeMasterCode(String token, ChangeMasterReq bean) {
        return service.changeMasterCode(token, bean, "encrypt_data");
    }

    public Observable<BaseResponse<Object>> uploadDeviceVersionBle(String token, UploadDeviceVersionReq bean) {
        return service.uploadDeviceVersionBle(token, bean);
    }

    //上报时区
    public Observable<BaseResponse<Object>> uploadDeviceTimeZone(String token, UploadDeviceTimeZoneReq bean) {
        // Returns an Object payload like setHubTimeZone, but sends its own UploadDeviceTimeZoneReq
        // rather than SetDeviceZoneReq.
        return service.uploadDeviceTimeZone(token, bean);
    }
}
