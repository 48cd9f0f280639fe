/*
 * Static helpers that keep no state and read everything on each call: density from the system
 * resources, connectivity and running processes through the application instance, and version data
 * from the given context's package info.
 */
package com.cts.oct.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cts.oct.app.OCTApplication;

/**
 * dp to pixel conversion, network state, app version and process name.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // The +0.5 rounds to nearest before truncation: at density 2.625, 10dp is 26.25, plus 0.5
        // gives 26.75, cast to 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) OCTApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the service is missing, no network is active or the active one is not
        // connected.
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty string if the package lookup fails; getVersionCode returns 0 in the same case.
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Null when no running process of this app has that pid.
     */
    public static String getProcessName(int pid) {
        ActivityManager manager = (ActivityManager) OCTApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // The null check covers a null process list; the list is then fetched again for the loop.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
