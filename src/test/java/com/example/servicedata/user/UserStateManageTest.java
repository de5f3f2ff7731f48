/*
 * Checks that a session set on one UserStateManage instance is read back by a new instance through
 * the "SelsavexSP" preferences and the user table, and that clearUserData empties both for any
 * later instance. The application's database singleton is closed and dropped after the test.
 */
package com.example.servicedata.user;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.AppDatabase;
import com.example.sql.entity.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UserStateManageTest {

    @After
    public void dropDatabase() throws Exception {
        // The next test has a new application and data dir, so the singleton is closed and dropped.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        // sInstance is private static, so reflection opens it and sets it to null.
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void sessionOutlivesTheInstanceUntilCleared() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceStateManage.getInstance().setmContext(app);
        User user = new User();
        user.setMail("ann@example.com");
        // The row has only a mail, which is the key getUserFromLocal looks it up by.
        AppDatabase.getInstance(app).userDao().insert(user);

        UserStateManage first = new UserStateManage();
        first.setContext(app);
        first.setToken("tok-1");
        first.setuId("uid-1");
        first.getUserFromLocal("ann@example.com");
        // UserLoginInfo is written directly as a JSON text holding the token; after clearUserData
        // it reads back as "".
        SPUtils.getInstance("SelsavexSP").put("UserLoginInfo", "{\"token\":\"tok-1\"}");

        // A fresh instance, as after a restart, reads it all back through "SelsavexSP".
        UserStateManage second = new UserStateManage();
        second.setContext(app);
        assertEquals("tok-1", second.getToken());
        assertEquals("uid-1", second.getuId());
        assertEquals("ann@example.com", second.getUser().getMail());

        // After clearing, a new instance finds an empty token and no user.
        second.clearUserData();
        UserStateManage third = new UserStateManage();
        third.setContext(app);
        assertEquals("", third.getToken());
        assertNull(third.getUser());
        assertEquals("", SPUtils.getInstance("SelsavexSP").getString("UserLoginInfo"));
    }
}
