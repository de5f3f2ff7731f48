/*
 * Builds cancel requests for a fitting's fingerprint password and sends them through the
 * repository's cancelFingerPwd call. Both public methods follow the same path: they return early
 * unless checkNetConnectFail() is true and a user bean exists, fill a CancelFittingPwdFunBeanReq,
 * and subscribe through addSubscribe so the request is tied to this view model. They differ only
 * in where the parent esn and the parts model come from: a BleDeviceLocal record or explicit hub
 * arguments.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.CancelFittingPwdFunBeanReq;
import com.example.sql.entity.BleDeviceLocal;

import timber.log.Timber;

public class AddFingerprintStepActivityMode extends BaseViewModel<FittingRepository> {

    public AddFingerprintStepActivityMode(Application application, FittingRepository repository) {
        super(application, repository);
    }

    /**
     * 取消
     *
     * @param esn
     * @param mac mac 地址 没有不传""
     */
    public void cancelPwd(String esn, String mac, BleDeviceLocal bleDeviceLocal) {
        if (!checkNetConnectFail() || getUserBean() == null) {
            Timber.e("getUserBean() == null");
            return;
        }
        CancelFittingPwdFunBeanReq req = new CancelFittingPwdFunBeanReq();
        req.setPartsMac(mac);
        // The parts model and the parent esn are read from bleDeviceLocal, so it must be non-null.
        // The esn and mac arguments describe the fitting itself.
        req.setPartsModel(bleDeviceLocal.getDeviceType());
        req.setPartsEsn(esn);
        req.setEsn(bleDeviceLocal.getEsn());
        addSubscribe(model.cancelFingerPwd(req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String rsp) {
            }
        });
    }


    /**
     * 取消认证
     *
     * @param esn 配件esn
     * @param mac mac 地址 没有不传""
     */
    public void HubCancelPwd(String esn, String mac, String PartsModel, String hubEsn) {
        if (!checkNetConnectFail() || getUserBean() == null) {
            Timber.e("getUserBean() == null");
            return;
        }
        CancelFittingPwdFunBeanReq req = new CancelFittingPwdFunBeanReq();
        req.setPartsMac(mac);
        req.setPartsModel(PartsModel);
        req.setPartsEsn(esn);
        // Here the parent esn is the hub's, passed in by the caller, rather than read from a
        // device record.
        req.setEsn(hubEsn);
        addSubscribe(model.cancelFingerPwd(req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(String rspString) {

            }
        });
    }
}
