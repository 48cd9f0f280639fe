/*
 * Reads and writes int and String values in one private SharedPreferences file named "config".
 * Missing ints read as -1 and missing Strings as an empty string unless a default is passed.
 */
package com.cts.oct.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static void putInt(Context context, String key, int value) {
        // commit writes to disk synchronously, blocking the calling thread until saved, unlike
        // apply.
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }
}
