/*
 * Wraps the two repository requests used to delete an account with a mailed code. It reports each
 * outcome through a SingleLiveEvent that the screen observes. sendDelCode() requests the code, and
 * deleteAccount() sends the given code with the current time zone. Each posts true on success, or
 * false and a toast with the server's message on failure.
 */
package com.example.revappset.account;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.example.baserev.util.ZoneUtil;
import com.example.revappset.MineHttpRepository;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.DeleteAccountBeanReq;

public class DeleteAccountMailViewModel extends BaseViewModel<MineHttpRepository> {
    /**
     * Read by the screen when deletion is confirmed; no code in this class writes it.
     */
    public ObservableField<String> getCode = new ObservableField<>();//验证码
    /**
     * true when the code was sent, false (with a toast) when sending failed.
     */
    public SingleLiveEvent<Boolean> sendDelCode = new SingleLiveEvent<>();//发送注销验证码
    public SingleLiveEvent<Boolean> deleteResult = new SingleLiveEvent<>();//注销结果


    public DeleteAccountMailViewModel(Application application, MineHttpRepository model) {
        super(application, model);
    }

    /**
     * 发送注销验证码
     */
    public void sendDelCode() {

        addSubscribe(model.sendDelCode())
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object rsp) {
                        sendDelCode.setValue(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The screen handles false by enabling the get-code button again without
                        // starting the countdown.
                        sendDelCode.setValue(false);
                        showToast(msg);
                    }
                });
    }


    /**
     * 注销账号
     */
    public void deleteAccount(String code) {
        DeleteAccountBeanReq req = new DeleteAccountBeanReq();
        req.setCode(code);
        // The time zone from ZoneUtil goes into the same request as the code.
        req.setTimeZone(ZoneUtil.getZone());
        addSubscribe(model.deleteAccount(req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object rsp) {
                        deleteResult.setValue(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The screen only acts on true, so after a failed deletion the user stays
                        // on this screen and the toast is the only feedback.
                        deleteResult.setValue(false);
                        showToast(msg);
                    }
                });
    }



}
