/*
 * Builds the account screen and the delete-account mail screen right after the shared setUp,
 * before any logIn, so no user is stored, and checks that each activity is already finishing once
 * its lifecycle has run.
 */
package com.example.revappset.account;

import com.example.revappset.RevappsetTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * With no signed-in user the account screens close instead of failing on the missing mail.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWithoutUserTest {

    @Before
    public void setUp() throws Exception {
        RevappsetTestSupport.setUp();
    }

    @After
    public void tearDown() throws Exception {
        RevappsetTestSupport.tearDown();
    }

    @Test
    public void accountScreensCloseWithoutAUser() {
        // setup() runs create, start and resume, so the finish must come from that lifecycle and
        // not from any tap.
        assertTrue(Robolectric.buildActivity(AccountActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(DeleteAccountMailActivity.class).setup().get().isFinishing());
    }
}
