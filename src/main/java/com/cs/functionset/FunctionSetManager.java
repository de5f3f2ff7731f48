/*
 * Answers which device models and roles support a function code, using a list of FunctionSet
 * entries cached in memory and persisted as JSON through SPUtils under "FUNCTION_SET_LIST".
 * setFunctionSetList writes both copies, and getFunctionSetList serves the in-memory list,
 * reloading from storage when it is empty. Support queries pass the list through a handler chain
 * that filters by device, then keeps one role's set, then collects matching function beans. Lookup
 * queries instead scan the list directly, by model or by the first three characters of a pid.
 * Every entry is cast to FunctionSet, so other IFunctionSet types must not be stored.
 */
package com.cs.functionset;

import android.text.TextUtils;

import com.cs.core.utils.GsonUtils;
import com.cs.core.utils.SPUtils;
import com.cs.functionset.entity.FunctionSet;
import com.cs.functionset.entity.IFunctionSet;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FunctionSetManager {
    /**
     * In-memory cache; an empty list counts as not loaded, so getFunctionSetList falls back to
     * storage.
     */
    private List<IFunctionSet> mFunctionSetList;
    /**
     * Head of the chain, built once in the constructor and shared by every query.
     */
    private IFunctionSetHandler<IFunctionSet> mFunctionSetHandler;

    /**
     * Holder idiom: the instance is created when getInstance first loads this nested class, and
     * JVM class initialization makes that happen once.
     */
    private static class FunctionSetManagerHolder {
        private static FunctionSetManager instance = new FunctionSetManager();
    }

    public static FunctionSetManager getInstance() {
        return FunctionSetManagerHolder.instance;
    }

    private FunctionSetManager() {
        mFunctionSetList = new ArrayList<>();
        mFunctionSetHandler = buildFunctionSetHandler();
    }

    /**
     * Stores the JSON before refilling the cache, so both copies hold the same entries.
     */
    public void setFunctionSetList(List<FunctionSet> list) {
        String jsonString = GsonUtils.toJson(list);
        SPUtils.getInstance().put("FUNCTION_SET_LIST", jsonString);

        // Clears rather than replaces the list object, so a list previously returned by
        // getFunctionSetList sees the new entries.
        mFunctionSetList.clear();
        for (IFunctionSet functionSet : list) {
            mFunctionSetList.add(functionSet);
        }
    }

    /**
     * Empties the cache and deletes the stored JSON, so later queries find no entries until
     * setFunctionSetList is called again.
     */
    public void clearFunctionSetList() {
        mFunctionSetList.clear();
        SPUtils.getInstance().remove("FUNCTION_SET_LIST",true);
    }

    /**
     * 判断是否支持某个功能（按管理员权限判定）
     *
     * @param deviceType 设备型号
     * @param code       功能code
     * @return true  支持 ；
     */
    private Boolean isSupportFunction(String deviceType, String code) {
        return isSupportFunction(deviceType, "admin", code);
    }


    /***
     * @param deviceType 设备型号
     * @param userType   用户权限
     * @param code       功能code
     * @return true  支持 ；
     */
    public Boolean isSupportFunction(String deviceType, String userType, String code) {
        // An empty or null role falls back to "admin" here, unlike getFunctionPriorityCode, which
        // passes userType through unchanged.
        if (TextUtils.isEmpty(userType)) {
            userType = "admin";// 默认管理员。
        }
        List<IFunctionSet> functionSetList = getFunctionSetList();
        // byPid false tells the chain that deviceType is a model, not a pid prefix; the answer is
        // true only if the chain returns at least one function bean whose code contains code.
        List<IFunctionSet> rstFunctionSetList = mFunctionSetHandler.handle(functionSetList, deviceType, userType, false, code);
        if (rstFunctionSetList == null || rstFunctionSetList.isEmpty()) return false;
        return true;
    }

    /**
     * 判断是否支持某个功能。（根据pid判定）
     *
     * @param pid
     * @param code
     * @return true  支持 ；
     */
    private Boolean isSupportFunctionByPid(String pid, String code) {
        return isSupportFunctionByPid(pid, "admin", code);
    }

    /**
     * 根据pid获取产品的型号
     *
     * @param deviceType 设备型号
     * @return
     */
    public String getProductModeByPid(String deviceType) {
        // Only the first three characters are compared, e.g. "ABC9" becomes "ABC"; input shorter
        // than three characters returns "".
        String pid = getPid(deviceType);
        if (TextUtils.isEmpty(pid)) {
            return "";
        }
        List<IFunctionSet> functionSetList = getFunctionSetList();
        if ((functionSetList.isEmpty())) return "";
        // The first entry whose pid matches wins, and later entries with the same pid are ignored.
        for (IFunctionSet iFunctionSet : functionSetList) {
            FunctionSet functionSet = (FunctionSet) iFunctionSet;
            if (functionSet.getPid().equals(pid)) {
                return functionSet.getProductModel();
            }
        }
        return "";
    }

    /**
     * 获取产品的型号
     *
     * @param deviceType 设备型号
     * @return
     */
    public String getProductMode(String deviceType) {
        if (TextUtils.isEmpty(deviceType)) {
            return "";
        }

        List<IFunctionSet> functionSetList = getFunctionSetList();

        if ((functionSetList.isEmpty())) return "";
        for (IFunctionSet iFunctionSet : functionSetList) {
            FunctionSet functionSet = (FunctionSet) iFunctionSet;
            // Matches the model exactly and case-sensitively, returning the first match's product
            // model.
            if (functionSet.getModel().equals(deviceType)) {
                return functionSet.getProductModel();
            }
        }
        return "";
    }

    /***
     * @param pid      设备型号 PID（取前三位）
     * @param userType 用户权限 客人，成员，管理员
     * @param code     功能code
     * @return true  支持 ；
     */
    public Boolean isSupportFunctionByPid(String pid, String userType, String code) {
        // Unlike isSupportFunction, an empty userType is not defaulted here, and a pid shorter
        // than three characters returns false before the chain runs.
        String pidFront = getPid(pid);
        if (TextUtils.isEmpty(pidFront)) {
            return false;
        }

        List<IFunctionSet> functionSetList = getFunctionSetList();
        // byPid true marks pidFront as a three-character pid prefix rather than a model.
        List<IFunctionSet> rstFunctionSetList = mFunctionSetHandler.handle(functionSetList, pidFront, userType, true, code);
        if (rstFunctionSetList == null || rstFunctionSetList.isEmpty()) return false;
        return true;
    }

    /**
     * Normalizes to the first three characters: null, empty or shorter than three gives null,
     * exactly three is returned as is, and longer input is cut, e.g. "12345" gives "123".
     */
    private String getPid(String deviceType) {
        if (TextUtils.isEmpty(deviceType)) {
            return null;
        }

        if (deviceType.length() < 3) return null;
        if (deviceType.length() != 3) {
            deviceType = deviceType.substring(0, 3);
        }
        return deviceType;
    }


    /**
     * 根据pid获取设备型号
     *
     * @param deviceType 设备型号
     * @return
     */
    public String getDeviceTypeByPid(String deviceType) {
        // Same prefix lookup as getProductModeByPid, but returns the entry's model.
        String pid = getPid(deviceType);
        if (TextUtils.isEmpty(pid)) {
            return "";
        }
        List<IFunctionSet> functionSetList = getFunctionSetList();
        if ((functionSetList.isEmpty())) return "";
        for (IFunctionSet iFunctionSet : functionSetList) {
            FunctionSet functionSet = (FunctionSet) iFunctionSet;
            if (functionSet.getPid().equals(pid)) {
                return functionSet.getModel();
            }
        }
        return "";
    }


    /**
     * 根据功能集判定是否支持该设备型号
     *
     * @param deviceType
     * @return
     */
    public boolean deviceIsSupport(String deviceType) {
        // Only checks that some entry's model equals deviceType; roles and function codes are not
        // consulted and the handler chain is not used.
        if (TextUtils.isEmpty(deviceType)) {
            return false;
        }
        List<IFunctionSet> functionSetList = getFunctionSetList();
        for (IFunctionSet functionSet1 : functionSetList) {
            FunctionSet functionSet2 = (FunctionSet) functionSet1;
            if (functionSet2.getModel().equals(deviceType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * * 获取 多个功能code中 priority 值最小的那个,注意，只返回了 Code, 并没有返回名字。
     *
     * @return
     */
    public String getFunctionPriorityCode(String deviceType, String userType, String... code) {
        // userType is passed unchanged, so a null or empty role is not defaulted to "admin" as it
        // is in isSupportFunction.
        List<IFunctionSet> functionSetList = getFunctionSetList();
        List<IFunctionSet> rstFunctionSetList = mFunctionSetHandler.handle(functionSetList, deviceType, userType, false, code);
        if (rstFunctionSetList == null || rstFunctionSetList.isEmpty()) {
            return "";
        }
        // The chain's last handler returns FunctionBean items, so the cast holds for the chain
        // built in this class.
        FunctionSet.FunctionBean mBase1 = (FunctionSet.FunctionBean) rstFunctionSetList.get(0);
        FunctionSet.FunctionBean mBase2;
        // The strict comparison keeps the earliest bean on ties; e.g. priorities 3, 1, 1 return
        // the code of the second bean.
        for (IFunctionSet iFunctionSet : rstFunctionSetList) {
            mBase2 = (FunctionSet.FunctionBean) iFunctionSet;
            if (mBase1.getPriority() > mBase2.getPriority()) {
                mBase1 = mBase2;
            }
        }
        return mBase1.getCode();
    }


    /**
     * Returns the cached list itself, not a copy, so callers share it and can change it; every
     * path returns a non-null list.
     */
    public List<IFunctionSet> getFunctionSetList() {
        if (mFunctionSetList != null && mFunctionSetList.isEmpty() == false) {
            return mFunctionSetList;
        }
        // Reached only when the cache is null or empty, so an empty stored list is parsed again on
        // every call.
        String jsonString = SPUtils.getInstance().getString("FUNCTION_SET_LIST");
        if (TextUtils.isEmpty(jsonString)) {
            return new ArrayList<>();
        }
        // Parses into FunctionSet objects, so the casts elsewhere hold for data loaded from
        // storage.
        mFunctionSetList = GsonUtils.fromJson(jsonString, new TypeToken<ArrayList<FunctionSet>>() {
        }.getType());
        // A null parse leaves the field null; the next call finds it null and tries storage again.
        if (mFunctionSetList == null) return new ArrayList<>();
        return mFunctionSetList;
    }


    /**
     * Order matters: UserTypeFunctionSetHandler casts its input to FunctionSet, while
     * ResultFunctionSetHandler emits FunctionBean items, so the role filter must run first. The
     * result handler is last, so its next stays null and it returns its own list.
     */
    private IFunctionSetHandler<IFunctionSet> buildFunctionSetHandler() {
        IFunctionSetHandler<IFunctionSet> firstHandler = new DeviceFunctionSetHandler();
        IFunctionSetHandler<IFunctionSet> secondHandler = new UserTypeFunctionSetHandler();
        IFunctionSetHandler<IFunctionSet> finalHandler = new ResultFunctionSetHandler();
        firstHandler.next = secondHandler;
        secondHandler.next = finalHandler;
        return firstHandler;
    }

    private boolean isHubGatewayBleLock(String deviceType, String pid) {
        // Needs both support for the code under the admin role and a non-empty pid.
        return isSupportFunction(deviceType, "A102A104") && !TextUtils.isEmpty(pid);
    }

    /**
     * 网关蓝牙锁的判定使用函数
     *
     * @param deviceType
     * @param userType
     * @param pid
     * @return
     */
    public boolean isHubGatewayBleLock(String deviceType, String userType, String pid) {
        // The pid is only checked for emptiness; deviceType alone drives the support check.
        return isSupportFunction(deviceType, userType, "A102A104") && !TextUtils.isEmpty(pid);
    }

    /**
     * 是否是 BLe 短锁 或者 wifi短锁
     *
     * @param deviceType
     * @return
     */
    private boolean iSShortOrBleLock(String deviceType) {
        // Each call runs the full chain, and the second code is tried only when the first is
        // unsupported.
        return isSupportFunction(deviceType, "A001A002") || isSupportFunction(deviceType, "A001A001");
    }

    /**
     * 是否是 BLe 短锁 或者 wifi短锁
     *
     * @param deviceType
     * @param userType
     * @return
     */
    public boolean iSShortOrBleLock(String deviceType, String userType) {
        return isSupportFunction(deviceType, userType, "A001A002") || isSupportFunction(deviceType, userType, "A001A001");
    }

    /**
     * 是否支持 A001A006 或 A001A002
     *
     * @param deviceType
     * @param userType
     * @return
     */
    public boolean isBleOrWifiBleV2Lock(String deviceType, String userType) {
        return isSupportFunction(deviceType, userType, "A001A006") || isSupportFunction(deviceType, userType, "A001A002");
    }

    /**
     * 是否支持 A001A001 或 A001A005
     *
     * @param deviceType
     * @param userType
     * @return
     */
    public boolean isAllShortLock(String deviceType, String userType) {
        return isSupportFunction(deviceType, userType, "A001A001") || isSupportFunction(deviceType, userType, "A001A005");
    }



    /**
     * masterId 1 gives "admin" whatever the role. Otherwise roleType 1 gives "family", 2 gives
     * "guest", and any other value falls back to "admin"; e.g. masterId 0 with roleType 2 yields
     * "guest".
     */
    public String getUserType(int masterId, int roleType) {
        if (masterId == 1) {
            return "admin";
        }
        if (roleType == 1) {
            return "family";
        }

        if (roleType == 2) {
            return "guest";
        }

        return "admin";
    }


}
