/*
 * Shows the result screen after a Wi-Fi setup attempt fails, picking a title and up to three cause
 * texts from the low byte of the "connect_result" extra, and offers retry, cancel and, where the
 * device supports it, a log diagnosis. Confirming the diagnosis dialog starts a chain: changeMTU,
 * then sendGetLog posts a get-log command over EventBus, then each log chunk reaching
 * onReadMessage is appended by processBleResult to a file in app storage. When the last chunk is
 * written, a delayed handler message runs uploadLogFileToServer, and uploadFileLog then reports
 * the returned path with the device ESN. The upload progress dialog stays open across these steps
 * and is closed on any reported failure or on final success. initView reads mBleDeviceLocal and
 * mUserType, which only initData assigns.
 */
package com.example.revaddwifi.wfp;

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
import com.blankj.utilcode.util.FileIOUtils;
import com.cs.functionset.FunctionSetManager;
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
import com.example.servicedata.manager.http.request.UploadFileLogBeanReq;
import com.example.servicedata.manager.http.respone.FeedBackImageBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Deprecated
public class AddWifiFailActivity extends BaseActivity {
    /**
     * The current device from DeviceStateManage; initData finishes the activity when it is null,
     * and later steps use its MAC, ESN and device type.
     */
    private BleDeviceLocal mBleDeviceLocal;
    private String mWifiName, mWifiPwd;
    /**
     * User type derived from the device's admin flag and share type; used with the device type for
     * every FunctionSetManager feature check here.
     */
    private String mUserType;

    /**
     * When false, Cancel also opens AddSetDeviceNameActivity with this screen's intent; a missing
     * extra counts as true.
     */
    private boolean wifiSettingToAddWifi;

