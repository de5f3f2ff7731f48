/*
 * Lets the user choose the Wi-Fi network a lock should join and enter its password. getWifiList
 * turns on notifications from the lock, asks for its scan and starts a 12-second timer. Each
 * answer piece goes through onReadMessage into receiveWifiList, which builds up mWifiMap until the
 * last network's name is complete or the timer fires; showWifiList then sorts and shows the list.
 * Next checks the inputs and passes the name and password on in this screen's intent, while Skip
 * goes to naming the device instead. The timer is cancelled whenever the list is shown and when
 * the screen is destroyed.
 */
package com.example.revaddwifi.wfp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a1anwang.okble.client.core.OKBLEOperation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.baserev.app.Constant;
import com.example.revaddwifi.R;
import com.example.revaddwifi.adapter.WifiSsidListAdapter;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockConnected;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.ble.bean.WifiSnBean;
import com.example.sql.entity.BleDeviceLocal;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import timber.log.Timber;

/**
 * Older twin of WfvAddWifiActivity, for the locks whose Wi-Fi settings are WifiSettingActivity:
 * asks the lock over BLE for the networks it sees, lets the user pick one and type its password,
 * and hands both to WifiConnectActivity.
 */
public class AddWifiActivity extends BaseActivity implements OnItemClickListener {

    /** The list is shown with whatever arrived when the lock has not sent all of it by then. */
    private static final long WIFI_LIST_TIMEOUT_MS = 12000;

    private BleDeviceLocal mBleDeviceLocal;
    private BleBean mBleBean;
    private EditText mEtWifiName;
    private EditText mEtPwd;
    private RecyclerView mSsidList;
    private ImageView mNoSsidView;
    private WifiSsidListAdapter mAdapter;
    private boolean isShowPwd = true;
    /**
     * True when the screen was opened from Wi-Fi settings; it hides Skip and is passed on to the
     * connect screen.
     */
    private boolean booleanExtra;
    /**
     * The network to preselect: taken from Constant.CONNECT_WIFI_NAME, or the name typed before a
     * retry.
     */
    private String mDefaultName;
    /** Networks by their number in the lock's list, names growing piece by piece. */
    private final TreeMap<Integer, WifiSnBean> mWifiMap = new TreeMap<>();
    /**
     * The network count the lock reports; every piece updates it.
     */
    private int mWifiTotalNum;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mListTimeout = this::showWifiList;

