package com.e.a.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * 把dp单位转换成px
     *
     * @param context 上下文
     * @param dp      dp 的数值
     *
     * @return 返回最接近dp的数值的px的值[float型]
     */
    public static float dpToPxFloat(Context context, float dp) {
        // Returns -1 as a sentinel when context is null, so callers must check before using it as
        // a size.
        if (context == null) {
            return -1;
        }
        Resources res = context.getResources();
        final DisplayMetrics metrics = res.getDisplayMetrics();
        return dp * metrics.density;
    }

    /**
     * 把dp单位转换成px
     *
     * @param context 上下文
     * @param dp      dp 的数值
     *
     * @return 返回一个int型最接近的px的值
     */
    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round, e.g. 1.5 dp at density 3.0 gives 4.5 + 0.5 = 5 px;
        // a null context gives -1 + 0.5 truncated to 0.
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }
}