    /**
     * Progress dialog shown from changeMTU until the upload chain succeeds or fails.
     */
    private UploadFileLogDialog uploadFileDialog;
    private UploadFileLogSucDialog fileLogSucDialog;
    private ProblemDiagnosisDialog problemDiagnosisDialog;
    /**
     * Runs on the main looper, so delayed steps posted from BLE or network callbacks touch dialogs
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes 1 and 2 both start the log upload; the chunk writer and the progress
                // dialog's error callback send 2 after a 2000 ms delay.
                case 1:
                case 2:
                    uploadLogFileToServer();
                    break;
                // Code 3 is sent 2000 ms after the log report succeeds and closes the diagnosis
                // dialog.
                case 3:
                    if (problemDiagnosisDialog != null) {
                        problemDiagnosisDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_wfv_add_wifi_fail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_wifi_connection));
        if (isFinishing()) {
            return;
        }
        setStatusBarColor(R.color.white);
        wifiSettingToAddWifi = getIntent().getBooleanExtra("wifiSettingToAddWifi", true);
        // A missing extra yields 1, which matches no case below and shows the generic failure
        // texts.
        int state = getIntent().getIntExtra("connect_result", 1);
        LinearLayout linear1 = findViewById(R.id.linear_1);
        LinearLayout linear2 = findViewById(R.id.linear_2);
        LinearLayout linear3 = findViewById(R.id.linear_3);
        LinearLayout linear4 = findViewById(R.id.linear_4);
        applyDebouncingClickListener(findViewById(R.id.btnReDistribution), findViewById(R.id.btnCancel),
                linear4);
        // The diagnosis entry linear4 is shown only when the device type and user type support the
        // function code "A102A805".
        boolean showLog = FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                mUserType, "A102A805");
        if (showLog) {
            linear4.setVisibility(View.VISIBLE);
        } else {
            linear4.setVisibility(View.GONE);
        }
        TextView txt1 = findViewById(R.id.textView16);
        TextView txt2 = findViewById(R.id.textView17);
        TextView txt3 = findViewById(R.id.textView18);
        TextView txt0 = findViewById(R.id.textView15);
        TextView textLoad = findViewById(R.id.text_load);
        // ORs in the underline flag so the paint's existing flags are kept.
        textLoad.getPaint().setFlags(textLoad.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Only the low byte selects the texts; for example 0x185 & 0xFF is 0x85, so it takes the
        // first case and hides rows two and three.
        switch (state & 0xFF) {
            case 0x85:
                txt0.setText(R.string.page_text_wifi_password_fail);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                txt1.setText(R.string.page_text_connect_fail_cause_4);
                break;
            case 0x94:
                txt0.setText(R.string.page_text_network_connect_fail);
                txt1.setText(R.string.page_text_connect_fail_cause_5);
                txt2.setText(R.string.page_text_connect_fail_cause_6);
                linear3.setVisibility(View.GONE);
                break;
            case 0x97:
                txt0.setText(R.string.page_text_server_connect_fail);
                txt1.setText(R.string.page_text_connect_fail_cause_8);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                break;
            case 2:
                txt0.setText(R.string.page_text_master_code_is_incorrect);
                txt1.setText(R.string.page_text_connect_fail_cause_9);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                break;
            case 0xE1:
            case 0xE2:
                txt0.setText(R.string.dialog_title_network_abnormal);
                txt1.setText(R.string.dialog_network_abnormal_note);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                break;
            case 0xE3:
                txt0.setText(R.string.dialog_title_router_security_dismatch);
                txt1.setText(R.string.dialog_router_security_dismatch_note);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                break;
            // Any other code shows all three cause rows, with the isHub variants of each text.
            default:
                txt0.setText(R.string.page_text_wifi_connect_fail);
                boolean isHub = false;
                // isHub is set only when the device type is non-empty and supports function code
                // "A001A004".
                if (!TextUtils.isEmpty(mBleDeviceLocal.getDeviceType()) && FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),
                        mUserType, "A001A004")) {
                    isHub = true;
                }
                txt1.setText(isHub ? R.string.page_text_connect_hub_fail_cause_1 : R.string.page_text_connect_fail_cause_1);
                txt2.setText(isHub ? R.string.page_text_connect_hub_fail_cause_2 : R.string.page_text_connect_fail_cause_2);
                txt3.setText(isHub ? R.string.page_text_connect_hub_fail_cause_3 : R.string.page_text_connect_fail_cause_3);
                break;
        }
        uploadFileDialog = new UploadFileLogDialog.Builder(this).create();
        uploadFileDialog.setOtaUpdateListener(new UploadFileLogDialog.onOtaUpdateListener() {
            @Override
            public void onSuccess() {
            }

            // An error reported by the progress dialog schedules another upload attempt two
            // seconds later through handler code 2.
            @Override
            public void onErr() {
                handler.sendEmptyMessageDelayed(2, 2000);
            }
        });
        fileLogSucDialog = new UploadFileLogSucDialog.Builder(this).create();
        problemDiagnosisDialog = new ProblemDiagnosisDialog(this);
        problemDiagnosisDialog.setOnCancelClickListener(view -> {
            if (problemDiagnosisDialog != null) {
                problemDiagnosisDialog.dismiss();
            }
        });
        // Confirm starts the log collection; the diagnosis dialog closes, while the progress
        // dialog that changeMTU opens stays up.
        problemDiagnosisDialog.setOnConfirmListener(v -> {
            changeMTU();
            if (problemDiagnosisDialog != null) {
                problemDiagnosisDialog.dismiss();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isShowNetState = false;
        Intent intent = getIntent();
        // Both Wi-Fi extras must be present and a current device must exist, or the screen closes
        // before any view logic uses them.
        if (!intent.hasExtra("WifiName")) {
            finish();
            return;
        }
        if (!intent.hasExtra("WifiPwd")) {
            finish();
            return;
        }
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        if (mBleDeviceLocal == null) {
            finish();
            return;
        }
        mWifiName = intent.getStringExtra("WifiName");
        mWifiPwd = intent.getStringExtra("WifiPwd");
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),
                mBleDeviceLocal.getShareUserType());
        // Read here too, with the same default of true as initView.
        wifiSettingToAddWifi = getIntent().getBooleanExtra("wifiSettingToAddWifi", true);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, closes the screen; it skips the Cancel
        // navigation. Held-key repeats go to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed so none outlives the activity window.
        if (uploadFileDialog != null) {
            uploadFileDialog.dismiss();
        }
        if (fileLogSucDialog != null) {
            fileLogSucDialog.dismiss();
        }
        if (problemDiagnosisDialog != null) {
            problemDiagnosisDialog.dismiss();
        }
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnReDistribution) {
            // Retry reuses the incoming intent with all its extras, retargeted to AddWifiActivity,
            // and closes this screen.
            Intent intent = getIntent();
            intent.setClass(this, AddWifiActivity.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.btnCancel) {
            // Cancel opens the naming screen only on the add-device flow, then closes the earlier
            // setup screens and this one.
            if (!wifiSettingToAddWifi) {
                Intent intent = getIntent();
                ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
            }
            finishPreAct();
            finish();
        } else if (v.getId() == R.id.linear_4) {
            if (problemDiagnosisDialog != null && !problemDiagnosisDialog.isShowing()) {
                problemDiagnosisDialog.show();
            }
        }
    }

    /**
     * Closes earlier screens through LockAppManager, using the name strings exactly as written.
     */
    private void finishPreAct() {
        LockAppManager.getAppManager().finishActivity("WifiConnectActivity.class");
        LockAppManager.getAppManager().finishActivity("AddWifiActivity.class");
        LockAppManager.getAppManager().finishActivity("InputESNActivity.class");
    }

