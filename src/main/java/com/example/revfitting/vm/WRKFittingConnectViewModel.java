/*
 * Sends a request binding a part of model WRK to a master device, taking the part serial from the
 * etSn field, and reports a failed bind through bindError for the UI to observe.
 */
package com.example.revfitting.vm;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.BindFittingBeanReq;

public class WRKFittingConnectViewModel extends BaseViewModel<FittingRepository> {
    public ObservableField<String> etSn = new ObservableField<>();
    public ObservableField<String> etMac = new ObservableField<>();
    public ObservableField<String> etPwd = new ObservableField<>();
    /**
     * Null while a bind is in flight or after it succeeds; holds the server message once one
     * fails.
     */
    public ObservableField<String> bindError = new ObservableField<>();

    public WRKFittingConnectViewModel(Application application, FittingRepository repository) {
        super(application, repository);
    }

    public void bindPart(String mSn, int mode) {
        BindFittingBeanReq req = new BindFittingBeanReq();
        req.setMasterSn(mSn);
        req.setPairMode(mode);
        // Read at call time, so whatever etSn holds when bindPart runs is what goes out; null if
        // nothing was set.
        req.setPartSn(etSn.get());
        req.setPartModel("WRK");
        // The success callback is empty; a failed bind puts its message in bindError.
        bindError.set(null);
        this.addSubscribe(model.bindPart(req)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(int code, String msg) {
                bindError.set(msg);
            }
        });
    }
}
