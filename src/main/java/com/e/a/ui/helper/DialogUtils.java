/*
 * Builds a themed Dialog around a caller's view, centered, full width, with a chosen height,
 * vertical offset and background dim.
 */
package com.e.a.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {

    public static Dialog createDialog(Context context, View customLayout, int style,
                                      int height, int y, float dimAmount, boolean canceledOnTouchOutside) {
        final Dialog dialog = new Dialog(context, style);
        dialog.setContentView(customLayout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口位置
        window.setGravity(Gravity.CENTER);
        // 设置背景遮罩
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.x = 0;
        // With CENTER gravity, y shifts the window vertically from the centered position; the
        // overload below passes 0 to keep it centered.
        lp.y = y;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height;
        // 透明度（对背景起作用）
        lp.dimAmount = dimAmount;
        // Changes to lp take effect only once written back here.
        window.setAttributes(lp);
        // The flag goes to setCancelable, which governs cancelling by the back key as well as by
        // touching outside.
        dialog.setCancelable(canceledOnTouchOutside);
        return dialog;
    }

    public static Dialog createDialog(Context context, View customLayout, int style,
                                      int height, float dimAmount, boolean canceledOnTouchOutside) {
        return createDialog(context, customLayout, style, height, 0, dimAmount, canceledOnTouchOutside);
    }
}
