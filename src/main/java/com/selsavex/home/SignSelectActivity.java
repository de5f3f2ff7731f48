/*
 * Startup screen that decides where the app opens. `initView` records language and version, then
 * either goes straight to login or runs `verification`, which checks the stored login and user
 * flags. Every outcome is posted as a delayed message to `delayHandler`, and the handler starts
 * the chosen screen and finishes this one. When the login is restored, a device-list request races
 * a 3 s timeout, and the winner calls `toActivity` with the server time in seconds, or 0.
 * `toActivity` then routes a tapped notification to its target screen or falls back to
 * `MainActivity`.
 */
package com.selsavex.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.baserev.app.Constant;
import com.example.revappset.MainActivity;
import com.example.revappset.message.MessageListActivity;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revdeviceinfo.DeviceDetailActivity;
import com.example.revlogin.login.FaceAutoLoginActivity;
import com.example.revlogin.login.FingerprintAutoLoginActivity;
import com.example.revlogin.login.LoginActivity;
import com.example.revlogin.pwd.DrawHandPwdAutoLoginActivity;
import com.example.revmessage.OperationRecordsActivity;
import com.example.revsetgeo.manager.RevGeoManager;
import com.example.revxm.video.wfv.XMVideoPlayCallActivity;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.MQTTReply;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.User;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class SignSelectActivity extends BaseActivity {

    /**
     * Message codes used only as `what` values on `delayHandler`; each must stay distinct, because
     * `handleMessage` picks its branch by equality and `onNext` tests `hasMessages` on the timeout
     * code.
     */
    private static final int MSG_SELECT_MODE_NULL = 254;
    private static final int MSG_SELECT_MODE_VERSION = 255;
    private static final int MSG_SELECT_MODE_FACEAUTOLOGINACTIVITY = 256;
    private static final int MSG_SELECT_MODE_FINGERPRINTAUTOLOGINACTIVITY = 257;
    private static final int MSG_SELECT_MODE_DRAWHANDPWDAUTOLOGINACTIVITY = 258;
    private static final int MSG_GET_DEVICE_LIST_OUT = 259;
    private static final int MSG_GET_DEVICE_LIST_OK = 260;
    private static final int MSG_TO_PILOT_PICTURE = 261;
    /**
     * Holds the "notification" extra, or null when the launching intent has none; `toActivity`
     * routes by its "activity" key when set and otherwise reads the raw intent extras.
     */
    private Bundle bundle = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_sign_select;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must be read before any message is posted, since every route into `toActivity` depends
        // on this field.
        bundle = getIntent().getBundleExtra("notification");
        RevGeoManager.getInstance().stopLockGeoService();
        setStatusBarColor(R.color.white);
        // Any failure reading the locale or package info is only printed; the affected constants
        // keep whatever values they already had.
        try {
            LocaleList locales = getResources().getConfiguration().getLocales();
            if (locales != null && !locales.isEmpty()) {
                // Joins language and country with an underscore, e.g. an English, United States
                // locale gives "en_US"; a locale without a country gives "en_".
                Constant.K_LANGUAGE = getResources().getConfiguration().getLocales().get(0).getLanguage() + "_" + getResources().getConfiguration().getLocales().get(0).getCountry();
            }
            Constant.K_VERSION = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sign_select_mode = getIntent().getStringExtra("sign_select_mode");
        // A non-empty "sign_select_mode" extra skips every stored-login check and opens
        // `LoginActivity` after 2 s, leaving cached data untouched.
        if (TextUtils.isEmpty(sign_select_mode)) {
            verification();
        } else {
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_NULL, 2000);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set during init so the base activity treats this screen as not showing network state.
        isShowNetState = false;
    }

    @Override
    public void onDeBouncingClick(View view) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picks the login screen from stored state, with face taking precedence over fingerprint and
     * fingerprint over gesture. A quick-login mode applies only when cached login info is
     * non-empty; e.g. a user with both face and fingerprint enabled gets the face screen. With no
     * mode, `autoLogin` restores the session.
     */
    private void verification() {
        String UserLoginInfo = SPUtils.getInstance("SelsavexSP").getString("UserLoginInfo");
        User user = UserStateManage.getInstance().getUser();
        // Without a current user there is nothing to resume, so local data is cleared before going
        // to login.
        if (user == null) {
            clearData();
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_NULL, 2000);
            return;
        }
        boolean fingerprintAutoLogin = user.isUseTouchId();
        boolean handPwdAutoLogin = user.isUseGesturePassword();
        boolean faceAutoLogin = user.isUseFaceId();

        if (!TextUtils.isEmpty(UserLoginInfo) && faceAutoLogin) {
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_FACEAUTOLOGINACTIVITY, 2000);
        } else if (!TextUtils.isEmpty(UserLoginInfo) && fingerprintAutoLogin) {
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_FINGERPRINTAUTOLOGINACTIVITY, 2000);
        } else if (!TextUtils.isEmpty(UserLoginInfo) && handPwdAutoLogin) {
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_DRAWHANDPWDAUTOLOGINACTIVITY, 2000);
        } else {
            autoLogin();
        }
    }

    /**
     * Rebuilds the session from the cached JSON, then calls `getUser_2` and `getToken`. A missing
     * cache, a null parse result or a null user each clear data and go to login after 2 s. Once a
     * token exists it asks for the device list, so that navigation can use the server time.
     */
    private void autoLogin() {
        String loginInfo = SPUtils.getInstance("SelsavexSP").getString("UserLoginInfo");
        if (TextUtils.isEmpty(loginInfo)) {
            clearData();
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_NULL, 2000);
            return;
        }
        // The cached string must deserialize as a `MailLoginBeanRsp`; the parsed object is handed
        // to `setUserBean` before the user and token are read back.
        MailLoginBeanRsp mailLoginBeanRsp = GsonUtils.fromJson(loginInfo, MailLoginBeanRsp.class);
        if (mailLoginBeanRsp==null){
            clearData();
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_NULL, 2000);
            return;
        }
        setUserBean(mailLoginBeanRsp);
        User user2 = getUser_2();
        if (user2 == null) {
            clearData();
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_NULL, 2000);
            return;
        }
        String token = getToken();

        // Unlike the earlier failures, an empty token goes to login without calling `clearData`.
        if (TextUtils.isEmpty(token)) {
            Timber.e("checkUserToken token is Empty");
            delayHandler.sendEmptyMessageDelayed(MSG_SELECT_MODE_NULL, 2000);
            return;
        }
        // fall back to navigation without server time if the device list doesn't arrive in time
        delayHandler.sendEmptyMessageDelayed(MSG_GET_DEVICE_LIST_OUT, 3000);
        // The request is sent with a freshly built `DeviceListBeanReq`; its result only feeds the
        // device list and the server time.
        DeviceListBeanReq deviceListBeanReq = new DeviceListBeanReq();
        ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceList(token, deviceListBeanReq))
                .safeSubscribe(new Observer<BaseResponse<List<DeviceListDataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<DeviceListDataBean>> listBaseResponse) {
                        // Only code 200 is acted on; other codes, and errors that `onError` only
                        // logs, leave the pending timeout to route with time 0.
                        if (listBaseResponse.getCode() == 200) {
                            // The timeout is still queued only if it has not yet fired, so a late
                            // response is dropped and `toActivity` runs once per launch.
                            if (delayHandler.hasMessages(MSG_GET_DEVICE_LIST_OUT)) {
                                delayHandler.removeMessages(MSG_GET_DEVICE_LIST_OUT);
                                // Server response time in milliseconds becomes whole seconds, e.g.
                                // 123456789 ms gives 123456; `toActivity` compares this with the
                                // notification "ts" value.
                                int time = (int) (listBaseResponse.getRespTime()/1000);
                                // Hands the fetched device list to `MQTTReply` before navigation
                                // starts.
                                MQTTReply.getInstance().updateDeviceListBeanRsp(listBaseResponse.getData());
                                Message message = new Message();
                                message.what = MSG_GET_DEVICE_LIST_OK;
                                message.arg1 = time;
                                // Posted 1 s later with the seconds in `arg1`, which is why
                                // `handleMessage` reads the time from `arg1`.
                                delayHandler.sendMessageDelayed(message,1000);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Bound to the looper of the thread that constructs the activity. Every branch either ends in
     * `startActivity` plus `finish`, or hands off to `toActivity`, which does the same.
     */
    private final Handler delayHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SELECT_MODE_NULL) {
                Intent intent = new Intent(SignSelectActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else if (msg.what == MSG_SELECT_MODE_VERSION) {
                // no action for this message
            } else if (msg.what == MSG_SELECT_MODE_FACEAUTOLOGINACTIVITY) {
                Intent intent = new Intent(SignSelectActivity.this, FaceAutoLoginActivity.class);
                startActivity(intent);
                finish();
            } else if (msg.what == MSG_SELECT_MODE_FINGERPRINTAUTOLOGINACTIVITY) {

                Intent intent = new Intent(SignSelectActivity.this, FingerprintAutoLoginActivity.class);
                startActivity(intent);
                finish();

            } else if (msg.what == MSG_SELECT_MODE_DRAWHANDPWDAUTOLOGINACTIVITY) {
                Intent intent = new Intent(SignSelectActivity.this, DrawHandPwdAutoLoginActivity.class);
                startActivity(intent);
                finish();
            } else if (msg.what == MSG_GET_DEVICE_LIST_OUT) {
                // Timeout path passes 0, which `toActivity` treats as "no server time", so a
                // video-call notification opens the call without an age check.
                toActivity(0);
            } else if (msg.what == MSG_GET_DEVICE_LIST_OK) {
                Timber.e("MSG_GET_DEVICE_LIST_OK:"+msg.arg1);
                toActivity(msg.arg1);
            } else if (msg.what == MSG_TO_PILOT_PICTURE) {
                Intent intent = new Intent(SignSelectActivity.this, PilotPictureActivity.class);
                startActivity(intent);
                // The current version is stored under "k_version" after the picture screen is
                // started.
                SPUtils.getInstance("SelsavexSP").put("k_version",Constant.K_VERSION);
                finish();
            }
        }
    };

    /**
     * Opens `MainActivity` in a new task with the home category, forwarding the bundle's extras
     * only when it is non-null, then finishes.
     */
    protected void toMainActivity(Bundle bundle) {
        Intent intent = new Intent(SignSelectActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            Timber.e("data:" + bundle.toString());
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        finish();
    }
    /**
     * Used on every failed-login path before redirecting to login: it removes records, clears
     * geofence and web-socket state in the jump manager, and wipes user data.
     */
    private void clearData(){
        removeRecords(null);
        ActivityManagerJUmpImp.getInstance().clearGeoFen();
        ActivityManagerJUmpImp.getInstance().clearWebSocket();
        UserStateManage.getInstance().clearUserData();
    }

    /**
     * `time` is server seconds, or 0 when unknown. With a notification bundle, the target comes
     * from its "activity" key. Without one, it comes from the numeric "type" and "esn" extras of
     * the launching intent. Any unmatched or rejected case falls back to `MainActivity`.
     */
    private void toActivity(int time) {
        if (bundle != null) {
            Intent intent2 = null;
            String activity = bundle.getString("activity");
            Timber.e("to activity activity:");
            // The first three targets are matched by simple class name; the video call by the
            // name the call push sets, "LoadVideoActivity".
            if (MessageListActivity.class.getSimpleName().equals(activity)) {
                //消息列表,消息列表
                intent2 = new Intent(SignSelectActivity.this, MessageListActivity.class);
            } else if (OperationRecordsActivity.class.getSimpleName().equals(activity)) {
                //记录页
                intent2 = new Intent(SignSelectActivity.this, OperationRecordsActivity.class);
            } else if (DeviceDetailActivity.class.getSimpleName().equals(activity)) {
                //l设备详情页面DeviceDetailActivity
                intent2 = new Intent(SignSelectActivity.this, DeviceDetailActivity.class);
            } else if ("LoadVideoActivity".equals(activity)) {
                // Without server time the call's age cannot be judged, so the call screen opens.
                if (time == 0){
                    intent2 = new Intent(SignSelectActivity.this, XMVideoPlayCallActivity.class);
                }else{
                    String ts = bundle.getString("ts");
                    Timber.e("tion time:" + bundle.get("ts"));
                    Timber.e("tion timev nai:" + time);
                    if (ts == null || "".equals(ts)) {
                        intent2 = new Intent(SignSelectActivity.this, XMVideoPlayCallActivity.class);
                    } else {
                        long ts_int = 0;
                        try {
                            // An unparsable "ts" leaves `ts_int` at 0, so any server time above 15
                            // sends the user to the records screen.
                            ts_int = Long.parseLong(ts);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // a call older than 15 seconds opens the video records instead
                        if (time - ts_int > 15) {
                            // Rewrites the bundle so the records screen receives the new target
                            // and the "video" operation type; e.g. time 1000 with ts "980" gives
                            // 20 > 15, so records, while ts "990" gives 10, so the call.
                            bundle.putString("activity", OperationRecordsActivity.class.getSimpleName());
                            bundle.putString("operatio_type", "video");
                            intent2 = new Intent(SignSelectActivity.this, OperationRecordsActivity.class);
                        } else {
                            intent2 = new Intent(SignSelectActivity.this, XMVideoPlayCallActivity.class);
                        }
                    }
                }
            }
            Intent intent = intent2;
            if (intent != null) {
                Timber.e("to activity activity:" + activity);
                // `initCheckDevice` decides whether the bundle may open its target; if not, the
                // notification is dropped and `MainActivity` gets an empty bundle.
                if (initCheckDevice(bundle)) {
                    intent.putExtra("notification", bundle);
                    startActivity(intent);
                    finish();
                } else {
                    Timber.e("to activity activity:MainActivity异常");
                    toMainActivity(new Bundle());
                }
            } else {
                Timber.e("to activity activity:MainActivity");
                toMainActivity(new Bundle());
            }
        } else {
            Timber.e("to activity activity:MainActivitydd");
            // Shadows the field, which is null on this path, to read the launching intent's own
            // extras.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String esn = bundle.getString("esn", "");
                String type = bundle.getString("type", "");
                // Types 1002 and 1006 open the message list even without an "esn".
                if ("1002".equals(type) || "1006".equals(type)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("activity", MessageListActivity.class.getSimpleName());
                    bundle1.putString("type", type);
                    Intent intent = new Intent(SignSelectActivity.this, MessageListActivity.class);
                    intent.putExtra("notification", bundle1);
                    startActivity(intent);
                    finish();
                } else if (esn == null || type == null || "".equals(esn) || "".equals(type)) {
                    toMainActivity(bundle);
                } else {
                    Intent intent = null;
                    Bundle bundle1 = new Bundle();
                    // Types 1003 and 1007 open records, 1004 opens device detail, and 1005 applies
                    // the same 15 s call-age rule as the bundle path; any other type leaves
                    // `intent` null.
                    if ("1003".equals(type) || "1007".equals(type)) {
                        bundle1.putString("esn", esn);
                        bundle1.putString("activity", OperationRecordsActivity.class.getSimpleName());
                        intent = new Intent(SignSelectActivity.this, OperationRecordsActivity.class);
                    } else if ("1004".equals(type)) {
                        bundle1.putString("esn", esn);
                        bundle1.putString("activity", DeviceDetailActivity.class.getSimpleName());
                        //l设备详情页面DeviceDetailActivity
                        intent = new Intent(SignSelectActivity.this, DeviceDetailActivity.class);
                    } else if ("1005".equals(type)) {
                        String ts = bundle.getString("ts");
                        Timber.e("tion time:" + bundle.get("ts"));
                        Timber.e("tion timev nai:" + time);
                        if (time == 0) {
                            bundle1.putString("esn", esn);
                            bundle1.putString("activity", "LoadVideoActivity");
                            // The raw "ts" value is passed on so the call screen receives the
                            // notification time.
                            bundle1.putString("ts", (String) bundle.get("ts"));
                            intent = new Intent(SignSelectActivity.this, XMVideoPlayCallActivity.class);
                        } else if (ts == null || "".equals(ts)) {
                            bundle1.putString("esn", esn);
                            bundle1.putString("activity", "LoadVideoActivity");
                            bundle1.putString("ts", (String) bundle.get("ts"));
                            intent = new Intent(SignSelectActivity.this, XMVideoPlayCallActivity.class);
                        } else {
                            long ts_int = 0;
                            try {
                                ts_int = Long.parseLong(ts);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (time - ts_int > 15) {
                                bundle1.putString("esn", esn);
                                bundle1.putString("activity", OperationRecordsActivity.class.getSimpleName());
                                bundle1.putString("operatio_type", "video");
                                intent = new Intent(SignSelectActivity.this, OperationRecordsActivity.class);
                            } else {
                                bundle1.putString("esn", esn);
                                bundle1.putString("activity", "LoadVideoActivity");
                                bundle1.putString("ts", (String) bundle.get("ts"));
                                intent = new Intent(SignSelectActivity.this, XMVideoPlayCallActivity.class);
                            }
                        }
                    }
                    // Checked even when no target matched; a null intent or a failed check sends
                    // the original extras to `MainActivity`.
                    boolean isFLg = initCheckDevice(bundle1);
                    if (intent != null && isFLg) {
                        intent.putExtra("notification", bundle1);
                        startActivity(intent);
                        finish();
                    } else {
                        // Unlike the bundle-field path, which passes an empty `Bundle`, this
                        // fallback forwards the launch extras unchanged.
                        toMainActivity(bundle);
                    }
                }
            } else {
                toMainActivity(bundle);
            }
        }
    }

}
