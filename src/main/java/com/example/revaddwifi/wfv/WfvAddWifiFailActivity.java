/*
 * Shows why Wi-Fi setup failed for the current BLE lock and offers retry, cancel and a problem
 * diagnosis that pulls a log from the lock and uploads it. The title and cause rows are chosen
 * from the connect_result byte. doBusiness fetches an AES key from the server ahead of time.
 * Confirming the diagnosis dialog calls changeMTU, then sendGetLog posts the request over
 * EventBus; replies arrive through onReadMessage into processBleResult, which joins frames in
 * stringBuffer and writes the file. The handler's message 2 then runs uploadLogFileToServer and
 * uploadFileLog, whose success sends message 3 to close the dialog.
 */
package com.example.revaddwifi.wfv;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a1anwang.okble.client.core.OKBLEOperation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.revaddwifi.R;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.util.LockAppManager;
import com.example.revbaseview.view.dialog.ProblemDiagnosisDialog;
import com.example.revbaseview.view.dialog.UploadFileLogDialog;
import com.example.revbaseview.view.dialog.UploadFileLogSucDialog;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GetSecretKeyBeanReq;
import com.example.servicedata.manager.http.request.UploadFileLogBeanReq;
import com.example.servicedata.manager.http.respone.FeedBackImageBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

//连接失败
public class WfvAddWifiFailActivity extends BaseActivity
{

    /**
     * Read in initView with a default of true; only when false can Cancel open the device-name
     * screen.
     */
    private boolean wifiSettingToAddWifi;

    /**
     * Taken from DeviceStateManage in initData, which finishes the activity when it is null; later
     * methods rely on it being set.
     */
    private BleDeviceLocal mBleDeviceLocal;

    private ProblemDiagnosisDialog problemDiagnosisDialog;

    private UploadFileLogDialog uploadFileDialog;

    private UploadFileLogSucDialog fileLogSucDialog;

    /**
     * Collects the text of the log frames; null means no transfer is in progress, and the first
     * frame of a new transfer recreates it.
     */
    private StringBuffer stringBuffer;
    /**
     * Frames received since stringBuffer was created; used to detect the last frame when the lock
     * numbers frames from 0.
     */
    private int logFrameCount;

    private String mWifiName,mWifiPwd,deviceType,mUserType;

    /**
     * Lives in the app files directory, is deleted before each log request and is written in
     * append mode.
     */
    private static final String FILE_NAME = "WiFi_Connect_Log.txt";

    /**
     * Default-charset bytes of the key string from the server; while null or empty, the log is
     * saved unencrypted.
     */
    private byte[] encryptAESKey;

