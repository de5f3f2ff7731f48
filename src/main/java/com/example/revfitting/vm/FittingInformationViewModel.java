/*
 * Checks whether a fitting's firmware can be upgraded, then starts that upgrade. checkOTA sends
 * the current version as device number 1 and publishes two results: canOta says whether an upgrade
 * is offered, and checkOtaInfo carries the full response. startOta takes that saved response,
 * copies every upgrade task into a start request and sets startOta to true on success.
 */
package com.example.revfitting.vm;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.CheckAllOTABeanReq;
import com.example.servicedata.manager.http.request.StartAllOTAUpdateBeanReq;
import com.example.servicedata.manager.http.respone.CheckAllOTABeanRsp;

import java.util.ArrayList;
import java.util.List;

public class FittingInformationViewModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<Boolean> canOta = new SingleLiveEvent<>();
    public SingleLiveEvent<CheckAllOTABeanRsp> checkOtaInfo = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> startOta = new SingleLiveEvent<>();

    public FittingInformationViewModel(Application application, FittingRepository model) {
        super(application, model);
    }

    public void checkOTA(String esn, String version) {

        List<CheckAllOTABeanReq.VersionsBean> list = new ArrayList<>();
        CheckAllOTABeanReq.VersionsBean bean = new CheckAllOTABeanReq.VersionsBean();
        bean.setDevNum(1);
        bean.setVersion(version);
        list.add(bean);
        CheckAllOTABeanReq req = new CheckAllOTABeanReq();
        // Customer 16 is sent as a fixed value with every check, whatever the esn or version.
        req.setCustomer(16);
        req.setEsn(esn);
        req.setVersions(list);

        addSubscribe(model.checkAllOtaVer(req))
                .safeSubscribe(new BaseRspObserver<CheckAllOTABeanRsp>() {
                    @Override
                    public void onSuccess(CheckAllOTABeanRsp data) {
                        List<CheckAllOTABeanRsp.UpgradeTaskBean> upgradeTasks = data.getUpgradeTask();
                        if (upgradeTasks != null) {
                            // Only the devNum 1 task decides canOta; tasks for other devices do
                            // not change it.
                            boolean update = false;
                            for (CheckAllOTABeanRsp.UpgradeTaskBean upgradeTask : data.getUpgradeTask()) {
                                // If several tasks have devNum 1, the last one in the list decides
                                // the result.
                                if (upgradeTask.getDevNum() == 1) {
                                    // devNum == 1 时，fileVersion 与当前版本不同即可升级
                                    update = !upgradeTask.getFileVersion().equals(version);
                                }
                            }
                            // With a non-null but empty task list canOta is not set at all, yet
                            // checkOtaInfo still receives the response; e.g. tasks [{devNum 2}]
                            // give canOta=false, while tasks [] leave canOta unchanged.
                            if (!upgradeTasks.isEmpty()) {
                                canOta.setValue(update);
                            }
                            checkOtaInfo.setValue(data);
                        } else {
                            // A null task list means no upgrade; checkOtaInfo is not set in this
                            // branch, so observers keep whatever they saw before.
                            canOta.setValue(false);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        canOta.setValue(false);
                        // Both events fire on failure, with checkOtaInfo set to null, so observers
                        // of it must handle a null response.
                        checkOtaInfo.setValue(null);
                    }
                });
    }

    public void startOta(String esn, CheckAllOTABeanRsp checkAllOTABeanRsp) {
        StartAllOTAUpdateBeanReq req = new StartAllOTAUpdateBeanReq();
        List<StartAllOTAUpdateBeanReq.UpgradeTaskBean> upgradeTask = new ArrayList<>();
        // Needs a response with a non-null task list. Each task is copied field by field,
        // including tasks for devices other than number 1, so the start request covers every task
        // the check returned.
        for (CheckAllOTABeanRsp.UpgradeTaskBean otaInfo : checkAllOTABeanRsp.getUpgradeTask()) {
            StartAllOTAUpdateBeanReq.UpgradeTaskBean upgradeTaskBean = new StartAllOTAUpdateBeanReq.UpgradeTaskBean();
            upgradeTaskBean.setDevNum(otaInfo.getDevNum());
            upgradeTaskBean.setFileLen(otaInfo.getFileLen());
            upgradeTaskBean.setFileMd5(otaInfo.getFileMd5());
            upgradeTaskBean.setFileUrl(otaInfo.getFileUrl());
            upgradeTaskBean.setFileVersion(otaInfo.getFileVersion());
            upgradeTask.add(upgradeTaskBean);
        }
        req.setUpgradeTask(upgradeTask);
        req.setEsn(esn);

        addSubscribe(model.startAllOtaUpdate(req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Only success fires startOta; a failure shows the server message and
                        // leaves startOta unset.
                        startOta.setValue(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToast(msg);
                    }
                });

    }
}
