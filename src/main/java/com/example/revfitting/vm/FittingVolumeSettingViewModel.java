/*
 * Builds one volume request per call from a value and a part's identifiers and sends it through
 * the repository's setPartVolumeValue; a successful reply changes nothing here, while a failure
 * shows the server's message as a toast.
 */
package com.example.revfitting.vm;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.FittingSetVolumeBeanReq;

/**
 * 音量调节
 */
public class FittingVolumeSettingViewModel extends BaseViewModel<FittingRepository> {
    public FittingVolumeSettingViewModel(Application application, FittingRepository repository) {
        super(application, repository);
    }

    public void setPartsVolumeValue(int value, String sn, String esn, String mac, String model) {
        FittingSetVolumeBeanReq req = new FittingSetVolumeBeanReq();
        req.setEsn(esn);
        // The sn argument is stored as masterSn, while esn and mac go out under their own fields.
        req.setMasterSn(sn);
        req.setModel(model);
        req.setVolumeValue(value);
        req.setMac(mac);
        // Each call subscribes at once, so every value passed in issues its own request, with no
        // debounce here.
        this.addSubscribe(this.model.setPartVolumeValue(req)).safeSubscribe(new BaseRspObserver<String>() {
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
