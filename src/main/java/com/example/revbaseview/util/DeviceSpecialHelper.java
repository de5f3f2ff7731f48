/*
 * Decides from a model id and a local count whether adding another password or fingerprint must be
 * refused because the device's limit is reached. The limit depends on whether FunctionSetManager
 * reports a function code for the model, and only the models listed in each method can ever return
 * true.
 */
package com.example.revbaseview.util;

import android.text.TextUtils;

import com.cs.functionset.FunctionSetManager;

public class DeviceSpecialHelper {


    /**
     * 密码 --- 是否已到达设备密码最大数
     */
    public static boolean isReachPasswordMaxByLocal(String masterId, int size) {
        // A null or empty id returns false before FunctionSetManager is asked.
        if (TextUtils.isEmpty(masterId)) {
            return false;
        }
        boolean isReachMax = false;
        if (FunctionSetManager.getInstance().isSupportFunction(masterId, "admin", "A118AB01")) {
            // With the function supported the password limit is 250, otherwise 20; e.g. size 20
            // without support sets the flag, but the result is still false unless masterId is one
            // of the listed models.
            isReachMax = (size >= 250) ? true : false;
        } else {
            isReachMax = (size >= 20) ? true : false;
        }
        return (isReachMax && ("V0Q02-R".equals(masterId) || "S0V01-V".equals(masterId) || "S0A8A".equals(masterId) || "V1A91-V".equals(masterId)
                || "S00U1".equals(masterId) || "S0031".equals(masterId) || "S0AR1".equals(masterId) || "S0AS1".equals(masterId) || "S0AKA".equals(masterId)
                || "P0B2A-SR2".equals(masterId) || "P0ARA".equals(masterId)));

    }

    /**
     * 指纹 --- 是否已到达设备指纹最大数
     */
    public static boolean isReachFingerMaxByLocal(String masterId, int size) {
        if (TextUtils.isEmpty(masterId)) {
            return false;
        }
        boolean isReachMax = false;
        if (FunctionSetManager.getInstance().isSupportFunction(masterId, "admin", "A118A806")) {
            // Fingerprint limits are 100 with the function and 50 without, and the model list
            // differs from the password one, e.g. "S0A82" counts here but not for passwords.
            isReachMax = (size >= 100) ? true : false;
        } else {
            isReachMax = (size >= 50) ? true : false;
        }
        return (isReachMax && ("V0Q02-R".equals(masterId) || "S0A8A".equals(masterId) || "V1A91-V".equals(masterId) || "S0031".equals(masterId) ||"S0A82".equals(masterId)
                 ||"S0033".equals(masterId) || "S0AS1".equals(masterId) || "S0032".equals(masterId)));
    }
}
