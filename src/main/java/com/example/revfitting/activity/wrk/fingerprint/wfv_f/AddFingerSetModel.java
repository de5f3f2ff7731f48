/*
 * Builds and sends the fitting-repository requests behind the side-selection screen. installPwd
 * and hubInstallPwd both post an add-fingerprint HttpInsertPwdBean after a network check, the hub
 * form also filling the part ESN, MAC and mode. setFingerMode sends a hand-mode request. Each
 * observer only reports failures, so the results that drive navigation reach the activity as lock
 * messages.
 */
package com.example.revfitting.activity.wrk.fingerprint.wfv_f;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.SetHandInfoBeanReq;

public class AddFingerSetModel extends BaseViewModel<FittingRepository> {
    public AddFingerSetModel(Application application, FittingRepository repository) {
        super(application, repository);
    }

    /**
     * Set the flip mode
     * @param mode 2 - Left flip 	3: Right flip
     */
    public void setFingerMode(String esn, int mode) {
        // Builds the request from the ESN and mode and subscribes straight away; failures other
        // than 404 with a non-empty message are shown through the base showToast.
        SetHandInfoBeanReq setHandInfoBeanReq = new SetHandInfoBeanReq();
        setHandInfoBeanReq.setEsn(esn);
        setHandInfoBeanReq.setHandMode(mode);
        BaseRspObserver<String> baseRspObserver = new BaseRspObserver<String>() {
            @Override
            public void onFailed(int code, String detailMessage) {
                if (code != 404 && !TextUtils.isEmpty(detailMessage)) {
                    AddFingerSetModel.this.showToast(detailMessage);
                }
            }

            @Override
            public void onSuccess(String data) {
            }
        };

        addSubscribe(model.setHandInfo(setHandInfoBeanReq)).safeSubscribe(baseRspObserver);
    }

    // Set up fingerprint recording
    protected void installPwd(String esn) {
        if (!checkNetConnectFail()) {
            return;
        }

        HttpInsertPwdBean httpInsertPwdBean = new HttpInsertPwdBean();
        httpInsertPwdBean.setAttribute(0);
        httpInsertPwdBean.setKey("test");
        httpInsertPwdBean.setKeyType(4); // 密码类型，4是指纹
        httpInsertPwdBean.setEsn(esn);

        BaseRspObserver<String> baseRspObserver = new BaseRspObserver<String>() {
            @Override
            public void onFailed(int code, String detailMessage) {
                if (code != 404 && !TextUtils.isEmpty(detailMessage)) {
                    // Centered ToastUtils toast; 404 failures and empty messages are skipped.
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(detailMessage);
                }
            }

            @Override
            public void onSuccess(String data) {
            }
        };

        addSubscribe(model.addFingerPwd(httpInsertPwdBean)).safeSubscribe(baseRspObserver);
    }

    // Set up fingerprint entry when hub:
    protected void hubInstallPwd(String esn, String partEsn, String partMac, String partMode) {
        if (!checkNetConnectFail()) {
            return;
        }

        HttpInsertPwdBean httpInsertPwdBean = new HttpInsertPwdBean();
        httpInsertPwdBean.setAttribute(0);
        httpInsertPwdBean.setKey("test");
        httpInsertPwdBean.setKeyType(4); // 密码类型，4是指纹
        httpInsertPwdBean.setEsn(esn);
        httpInsertPwdBean.setPartMac(partMac);
        httpInsertPwdBean.setPartMode(partMode);
        httpInsertPwdBean.setPartSn(partEsn);

        BaseRspObserver<String> baseRspObserver = new BaseRspObserver<String>() {
            @Override
            public void onFailed(int code, String detailMessage) {
                if (code != 404 && !TextUtils.isEmpty(detailMessage)) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(detailMessage);
                }
            }

            @Override
            public void onSuccess(String data) {
            }
        };

        // Same repository call as installPwd; only the extra part fields in the bean differ.
        addSubscribe(model.addFingerPwd(httpInsertPwdBean)).safeSubscribe(baseRspObserver);
    }
}
