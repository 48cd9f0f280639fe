/*
 * Application subclass that stores itself as a static singleton in onCreate, then starts crash
 * reporting and a foreground listener. Each foreground change is written to the static
 * inForeground flag and also posted on RxBus as an AppStateEvent, so code can either read the flag
 * or subscribe to the event. It also keeps a lazily created set of activities that BaseActivity
 * adds to in onCreate and removes from in onDestroy.
 */
package com.cts.oct.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cts.oct.util.ForegroundMonitor;
import com.cts.oct.util.RxBus;
import com.cts.oct.util.DensityUtils;
import com.cts.oct.model.event.AppStateEvent;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashSet;
import java.util.Set;

public class OCTApplication extends Application {
    public static boolean inForeground;
    private static OCTApplication instance;
    private Set<Activity> activities;
    public static synchronized OCTApplication getInstance() {
        return instance;
    }

    /**
     * Bugly crash reporting; uploads only from the main process.
     */
    private void initCrashReport() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = DensityUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploading is on when the process name is unknown or equals the package name; a secondary
        // process such as "pkg:remote" does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new HashSet<>();
        }
        activities.add(activity);
    }
    public void removeActivity(Activity activity){
        if (activities != null) {
            activities.remove(activity);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK and listener setup below, so getInstance() returns this object during
        // those calls and afterwards.
        instance = this;

        e.i.a.b.i().a(this);
        MobSDK.init(this);
        initCrashReport();
        ForegroundMonitor.registerForegroundListener(this, new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {

                inForeground = true;
                RxBus.getInstance().post(new AppStateEvent(true));
            }

            @Override
            public void onBackground() {
                inForeground = false;
                RxBus.getInstance().post(new AppStateEvent(false));
            }
        });
    }


}
