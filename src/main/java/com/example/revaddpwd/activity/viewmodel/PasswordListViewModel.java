/*
 * Builds a lock's password list from two sources, the server's key list over HTTP and the lock
 * itself over Bluetooth, and publishes the merged result through LiveData. initData resets state
 * and starts the HTTP query. For connected types 2 or 3 with no master ESN and a known BleBean, it
 * also asks the lock for its key-state bitmap. Each source sets a completion flag, and
 * mergePwdSource waits for both (a 30-second handler message can force the Bluetooth flag). Lock
 * replies arrive through onReadMessage and getPwdListFormBle, which turn the bitmap into
 * mWillSearchList and then query each number's attributes one at a time, updating mResultPwdList
 * and finally syncing the lock's list to the server. Deletion goes over Bluetooth, MQTT or HTTP
 * depending on device type and connection, and a confirmed deletion reruns initData.
 */
package com.example.revaddpwd.activity.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.app.Constant;
import com.example.baserev.util.ZoneUtil;
import com.example.revaddpwd.R;
import com.example.revbaseview.base.NewBaseViewModel;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DelKey2BeanReq;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.request.SearchAllKeyListBeanReq;
import com.example.servicedata.manager.http.respone.LockKeyAddBeanRsp;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.servicedata.manager.mqtt.data.MqttCommandFactory;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockRemovePasswordResponseBean;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PasswordListViewModel extends NewBaseViewModel {

    /**
     * Set true by searchPwdList and cleared only when the search list is empty. While it is true
     * and nothing has been shown yet, replies to commands 28, 0 and 3 are ignored so they cannot
     * restart initData in the middle of the attribute walk.
     */
    private boolean mSearchPwdAttributeProgress =false;

    /**
     * Merged list handed to showPwdListLiveData; the same list object is passed each time.
     * notifyItem indexes it by mCurrentSearchPwdInfoIndex, which assumes its first entries are in
     * the same order as mWillSearchList.
     */
    public List<DevicePwdBean> mResultPwdList = new ArrayList<>();

    /**
     * Maps a regular password number to its server nickname; cleared and rebuilt on every
     * successful server query.
     */
    public final HashMap<Integer, String> mPwdNameFromNet = new HashMap<>();

    /**
     * Read once from DeviceStateManage when the view model is created; every query and command
     * uses this device's ESN, MAC, type and connection type.
     */
    public BleDeviceLocal mBleDeviceLocal= DeviceStateManage.getInstance().getBleDeviceLocal();

    /**
     * Transaction byte taken from index 1 of the last command that records one; replies to
     * commands 0, 10 and 12 are matched against it as unsigned values (& 0xFF on both sides).
     */
    private byte mTsn;

    /**
     * Set to 1 by queryPwdInfo's user-type check, 2 by the weekly query and 3 by the
     * year-month-day query; a command 10 reply is processed only while it is 1.
     */
    private byte sendCmdType = -1;

    /**
     * Password whose MQTT removal is in flight; publishDelPwd stores it and processDelPwd reads it
     * back when the reply arrives, so only one MQTT removal can be tracked at a time.
     */
    private DevicePwdBean devicePwdBean;

    /**
     * Number of slots getAddPwdIndex scans: 20 after a single-frame bitmap, or the lock's reported
     * total after a multi-frame one.
     */
    private int mSupportPwdCount = 20;

    /**
     * Server numbers the lock did not report; mergePwdSource fills it and deletePwdToService
     * clears it once the request has been built.
     */
    private final List<Integer> mWillDelPwd = new ArrayList<>();

    /**
     * Posted 20 ms after each attribute reply to move the walk on to the next number.
     */
    private final Runnable mSearchPwdListRunnable = this::searchPwdList;

    /**
     * Lock number whose attributes are being queried, or -1 before the walk starts; attribute
     * replies for commands 29 and 10 are dropped while it is -1.
     */
    public byte mCurrentSearchNum = -1;

    /**
     * Position of mCurrentSearchNum in mWillSearchList; notifyItem uses it to index both
     * mResultPwdList and mDevicePwdForBleList, and to tell when the last number has been answered.
     */
    private int mCurrentSearchPwdInfoIndex = -1;

    /**
     * Loading state for the view: initData and the Bluetooth delete post 1, MQTT and offline
     * deletes and a failed server query post 0, and -1 ends loading.
     */
    public MutableLiveData<Integer> loadingLiveData = new MutableLiveData<>();
    /**
     * Set true when the server answers with code 444.
     */
    public MutableLiveData<Boolean> logOutLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> showSuccessDialogLiveData=new MutableLiveData<>();

    public MutableLiveData<List<DevicePwdBean>> showPwdListLiveData = new MutableLiveData<>();

    /**
     * Position of a single row to redraw; used only for walk results past the first 20 rows.
     */
    public MutableLiveData<Integer> notifyItemLiveData = new MutableLiveData<>();

    /**
     * Key numbers the lock reported as present, in the order the bitmap was read; stored as bytes,
     * so numbers above 127 are read back with BleByteUtil.byteToInt and compared with
     * BleByteUtil.intToByte.
     */
    public final ArrayList<Byte> mWillSearchList = new ArrayList<>();

    public final List<DevicePwdBean> mDevicePwdForNetWorkList = new ArrayList<>();

    /**
     * Lock-side entries. checkPwdIsExist adds placeholders marked tempLocalPwd 1, and notifyItem
     * replaces them as real attributes arrive.
     */
    public final List<DevicePwdBean> mDevicePwdForBleList = new ArrayList<>();

    /**
     * Time-limited and offline passwords from the server; appended after the online entries in
     * every merged list.
     */
    public final List<DevicePwdBean> mDeviceOfflinePwdForNetWorkList = new ArrayList<>();

    /**
     * Used only for devices supporting "A001A001": set false at the start of a refresh and true
     * when the attribute walk reaches its last number.
     */
    public MutableLiveData<Boolean> setShowPwdDetailLiveData = new MutableLiveData<>();

    /**
     * True only between sending a Bluetooth delete and the next attribute query; a command 0 reply
     * triggers a refresh only while it is set.
     */
    private boolean mSendDelete = false;

    /**
     * Completion flags for the two sources; mergePwdSource does nothing for Bluetooth-backed
     * devices until both are true.
     */
    private boolean getPwdForNetWorkComplete = false;
    private boolean getPwdForBleComplete = false;
    /**
     * Set only after a key-state reply (command 17) has been fully parsed. This lets
     * mergePwdSource delete every server entry when the lock really reported none, but not when
     * the Bluetooth side was only marked done by the timeout.
     */
    private boolean mBleKeyStateReceived = false;

    /**
     * Timeouts already retried for the current number; reset on each attribute reply and on each
     * initData.
     */
    private int mRetryQueryPwdInfoCount = 0;

    public final int QUERY_PWD_INFO_TIME_OUT = 1001;

    public final int QUERY_INIT_DATA_TIME_OUT = 1002;

    /**
     * Set after the first matching command 0 reply, so later duplicates of that reply do not run
     * initData again.
     */
    private boolean isDelete;


    /**
     * Runs on the main looper, so the LiveData setValue calls reached from these messages happen
     * on the main thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == QUERY_PWD_INFO_TIME_OUT) {
                // At most two resends per number. For example, the first timeout raises the count
                // from 0 to 1 and resends, the second raises it to 2 and resends, and a third
                // timeout does nothing, so the walk stops at that number.
                if(mRetryQueryPwdInfoCount < 2){
                    Timber.e("查询密码属性:重试:" + BleByteUtil.byteToInt(mCurrentSearchNum));
                    mRetryQueryPwdInfoCount++;
                    queryPwdInfo();
                }
            } else if (msg.what == QUERY_INIT_DATA_TIME_OUT) {
                // The 30-second init timeout treats the lock side as finished so the merge can
                // show whatever has arrived; mBleKeyStateReceived stays false, so server entries
                // are not bulk-deleted on this path.
                getPwdForBleComplete = true;
                mergePwdSource();
            }
        }
    };


    /**
     * Routes incoming lock messages. Type 1 carries a Bluetooth result, type 2 carries a result
     * code plus a message code whose payload is a WifiLockRemovePasswordResponseBean for code 129,
     * and type 0 is ignored.
     */
    public void onReadMessage(LockMessageRes lockMessageRes) {
        if (lockMessageRes == null)return;

        if (lockMessageRes.getMessgaeType() != 0) {
            if (lockMessageRes.getMessgaeType() == 1) {
                if ((lockMessageRes.getBleResultBea() != null)){
                    getPwdListFormBle(lockMessageRes.getBleResultBea());
                }
            } else if (lockMessageRes.getMessgaeType() == 2) {
                if (lockMessageRes.getResultCode() == 200) {
                    if (lockMessageRes.getMessageCode() == 129) {
                        processDelPwd((WifiLockRemovePasswordResponseBean) lockMessageRes.getWifiLockBaseResponseBean());
                    }
                } else {
                    // A non-200 result for message code 129 is treated as a failed removal.
                    if(lockMessageRes.getMessageCode() == 129){
                    dismissLoadingAndShowFailMessage();
                }
                }
            }
        }

    }

    //刷新数据
    public void initData() {
        // The three source lists are emptied, but mResultPwdList keeps its old contents until the
        // next merge replaces them.
        mDeviceOfflinePwdForNetWorkList.clear();
        mDevicePwdForNetWorkList.clear();
        mDevicePwdForBleList.clear();

        loadingLiveData.setValue(1);
        mRetryQueryPwdInfoCount = 0;

        // Both flags are cleared before either query starts, so a merge cannot run on results from
        // an earlier refresh.
        getPwdForBleComplete = false;
        getPwdForNetWorkComplete = false;
        mBleKeyStateReceived = false;
        if(FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),getUserType(), "A001A001")){
            setShowPwdDetailLiveData.setValue(false);
        }
        // The server query goes first. Without a network it marks itself done at once and calls
        // mergePwdSource, which for Bluetooth-backed devices returns early because the Bluetooth
        // flag is still false at that point.
        searchPwdListAll();

        // The lock is queried only for connected types 2 or 3 without a master ESN, and only when
        // a BleBean exists for its MAC. If that BleBean is missing, the Bluetooth flag stays false
        // until the 30-second timeout.
        if (mBleDeviceLocal.getConnectedType()==2 || mBleDeviceLocal.getConnectedType()==3){
            if(TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())){
                if(DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac())!=null) {
                    checkHadPwdFromBle();
                }
            }else {
                getPwdForBleComplete = true;
            }
        }else {
            getPwdForBleComplete = true;
        }

        // Safety net for the whole refresh; mergePwdSource, notifyItem and searchPwdList remove it
        // when they publish a list.
        mHandler.sendEmptyMessageDelayed(QUERY_INIT_DATA_TIME_OUT, 30000);
    }

    //查询所有密码
    private void searchPwdListAll() {
        // Uses the silent network check; when offline, the server side counts as finished with
        // empty lists.
        if(!checkNetConnectFailNoTips()){
            getPwdForNetWorkComplete = true;
            mergePwdSource();
            return;
        }
        Timber.e("测试 查询所有密码");
        SearchAllKeyListBeanReq searchAllKeyListBeanReq = new SearchAllKeyListBeanReq();
        searchAllKeyListBeanReq.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().searchAllLockKey(getToken(), searchAllKeyListBeanReq))
                .safeSubscribe(new BaseRspObserver<SearchKeyListBeanRsp>() {
                    @Override
                    public void onSuccess(SearchKeyListBeanRsp rsp) {

                        // Cleared again here, so a repeated response does not add the same regular
                        // entries twice.
                        mDevicePwdForNetWorkList.clear();
                        //普通密码
                        if (!rsp.getPwdList().isEmpty()) {
                            DevicePwdBean devicePwdBean;
                            for (SearchKeyListBeanRsp.PwdListBean pwdListBean : rsp.getPwdList()) {
                                devicePwdBean = new DevicePwdBean();
                                // Numbers and optional times come as strings and are parsed with
                                // Integer.parseInt and Long.parseLong; a null time leaves the
                                // bean's default, and a non-numeric value throws inside onSuccess.
                                devicePwdBean.setPwdNum(Integer.parseInt(pwdListBean.getNum()));
                                devicePwdBean.setDeviceId(mBleDeviceLocal.getId());

                                if (pwdListBean.getCreateTime() != null) {
                                    devicePwdBean.setCreateTime(Long.parseLong(pwdListBean.getCreateTime()));
                                }
                                devicePwdBean.setPwdName(pwdListBean.getNickName());
                                if (pwdListBean.getStartTime() != null) {
                                    devicePwdBean.setStartTime(Long.parseLong(pwdListBean.getStartTime()));
                                }
                                if (pwdListBean.getEndTime() != null) {
                                    devicePwdBean.setEndTime(Long.parseLong(pwdListBean.getEndTime()));
                                }
                                int type = pwdListBean.getType();
                                devicePwdBean.setAttribute(type);

                                // Only type 5 entries take a weekly mask from the server's items.
                                setWeeklyFromNetData(pwdListBean,devicePwdBean, type);

                                devicePwdBean.setPwdState(1);

                                mDevicePwdForNetWorkList.add(devicePwdBean);

                            }

                        }

                        String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),mBleDeviceLocal.getShareUserType());
                        // Time-limited entries are read only when the device supports "A118A500"
                        // or "A118A400". Entries with attribute 254 or 1 and an empty nickname get
                        // the string resource title_onetime_code or title_temporary_code as their
                        // name.
                        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118A500") ||
                                FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118A400")) {
                            List<SearchKeyListBeanRsp.OfflinePwdListBean> timePwdList = rsp.getTimePwdList();
                            if (!timePwdList.isEmpty()) {
                                DevicePwdBean devicePwdBean;
                                for (SearchKeyListBeanRsp.OfflinePwdListBean offlinePwdListBean : timePwdList) {
                                    devicePwdBean = new DevicePwdBean();
                                    devicePwdBean.setPwdNum(Integer.parseInt(offlinePwdListBean.getNum()));
                                    devicePwdBean.setDeviceId(mBleDeviceLocal.getId());
                                    devicePwdBean.setPwdName(offlinePwdListBean.getNickName());
                                    devicePwdBean.setCreateTime(offlinePwdListBean.getCreateTime());
                                    devicePwdBean.setAttribute(offlinePwdListBean.getType());
                                    String title = offlinePwdListBean.getNickName();

                                    if (devicePwdBean.getAttribute() == 254) {
                                        if(TextUtils.isEmpty(title)){
                                            title = StringUtils.getString(R.string.title_onetime_code);
                                        }
                                        devicePwdBean.setPwdName(title);
                                    } else if (devicePwdBean.getAttribute() == 1) {
                                        if(TextUtils.isEmpty(title)){
                                            title = StringUtils.getString(R.string.title_temporary_code);
                                        }
                                        devicePwdBean.setPwdName(title);
                                    }
                                    devicePwdBean.setStartTime(offlinePwdListBean.getStartTime());
                                    devicePwdBean.setEndTime(offlinePwdListBean.getEndTime());
                                    devicePwdBean.setPwdType(offlinePwdListBean.getPwdType());
                                    devicePwdBean.setKey(offlinePwdListBean.getKey());
                                    mDeviceOfflinePwdForNetWorkList.add(devicePwdBean);
                                }
                            }
                        }
                        //亲友 离线密码
                        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118A600")) {
                            List<SearchKeyListBeanRsp.OfflinePwdListBean> offlinePwdList = rsp.getOfflinePwdList();
                            if (!offlinePwdList.isEmpty()) {
                                DevicePwdBean devicePwdBean ;
                                for (SearchKeyListBeanRsp.OfflinePwdListBean offlinePwdListBean : offlinePwdList) {
                                    devicePwdBean = new DevicePwdBean();
                                    devicePwdBean.setCreateTime(offlinePwdListBean.getCreateTime());
                                    devicePwdBean.setDeviceId(mBleDeviceLocal.getId());
                                    devicePwdBean.setPwdState(1);
                                    devicePwdBean.setPwdName(offlinePwdListBean.getNickName());
                                    devicePwdBean.setAttribute(6);
                                    devicePwdBean.setPwdValue(offlinePwdListBean.getPwdValue());
                                    mDeviceOfflinePwdForNetWorkList.add(devicePwdBean);
                                }
                            }
                        }


                        // Name map comes from the regular list only, keyed by the parsed number.
                        mPwdNameFromNet.clear();
                        List<SearchKeyListBeanRsp.PwdListBean> pwdList = rsp.getPwdList();
                        if (!pwdList.isEmpty()) {
                            for (SearchKeyListBeanRsp.PwdListBean pwdListBean : pwdList) {
                                mPwdNameFromNet.put(Integer.parseInt(pwdListBean.getNum()), pwdListBean.getNickName());
                            }
                        }
                        getPwdForNetWorkComplete = true;
                        mergePwdSource();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Loading is posted as 0 before checking the code. For 444 the completion
                        // flag is not set, so for Bluetooth-backed devices the merge cannot
                        // publish from this refresh; for other failures the server side counts as
                        // finished with the lists as they stand.
                        loadingLiveData.setValue(0);
                        if(code==444){
                            logOutLiveData.setValue(true);
                        }else {
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                            getPwdForNetWorkComplete = true;
                            mergePwdSource();
                        }
                    }
                });
    }

    //蓝牙 设备返回
    private synchronized void getPwdListFormBle(BleResultBean bleResultBean) {
        // Dispatches lock replies by command byte: 17 key-state bitmap, 29 attribute read, 10
        // user-type check, 12 weekly plan, 15 year-month-day plan, and 28, 0 and 3 results of
        // changes, each of which can restart initData.
        if (bleResultBean.getCMD() == 17) {
            Timber.e("****    CMD_SY_KEY_STATE   查询所有密码列表");
            checkPwdIsExist(bleResultBean);
        } else if (bleResultBean.getCMD() == 29) {
            // The retry count and timeout are cleared before the -1 check, so even a reply that
            // arrives outside a walk still cancels a pending retry.
            mRetryQueryPwdInfoCount = 0;
            mHandler.removeMessages(QUERY_PWD_INFO_TIME_OUT);
            byte attribute = bleResultBean.getPayload()[0];
            if(mCurrentSearchNum==-1){
                return;
            }
            // Payload byte 0 selects the record type; any other value adds nothing, but the walk
            // still moves on to the next number.
            if (attribute == 0) {
                addPermanentPwd();
            } else if (attribute == 1) {
                addTimePwd(bleResultBean);
            } else if (attribute == 5) {
                addWeeklyPwd(bleResultBean);
            }
            mHandler.postDelayed(mSearchPwdListRunnable, 20);

        } else if (bleResultBean.getCMD() == 28) {
            // Skipped during the first walk while nothing is shown, so the walk is not restarted;
            // otherwise loading ends and the list is reloaded.
            if (mSearchPwdAttributeProgress&&(showPwdListLiveData.getValue()==null||showPwdListLiveData.getValue().isEmpty())) {
                Timber.e("蓝牙初次密码查询和同步 正在查询密码属性 不要干扰查询:CMD_KEY_ATTRIBUTES_SET");
                return;
            } else {
                loadingLiveData.setValue(-1);
                Timber.e("操作成功");
                Timber.e("测试 蓝牙 CMD_KEY_ATTRIBUTES_SET");
                initData();
            }
        } else if (bleResultBean.getCMD() == 0) {//删除
            if (mSearchPwdAttributeProgress&&(showPwdListLiveData.getValue()==null||showPwdListLiveData.getValue().isEmpty())) {
                Timber.e("蓝牙初次密码查询和同步 正在查询密码属性 不要干扰查询:bean.getCMD() == 0x00");
                return;
            } else {
                // A delete reply counts only when its TSN matches, a Bluetooth delete was sent,
                // and it is the first such reply; isDelete blocks repeats.
                if ((bleResultBean.getTSN() & 0xFF) == (mTsn & 0xFF)) {
                    if(mSendDelete){
                        if(isDelete){
                            return;
                        }
                        isDelete = true;
                        Timber.e("****     0x00 删除密码 操作成功");
                        loadingLiveData.setValue(-1);
                        Timber.e("测试 蓝牙 0x00");
                        initData();
                    }

                }
            }
        } else if (bleResultBean.getCMD() == 3) {
            if (mSearchPwdAttributeProgress&&(showPwdListLiveData.getValue()==null||showPwdListLiveData.getValue().isEmpty())) {
                Timber.e("蓝牙初次密码查询和同步 正在查询密码属性 不要干扰查询:bean.getCMD() == 0x03");
                return;
            } else {
                loadingLiveData.setValue(-1);
                Timber.e("操作成功");
                Timber.e("测试 蓝牙 0x03");
                initData();
            }
        } else if (bleResultBean.getCMD() == 10) {
            if (mCurrentSearchNum == -1) return;
            mRetryQueryPwdInfoCount = 0;
            mHandler.removeMessages(QUERY_PWD_INFO_TIME_OUT);
            // Handled only for the reply to queryPwdInfo's user-type check (matching TSN,
            // sendCmdType 1) and only when the payload has more than 2 bytes. Byte 1 is the number
            // and byte 2 the type: 5 and 1 need a second query before the walk advances, and every
            // other value is stored as permanent.
            if (((bleResultBean.getTSN() & 0xFF) == (mTsn & 0xFF)) && sendCmdType == 1) {
                if(bleResultBean.getPayload().length>2){
                    byte num = bleResultBean.getPayload()[1];
                    byte bytes = bleResultBean.getPayload()[2];
                    if (bytes == 0) {
                        addPermanentPwd();
                        mHandler.postDelayed(mSearchPwdListRunnable, 20);
                    } else if (bytes == 5) {
                        //查周计划
                        seanWeeklyPlanCheckCommand(num);
                        Timber.e("周计划查询");
                    } else if (bytes == 1) {
                        //查年月日计划
                        seanYearMonthDayCheckCommand(num);
                    } else {
                        addPermanentPwd();
                        mHandler.postDelayed(mSearchPwdListRunnable, 20);
                    }
                }

            }

        } else if (bleResultBean.getCMD() == 12) {
            // Weekly plan reply; after it is stored the walk advances.
            if ((bleResultBean.getTSN() & 0xFF) == (mTsn & 0xFF)) {
                addBleLockWeeklyPwd(bleResultBean.getPayload());
                Timber.e("查周计划返回");
                mHandler.postDelayed(mSearchPwdListRunnable, 20);
            }
        } else if (bleResultBean.getCMD() == 15) {
            //年月日计划
            Timber.e("查年计划返回");
            // Year-month-day reply; unlike command 12, the TSN is not compared here.
            addBleLockTimePwd(bleResultBean.getPayload());
            mHandler.postDelayed(mSearchPwdListRunnable, 20);
        }
    }

    /**
     * Builds an attribute 254 entry for mCurrentSearchNum; if that number is already in the
     * Bluetooth list, the bean goes to notifyItem instead of being appended.
     */
    private void addOneTimePwd() {
        Timber.d("addOneTimePwd num: %1s", BleByteUtil.byteToInt(mCurrentSearchNum));
        DevicePwdBean devicePwdBean = new DevicePwdBean();
        devicePwdBean.setPwdNum(BleByteUtil.byteToInt(mCurrentSearchNum));
        devicePwdBean.setCreateTime(ZoneUtil.getTime() / 1000);
        devicePwdBean.setDeviceId(mBleDeviceLocal.getId());
        devicePwdBean.setAttribute(254);
        List<DevicePwdBean> list = mDevicePwdForBleList.stream().filter(o -> o.getPwdNum() == BleByteUtil.byteToInt(mCurrentSearchNum))
                .collect(Collectors.toList());
        if (list.isEmpty()) {
            mDevicePwdForBleList.add(devicePwdBean);
        } else {
            notifyItem(devicePwdBean);
        }
    }

    /**
     * Builds a permanent (attribute 0) entry for mCurrentSearchNum. During a walk, checkPwdIsExist
     * has usually already placed a placeholder with this number, so the bean is passed to
     * notifyItem rather than appended.
     */
    private void addPermanentPwd() {
        Timber.d("addPermanentPwd num: %1s", BleByteUtil.byteToInt(mCurrentSearchNum));
        DevicePwdBean devicePwdBean = new DevicePwdBean();
        devicePwdBean.setPwdNum(BleByteUtil.byteToInt(mCurrentSearchNum));
        devicePwdBean.setCreateTime(ZoneUtil.getTime() / 1000);
        devicePwdBean.setDeviceId(mBleDeviceLocal.getId());
        devicePwdBean.setAttribute(0);

        List<DevicePwdBean> list = mDevicePwdForBleList.stream().filter(o -> o.getPwdNum() == BleByteUtil.byteToInt(mCurrentSearchNum))
                .collect(Collectors.toList());
        if (list.isEmpty()) {
            mDevicePwdForBleList.add(devicePwdBean);
        } else {
            notifyItem(devicePwdBean);
        }
    }

    private void addTimePwd(BleResultBean bleResultBean) {
        byte[] startTime;
        byte[] endTime;
        startTime = new byte[4];
        endTime = new byte[4];
        // Bytes 2-5 and 6-9 of the payload are the start and end times; each 4-byte slice goes
        // through BleCommandFactory.littleMode before BleByteUtil.bytesToLong.
        System.arraycopy(bleResultBean.getPayload(), 2, startTime, 0, 4);
        System.arraycopy(bleResultBean.getPayload(), 6, endTime, 0, 4);
        long sTime = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(startTime));
        long eTime = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(endTime));

        String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),mBleDeviceLocal.getShareUserType());
        // For devices supporting "A10EA201", the times are offsets from 01-01-2000 00:00:00, so
        // that moment's value from ZoneUtil.getTime, divided by 1000, is added to both.
        if(FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A10EA201")) {
            long time= ZoneUtil.getTime("01-01-2000 00:00:00")/1000;
            sTime += time;
            eTime += time;
        }


        DevicePwdBean devicePwdBean = new DevicePwdBean();
            devicePwdBean.setDeviceId(mBleDeviceLocal.getId());
            devicePwdBean.setPwdNum(BleByteUtil.byteToInt(mCurrentSearchNum));
        devicePwdBean.setAttribute(1);
            devicePwdBean.setStartTime(sTime);
            devicePwdBean.setEndTime(eTime);
            List<DevicePwdBean> list = mDevicePwdForBleList.stream().filter(o -> o.getPwdNum() == BleByteUtil.byteToInt(mCurrentSearchNum))
                    .collect(Collectors.toList());
            if (list.isEmpty()) {
                mDevicePwdForBleList.add(devicePwdBean);
            } else {
                notifyItem(devicePwdBean);
            }

    }

    /**
     * Same decoding as addTimePwd, but the times sit at payload offsets 3 and 7, and the
     * 01-01-2000 base is always added.
     */
    private void addBleLockTimePwd(byte[] payload) {
        byte[] startTime;
        byte[] endTime;
        startTime = new byte[4];
        endTime = new byte[4];
        System.arraycopy(payload, 3, startTime, 0, 4);
        System.arraycopy(payload, 7, endTime, 0, 4);
        long sTime = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(startTime));
        long eTime = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(endTime));

        long time= ZoneUtil.getTime("01-01-2000 00:00:00")/1000;
        sTime += time;
        eTime += time;

        DevicePwdBean devicePwdBean = new DevicePwdBean();
        devicePwdBean.setDeviceId(mBleDeviceLocal.getId());
        devicePwdBean.setPwdNum(BleByteUtil.byteToInt(mCurrentSearchNum));
        devicePwdBean.setAttribute(1);
        devicePwdBean.setStartTime(sTime);
        devicePwdBean.setEndTime(eTime);
        List<DevicePwdBean> list = mDevicePwdForBleList.stream().filter(o -> o.getPwdNum() == BleByteUtil.byteToInt(mCurrentSearchNum))
                .collect(Collectors.toList());
        if (list.isEmpty()) {
            mDevicePwdForBleList.add(devicePwdBean);
        } else {
            notifyItem(devicePwdBean);
        }

    }

    /**
     * Payload byte 1 is the weekday mask, stored as is with setWeekly; bytes 2-5 and 6-9 are start
     * and end times decoded like addTimePwd but without the 2000 base. The bit array is built only
     * for the log line.
     */
    private void addWeeklyPwd(BleResultBean bleResultBean) {
        byte week = bleResultBean.getPayload()[1];
        byte[] ints = BleByteUtil.byteToBit(week);
        Timber.d("addWeeklyPwd num: %1s week: %1s", BleByteUtil.byteToInt(mCurrentSearchNum), ConvertUtils.bytes2HexString(ints));
        byte[] startTime;
        byte[] endTime;
        startTime = new byte[4];
        endTime = new byte[4];
        System.arraycopy(bleResultBean.getPayload(), 2, startTime, 0, 4);
        System.arraycopy(bleResultBean.getPayload(), 6, endTime, 0, 4);
        long sTime = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(startTime));
        long eTime = BleByteUtil.bytesToLong(BleCommandFactory.littleMode(endTime));

        DevicePwdBean devicePwdBean = new DevicePwdBean();
        devicePwdBean.setDeviceId(mBleDeviceLocal.getId());

        devicePwdBean.setPwdNum(BleByteUtil.byteToInt(mCurrentSearchNum));
        devicePwdBean.setWeekly(bleResultBean.getPayload()[1]);
        devicePwdBean.setStartTime(sTime);
        devicePwdBean.setEndTime(eTime);
        devicePwdBean.setAttribute(5);
        List<DevicePwdBean> list = mDevicePwdForBleList.stream().filter(o -> o.getPwdNum() == BleByteUtil.byteToInt(mCurrentSearchNum))
                .collect(Collectors.toList());
        if (list.isEmpty()) {
            mDevicePwdForBleList.add(devicePwdBean);
        } else {
            notifyItem(devicePwdBean);
        }
    }

    /**
     * Byte 3 is the weekday mask, and bytes 4-7 are unsigned start hour, start minute, stop hour
     * and stop minute. For example, 8, 5, 20 and 0 give "08:05" and "20:00" through addString.
     */
    private void addBleLockWeeklyPwd(byte[] payload) {
        byte week = payload[3];
        byte[] ints = BleByteUtil.byteToBit(week);
        Timber.d("addWeeklyPwd num: %1s week: %1s", BleByteUtil.byteToInt(mCurrentSearchNum), ConvertUtils.bytes2HexString(ints));
        DevicePwdBean devicePwdBean = new DevicePwdBean();
        devicePwdBean.setDeviceId(mBleDeviceLocal.getId());

        devicePwdBean.setPwdNum(BleByteUtil.byteToInt(mCurrentSearchNum));
        devicePwdBean.setWeekly(payload[3]);

        String weekStartTime = addString((payload[4] & 0xFF) + "") + ":" + addString((payload[5] & 0xFF) + "");
        String weekStopTime = addString((payload[6] & 0xFF) + "") + ":" + addString((payload[7] & 0xFF) + "");

        devicePwdBean.setWeekStartTime(weekStartTime);
        devicePwdBean.setWeekStopTime(weekStopTime);
        devicePwdBean.setAttribute(5);
        List<DevicePwdBean> list = mDevicePwdForBleList.stream().filter(o -> o.getPwdNum() == BleByteUtil.byteToInt(mCurrentSearchNum))
                .collect(Collectors.toList());
        if (list.isEmpty()) {
            mDevicePwdForBleList.add(devicePwdBean);
        } else {
            notifyItem(devicePwdBean);
        }
    }


    //密码属性查询结果 更新列表
    private synchronized void notifyItem(DevicePwdBean devicePwdBean) {
        // Returns when the walk index is past the end of the merged list; otherwise the list is
        // indexed by position, which assumes the merged order matches mWillSearchList.
        if(this.mCurrentSearchPwdInfoIndex>mResultPwdList.size()-1){
            return;
        }
        boolean isNotify = false;
        DevicePwdBean oldDevicePwdBean = mResultPwdList.get(this.mCurrentSearchPwdInfoIndex);
        if (devicePwdBean.getPwdNum() == oldDevicePwdBean.getPwdNum()) {
            // Replaces the row when the lock's data differs from what is shown, or when the shown
            // row is still a placeholder. A server nickname on the old row is kept, because the
            // lock reply carries no name.
            if(devicePwdBean.getAttribute() != oldDevicePwdBean.getAttribute() || oldDevicePwdBean.isTempLocalPwd() == 1 ||
                    devicePwdBean.getStartTime() != oldDevicePwdBean.getStartTime()
                    || devicePwdBean.getEndTime() != oldDevicePwdBean.getEndTime()
                    || !TextUtils.equals(devicePwdBean.getWeekStartTime(), oldDevicePwdBean.getWeekStartTime())
                    || !TextUtils.equals(devicePwdBean.getWeekStopTime(), oldDevicePwdBean.getWeekStopTime())
                    || devicePwdBean.getWeekly() != oldDevicePwdBean.getWeekly() ){
                Timber.e("查询密码 显示与蓝牙查询的不一致");
                isNotify = true;
                if(!TextUtils.isEmpty(oldDevicePwdBean.getPwdName())){
                    Timber.e("查询密码 服务器有名称 蓝牙查询属性完成 需要使用服务器的名称");
                    devicePwdBean.setPwdName(oldDevicePwdBean.getPwdName());
                }
                mDevicePwdForBleList.set(this.mCurrentSearchPwdInfoIndex, devicePwdBean);
                mResultPwdList.set(this.mCurrentSearchPwdInfoIndex, devicePwdBean);
            }

        }

        // Fewer than 20 numbers: the full list is published once, when the last number is
        // answered. With 20 or more, it is published when index 19 is answered, and later rows are
        // redrawn one by one only when they changed. For example, with 25 numbers, index 19
        // publishes and indices 20-24 post notifyItemLiveData.
        if(mWillSearchList.size()<20){
            if(this.mCurrentSearchPwdInfoIndex == mWillSearchList.size()-1){
                Timber.e("查询密码 小于20条 查询完成 刷新");
                showPwdListLiveData.setValue(mResultPwdList);
                mHandler.removeMessages(QUERY_INIT_DATA_TIME_OUT);
                loadingLiveData.setValue(-1);
                if(FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),getUserType(), "A001A001")){
                    setShowPwdDetailLiveData.setValue(true);
                }
            }

        }else {
            if (this.mCurrentSearchPwdInfoIndex == 19) {
                Timber.e("查询密码 大于20条 已经查到20条 刷新");
                showPwdListLiveData.setValue(mResultPwdList);
                mHandler.removeMessages(QUERY_INIT_DATA_TIME_OUT);
                loadingLiveData.setValue(-1);
            }else if (this.mCurrentSearchPwdInfoIndex > 19 && isNotify) {
                Timber.e("查询密码 大于20条 第 %1s 条",this.mCurrentSearchPwdInfoIndex);
                notifyItemLiveData.setValue(this.mCurrentSearchPwdInfoIndex);
            }
        }

        // After the last number, the whole Bluetooth list, now holding the lock's attributes and
        // any server names, is sent to the server.
        if(this.mCurrentSearchPwdInfoIndex == mWillSearchList.size()-1){
            Timber.e("查询密码 : 同步蓝牙密码到服务器");
            savePwdToService(mDevicePwdForBleList);
            if(FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(),getUserType(), "A001A001")){
                setShowPwdDetailLiveData.setValue(true);
            }

        }

    }


    //蓝牙 返回 第一步 查询密钥是否存在
    private synchronized void checkPwdIsExist(BleResultBean bleResultBean) {
        // Payload byte 0 is the frame number, byte 1 the key type and byte 2 the total key count;
        // all three are read unsigned.
        byte[] payload = bleResultBean.getPayload();
        int count = payload[0] & 0xFF;
        int keyType = payload[1] & 0xFF;
        int totalCount = payload[2] & 0xFF;
        boolean isExecute = true;
        Timber.d("秘钥的帧数是  %1d, 秘钥类型是  %2d  秘钥总数是   %3d", count, keyType, totalCount);

        // Above 100 keys the bitmap comes in frames; subcontract adds each frame's numbers, and
        // processing below waits until it reports the last frame.
        if (totalCount > 100) {
            isExecute = !subcontract(payload, count, totalCount);
        } else {
            // Single-frame layout: payload bytes 3, 4 and 5 hold numbers 0-7, 8-15 and 16-19.
            // Element i of each bit array stands for 7 - i plus 0, 8 or 16, and only elements 7 to
            // 4 of the third byte are read. For example, bytes158[6] == 1 adds number 9.
            mSupportPwdCount = 20;
            mWillSearchList.clear();
            mCurrentSearchNum = -1;

            byte[] bytes70 = BleByteUtil.byteToBit(payload[3]);
            byte[] bytes158 = BleByteUtil.byteToBit(payload[4]);
            byte[] bytes1916 = BleByteUtil.byteToBit(payload[5]);
            Timber.d("****   7-0: %1s, 15-8: %2s, 19-16: %3s", ConvertUtils.bytes2HexString(bytes70),
                    ConvertUtils.bytes2HexString(bytes158),
                    ConvertUtils.bytes2HexString(bytes1916));
            for (int i = 7; i >= 0; i--) {
                if (bytes70[i] == 1) {
                    mWillSearchList.add((byte) (7 - i));
                }
            }
            for (int i = 7; i >= 0; i--) {
                if (bytes158[i] == 1) {
                    mWillSearchList.add((byte) (15 - i));
                }
            }
            for (int i = 7; i >= 4; i--) {
                if (bytes1916[i] == 1) {
                    mWillSearchList.add((byte) (23 - i));
                }
            }

        }

        if (!isExecute) return;

        // Both flags are set only once the full bitmap has been read, so the merge can delete
        // server numbers the lock did not list.
        getPwdForBleComplete = true;
        mBleKeyStateReceived = true;


        if (!mWillSearchList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : mWillSearchList) {
                stringBuilder.append(", ").append(BleByteUtil.byteToInt(b));
            }
            Timber.d("查询密码 ****   存在的密钥编号：%1s", stringBuilder.toString());
            // Every reported number gets a placeholder (attribute 0, tempLocalPwd 1) unless it is
            // already in the list; the walk and the merge later replace these placeholders.
            for (byte b : mWillSearchList) {
                int num = BleByteUtil.byteToInt(b);
                List<DevicePwdBean> list = mDevicePwdForBleList.stream().filter(o -> o.getPwdNum() == num)
                        .collect(Collectors.toList());
                if (list.isEmpty()) {
                    DevicePwdBean devicePwdBean = new DevicePwdBean();
                    devicePwdBean.setPwdNum(BleByteUtil.byteToInt(b));
                    devicePwdBean.setCreateTime(ZoneUtil.getTime() / 1000);
                    devicePwdBean.setDeviceId(mBleDeviceLocal.getId());
                    devicePwdBean.setAttribute(0);
                    devicePwdBean.setTempLocalPwd(1);
                    mDevicePwdForBleList.add(devicePwdBean);
                }
            }

            // The per-number attribute walk runs only for connected type 2; type 3 devices rely on
            // the merge alone.
            if(mBleDeviceLocal!=null&&mBleDeviceLocal.getConnectedType()==2){
                searchPwdList();
            }

        }
        mergePwdSource();
    }

    //合并蓝牙与服务器的密码
    private synchronized void mergePwdSource() {
        // Bluetooth-backed devices (connected type 2 or 3, no master ESN) merge the two sources;
        // all other devices show the server lists as they are.
        if((mBleDeviceLocal.getConnectedType()==2 || mBleDeviceLocal.getConnectedType()==3)&&
                TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())){
            if (!getPwdForBleComplete || !getPwdForNetWorkComplete) return;
            List<DevicePwdBean> deviceOnLinePwdList = new ArrayList<>();

            // The lock reported nothing. If the bitmap was really received, every server number is
            // deleted. The online part of the list stays empty either way, so only offline entries
            // are shown.
            if (mDevicePwdForBleList.isEmpty()) {
                if (mBleKeyStateReceived && !mDevicePwdForNetWorkList.isEmpty()) {
                    List<Integer> delNumList = new ArrayList<>();
                    for (DevicePwdBean onLinePwdBean : mDevicePwdForNetWorkList) {
                        delNumList.add(onLinePwdBean.getPwdNum());
                    }
                    deletePwdToService(delNumList);//删除不存在密码
                }
            } else {
                if (mDevicePwdForNetWorkList.isEmpty()) {
                    deviceOnLinePwdList.addAll(mDevicePwdForBleList);
                } else {
                    // For each lock entry, a server entry with the same number replaces it only
                    // while the lock entry is still a placeholder, since the server copy has names
                    // and times; the replacement is also written back into the Bluetooth list so
                    // later walk replies see it.
                    for (int i = 0; i < mDevicePwdForBleList.size(); i++) {
                        DevicePwdBean bleDevicePwdBean = mDevicePwdForBleList.get(i);
                        DevicePwdBean onLinePwdBeanExist = null;
                        for (DevicePwdBean onLinePwdBean : mDevicePwdForNetWorkList) {
                            if (bleDevicePwdBean.getPwdNum() == onLinePwdBean.getPwdNum()) {
                                if (bleDevicePwdBean.isTempLocalPwd() == 1) {
                                    onLinePwdBeanExist = onLinePwdBean;
                                }
                                break;
                            }
                        }
                        if (onLinePwdBeanExist == null) {
                            deviceOnLinePwdList.add(bleDevicePwdBean);
                        } else {
                            mDevicePwdForBleList.set(i, onLinePwdBeanExist);
                            deviceOnLinePwdList.add(onLinePwdBeanExist);
                        }
                    }

                    // Server numbers absent from the lock's bitmap are queued for deletion; the
                    // comparison converts to byte because mWillSearchList stores bytes.
                    for (DevicePwdBean onLinePwdBean : mDevicePwdForNetWorkList) {
                        if (!mWillSearchList.contains(BleByteUtil.intToByte(onLinePwdBean.getPwdNum()))) {
                            mWillDelPwd.add(onLinePwdBean.getPwdNum());
                        }
                    }
                    deletePwdToService(mWillDelPwd);//删除不存在密码
                }
            }

            //显示
            boolean isAttributeComplete = true;

            // Only the first 20 online entries are checked. A placeholder, or an attribute 1 entry
            // with a zero start or end time, means the list is not yet complete.
            int pwdSize = Math.min(deviceOnLinePwdList.size(), 20);
            String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),mBleDeviceLocal.getShareUserType());

            for (int i = 0; i < pwdSize; i++) {
                DevicePwdBean onLinePwdBean = deviceOnLinePwdList.get(i);
                if (onLinePwdBean.isTempLocalPwd() == 1) {
                    isAttributeComplete = false;
                    break;
                } else {
                    if (onLinePwdBean.getAttribute() == 1) {
                        if (onLinePwdBean.getStartTime() == 0 || onLinePwdBean.getEndTime() == 0) {
                            isAttributeComplete = false;
                            continue;
                        }
                    } else if (onLinePwdBean.getAttribute() == 5) {
                        Byte week = onLinePwdBean.getWeekly();

                    }
                }
            }
            deviceOnLinePwdList.addAll(mDeviceOfflinePwdForNetWorkList);
            mResultPwdList.clear();
            mResultPwdList.addAll(deviceOnLinePwdList);

            int ssize = mResultPwdList.size()-mDeviceOfflinePwdForNetWorkList.size();//这次蓝牙跟在线显示的个数

            // The list is published now if it is complete, empty, or has no online entries;
            // otherwise publishing is left to notifyItem when the walk reaches row 19 or the last
            // row.
            if (isAttributeComplete || mResultPwdList.isEmpty() || ssize<=0) {
                showPwdListLiveData.setValue(mResultPwdList);
                mHandler.removeMessages(QUERY_INIT_DATA_TIME_OUT);
                loadingLiveData.setValue(-1);
            }

        }else {
            // Non-Bluetooth devices show server regular entries, then offline entries, with no
            // walk.
            mResultPwdList.clear();
            mResultPwdList.addAll(mDevicePwdForNetWorkList);
            mResultPwdList.addAll(mDeviceOfflinePwdForNetWorkList);
            showPwdListLiveData.setValue(mResultPwdList);
            mHandler.removeMessages(QUERY_INIT_DATA_TIME_OUT);
            loadingLiveData.setValue(-1);
        }

    }


    //分包
    private boolean subcontract(byte[] payload, int count, int totalCount) {
        // Each frame covers 100 numbers. For the last frame (frame × 100 > total), it covers total
        // - (frame - 1) × 100 numbers in ceil(that / 8) bytes; any other frame covers 100 numbers
        // in 13 bytes starting at payload byte 3.
        mSupportPwdCount = totalCount;
        double num = 0;//要循环几个字节
        int yy = 0;//看这个分包有多少条密钥
        boolean isLastFrame = false;
        if (((count) * 100) > totalCount) {// 表示最后帧
            yy = totalCount - ((count - 1) * 100);
            num = Math.ceil((double) yy / 8.0);
            isLastFrame = true;
        } else {
            yy = 100;
            num = Math.ceil(100.0 / 8.0);
        }
        List<byte[]> bytesList = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            bytesList.add(BleByteUtil.byteToBit(payload[3 + i]));
        }

        Timber.e("查询密码---第" + count + "包---轮询的list长度" + bytesList.size());
        // Frame 0 is treated like frame 1, so its numbers start at 0.
        int s = count > 1 ? count : 1;

        int k = 0;
        // Bit j of byte i becomes number i × 8 + 7 - j + (frame - 1) × 100. In the last byte only
        // the bits still needed are read. For example, with a total of 150, frame 2 covers 50
        // numbers in 7 bytes: six full bytes use 48 bits, and the seventh reads j = 7 and 6,
        // giving numbers 148 and 149.
        for (int i = 0; i < bytesList.size(); i++) {
            byte[] bytes = bytesList.get(i);
            if (i < bytesList.size() - 1) {
                for (int j = 7; j >= 0; j--) {
                    if (bytes[j] == 1) {
                        byte aByte = (byte) ((i * 8) + 7 - j + ((s - 1) * 100));
                        // The contains check prevents duplicates when a frame is received twice;
                        // the byte cast wraps numbers above 127 to negative values.
                        if (!mWillSearchList.contains(aByte)) {
                            mWillSearchList.add(aByte);
                            Timber.e("查询密码---第" + count + "包---查找到密码编号" + BleByteUtil.byteToInt(aByte));
                        }

                    }
                    k++;
                }
            } else {
                for (int j = 7; j >= 8 - (yy - k); j--) {
                    if (bytes[j] == 1) {
                        byte aByte = (byte) ((i * 8) + 7 - j + ((s - 1) * 100));
                        if (!mWillSearchList.contains(aByte)) {
                            mWillSearchList.add(aByte);
                            Timber.e("查询密码---第" + count + "包---查找到密码编号" + BleByteUtil.byteToInt(aByte));
                        }

                    }
                    k++;
                }
            }
        }

        // True means more frames are expected, which makes checkPwdIsExist skip processing for
        // now.
        return !isLastFrame;
    }

    //获取添加新密码的位置
    public int getAddPwdIndex() {
        // Returns the lowest slot from 0 to mSupportPwdCount - 1 that the lock did not report,
        // mSupportPwdCount when every slot is taken, and 0 when nothing was reported. For example,
        // with reported numbers {0, 1, 3}, it returns 2.
        if (mWillSearchList != null && mWillSearchList.size() != 0) {
            boolean isUser =true;
            int indexPwd = mSupportPwdCount;
            for (int k = 0; k < mSupportPwdCount; k++) {
                isUser = false;
                for (int i = 0; i < mWillSearchList.size(); i++) {
                    if (k == BleByteUtil.byteToInt(mWillSearchList.get(i))) {
                        isUser = true;
                    }
                }
                if (!isUser) {
                    indexPwd = k;
                    break;
                }
            }
            return indexPwd;
        }
        return 0;
    }

    //删除服务器上多余的密码
    private void deletePwdToService(List<Integer> delNumList) {
        Timber.e("蓝牙模式下将多余的密码删除于服务器");
        if (delNumList == null || delNumList.size() == 0) {
            return;
        }
        if (mBleDeviceLocal == null) {
            Timber.e("delKeyFromService bleDeviceLocal == null");
            return;
        }
        String esn = mBleDeviceLocal.getEsn();
        if (TextUtils.isEmpty(esn)) {
            Timber.e("delKeyFromService esn is Empty");
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("delKeyFromService token is Empty");
            return;
        }
        // The numbers are copied into the request before mWillDelPwd is cleared; that order
        // matters, because mergePwdSource passes mWillDelPwd itself as delNumList.
        List<DelKey2BeanReq.PwdListBean> list = new ArrayList<>();
        for (int i = 0; i < delNumList.size(); i++) {
            DelKey2BeanReq.PwdListBean pwdListBean = new DelKey2BeanReq.PwdListBean();
            pwdListBean.setNum(delNumList.get(i));
            pwdListBean.setPwdType(1);
            list.add(pwdListBean);
        }
        DelKey2BeanReq delKeyBeanReq = new DelKey2BeanReq();
        delKeyBeanReq.setPwdList(list);
        delKeyBeanReq.setEsn(esn);
        Observable<BaseResponse<Object>> observable = HttpRequest.getInstance().removeBlePwdList(token, delKeyBeanReq);
        mWillDelPwd.clear();
        // Fire and forget: neither success nor failure changes the list or the UI.
        ObservableDecorator.decorate(observable).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }



    //蓝牙逐条查询
    private synchronized void searchPwdList() {
        // Each call advances the walk by one number, found by looking up mCurrentSearchNum in
        // mWillSearchList; the next call comes from the 20 ms runnable after a reply.
        mSearchPwdAttributeProgress = true;
        if (mWillSearchList.isEmpty()) {
            Timber.d("searchPwdList 要搜索的密码列表是空");
            // Empty bitmap: only offline entries are shown, and only when one of the three offline
            // features is supported; the walk is marked finished.
            mResultPwdList.clear();
            String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),mBleDeviceLocal.getShareUserType());

            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118A400") || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118A500")
                    || FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118A600")) {
                mResultPwdList.addAll(mDeviceOfflinePwdForNetWorkList);
            }
            showPwdListLiveData.setValue(mResultPwdList);
            mHandler.removeMessages(QUERY_INIT_DATA_TIME_OUT);
            loadingLiveData.setValue(-1);
            mSearchPwdAttributeProgress = false;
            return;
        }
        // The index stored is the position of the next number. If the current number is not found
        // or was the last, the walk stops here and no query is sent.
        if (mCurrentSearchNum != -1) {
            int index = -1;
            for (int i = 0; i < mWillSearchList.size(); i++) {
                if (mCurrentSearchNum == mWillSearchList.get(i)) {
                    index = i + 1;
                    this.mCurrentSearchPwdInfoIndex=index;
                    break;
                }
            }
            if (index == -1) return;
            if (index == mWillSearchList.size()) return;
            mCurrentSearchNum = mWillSearchList.get(index);

        } else {
            mCurrentSearchNum = mWillSearchList.get(0);
            this.mCurrentSearchPwdInfoIndex=0;
        }
       Timber.d("查询密码属性:" + BleByteUtil.byteToInt(mCurrentSearchNum));

        queryPwdInfo();

    }

    //密码属性查询请求
    private void queryPwdInfo(){
        // If any Bluetooth prerequisite is missing, it returns before sending, and no retry timer
        // is armed.
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());


        if (bleBean == null) {
            Timber.e("checkHadPwdFromBle bleBean == null");
            return;
        }
        if (bleBean.getOKBLEDeviceImp() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getOKBLEDeviceImp() == null");
            return;
        }
        if (bleBean.getPwd1() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getPwd1() == null");
            return;
        }
        if (bleBean.getPwd3() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getPwd3() == null");
            return;
        }
        LockMessage bleDeviceConfig = new LockMessage();
        String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),mBleDeviceLocal.getShareUserType());

        // Devices matching iSShortOrBleLock get a user-type check, whose reply is command 10, with
        // its TSN and sendCmdType 1 recorded. Other devices get a key attribute read, whose reply
        // is handled as command 29 without a TSN check.
        if (FunctionSetManager.getInstance().iSShortOrBleLock(mBleDeviceLocal.getDeviceType(), userType)) {
            byte[] keyType = BleCommandFactory.userTypeCheckCommand((byte) 0x01, mCurrentSearchNum, bleBean.getPwd1(), bleBean.getPwd3());
            bleDeviceConfig.setBytes(keyType);
            if(keyType.length>2){
                mTsn = keyType[1];
                sendCmdType = 1;
            }
        } else {
            bleDeviceConfig.setBytes(BleCommandFactory.keyAttributesRead(0, mCurrentSearchNum, bleBean.getPwd1(), bleBean.getPwd3()));
        }
        bleDeviceConfig.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        bleDeviceConfig.setMessageType(3);
        // Clearing mSendDelete stops a late delete reply from triggering a refresh during the
        // walk.
        mSendDelete = false;
        EventBus.getDefault().post(bleDeviceConfig);

        // Four-second timeout per query; an attribute reply for command 29 or 10 cancels it, and
        // the handler resends up to twice.
        mHandler.sendEmptyMessageDelayed(QUERY_PWD_INFO_TIME_OUT,4 * 1000);
    }

    //查周计划
    private void seanWeeklyPlanCheckCommand(byte num) {
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null) {
            Timber.e("checkHadPwdFromBle bleBean == null");
            return;
        }
        if (bleBean.getOKBLEDeviceImp() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getOKBLEDeviceImp() == null");
            return;
        }
        if (bleBean.getPwd1() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getPwd1() == null");
            return;
        }
        if (bleBean.getPwd3() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getPwd3() == null");
            return;
        }
        LockMessage bleDeviceConfig = new LockMessage();

        byte[] bytes = BleCommandFactory.keyAttributesRead(0, num, bleBean.getPwd1(), bleBean.getPwd3());
        bleDeviceConfig.setBytes(bytes);
        if(bytes.length>2){
            mTsn = bytes[1];
            sendCmdType = 2;
        }
        mSendDelete = false;
        bleDeviceConfig.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        bleDeviceConfig.setMessageType(3);
        EventBus.getDefault().post(bleDeviceConfig);
    }

    //秘钥查询
    private synchronized void checkHadPwdFromBle() {
        // Walk state is reset before the prerequisite checks, so the previous bitmap is discarded
        // even when the request cannot be sent.
        mWillSearchList.clear();
        mCurrentSearchNum = -1;
        this.mCurrentSearchPwdInfoIndex = -1;
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null) {
            Timber.e("checkHadPwdFromBle bleBean == null");
            return;
        }
        if (bleBean.getOKBLEDeviceImp() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getOKBLEDeviceImp() == null");
            return;
        }
        if (bleBean.getPwd1() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getPwd1() == null");
            return;
        }
        if (bleBean.getPwd3() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getPwd3() == null");
            return;
        }
        LockMessage bleDeviceConfig = new LockMessage();
        //查询所有密码
        bleDeviceConfig.setBytes(BleCommandFactory.synchronizeLockKeyStatusCommand((byte) 1, bleBean.getPwd1(), bleBean.getPwd3()));

        bleDeviceConfig.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        bleDeviceConfig.setMessageType(3);
        EventBus.getDefault().post(bleDeviceConfig);

        Timber.d("发送了请求密钥列表指令5");


    }


    /**
     * Pads single characters to two; for example, "7" becomes "07". An empty or null input returns
     * "00".
     */
    protected String addString(String time) {
        if (TextUtils.isEmpty(time)) {
            return "00";
        }
        if (time.length() <= 1) {
            time = "0" + time;
        }
        return time.toUpperCase();
    }


    private void setWeeklyFromNetData(SearchKeyListBeanRsp.PwdListBean pwdListBean,DevicePwdBean devicePwdBean,int type) {
        if (type == 5) {//周计划
            if (pwdListBean.getItems() == null || pwdListBean.getItems().isEmpty()) {
                Timber.e("processKeyListFromNet bean.getItems() == null");
            } else {
                Timber.e("jjdakjga:"+pwdListBean.getItems().get(0));
                // The first item is parsed as an int and cast to byte, so a value such as 127
                // becomes the mask 127; a non-numeric item throws.
                devicePwdBean.setWeekly((byte) Integer.parseInt(pwdListBean.getItems().get(0)));
            }
        }
    }


    /**
     * Second query for a number whose type is 1; the reply is handled as command 15 and no timeout
     * is armed.
     */
    private void seanYearMonthDayCheckCommand(byte num) {
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
        if (bleBean == null) {
            Timber.e("checkHadPwdFromBle bleBean == null");
            return;
        }
        if (bleBean.getOKBLEDeviceImp() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getOKBLEDeviceImp() == null");
            return;
        }
        if (bleBean.getPwd1() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getPwd1() == null");
            return;
        }
        if (bleBean.getPwd3() == null) {
            Timber.e("checkHadPwdFromBle bleBean.getPwd3() == null");
            return;
        }
        LockMessage bleDeviceConfig = new LockMessage();

        byte[] bytes = BleCommandFactory.keyAttributesRead(0, num, bleBean.getPwd1(), bleBean.getPwd3());
        bleDeviceConfig.setBytes(bytes);
        if(bytes.length>2){
            mTsn = bytes[1];
            sendCmdType = 3;
        }
        mSendDelete = false;
        bleDeviceConfig.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
        bleDeviceConfig.setMessageType(3);
        EventBus.getDefault().post(bleDeviceConfig);
    }

    private void processDelPwd(WifiLockRemovePasswordResponseBean bean) {
        // Loading ends first, so it also ends on every early return below; the server entry is
        // removed only for a reply with params and code 200.
        loadingLiveData.setValue(-1);
        if (bean == null) {
            Timber.e("publishDelPwd bean == null");
            return;
        }
        if (bean.getParams() == null) {
            Timber.e("publishDelPwd bean.getParams() == null");
            return;
        }
        if (bean.getCode() != 200) {
            Timber.e("publishDelPwd code : %1d", bean.getCode());
            return;
        }
       // Uses the bean stored by publishDelPwd, because the MQTT reply does not carry the
       // password.
       delKeyFromService(devicePwdBean);

    }

    private void delKeyFromService(DevicePwdBean devicePwdBean) {
        if(!checkNetConnectFail()){
            return;
        }
        // Looks up the device by the bean's device ID rather than using mBleDeviceLocal, then
        // removes the number with pwdType 1. On success, the list is reloaded and the success
        // dialog is shown.
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getSqlBleDeviceLocal(devicePwdBean.getDeviceId());
        if (bleDeviceLocal == null) {
            dismissLoadingAndShowFailMessage();
            Timber.e("delKeyFromService bleDeviceLocal == null");
            return;
        }
        String esn = bleDeviceLocal.getEsn();
        if (TextUtils.isEmpty(esn)) {
            dismissLoadingAndShowFailMessage();
            Timber.e("delKeyFromService esn is Empty");
            return;
        }
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            dismissLoadingAndShowFailMessage();
            Timber.e("delKeyFromService token is Empty");
            return;
        }
        List<DelKey2BeanReq.PwdListBean> list = new ArrayList<>();
        DelKey2BeanReq.PwdListBean pwdListBean = new DelKey2BeanReq.PwdListBean();
        pwdListBean.setNum(devicePwdBean.getPwdNum());
        pwdListBean.setPwdType(1);
        list.add(pwdListBean);
        DelKey2BeanReq delKeyBeanReq = new DelKey2BeanReq();
        delKeyBeanReq.setPwdList(list);
        delKeyBeanReq.setEsn(esn);
        ObservableDecorator.decorate(HttpRequest.getInstance().removeBlePwdList(token, delKeyBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                Timber.e("测试 delKeyFromService");
                initData();
                dismissLoadingAndShowSucMessage();
            }

            @Override
            public void onFailed(int code, String msg) {
                if(code==444){
                    loadingLiveData.setValue(-1);
                    logOutLiveData.setValue(true);
                }else {
                    dismissLoadingAndShowFailMessage();
                    Timber.e("delKeyFromService code: %1s msg: %2s", code, msg);
                    if (!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                }

            }
        });
    }

    /**
     * Chooses the deletion route. Offline-type entries are removed on the server only, and only
     * with feature "A118A401" or "A118A501". Hub gateway locks go over MQTT through their master.
     * Connected type 2, or feature "A001A001", goes over Bluetooth. Any other device needs
     * connected type 1 or 3 and goes over MQTT directly.
     */
    public void delPwd(DevicePwdBean devicePwdBean) {
        String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(),mBleDeviceLocal.getShareUserType());
        if (TextUtils.equals(Constant.OFFLINE_PWD_TYPE, devicePwdBean.getPwdType())) {
            if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118A401") ||
                    FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118A501")) {
                deleteOfflinePwd(devicePwdBean);
            }
        } else {
            // A hub gateway lock is reached by MQTT through its master device. The lock counts as
            // offline unless the master has connected type 1 or 3.
            if (FunctionSetManager.getInstance().isHubGatewayBleLock(mBleDeviceLocal.getDeviceType(), userType, mBleDeviceLocal.getMasterEsn())) {
                BleDeviceLocal blueBleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(mBleDeviceLocal.getMasterEsn());
                if(blueBleDeviceLocal==null|| (blueBleDeviceLocal.getConnectedType() != 1 && blueBleDeviceLocal.getConnectedType() != 3)){
                    showToast(R.string.dialog_device_offline);
                }else {
                    loadingLiveData.setValue(0);
                    publishDelPwd(mBleDeviceLocal.getEsn(), devicePwdBean, mBleDeviceLocal.getMasterEsn(), mBleDeviceLocal.getMac());
                }
            } else if (mBleDeviceLocal.getConnectedType() == 2 ||
                    FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A001A001")) {
                loadingLiveData.setValue(1);

                BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(mBleDeviceLocal.getMac());
                if (bleBean == null||bleBean.getOKBLEDeviceImp() == null || bleBean.getPwd1()==null||bleBean.getPwd3()==null) {
                    Timber.e("delPwd bleBean == null");
                    dismissLoadingAndShowFailMessage();
                    return;
                }

                LockMessage bleDeviceConfig = new LockMessage();
                bleDeviceConfig.setMessageType(3);
                byte[] bytes;
                // With "A118FF03", a key management command is sent and its TSN recorded for
                // matching the command 0 reply. Otherwise a key attribute set is sent and mTsn is
                // left as it was. The number is cast to byte in both cases.
                if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), userType, "A118FF03")) {
                    bytes = BleCommandFactory.keyManagementCommand((byte) 0x03, (byte) 0x01, (byte) devicePwdBean.getPwdNum(), (byte) 0x00, new byte[0], bleBean.getPwd1(), bleBean.getPwd3());
                    mTsn = bytes[1];
                    bleDeviceConfig.setBytes(bytes);
                } else {
                    bytes = BleCommandFactory.keyAttributesSet(2, 0, (byte) devicePwdBean.getPwdNum(), 5, (byte) 0x00, 0L, 0L, bleBean.getPwd1(), bleBean.getPwd3());
                    bleDeviceConfig.setBytes(bytes);
                }
                // These flags make the first matching command 0 reply refresh the list exactly
                // once.
                isDelete = false;
                mSendDelete = true;
                bleDeviceConfig.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
                EventBus.getDefault().post(bleDeviceConfig);
            } else if (mBleDeviceLocal.getConnectedType() != 1&& mBleDeviceLocal.getConnectedType() != 3) {
                showToast(R.string.dialog_device_offline);
            } else {
                loadingLiveData.setValue(0);
                publishDelPwd(mBleDeviceLocal.getEsn(), devicePwdBean);
            }
        }

    }

    /**
     * Direct MQTT removal addressed to the lock's own ESN; the result returns through
     * onReadMessage as message code 129.
     */
    private void publishDelPwd(String esn, DevicePwdBean devicePwdBean) {
        this.devicePwdBean = devicePwdBean;
        MqttCommandFactory.removePwd(esn, 0, devicePwdBean.getPwdNum(), "","");

    }
    /**
     * Gateway variant: addressed to the master ESN and carrying the lock's ESN and MAC.
     */
    private void publishDelPwd(String esn, DevicePwdBean devicePwdBean,String masterEsn,String mac) {
        this.devicePwdBean = devicePwdBean;
        MqttCommandFactory.removePwd(masterEsn, 0, devicePwdBean.getPwdNum(), esn,mac);

    }


    /**
     * Sends the lock's list to the server with pwdType 1. Offline-type and attribute 6 entries are
     * skipped, and attributes 1 and 5 also carry times, with 5 adding its weekly item. Entries
     * with any other attribute are sent without a type, and the response is ignored.
     */
    private void savePwdToService(List<DevicePwdBean> devicePwdBeans) {
        List<LockKeyAddBeanReq.PwdListBean> pwdList = new ArrayList<>();
        LockKeyAddBeanReq.PwdListBean pwdListBean;
        for (int i = 0; i < devicePwdBeans.size(); i++) {
            DevicePwdBean localPwdBean = devicePwdBeans.get(i);
            pwdListBean = new LockKeyAddBeanReq.PwdListBean();
            pwdListBean.setNum(localPwdBean.getPwdNum());

            Timber.e("create time:%s", localPwdBean.getCreateTime());
            pwdListBean.setNickName(localPwdBean.getPwdName());
            pwdListBean.setCreateTime(localPwdBean.getCreateTime());
            pwdListBean.setPwdType(1);
            if (!TextUtils.equals(Constant.OFFLINE_PWD_TYPE, localPwdBean.getPwdType())) {
                if (localPwdBean.getAttribute() == 0) {
                    pwdListBean.setType(0);
                } else if (localPwdBean.getAttribute() == 1) {
                    pwdListBean.setType(1);
                    pwdListBean.setStartTime(localPwdBean.getStartTime());
                    pwdListBean.setEndTime(localPwdBean.getEndTime());
                } else if (localPwdBean.getAttribute() == 5) {
                    pwdListBean.setType(5);
                    pwdListBean.setStartTime(localPwdBean.getStartTime());
                    pwdListBean.setEndTime(localPwdBean.getEndTime());
                    List<String> itemsList = getWeekItems(localPwdBean.getWeekly());
                    pwdListBean.setItems(itemsList);
                } else if(localPwdBean.getAttribute() == 6){
                    continue;
                }
                pwdList.add(pwdListBean);
            }
        }
        LockKeyAddBeanReq lockKeyAddBeanReq = new LockKeyAddBeanReq();
        lockKeyAddBeanReq.setPwdList(pwdList);
        lockKeyAddBeanReq.setEsn(mBleDeviceLocal.getEsn());
        ObservableDecorator.decorate(HttpRequest.getInstance().addLockKey(getToken(), lockKeyAddBeanReq)).safeSubscribe(new BaseRspObserver<LockKeyAddBeanRsp>() {
            @Override
            public void onSuccess(LockKeyAddBeanRsp rsp) {
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * The mask is stringified as a signed byte, so values of 128 and above give negative text; for
     * example, 0x81 gives "-127".
     */
    private List<String> getWeekItems(byte week) {
        List<String> items = new ArrayList<>();
        items.add(week + "");
        return items;
    }


    /**
     * Removes one offline entry on the server with pwdType 6. On success, the list is reloaded and
     * the success dialog is shown; code 444 logs out.
     */
    private void deleteOfflinePwd(DevicePwdBean delPwd) {
        if(!checkNetConnectFail()){
            return;
        }
        final String esn = mBleDeviceLocal.getEsn();
        if (TextUtils.isEmpty(esn)) {
            dismissLoadingAndShowFailMessage();
            Timber.e("delKeyFromService esn is Empty");
            return;
        }
        final String token = getToken();
        if (TextUtils.isEmpty(token)) {
            dismissLoadingAndShowFailMessage();
            Timber.e("delKeyFromService token is Empty");
            return;
        }
        loadingLiveData.setValue(0);
        List<DelKey2BeanReq.PwdListBean> list = new ArrayList<>();
        DelKey2BeanReq.PwdListBean pwdListBean;
            pwdListBean = new DelKey2BeanReq.PwdListBean();
        pwdListBean.setNum(delPwd.getPwdNum());
            pwdListBean.setPwdType(6);
        list.add(pwdListBean);
        DelKey2BeanReq delKeyBeanReq = new DelKey2BeanReq();
        delKeyBeanReq.setPwdList(list);
        delKeyBeanReq.setEsn(esn);
        ObservableDecorator.decorate(HttpRequest.getInstance().removeBlePwdList(token, delKeyBeanReq)).safeSubscribe(new BaseRspObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                Timber.e("测试 deleteOfflinePwd");
                initData();
                dismissLoadingAndShowSucMessage();
            }

            @Override
            public void onFailed(int code, String msg) {
                if(code==444){
                    loadingLiveData.setValue(-1);
                    logOutLiveData.setValue(true);
                }else {
                    dismissLoadingAndShowFailMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                }

            }
        });

    }




    /**
     * Same check as checkNetConnectFail, but without the toast; both record the result in
     * Constant.pingResult.
     */
    public boolean checkNetConnectFailNoTips(){
        boolean connected = NetworkUtils.isConnected();
        Constant.pingResult=connected;
        return connected;
    }

    private void dismissLoadingAndShowFailMessage() {
        loadingLiveData.setValue(-1);
        showToast(R.string.dialog_delete_fail);
    }

    private void dismissLoadingAndShowSucMessage() {
        loadingLiveData.setValue(-1);
        showSuccessDialogLiveData.setValue(true);

    }


    /**
     * Both toast overloads show centered white text on black.
     */
    @Override
    public void showToast(int resId) {
        ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(ColorUtils.getColor(R.color.black))
                .setTextColor(ColorUtils.getColor(R.color.white))
                .show(resId);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(ColorUtils.getColor(R.color.black))
                .setTextColor(ColorUtils.getColor(R.color.white))
                .show(message);
    }

    @Override
    public String getToken() {
        return UserStateManage.getInstance().getToken();
    }

    /**
     * Shows a network-unavailable toast when offline and returns false; callers stop on false.
     */
    @Override
    public boolean checkNetConnectFail() {
        boolean connected = NetworkUtils.isConnected();
        if(!connected){
            showToast(R.string.tip_network_not_available);
        }
        Constant.pingResult=connected;
        return connected;
    }
}