    /**
     * Main-looper handler: what 2 uploads the saved log and what 3 closes the diagnosis dialog,
     * both posted with a 2000 ms delay and cleared in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2:
                    uploadLogFileToServer();
                    break;
                case 3:
                    if (problemDiagnosisDialog != null)
                        problemDiagnosisDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Missing WifiName or WifiPwd extras, or no current device, finish the screen at once.
     * deviceType is read without a check and may be null. mUserType is used later for the feature
     * check.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {
        isShowNetState = false;
        Intent intent = getIntent();
        if (!intent.hasExtra("WifiName")){
            finish();
            return;
        }
        if (!intent.hasExtra("WifiPwd")){
            finish();
            return;
        }

        mBleDeviceLocal= DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null){
            finish();
            return;
        }

        mWifiName = intent.getStringExtra("WifiName");
        deviceType = intent.getStringExtra("deviceType");
        mWifiPwd = intent.getStringExtra("WifiPwd");
        mUserType = FunctionSetManager.getInstance()
                .getUserType(mBleDeviceLocal.getIsAdmin(),mBleDeviceLocal.getShareUserType());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes only this screen and, unlike Cancel, closes none of the earlier setup
        // screens.
        if (event.getRepeatCount() == 0  && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int bindLayout()
    {
        return R.layout.activity_wfv_add_wifi_fail;
    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView)
    {
        // initData may already have called finish with no device, so building the views would
        // dereference a null mBleDeviceLocal.
        if (isFinishing()) {
            return;
        }
        setStatusBarColor(R.color.white);
        wifiSettingToAddWifi = getIntent().getBooleanExtra("wifiSettingToAddWifi",true);
        // A missing extra defaults to 1, which falls into the generic default branch below.
        byte errCode = getIntent().getByteExtra("connect_result",(byte) 1);
        LinearLayout llCause2 = findViewById(R.id.linear_2);
        LinearLayout llCause3 = findViewById(R.id.linear_3);
        LinearLayout llCause4 = findViewById(R.id.linear_4);

        // Clicks on these three views reach onDeBouncingClick.
        applyDebouncingClickListener(findViewById(R.id.btnReDistribution), findViewById(R.id.btnCancel), llCause4);

        // The diagnosis row is shown only when FunctionSetManager reports this function code as
        // supported for the device type and user type.
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),mUserType, "A102A805")){
            llCause4.setVisibility(View.VISIBLE);
        } else {
            llCause4.setVisibility(View.GONE);
        }

        TextView tv_cause1 = findViewById(R.id.textView16);
        TextView tv_cause2 = findViewById(R.id.textView17);
        TextView tv_cause3 = findViewById(R.id.textView18);
        TextView tvErrTitle = findViewById(R.id.textView15);
        TextView tvLog = findViewById(R.id.text_load);
        tvLog.getPaint().setFlags(tvLog.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Java bytes are signed, so masking maps them to 0..255; the byte -123 becomes 133, which
        // is why the cases can use unsigned values.
        int errCodeInt = errCode & 0xff;
        // Each known code sets its own title and first cause and hides the rows it does not use
        // (148 keeps two causes, the others one); any other code shows the generic title with all
        // three causes.
        switch (errCodeInt){
            case 133:
                tvErrTitle.setText(R.string.page_text_wifi_password_fail);
                llCause2.setVisibility(View.GONE);
                llCause3.setVisibility(View.GONE);
                tv_cause1.setText(R.string.page_text_connect_fail_cause_4);
                break;
            case 148:
                tvErrTitle.setText(R.string.page_text_network_connect_fail);
                tv_cause1.setText(R.string.page_text_connect_fail_cause_5);
                tv_cause2.setText(R.string.page_text_connect_fail_cause_6);
                llCause3.setVisibility(View.GONE);
                break;
            case 151:
                tvErrTitle.setText(R.string.page_text_server_connect_fail);
                tv_cause1.setText(R.string.page_text_connect_fail_cause_8);
                llCause2.setVisibility(View.GONE);
                llCause3.setVisibility(View.GONE);
                break;
            case 2:
                tvErrTitle.setText(R.string.page_text_master_code_is_incorrect);
                tv_cause1.setText(R.string.page_text_connect_fail_cause_9);
                llCause2.setVisibility(View.GONE);
                llCause3.setVisibility(View.GONE);
                break;
            case 225:
            case 226:
                tvErrTitle.setText(R.string.dialog_title_network_abnormal);
                tv_cause1.setText(R.string.dialog_network_abnormal_note);
                llCause2.setVisibility(View.GONE);
                llCause3.setVisibility(View.GONE);
                break;
            case 227:
                tvErrTitle.setText(R.string.dialog_title_router_security_dismatch);
                tv_cause1.setText(R.string.dialog_router_security_dismatch_note);
                llCause2.setVisibility(View.GONE);
                llCause3.setVisibility(View.GONE);
                break;
            default:
                tvErrTitle.setText(R.string.page_text_wifi_connect_fail);
                tv_cause1.setText(R.string.page_text_connect_hub_fail_cause_1);
                tv_cause2.setText(R.string.page_text_connect_hub_fail_cause_2);
                tv_cause3.setText(R.string.page_text_connect_hub_fail_cause_3);
                break;
        }

        uploadFileDialog = new UploadFileLogDialog.Builder(this).create();
        // When the upload dialog reports an error, another upload is scheduled through message 2
        // after 2000 ms.
        uploadFileDialog.setOtaUpdateListener(new UploadFileLogDialog.onOtaUpdateListener() {
            @Override
            public void onErr() {
                handler.sendEmptyMessageDelayed(2,2000);
            }

            @Override
            public void onSuccess() {

            }
        });
        fileLogSucDialog = new UploadFileLogSucDialog.Builder(this).create();
        //问题诊断弹框
        problemDiagnosisDialog = new ProblemDiagnosisDialog(this);
        problemDiagnosisDialog.setOnCancelClickListener(v -> {
            if (problemDiagnosisDialog != null)
                problemDiagnosisDialog.dismiss();
        });
        // Starting changeMTU before dismissing is what begins the log pull; changeMTU shows the
        // upload progress dialog itself.
        problemDiagnosisDialog.setOnConfirmListener(v -> {
            changeMTU();
            if (problemDiagnosisDialog != null)
                problemDiagnosisDialog.dismiss();
        });
    }

    @Override
    public void doBusiness()
    {
        // Requesting the key here gives it time to arrive before the log frames are encrypted; the
        // earlier Wi-Fi input screen is then closed.
        if (isFinishing()) {
            return;
        }
        //log file
        getSecretKey();
        ActivityUtils.finishActivity(WfvAddWifiActivity.class);
    }

    @Override
    public void onDeBouncingClick(View view)
    {
        // Retry reuses this intent with all its extras, retargeted at WfvAddWifiActivity, after
        // setting the global flag that screen reads.
        if (view.getId() == R.id.btnReDistribution){
            Intent intent = getIntent();
            Constant.isClearWiFiInfo = true;
            intent.setClass(this, WfvAddWifiActivity.class);
            startActivity(intent);
            finish();
        }
        else if (view.getId() == R.id.btnCancel)
        {
            // Coming from outside Wi-Fi settings with no deviceType, Cancel continues to the
            // naming screen with the same extras before closing the setup screens.
            if (!wifiSettingToAddWifi) {
                Intent intent = getIntent();
                if (TextUtils.isEmpty(deviceType))
                    ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
            }
            finishPreAct();
            finish();
        }
        else if (view.getId() == R.id.linear_4){
            if (problemDiagnosisDialog != null && !problemDiagnosisDialog.isShowing())
                problemDiagnosisDialog.show();
        }
    }

    /**
     * Closes the earlier setup screens by name through LockAppManager so that Cancel does not
     * return to them.
     */
    private void finishPreAct(){
        LockAppManager.getAppManager().finishActivity("WfvWifiConnectActivity.class");
        LockAppManager.getAppManager().finishActivity("WfvAddWifiActivity.class");
        LockAppManager.getAppManager().finishActivity("InputESNActivity.class");
    }

