/*
 * Starts one exam server replacement when the class is first loaded and publishes its base URL as
 * the oct.api.baseUrl system property. SERVER and get hand out that same instance.
 */
package com.cts.oct;

import examserver.ExamServer;

import java.io.IOException;

/** The exam API server replacement, started once per test sandbox on a free loopback port; the app is pointed at it. */
public final class TestServer {
    public static final ExamServer SERVER;

    static {
        try {
            // Port 0 lets the system choose a free port; baseUrl reports the one chosen.
            SERVER = ExamServer.start(0);
        } catch (IOException e) {
            // A start failure becomes ExceptionInInitializerError, so every later use of the class
            // fails as well.
            throw new ExceptionInInitializerError(e);
        }
        // The property is set only when this class loads, so it must be touched before the app
        // reads the base URL.
        System.setProperty("oct.api.baseUrl", SERVER.baseUrl());
    }

    private TestServer() {
    }

    public static ExamServer get() {
        return SERVER;
    }
}