    @Override
    protected void onReadMessage(LockMessageRes message) {
        super.onReadMessage(message);
        Timber.e("%s onReadMessage", getClass().getName());
        if (message == null) {
            return;
        }
        // Only type 1 messages that carry a BLE result reach the log parser; all others are
        // ignored after the base handling.
        if (message.getMessgaeType() == 1) {
            if (message.getBleResultBea() == null) {
                return;
            }
            processBleResult(message.getBleResultBea());
        }
    }

    /**
     * Returns without showing the progress dialog when no connection bean exists for the device's
     * MAC.
     */
    private void changeMTU() {
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null) {
            return;
        }
        if (uploadFileDialog != null && !uploadFileDialog.isShowing()) {
            uploadFileDialog.show();
        }
        // Requests an MTU of 200 before asking for the log. The request is sent only after the MTU
        // operation succeeds; a failure closes the progress dialog and shows why.
        bleBean.getOKBLEDeviceImp().addChangeMTUOperation(200, new OKBLEOperation.ChangeMTUListener() {
            @Override
            public void onFail(int errorCode, String failDesc) {
                Timber.e("onFail:%s", errorCode);
                uploadFileDialog.dismiss();
                showToast(failDesc);
            }

            @Override
            public void onMtuChange(int mtu) {

            }

            @Override
            public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
                Timber.e("onExecuteSuccess:");
                sendGetLog();
            }
        });
    }

    /**
     * Deletes any earlier log first, because processBleResult appends each chunk, so every run
     * starts from an empty file.
     */
    private void sendGetLog() {
        File file = new File(getFilesDir() + File.separator + FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
        // Both key fields are needed to build the command; without them nothing is sent.
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null || bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1() == null
                || bleBean.getPwd3() == null) {
            Timber.e("openOrCloseAutoLock bleBean == null");
            return;
        }
        // Posts the get-log command as message type 3, with the command bytes and the connection's
        // MAC, on the default EventBus.
        LockMessage message = new LockMessage();
        byte[] value = BleCommandFactory.sendGetLog(bleBean.getPwd1(), bleBean.getPwd3());
        message.setMessageType(3);
        message.setBytes(value);
        message.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        EventBus.getDefault().post(message);
    }

    private void processBleResult(BleResultBean bleResultBean) {
        // Only command 154 carries log data; each reply holds one chunk.
        if (bleResultBean.getCMD() == 154) {
            int num = 12;
            // Chunk size is 12 bytes, or 120 when the control value is above 2.
            if (bleResultBean.getControl() > 2) {
                num = 120;
            }
            // Payload: total count (2 bytes), current count (2 bytes), log data from offset 5
            byte[] payload = bleResultBean.getPayload();
            // Needs the 5-byte header plus one full chunk, for example at least 17 bytes for a
            // 12-byte chunk; the byte at index 4 is never read.
            if (payload == null || payload.length < 5 + num) {
                Timber.e("log payload length is invalid");
                return;
            }
            byte[] logTotal = new byte[2];
            byte[] logCurrent = new byte[2];
            byte[] data = new byte[num];
            System.arraycopy(payload, 0, logTotal, 0, 2);
            System.arraycopy(payload, 2, logCurrent, 0, 2);
            System.arraycopy(payload, 5, data, 0, num);
            // littleMode is applied to each two-byte counter before it is read high byte first
            // below.
            BleCommandFactory.littleMode(logTotal);
            BleCommandFactory.littleMode(logCurrent);
            // For example, counter bytes {0x00, 0x03} after littleMode give total 3; a chunk whose
            // current is 3 is then the last one.
            int total = ((logTotal[0] & 0xff) << 8) + (logTotal[1] & 0xff);
            int current = ((logCurrent[0] & 0xff) << 8) + (logCurrent[1] & 0xff);
            // Appends the chunk to the log file; the callback schedules the upload once the last
            // chunk is fully written (progress 1), two seconds later.
            FileIOUtils.writeFileFromBytesByStream(new File(getFilesDir() + File.separator + FILE_NAME),
                    data, true, progress -> {
                        if (current >= total && progress == 1) {
                            handler.sendEmptyMessageDelayed(2, 2000);
                        }
                    });
        }
    }

    /**
     * Returns silently when the log file, user, uid or token is missing; the progress dialog is
     * not closed on these paths.
     */
    private void uploadLogFileToServer() {
        File file = new File(getFilesDir() + File.separator + FILE_NAME);
        if (!file.exists()) {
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
        // Uploads the log file as feedback; the server path it returns goes on to uploadFileLog,
        // and a failure closes the progress dialog and shows the message.
        ObservableDecorator.decorate(HttpRequest.getInstance().feedbackImage(token, uid, file))
                .safeSubscribe(new BaseRspObserver<FeedBackImageBeanRsp>() {
                    @Override
                    public void onSuccess(FeedBackImageBeanRsp rsp) {
                        uploadFileLog(rsp.getPath());
                    }

                    @Override
                    public void onFailed(int errcode, String msg) {
                        if (uploadFileDialog != null) {
                            uploadFileDialog.dismiss();
                        }
                        showToast(msg);
                    }
                });
    }

    /**
     * Second request: links the uploaded file path to this device's ESN.
     */
    private void uploadFileLog(String path) {
        UploadFileLogBeanReq req = new UploadFileLogBeanReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        req.setLogUrl(path);
        ObservableDecorator.decorate(HttpRequest.getInstance().uploadFileLog(getToken(), req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success the progress dialog gives way to the success dialog, and
                        // handler code 3 closes the diagnosis dialog two seconds later.
                        if (uploadFileDialog != null) {
                            uploadFileDialog.dismiss();
                        }
                        if (fileLogSucDialog != null && !fileLogSucDialog.isShowing()) {
                            fileLogSucDialog.show();
                        }
                        handler.sendEmptyMessageDelayed(3, 2000);
                    }

                    @Override
                    public void onFailed(int errcode, String msg) {
                        if (uploadFileDialog != null) {
                            uploadFileDialog.dismiss();
                        }
                        showToast(msg);

                    }
                });
    }

    /**
     * Log file in app-private storage, shared by sendGetLog (delete), processBleResult (append)
     * and uploadLogFileToServer (upload).
     */
    private static final String FILE_NAME = "WiFi_Connect_Log.txt";
}
