/*
 * Reports app-wide foreground and background transitions to a listener by counting started
 * activities through Application lifecycle callbacks. LifecycleCallbacksAdapter supplies empty
 * bodies for every callback, so only onActivityStarted and onActivityStopped are overridden.
 * onBackground fires when the count of started activities reaches zero, and onForeground fires on
 * the next start after that.
 */
package com.cts.oct.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundMonitor {

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    // 1 once every started activity has been stopped, 0 after returning to the foreground
    private static int inBackground = 0;

    public static void registerForegroundListener(final Application application, final ForegroundListener listener) {
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacksAdapter() {

            // The counter belongs to one registration, while inBackground is static and shared by
            // every registration.
            private int activityCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Because inBackground starts at 0, the very first activity start after
                // registering does not call onForeground.
                if (inBackground == 1) {
                    inBackground = 0;
                    listener.onForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Example: A started (1), B started (2), A stopped (1), B stopped (0) calls
                // onBackground once; a switch between activities keeps the count above zero.
                if (activityCount == 0) {
                    inBackground = 1;
                    listener.onBackground();
                }
            }
        });
    }

    private static class LifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
