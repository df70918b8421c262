package com.solvaria.muzi.shuduxunlian;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.AppServer;

/**
 * Test classes whose app talks to the server stand-in: one server per class, serving
 * TestSupport.VERSION_1 (the installed versionCode 1, so no update popup covers the screen).
 */
public abstract class WithAppServer {

    protected static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer(TestSupport.VERSION_1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
