/*
 * Handles the settings screen for one part identified by its esn: each public method builds a
 * request bean, runs the matching repository call through addSubscribe and safeSubscribe, and
 * posts the outcome to a SingleLiveEvent that the screen observes. The update flow uses two calls
 * in order. checkOTA posts the check response to checkOtaInfo only when that response has a task
 * list, and posts null on failure. startOta then takes that response and turns its tasks into the
 * start request.
 */
package com.example.revfitting.activity.wrk;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.CheckAllOTABeanReq;
import com.example.servicedata.manager.http.request.FittingDetailBeanReq;
import com.example.servicedata.manager.http.request.FittingSetVolumeBeanReq;
import com.example.servicedata.manager.http.request.StartAllOTAUpdateBeanReq;
import com.example.servicedata.manager.http.request.UnBindFittingBeanReq;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;
import com.example.servicedata.manager.http.respone.FittingDetailBeanRsp;

import java.util.ArrayList;
import java.util.List;

public class WrkSetActivityModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<FittingDetailBeanRsp> beanRsp = new SingleLiveEvent<>();
    // 解绑结果通知
    public SingleLiveEvent<Boolean> unbindResult = new SingleLiveEvent<>();
    // 可以ota 升级
    public SingleLiveEvent<Boolean> canOta = new SingleLiveEvent<>();
    // 获取版本的信息
    public SingleLiveEvent<CheckAllOTABeanRsp> checkOtaInfo = new SingleLiveEvent<>();
    // 开始ota
    public SingleLiveEvent<Boolean> startOta = new SingleLiveEvent<>();

    public WrkSetActivityModel(Application application, FittingRepository model) {
        super(application, model);
    }

    public void getPartAttr(String esn) {
        FittingDetailBeanReq req = new FittingDetailBeanReq();
        req.setEsn(esn);
        addSubscribe(model.getPartAttr(req)).safeSubscribe(new BaseRspObserver<FittingDetailBeanRsp>() {
            @Override
            public void onSuccess(FittingDetailBeanRsp bean) {
                beanRsp.setValue(bean);
            }

            // Failure is ignored here: beanRsp is not set and no toast is shown, so the screen
            // keeps whatever it already shows.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void unbindPart(String esn, String masterSn) {
        UnBindFittingBeanReq req = new UnBindFittingBeanReq();
        req.setEsn(esn);
        req.setMasterSn(masterSn);
        // The success body is discarded and only the true/false outcome reaches unbindResult; a
        // failure also shows the server message.
        addSubscribe(model.unbindPart(req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String s) {
                unbindResult.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                unbindResult.setValue(false);
                showToast(msg);
            }
        });
    }

    public void setPartsVolumeValue(int value, String masterSn, String esn, String mac, String model) {
        FittingSetVolumeBeanReq req = new FittingSetVolumeBeanReq();
        req.setEsn(esn);
        req.setMasterSn(masterSn);
        req.setModel(model);
        req.setVolumeValue(value);
        req.setMac(mac);
        // The parameter named model shadows the repository field, so the repository has to be
        // reached as this.model here. The volume value is sent as is, with no range check.
        addSubscribe(this.model.setPartVolumeValue(req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                // nothing
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }

    public void checkOTA(String esn, String curVersion) {
        // The request carries a single version entry, for device number 13 at curVersion, and the
        // customer is fixed at 16.
        List<CheckAllOTABeanReq.VersionsBean> list = new ArrayList<>();
        CheckAllOTABeanReq.VersionsBean versionsBean = new CheckAllOTABeanReq.VersionsBean();
        versionsBean.setDevNum(13);
        versionsBean.setVersion(curVersion);
        list.add(versionsBean);
        CheckAllOTABeanReq req = new CheckAllOTABeanReq();
        req.setCustomer(16);
        req.setEsn(esn);
        req.setVersions(list);
        addSubscribe(model.checkAllOtaVer(req)).safeSubscribe(new BaseRspObserver<CheckAllOTABeanRsp>() {
            @Override
            public void onSuccess(CheckAllOTABeanRsp versionBean) {
                // A missing task list counts as no update, and in that case checkOtaInfo is not
                // posted.
                if (versionBean.getUpgradeTask() != null) {
                    // canOta is set once per task, so observers get one value for each entry and
                    // the last task decides the final value. For example, a task for device 13
                    // with a different version followed by a task for device 7 ends with false.
                    for (CheckAllOTABeanRsp.UpgradeTaskBean bean : versionBean.getUpgradeTask()) {
                        if (bean.getDevNum() == 13) {
                            // An update is offered when the server file version differs from the
                            // current one. For example, server 1.2 against current 1.1 gives true,
                            // while equal strings give false.
                            canOta.setValue(!bean.getFileVersion().equals(curVersion));
                        } else {
                            canOta.setValue(false);
                        }
                    }
                    // The whole response is posted after the loop so that the screen can hand it
                    // to startOta.
                    checkOtaInfo.setValue(versionBean);
                } else {
                    canOta.setValue(false);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure resets both events, so observers of checkOtaInfo receive null.
                canOta.setValue(false);
                checkOtaInfo.setValue(null);
            }
        });
    }

    public void startOta(String esn, CheckAllOTABeanRsp bean) {
        StartAllOTAUpdateBeanReq req = new StartAllOTAUpdateBeanReq();
        List<StartAllOTAUpdateBeanReq.UpgradeTaskBean> list = new ArrayList<>();
        // Every task from the check response is copied field by field, including tasks for other
        // device numbers, so the start request mirrors the check result.
        for (CheckAllOTABeanRsp.UpgradeTaskBean bean_ : bean.getUpgradeTask()) {
            StartAllOTAUpdateBeanReq.UpgradeTaskBean bean1 = new StartAllOTAUpdateBeanReq.UpgradeTaskBean();
            bean1.setDevNum(bean_.getDevNum());
            bean1.setFileLen(bean_.getFileLen());
            bean1.setFileMd5(bean_.getFileMd5());
            bean1.setFileUrl(bean_.getFileUrl());
            bean1.setFileVersion(bean_.getFileVersion());
            list.add(bean1);
        }
        req.setUpgradeTask(list);
        req.setEsn(esn);

        addSubscribe(model.startAllOtaUpdate(req)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Only success is signalled. On failure startOta is not set and only the message
                // is shown.
                startOta.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
