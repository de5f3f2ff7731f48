/*
 * Fetches the ringtones available for a fitting model and sets a chosen ringtone on a part.
 * getRingtoneList publishes the list, or null on failure, through ringtoneList. setPartsRingtone
 * sends the choice together with the master serial, the part esn, MAC and model, and reports only
 * failures, as a toast.
 */
package com.example.revfitting.vm;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.FittingRingtoneBeanReq;
import com.example.servicedata.manager.http.request.FittingSetRingtoneBeanReq;
import com.example.servicedata.manager.http.respone.FittingRingtoneBeanRsp;

import java.util.List;

public class FittingRingtoneViewModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<List<FittingRingtoneBeanRsp>> ringtoneList = new SingleLiveEvent<>();

    public FittingRingtoneViewModel(Application application, FittingRepository model) {
        super(application, model);
    }

    public void getRingtoneList(String fittingsModel) {
        FittingRingtoneBeanReq req = new FittingRingtoneBeanReq();
        // The fitting model is sent in the request's device-model field.
        req.setDeviceModel(fittingsModel);

        addSubscribe(model.getRingtoneList(req))
                .safeSubscribe(new BaseRspObserver<List<FittingRingtoneBeanRsp>>() {
                    @Override
                    public void onSuccess(List<FittingRingtoneBeanRsp> data) {
                        ringtoneList.setValue(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Failure posts null rather than an empty list, so observers need a null
                        // check.
                        ringtoneList.setValue(null);
                    }
                });
    }

    public void setPartsRingtone(int ringtone, String masterSn, String esn, String mac, String partModel) {
        FittingSetRingtoneBeanReq req = new FittingSetRingtoneBeanReq();
        // The ringtone int is sent unchanged as the bell tick value; no range is checked here.
        req.setBellTick(ringtone);
        req.setEsn(esn);
        req.setModel(partModel);
        req.setMasterSn(masterSn);
        req.setMac(mac);

        addSubscribe(model.setPartBellTick(req))
                .safeSubscribe(new BaseRspObserver<String>() {
                    // Success is silent; the view gets no event confirming that the ringtone was
                    // set.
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
