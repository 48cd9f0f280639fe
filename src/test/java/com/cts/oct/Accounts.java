/*
 * Test helper that creates accounts through DataManager.service, the same calls the app makes.
 * Each call blocks on the first reply. register makes a fresh unactivated account. signIn builds
 * on register, activating the account with the two codes and then saving the login so later
 * screens start signed in. json wraps literal JSON text as a request body.
 */
package com.cts.oct;

import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.LoginInfoBean;
import com.cts.oct.util.UserPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.concurrent.atomic.AtomicInteger;

/** A signed-in account for the jobs that need one: made through the app's own network layer as sign-up makes it. */
public final class Accounts {
    /**
     * The shared password for every account made here, so tests can type it on the log-in screen.
     */
    public static final String PASSWORD = "secret123";
    /**
     * Counter and nanoTime together give each call a new e-mail, even within one nanosecond tick.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Accounts() {
    }

    /** Registers a new account with the logged activation code; it stays unactivated. Returns its e-mail. */
    public static String register() {
        String email = "user" + COUNT.incrementAndGet() + "." + System.nanoTime() + "@mail.example";
        // blockingFirst waits for the server reply, so the account exists before the method
        // returns.
        DataManager.service.register(json("{\"useremail\":\"" + email + "\",\"loginpwd\":\"" + PASSWORD
                + "\",\"firstname\":\"Ann\",\"lastname\":\"Lee\"}")).blockingFirst();
        return email;
    }

    /** Registers and activates a new account and saves its login as the app does; returns its e-mail. */
    public static String signIn() {
        String email = register();
        // resend returns a fresh activation token in its reply. The server replacement records the
        // matching mailed code, which activationCode reads.
        String token = DataManager.service.resend(json("{\"useremail\":\"" + email + "\"}"))
                .blockingFirst().transform().get().getActivate_code();
        // Verification needs both the token from resend and the server's current code; the reply
        // carries the login info.
        LoginInfoBean info = DataManager.service.verify(json("{\"useremail\":\"" + email + "\",\"activecode\":\""
                + token + "\",\"activecode_sms\":\"" + TestServer.get().activationCode(email) + "\"}"))
                .blockingFirst().transform().get();
        // Stored the way the app stores a login, so the app's screens treat the account as signed
        // in.
        UserPrefs.saveLoginInfo(info);
        return email;
    }

    /**
     * The body is sent with the UTF-8 JSON media type.
     */
    public static RequestBody json(String body) {
        return RequestBody.create(body, JSON);
    }
}
