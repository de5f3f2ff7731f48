/*
 * Sets up the app process as its Application subclass. onCreate restores saved server addresses
 * into shared static fields and hands the application context to singleton managers. It then
 * configures logback to write to a daily file and to logcat, binds LockService, starts the geo
 * service four seconds later and fetches the function list. Its own lifecycle callbacks count
 * started activities: when the count falls to zero, a main-looper message scheduled 30 seconds
 * later posts a LockMessage on EventBus, and a return before then cancels it. Token deletion
 * reported by UserStateManage clears user state only while an activity is started.
 */
package com.selsavex.home;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import com.blankj.utilcode.util.SPUtils;
import com.cs.functionset.FunctionSetInitHelper;
import com.cs.functionset.FunctionSetManager;
import com.cs.functionset.entity.FunctionSet;
import com.didichuxing.doraemonkit.DoKit;
import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.RevAppContext;
import com.example.revbaseview.view.SmartClassicsFooterView;
import com.example.revbaseview.view.SmartClassicsHeaderView;
import com.example.revsetgeo.manager.RevGeoManager;
import com.example.revxm.manager.XmManager;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.service.LockService;
import com.example.servicedata.user.UserDeleteDataLinstener;
import com.example.servicedata.user.UserStateManage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class App extends Application implements UserDeleteDataLinstener, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "Application";

    /**
     * Written once at the start of onCreate, before initData hands it to the managers; getInstance
     * returns null before that, and isRunning treats null as not running.
     */
    private static App instance;
    private LockService lockAppService;
    /**
     * Activities between onActivityStarted and onActivityStopped; only those main-thread callbacks
     * change it, and isForeGround reads it to decide whether the app went to the background.
     */
    private int activityCount = 0;
    /**
     * Bound to the main looper, so the delayed message from isForeGround runs on the UI thread;
     * only what 1 is handled, and removeMessages(1) cancels it while it is pending.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //此时处于后台了
                LockMessage message = new LockMessage();
                // The event carries only code 174, and EventBus delivers it to the subscribers
                // registered for LockMessage at that moment.
                message.setMessageCode(174);
                EventBus.getDefault().post(message);
            }
        }
    };

    public static App getInstance() {
        return instance;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs for each layout that needs a default header, setting colorPrimary as the
            // primary color and white as the accent before the header view is returned.
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
            return new SmartClassicsHeaderView(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new SmartClassicsFooterView(context).setDrawableSize(20));

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initData so the managers configured there receive a non-null context.
        instance = this;
        // Runs first so the server-address fields are restored from preferences before the network
        // request in getFunctionSet is made.
        initData();
        // Configuring logback resets its context, so any logback setup done before this call is
        // dropped.
        configureLogbackDirectly();
        if (BuildConfig.DEV_MODE) {
            // In release builds this method plants no Timber tree.
            Timber.plant(new FileLoggingTree());
        }

        initLockAppService();
        // Created on the main thread, so the runnable runs on the main looper 4000 ms later, after
        // the rest of onCreate has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RevGeoManager.getInstance().setContext(instance);
                RevGeoManager.getInstance().initLockGeoService();
            }
        }, 4 * 1000);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                });
        if (BuildConfig.DEV_MODE){
            // Both branches pass true as the third argument, so only the app id differs between
            // dev and release.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_DEV_APP_ID", true);
        }else {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        }

        // onClearAction later calls clearGeoFen and clearWebSocket on this same singleton.
        ActivityManagerJUmpImp.getInstance().init(new RevAppManager());
        // Registers this App so that UserStateManage can call onUserDeleteToken.
        UserStateManage.getInstance().setUserDeleteDataLinstener(this);
        Timber.e("Application crate");
        if (BuildConfig.DEV_MODE) {
            new DoKit
                    .Builder(App.this)
                    .build();
        }
        // Runs once per process start; a failed request leaves FunctionSetManager as it was.
        getFunctionSet();
        // 注册生命周期
        registerActivityLifecycleCallbacks(this);

        // 初始化自定义sdk
        customSdkInit();
    }

    /**
     * Passes the same dev-mode flag that gates file logging, DoKit and the crash-report id.
     */
    private void customSdkInit() {
        // 功能列表sdk
        FunctionSetInitHelper.init(this, BuildConfig.DEV_MODE);
    }

    private void initData() {
        // Each value keeps its current static default when the key is absent from "SelsavexSP". The
        // key strings must match the code that writes them, including this one's literal text.
        HttpRequest.HTTP_BASE_HOST = SPUtils.getInstance("SelsavexSP").getString("HttpRequest.getInstance().HTTP_BASE_HOST", HttpRequest.HTTP_BASE_HOST);
        MQttConstant.MQTT_BASE_URL = SPUtils.getInstance("SelsavexSP").getString("MQttConstant.MQTT_BASE_URL", MQttConstant.MQTT_BASE_URL);
        WsConstant.WEB_SOCKET_BASE_URL = SPUtils.getInstance("SelsavexSP").getString("WsConstant.WEB_SOCKET_BASE_URL", WsConstant.WEB_SOCKET_BASE_URL);
        // The default is the same field under its full package name, so an absent key leaves it
        // unchanged.
        Constant.IP_ADDRESS = SPUtils.getInstance("SelsavexSP").getString("Constant.IP_ADDRESS", com.example.baserev.app.Constant.IP_ADDRESS);


        // Each singleton receives the application context, so holding it does not tie them to any
        // activity's lifetime.
        RevAppContext.getInstance().setMyApplication(instance);
        UserStateManage.getInstance().setContext(instance);
        DeviceStateManage.getInstance().setmContext(instance);
        RevAppContext.getInstance().setAppIcon(R.mipmap.ic_launcher);//应用图标设置，目前用于推送
        XmManager.getInstance().setContext(instance);


    }


    /**
     * 判断当前应用程序处于运行状态
     */
    public boolean isRunning() {
        // False until onCreate has set the instance.
        if (instance == null) {
            return false;
        }
        android.app.ActivityManager am = (android.app.ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
        //获取android当前可运行的进程(存活)
        int pid = android.os.Process.myPid();
        //获取当前应用程序的包名
        String packageName = "";
        // Matches this process's pid to find its name. That name equals the package name only in
        // the app's main process, so a process named with a suffix gets false.
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                packageName = appProcess.processName;
                break;
            }
        }
        // If no entry matches, packageName stays empty and the comparison fails.
        if (packageName.equals(instance.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Clears in this order: stored records, then geofence and web-socket state through the jump
     * manager, with user data last.
     */
    public void onClearAction() {
        RevAppContext.getInstance().removeRecords(null);
        ActivityManagerJUmpImp.getInstance().clearGeoFen();
        ActivityManagerJUmpImp.getInstance().clearWebSocket();
        UserStateManage.getInstance().clearUserData();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Timber.e("onConfigurationChanged:" + newConfig.toString());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Timber.e("onTerminate()");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Timber.e("onTrimMemory(" + level + ")");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Timber.e("onLowMemory()");
    }

    /**
     * BIND_AUTO_CREATE creates LockService if it is not running. lockAppService is filled in
     * asynchronously, so it is null until onServiceConnected runs and again after a disconnect.
     */
    private void initLockAppService() {

        ServiceConnection mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A binder of any other type is ignored, leaving lockAppService as it was.
                if (service instanceof LockService.lockBinder) {
                    LockService.lockBinder mLockService = (LockService.lockBinder) service;
                    lockAppService = mLockService.getService();
                    Timber.d("attachView service启动 %1b", lockAppService == null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Called when the service's process is lost. The binding itself remains, so the
                // system may call onServiceConnected again later.
                lockAppService = null;
            }
        };
        Intent sevice = new Intent(this, LockService.class);
        bindService(sevice, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 获取存储根目录
     */

    public String getSDPath() {
        File sdDir = null;
        // 判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Mounted on Android 10 or later gives the app's own external files dir, and mounted on
        // earlier versions gives the shared storage root. Not mounted gives the internal files
        // dir. The log folder set up in configureLogbackDirectly sits under whichever is returned.
        if (sdCardExist) {
            // 获取SD卡对应的存储目录
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                sdDir = getExternalFilesDir(null);
            } else {
                sdDir = Environment.getExternalStorageDirectory();
            }
        } else sdDir = getFilesDir();
        return sdDir.toString();
    }


    public void configureLogbackDirectly() {
        // 获取上下文
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        // 重置
        context.reset();

        // Appends to an existing day's file. The appender is started only after its policy and
        // encoder are set and started below.
        RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
        rollingFileAppender.setAppend(true);
        rollingFileAppender.setContext(context);

        //按照时间、日期生成
        TimeBasedRollingPolicy rollingPolicy = new TimeBasedRollingPolicy<>();
        // %d{yyyyMMdd} makes one file per day under the storage root's selsavex folder, and
        // maxHistory 7 keeps seven of those daily files.
        rollingPolicy.setFileNamePattern(getSDPath() + "/selsavex/log_%d{yyyyMMdd}.txt");
        rollingPolicy.setMaxHistory(7);//保存最近七天的日志
        // Linked to its appender and started before the appender itself is started further down.
        rollingPolicy.setParent(rollingFileAppender);
        rollingPolicy.setContext(context);
        rollingPolicy.start();

        rollingFileAppender.setRollingPolicy(rollingPolicy);
        // 2、设置编码器
        PatternLayoutEncoder rollingEncoder = new PatternLayoutEncoder();
        // Each line is a timestamp to milliseconds, the level left-aligned in five characters,
        // then " - " and the message.
        rollingEncoder.setPattern("%d{yyyy-MM-dd HH:mm:ss.SSS} %-5level - %msg%n");
        rollingEncoder.setContext(context);
        rollingEncoder.start();
        rollingFileAppender.setEncoder(rollingEncoder);
        rollingFileAppender.start();

        // 3、捕获 logcat logger
        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setContext(context);
        // Shares the already started encoder, so logcat and the file receive identical line text.
        logcatAppender.setEncoder(rollingEncoder);
        logcatAppender.setName("logcat1");
        logcatAppender.start();


        // 4、配置 root logger 的输出
        Logger rootLogger = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
        // TRACE lets every event through the root logger, so both appenders receive all levels.
        rootLogger.setLevel(Level.TRACE);
        rootLogger.addAppender(rollingFileAppender);
        rootLogger.addAppender(logcatAppender);
    }


    @Override
    public void onUserDeleteToken() {
        // Clears data only in the main process and while at least one activity is started; in the
        // background, nothing happens here.
        if (isRunning()) {
            if (activityCount > 0) {
                //此时处于前台了
                onClearAction();
                Timber.e("userdeletetoken");
            }

        }

    }

    private void getFunctionSet() {
        ObservableDecorator.decorate(HttpRequest.getInstance().getFunctionSetList())
                .safeSubscribe(new BaseRspObserver<List<FunctionSet>>() {
                    @Override
                    public void onSuccess(List<FunctionSet> functionSets) {
                        // The list is stored only on success; onFailed does nothing, so the
                        // manager keeps whatever list it had.
                        FunctionSetManager.getInstance().setFunctionSetList(functionSets);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        String TAG = "Application";
        Timber.tag(TAG).e("onActivityCreated %s", activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Paired with the decrement in onActivityStopped. When switching screens, Android starts
        // the new activity before stopping the old one, so the count stays above zero.
        activityCount++;
        String TAG = "Application";
        Timber.tag(TAG).e("onActivityStarted %s", activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        String TAG = "Application";
        Timber.tag(TAG).e("onActivityResumed %s", activity);
        // Runs after onActivityStarted, so the count is positive here and any pending background
        // message is cancelled.
        isForeGround();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        String TAG = "Application";
        Timber.tag(TAG).e("onActivityPaused %s", activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Example: the last visible activity stops, the count goes from 1 to 0, and isForeGround
        // schedules message 1 for 30 s later.
        activityCount--;
        isForeGround();
        String TAG = "Application";
        Timber.tag(TAG).e("onActivityStopped %s", activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        String TAG = "Application";
        Timber.tag(TAG).e("onActivitySaveInstanceState %s", activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        String TAG = "Application";
        Timber.tag(TAG).e("onActivityDestroyed %s", activity);
    }

    private void isForeGround() {

        // 无可见Activity时延迟30秒通知进入后台
        if (activityCount <= 0) {
            handler.sendEmptyMessageDelayed(1, 30 * 1000);

        } else {
            //此时处于前台了
            if (handler.hasMessages(1)) {
                // removeMessages drops every pending message with what 1, not only the most recent
                // one.
                handler.removeMessages(1);
            }
        }

    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // 配置13需要的flag
        int RECEIVER_EXPORTED = 0x2;
        // Same bit values as Context's RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED.
        int RECEIVER_NOT_EXPORTED = 0x4;
        //是否配置了 RECEIVER_EXPORTED
        boolean isExport = (flags & RECEIVER_EXPORTED) != 0;
        //是否配置了 RECEIVER_NOT_EXPORTED
        boolean isAddStop = (flags & RECEIVER_NOT_EXPORTED) != 0;
        // Example: flags 0 on API 33 has neither bit, so it becomes 0x4 and the receiver registers
        // as not exported. Flags 0x2 passes through unchanged.
        if (android.os.Build.VERSION.SDK_INT >= 33) {// Android 13
            if (!isExport && !isAddStop) {//未配置
                try {
                    // 未指定导出标志时补上 RECEIVER_NOT_EXPORTED
                    flags |= RECEIVER_NOT_EXPORTED;
                    return super.registerReceiver(receiver, filter, flags);
                } catch (Exception e) {
                    // flags has already been widened, so the call after the catch retries with 0x4
                    // set.
                    e.printStackTrace();
                }
            }
        }
        // Reached below API 33, when either export bit was given, or after a failed first attempt.
        return super.registerReceiver(receiver, filter, flags);
    }
}
