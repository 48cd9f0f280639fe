/*
 * Drives the account screens under Robolectric against the test server and checks form validation
 * and the server's error replies. Each test first sets up server-side state with Accounts.signIn
 * or Accounts.register. It then reaches a screen either through the app's own navigation
 * (Screens.openLogin, or Screens.start and the Profile tab, then Driver.follow) or by building the
 * activity directly with its intent extras. Input goes through Screens helpers that idle the main
 * looper after each action, and the test then waits with Driver.idleUntil for a toast, a
 * visibility change or a started activity. Assertions read only what the user could see, plus the
 * stored token.
 */
package com.cts.oct.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.app.OCTApplication;
import com.cts.oct.ui.account.viewmodel.RegisterViewModel;
import com.cts.oct.ui.login.activity.BaseInformationActivity;
import com.cts.oct.ui.login.activity.ChangePasswordActivity;
import com.cts.oct.ui.login.activity.EmailLoginActivity;
import com.cts.oct.ui.login.activity.LoginActivity;
import com.cts.oct.ui.login.activity.LoginOptionActivity;
import com.cts.oct.ui.login.activity.SignUpActivity;
import com.cts.oct.ui.login.activity.SignUpFillCodeActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules and error paths the account jobs rest on: form checks, wrong password, 404, a wrong code, 401. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Gives the app half a second of wall-clock time where the expected outcome is that nothing
     * happens, so there is no condition to wait for; end is fixed once, so the condition turns
     * true 500 ms after the call.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        Driver.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The three marks light as the password meets each rule; the button needs all of them and both names. */
    @Test
    public void signUpFormMarksThePasswordRulesAndNeedsEveryField() {
        LoginActivity login = Screens.openLogin();
        Driver.click(login, R.id.sign_up_btn);
        SignUpActivity signUp = Driver.follow(login);
        // The rule marks are found by their exact text, so any change to these strings makes the
        // lookup throw an AssertionError naming the screen.
        TextView length = Screens.text(signUp, "• be at least 8 characters long");
        TextView letters = Screens.text(signUp, "• contain letters");
        TextView digits = Screens.text(signUp, "• contain numbers");
        TextView submit = Screens.text(signUp, "Sign up");
        EditText password = Screens.field(signUp, "Password");
        // Email and both names are filled before the loop, so inside it only the password decides
        // whether the button is enabled.
        Screens.type(Screens.field(signUp, "Email"), "a@mail.example");
        Screens.type(Screens.field(signUp, "First name"), "Ann");
        Screens.type(Screens.field(signUp, "Last name"), "Lee");

        // Each row is a password followed by the expected state of the length, letters and digits
        // marks; "abc1234" has only 7 characters, so just the length mark stays off, and
        // "abcd1234" is the one row that meets all three.
        Object[][] cases = {
            {"abcdefgh", true, true, false},
            {"12345678", true, false, true},
            {"abc1234", false, true, true},
            {"abcd1234", true, true, true},
        };
        for (Object[] c : cases) {
            Screens.type(password, (String) c[0]);
            // The password goes into every assertion message so a failure names its row.
            String at = "password " + c[0];
            assertEquals(at, c[1], length.isEnabled());
            assertEquals(at, c[2], letters.isEnabled());
            assertEquals(at, c[3], digits.isEnabled());
            // The button is expected enabled only when all three marks are on, since both names
            // are filled for the whole loop.
            assertEquals(at, (boolean) c[1] && (boolean) c[2] && (boolean) c[3], submit.isEnabled());
        }
        // After the last row the password meets every rule, so clearing the last name alone shows
        // that the button also needs both names.
        Screens.type(Screens.field(signUp, "Last name"), "");
        assertFalse(submit.isEnabled());
    }

    /** 404 shows the not-registered block with the server's message; a wrong password only toasts it. */
    @Test
    public void emailLogInWithAnUnknownAccountOrAWrongPassword() {
        // The e-mail comes from a sign-in, so the server knows it; clearing the stored user makes
        // the app a guest again, which is what lets the Profile tab lead to log-in.
        String email = Accounts.signIn();
        UserPrefs.clearUser();
        LoginActivity login = Screens.openLogin();
        Driver.click(login, R.id.login_btn);
        EmailLoginActivity emailLogin = Driver.follow(login);
        View notRegistered = emailLogin.findViewById(R.id.sign_up_ll);
        // The not-registered block starts hidden, so the VISIBLE state seen later can only come
        // from the unknown-account reply.
        assertEquals(View.GONE, notRegistered.getVisibility());

        Screens.type(Screens.field(emailLogin, "Email"), email);
        Screens.type(Screens.field(emailLogin, "Password"), "wrong999");
        Screens.tap(Screens.text(emailLogin, "Log in"));
        // A known e-mail with a wrong password: the test waits for the toast, then checks that the
        // block stayed hidden, which tells this reply apart from the unknown-account one.
        Driver.idleUntil(() -> "Wrong password".equals(Screens.toast()));
        assertEquals(View.GONE, notRegistered.getVisibility());

        // System.nanoTime makes the address new on every run, so no earlier test can have
        // registered it; the password field still holds "wrong999".
        Screens.type(Screens.field(emailLogin, "Email"), "nobody." + System.nanoTime() + "@mail.example");
        Screens.tap(Screens.text(emailLogin, "Log in"));
        // The wait is on the block's visibility, not on the toast, and the toast is then checked
        // for the server's message.
        Driver.idleUntil(() -> notRegistered.getVisibility() == View.VISIBLE);
        assertEquals("This account is not registered", Screens.toast());
        // Nothing is started and the screen stays open; only the sign-up link then starts
        // SignUpActivity.
        assertNull(Screens.started(emailLogin));
        assertFalse(emailLogin.isFinishing());
        Driver.click(emailLogin, R.id.sign_up_tv);
        assertEquals(SignUpActivity.class.getName(), Screens.started(emailLogin));
    }

    /** Verify needs exactly six characters; a wrong code toasts the server's message and the screen stays. */
    @Test
    public void activationCodeMustBeSixCharactersAndRight() {
        // The screen is built directly with the registered e-mail in its "email" extra, so it asks
        // the server for that account's activation.
        String email = Accounts.register();
        Intent intent = new Intent(OCTApplication.getInstance(), SignUpFillCodeActivity.class).putExtra("email", email);
        SignUpFillCodeActivity fill = Robolectric.buildActivity(SignUpFillCodeActivity.class, intent).setup().get();
        TextView verify = fill.findViewById(R.id.verify_btn);
        // ViewModelProvider on the same activity returns the screen's own instance; waiting for
        // its activation code value means the screen's request has come back before anything is
        // typed.
        RegisterViewModel state = new ViewModelProvider(fill).get(RegisterViewModel.class);
        Driver.idleUntil(() -> state.getActivationCode().getValue() != null);
        // The right code is read from the test server only to pick a code that is certain to
        // differ from it.
        String right = TestServer.get().activationCode(email);

        // Five characters keep verify disabled; six enable it whether or not the code is right.
        Screens.type(fill.findViewById(R.id.code_pv), "12345");
        assertFalse(verify.isEnabled());
        // If the real code happens to be 000000 the test types 000001, so the typed code is always
        // wrong.
        String wrong = right.equals("000000") ? "000001" : "000000";
        Screens.type(fill.findViewById(R.id.code_pv), wrong);
        assertTrue(verify.isEnabled());
        Screens.tap(verify);
        Driver.idleUntil(() -> "The activation code is wrong".equals(Screens.toast()));
        assertNull(Screens.started(fill));
        assertFalse(fill.isFinishing());
    }

    /** The social sign-up form ignores a tap while any of its three fields is empty. */
    @Test
    public void socialSignUpFormNeedsAllThreeFields() {
        // The form is built directly with a platform name and a uid unique to the run, as a social
        // log-in would hand them over; its e-mail field is left empty.
        Intent intent = new Intent(OCTApplication.getInstance(), BaseInformationActivity.class)
                .putExtra("platformName", "facebook").putExtra("uid", "facebook-form-" + System.nanoTime());
        BaseInformationActivity form = Robolectric.buildActivity(BaseInformationActivity.class, intent).setup().get();
        Driver.type(form, R.id.first_name_et, "Fay");
        Driver.type(form, R.id.last_name_et, "Book");
        // Only two of the three fields are filled, so the tap must do nothing, and settle gives it
        // time to prove that.
        Driver.click(form, R.id.join_btn);
        settle();
        assertNull(Screens.started(form));
        // The token preference still reads empty, so no sign-up went through.
        assertEquals("", PreferenceUtils.getString(OCTApplication.getInstance(), "token"));
    }

    /** Save needs the new password to meet the rules and match the confirmation, and a current password; the server checks that. */
    @Test
    public void changePasswordRulesAndAWrongCurrentPassword() {
        Accounts.signIn();
        MainActivity main = Screens.start();
        Screens.tab(main, 2);
        Driver.click(main, R.id.change_password_tv);
        ChangePasswordActivity change = Driver.follow(main);
        // Screens.row returns each row's first child, the edit text that sits beside its eye icon.
        EditText current = Screens.row(change, R.id.current_password_rl);
        EditText fresh = Screens.row(change, R.id.new_password_rl);
        EditText confirm = Screens.row(change, R.id.confirm_password_rl);
        TextView save = Screens.text(change, "Save");

        // Each row breaks exactly one rule while the rest hold: an empty current password, a
        // confirmation that differs, a new password with no digits, and a new password of only
        // four characters.
        String[][] refused = {
            {"", "better456", "better456"},
            {"wrong999", "better456", "better457"},
            {"wrong999", "bettertoo", "bettertoo"},
            {"wrong999", "b456", "b456"},
        };
        for (String[] c : refused) {
            Screens.type(current, c[0]);
            Screens.type(fresh, c[1]);
            Screens.type(confirm, c[2]);
            // The message joins the three values with slashes, so a failure names its case.
            assertFalse(String.join("/", c), save.isEnabled());
        }
        // The current field still holds "wrong999" from the last row and only the new pair
        // changes, so the button enables and the rejection has to come from the server.
        Screens.type(fresh, "better456");
        Screens.type(confirm, "better456");
        assertTrue(save.isEnabled());
        Screens.tap(save);
        Driver.idleUntil(() -> "The current password is wrong".equals(Screens.toast()));
        assertFalse(change.isFinishing());
    }

    /** A 401 anywhere clears the user: the screen that made the call goes to log-in options, Home goes back to the guest. */
    @Test
    public void anExpiredTokenTurnsTheUserBackIntoAGuest() {
        Accounts.signIn();
        String token = PreferenceUtils.getString(OCTApplication.getInstance(), "token");
        MainActivity main = Screens.start();
        Screens.tab(main, 2);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Confirms that the Profile tab is current before the 401, so the later return to tab 0
        // can only be caused by it.
        assertEquals(2, pager.getCurrentItem());
        Driver.click(main, R.id.change_password_tv);
        ChangePasswordActivity change = Driver.follow(main);
        // All three fields are valid and the current password is right, so the only failure the
        // save can meet is the expired token.
        Screens.type(Screens.row(change, R.id.current_password_rl), Accounts.PASSWORD);
        Screens.type(Screens.row(change, R.id.new_password_rl), "better456");
        Screens.type(Screens.row(change, R.id.confirm_password_rl), "better456");
        // The server is told to reject the token only after the screens have loaded with it, so
        // the save is the first call to get the 401.
        TestServer.get().expireToken(token);
        Screens.tap(Screens.text(change, "Save"));

        Driver.idleUntil(() -> LoginOptionActivity.class.getName().equals(Screens.started(change)));
        assertTrue(change.isFinishing());
        assertEquals("", PreferenceUtils.getString(OCTApplication.getInstance(), "token"));
        // Home switches the pager back to its first tab; tapping Profile then starts
        // LoginActivity, the guest's path, which shows the user is gone.
        Driver.idleUntil(() -> pager.getCurrentItem() == 0);
        Screens.tab(main, 2);
        assertEquals(LoginActivity.class.getName(), Screens.started(main));
    }
}
