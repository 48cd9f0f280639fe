/*
 * Drives one account from registration to logout through the real view models against the test
 * server. Each step waits with Driver.idleUntil until a LiveData value or a saved preference shows
 * that the asynchronous call has answered. The steps build on each other: activation needs the
 * code the register call returned plus the code the server logged for that address. Login writes
 * the token, name, e-mail and expiry into preferences, and the profile and logout calls rely on
 * that saved token. The last, direct service call checks that the token is refused once logout has
 * finished.
 */
package com.cts.oct.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cts.oct.Driver;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.ui.account.viewmodel.LoginViewModel;
import com.cts.oct.ui.account.viewmodel.RegisterViewModel;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.viewmodel.ProfileViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * An account's life through the app's view models, DataManager.service, RxUtils and CommonSubscriber
 * against the server replacement: register, activate with the logged code, log in, read the profile
 * (the saved JWT goes out in the header), log out (the server ends the token).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    @Test
    public void registerActivateLogInReadProfileLogOut() {
        Application app = RuntimeEnvironment.getApplication();
        // The nanosecond suffix gives every run a fresh address, so registration never meets an
        // account left on the server by an earlier test.
        String email = "life." + System.nanoTime() + "@mail.example";

        RegisterViewModel register = new RegisterViewModel(app);
        register.email.set(email);
        register.password.set("secret123");
        register.firstName.set("Ann");
        register.lastName.set("Lee");
        register.register();
        // register() answers asynchronously, and a non-null activation code is the only sign that
        // the server has replied.
        Driver.idleUntil(() -> register.getActivationCode().getValue() != null);

        register.verifyActivationCode(email, register.getActivationCode().getValue(),
                TestServer.get().activationCode(email));
        Driver.idleUntil(() -> Boolean.TRUE.equals(register.getVerifySuccess().getValue()));
        // Kept so the login below can be shown to hand out a different token from the one saved at
        // activation.
        String activationToken = prefs("token");

        LoginViewModel login = new LoginViewModel(app);
        login.email.set(email);
        login.password.set("secret123");
        login.login();
        Driver.idleUntil(() -> Boolean.TRUE.equals(login.getLoginSuccess().getValue()));
        String token = prefs("token");
        assertTrue(!token.isEmpty() && !token.equals(activationToken));
        // The saved name is the first and last name joined without a space: "Ann" and "Lee" give
        // "AnnLee".
        assertEquals("AnnLee", prefs("name"));
        assertEquals(email, prefs("email"));
        // The token lives past the 8 hours inside which the home screen would refresh it.
        assertTrue(Long.parseLong(prefs("token_exp")) > System.currentTimeMillis() / 1000 + 8 * 3600);

        // The server knows the user only from the JWT header that CommonParamsInterceptor adds.
        ProfileViewModel profile = new ProfileViewModel(app);
        profile.loadProfile();
        Driver.idleUntil(() -> profile.getProfile().getValue() != null);
        assertEquals(email, profile.getProfile().getValue().getUserEmail());
        assertEquals("Ann", profile.userName.get());
        assertEquals(Boolean.TRUE, profile.loggedIn.get());

        profile.logout();
        Driver.idleUntil(() -> Boolean.TRUE.equals(profile.getLogoutDone().getValue()));
        // After logout the same saved token is sent again, and the server's 401 reaches
        // blockingFirst as Retrofit's HttpException.
        HttpException refused = assertThrows(HttpException.class,
                () -> DataManager.service.getBaseInfo().blockingFirst());
        assertEquals(401, refused.code());
    }

    private static String prefs(String key) {
        return PreferenceUtils.getString(RuntimeEnvironment.getApplication(), key);
    }
}
