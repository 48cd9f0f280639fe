package com.cts.oct.util;

public class NetworkUtils {

    public static boolean isConnected() {
        return DensityUtils.isNetworkAvailable();
    }
}
