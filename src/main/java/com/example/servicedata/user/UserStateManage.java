/*
 * Ties the signed-in user's session to device state and MQTT through one shared instance that
 * extends BaseUserState. Logging in stores the credentials and then opens the MQTT connection.
 * clearUserData undoes this by deleting every stored device and lock-video row, the user row, the
 * current device selection and the token, then disconnecting MQTT. removeDeviceData drops a single
 * device in the same way, and deleteDeviceToken sends the stored token to the server.
 */
package com.example.servicedata.user;

import com.blankj.utilcode.util.SPUtils;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.manager.mqtt.MQTTManager;
import com.example.sql.AppDatabase;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.DeviceLockVideo;
import com.example.sql.entity.User;

import java.util.List;

public class UserStateManage extends BaseUserState {
    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static UserStateManage userStateManage;
    /**
     * Stored and returned as is; other classes register it through the setter.
     */
    private UserDeleteDataLinstener userDeleteDataLinstener;

    public static UserStateManage getInstance() {
        if (userStateManage == null) {
            userStateManage = new UserStateManage();
        }
        return userStateManage;
    }

    public UserDeleteDataLinstener getUserDeleteDataLinstener() {
        return userDeleteDataLinstener;
    }

    public void setUserDeleteDataLinstener(UserDeleteDataLinstener u) {
        userDeleteDataLinstener = u;
    }

    /**
     * A user is logged in (log in, sign up or a restored session): the app's MQTT session is opened
     * with this uid and token, as clearUserData closes it on log-out.
     */
    @Override
    public void setUserBean(MailLoginBeanRsp bean) {
        // Order matters: the token and uid reach preferences before the connection is opened.
        super.setUserBean(bean);
        DeviceStateManage.getInstance().connectMQTT();
    }

    /**
     * 清空 用户 本地 数据
     */
    public void clearUserData() {
        // Read before removeDeviceList so each device's database rows can still be found; a null
        // list skips straight to the session cleanup.
        List<BleDeviceLocal> list = DeviceStateManage.getInstance().getUserDeviceList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The lock-video row is looked up by the device's esn against its uniqueID column,
                // and deleted only when one exists.
                DeviceLockVideo deviceLockVideo = AppDatabase.getInstance(DeviceStateManage.getInstance().getmContext()).deviceLockDao().findUserFromESN(list.get(i).getEsn());
                if (deviceLockVideo != null) {
                    AppDatabase.getInstance(DeviceStateManage.getInstance().getmContext()).deviceLockDao().delete(deviceLockVideo);
                }
                AppDatabase.getInstance(DeviceStateManage.getInstance().getmContext()).bleDeviceDao().delete(list.get(i));
            }
        }
        DeviceStateManage.getInstance().removeDeviceList();
        // If no user is held in memory, this reloads it from the database using the mail kept in
        // preferences.
        User user = getUser();
        if (user != null)
            DeviceStateManage.getInstance().deleleUser(user);
        DeviceStateManage.getInstance().setmCurrMac("");
        DeviceStateManage.getInstance().setmCurrSn("");
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        // Writes an empty token to preferences, so getToken then returns an empty string.
        setToken("");
        MQTTManager.getInstance().mqttDisconnect();
        // Overwrites the stored login info with an empty string.
        SPUtils.getInstance("SelsavexSP").put("UserLoginInfo","");
    }

    /**
     * Clears the current device selection, then deletes the device row and, if one exists for its
     * esn, its lock-video row. bleDeviceLocal must be non-null.
     */
    public void removeDeviceData(BleDeviceLocal bleDeviceLocal) {
        DeviceStateManage.getInstance().setmCurrMac("");
        DeviceStateManage.getInstance().setmCurrSn("");
        DeviceStateManage.getInstance().setBleDeviceLocal(null);
        DeviceStateManage.getInstance().deleteSqlBleDeviceLocal(bleDeviceLocal);
        DeviceLockVideo deviceLockVideo = DeviceStateManage.getInstance().getDeviceLockVideo(bleDeviceLocal.getEsn());
        if (deviceLockVideo != null)
            DeviceStateManage.getInstance().deleteDeviceLockVideo(deviceLockVideo);
    }

    /**
     * Does nothing until a user bean has been set; call this before clearUserData, which empties
     * the token.
     */
    public void deleteDeviceToken() {
        if (getUserBean() != null) {
            // Both callbacks ignore the result, so neither success nor failure changes local
            // state.
            ObservableDecorator.decorate(HttpRequest.getInstance().deleteDeviceToken(getInstance().getToken())).safeSubscribe(new BaseRspObserver<String>() {

                @Override
                public void onSuccess(String bean) {

                }

                @Override
                public void onFailed(int code, String desc) {

                }
            });
        }
    }
}
