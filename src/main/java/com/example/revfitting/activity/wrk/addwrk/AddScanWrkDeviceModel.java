/*
 * A view model that asks the server about a device ESN before binding and reports the result as a
 * one-shot Boolean event. A successful reply stores the ESN and the response, and the screen then
 * reads them back through the getters.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.app.Application;
import android.text.TextUtils;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;

import timber.log.Timber;

public class AddScanWrkDeviceModel extends BaseViewModel<FittingRepository> {
    /**
     * Single-shot event, so an observer is not handed an old result a second time.
     */
    protected SingleLiveEvent<Boolean> isDeviceIsBind = new SingleLiveEvent<>();

    private GetCheckPwd1BeanRsp getCheckPwd1BeanRsp;

    private String currEsn;

    public AddScanWrkDeviceModel(Application application, FittingRepository model) {
        super(application, model);
    }

    public GetCheckPwd1BeanRsp getGetCheckPwd1BeanRsp() {
        return getCheckPwd1BeanRsp;
    }

    public void setGetCheckPwd1BeanRsp(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp) {
        this.getCheckPwd1BeanRsp = getCheckPwd1BeanRsp;
    }

    public String getCurrEsn() {
        return currEsn;
    }

    public void setCurrEsn(String currEsn) {
        this.currEsn = currEsn;
    }

    //绑定设备前 检查设备是否已经添加
    protected void checkBindDevice(final String esn) {
        // Returns without posting any event when checkNetConnectFail() is false, there is no user,
        // or the user id is empty, so observers then get no result.
        if (!checkNetConnectFail() || getUserBean() == null) {
            Timber.e("getUserBean() == null");
            return;
        }
        if (TextUtils.isEmpty(getUserId_2())) {
            Timber.e("uid is empty");
            return;
        }
        GetCheckPwd1BeanReq getCheckPwd1BeanReq = new GetCheckPwd1BeanReq();
        getCheckPwd1BeanReq.setEsn(esn);

        // The request carries only the ESN and is sent with the current token.
        ObservableDecorator.decorate(HttpRequest.getInstance().getCheckPwd1(getToken(), getCheckPwd1BeanReq)).safeSubscribe(new BaseRspObserver<GetCheckPwd1BeanRsp>() {
            @Override
            public void onSuccess(GetCheckPwd1BeanRsp response) {
                // The ESN and response are stored before the event is set, so the observer reading
                // the getters sees this request's values.
                setCurrEsn(esn);
                setGetCheckPwd1BeanRsp(response);
                isDeviceIsBind.setValue(true);
            }
            @Override
            public void onFailed(int errorCode, String msg) {
                // Failure posts false and shows the server message only when it is not empty.
                isDeviceIsBind.setValue(false);
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        });
    }
}
