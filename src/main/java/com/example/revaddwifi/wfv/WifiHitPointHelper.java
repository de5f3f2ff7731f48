/*
 * Builds hit-point requests for the device Wi-Fi setup flow and sends each through
 * HttpReqManagement.hitPoint with the ADD-DEVICE-OPER event code. Each method fills a params bean,
 * then passes the device ESN, a fixed step label and the caller's event version. Every method
 * except hitPointShowPageTime sets the DEVICE-WIFI-CONNECTION mode code and an action, and some
 * also set a result. The static helpers hold no state, so they can be called in any order.
 * getNetworkState classifies the phone's current connection for the page-time event, and
 * getErrorResult turns a device error byte into hex text.
 */
package com.example.revaddwifi.wfv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.example.revbaseview.base.RevAppContext;
import com.example.revbaseview.util.ListUtil;
import com.example.servicedata.manager.ble.bean.WiFiBean;
import com.example.servicedata.manager.http.init.HttpReqManagement;
import com.example.servicedata.manager.http.request.HitPointBeanReq;

import java.util.List;

public class WifiHitPointHelper {

    /**
     * Event code passed with every request sent from this helper.
     */
    public static final String ADD_DEVICE_OPER_EVENT_CODE = "ADD-DEVICE-OPER";
    public static final String DEVICE_WIFI_CONNECTION_MODE_CODE = "DEVICE-WIFI-CONNECTION";

    /**
     * Action names sent in the params. ACTON_REFRESH_WIFI_SSID serves both the refresh request and
     * its result.
     */
    public static final String ACTION_ENTERED_SEARCH_WIFI_PAGE = "EnteredSearchWifiPage";
    public static final String ACTON_REFRESH_WIFI_SSID = "RefreshWifissid";
    public static final String ACTION_GET_WIFI_LIST = "getWifiList";
    public static final String ACTION_CLICK_NEXT_BTN_SENT_WIFI_AND_PWD = "ClickNextBtnSentWifiAndPwd";
    public static final String RESULT_ENTERED_SET_WIFI_SUCCEED_PAGE = "EnteredSetWifiSucceedPage";
    public static final String RESULT_ENTERED_SET_WIFI_FAILED_PAGE = "EnteredSetWifiFailedPage";

    /**
     * Result texts for refresh-list events: success reports Blank, failure reports Failed.
     */
    public static final String RESULT_FAILED = "Failed";
    public static final String RESULT_BLANK = "Blank";

    /**
     * Values that getNetworkState can return.
     */
    public static final String NETWORK_MOBILE = "NETWORK_MOBILE";
    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_NONE = "NETWORK_NONE";
    public static final String NETWORK_2G = "2G";
    public static final String NETWORK_3G = "3G";
    public static final String NETWORK_4G = "4G";
    public static final String NETWORK_5G = "5G";

    /**
     * Only this event passes true as the last hitPoint argument; every other method here passes
     * false.
     */
    public static void hitPointEnterAddWifi(String esn, String eventVersion) {
        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBean.setModeCode(DEVICE_WIFI_CONNECTION_MODE_CODE);
        paramsBean.setAction(ACTION_ENTERED_SEARCH_WIFI_PAGE);
        HttpReqManagement.getInstance().hitPoint(esn, "5.1", ADD_DEVICE_OPER_EVENT_CODE, paramsBean, eventVersion, true);
    }

    public static void hitPointRefreshWifi(String esn, boolean autoRefresh, String eventVersion) {
        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBean.setModeCode(DEVICE_WIFI_CONNECTION_MODE_CODE);
        paramsBean.setAction(ACTON_REFRESH_WIFI_SSID);
        // autoRefresh true records "auto"; false records "refresh".
        paramsBean.setGetWifiList(autoRefresh ? "auto" : "refresh");
        HttpReqManagement.getInstance().hitPoint(esn, "5.2", ADD_DEVICE_OPER_EVENT_CODE, paramsBean, eventVersion, false);
    }

