/*
 * A developer screen that shows the login token, device and app details, lets a tester switch the
 * backend environment, and uploads the newest log file. Each of four environment controls rewrites
 * the shared static HTTP, MQTT and WebSocket base addresses plus Constant.IP_ADDRESS, persists
 * them with saveHttp, clears user state and exits the app, so the new values apply on the next
 * launch. Log upload goes from onDeBouncingClick through a storage permission check to openLog,
 * which zips the newest log on an IO thread and passes the zip, on the main thread, to sendLog for
 * posting. showUrlCheckBox reads the same static host to tick the matching control.
 */
package com.selsavex.home;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.example.baserev.app.Constant;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.base.RevAppContext;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.respone.FeedBackImageBeanRsp;
import com.example.servicedata.manager.mqtt.data.MQttConstant;
import com.example.servicedata.manager.websocket.WsConstant;
import com.example.servicedata.user.UserStateManage;
import com.selsavex.home.databinding.ActivityDeveloperOptionsBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class DeveloperOptionsActivity extends BaseActivity {
   /**
    * View binding assigned only in getContentView, so every method that touches views needs that
    * call to have happened first.
    */
   private ActivityDeveloperOptionsBinding mBinding;


    @Override
    public int bindLayout() {
        // No layout id is given because the layout comes from the view binding returned by
        // getContentView.
        return 0;
    }

    @Override
    public View getContentView() {
        mBinding = ActivityDeveloperOptionsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView(Bundle state, View rootView) {

        // These info rows are filled once at start; the token and device id rows are also
        // long-press targets that copy their values.
        mBinding.devTokenInfoTv.setText(UserStateManage.getInstance().getToken());
        mBinding.devDeviceInfoTv.setText(Build.MODEL);
        // The version code is an int, so it is concatenated with an empty string to get text.
        mBinding.devVersionInfoTv.setText(AppUtils.getAppVersionCode()+"");
        mBinding.devAndroidVersionNameTv.setText(AppUtils.getAppVersionName());
        // Shown as width*height in pixels, for example 1080*2400.
        mBinding.devDeviceResolutionRatioTv.setText(String.valueOf(ScreenUtils.getScreenWidth())+"*"+String.valueOf(ScreenUtils.getScreenHeight()));
        mBinding.devAndroidVersionInfoTv.setText("Android"+ Build.VERSION.RELEASE);
        mBinding.devDeviceIdInfoTv.setText(DeviceUtils.getAndroidID());

        // Ticks the environment control that matches the current host before the click handlers
        // are wired up.
        showUrlCheckBox();

        initListener();

    }


    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle state) {

    }

    @Override
    public void applyDebouncingClickListener(View... views) {
        // Clicks on any of these views within 300 ms of one another are dropped globally, and the
        // remaining clicks go to onDeBouncingClick.
        ClickUtils.applyGlobalDebouncing(views, 300L, view -> onDeBouncingClick(view));
    }

    /**
     * 添加各个监听器
     */
    private void initListener() {

        // The environment checkboxes are registered here, so a second tap within 300 ms cannot
        // start another switch.
        applyDebouncingClickListener(mBinding.devWebDebugCl,
                mBinding.devGaryLevelClCheckbox,
                mBinding.devGaryLevelClCheckbox249,
                mBinding.devTestCheckbox,
                mBinding.devOnlineCheckbox,mBinding.devDeviceInfoCl,mBinding.devVersionInfoCl,
                mBinding.devAndroidVersionNameTv,mBinding.devDeviceResolutionRatioCl,mBinding.devTVersion,
                mBinding.btnUploadLog);

        // Copies the token fetched fresh from UserStateManage rather than the shown text;
        // returning true consumes the long press so no normal click follows.
        mBinding.devTokenInfoCl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyText("token",UserStateManage.getInstance().getToken());
                ToastUtils.showShort("复制成功");
                return true;
            }
        });

        mBinding.devDeviceIdInfoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The device id is copied from the text view, trimmed.
                ClipboardUtils.copyText("deviceId",mBinding.devDeviceIdInfoTv.getText().toString().trim());
                ToastUtils.showShort("复制成功");
                return true;
            }
        });

        mBinding.devErrorLogPath.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This row is filled by sendLog after a successful upload; before that, a long
                // press copies whatever text the layout holds.
                ClipboardUtils.copyText("log_path",mBinding.devErrorLogPath.getText().toString().trim());
                ToastUtils.showShort("复制成功");
                return true;
            }
        });
    }



    private void showUrlCheckBox() {
        // Exactly one of the four controls is ticked when the host equals one of their hosts, and
        // any other host leaves all four unticked. These strings must match the ones assigned in
        // onDeBouncingClick exactly, scheme and port included, or no control is ticked.
        if (HttpRequest.HTTP_BASE_HOST.equals("https://gateway.prod-home.example:443")) {
            mBinding.devOnlineCheckbox.setChecked(true);
            mBinding.devTestCheckbox.setChecked(false);
            mBinding.devGaryLevelClCheckbox.setChecked(false);
            mBinding.devGaryLevelClCheckbox249.setChecked(false);

        } else if (HttpRequest.HTTP_BASE_HOST.equals("https://192.168.118.248:443")) {
            mBinding.devOnlineCheckbox.setChecked(false);
            mBinding.devTestCheckbox.setChecked(false);
            mBinding.devGaryLevelClCheckbox.setChecked(true);
            mBinding.devGaryLevelClCheckbox249.setChecked(false);

        } else if (HttpRequest.HTTP_BASE_HOST.equals("https://192.168.118.249:443")) {
            mBinding.devOnlineCheckbox.setChecked(false);
            mBinding.devTestCheckbox.setChecked(false);
            mBinding.devGaryLevelClCheckbox.setChecked(false);
            mBinding.devGaryLevelClCheckbox249.setChecked(true);

        } else if (HttpRequest.HTTP_BASE_HOST.equals("https://staging.test-home.example:18090")) {
            mBinding.devOnlineCheckbox.setChecked(false);
            mBinding.devTestCheckbox.setChecked(true);
            mBinding.devGaryLevelClCheckbox.setChecked(false);
            mBinding.devGaryLevelClCheckbox249.setChecked(false);

        } else {
            mBinding.devOnlineCheckbox.setChecked(false);
            mBinding.devTestCheckbox.setChecked(false);
            mBinding.devGaryLevelClCheckbox.setChecked(false);
            mBinding.devGaryLevelClCheckbox249.setChecked(false);

        }
    }


    @Override
    public void onDeBouncingClick(View v) {

        // Dispatches by view identity. Each environment branch returns early when its host is
        // already active, so tapping the current environment neither clears user data nor exits.
        if (v == mBinding.devWebDebugCl) {
            // no action

        }  else if (v == mBinding.devGaryLevelClCheckbox) {
            if (HttpRequest.HTTP_BASE_HOST.equals("https://192.168.118.248:443")) {
                return;
            }

            // All four shared values change together so HTTP, MQTT and WebSocket traffic reach the
            // same environment; saveHttp must follow them because it persists whatever they hold
            // at that moment.
            HttpRequest.HTTP_BASE_HOST = "https://192.168.118.248:443";
            MQttConstant.MQTT_BASE_URL = "tcp://192.168.118.248:1883";
            WsConstant.WEB_SOCKET_BASE_URL = "ws://192.168.118.248:18091";
            Constant.IP_ADDRESS = "248";

            saveHttp();
            exitApp();

        } else if (v == mBinding.devGaryLevelClCheckbox249) {
            if (HttpRequest.HTTP_BASE_HOST.equals("https://192.168.118.249:443")) {
                return;
            }

            HttpRequest.HTTP_BASE_HOST = "https://192.168.118.249:443";
            MQttConstant.MQTT_BASE_URL = "tcp://192.168.118.249:1883";
            WsConstant.WEB_SOCKET_BASE_URL = "ws://192.168.118.249:18091";
            Constant.IP_ADDRESS = "249";

            saveHttp();
            exitApp();

        } else if (v == mBinding.devTestCheckbox) {
            if (HttpRequest.HTTP_BASE_HOST.equals("https://staging.test-home.example:18090")) {
                return;
            }

            HttpRequest.HTTP_BASE_HOST = "https://staging.test-home.example:18090";
            // In this environment the MQTT broker is on a different host from the HTTP and
            // WebSocket endpoints.
            MQttConstant.MQTT_BASE_URL = "tcp://203.0.113.10:28883";
            WsConstant.WEB_SOCKET_BASE_URL = "ws://staging.test-home.example:18091";
            Constant.IP_ADDRESS = "huawei";

            saveHttp();
            exitApp();

        } else if (v == mBinding.devOnlineCheckbox) {
            if (HttpRequest.HTTP_BASE_HOST.equals("https://gateway.prod-home.example:443")) {
                return;
            }

            HttpRequest.HTTP_BASE_HOST = "https://gateway.prod-home.example:443";
            MQttConstant.MQTT_BASE_URL = "tcp://broker.prod-home.example:28883";
            // Production is the only environment here that uses a secure wss WebSocket.
            WsConstant.WEB_SOCKET_BASE_URL = "wss://socket.prod-home.example";
            Constant.IP_ADDRESS = "Alpha";

            saveHttp();
            exitApp();

        }else if (v == mBinding.devDeviceInfoCl){
            ToastUtils.showLong( Build.MODEL);
        }else if (v == mBinding.devVersionInfoCl){
            ToastUtils.showLong( AppUtils.getAppVersionCode());
        }else if (v == mBinding.devAndroidVersionNameTv){
            ToastUtils.showLong(AppUtils.getAppVersionName());
        }else if (v == mBinding.devDeviceResolutionRatioCl){
            ToastUtils.showLong( ScreenUtils.getScreenWidth()+"*"+ScreenUtils.getScreenHeight());

        }else if (v == mBinding.devTVersion){
            // no action

        }else if (v == mBinding.btnUploadLog){
            // Upload needs a logged-in user; sendLog checks this again after the zip step.
            if(getUserBean()==null){
                showToast("未获取到用户信息 请先登录");
                Timber.e("feedback getUserBean() == null");
                return;
            }
            //check permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and above ask for the media read permissions, while older versions
                // ask for external storage read and write. In both branches openLog runs at once
                // when everything is already granted, or from onGranted after the request, and a
                // denial does nothing.
                if (!PermissionUtils.isGranted(Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO)) {
                    PermissionUtils.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO).callback(new PermissionUtils.FullCallback() {

                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            openLog();

                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        }
                    }).request();

                } else {
                    openLog();
                }
            } else {
                if (!PermissionUtils.isGranted(Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            openLog();

                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        }
                    }).request();

                } else {
                    openLog();
                }

            }


        }

    }

    /**
     * Runs on the main thread up to showLoading; the copy and zip then run on an IO scheduler, and
     * the result comes back on the main thread.
     */
    private void openLog() {

        // Logs are read from the "selsavex" folder under getSDPath(), oldest first, so the last
        // one is the newest. A missing or empty folder stops here, before the loading indicator
        // is shown.
        List<File> files = FileUtils.listFilesInDir(FileUtils.getFileByPath(getSDPath() + "/selsavex"),
                (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        if (files == null || files.isEmpty()) {
            ToastUtils.showLong("暂无日志文件");
            return ;
        }


        // This indicator is dismissed in onError, in onNext when it rejects the file, or at the
        // start of sendLog.
        showLoading();
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {

                // copy the newest log next to its folder, zip it, then remove the copy
                File pathFile = files.get(files.size() - 1);
                // The copy goes one level above the log folder. For example, .../selsavex/a.log is
                // copied to .../a.log, and log.zip is written beside it.
                File file1 = new File(pathFile.getParent());
                File parent = file1.getParentFile();
                File copyFile = new File(parent + File.separator + pathFile.getName());
                File originFile = new File(pathFile.getPath());
                // copy stays false when the source has vanished since it was listed, and that case
                // is treated like a failed copy.
                boolean copy = false;
                if (originFile.exists()) {
                    copy = FileUtils.copy(originFile, copyFile);
                }

                if (!copy) {
                    // An exception thrown inside subscribe reaches the observer's onError, which
                    // dismisses the loading indicator.
                    throw new RuntimeException("copy file failed");
                }
                // The zip has the fixed name log.zip and sits in the same folder as the temporary
                // copy.
                File zipFile = new File(parent, "log.zip");
                boolean zip = ZipUtils.zipFile(copyFile, zipFile);

                if (!zip) {
                    ToastUtils.showShort("压缩失败");
                    emitter.onError(new Throwable("压缩失败"));
                }
                // The temporary copy is deleted whether or not zipping succeeded, so only the zip
                // is left.
                boolean delete = FileUtils.delete(copyFile);
                if (delete) {
                    Timber.d("删除复制日志成功");
                }
                if (zip) {
                    // On success a single item, the zip file, is emitted.
                    emitter.onNext(zipFile);

                } else if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable("失败"));
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    // Keeps the subscription handed over in onSubscribe so that onError and
                    // onComplete can dispose it.
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(File file) {
                        if (!file.exists()) {
                            ToastUtils.showShort("文件不存在");
                            dismissLoading();
                            return;
                        }
                        // Upload is refused while the production host is selected. In that case
                        // the loading indicator is dismissed.
                        if (!HttpRequest.HTTP_BASE_HOST.equals("https://gateway.prod-home.example:443")) {
                            sendLog(file);

                        } else {
                            ToastUtils.showLong("上报日志,请选择非alpha环境");
                            dismissLoading();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        if (!mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mDisposable.isDisposed()) {
                            mDisposable.dispose();

                        }

                    }
                });

    }

    /**
     * Writes the four switched values under fixed keys in the SelsavexSP preferences; the true
     * flag commits synchronously, so they are stored before exitApp runs.
     */
    private void saveHttp() {

        SPUtils.getInstance("SelsavexSP").put("HttpRequest.getInstance().HTTP_BASE_HOST", HttpRequest.HTTP_BASE_HOST,true);
        SPUtils.getInstance("SelsavexSP").put("MQttConstant.MQTT_BASE_URL", MQttConstant.MQTT_BASE_URL,true);
        SPUtils.getInstance("SelsavexSP").put("WsConstant.WEB_SOCKET_BASE_URL", WsConstant.WEB_SOCKET_BASE_URL,true);
        SPUtils.getInstance("SelsavexSP").put("Constant.IP_ADDRESS", Constant.IP_ADDRESS,true);

        //清空全局界面栈
        RevAppContext.getInstance().removeRecords(null);
        //清空地理围栏
        ActivityManagerJUmpImp.getInstance().clearGeoFen();
        //清空WebSocket
        ActivityManagerJUmpImp.getInstance().clearWebSocket();
        //清空账号数据
        UserStateManage.getInstance().clearUserData();
    }

    /** The folder App writes the logs under. */
    private String getSDPath() {
        // Casts the application to App, so this screen works only when App is the running
        // application class.
        return ((App) getApplication()).getSDPath();
    }

    /**
     * 退出应用
     */

    private void exitApp() {
        // The toast is queued before the exit; the new environment takes effect only after the
        // user starts the app again.
        ToastUtils.showShort("切换环境后请手动重启App");

        try {
            AppUtils.exitApp();
        } catch (Exception e) {

        }


    }


    private void sendLog(File file) {
        // The indicator from openLog is dropped first and shown again only when every check passes
        // and the request is sent.
        dismissLoading();
        // A false result from checkNetConnectFail stops the upload here.
        if(!checkNetConnectFail()){
            return;
        }
        if(getUserBean()==null){
            showToast("未获取到用户信息 请先登录");
            Timber.e("feedback getUserBean() == null");
            return;
        }

        // uid and token come from the base class; an empty value ends the upload silently, with
        // only a log line.
        String uid= getUserId_2();
        if(TextUtils.isEmpty(uid)){
            Timber.e("feedback uid is empty");
            return;
        }
        String token =getToken();
        if(TextUtils.isEmpty(token)){
            Timber.e("feedback token is empty");
            return;
        }

        showLoading();
        // Posts the zip with the token and uid; on success the returned path goes into the log
        // path row, where a long press copies it.
        ObservableDecorator.decorate(HttpRequest.getInstance().feedbackText(token,uid,file))
                .safeSubscribe(new BaseRspObserver<FeedBackImageBeanRsp>() {
                    @Override
                    public void onSuccess(FeedBackImageBeanRsp imageRsp) {
                        String path = imageRsp.getPath();
                        mBinding.devErrorLogPath.setText(path);
                        ToastUtils.showLong("上传成功");
                        dismissLoading();
                    }
                    @Override
                    public void onFailed(int code, String error) {
                        dismissLoading();
                    }
                });
    }

}
