/*
 * Handles Firebase Cloud Messaging callbacks: onNewToken uploads a refreshed push token while a
 * user bean exists, and onMessageReceived turns incoming pushes into notifications or screen
 * launches. Pushes are ignored while the session token is empty. Pushes with a notification body
 * are routed by the data field type to message, record, device or call screens; the rest build a
 * notification from the data title and body, aimed at MainActivity or LoginActivity. For call
 * pushes (type 1005) the outcome depends on the activity LockAppManager reports as current, and
 * the handler serves only as a 3-second guard.
 */
package com.selsavex.home.uim.notification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.revappset.MainActivity;
import com.example.revappset.message.MessageListActivity;
import com.example.revbaseview.uim.notification.NotificationHelper;
import com.example.revbaseview.util.LockAppManager;
import com.example.revdeviceinfo.DeviceDetailActivity;
import com.example.revlogin.login.LoginActivity;
import com.example.revmessage.OperationRecordsActivity;
import com.example.revxm.video.wfv.XMVideoPlayCallActivity;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DeviceTokenBeanReq;
import com.example.servicedata.user.UserStateManage;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selsavex.home.SignSelectActivity;

import java.util.Map;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The what code of the guard message; while a message with this code is pending, further call
     * pushes are not launched directly.
     */
    private static final int MSG_CONNECT_VIDEO_ING = 235;
    /**
     * handleMessage does nothing; only whether a MSG_CONNECT_VIDEO_ING message is pending is
     * checked, through hasMessages.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();

    }

    @Override
    public void onNewToken(String token) {
        // Uploads only when a user bean is present; the request carries type 1 and the new token,
        // and getToken supplies the session token as the first argument.
        if (UserStateManage.getInstance().getUserBean() != null) {
            DeviceTokenBeanReq deviceTokenBeanReq = new DeviceTokenBeanReq();
            deviceTokenBeanReq.setType(1);
            deviceTokenBeanReq.setDeviceToken(token);
            ObservableDecorator.decorate(HttpRequest.getInstance().deviceToken(UserStateManage.getInstance().getToken(), deviceTokenBeanReq)).safeSubscribe(new BaseRspObserver<String>() {
                // Both callbacks are empty, so the upload's outcome is neither retried nor
                // reported.
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onFailed(int errorCode, String msg) {

                }
            });
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        Timber.d("**************************   onMessageReceived   **************************");

        // TextUtils.isEmpty covers both null and empty, so any push arriving without a session
        // token is dropped before a notification is built.
        if (TextUtils.isEmpty(UserStateManage.getInstance().getToken())) {
            return;
        }

        //这里主要是处理客户端接收到消息的逻辑
        NotificationHelper helper = new NotificationHelper(getBaseContext());
        // Both the notification and its body must be non-null for type-based routing; otherwise
        // the else branch builds the notification from the data map.
        if (message.getNotification() != null && message.getNotification().getBody() != null) {

            //消息传送的数据
            Map<String, String> data = message.getData();
            if (data != null) {
                Timber.d("*****************    data = " + data.toString() + "   ********************");
                String type = data.get("type");
                // Each recognised type posts a notification whose bundle names the target activity
                // plus its extras, then returns; e.g. type 1004 with esn E gives esn E and
                // activity DeviceDetailActivity.
                if ("1002".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity", "MessageListActivity");
                    bundle.putString("type", type);
                    helper.sendHighPriorityNotification(message.getNotification().getTitle(), message.getNotification().getBody(), MessageListActivity.class, bundle);
                    return;
                } else if ("1003".equals(type) || "1007".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("esn", data.get("esn"));
                    bundle.putString("activity", "OperationRecordsActivity");
                    helper.sendHighPriorityNotification(message.getNotification().getTitle(), message.getNotification().getBody(), OperationRecordsActivity.class, bundle);
                    return;
                } else if ("1004".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("esn", data.get("esn"));
                    bundle.putString("activity", "DeviceDetailActivity");
                    helper.sendHighPriorityNotification(message.getNotification().getTitle(), message.getNotification().getBody(), DeviceDetailActivity.class, bundle);
                    return;
                } else if ("1005".equals(type)) {//视频呼叫推送

                    // The call bundle carries the device esn, ts and timeout, and every branch
                    // below reuses it.
                    Bundle bundle = new Bundle();
                    bundle.putString("esn", data.get("esn"));
                    bundle.putString("ts", data.get("ts"));
                    bundle.putString("timeout", data.get("timeout"));
                    bundle.putString("activity", "LoadVideoActivity");


                    // A null current activity leads to the final else, which only posts a
                    // notification.
                    if (LockAppManager.getAppManager().currentActivity() != null) {
                        if (LockAppManager.getAppManager().currentActivity().getClass().getName().equals(XMVideoPlayCallActivity.class.getName())) {
                            String currentConnectSn = "";
                            if (LockAppManager.getAppManager().currentActivity().getClass().getName().equals(XMVideoPlayCallActivity.class.getName())) {
                                XMVideoPlayCallActivity XMVideoPlayCallActivity = (XMVideoPlayCallActivity) LockAppManager.getAppManager().currentActivity();
                                if (XMVideoPlayCallActivity != null) {
                                    currentConnectSn = XMVideoPlayCallActivity.getmConnectedDeviceSn();
                                }
                            }

                            // No notification when the push comes from the device the open call
                            // screen is connected to; e.g. connected to A, a push from A posts
                            // nothing and a push from B posts one.
                            if (!currentConnectSn.equals(data.get("esn"))) {
                                helper.sendHighPriorityNotification(message.getNotification().getTitle(), message.getNotification().getBody(), XMVideoPlayCallActivity.class, bundle);
                            }
                        } else if (LockAppManager.getAppManager().currentActivity().getClass().getName().equals(SignSelectActivity.class.getName())) {
                            // On SignSelectActivity the call is offered only as a notification,
                            // not launched directly.
                            Timber.e("正在app加载页面");
                            //加载界面处理方式
                            helper.sendHighPriorityNotification(message.getNotification().getTitle(), message.getNotification().getBody(), XMVideoPlayCallActivity.class, bundle);
                        } else {
                            // The first push posts a no-op message due in 3000 ms; further call
                            // pushes in that window find it pending and do nothing, so one call
                            // screen is started.
                            if (!handler.hasMessages(MSG_CONNECT_VIDEO_ING)) {// 避免同时通知弹出多个页面
                                handler.sendEmptyMessageDelayed(MSG_CONNECT_VIDEO_ING, 3000);
                                //其他界面接收到通知, 关闭旧的接听页面，并跳转到接听页面
                                LockAppManager.getAppManager().finishActivity(XMVideoPlayCallActivity.class);
                                // After any open call screen is finished, a new one starts with
                                // the bundle under the extra notification; FLAG_ACTIVITY_NEW_TASK
                                // is required to start an activity from a service context.
                                Intent intent = new Intent(getBaseContext(), XMVideoPlayCallActivity.class);
                                intent.putExtra("notification", bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getBaseContext().startActivity(intent);
                            }
                        }
                    } else {
                        //应用退出后跳转到应用界面
                        bundle.putString("activity", "LoadVideoActivity");
                        helper.sendHighPriorityNotification(message.getNotification().getTitle(), message.getNotification().getBody(), XMVideoPlayCallActivity.class, bundle);
                    }

                    return;
                } else if ("1006".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("activity", "MessageListActivity");
                    helper.sendHighPriorityNotification(message.getNotification().getTitle(), message.getNotification().getBody(), MessageListActivity.class, bundle);
                    return;
                } else {
                    // Any other type, including a missing one, opens MessageListActivity with no
                    // bundle.
                    helper.sendHighPriorityNotification(message.getNotification().getTitle(), message.getNotification().getBody(), MessageListActivity.class);
                }
            }

        } else {
            // Chooses the target by getUser, not getUserBean as onNewToken does; Map.get yields
            // null for a missing title or body key.
            if (UserStateManage.getInstance().getUser() != null) {
                helper.sendHighPriorityNotification(message.getData().get("title"), message.getData().get("body"), MainActivity.class);
            } else {
                helper.sendHighPriorityNotification(message.getData().get("title"), message.getData().get("body"), LoginActivity.class);
            }
        }
    }
}
