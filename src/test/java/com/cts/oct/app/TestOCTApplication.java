package com.cts.oct.app;

import com.cts.oct.TestServer;

/** Robolectric's test application: the app's own, with the server replacement up before the app starts. */
public class TestOCTApplication extends OCTApplication {
    static {
        TestServer.get();
    }
}
