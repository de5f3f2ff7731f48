/*
 * Maps a numeric attribute, plus a model string, to fixed code strings for sharing and for
 * changing a password name. Both methods switch on the same attributes (1, 5, 6, 253, 254) and
 * fall back to a default code. Only attribute 1 also depends on the model.
 */
package com.example.platform.functionset;

import android.text.TextUtils;

import com.example.baserev.app.Constant;

public class FunctionSetHelper {
    /**
     * Returns the share code for an attribute. For example, attribute 1 with a model equal to
     * Constant.OFFLINE_PWD_TYPE gives "A118A502", any other model gives "A118A304", and an
     * unmatched attribute such as 2 gives "A118A104".
     */
    public static String getShareFunctionCodeByAttribute(int attribute, String model) {
        boolean isOnLatchModel = TextUtils.equals(Constant.OFFLINE_PWD_TYPE, model);
        switch (attribute) {
            case 1:
                return isOnLatchModel ? "A118A502" : "A118A304";
            case 5:
                return "A118A204";
            case 6:
                return "A118A602";
            case 253:
                return "A118AC02";
            case 254:
               return "A118A402";
        }
        return  "A118A104";
    }

    /**
     * Follows the same case layout as getShareFunctionCodeByAttribute, so an attribute added to
     * one method needs a matching case here. Attribute 1 with the offline model gives "A118A503",
     * and an unmatched attribute gives "A118A105".
     */
    public static String getModifyPwdNameFunctionCodeByAttribute(int attribute, String model){
        boolean isOnLatchModel = TextUtils.equals(Constant.OFFLINE_PWD_TYPE, model);
        switch (attribute) {
            case 1:
                return isOnLatchModel ? "A118A503" : "A118A305";
            case 5:
                return "A118A205";
            case 6:
                return "A118A603";
            case 253:
                return "A118AC03";
            case 254:
                return "A118A403";
        }
        return "A118A105";
    }
}
