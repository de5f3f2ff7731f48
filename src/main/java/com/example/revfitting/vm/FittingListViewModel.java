/*
 * Backs the fitting list screen: it loads the fittings bound to a master device, sends a calling
 * test to a fitting, and unbinds one. Load and unbind results come back through listBean and
 * unbindResult; the calling test reports nothing to the view.
 */
package com.example.revfitting.vm;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.FittingListBeanRsp;
import com.example.servicedata.manager.http.request.FittingListBeanReq;
import com.example.servicedata.manager.http.request.UnBindFittingBeanReq;
import com.example.servicedata.manager.mqtt.data.bean.publishbean.fitting.FittingCallingTestPublishBean;

import java.util.List;

public class FittingListViewModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<List<FittingListBeanRsp>> listBean = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> unbindResult = new SingleLiveEvent<>();

    public FittingListViewModel(Application application, FittingRepository model) {
        super(application, model);
    }

    public void getFittingList(String masterSn, String uid) {
        FittingListBeanReq req = new FittingListBeanReq();
        req.setMasterSn(masterSn);
        // The uid passed in is sent as the admin uid of the request.
        req.setAdminUid(uid);
        addSubscribe(model.fittingList(req)).safeSubscribe(new BaseRspObserver<List<FittingListBeanRsp>>() {
            @Override
            public void onSuccess(List<FittingListBeanRsp> data) {
                listBean.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed load posts null rather than an empty list, so observers must tell null
                // apart from an empty result.
                listBean.setValue(null);
            }
        });
    }

    /*配件呼叫测试*/
    public void testCalling(FittingCallingTestPublishBean publishBean) {
        // Both callbacks are empty: success and failure are ignored, and the outcome of the test
        // never reaches the view.
        addSubscribe(model.testCalling(publishBean))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    public void unbindPart(String esn, String masterSn) {
        UnBindFittingBeanReq req = new UnBindFittingBeanReq();
        req.setEsn(esn);
        req.setMasterSn(masterSn);
        addSubscribe(model.unbindPart(req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        unbindResult.setValue(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure the view gets false plus a toast with the server message; on
                        // success it gets true and no toast.
                        unbindResult.setValue(false);
                        showToast(msg);
                    }
                });
    }
}
