/*
 * Asks the server for voice file details for a product type and business type, then hands the
 * first result's fields to an HttpBeanRspLinstener. The request always uses device type 1 and the
 * current user token. With no token it returns without calling the listener. A 200 response with
 * data reports success, while an empty list, a non-200 code or a transport error each report an
 * error string.
 */
package com.example.servicedata.manager.http;

import android.text.TextUtils;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.request.GetVoiceBeanReq;
import com.example.servicedata.manager.http.respone.GetVoiceFileInfoBeanRsp;
import com.example.servicedata.user.UserStateManage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class GetVoiceHttpMa {

    public void startDownFile(HttpBeanRspLinstener httpBeanRspLinstener
                             ,String productType,int businessType) {
        String token = UserStateManage.getInstance().getToken();
        // Returns silently, so a caller waiting on the listener gets no callback.
        if (TextUtils.isEmpty(token)) {
            Timber.e("token is empty");
            return;
        }
        GetVoiceBeanReq getLanguageBeanReq = new GetVoiceBeanReq();
        getLanguageBeanReq.setBusinessType(businessType);
        getLanguageBeanReq.setDeviceType(1);
        getLanguageBeanReq.setProductType(productType);
        HttpsManager.getInstance().getVoiceInfo(token, getLanguageBeanReq, new Observer<BaseResponse<List<GetVoiceFileInfoBeanRsp>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<GetVoiceFileInfoBeanRsp>> listBaseResponse) {
                if (200 == listBaseResponse.getCode()) {
                    if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                        // A null first entry produces neither a success nor an error callback.
                        if (listBaseResponse.getData().get(0) != null) {
                            if (httpBeanRspLinstener != null) {
                                // The first entry's product type fills both productType and
                                // funcType; the business type is passed as text.
                                httpBeanRspLinstener.onOkRsp(listBaseResponse.getData().get(0).getProductType()
                                        ,""+listBaseResponse.getData().get(0).getBusinessType()
                                        ,listBaseResponse.getData().get(0).getProductType()
                                        ,listBaseResponse.getData().get(0).fileUrl);
                            }
                        }

                    } else {
                        // The code is 200 on this branch, so the error string is "200".
                        if (httpBeanRspLinstener != null) {
                            httpBeanRspLinstener.onHttpErr(""+listBaseResponse.getCode());
                        }
                    }
                } else {
                    if (httpBeanRspLinstener != null) {
                        // Non-200 codes and transport failures both report "0", so callers cannot
                        // tell them apart by this string.
                        httpBeanRspLinstener.onHttpErr("0");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "getVoiceInfo failed");
                if (httpBeanRspLinstener != null) {
                    httpBeanRspLinstener.onHttpErr("0");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
