/*
 * Collects lock operation records that a device sends back over BLE in numbered frames, turns each
 * frame into a LockRecord and asks the device for the next batch once the last frame of a batch
 * arrives. pushKs06Records is the entry point for frames. It checks the MAC, parses the payload
 * and keeps records newer than mStartTime. On the final index it advances startIndex and calls
 * pushGetRecords, which posts a request command on EventBus. isRecord gates parsing, and clearData
 * turns it back on while resetting the index, the time filter and the list.
 */
package com.example.servicedata.manager.ble.util.ks06;

import android.text.TextUtils;

import com.example.baserev.util.ZoneUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.ble.BleByteUtil;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.ble.bean.BleBean;
import com.example.servicedata.manager.ble.bean.BleResultBean;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.LockRecordListNewTimeBeanReq;
import com.example.servicedata.manager.http.request.PushLockRecordBeanReq;
import com.example.servicedata.manager.http.respone.BleRecordsBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.LockRecord;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class Ks06PushGetRecordsUtil {

    /**
     * MAC of the device this instance serves; frames whose MAC differs are ignored.
     */
    private String deviceMac;

    private long deviceId = 0;
    /**
     * Lower bound for record times; only records strictly later are kept, so zero keeps any record
     * with a positive time.
     */
    private long mStartTime = 0;
    /**
     * Index of the first record to request next; grows by each finished batch's total.
     */
    private int startIndex = 0;
    private List<LockRecord> lockRecordList = new ArrayList<>();
    /**
     * True while frames should be parsed; set false once a batch's last frame arrives.
     */
    private boolean isRecord = true;
    /**
     * Base moment that device times are offsets from, parsed once in the constructor through
     * ZoneUtil.
     */
    private long initTime = 0;

    public Ks06PushGetRecordsUtil(String deviceMac) {
        this.deviceMac = deviceMac;
        initTime = ZoneUtil.getTime("01-01-2000 00:00:00");
    }

    /**
     * Resets paging and filter state so a new read starts at index zero and frames are accepted
     * again; deviceId and initTime are kept.
     */
    public void clearData(){
        Timber.e("记录 clearData");
        mStartTime = 0;
        startIndex = 0;
        lockRecordList.clear();
        isRecord = true;
    }

    public long getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    /**
     * Returns the live list rather than a copy, so callers see later additions and clears.
     */
    public List<LockRecord> getLockRecordList() {
        return lockRecordList;
    }

    public void clearLockRecordList() {
        if (lockRecordList != null) {
            lockRecordList.clear();
        }
    }

    /**
     * 获取记录时间
     *
     * @param esn 设备的mac地址
     */
    private void searchDeviceRecords(String esn) {
        LockRecordListNewTimeBeanReq bean = new LockRecordListNewTimeBeanReq();
        bean.setEsn(esn);
        ObservableDecorator.decorate(HttpRequest.getInstance()
                .getLockRecordListNewTime(UserStateManage.getInstance().getToken(), bean))
                .safeSubscribe(new BaseRspObserver<BleRecordsBeanRsp>() {
                    @Override
                    public void onSuccess(BleRecordsBeanRsp beanRsp) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                });
    }

    /**
     * 上传记录
     *
     * @param esn  设备的mac地址
     * @param list 记录列表
     */
    private void pushDeviceRecords(String esn, List<LockRecord> list) {
        // Builds one upload entry per record, in list order.
        PushLockRecordBeanReq requet = new PushLockRecordBeanReq();
        List<PushLockRecordBeanReq.Records> reocedslist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LockRecord bean = list.get(i);
            PushLockRecordBeanReq.Records one = new PushLockRecordBeanReq.Records();
            // For event type 1 the entry takes app ID 255 and the record's fields, and the
            // timestamp is sent in seconds, for example a createTime of 5000 becomes 5.
            if (bean.getEventType() == 1) {
                one.setAppID(255);
                one.setUserID(bean.getUserId());
                one.setEventCode(bean.getEventCode());
                one.setEventSource(bean.getEventSource());
                one.setEventType(bean.getEventType());
                one.setTimestamp((int) (bean.getCreateTime() / 1000));
            } else if (bean.getEventType() == 3) {

            }
            reocedslist.add(one);
        }

        requet.setEsn(esn);
        requet.setRecords(reocedslist);
        ObservableDecorator.decorate(HttpRequest.getInstance()
                .pushLockRecordList(UserStateManage.getInstance().getToken(), requet))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    /**
     * 添加从设备中读取的数据做处理
     */
    public void addKs06Records(int appID, int eventType, int eventSource, int eventCode, int userID, long timestamp) {
        // Builds a record from values already decoded by the caller; timestamp is added to
        // initTime as given, without scaling.
        LockRecord adddRecord = new LockRecord();
        adddRecord.setEventType(eventType);
        adddRecord.setEventSource(eventSource);
        adddRecord.setEventCode(eventCode);
        adddRecord.setUserId(userID);
        adddRecord.setCreateTime(initTime + timestamp);
        adddRecord.setAppId(appID);
        // Inserted at the front, so the most recently added record comes first, whereas
        // pushKs06Records appends.
        lockRecordList.add(0,adddRecord);
    }

    public void pushKs06Records(BleResultBean bleResultBean) {
        // The MAC match ignores case, and an empty MAC in the result drops the frame.
        if (!TextUtils.isEmpty(bleResultBean.getmMac()) && bleResultBean.getmMac().toUpperCase().equals(deviceMac.toUpperCase())) {

            // After a batch's last frame, further frames are ignored until clearData runs.
            if (!isRecord){
                return;
            }
            LockRecord lockRecord = new LockRecord();

            byte[] payload = bleResultBean.getPayload();
            // Six bytes is the minimum header: a two-byte total, a two-byte index, the user type
            // and the event.
            if (payload != null && payload.length >= 6) {
                byte[] frame_total = new byte[2]; //总共有多少条
                System.arraycopy(bleResultBean.getPayload(), 0, frame_total, 0, 2);
                short total = BleByteUtil.bytesToShortFromLittleEndian(frame_total);
                // A total of zero means the device has nothing to send, so no record is added and
                // no next batch is requested.
                if (total == 0){
                    return;
                }
                byte[] frame_index = new byte[2]; //记录序号
                System.arraycopy(bleResultBean.getPayload(), 2, frame_index, 0, 2);
                short index = BleByteUtil.bytesToShortFromLittleEndian(frame_index);

                int type = (payload[4] & 0xff);//用户类型
                int event = (payload[5] & 0xff);
                // Both type 3 layouts read up to byte 14, so shorter payloads are dropped before
                // indexing past the end.
                if (type == 3 && (event == 1 || event == 3) && payload.length < 15) {
                    return;
                }
                // Stays zero for type and event pairs other than the two handled below, so such
                // records get a realTime equal to initTime and only their event type set.
                long create_time = 0;
                lockRecord.setEventType(event);
                if (type == 3 && event == 1) {
                    // Layout for event 1: byte 6 goes to eventSource, byte 7 to eventCode, byte 8
                    // is the user ID, and bytes 9 to 12 hold a time in seconds that littleMode
                    // reorders before it is scaled to milliseconds.
                    int eventsouspermission = (payload[6] & 0xff);
                    int eventsource = (payload[7] & 0xff);
                    int userId = (payload[8] & 0xff);
                    byte[] eventTime = new byte[4];
                    System.arraycopy(payload, 9, eventTime, 0, 4);
                    boolean twentyFalg = payload[13] == 1 ? true : false;
                    boolean dayLight = payload[14] == 1 ? true : false;

                    create_time = (BleByteUtil.bytesToLong(BleCommandFactory.littleMode(eventTime))) * 1000;//不是13位
                    Timber.d("记录 total: %1d, index: %2d, eventType: %3d, eventSource: %4d, eventCode: %5d, userId: %6d, time: %8d"
                            , total, index, event, eventsouspermission, eventsource, userId, create_time);

                    lockRecord.setEventSource(eventsouspermission);
                    lockRecord.setEventCode(eventsource);
                    lockRecord.setUserId(userId);
                    lockRecord.setCreateTime(initTime + create_time);
                    lockRecord.setAppId(255);
                } else if (type == 3 && event == 3) {
                    // Layout for event 3: bytes 6 to 9 hold reason flags, byte 10 a flag, and
                    // bytes 11 to 14 the time in seconds.
                    byte[] eventSason = new byte[4];
                    System.arraycopy(payload, 6, eventSason, 0, 4);
                    boolean uninside = payload[10] == 1 ? true : false;
                    byte[] eventTime = new byte[4];
                    System.arraycopy(payload, 11, eventTime, 0, 4);
                    create_time = (BleByteUtil.bytesToLong(BleCommandFactory.littleMode(eventTime))) * 1000;//不是13位
                    Timber.d("记录 total: %1d, index: %2d, eventType: %3d, time: %8d"
                            , total, index, event, create_time);
                    // Only the first two of the four reason bytes are examined.
                    byte[] sasonLower = BleByteUtil.byteToBit(eventSason[0]);//低8位
                    byte[] sasonHigh = BleByteUtil.byteToBit(eventSason[1]);//高8位

                    // Flags are tested in a fixed order and the first set one decides the code; if
                    // bit 4 is set no code is assigned and later flags are not checked, and if no
                    // tested flag is set the code keeps its default.
                    if (sasonLower[0] == 1) {//内部锁定
                        lockRecord.setEventCode(16);
                    } else if (sasonLower[1] == 1) {//手机锁定
                        lockRecord.setEventCode(1);
                    } else if (sasonLower[2] == 1) {//定时锁门
                        lockRecord.setEventCode(3);
                    } else if (sasonLower[3] == 1) {//锁定按键
                        lockRecord.setEventCode(64);
                    } else if (sasonLower[4] == 1) {//门锁开门
                    } else if (sasonLower[5] == 1) {//门锁锁门
                        lockRecord.setEventCode(2);
                    } else if (sasonLower[6] == 1) {//门锁失败
                        lockRecord.setEventCode(0);
                    } else if (sasonLower[7] == 1) {//自动损坏上锁
                        lockRecord.setEventCode(32);
                    } else if (sasonHigh[2] == 1) {//单点门锁
                        lockRecord.setEventCode(65);
                    } else if (sasonHigh[5] == 1) {//反锁
                        lockRecord.setEventCode(8);
                    }
                    lockRecord.setCreateTime(initTime + create_time);
                }

                // Equals the create time stored on the record for the two handled layouts.
                long realTime = create_time + initTime;
                Timber.e("pushKs06Records   realTime = %1s   mStartTime = %2s", realTime, mStartTime);
                // Records at or before mStartTime are skipped but still count toward completing
                // the batch.
                if (realTime > mStartTime) {
                    lockRecordList.add(lockRecord);
                }

                // The index is zero-based, so with a total of 5 the frame with index 4 ends the
                // batch: startIndex goes from 0 to 5 and the next request asks for 5 to 25.
                if (total-1 == index) {//开始请求网络
                    isRecord = false;
                    startIndex = startIndex + total;
                    pushGetRecords();
                }

            }
        }

    }

    public void pushGetRecords() {
        // Looks up the stored BLE state for this MAC, which also supplies the keys put into the
        // command.
        BleBean bleBean = DeviceStateManage.getInstance().getUserBleBean(deviceMac);
        byte[] startBytes = BleByteUtil.shortToBytes((short) startIndex);//索引

        // The window spans 20 records past startIndex, and both bounds are cast to short before
        // encoding.
        byte[] endBytes = BleByteUtil.shortToBytes((short) (startIndex + 20));//索引
        // If the device is not connected nothing is sent, and isRecord stays false, so no further
        // frames are parsed until clearData.
        if (bleBean.getOKBLEDeviceImp() != null && bleBean.getOKBLEDeviceImp().isConnected()) {
            LockMessage lockMessage = new LockMessage();
            lockMessage.setBytes(BleCommandFactory.lockOperateRecordCommand(startBytes, endBytes
                    , bleBean.getPwd1(), bleBean.getPwd3()));
            lockMessage.setMac(bleBean.getOKBLEDeviceImp().getMacAddress());
            lockMessage.setMessageType(3);
            // Sending to the device is left to whichever EventBus subscriber handles LockMessage;
            // message type 3 is what marks this one.
            EventBus.getDefault().post(lockMessage);
        }

    }
}
