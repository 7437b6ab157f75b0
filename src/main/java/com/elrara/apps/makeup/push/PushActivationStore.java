/*
 * Keeps the time of the last re-engagement notice in a private preferences file and decides
 * whether another notice is due. shouldActivate reads the stored time and returns true only when
 * one exists and more than 30 days have passed. When it returns true it first writes the current
 * time back through saveActivateTime, so the next check counts from that moment.
 */
package com.elrara.apps.makeup.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrara.libs.util.CommonUtils;

public class PushActivationStore {

    private static final String PUSH_ACTIVATE_USER = "push_activate_user";
    private static final String PUSH_ACTIVATE_USER_LAST_ACTIVATE_TIME = PUSH_ACTIVATE_USER + "_last_activate_time";

    public static void saveActivateTime(Context context, long activateTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PUSH_ACTIVATE_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putLong(PUSH_ACTIVATE_USER_LAST_ACTIVATE_TIME, activateTime);
        // commit writes synchronously, so the new time is stored before shouldActivate returns
        // true.
        editor.commit();
    }

    public static boolean shouldActivate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PUSH_ACTIVATE_USER, Context.MODE_PRIVATE);

        long lastActivatedTime = sharedPreferences.getLong(PUSH_ACTIVATE_USER_LAST_ACTIVATE_TIME, 0);
        // With nothing stored, the default of 0 lands here, and the method returns false without
        // writing anything.
        if (0 == lastActivatedTime) {
            return false;
        } else {
            long now = System.currentTimeMillis();
            long daysDiff = CommonUtils.daysBetween(lastActivatedTime, now);
            // For example, if daysBetween gives 31, the current time is saved and true is
            // returned; a result of 30 returns false.
            if (daysDiff > 30) {
                PushActivationStore.saveActivateTime(context, now);
                return true;
            }
            return false;
        }
    }
}
