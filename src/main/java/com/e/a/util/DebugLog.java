/*
 * Wraps android.util.Log behind one global switch, off by default, so nothing is logged until
 * setEnabled(true); every level prefixes the tag with DT_.
 */
package com.e.a.util;

public class DebugLog {

    private static boolean enabled = false;

    public static void debug(String tag, String msg) {
        if (isEnabled()) {
            // A null message is logged as the text null so the call still produces a line.
            if (msg == null) {
                android.util.Log.d("DT_" + tag, "null");
            } else {
                android.util.Log.d("DT_" + tag, msg);
            }
        }
    }

    public static void info(String tag, String msg) {
        if (isEnabled()) {
            if (msg == null) {
                android.util.Log.i("DT_" + tag, "null");
            } else {
                android.util.Log.i("DT_" + tag, msg);
            }
        }
    }

    public static void warn(String tag, String msg) {
        if (isEnabled()) {
            if (msg == null) {
                android.util.Log.w("DT_" + tag, "null");
            } else {
                android.util.Log.w("DT_" + tag, msg);
            }
        }
    }

    public static void error(String tag, String msg) {
        if (isEnabled()) {
            if (msg == null) {
                android.util.Log.e("DT_" + tag, "null");
            } else {
                android.util.Log.e("DT_" + tag, msg);
            }
        }
    }

    /**
     * Writes the exception's toString under the fixed tag DT_Exception, then the stack trace via
     * printStackTrace; a null exception is ignored.
     */
    public static void logException(Exception e) {
        if (isEnabled() && e != null) {
            android.util.Log.e("DT_Exception", e.toString());
            e.printStackTrace();
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Static, so one call switches logging for every class that uses DebugLog.
     */
    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }
}
