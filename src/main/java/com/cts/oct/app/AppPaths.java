/*
 * Both paths are computed once, at class load, from the application cache directory, so
 * OCTApplication.onCreate must have run first.
 */
package com.cts.oct.app;

import java.io.File;

public class AppPaths {
    public static final String DATA_DIR = OCTApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String NET_CACHE_DIR = DATA_DIR + "/NetCache";
}
