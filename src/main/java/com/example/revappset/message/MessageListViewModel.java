/*
 * Sends the message-list, delete and accept-share requests for the list screen and reports back
 * through two single-shot events. Delete and accept both end by requesting page 1 again, which is
 * why the screen resets its page counter before calling them. Error code 444 logs the user out
 * through the foreground activity.
 */
package com.example.revappset.message;

import android.app.Application;
import android.text.TextUtils;

import com.example.revappset.MineHttpRepository;
import com.example.revappset.R;
import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revbaseview.util.LockAppManager;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AcceptShareBeanReq;
import com.example.servicedata.manager.http.request.DeleteSystemMessageReq;
import com.example.servicedata.manager.http.request.SystemMessageListReq;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.http.respone.SystemMessageListBeanRsp;

import java.util.List;

import timber.log.Timber;

public class MessageListViewModel extends BaseViewModel<MineHttpRepository> {
    /**
     * Posted with each successful page, as returned by the server.
     */
    protected SingleLiveEvent<List<SystemMessageListBeanRsp>> systemMessageList = new SingleLiveEvent<>();
    /**
     * Set only when a list request fails: true after a 444 logout, false for any other code.
     */
    protected SingleLiveEvent<Boolean> refreshResult = new SingleLiveEvent<>();

    protected MessageListViewModel(Application application, MineHttpRepository model) {
        super(application, model);
    }

    /**
     * When no user is stored, no request is sent and neither event fires. The page number goes
     * into the request as is, so it is up to the caller to keep it at 1 or above.
     */
    protected void getSystemMessageList(int timeType, int page) {
        MailLoginBeanRsp userBean = getUserBean();
        if (userBean == null) return;
        String authorization = userBean.getToken();
        SystemMessageListReq request = new SystemMessageListReq();
        request.setPageNum(page);
        request.setTimeType(timeType);
        ObservableDecorator.decorate(HttpRequest.getInstance().systemMessageList(authorization, request))
                .safeSubscribe(new BaseRspObserver<List<SystemMessageListBeanRsp>>() {
                    @Override
                    public void onSuccess(List<SystemMessageListBeanRsp> result) {
                        systemMessageList.setValue(result);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // 444: token expired
                        if (errorCode == 444) {
                            // Logs out through the foreground activity, then posts true so the
                            // list's indicators stop. Other failure codes post false, which stops
                            // them as failed.
                            onLoginOut(true, LockAppManager.getAppManager().currentActivity());
                            refreshResult.setValue(true);
                        } else {
                            refreshResult.setValue(false);
                        }
                    }
                });
    }

    /**
     * Uses the stored user's token; returns without a request when no user is stored.
     */
    protected void deleteSystemMessage(String _id, int type) {
        MailLoginBeanRsp userBean = getUserBean();
        if (userBean == null) return;
        String authorization = userBean.getToken();
        DeleteSystemMessageReq request = new DeleteSystemMessageReq();
        // Only the message id is sent; type is used just to reload page 1 of the same list on
        // success. A failure posts nothing.
        request.setMid(_id);
        ObservableDecorator.decorate(HttpRequest.getInstance().deleteSystemMessage(authorization, request))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        getSystemMessageList(type, 1);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                    }
                });
    }

    /**
     * An empty or null share key is logged and stops here before any request.
     */
    protected void acceptShare(String shareKey, int type) {
        if (TextUtils.isEmpty(shareKey)) {
            Timber.e("mShareKey == null");
            return;
        }
        AcceptShareBeanReq request = new AcceptShareBeanReq();
        request.setShareKey(shareKey);
        // Unlike the other two calls, this one takes the token from getToken rather than from the
        // stored user bean.
        ObservableDecorator.decorate(HttpRequest.getInstance().acceptShare(getToken(), request))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        showToast(R.string.tip_accept_success);
                        getSystemMessageList(type, 1);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // 444 logs out without reloading the list. Any other failure shows a toast
                        // and still reloads page 1.
                        if (errorCode == 444) {
                            onLoginOut(true, LockAppManager.getAppManager().currentActivity());
                        } else {
                            showToast(R.string.tip_accept_failed);
                            getSystemMessageList(type, 1);
                        }
                    }
                });
    }
}
