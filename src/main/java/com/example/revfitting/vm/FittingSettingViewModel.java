/*
 * Backs the fitting settings screen: it reads a part's details, fetches ringtones for a model,
 * queries a part's attributes, unbinds the part and sets its beep switch. Results the view needs
 * come back through beanRsp, ringtoneList and unbindResult. queryPartAttr and setPartsBeepSwitch
 * post no events, and only the beep switch and unbind calls report failures as toasts.
 */
package com.example.revfitting.vm;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.FittingDetailBeanReq;
import com.example.servicedata.manager.http.request.FittingRingtoneBeanReq;
import com.example.servicedata.manager.http.request.FittingSetBeepBeanReq;
import com.example.servicedata.manager.http.request.QueryPartsAttrBean;
import com.example.servicedata.manager.http.request.UnBindFittingBeanReq;
import com.example.servicedata.manager.http.respone.FittingDetailBeanRsp;
import com.example.servicedata.manager.http.respone.FittingRingtoneBeanRsp;

import java.util.List;

public class FittingSettingViewModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<FittingDetailBeanRsp> beanRsp = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> unbindResult = new SingleLiveEvent<>();
    public SingleLiveEvent<List<FittingRingtoneBeanRsp>> ringtoneList = new SingleLiveEvent<>();

    public FittingSettingViewModel(Application application, FittingRepository model) {
        super(application, model);
    }

    public void getPartAttr(String esn) {
        FittingDetailBeanReq req = new FittingDetailBeanReq();
        req.setEsn(esn);
        // Only success reaches the view; a failed detail request leaves beanRsp untouched, so an
        // observer waiting for details gets nothing.
        addSubscribe(model.getPartAttr(req)).safeSubscribe(new BaseRspObserver<FittingDetailBeanRsp>() {
            @Override
            public void onSuccess(FittingDetailBeanRsp data) {
                beanRsp.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Sends the part serial, master serial, model and MAC; both callbacks are empty, so neither
     * the reply nor an error reaches the view from here.
     */
    public void queryPartAttr(String partSn, String masterSn, String partModel, String partMac) {
        QueryPartsAttrBean attrBean = new QueryPartsAttrBean();
        attrBean.setPartMac(partMac);
        attrBean.setMasterSn(masterSn);
        attrBean.setPartModel(partModel);
        attrBean.setPartSn(partSn);

        addSubscribe(model.queryPartsAttr(attrBean))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }



    public void getRingtoneList(String deviceModel) {
        FittingRingtoneBeanReq req = new FittingRingtoneBeanReq();
        req.setDeviceModel(deviceModel);

        addSubscribe(model.getRingtoneList(req))
                .safeSubscribe(new BaseRspObserver<List<FittingRingtoneBeanRsp>>() {
                    @Override
                    public void onSuccess(List<FittingRingtoneBeanRsp> data) {
                        ringtoneList.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure posts null to ringtoneList rather than an empty list, so
                        // observers must check for null.
                        ringtoneList.setValue(null);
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
                        // Failure posts false and shows the server message; success posts true
                        // with no toast.
                        unbindResult.setValue(false);
                        showToast(msg);
                    }
                });
    }

    /**
     * soundNode is passed through as the request's sound node with no range check. The request
     * also carries the esn, model, master serial and MAC, built the same way as the ringtone
     * request.
     */
    public void setPartsBeepSwitch(int soundNode, String masterSn, String esn, String mac, String partModel) {
        FittingSetBeepBeanReq req = new FittingSetBeepBeanReq();
        req.setSoundNode(soundNode);
        req.setEsn(esn);
        req.setModel(partModel);
        req.setMasterSn(masterSn);
        req.setMac(mac);

        addSubscribe(model.setPartBeepSwitch(req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    // Success is silent; the view hears about this call only when it fails.
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
