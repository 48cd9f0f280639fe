/*
 * Each test walks a user journey through real activities, using Driver and Screens helpers against
 * the server replacement. Tests that need an existing account make one with Accounts first.
 * Results are checked in the saved preferences, the started intents and server-side codes or
 * passwords. One test swaps DataManager.service for a recording proxy and puts it back in a
 * finally block.
 */
package com.cts.oct.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.app.OCTApplication;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.http.api.ApiService;
import com.cts.oct.ui.account.viewmodel.RegisterViewModel;
import com.cts.oct.ui.login.activity.BaseInformationActivity;
import com.cts.oct.ui.login.activity.ChangePasswordActivity;
import com.cts.oct.ui.login.activity.EmailLoginActivity;
import com.cts.oct.ui.login.activity.LoginActivity;
import com.cts.oct.ui.login.activity.LoginOptionActivity;
import com.cts.oct.ui.login.activity.ResetPwdStepOneActivity;
import com.cts.oct.ui.login.activity.ResetPwdStepTwoActivity;
import com.cts.oct.ui.login.activity.SignUpActivity;
import com.cts.oct.ui.login.activity.SignUpFillCodeActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okio.Buffer;

/** The account jobs J3-J11, each run as a user runs it from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static String pref(String key) {
        return PreferenceUtils.getString(OCTApplication.getInstance(), key);
    }

    /**
     * A signed-in state means a non-empty token, the expected e-mail and a positive studentId, all
     * in preferences.
     */
    private static void assertSignedInAs(String email) {
        assertFalse(pref("token").isEmpty());
        assertEquals(email, pref("email"));
        assertTrue(PreferenceUtils.getInt(OCTApplication.getInstance(), "studentId") > 0);
    }

    @Test
    public void signUpWithEmailThenActivateWithTheMailedCode() {
        LoginActivity login = Screens.openLogin();
        Driver.click(login, R.id.sign_up_btn);
        SignUpActivity signUp = Driver.follow(login);
        // nanoTime makes the e-mail new on every run, so sign-up never meets an existing account.
        String email = "new." + System.nanoTime() + "@mail.example";
        Screens.type(Screens.field(signUp, "Email"), email);
        Screens.type(Screens.field(signUp, "First name"), "Ann");
        Screens.type(Screens.field(signUp, "Last name"), "Lee");
        Screens.type(Screens.field(signUp, "Password"), "secret123");
        Screens.tap(Screens.text(signUp, "Sign up"));

        // Screens.started is null until the activity has started another one; the sign-up request
        // runs on another thread.
        Driver.idleUntil(() -> Screens.started(signUp) != null);
        // Peeking keeps the intent for the Driver.follow call below.
        Intent next = shadowOf(signUp).peekNextStartedActivity();
        assertEquals(SignUpFillCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("email"));
        assertTrue(signUp.isFinishing());

        SignUpFillCodeActivity fill = Driver.follow(signUp);
        TextView verify = fill.findViewById(R.id.verify_btn);
        // Verify stays disabled until a full code has been typed.
        assertFalse(verify.isEnabled());
        Screens.type(fill.findViewById(R.id.code_pv), TestServer.get().activationCode(email));
        assertTrue(verify.isEnabled());
        Screens.tap(verify);

        // Success must open MainActivity and also close the login screen underneath.
        Driver.idleUntil(() -> MainActivity.class.getName().equals(Screens.started(fill)) && login.isFinishing());
        assertTrue(fill.isFinishing());
        assertSignedInAs(email);
        // The first name comes from the sign-up form and is saved along with the login.
        assertEquals("Ann", pref("firstName"));
    }

    /** Log-in of an account not yet activated (406) opens the code screen without a code; it asks for one, and again on "try again". */
    @Test
    public void activateFromLogInWithAResentCode() {
        String email = Accounts.register();
        // The code issued at registration, kept to show that logging in issues a new one.
        String first = TestServer.get().activationCode(email);
        LoginActivity login = Screens.openLogin();
        Driver.click(login, R.id.login_btn);
        EmailLoginActivity emailLogin = Driver.follow(login);
        Screens.type(Screens.field(emailLogin, "Email"), email);
        Screens.type(Screens.field(emailLogin, "Password"), Accounts.PASSWORD);
        Screens.tap(Screens.text(emailLogin, "Log in"));

        Driver.idleUntil(() -> Screens.started(emailLogin) != null);
        assertTrue(emailLogin.isFinishing());
        SignUpFillCodeActivity fill = Driver.follow(emailLogin);
        RegisterViewModel state = new ViewModelProvider(fill).get(RegisterViewModel.class);
        // The activation token arrives in the view model asynchronously after the code screen
        // opens.
        Driver.idleUntil(() -> state.getActivationCode().getValue() != null);
        String second = TestServer.get().activationCode(email);
        // Opening the code screen from log-in issues a new code, replacing the one from
        // registration.
        assertNotEquals(first, second);

        String token = state.getActivationCode().getValue();
        Driver.click(fill, R.id.try_again_tv);
        // "Try again" must fetch a new token and issue a third code.
        Driver.idleUntil(() -> !token.equals(state.getActivationCode().getValue()));
        assertNotEquals(second, TestServer.get().activationCode(email));

        // Only the latest code is typed; the earlier two are superseded.
        Screens.type(fill.findViewById(R.id.code_pv), TestServer.get().activationCode(email));
        Driver.click(fill, R.id.verify_btn);
        Driver.idleUntil(() -> MainActivity.class.getName().equals(Screens.started(fill)));
        assertSignedInAs(email);
    }

    @Test
    public void logInWithEmailAndPassword() {
        String email = Accounts.signIn();
        // Clears the saved login only; the account stays on the server.
        UserPrefs.clearUser();
        LoginActivity login = Screens.openLogin();
        Driver.click(login, R.id.login_btn);
        EmailLoginActivity emailLogin = Driver.follow(login);
        Screens.type(Screens.field(emailLogin, "Email"), email);
        Screens.type(Screens.field(emailLogin, "Password"), Accounts.PASSWORD);
        Screens.tap(Screens.text(emailLogin, "Log in"));

        Driver.idleUntil(() -> MainActivity.class.getName().equals(Screens.started(emailLogin)) && login.isFinishing());
        assertTrue(emailLogin.isFinishing());
        assertSignedInAs(email);
        // The saved name is the first and last name joined with no space.
        assertEquals("AnnLee", pref("name"));
    }

    @Test
    public void logInWithALinkedSocialAccount() {
        // Links the social uid on the server first, so the Twitter button finds an existing
        // account.
        DataManager.service.thirdRegister(Accounts.json("{\"social_media\":\"twitter\",\"uid\":\"twitter-user-1\","
                + "\"useremail\":\"\",\"firstName\":\"Tom\",\"lastName\":\"Wu\"}")).blockingFirst();
        LoginActivity login = Screens.openLogin();
        Driver.click(login, R.id.twitter_ib);

        Driver.idleUntil(() -> MainActivity.class.getName().equals(Screens.started(login)) && login.isFinishing());
        assertFalse(pref("token").isEmpty());
        assertEquals("Tom", pref("firstName"));
    }

    @Test
    public void aGoogleEmailIsNotSentWithALaterSignInOnAnotherPlatform() {
        ApiService real = DataManager.service;
        List<String> logins = new ArrayList<>();
        // The proxy records the body of every thirdLogin call and forwards all calls unchanged.
        DataManager.service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("thirdLogin")) {
                        Buffer body = new Buffer();
                        ((RequestBody) args[0]).writeTo(body);
                        logins.add(body.readUtf8());
                    }
                    return method.invoke(real, args);
                });
        try {
            LoginActivity login = Screens.openLogin();
            Driver.click(login, R.id.google_ib);
            Driver.click(login, R.id.twitter_ib);
        } finally {
            DataManager.service = real;
        }
        assertEquals(2, logins.size());
        // The Google log-in body must not carry an empty useremail.
        assertFalse(logins.get(0), logins.get(0).contains("\"useremail\": \"\""));
        // The later Twitter log-in must send an empty useremail, so the Google e-mail is not
        // carried over.
        assertTrue(logins.get(1), logins.get(1).contains("\"social_media\": \"twitter\"") && logins.get(1).contains("\"useremail\": \"\""));
    }

    @Test
    public void signUpWithANewSocialAccount() {
        LoginActivity login = Screens.openLogin();
        Driver.click(login, R.id.linkin_ib);

        Driver.idleUntil(() -> Screens.started(login) != null);
        // An unlinked social sign-in shows this toast and then opens the details form.
        assertEquals("No account is linked to this linkedin sign-in", Screens.toast());
        BaseInformationActivity form = Driver.follow(login);
        // The platform name travels to the form as an intent extra.
        assertEquals("linkedin", form.getIntent().getStringExtra("platformName"));
        String email = "social." + System.nanoTime() + "@mail.example";
        Driver.type(form, R.id.email_et, email);
        Driver.type(form, R.id.first_name_et, "Lin");
        Driver.type(form, R.id.last_name_et, "Ked");
        // Joining must sign in with the typed e-mail and first name.
        Driver.click(form, R.id.join_btn);

        Driver.idleUntil(() -> MainActivity.class.getName().equals(Screens.started(form)) && login.isFinishing());
        assertTrue(form.isFinishing());
        assertFalse(pref("token").isEmpty());
        assertEquals(email, pref("email"));
        assertEquals("Lin", pref("firstName"));
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithTheMailedOne() {
        String email = Accounts.signIn();
        UserPrefs.clearUser();
        LoginActivity login = Screens.openLogin();
        Driver.click(login, R.id.login_btn);
        EmailLoginActivity emailLogin = Driver.follow(login);
        Driver.click(emailLogin, R.id.forgot_tv);
        ResetPwdStepOneActivity stepOne = Driver.follow(emailLogin);
        Screens.type(Screens.field(stepOne, "Email"), email);
        Screens.tap(Screens.text(stepOne, "Send"));

        Driver.idleUntil(() -> Screens.started(stepOne) != null);
        assertTrue(stepOne.isFinishing());
        ResetPwdStepTwoActivity stepTwo = Driver.follow(stepOne);
        assertEquals(email, stepTwo.getIntent().getStringExtra("email"));
        // The server records the temporary password it mailed; it must exist after Send.
        String mailed = TestServer.get().temporaryPassword(email);
        assertTrue(mailed != null);

        TextView tryAgain = Screens.text(stepTwo, stepTwo.getString(R.string.try_again));
        Spanned shown = (Spanned) tryAgain.getText();
        // Only the "Try again" part of the text is underlined.
        UnderlineSpan underline = shown.getSpans(0, shown.length(), UnderlineSpan.class)[0];
        assertEquals("Try again", shown.subSequence(shown.getSpanStart(underline), shown.getSpanEnd(underline)).toString());
        Screens.tap(tryAgain);
        // Tapping "Try again" mails a new temporary password, replacing the first one.
        Driver.idleUntil(() -> !mailed.equals(TestServer.get().temporaryPassword(email)));

        // Goes back to the earlier log-in screen, which was never finished, and logs in with the
        // latest mailed password.
        Screens.type(Screens.field(emailLogin, "Email"), email);
        Screens.type(Screens.field(emailLogin, "Password"), TestServer.get().temporaryPassword(email));
        Screens.tap(Screens.text(emailLogin, "Log in"));
        Driver.idleUntil(() -> MainActivity.class.getName().equals(Screens.started(emailLogin)));
        assertSignedInAs(email);
    }

    @Test
    public void changeThePassword() {
        String email = Accounts.signIn();
        MainActivity main = Screens.start();
        // Tab index 2 is Profile.
        Screens.tab(main, 2);
        Driver.click(main, R.id.change_password_tv);
        ChangePasswordActivity change = Driver.follow(main);
        Screens.type(Screens.row(change, R.id.current_password_rl), Accounts.PASSWORD);
        Screens.type(Screens.row(change, R.id.new_password_rl), "better456");
        Screens.type(Screens.row(change, R.id.confirm_password_rl), "better456");
        TextView save = Screens.text(change, "Save");
        // Save is enabled once all three rows are filled.
        assertTrue(save.isEnabled());
        Screens.tap(save);

        Driver.idleUntil(change::isFinishing);
        assertEquals("Update Success", Screens.toast());
        // A direct log-in with the new password proves the server accepted the change.
        assertTrue(DataManager.service.login(Accounts.json("{\"useremail\":\"" + email + "\",\"loginpwd\":\"better456\"}"))
                .blockingFirst().isSuccess());
    }

    @Test
    public void logOut() {
        Accounts.signIn();
        MainActivity main = Screens.start();
        Screens.tab(main, 2);
        Driver.click(main, R.id.log_out_tv);

        Driver.idleUntil(() -> LoginOptionActivity.class.getName().equals(Screens.started(main)));
        assertTrue(main.isFinishing());
        // Logging out leaves the token as an empty string, not just removed.
        assertEquals("", pref("token"));
    }

    @Test
    public void aTokenNearItsExpiryIsRefreshedOnHome() {
        Accounts.signIn();
        String old = pref("token");
        // Marks the saved token as expiring one hour from now.
        long soon = System.currentTimeMillis() / 1000 + 3600;
        PreferenceUtils.putString(OCTApplication.getInstance(), "token_exp", String.valueOf(soon));
        Screens.start();

        Driver.idleUntil(() -> !old.equals(pref("token")));
        assertFalse(pref("token").isEmpty());
        // The refreshed expiry must be more than eight hours past the old one. With now at T
        // seconds, soon is T+3600, so the new expiry must exceed T+32400.
        assertTrue(Long.parseLong(pref("token_exp")) > soon + 8 * 3600);
    }
}
