package com.cts.oct.app;

import com.cts.oct.TestServer;
import com.cts.oct.model.http.RetrofitClient;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's test application: the app's own, with the server replacement up before the app starts;
 * each test gets view models of its own application, and requests still running when a test ends are
 * cancelled, so that their replies don't reach the next test.
 */
public class TestOCTApplication extends OCTApplication implements TestLifecycleApplication {
    static {
        TestServer.get();
    }

    @Override
    public void beforeTest(Method method) {
        try {
            // lifecycle keeps its view model factory, with the first test's application, in a static field
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        RetrofitClient.getInstance().cancelAll();
    }
}
