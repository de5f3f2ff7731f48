/*
 * Loads the list of fittings that can be added to a master device of a given model and hands it to
 * the view through listSingleLiveEvent.
 */
package com.example.revfitting.vm;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.CanAddFittingListBeanReq;
import com.example.servicedata.manager.http.respone.CanAddFittingListBeanRsp;

import java.util.List;

public class AddFittingViewModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<List<CanAddFittingListBeanRsp>> listSingleLiveEvent = new SingleLiveEvent<>();

    public AddFittingViewModel(Application application, FittingRepository model) {
        super(application, model);
    }

    /**
     * The result arrives asynchronously. On success listSingleLiveEvent is set with the list. A
     * failure leaves it untouched, so an observer sees nothing at all when the request fails.
     */
    public void getCanAddFittingList(String masterModel) {
        CanAddFittingListBeanReq req = new CanAddFittingListBeanReq();
        req.setMasterModel(masterModel);
        addSubscribe(model.canAddFitting(req)).safeSubscribe(new BaseRspObserver<List<CanAddFittingListBeanRsp>>() {
            @Override
            public void onSuccess(List<CanAddFittingListBeanRsp> data) {
                listSingleLiveEvent.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
}