    public static void hitPointRefreshWifiResult(String esn, boolean isSucceed, String eventVersion) {
        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBean.setModeCode(DEVICE_WIFI_CONNECTION_MODE_CODE);
        // A successful refresh is reported as Blank, not as a success text.
        paramsBean.setResult(isSucceed ? RESULT_BLANK : RESULT_FAILED);
        paramsBean.setAction(ACTON_REFRESH_WIFI_SSID);
        HttpReqManagement.getInstance().hitPoint(esn, "5.7", ADD_DEVICE_OPER_EVENT_CODE, paramsBean, eventVersion, false);
    }

    public static void hitPointUploadWiFiList(String esn, List<WiFiBean> wifiLists, String eventVersion) {
        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBean.setModeCode(DEVICE_WIFI_CONNECTION_MODE_CODE);
        paramsBean.setAction(ACTION_GET_WIFI_LIST);


        // SSIDs are trimmed on the list returned by ListUtil.depCopy rather than on wifiLists. If
        // that result is null, no list is attached, but the event is still sent.
        List<WiFiBean> copyWiFiList = ListUtil.depCopy(wifiLists);

        if (copyWiFiList != null) {
            for (WiFiBean bean : copyWiFiList) {
                // Null or empty SSIDs are left unchanged.
                if (!TextUtils.isEmpty(bean.getSsid())) {
                    bean.setSsid(bean.getSsid().trim());
                }
            }
            paramsBean.setWifiList(copyWiFiList);
        }

        HttpReqManagement.getInstance().hitPoint(esn, "5.3", ADD_DEVICE_OPER_EVENT_CODE, paramsBean, eventVersion, false);
    }

    public static void hitPointEnterWiFiConnect(String esn, String pwd, String eventVersion, String needConnectSsid, String realSsid) {
        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBean.setModeCode(DEVICE_WIFI_CONNECTION_MODE_CODE);
        paramsBean.setAction(ACTION_CLICK_NEXT_BTN_SENT_WIFI_AND_PWD);

        // The SSID chosen for the device is trimmed, while the phone's current SSID is sent as
        // given. Either one is omitted when empty.
        if (!TextUtils.isEmpty(needConnectSsid)) {
            paramsBean.setSsid(needConnectSsid.trim());
        }

        if (!TextUtils.isEmpty(realSsid)) {
            paramsBean.setPhoneSsid(realSsid);
        }

        HttpReqManagement.getInstance().hitPoint(esn, "5.4", ADD_DEVICE_OPER_EVENT_CODE, paramsBean, eventVersion, false);
    }

    public static void hitPointWiFiConnectResult(String esn, boolean isSucceed, String eventVersion, String errorCode) {
        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBean.setModeCode(DEVICE_WIFI_CONNECTION_MODE_CODE);
        // Success and failure share the action but differ in result text, errorCode ("0" or "1")
        // and step label ("5.5" or "5.6"). errorResult carries the caller's string in both cases.
        paramsBean.setResult(isSucceed ? RESULT_ENTERED_SET_WIFI_SUCCEED_PAGE : RESULT_ENTERED_SET_WIFI_FAILED_PAGE);
        paramsBean.setAction(ACTION_CLICK_NEXT_BTN_SENT_WIFI_AND_PWD);
        paramsBean.setErrorCode(isSucceed ? "0" : "1");
        paramsBean.setErrorResult(errorCode);

        HttpReqManagement.getInstance().hitPoint(esn, isSucceed ? "5.5" : "5.6", ADD_DEVICE_OPER_EVENT_CODE, paramsBean, eventVersion, false);
    }

