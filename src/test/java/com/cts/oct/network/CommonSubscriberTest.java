/*
 * Checks how failures reach the user. Each login error must show the server's message in the app's
 * own toast view, and each error that has an event type must post that event on RxBus exactly
 * once. An expired token must also wipe the stored user. Every test instance subscribes to the
 * three event types while it is being built and records whatever arrives in one list, so the
 * assertions can check both which events came and how many. The subscriptions are disposed after
 * each test, so earlier instances stop recording.
 */
package com.cts.oct.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.model.bean.AccountNoRegisterEvent;
import com.cts.oct.model.event.ActivityEvent;
import com.cts.oct.model.event.InvalidTokenEvent;
import com.cts.oct.model.http.exception.ApiException;
import com.cts.oct.model.http.response.ApiResult;
import com.cts.oct.model.http.response.HttpResponse;
import com.cts.oct.ui.account.viewmodel.LoginViewModel;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.RxBus;
import com.cts.oct.util.RxUtils;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The error paths as the app sees them: the server's 4xx replies through Retrofit's HttpException into
 * CommonSubscriber (events posted, prefs cleared, the server's message toasted), and a failed envelope
 * through RxUtils.handleResponse as an ApiException.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSubscriberTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, so the waiting loop can read it while bus callbacks append to it
     * without a ConcurrentModificationException.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private final CompositeDisposable bus = new CompositeDisposable();

    {
        for (Class<?> type : new Class<?>[]{InvalidTokenEvent.class, AccountNoRegisterEvent.class, ActivityEvent.class}) {
            // Subscribing in the instance initializer puts the listeners in place before any
            // request starts, so no event can be missed.
            bus.add(RxBus.getInstance().subscribe(type, events::add));
        }
    }

    @After
    public void tearDown() {
        // Without this, every earlier instance's listeners would stay on the singleton bus and
        // keep collecting events for the rest of the run.
        bus.dispose();
    }

    @Test
    public void loginErrorsPostTheirEventAndToastTheServersMessage() {
        login("nobody." + System.nanoTime() + "@mail.example", Accounts.PASSWORD);
        assertEquals("This account is not registered", toast());
        // An unknown address maps to AccountNoRegisterEvent, and it is the first event, hence
        // index 0.
        assertEquals(AccountNoRegisterEvent.class, events.get(0).getClass());

        login(Accounts.register(), Accounts.PASSWORD);
        assertEquals("This account is not activated yet", toast());
        // A registered but not yet activated account adds ActivityEvent as the second event.
        assertEquals(ActivityEvent.class, events.get(1).getClass());

        String email = Accounts.signIn();
        LoginViewModel wrong = login(email, "wrong123");
        assertEquals("Wrong password", toast());
        // A wrong password only toasts and posts no event, so the count stays at the two from
        // before.
        assertEquals(2, events.size());
        assertNull(wrong.getLoginSuccess().getValue());
        // The failed attempt leaves the e-mail saved by the earlier successful sign-in untouched.
        assertEquals(email, PreferenceUtils.getString(app, "email"));
    }

    @Test
    public void expiredTokenClearsTheUserAndPostsInvalidToken() {
        Accounts.signIn();
        // Only the server ends the token, so the client still holds it and sends it; the cleanup
        // can only come from the server's reply.
        TestServer.get().expireToken(PreferenceUtils.getString(app, "token"));

        new ProfileViewModel(app).loadProfile();
        Driver.idleUntil(() -> !events.isEmpty());
        assertEquals(InvalidTokenEvent.class, events.get(0).getClass());
        assertEquals("Your session has expired, please log in again", toast());
        assertEquals("", PreferenceUtils.getString(app, "token"));
        assertEquals("", PreferenceUtils.getString(app, "email"));
        // Cleared preferences read back as an empty string, and studentId reads back as -1.
        assertEquals(-1, PreferenceUtils.getInt(app, "studentId"));
    }

    @Test
    public void failedEnvelopeBecomesApiExceptionThatIsHandledAndToasted() {
        // A failed envelope with success false and code 404, parsed the same way a server body
        // would be.
        HttpResponse<Object> failed = new Gson().fromJson(
                "{\"code\":404,\"success\":false,\"message\":\"No such account\",\"data\":null}",
                new TypeToken<HttpResponse<Object>>() { }.getType());
        Flowable<ApiResult<Object>> result = Flowable.just(failed).compose(RxUtils.handleResponse());

        // test() subscribes without any app subscriber; the failed envelope arrives as the first
        // error, an ApiException carrying the envelope's code and message.
        Throwable error = result.test().errors().get(0);
        assertEquals(404, ((ApiException) error).getCode());
        assertEquals("No such account", error.getMessage());

        // Flowable.just replays for a second subscriber, so CommonSubscriber sees the same
        // ApiException; code 404 makes it post AccountNoRegisterEvent, the same event as an
        // unregistered login.
        result.subscribeWith(new CommonSubscriber<ApiResult<Object>>() { });
        Driver.idleUntil(() -> !events.isEmpty());
        assertEquals(AccountNoRegisterEvent.class, events.get(0).getClass());
        assertEquals("No such account", toast());
    }

    private LoginViewModel login(String email, String password) {
        // Reset so that the wait below stops on this login's toast and not on one left from a
        // previous call.
        ShadowToast.reset();
        LoginViewModel login = new LoginViewModel(app);
        login.email.set(email);
        login.password.set(password);
        login.login();
        // The toast comes right after the event is posted; the bus delivers within the same idle.
        Driver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return login;
    }

    /** The text of the app's toast (ToastUtils shows its own view, so ShadowToast has no text for it). */
    private static String toast() {
        assertTrue(ShadowToast.shownToastCount() > 0);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_tv)).getText().toString();
    }
}
