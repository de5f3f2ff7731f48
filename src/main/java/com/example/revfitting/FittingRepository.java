/*
 * Gives the rest of the app a single entry point for fitting operations. It implements
 * FittingHttpDataSource and forwards each call, with its request bean unchanged, to the HTTP data
 * source it was built with. It also extends BaseModel and holds a local data source. Instances
 * come from getInstance, normally through Injection, and the first pair of sources passed in is
 * kept by all later calls. The HTTP layer's Observables are returned untouched, so token handling
 * and the extra string arguments live in FittingHttpDataSourceImpl, and threading and error
 * handling are left to subscribers.
 */
package com.example.revfitting;

import com.example.revbaseview.base.BaseModel;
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

public class FittingRepository extends BaseModel implements FittingHttpDataSource {

    /**
     * Typed as the interface, so any FittingHttpDataSource can be supplied; Injection passes
     * FittingHttpDataSourceImpl.
     */
    private final FittingHttpDataSource mHttpDataSource;
    /**
     * Stored alongside the HTTP source; FittingLocalDataSource declares no methods.
     */
    private final FittingLocalDataSource mLocalDataSource;
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile FittingRepository INSTANCE;

    /**
     * Private so construction goes through getInstance.
     */
    private FittingRepository(FittingHttpDataSource httpDataSource, FittingLocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * The first caller's two sources are stored, and later calls return that same repository and
     * ignore their arguments. Different sources passed after the first call therefore take no
     * effect.
     */
    public static FittingRepository getInstance(FittingHttpDataSource httpDataSource, FittingLocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (FittingRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FittingRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResponse<List<FittingListBeanRsp>>> fittingList( FittingListBeanReq bean) {
        // Each method below delegates one-to-one to the same-named HTTP method; this layer adds no
        // caching, retry or merging with local data.
        return mHttpDataSource.fittingList(bean);
    }

    @Override
    public Observable<BaseResponse<FittingDetailBeanRsp>> getPartAttr(FittingDetailBeanReq bean) {
        return mHttpDataSource.getPartAttr(bean);
    }

    @Override
    public Observable<BaseResponse<String>> unbindPart(UnBindFittingBeanReq bean) {
        return mHttpDataSource.unbindPart(bean);
    }

    @Override
    public Observable<BaseResponse<Object>> bindPart(BindFittingBeanReq bean) {
        return mHttpDataSource.bindPart(bean);
    }

    @Override
    public Observable<BaseResponse<List<FittingRingtoneBeanRsp>>> getRingtoneList(FittingRingtoneBeanReq bean) {
        return mHttpDataSource.getRingtoneList(bean);
    }

    @Override
    public Observable<BaseResponse<String>> testCalling(FittingCallingTestPublishBean bean) {
        // The request bean is an mqtt publish type, but it still goes through the HTTP source.
        return mHttpDataSource.testCalling(bean);
    }

    @Override
    public Observable<BaseResponse<List<CanAddFittingListBeanRsp>>> canAddFitting(CanAddFittingListBeanReq bean) {
        return mHttpDataSource.canAddFitting(bean);
    }

    @Override
    public Observable<BaseResponse<String>> changeDeviceNickName(ChangeDeviceNameBeanReq bean) {
        return mHttpDataSource.changeDeviceNickName(bean);
    }

    /**
     * checkAllOtaVer and startAllOtaUpdate each forward on their own; any order between checking
     * versions and starting an update is up to the caller.
     */
    @Override
    public Observable<BaseResponse<CheckAllOTABeanRsp>> checkAllOtaVer(CheckAllOTABeanReq bean) {
        return mHttpDataSource.checkAllOtaVer(bean);
    }

    @Override
    public Observable<BaseResponse<Object>> startAllOtaUpdate(StartAllOTAUpdateBeanReq bean) {
        return mHttpDataSource.startAllOtaUpdate(bean);
    }

    @Override
    public Observable<BaseResponse<GetCheckPwd1BeanRsp>> lockIsBind(GetCheckPwd1BeanReq bean) {
        // The HTTP implementation sends this as getCheckPwd1 with "normal".
        return mHttpDataSource.lockIsBind(bean);
    }

    @Override
    public Observable<BaseResponse<String>> addFingerPwd(HttpInsertPwdBean bean) {
        // The HTTP implementation sends this as insertPwd with "encrypt_data", the only call
        // tagged that way.
        return mHttpDataSource.addFingerPwd(bean);
    }

    @Override
    public Observable<BaseResponse<String>> cancelFingerPwd(CancelFittingPwdFunBeanReq bean) {
        return mHttpDataSource.cancelFingerPwd(bean);
    }

    @Override
    public Observable<BaseResponse<Object>> updatePartNickName(UpdatePartNickNameBeanReq bean) {
        return mHttpDataSource.updatePartNickName(bean);
    }

    @Override
    public Observable<BaseResponse<String>> changeKeyNickName(ChangeKeyNickBeanReq bean) {
        return mHttpDataSource.changeKeyNickName(bean);
    }

    @Override
    public Observable<BaseResponse<Object>> queryPartsAttr(QueryPartsAttrBean bean) {
        return mHttpDataSource.queryPartsAttr(bean);
    }

    @Override
    public Observable<BaseResponse<String>> setPartBeepSwitch(FittingSetBeepBeanReq bean) {
        return mHttpDataSource.setPartBeepSwitch(bean);
    }

    @Override
    public Observable<BaseResponse<String>> setPartVolumeValue(FittingSetVolumeBeanReq bean) {
        return mHttpDataSource.setPartVolumeValue(bean);
    }

    @Override
    public Observable<BaseResponse<String>> setPartMute(FittingSetMuteBeanReq bean) {
        return mHttpDataSource.setPartMute(bean);
    }

    @Override
    public Observable<BaseResponse<String>> setPartBellTick(FittingSetRingtoneBeanReq bean) {
        return mHttpDataSource.setPartBellTick(bean);
    }

    /**
     * Last of the forwarded calls. To add an operation, declare it in FittingHttpDataSource,
     * implement it in FittingHttpDataSourceImpl and forward it here.
     */
    @Override
    public Observable<BaseResponse<String>> setHandInfo(SetHandInfoBeanReq bean) {
        return mHttpDataSource.setHandInfo(bean);
    }
}