    @Override
    protected boolean isDisBleConnected() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        // Without a current device the screen closes, and doBusiness checks again before scanning.
        if (mBleDeviceLocal == null) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_wifi;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_wifi_connection));
        mEtWifiName = findViewById(R.id.etWifiName);
        mEtPwd = findViewById(R.id.etPwd);
        mSsidList = findViewById(R.id.ssid_list_view);
        mNoSsidView = findViewById(R.id.activity_add_wifi_no_ssid);
        booleanExtra = getIntent().getBooleanExtra("wifiSettingToAddWifi", false);
        mDefaultName = getIntent().getStringExtra(Constant.CONNECT_WIFI_NAME);
        // A retry from AddWifiFailActivity brings back what was typed.
        if (getIntent().hasExtra("WifiName")) {
            mDefaultName = getIntent().getStringExtra("WifiName");
            mEtPwd.setText(getIntent().getStringExtra("WifiPwd"));
        }
        if (!TextUtils.isEmpty(mDefaultName)) {
            mEtWifiName.setText(mDefaultName);
        }
        mAdapter = new WifiSsidListAdapter(R.layout.activity_add_wifi_list_item);
        mSsidList.setLayoutManager(new LinearLayoutManager(this));
        mSsidList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // From Wi-Fi settings there is no naming step to skip to.
        if (booleanExtra) {
            findViewById(R.id.tvSkip).setVisibility(View.GONE);
        }
        initLoading(getString(R.string.dialog_loading));
        applyDebouncingClickListener(findViewById(R.id.btnNext), findViewById(R.id.ivEye),
                findViewById(R.id.tvSkip), findViewById(R.id.btnRefresh));
    }

    @Override
    public void doBusiness() {
        // No scan is asked for when initData found no device.
        if (mBleDeviceLocal != null) {
            getWifiList();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the timeout keeps showWifiList from running after the views are gone.
        mHandler.removeCallbacks(mListTimeout);
        super.onDestroy();
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.btnNext) {
            gotoWifiConnectAct();
        } else if (v.getId() == R.id.ivEye) {
            ((ImageView) v).setImageResource(isShowPwd ? R.drawable.ic_login_icon_display : R.drawable.ic_login_icon_hide);
            mEtPwd.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            isShowPwd = !isShowPwd;
        } else if (v.getId() == R.id.btnRefresh) {
            getWifiList();
        } else if (v.getId() == R.id.tvSkip) {
            // Skip goes to the naming step with this intent and an empty "tvName".
            Intent intent = getIntent();
            intent.putExtra("tvName", "");
            ActivityManagerJUmpImp.getInstance().startActivity(this, "AddSetDeviceNameActivity", intent);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        WifiSnBean item = (WifiSnBean) adapter.getItem(position);
        if (item != null) {
            // A tapped network fills the name field and is highlighted; the password field is left
            // as it is.
            mEtWifiName.setText(item.getWifiSn());
            mAdapter.setSelected(position);
        }
    }

    private void gotoWifiConnectAct() {
        String wifiName = mEtWifiName.getText().toString();
        if (TextUtils.isEmpty(wifiName)) {
            showToast(R.string.dialog_please_input_wifi_name);
            return;
        }
        // A seven-character password such as "abc1234" is refused, while "abcd1234" passes.
        String pwd = mEtPwd.getText().toString();
        // An empty password is allowed; any other password needs at least 8 characters.
        if (!"".equals(pwd) && pwd.length() < 8) {
            showToast(R.string.dialog_password_form_error);
            return;
        }
        // The same intent goes on with its class changed, so earlier extras travel along with the
        // name, password and entry flag.
        Intent intent = getIntent();
        intent.setClass(this, WifiConnectActivity.class);
        intent.putExtra("WifiName", wifiName);
        intent.putExtra("WifiPwd", pwd);
        intent.putExtra("wifiSettingToAddWifi", booleanExtra);
        startActivity(intent);
        finish();
    }

    /**
     * Asks the lock for the networks it sees (CMD 0x98 on the pairing characteristic); without a
     * BLE link the lock is connected first and the list asked for once it is (code 121).
     */
    private void getWifiList() {
        // Looked up again on each call, so a link made since the last try is used.
        mBleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (mBleBean == null || mBleBean.getOKBLEDeviceImp() == null) {
            // Without a link, a connect request (type 3) is posted and no scan starts; the answer
            // with code 121 calls this method again.
            LockConnected lockConnected = new LockConnected();
            lockConnected.setConnectType(3);
            lockConnected.setBleDeviceLocal(mBleDeviceLocal);
            EventBus.getDefault().post(lockConnected);
            return;
        }
        // Cleared before each request, so a refresh does not mix in networks from the previous
        // scan.
        showLoading();
        mWifiMap.clear();
        mWifiTotalNum = 0;
        // Notifications on FFC6 are turned on first, and the scan command is posted only once that
        // completes, so no answer piece arrives before the app is listening.
        mBleBean.getOKBLEDeviceImp().addNotifyOrIndicateOperation("FFC6", true, new OKBLEOperation.NotifyOrIndicateOperationListener() {
            @Override
            public void onNotifyOrIndicateComplete() {
                LockMessage m = new LockMessage();
                m.setBytes(BleCommandFactory.wifiListSearchCommand());
                m.setMac(mBleBean.getOKBLEDeviceImp().getMacAddress());
                m.setMessageType(3);
                m.setBleChr(1);
                EventBus.getDefault().post(m);
            }

            @Override
            public void onFail(int i, String s) {
                // On failure the loading dialog is hidden, but the timer started below still fires
                // and shows whatever the map holds.
                Timber.e("wifi list notify failed: %s", s);
                dismissLoading();
            }

            @Override
            public void onExecuteSuccess(OKBLEOperation.OperationType operationType) {
            }
        });
        // Restarted on each call, so a refresh waits the full 12 seconds again.
        mHandler.removeCallbacks(mListTimeout);
        mHandler.postDelayed(mListTimeout, WIFI_LIST_TIMEOUT_MS);
    }

    @Override
    protected void onReadMessage(LockMessageRes message) {
        super.onReadMessage(message);
        // Only BLE messages (type 1) matter on this screen.
        if (message == null || message.getMessgaeType() != 1) {
            return;
        }
        BleResultBean result = message.getBleResultBea();
        if (result != null && result.getCMD() == 0x98) {
            receiveWifiList(result.getPayload());
        } else if (message.getMessageCode() == 121) {
            getWifiList();
        }
    }

    /**
     * One piece of the list: [count, number, rssi, name length, piece, name bytes]. A name comes
     * whole or in pieces of up to 11 bytes.
     */
    private void receiveWifiList(byte[] payload) {
        // Pieces too short to hold the five header bytes are dropped.
        if (payload == null || payload.length < 5) {
            return;
        }
        mWifiTotalNum = payload[0] & 0xFF;
        int no = payload[1] & 0xFF;
        // The full name length, not the length of this piece.
        int length = payload[3] & 0xFF;
        // The first piece of a network creates its entry with the signal strength; later pieces
        // only add bytes.
        WifiSnBean bean = mWifiMap.get(no);
        if (bean == null) {
            bean = new WifiSnBean();
            bean.setBytes(new byte[0]);
            bean.setRssi(payload[2]);
            bean.setWifiIndex(no);
            mWifiMap.put(no, bean);
        }
        // Only the bytes still missing are taken, and never more than the piece carries. For a
        // 20-byte name, a first piece with 11 name bytes gives 11 and the next gives 9; a repeated
        // piece after the name is complete gives 0.
        int take = Math.max(0, Math.min(length - bean.getBytes().length, payload.length - 5));
        byte[] piece = new byte[take];
        System.arraycopy(payload, 5, piece, 0, take);
        bean.setBytes(BleByteUtil.mergeByte(bean.getBytes(), piece));
        // The name is rebuilt from all bytes so far, using the platform default charset, which is
        // UTF-8 on Android.
        bean.setWifiSn(new String(bean.getBytes()));
        // The lock sends the networks in order, so the last one's whole name ends the list.
        if (no == mWifiTotalNum - 1 && bean.getBytes().length >= length) {
            // With a count of 5, the list appears once network 4 is complete; until then it waits
            // for more pieces or for the timer.
            showWifiList();
        }
    }

    private void showWifiList() {
        // This also runs from the timer, so the timer is cancelled first.
        mHandler.removeCallbacks(mListTimeout);
        dismissLoading();
        // RSSI values are signed, so -40 sorts ahead of -70.
        List<WifiSnBean> list = new ArrayList<>(mWifiMap.values());
        // Strongest signal first.
        list.sort((o1, o2) -> Integer.compare(o2.getRssi(), o1.getRssi()));
        // An empty scan hides the list, shows the empty view and preselects nothing.
        mSsidList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        mNoSsidView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setList(list);
        if (list.isEmpty()) {
            return;
        }
        // A known name is only highlighted in the list. Otherwise, an empty name field gets the
        // strongest network, which is row 0 after sorting.
        if (!TextUtils.isEmpty(mDefaultName)) {
            mAdapter.setChooseName(mDefaultName);
        } else if (TextUtils.isEmpty(mEtWifiName.getText())) {
            mEtWifiName.setText(list.get(0).getWifiSn());
            mAdapter.setSelected(0);
        }
    }
}
