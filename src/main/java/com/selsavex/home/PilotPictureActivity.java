/*
 * Shows a two-image welcome carousel that pages forward on its own, then decides where the user
 * goes when they tap the next button. A tap either opens the login screen directly or checks the
 * stored user. From there it opens a face, fingerprint or gesture login screen, or does a token
 * login that fetches the device list before routing. The final stop is a screen named by
 * notification data in the intent, or the main screen. All navigation and the carousel timing run
 * as messages on delayHandler, so each step runs later on that handler's looper, not inside the
 * caller.
 */
package com.selsavex.home;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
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

public class PilotPictureActivity extends BaseActivity {
    /**
     * Message codes that delayHandler dispatches on; 0x105 is 261, so it does not clash with 254
     * to 260.
     */
    private static final int MSG_SELECT_MODE_NULL = 254;
    private static final int MSG_SELECT_MODE_VERSION = 255;
    private static final int MSG_SELECT_MODE_FACEAUTOLOGINACTIVITY = 256;
    private static final int MSG_SELECT_MODE_FINGERPRINTAUTOLOGINACTIVITY = 257;
    private static final int MSG_SELECT_MODE_DRAWHANDPWDAUTOLOGINACTIVITY = 258;
    private static final int MSG_GET_DEVICE_LIST_OUT = 259;
    private static final int MSG_GET_DEVICE_LIST_OK = 260;
    private static final int MSG_CHANGE_POSITION = 0x105;
    private TextView textNext;
    private View one;
    private View two;
    /**
     * Notification bundle taken from the launching intent, or null when absent; null makes
     * toActivity read the intent's top-level extras instead.
     */
    private Bundle bundle = null;
    private ViewPager2 viewPager;
    private ViewPaperAdapter viewPaperAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_pilot_picture;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
        bundle = getIntent().getBundleExtra("notification");
        setStatusBarColor(R.color.white);
        viewPager = findViewById(R.id.pictureViewPager);
        viewPaperAdapter = new ViewPaperAdapter();
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(viewPaperAdapter);
        textNext = findViewById(R.id.text_next);
        one = findViewById(R.id.view_one);
        two = findViewById(R.id.view_two);
        // Stays disabled until changeViewState sees an odd position, so the second picture must
        // have been shown at least once.
        textNext.setEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                changeViewState(position);
            }
        });
        textNext.setOnClickListener(v -> {
            // A non-empty "sign_select_mode" extra skips the stored-user check and goes straight
            // to LoginActivity through the handler.
            if(TextUtils.isEmpty(getIntent().getStringExtra("sign_select_mode"))) {
                verification();
            }else  {
                delayHandler.sendEmptyMessage(MSG_SELECT_MODE_NULL);
            }
        });
        // First automatic page turn after 2 s; the handler then reposts this message every 2.5 s.
        delayHandler.sendEmptyMessageDelayed(MSG_CHANGE_POSITION,2000);
    }

    /**
     * Last animated translation in pixels, so each animation frame drags only by the change since
     * the previous frame.
     */
    private int previousValue;

    /**
     * Animates a fake drag of one page width per page step over 500 ms. Example: at item 3, target
     * 4, width 1080 gives count 1. The animator runs 0 to 1080, and each frame calls fakeDragBy
     * with the negated delta, so the drags add up to 1080 px.
     */
    private void setCurrentItem(int position) {
        // Reset before each run; a value left from the previous animation would make the first
        // frame's delta wrong.
        previousValue = 0;
        int currentItem = viewPager.getCurrentItem();
        int count = position-currentItem;
        ValueAnimator animator = ValueAnimator.ofInt(0,viewPager.getWidth()*count);
        animator.addUpdateListener(animation -> {
            int translation = (int) animation.getAnimatedValue();
            float offset = translation - previousValue;
            viewPager.fakeDragBy(-offset);
            previousValue = translation;
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // beginFakeDrag must come before any fakeDragBy call; the start callback fires
                // before the first update frame.
                viewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the fake drag hands control back to the pager so it settles on a page.
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.start();
    }

    /**
     * The indicators follow position parity because the adapter repeats two images. Example:
     * position 0 highlights the first dot; position 1 highlights the second and enables the
     * button. The even branch never disables the button again, so once enabled it stays enabled.
     */
    private void changeViewState(int position) {
        if (position % 2 == 0) {
            one.setBackgroundResource(R.drawable.shape_btn_bg_4);
            two.setBackgroundResource(R.drawable.shape_btn_bg_19);
        } else {
            one.setBackgroundResource(R.drawable.shape_btn_bg_19);
            two.setBackgroundResource(R.drawable.shape_btn_bg_4);
            textNext.setBackgroundResource(R.drawable.shape_btn_bg_4);
            textNext.setEnabled(true);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onDeBouncingClick(@NonNull View view) {
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        this.isShowNetState = false;
    }

    /**
     * Serves the two pictures by parity over Integer.MAX_VALUE items, so forward paging
     * effectively never runs out. The pager starts at item 0.
     */
    static class ViewPaperAdapter extends RecyclerView.Adapter<ViewPaperAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pilot_picture, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position % 2 == 0) {
                holder.imageView.setImageResource(R.drawable.img_pilot_picture_one);
            } else {
                holder.imageView.setImageResource(R.drawable.img_pilot_picture_two);
            }
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting carousel message so it does not keep firing after the activity
        // is gone.
        delayHandler.removeMessages(MSG_CHANGE_POSITION);
        super.onDestroy();
    }

    /**
     * With no current user, clears stored data and goes to login. Otherwise, when saved login JSON
     * exists, the first enabled method wins in this order: face, then fingerprint, then gesture.
     * With none of these, it falls back to autoLogin.
     */
    private void verification() {
        String userStr = SPUtils.getInstance("SelsavexSP").getString("UserLoginInfo");
        User user = UserStateManage.getInstance().getUser();
        if (user == null) {
            clearData();
            delayHandler.sendEmptyMessage(MSG_SELECT_MODE_NULL);
            return;
        }
        boolean isTouchId = user.isUseTouchId();
        boolean isGesturePassword = user.isUseGesturePassword();
        boolean isFaceId = user.isUseFaceId();
        // Order of the checks sets the priority when a user has several methods enabled.
        if (!TextUtils.isEmpty(userStr) && isFaceId) {
            delayHandler.sendEmptyMessage(MSG_SELECT_MODE_FACEAUTOLOGINACTIVITY);

        } else if (!TextUtils.isEmpty(userStr) && isTouchId) {
            delayHandler.sendEmptyMessage(MSG_SELECT_MODE_FINGERPRINTAUTOLOGINACTIVITY);
        } else if (!TextUtils.isEmpty(userStr) && isGesturePassword) {
            delayHandler.sendEmptyMessage(MSG_SELECT_MODE_DRAWHANDPWDAUTOLOGINACTIVITY);

        } else {
            autoLogin();
        }
    }

    /**
     * Parses the saved login JSON into MailLoginBeanRsp and stores it with setUserBean. It then
     * needs both a user from getUser_2 and a non-empty token from getToken before fetching the
     * device list. Each earlier failure clears user data and opens login.
     */
    private void autoLogin() {

        //获取本地保存的用户信息
        String userStr = SPUtils.getInstance("SelsavexSP").getString("UserLoginInfo");
        if (TextUtils.isEmpty(userStr)) {
            //本地没有用户信息，到登录页面
            clearData();
            delayHandler.sendEmptyMessage(MSG_SELECT_MODE_NULL);
            return;
        }
        MailLoginBeanRsp loginBean = GsonUtils.fromJson(userStr, MailLoginBeanRsp.class);
        if (loginBean == null) {
            clearData();
            delayHandler.sendEmptyMessage(MSG_SELECT_MODE_NULL);
            return;
        }
        setUserBean(loginBean);
        if (getUser_2() == null) {
            clearData();
            delayHandler.sendEmptyMessage(MSG_SELECT_MODE_NULL);
            return;
        }
        String token = getToken();
        // Unlike the other failures here, an empty token goes to login without calling clearData.
        if (TextUtils.isEmpty(token)) {//不在这个环节判断token的有效性
            Timber.e("checkUserToken token is Empty");
            delayHandler.sendEmptyMessage(MSG_SELECT_MODE_NULL);
            return;
        }
        // The timeout: if the device-list reply has not come within 3 s, the target screen opens
        // with time 0. The reply below is used only if it arrives while this message is queued.
        delayHandler.sendEmptyMessageDelayed(MSG_GET_DEVICE_LIST_OUT, 3000);
        DeviceListBeanReq deviceListBeanReq = new DeviceListBeanReq();
        // Only a reply with code 200 acts; other codes and errors only log or do nothing, leaving
        // the 3 s timeout message to route the user.
        ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceList(token, deviceListBeanReq)).safeSubscribe(new Observer<BaseResponse<List<DeviceListDataBean>>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<List<DeviceListDataBean>> baseResponse) {
                if (baseResponse.getCode() == 200) {
                    // Exactly one of the timeout and the reply routes: if the timeout already ran,
                    // its message is gone and this reply is dropped.
                    if (delayHandler.hasMessages(MSG_GET_DEVICE_LIST_OUT)) {
                        delayHandler.removeMessages(MSG_GET_DEVICE_LIST_OUT);
                    } else {
                        return;
                    }
                    // Server response time in milliseconds cut to whole seconds, e.g. 5000123
                    // becomes 5000; toActivity compares it with the notification's "ts".
                    int timevaue = (int) (baseResponse.getRespTime() / 1000);
                    // 更新设备列表数据
                    MQTTReply.getInstance().updateDeviceListBeanRsp(baseResponse.getData());
                    Message msg = new Message();
                    msg.what = MSG_GET_DEVICE_LIST_OK;
                    msg.arg1 = timevaue;
                    delayHandler.sendMessage(msg);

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
     * Opens MainActivity as a new task with the home category, carrying any given extras. Non-null
     * extras are logged first. This activity is finished as part of the same step.
     */
    protected void toMainActivity(@Nullable Bundle extras) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            Timber.e("data:%s", extras.toString());
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addCategory(Intent.CATEGORY_HOME);
        finish();
        startActivity(intent);
    }

    /**
     * Clears the saved login records, then user state held in ActivityManagerJUmpImp and
     * UserStateManage, so a later launch does not find a stale user.
     */
    private void clearData() {

        //清除本地保存用户数据信息
        removeRecords(null);
        //清空其他位置保存的用户信息
        ActivityManagerJUmpImp.getInstance().clearGeoFen();
        ActivityManagerJUmpImp.getInstance().clearWebSocket();
        UserStateManage.getInstance().clearUserData();
    }

    /**
     * Every routing message finishes this activity and starts another screen.
     * MSG_GET_DEVICE_LIST_OUT and MSG_GET_DEVICE_LIST_OK pass the server time to toActivity.
     * MSG_CHANGE_POSITION advances the carousel and reposts itself until onDestroy removes it.
     */
    private final Handler delayHandler = new Handler(Looper.myLooper()) {

        @Override

        public void handleMessage(Message msg) {
            if (msg.what == MSG_SELECT_MODE_NULL) {
                finish();
                startActivity(new Intent(PilotPictureActivity.this, LoginActivity.class));
            } else if (msg.what == MSG_SELECT_MODE_VERSION) {

            }else if (msg.what == MSG_SELECT_MODE_FACEAUTOLOGINACTIVITY) {
                Intent faceAutoLoginIntent = new Intent(PilotPictureActivity.this, FaceAutoLoginActivity.class);
                startActivity(faceAutoLoginIntent);
                finish();
            }else if (msg.what == MSG_SELECT_MODE_FINGERPRINTAUTOLOGINACTIVITY) {
                Intent fingerprintAutoLoginActivity = new Intent(PilotPictureActivity.this, FingerprintAutoLoginActivity.class);
                startActivity(fingerprintAutoLoginActivity);
                finish();
            } else if (msg.what == MSG_SELECT_MODE_DRAWHANDPWDAUTOLOGINACTIVITY) {
                Intent drawHandPwdAutoLoginActivity = new Intent(PilotPictureActivity.this, DrawHandPwdAutoLoginActivity.class);
                startActivity(drawHandPwdAutoLoginActivity);
                finish();
            } else if (msg.what == MSG_GET_DEVICE_LIST_OUT) {
                // Timeout path: 0 tells toActivity there is no server time, so video notifications
                // skip the age check.
                toActivity(0);
            } else if (msg.what == MSG_GET_DEVICE_LIST_OK) {
                toActivity(msg.arg1);
            }else if(msg.what == MSG_CHANGE_POSITION) {
                // Reposting still happens when the pager is null, keeping the loop alive.
                if(viewPager != null) {
                    int currentItem = viewPager.getCurrentItem();
                    ++currentItem;
                    setCurrentItem(currentItem);
                }
                delayHandler.sendEmptyMessageDelayed(MSG_CHANGE_POSITION,2500);
            }
        }
    };

    /**
     * Picks the screen to open from one of two sources. With a notification bundle, its "activity"
     * name is used. Without one, the intent's "type" code is used, with "esn" needed for most
     * codes. Video notifications older than 15 s are redirected to the operation records screen.
     * Anything unrecognised, or failing initCheckDevice, goes to the main screen.
     */
    private void toActivity(int timevaue) {
        Intent i = null;
        if (bundle != null) {
            String activity = bundle.getString("activity");
            Timber.e("to activity activity:");
            if ("MessageListActivity".equals(activity)) {
                i = new Intent(PilotPictureActivity.this, MessageListActivity.class);

            } else if ("OperationRecordsActivity".equals(activity)) {
                i = new Intent(PilotPictureActivity.this, OperationRecordsActivity.class);
            } else if ("DeviceDetailActivity".equals(activity)) {
                i = new Intent(PilotPictureActivity.this, DeviceDetailActivity.class);
            } else if ("LoadVideoActivity".equals(activity)) {
                // No server time means the notification's age cannot be checked, so the video call
                // screen opens.
                if (timevaue == 0) {
                    i = new Intent(PilotPictureActivity.this, XMVideoPlayCallActivity.class);
                } else {
                    String ts_str = bundle.getString("ts");
                    Timber.e("tion time:%s", bundle.get("ts"));
                    Timber.e("tion timev nai:%s", timevaue);
                    if ("".equals(ts_str) || ts_str == null) {
                        i = new Intent(PilotPictureActivity.this, XMVideoPlayCallActivity.class);
                    } else {
                        // A "ts" that fails to parse stays 0, so any server time above 15 counts
                        // as stale.
                        long ts = 0;
                        try {
                            ts = Long.parseLong(ts_str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Age check in seconds. Example: server time 1000 and ts 990 give 10,
                        // which opens the video call. Ts 980 gives 20, which is over 15, so the
                        // bundle is rewritten in place to point at the records screen.
                        if (timevaue - ts > 15) {
                            bundle.putString("activity", "OperationRecordsActivity");
                            bundle.putString("operatio_type", "video");
                            i = new Intent(PilotPictureActivity.this, OperationRecordsActivity.class);
                        } else {
                            i = new Intent(PilotPictureActivity.this, XMVideoPlayCallActivity.class);
                        }
                    }
                }
            }
            if (i != null) {
                // The bundle must pass initCheckDevice before the chosen screen opens; on failure
                // the main screen opens with an empty bundle.
                boolean ret = initCheckDevice(bundle);
                if (ret) {
                    i.putExtra("notification", bundle);
                    startActivity(i);
                    finish();
                } else {
                    Timber.e("to activity activity:MainActivity异常");
                    toMainActivity(new Bundle());
                }
            } else {
                // The bundle names no known screen, so the main screen opens without the
                // notification data.
                Timber.e("to activity activity:MainActivity");
                toMainActivity(new Bundle());
            }
        } else {
            Timber.e("to activity activity:MainActivitydd");
            // With no "notification" bundle, routing reads the intent's own extras; when these are
            // also null, the main screen opens with no extras.
            Bundle b = getIntent().getExtras();
            if (b != null) {
                String esn = b.getString("esn", "");
                String types = b.getString("type", "");
                // Codes 1002 and 1006 open the message list and need no "esn".
                if ("1002".equals(types) || "1006".equals(types)) {
                    // Local bundle shadows the field; only this new bundle is passed on.
                    Bundle bundle = new Bundle();
                    bundle.putString("activity", "MessageListActivity");
                    bundle.putString("type", types);
                    Intent i1 = new Intent(PilotPictureActivity.this, MessageListActivity.class);
                    i1.putExtra("notification", bundle);
                    startActivity(i1);
                    finish();
                } else {
                    // Other codes need both "esn" and "type"; otherwise the main screen opens with
                    // the original extras.
                    if (!TextUtils.isEmpty(esn) && !TextUtils.isEmpty(types)) {
                        Bundle bundle = new Bundle();
                        if ("1003".equals(types) || "1007".equals(types)) {
                            bundle.putString("esn", esn);
                            bundle.putString("activity", "OperationRecordsActivity");
                            i = new Intent(PilotPictureActivity.this, OperationRecordsActivity.class);
                        } else if ("1004".equals(types)) {
                            bundle.putString("esn", esn);
                            bundle.putString("activity", "DeviceDetailActivity");
                            i = new Intent(PilotPictureActivity.this, DeviceDetailActivity.class);
                        } else if ("1005".equals(types)) {
                            String ts_str = b.getString("ts");
                            Timber.e("tion time:%s", b.get("ts"));
                            Timber.e("tion timev nai:%s", timevaue);
                            // Same age rule as the notification branch: no server time, a missing
                            // "ts" or an age of 15 s or less opens the video call. Otherwise the
                            // records screen opens with operatio_type "video".
                            if (timevaue == 0) {
                                bundle.putString("esn", esn);
                                bundle.putString("activity", "LoadVideoActivity");
                                bundle.putString("ts", (String) b.get("ts"));
                                i = new Intent(PilotPictureActivity.this, XMVideoPlayCallActivity.class);
                            } else {
                                if ("".equals(ts_str) || ts_str == null) {
                                    bundle.putString("esn", esn);
                                    bundle.putString("activity", "LoadVideoActivity");
                                    bundle.putString("ts", (String) b.get("ts"));
                                    i = new Intent(PilotPictureActivity.this, XMVideoPlayCallActivity.class);
                                } else {
                                    long ts = 0;
                                    try {
                                        ts = Long.parseLong(ts_str);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (timevaue - ts > 15) {
                                        bundle.putString("esn", esn);
                                        bundle.putString("activity", "OperationRecordsActivity");
                                        bundle.putString("operatio_type", "video");
                                        i = new Intent(PilotPictureActivity.this, OperationRecordsActivity.class);
                                    } else {
                                        bundle.putString("esn", esn);
                                        bundle.putString("activity", "LoadVideoActivity");
                                        bundle.putString("ts", (String) b.get("ts"));
                                        i = new Intent(PilotPictureActivity.this, XMVideoPlayCallActivity.class);
                                    }
                                }

                            }

                        }
                        // Runs even for an unrecognised code such as "1001", where i stays null;
                        // that case falls through to the main screen.
                        boolean ret = initCheckDevice(bundle);
                        if (i != null && ret) {
                            i.putExtra("notification", bundle);
                            startActivity(i);
                            finish();
                        } else {
                            // Unlike the notification branch, failures here hand the original
                            // intent extras to the main screen.
                            toMainActivity(b);
                        }
                    } else {
                        toMainActivity(b);
                    }
                }
            } else {
                toMainActivity(b);
            }
        }

    }


}
