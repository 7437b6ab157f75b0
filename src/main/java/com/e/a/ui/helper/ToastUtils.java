/*
 * Shows short toasts while dropping a repeat of the same text or resource id within 3000 ms,
 * keeping separate static state for strings and for ids.
 */
package com.e.a.ui.helper;

import android.content.Context;
import android.widget.Toast;

import com.e.a.util.DebugLog;

/**
 * Description: Toast封装类，相同内容3秒内不重复显示
 */
public class ToastUtils {

    private static long lastTime = 0;

    private static String lastMessage = "";

    private static long lastResTime = 0;

    private static int lastResId = -1;

    /**
     * 显示一个简单的Toast
     *
     * @param context 上下文
     * @param message 需要显示的Toast内容
     */
    public static void show(Context context, String message) {
        if (message == null || context == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: Saved shown at t=0 is skipped at t=2000 and shown at t=3000, since skipped
        // calls leave lastTime alone; a different text shows at once.
        if (!message.equals(lastMessage) || currentTime - lastTime >= 3000) {
            lastTime = currentTime;
            lastMessage = message;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (resId != lastResId || currentTime - lastResTime >= 3000) {
            lastResTime = currentTime;
            lastResId = resId;
            // The id and time are already recorded, so an id whose toast throws is still
            // suppressed for the next 3000 ms.
            try {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
    }
}