    @Override
    protected void onReadMessage(LockMessageRes messageRes) {
        super.onReadMessage(messageRes);
        Timber.e("%s onReadMessage", this.getClass().getName());
        //读发过来的指令
        if(messageRes == null){
            return;
        }

        // Only type 1 (BLE response) messages with a result bean are handled; other types are
        // ignored here.
        switch (messageRes.getMessgaeType()){
            case 1: //Ble rsp
                if(messageRes.getBleResultBea() == null){
                    return;
                }
                processBleResult(messageRes.getBleResultBea());
                break;
        }
    }

    /**
     * On success a non-empty string becomes the AES key; on failure or an empty reply the key
     * stays null and the log is written in plain text.
     */
    private void getSecretKey(){
        GetSecretKeyBeanReq req = new GetSecretKeyBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().getSecretKey(getToken(),req)).safeSubscribe(new BaseRspObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s))
                    encryptAESKey = s.getBytes();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Without a BLE bean for the device's MAC nothing happens and no dialog is shown.
     */
    private void changeMTU(){
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null)
            return;
        if (uploadFileDialog != null && !uploadFileDialog.isShowing()) {
            uploadFileDialog.show();
        }
        // Asks for an MTU of 200 before requesting the log; on failure the progress dialog is
        // closed and the reason is shown, on success the log request follows.
        bleBean.getOKBLEDeviceImp().addChangeMTUOperation(200, new OKBLEOperation.ChangeMTUListener() {
            @Override
            public void onMtuChange(int mtu) {

            }

            @Override
            public void onFail(int reason, String msg) {
                Timber.e("onFail:%s",reason);
                uploadFileDialog.dismiss();
                showToast(msg);
            }

            @Override
            public void onExecuteSuccess(OKBLEOperation.OperationType type) {
                Timber.e("onExecuteSuccess:");
                sendGetLog();
            }
        });
    }

    private void sendGetLog(){
        // Removed first because the finished log is appended to this file, which would otherwise
        // keep data from an earlier pull.
        File file = new File(getFilesDir() + File.separator + FILE_NAME);
        if(file.exists()){
            file.delete();
        }
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        // Both pwd1 and pwd3 are needed to build the command, so the request is not sent without
        // them.
        if (bleBean == null || bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1() == null
                || bleBean.getPwd3() == null) {
            Timber.e("openOrCloseAutoLock bleBean == null");
            return;
        }
        byte[] sendGetLog = BleCommandFactory.sendGetLog(bleBean.getPwd1(), bleBean.getPwd3());

        LockMessage lockMessage = new LockMessage();
        // Type 3 with the target MAC hands the raw command to whatever EventBus subscriber sends
        // BLE writes.
        lockMessage.setMessageType(3);
        lockMessage.setBytes(sendGetLog);
        lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        EventBus.getDefault().post(lockMessage);
    }

    private void processBleResult(BleResultBean bleResultBea){
        // Command 154 frames carry bytes 0-1 current index, 2-3 total count, 4 data length, then
        // the data.
        switch (bleResultBea.getCMD()){
            case 154:
                byte[] payload = bleResultBea.getPayload();
                // A frame needs the five header bytes plus at least its declared length; extra
                // bytes after the data are ignored.
                if (payload == null || payload.length < 5) {
                    Timber.e("getLog payload too short");
                    break;
                }
                byte[] totalBytes = new byte[2];//TOTAL_SERIAL_NUMBER
                byte[] currentBytes = new byte[2];//CURRENT_SERIAL_NUMBER
                byte[] currentBytesLength = new byte[1];//CURRENT_FRAME_BYTE_LENGTH
                System.arraycopy(payload,0,currentBytes,0,2);
                System.arraycopy(payload,2,totalBytes,0,2);
                System.arraycopy(payload,4,currentBytesLength,0,1);
                int frameLength = currentBytesLength[0] & 0xFF;
                if (payload.length - 5 < frameLength) {
                    Timber.e("getLog frame length exceeds payload");
                    break;
                }
                byte[] byteData = new byte[frameLength]; //BYTE_DATA,length = CURRENT_FRAME_BYTE_LENGTH
                System.arraycopy(payload,5,byteData,0,byteData.length);

                // After littleMode each pair is read with the first byte as the high one, so the
                // pair 0x00 0x03 gives 0 * 256 + 3 = 3.
                BleCommandFactory.littleMode(currentBytes);
                BleCommandFactory.littleMode(totalBytes);
                int current = (((currentBytes[0]&0xFF)<<8) + (currentBytes[1] & 0xFF));
                int total = (((totalBytes[0]&0xFF)<<8) + (totalBytes[1] & 0xFF));

                // A null buffer marks the first frame of a transfer, so the frame counter restarts
                // with it.
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer();
                    logFrameCount = 0;
                }

                String strString = bytes2String(byteData);
                stringBuffer.append(strString);
                logFrameCount++;

                // The last frame, whether the lock numbers its frames from 0 or from 1.
                if (current >= total || logFrameCount >= total){
                    // With a key, the whole text is AES-encrypted in ECB mode with PKCS7 padding
                    // and stored as Base64 text instead of the plain bytes.
                    byte[] content = stringBuffer.toString().getBytes();
                    if (encryptAESKey != null && encryptAESKey.length > 0) {
                        byte[] data = EncryptUtils.encryptAES(stringBuffer.toString().getBytes(),encryptAESKey,
                                "AES/ECB/PKCS7Padding", null);
                        String value = EncodeUtils.base64Encode2String(data);
                        content = value.getBytes();
                    }
                    FileIOUtils.writeFileFromBytesByStream(new File(getFilesDir() + File.separator + FILE_NAME),content
                            ,true,
                            new FileIOUtils.OnProgressUpdateListener() {
                        @Override
                        public void onProgressUpdate(double percent) {
                            // At full progress the buffer is cleared so the next pull starts
                            // fresh, and the upload is scheduled 2000 ms later.
                            if (percent == 1){
                                stringBuffer = null;
                                handler.sendEmptyMessageDelayed(2,2000);
                            }

                        }
                    });
                }
                break;
        }
    }

    private String bytes2String(byte[] buff) {
        char[] answer = new char[buff.length];
        for (int i=0; i<buff.length; ++i) {
            answer[i]=(char)buff[i];
        }
        return new String(answer);
    }

    /**
     * Needs the log file, a user bean, a user id and a token, and returns early if any is missing.
     * The file goes up through feedbackImage, and the returned path is then registered by
     * uploadFileLog.
     */
    private void uploadLogFileToServer(){
        File file = new File(getFilesDir() + File.separator + FILE_NAME);
        if(!file.exists()){
            return;
        }
        if (getUserBean() == null) {
            Timber.e("feedback getUserBean() == null");
            return;
        }
        String uid = getUserId_2();
        if (TextUtils.isEmpty(uid)) {
            Timber.e("feedback uid is empty");
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("feedback token is empty");
            return;
        }
        ObservableDecorator.decorate(HttpRequest.getInstance().feedbackImage(token, uid,file)).safeSubscribe(new BaseRspObserver<FeedBackImageBeanRsp>() {
            @Override
            public void onSuccess(FeedBackImageBeanRsp feedBackImageBeanRsp) {
                uploadFileLog(feedBackImageBeanRsp.getPath());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (uploadFileDialog != null)
                    uploadFileDialog.dismiss();
                showToast(msg);
            }
        });
    }

    /**
     * Links the uploaded log path to the device ESN and the trimmed SSID (empty when there is
     * none).
     */
    private void uploadFileLog(String logUrl){
        UploadFileLogBeanReq req = new UploadFileLogBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setLogUrl(logUrl);
        req.setSsid(TextUtils.isEmpty(mWifiName) ? "" : mWifiName.trim());
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadFileLog(getToken(),req)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // On success the progress dialog gives way to the success dialog, and message 3
                // closes the diagnosis dialog 2000 ms later.
                if (uploadFileDialog != null)
                    uploadFileDialog.dismiss();

                if (fileLogSucDialog != null && !fileLogSucDialog.isShowing())
                    fileLogSucDialog.show();

                handler.sendEmptyMessageDelayed(3,2000);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (uploadFileDialog != null)
                    uploadFileDialog.dismiss();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages keeps a delayed upload or dismiss from running after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (uploadFileDialog != null)
            uploadFileDialog.dismiss();
        if (fileLogSucDialog != null)
            fileLogSucDialog.dismiss();
        if (problemDiagnosisDialog != null)
            problemDiagnosisDialog.dismiss();
    }
}
