package com.cts.oct.app;

import android.os.Environment;

import java.io.File;

public class AppPaths {
    /**
     * Computed when the class loads, so nothing may touch AppPaths before OCTApplication.onCreate
     * sets the instance.
     */
    public static final String DATA_DIR = OCTApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String NET_CACHE_DIR = DATA_DIR + "/NetCache";

    static {
        String audioDir = DATA_DIR + "/audio";
        String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "OCT";
    }
}
