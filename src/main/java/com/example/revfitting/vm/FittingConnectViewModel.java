/*
 * Asks the server to bind a fitting to a master device and reports only failures, by pushing the
 * server message into toastContent for the view to show.
 */
package com.example.revfitting.vm;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.BindFittingBeanReq;

public class FittingConnectViewModel extends BaseViewModel<FittingRepository> {

    public SingleLiveEvent<String> toastContent = new SingleLiveEvent<>();

    public FittingConnectViewModel(Application application, FittingRepository model) {
        super(application, model);
    }

    public void bindPart(String masterSn, int pairMode, String partModel) {
        BindFittingBeanReq req = new BindFittingBeanReq();
        req.setMasterSn(masterSn);
        req.setPairMode(pairMode);
        // A null or empty partModel falls back to "WFC01", so the request always carries a model.
        req.setPartModel(TextUtils.isEmpty(partModel) ? "WFC01" : partModel);

        addSubscribe(model.bindPart(req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    // Success posts nothing, so an observer of toastContent hears only about
                    // failures.
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        toastContent.setValue(msg);
                    }
                });
    }
}
