package com.selsavex.home;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * What the app-start test classes share: the backend stand-in, started before Robolectric starts
 * the app, and each test's app ended after it (AppRig).
 */
abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRig.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppRig.stopBackend();
    }

    @After
    public void tearDown() throws Exception {
        AppRig.tearDown();
    }
}
