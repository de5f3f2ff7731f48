/*
 * Shared entry point for HTTP calls. getInstance creates one instance on first use and returns it
 * afterwards. getVoiceInfo decorates the voice file request and subscribes the caller's observer
 * to it. A listener can be stored with setHttpsManagerListener.
 */
package com.example.servicedata.manager.http;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GetVoiceBeanReq;
import com.example.servicedata.manager.http.respone.GetVoiceFileInfoBeanRsp;

import io.reactivex.Observer;

import java.util.List;

public class HttpsManager {

    private static HttpsManager httpsManager;

    private HttpsManagerListener httpsManagerListener;

    public static HttpsManager getInstance(){
        if(httpsManager == null){
            httpsManager = new HttpsManager();
        }
        return httpsManager;
    }

    public void setHttpsManagerListener(HttpsManagerListener httpsManagerListener){
        this.httpsManagerListener = httpsManagerListener;
    }

    /**
     * Results and errors go straight to the given observer, so this method does not inspect the
     * response itself.
     */
    public void getVoiceInfo(String token, GetVoiceBeanReq bean, Observer<BaseResponse<List<GetVoiceFileInfoBeanRsp>>> observer) {
        ObservableDecorator.decorate(HttpRequest.getInstance().getVoiceFileInfo(token, bean))
                .safeSubscribe(observer);
    }


}
