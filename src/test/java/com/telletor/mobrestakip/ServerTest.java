package com.telletor.mobrestakip;

import backoffice.BackOfficeServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs a test class against the back-office server stand-in with the test data. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    static BackOfficeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which can then be read from server.port().
        server = BackOfficeServer.start(0, "src/test/resources/backoffice-test.sql");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void removeFiles() {
        // Clearing after every test keeps what one test left behind from reaching the next.
        BackOffice.removeFiles();
        gendata.asot.clear();
    }
}
