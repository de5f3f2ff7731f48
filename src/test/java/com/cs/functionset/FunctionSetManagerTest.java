/*
 * Robolectric tests of the FunctionSetManager singleton. Before each test, a two-entry JSON list
 * (the admin and guest roles of model S0032 under pid S00) is parsed with Gson and stored through
 * the manager. The tests then check lookups by model, role, code, pid and priority, and the
 * mapping from master and role flags to a user type. Because the manager instance is shared across
 * tests, @After clears the list so one test's data cannot leak into the next.
 */
package com.cs.functionset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cs.functionset.entity.FunctionSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FunctionSetManagerTest {
    /** Two roles of one product, as /v3/app/function-List answers. */
    private static final String FUNCTION_LIST = "["
            + "{\"pid\":\"S00\",\"model\":\"S0032\",\"productModel\":\"R-100\",\"role\":\"admin\","
            + "\"feature\":{\"A001\":[{\"code\":\"A001A002\",\"priority\":2},{\"code\":\"A001A006\",\"priority\":1}],"
            + "\"A102\":[{\"code\":\"A102A104\",\"priority\":3}]}},"
            + "{\"pid\":\"S00\",\"model\":\"S0032\",\"productModel\":\"R-100\",\"role\":\"guest\","
            + "\"feature\":{\"A001\":[{\"code\":\"A001A002\",\"priority\":2}]}}]";

    private final FunctionSetManager manager = FunctionSetManager.getInstance();

    @Before
    public void storeAsTheAppDoes() {
        // The manager is initialised with the application before any list is stored. The second
        // test relies on the stored list persisting beyond memory, which depends on this set-up.
        FunctionSetInitHelper.init(RuntimeEnvironment.getApplication(), true);
        // The anonymous TypeToken subclass keeps the generic type List<FunctionSet>, so Gson
        // builds FunctionSet elements rather than maps.
        List<FunctionSet> list = new Gson().fromJson(FUNCTION_LIST, new TypeToken<List<FunctionSet>>() {
        }.getType());
        manager.setFunctionSetList(list);
    }

    @After
    public void clear() {
        manager.clearFunctionSetList();
    }

    @Test
    public void isSupportFunctionFollowsModelRoleAndCode() {
        assertTrue(manager.isSupportFunction("S0032", "admin", "A001A006"));
        // Only the admin entry holds A102A104, yet an empty role still matches, so an empty role
        // is looked up across every role of the model.
        assertTrue(manager.isSupportFunction("S0032", "", "A102A104"));
        assertFalse(manager.isSupportFunction("S0032", "guest", "A102A104"));
        assertFalse(manager.isSupportFunction("S0033", "admin", "A001A002"));
        // The pid argument S00123 is matched against the stored pid S00.
        assertTrue(manager.isSupportFunctionByPid("S00123", "guest", "A001A002"));
        assertTrue(manager.isHubGatewayBleLock("S0032", "admin", "S00"));
        // Of the two codes, A001A006 has priority 1 and A001A002 has priority 2, and the lower
        // number is returned.
        assertEquals("A001A006", manager.getFunctionPriorityCode("S0032", "admin", "A001A002", "A001A006"));
        assertEquals("R-100", manager.getProductModeByPid("S00X"));
    }

    @Test
    public void storedListIsReadBackAfterMemoryIsEmptied() {
        // Emptying the list the getter returns still leaves the guest lookup true, so the manager
        // falls back to the copy it stored.
        manager.getFunctionSetList().clear();
        assertTrue(manager.isSupportFunction("S0032", "guest", "A001A002"));
        // Clearing through the manager drops the stored copy as well, so the same lookup now
        // fails.
        manager.clearFunctionSetList();
        assertFalse(manager.isSupportFunction("S0032", "guest", "A001A002"));
    }

    @Test
    public void getUserTypeMapsMasterAndRole() {
        // A first argument of 1 gives admin whatever the role is. With 0, role 1 gives family,
        // role 2 gives guest, and role 0 gives admin.
        assertEquals("admin", manager.getUserType(1, 2));
        assertEquals("family", manager.getUserType(0, 1));
        assertEquals("guest", manager.getUserType(0, 2));
        assertEquals("admin", manager.getUserType(0, 0));
    }
}
