/*
 * Reports whether the device has a connected active network, returning false for a null context or
 * a missing ConnectivityManager.
 */
package com.e.a.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static final String tag = NetworkUtils.class.getSimpleName();

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager mgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null) {
            return false;
        }
        try {
            NetworkInfo activeInfo = mgr.getActiveNetworkInfo();
            // An active network that exists but is still connecting also gives false.
            if (activeInfo == null || !activeInfo.isConnected()) {
                return false;
            }
        } catch (Exception e) {
            // 查询网络状态失败时视为可用
        }
        return true;
    }
}
