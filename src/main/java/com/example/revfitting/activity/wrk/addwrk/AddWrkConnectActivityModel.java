/*
 * View model for AddWrkConnectActivity that sends an accessory bind request and an is-bound check
 * through FittingRepository, publishing outcomes as one-shot SingleLiveEvent values. isAddWrkSue
 * carries false when the check cannot start; isDeviceIsBind reports whether the ESN counts as
 * bound; tokenErr carries false on a 404 answer. bindPart fills and sends a BindFittingBeanReq,
 * and its observer sets none of these events.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revfitting.FittingRepository;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.BindFittingBeanReq;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;

import timber.log.Timber;

public class AddWrkConnectActivityModel extends BaseViewModel<FittingRepository> {

    protected SingleLiveEvent<Boolean> isAddWrkSue=new SingleLiveEvent<>();
    protected SingleLiveEvent<Boolean> isDeviceIsBind=new SingleLiveEvent<>();
    protected SingleLiveEvent<Boolean> tokenErr=new SingleLiveEvent<>();

    public AddWrkConnectActivityModel(@NonNull Application application,FittingRepository fittingRepository) {
        super(application,fittingRepository);
    }

    protected GetCheckPwd1BeanRsp pwd1Bean;
    /**
     * 检测设备是否被绑定
     */

    protected void checkDeviceIsBind(String esn){
        // A false result from checkNetConnectFail or a missing user bean ends the check early,
        // reported as a failed add through isAddWrkSue rather than through isDeviceIsBind.
        if(!checkNetConnectFail()||getUserBean()==null){
            Timber.e("getUserBean() == null");
            isAddWrkSue.setValue(false);
            return;
        }


        if(TextUtils.isEmpty(getUserId_2())){
            //uid 为空
            Timber.e("uid is empty");
            isAddWrkSue.setValue(false);
            return;
        }



        //请求服务器，查询设备是否被绑定
        GetCheckPwd1BeanReq getCheckPwd1BeanReq=new GetCheckPwd1BeanReq();
        getCheckPwd1BeanReq.setEsn(esn);
        addSubscribe(model.lockIsBind(getCheckPwd1BeanReq))
                .safeSubscribe(new BaseRspObserver<GetCheckPwd1BeanRsp>() {
                    @Override
                    public void onSuccess(GetCheckPwd1BeanRsp pwd1BeanRsp) {
                        //请求成功，保留pwd1信息
                        pwd1Bean=pwd1BeanRsp;
                        // A successful answer counts as not bound; the reply is kept in pwd1Bean
                        // for later use.
                        isDeviceIsBind.setValue(false);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Failure codes: 404 is treated as a login error; 202 as already bound,
                        // with a fixed toast; any other code is also treated as bound, with the
                        // server message shown when there is one.
                        if(code==404){
                            tokenErr.setValue(false);
                        }else if(code==202){
                            showToast(R.string.dialog_accessory_already_bound);
                            isDeviceIsBind.setValue(true);
                        }else {
                            if(!TextUtils.isEmpty(message)){
                                showToast(message);
                            }
                            isDeviceIsBind.setValue(true);
                        }
                    }
                });
    }

    // 添加配件
    public void bindPart(String masterSn, String partSn, int pairMode,String partModel ){
        BindFittingBeanReq bindFittingBeanReq = new BindFittingBeanReq();
        bindFittingBeanReq.setMasterSn(masterSn);
        bindFittingBeanReq.setPairMode(pairMode);
        bindFittingBeanReq.setPartSn(partSn);
        // A null or empty model defaults to WRK, for example bindPart(m, p, 1, null) sends
        // partModel WRK.
        if (TextUtils.isEmpty(partModel))
            partModel = "WRK";
        bindFittingBeanReq.setPartModel(partModel);
        addSubscribe(model.bindPart(bindFittingBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        });

    }
}
