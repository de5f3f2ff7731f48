package com.example.servicedata.manager.mqtt.data.bean.publishresultbean.hub;

import com.example.servicedata.manager.mqtt.data.bean.publishresultbean.WifiLockBaseResponseBean;

/**
 * Reply to "gwAddDevice" (a BLE lock added to a hub): only the code is read (200 added, 203 wrong
 * admin code, 205 added, arming code needed).
 */
public class AddLockToHubResponseBean extends WifiLockBaseResponseBean {
}