    public static void hitPointShowPageTime(String esn, Long appear, Long disAppear, String eventVersion) {

        // A zero start or end time drops the event. The Long arguments are unboxed here, so they
        // must not be null.
        if (appear == 0 || disAppear == 0) {
            return;
        }

        HitPointBeanReq.DataBean.ParamsBean paramsBean = new HitPointBeanReq.DataBean.ParamsBean();
        paramsBean.setEnterPageMillis(appear);
        paramsBean.setOutPageMillis(disAppear);
        // Stay time is the difference: appear 1000 and disappear 4500 give 3500.
        paramsBean.setStayPageMillis(disAppear - appear);
        // Unlike the other events, this one sets no mode code or action, only timings and network
        // type.
        paramsBean.setNetworkType(getNetworkState(RevAppContext.getInstance().getMyApplication()));
        HttpReqManagement.getInstance().hitPoint(esn, "5.9", ADD_DEVICE_OPER_EVENT_CODE, paramsBean, eventVersion, false);

    }

    /**
     * Returns NETWORK_NONE when there is no ConnectivityManager or no available active network. A
     * connected or connecting Wi-Fi network takes priority over mobile. A connected or connecting
     * mobile network is mapped by subtype, and anything else falls through to NETWORK_NONE.
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return NETWORK_NONE;
            // connectivityManager.getActiveNetworkInfo()可获得当前连接上的网络
        } else if (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()) {

            NetworkInfo wifiInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null) {
                NetworkInfo.State wifistate = wifiInfo.getState();
                if (wifistate != null) {
                    if (wifistate == NetworkInfo.State.CONNECTED
                            || wifistate == NetworkInfo.State.CONNECTING) {
                        return NETWORK_WIFI;
                    }
                }
            }

            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null) {
                NetworkInfo.State mobilestate = mobileInfo.getState();
                String name = mobileInfo.getSubtypeName();
                if (mobilestate != null) {
                    if (mobilestate == NetworkInfo.State.CONNECTED
                            || mobilestate == NetworkInfo.State.CONNECTING) {
                        // The subtype is read from the active network, not from mobileInfo.
                        int subtype = connectivityManager.getActiveNetworkInfo()
                                .getSubtype();
                        // Known subtypes are grouped into families: NETWORK_TYPE_GPRS returns 2G,
                        // NETWORK_TYPE_HSPA returns 3G and NETWORK_TYPE_LTE returns 4G.
                        switch (subtype) {
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                return NETWORK_2G;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case 12:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                return NETWORK_3G;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                return NETWORK_4G;
                            case 20:
                                return NETWORK_5G;
                            default:
                                // Unlisted subtypes are matched on the mobile subtype name,
                                // ignoring case. Any other name yields the generic NETWORK_MOBILE.
                                if (name.equalsIgnoreCase("TD-SCDMA")
                                        || name.equalsIgnoreCase("WCDMA")
                                        || name.equalsIgnoreCase("CDMA2000")) {
                                    return NETWORK_3G;
                                } else {
                                    return NETWORK_MOBILE;
                                }

                        }
                    }
                }
            }
        } else {
            return NETWORK_NONE;
        }
        // Reached when an active network is available but neither Wi-Fi nor mobile is connected or
        // connecting.
        return NETWORK_NONE;
    }

    /**
     * Masks the signed byte to 0..255 before matching, so byte -123 becomes 133, which is 0x85,
     * and returns "0x85". Only the seven listed values come back as lowercase hex text. Any other
     * value, including 0x00, returns the default "0x01".
     */
    public static String getErrorResult(byte errorResult) {
        String errorString = "0x01";
        int err = errorResult & 0xff;
        switch (err) {
            case 0x85:
                errorString = "0x85";
                break;
            case 0x93:
                errorString = "0x93";
                break;
            case 0x94:
                errorString = "0x94";
                break;
            case 0x97:
                errorString = "0x97";
                break;
            case 0xe1:
                errorString = "0xe1";
                break;
            case 0xe2:
                errorString = "0xe2";
                break;
            case 0xe3:
                errorString = "0xe3";
                break;
            default:
                break;
        }
        return errorString;
    }

}
