/*
 * Resets process-wide state that outlives a single Robolectric test. Robolectric calls beforeTest
 * before each test method and afterTest after it, around the same application instance.
 */
package com.cts.oct.app;

import com.cts.oct.TestServer;
import com.cts.oct.model.http.RetrofitClient;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's test application: the app's own, with the server replacement up before the app starts;
 * each test gets view models of its own application, and when a test ends, the requests still running are
 * cancelled and RxJava's threads, which run the app's timers and carry its replies, are stopped, so that
 * nothing of the app reaches the next test, whichever screens the test left open.
 */
public class TestOCTApplication extends OCTApplication implements TestLifecycleApplication {
    static {
        // Running TestServer.get in the static initializer brings the server up when the class
        // loads, before any OCTApplication code runs.
        TestServer.get();
    }

    @Override
    public void beforeTest(Method method) {
        try {
            // lifecycle keeps its view model factory, with the first test's application, in a static field
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            // Nulling the static field makes the next lookup create a factory bound to the current
            // application.
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A reflection failure stops the test instead of letting it run with a stale factory.
            throw new AssertionError(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Requests are cancelled before the schedulers stop, so no late reply is delivered once
        // the next test starts.
        RetrofitClient.getInstance().cancelAll();
        // Stops the timers, and lets a task still running post what it posts to the main looper before
        // Robolectric resets that looper; the next test gets new threads.
        Schedulers.shutdown();
        // Each thread whose name starts with "Rx" gets up to 5 s to finish, and only then are the
        // schedulers started again.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Rx")) {
                try {
                    thread.join(5000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        Schedulers.start();
    }
}
