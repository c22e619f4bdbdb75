/*
 * Runs every subclass under Robolectric with one server per test class. The server starts before
 * the class's first test, stops after its last, and is settled after each test.
 */
package com.torlanix;

import com.torlanix.stub.AppHost;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * Base of the tests that run the app against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    @BeforeClass
    public static void startServer() throws IOException {
        // Seeds, sessions and members on this server are shared by all tests of the class.
        AppHost.startServer();
    }

    /** A test ends with no reply on its way, so none reaches the next test's app. */
    @After
    public void settle() {
        AppHost.settle();
    }

    @AfterClass
    public static void stopServer() throws IOException {
        AppHost.stopServer();
    }
}
