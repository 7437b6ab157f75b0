/* Stand-in for the maker's utility library (com.elrara.libs.util): date arithmetic. */
package com.elrara.libs.util;

public class CommonUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Whole days elapsed from fromMillis to toMillis (rounded down).
     */
    public static long daysBetween(long fromMillis, long toMillis) {
        return Math.floorDiv(toMillis - fromMillis, DAY_MILLIS);
    }
}
