/*
 * Builds a fingerprint-key insert request and sends it through the repository's addFingerPwd call,
 * reporting the outcome on the installPwd event. One installPwd overload fills part serial, MAC,
 * mode and key from its arguments; the other sends only the ESN with a fixed key. Both return
 * without sending when checkNetConnectFail() is false, and both ignore a 404 failure.
 */
package com.example.revfitting.activity.wrk.fingerprint;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;

public class AddFingerprintMode extends BaseViewModel<FittingRepository> {
    //添加指纹
    public SingleLiveEvent<Boolean> installPwd= new SingleLiveEvent<>();
    public AddFingerprintMode(Application application, FittingRepository repository) {
        super(application, repository);
    }
    protected void installPwd(String esn,String partSn, String partMac, String partMode, String key){
        // Returns before building the bean, so no request goes out and installPwd keeps its last
        // value.
        if(!checkNetConnectFail()){
            return;
        }
        HttpInsertPwdBean httpInsertPwdBean = new HttpInsertPwdBean();
        // Attribute 0 and key type 4 are the same in both overloads; only the part fields and the
        // key differ.
        httpInsertPwdBean.setAttribute(0);
        httpInsertPwdBean.setKey(key);
        httpInsertPwdBean.setKeyType(4);
        httpInsertPwdBean.setPartMac(partMac);
        httpInsertPwdBean.setPartMode(partMode);
        httpInsertPwdBean.setPartSn(partSn);
        httpInsertPwdBean.setEsn(esn);
        addSubscribe(model.addFingerPwd(httpInsertPwdBean)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String s) {
                installPwd.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A 404 failure is dropped completely: no false is posted and no toast is shown,
                // so observers see no outcome for that call.
                if (code!=404) {
                    installPwd.setValue(false);
                    if (!TextUtils.isEmpty(msg)){
                        showToast(msg);
                    }
                }
            }
        });
    }
    /**
     * ESN-only variant: part serial, MAC and mode are never set on the bean, and the key is the
     * fixed literal below rather than a caller value.
     */
    protected void installPwd(String esn){
        if(!checkNetConnectFail()){
            return;
        }
        HttpInsertPwdBean httpInsertPwdBean = new HttpInsertPwdBean();
        httpInsertPwdBean.setAttribute(0);
        httpInsertPwdBean.setKey("test");
        httpInsertPwdBean.setKeyType(4);
        httpInsertPwdBean.setEsn(esn);
        addSubscribe(model.addFingerPwd(httpInsertPwdBean)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String s) {
                installPwd.setValue(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (code!=404) {
                    installPwd.setValue(false);
                    if (!TextUtils.isEmpty(msg)){
                        showToast(msg);
                    }
                }
            }
        });
    }
}
