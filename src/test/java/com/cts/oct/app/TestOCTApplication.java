package com.cts.oct.app;

import com.cts.oct.TestServer;
import com.cts.oct.model.http.RetrofitClient;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * Robolectric's test application: the app's own, with the server replacement up before the app starts;
 * requests still running when a test ends are cancelled, so that their replies don't reach the next test.
 */
public class TestOCTApplication extends OCTApplication implements TestLifecycleApplication {
    static {
        TestServer.get();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        RetrofitClient.getInstance().cancelAll();
    }
}
