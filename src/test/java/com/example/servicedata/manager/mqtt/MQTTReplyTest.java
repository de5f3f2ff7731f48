/*
 * Drives MQTTReply.onReply with hand-built MqttData and checks what comes out: the LockMessageRes
 * events on the default EventBus, the device list in DeviceStateManage and the rows in
 * AppDatabase. setUp points MQTTReply at MqttStateManager and creates LockService, so each reply
 * passes through the whole chain before the test subscriber sees it. The singletons outlive a
 * test, so setUp resets the session and device state, and tearDown unregisters both subscribers
 * and drops the database instance.
 */
package com.example.servicedata.manager.mqtt;

import android.app.Application;

import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessageRes;
import com.example.servicedata.manager.mqtt.data.bean.MqttData;
import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockSetLockAttrVolumeRspBean;
import com.example.servicedata.service.LockService;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Server pushes through MQTTReply, MqttStateManager, DeviceStateManage and LockService to the
 * LockMessageRes posts the screens subscribe to.
 */
@RunWith(RobolectricTestRunner.class)
public class MQTTReplyTest {
    /**
     * Every LockMessageRes the test subscriber receives, in arrival order; post() searches it and
     * assertions read from it.
     */
    private final List<LockMessageRes> posts = new ArrayList<>();
    private LockService lockService;

    /**
     * The session uid "uid-1" matches both the reply topic data() uses and the user id the stored
     * devices are looked up by. The device list and the current sn and mac are emptied because the
     * DeviceStateManage singleton keeps them from the test before.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        UserStateManage.getInstance().setContext(app);
        UserStateManage.getInstance().setuId("uid-1");
        UserStateManage.getInstance().setToken("tok-1");
        DeviceStateManage.getInstance().setmContext(app);
        MQTTReply.getInstance().setMqttDataLinstener(MqttStateManager.getInstance());
        DeviceStateManage.getInstance().removeDeviceList();
        DeviceStateManage.getInstance().setmCurrSn("");
        DeviceStateManage.getInstance().setmCurrMac("");
        // LockService is built and created through Robolectric so it is live in the chain;
        // tearDown unregisters it from EventBus together with the test.
        lockService = Robolectric.buildService(LockService.class).create().get();
        EventBus.getDefault().register(this);
    }

    /**
     * Closing the database and clearing its private static sInstance by reflection makes the next
     * getInstance build a fresh database for the next test's application.
     */
    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(lockService);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Subscribe
    public void onLockMessageRes(LockMessageRes res) {
        posts.add(res);
    }

    /**
     * Builds the MqttData the receive path would produce from a raw payload. func is required,
     * because getString throws JSONException when it is missing. msgId defaults to -1 when absent,
     * and optString gives "" for a missing returnCode or msgtype.
     */
    private static MqttData data(String payload) throws Exception {
        JSONObject js = new JSONObject(payload);
        MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
        MqttData data = new MqttData(js.getString("func"), "/uid-1/rpc/reply", payload, message, js.optInt("msgId", -1));
        data.setReturnCode(js.optString("returnCode"));
        data.setMsgtype(js.optString("msgtype"));
        return data;
    }

    /**
     * Returns the first post with both the type and the code; on a miss the AssertionError lists
     * every post, so a failure shows what did arrive.
     */
    private LockMessageRes post(int type, int code) {
        for (LockMessageRes res : posts) {
            if (res.getMessgaeType() == type && res.getMessageCode() == code) {
                return res;
            }
        }
        throw new AssertionError("no post of type " + type + " code " + code + " in " + posts);
    }

    /**
     * One bound device must yield a type 2, code 119 post with result 200. wifiSN becomes the esn,
     * lockNickname the name and online 1 connectedType 1, and one row is stored under uid-1.
     */
    @Test
    public void deviceListPushFillsTheDeviceList() throws Exception {
        MQTTReply.getInstance().onReply(data("{\"func\":\"getAllBindDevice\",\"msgId\":5,\"msgtype\":\"response\","
                + "\"returnCode\":\"200\",\"data\":[{\"wifiSN\":\"ESN1\",\"bleMac\":\"AA:BB:CC:DD:EE:01\","
                + "\"lockNickname\":\"Front door\",\"model\":\"K10\",\"isAdmin\":1,\"online\":1}]}"));

        assertEquals(200, post(2, 119).getResultCode());
        List<BleDeviceLocal> devices = DeviceStateManage.getInstance().getUserDeviceList();
        assertEquals(1, devices.size());
        assertEquals("ESN1", devices.get(0).getEsn());
        assertEquals("Front door", devices.get(0).getName());
        assertEquals(1, devices.get(0).getConnectedType());
        assertEquals(1, AppDatabase.getInstance(RuntimeEnvironment.getApplication()).bleDeviceDao()
                .findBleDevicesFromUserId("uid-1").size());

        // An empty list clears the devices, in memory and stored.
        MQTTReply.getInstance().onReply(data("{\"func\":\"getAllBindDevice\",\"msgId\":6,\"data\":[]}"));
        assertTrue(DeviceStateManage.getInstance().getUserDeviceList().isEmpty());
        assertTrue(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).bleDeviceDao()
                .findBleDevicesFromUserId("uid-1").isEmpty());
    }

    /**
     * A push carrying only func and msgId is enough to post type 0, code 151 with result 200.
     */
    @Test
    public void tokenInvalidPushPosts151() throws Exception {
        MQTTReply.getInstance().onReply(data("{\"func\":\"tokenInvalid\",\"msgId\":7}"));

        assertEquals(200, post(0, 151).getResultCode());
    }

    @Test
    public void operationResultReachesTheScreenWithItsCode() throws Exception {
        // The volume reply of setLockAttr is 129 with its own bean.
        MQTTReply.getInstance().onReply(data("{\"func\":\"setLockAttr\",\"msgId\":8,\"msgtype\":\"response\","
                + "\"wfId\":\"ESN1\",\"code\":200,\"params\":{\"volume\":0}}"));

        // The reply's wfId, code and params.volume come back unchanged inside the bean attached to
        // the post.
        LockMessageRes res = post(2, 129);
        assertEquals(200, res.getResultCode());
        WifiLockSetLockAttrVolumeRspBean bean = (WifiLockSetLockAttrVolumeRspBean) res.getWifiLockBaseResponseBean();
        assertEquals("ESN1", bean.getWfId());
        assertEquals(200, bean.getCode());
        assertEquals(0, bean.getParams().getVolume());

        // A reply the server could not deliver carries the function code as its result.
        MQTTReply.getInstance().onReply(data("{\"func\":\"setLock\",\"msgId\":9,\"wfId\":\"ESN1\",\"returnCode\":\"201\"}"));
        // With returnCode "201" the post is type 2, code 125, and its result is 125 too, not the
        // 200 of a delivered reply.
        assertEquals(125, post(2, 125).getResultCode());
    }
}
