/*
 * Locates views on a running activity and acts on them the way a user would. Lookups walk the
 * window's view tree depth-first, return the first match and throw an AssertionError instead of
 * returning null. Every action (tab, type, tap) idles the main looper afterwards, so listeners and
 * posted work have run before the caller asserts. started only peeks at the started-activity
 * queue, so a test can check it more than once without taking the intent off.
 */
package com.cts.oct.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.ui.login.activity.LoginActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/** What the account tests see and touch on the screens: views found by their text or hint, the toast, the tabs. */
final class Screens {
    private Screens() {
    }

    /** The app from its launcher to MainActivity. */
    static MainActivity start() {
        // setup runs SplashActivity through create, start and resume; Driver.follow then yields
        // MainActivity.
        return Driver.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** A guest's way to the log-in screen: the Profile tab. */
    static LoginActivity openLogin() {
        MainActivity main = start();
        tab(main, 2);
        return Driver.follow(main);
    }

    static void tab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tl);
        // The click goes to the tab's custom view; an index past the last tab makes getTabAt
        // return null and this line throw.
        tabs.getTabAt(index).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText field(Activity activity, String hint) {
        // String.valueOf turns a missing hint into "null", so fields without a hint are skipped
        // instead of failing the search.
        return find(activity, v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())));
    }

    static TextView text(Activity activity, String text) {
        // The whole text must match exactly; when several views share a text, the first one in
        // depth-first order wins.
        return find(activity, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The edit text of a labelled row (a RelativeLayout holding the field and its eye icon). */
    static EditText row(Activity activity, int rowId) {
        // The edit text must be the row's first child; any other first child fails the cast.
        return (EditText) ((ViewGroup) activity.findViewById(rowId)).getChildAt(0);
    }

    static void type(View field, String text) {
        ((TextView) field).setText(text);
        // Idling here lets work that the text change posted to the main looper run before the
        // caller checks enabled states.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the activity the given one started last, without consuming it, or null. */
    static String started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // Returns null when no activity has been started from the given one.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The text of the last toast; the app's toasts carry a custom view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Works only for toasts whose custom view holds a message_tv text view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message_tv)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Activity activity, Predicate<View> p) {
        // The search starts at this activity's decor view, so views in other windows, such as
        // dialogs, are not found.
        View found = find(activity.getWindow().getDecorView(), p);
        if (found == null) {
            throw new AssertionError("no such view on " + activity.getClass().getSimpleName());
        }
        return (T) found;
    }

    private static View find(View view, Predicate<View> p) {
        // A view is tested before its children, so a matching parent is returned ahead of any
        // matching child.
        if (p.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
