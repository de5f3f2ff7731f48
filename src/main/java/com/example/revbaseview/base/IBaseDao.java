/*
 * Common accessors for the signed-in user, token, user id and login response, and for stored
 * Bluetooth device records and users; BaseFragment, BaseViewModel and NewBaseViewModel each
 * implement them by forwarding to UserStateManage and DeviceStateManage.
 */
package com.example.revbaseview.base;

import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.User;

public interface IBaseDao {

    User getUser_2();

    void setUser(User user);

    String getToken();

    void setToken(String token);

    String getUserId_2();

    void setUserId(String token);

    long insertSqlBleDeviceLocal(BleDeviceLocal bleDeviceLocal);

    void updateSqlBleDeviceLocal(BleDeviceLocal bleDeviceLocal);

    BleDeviceLocal getSqlBleDeviceLocal(long id);

    void deleteSqlBleDeviceLocal(BleDeviceLocal bleDeviceLocal);

    MailLoginBeanRsp getUserBean();

    void setUserBean(MailLoginBeanRsp user);

    void insertUser(User user);

    void updateUser(User user);
}
