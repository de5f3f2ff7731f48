/*
 * Turns each fitting operation declared by FittingHttpDataSource into an ApiService call that
 * takes the token from the inherited getToken() and the caller's request bean. Some calls also
 * take a fixed third string argument. A single instance is created lazily and shared, and it keeps
 * the ApiService given on the first getInstance call. Each method returns the service's Observable
 * unchanged, so FittingRepository and its subscribers decide when the request runs and how errors
 * are handled. Apart from the service reference, nothing is stored between calls.
 */
package com.example.revfitting;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.HttpDataSourceImpl;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.http.init.ApiService;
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

public class FittingHttpDataSourceImpl extends HttpDataSourceImpl implements FittingHttpDataSource {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked first check also sees a
     * fully constructed object.
     */
    private volatile static FittingHttpDataSourceImpl INSTANCE;
    /**
     * Set once in the constructor; every method below routes through it.
     */
    private ApiService apiService;

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two racing threads from both constructing
     * one. Later calls return the first instance and ignore their argument, so passing a different
     * ApiService has no effect.
     */
    public static FittingHttpDataSourceImpl getInstance(ApiService apiService) {
        if (INSTANCE == null) {
            synchronized (FittingHttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FittingHttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private so instances come only from getInstance.
     */
    private FittingHttpDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseResponse<List<FittingListBeanRsp>>> fittingList(FittingListBeanReq bean) {
        // getToken() is evaluated on every request rather than stored, so each call sends whatever
        // token the base class returns at that moment.
        return apiService.fittingList(getToken(), bean);
    }

    @Override
    public Observable<BaseResponse<FittingDetailBeanRsp>> getPartAttr(FittingDetailBeanReq bean) {
        return apiService.getPartAttr(getToken(), bean);
    }

    @Override
    public Observable<BaseResponse<String>> unbindPart(UnBindFittingBeanReq bean) {
        return apiService.unbindPart(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<Object>> bindPart(BindFittingBeanReq bean) {
        return apiService.bindPart(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<List<FittingRingtoneBeanRsp>>> getRingtoneList(FittingRingtoneBeanReq bean) {
        return apiService.getRingtoneList(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<String>> testCalling(FittingCallingTestPublishBean bean) {
        // The bean type comes from the mqtt publish package, but it is still sent through the HTTP
        // service like the other requests.
        return apiService.testCalling(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<List<CanAddFittingListBeanRsp>>> canAddFitting(CanAddFittingListBeanReq bean) {
        return apiService.canAddFitting(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<String>> changeDeviceNickName(ChangeDeviceNameBeanReq bean) {
        // This call and five others (checkAllOtaVer, startAllOtaUpdate, lockIsBind,
        // changeKeyNickName, setHandInfo) pass the literal "normal" as a third argument, while the
        // plain two-argument calls pass none.
        return apiService.changeDeviceNickName(getToken(),bean,"normal");
    }

    @Override
    public Observable<BaseResponse<CheckAllOTABeanRsp>> checkAllOtaVer(CheckAllOTABeanReq bean) {
        return apiService.checkAllOtaVer(getToken(),bean,"normal");
    }

    @Override
    public Observable<BaseResponse<Object>> startAllOtaUpdate(StartAllOTAUpdateBeanReq bean) {
        return apiService.startAllOtaUpdate(getToken(),bean,"normal");
    }

    @Override
    public Observable<BaseResponse<GetCheckPwd1BeanRsp>> lockIsBind(GetCheckPwd1BeanReq bean) {
        // The interface name differs from the service call: lockIsBind is served by getCheckPwd1.
        return apiService.getCheckPwd1(getToken(),bean,"normal");
    }

    @Override
    public Observable<BaseResponse<String>> addFingerPwd(HttpInsertPwdBean bean) {
        // The only call here that passes "encrypt_data" instead of "normal"; addFingerPwd maps to
        // the service's insertPwd.
        return apiService.insertPwd(getToken(),bean,"encrypt_data");
    }

    @Override
    public Observable<BaseResponse<String>> cancelFingerPwd(CancelFittingPwdFunBeanReq bean) {
        // Maps cancelFingerPwd to the service's cancelPwd, with no third argument.
        return apiService.cancelPwd(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<Object>> updatePartNickName( UpdatePartNickNameBeanReq bean) {
        return apiService.updatePartNickName(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<String>> changeKeyNickName(ChangeKeyNickBeanReq bean) {
        return apiService.changeKeyNickName(getToken(),bean,"normal");
    }

    @Override
    public Observable<BaseResponse<Object>> queryPartsAttr(QueryPartsAttrBean bean) {
        return apiService.queryPartsAttr(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<String>> setPartBeepSwitch(FittingSetBeepBeanReq bean) {
        return apiService.setPartBeepSwitch(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<String>> setPartVolumeValue(FittingSetVolumeBeanReq bean) {
        return apiService.setPartVolumeValue(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<String>> setPartMute(FittingSetMuteBeanReq bean) {
        return apiService.setPartMute(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<String>> setPartBellTick(FittingSetRingtoneBeanReq bean) {
        return apiService.setPartBellTick(getToken(),bean);
    }

    @Override
    public Observable<BaseResponse<String>> setHandInfo(SetHandInfoBeanReq bean) {
        return apiService.setHandInfo(getToken(),bean,"normal");
    }
}
