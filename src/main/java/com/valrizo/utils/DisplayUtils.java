/*
 * Converts dp to pixels; at a system display density of 2.75, 10dp gives 28.
 */
package com.valrizo.utils;

import android.content.res.Resources;

public class DisplayUtils {

    /**
     * Pixels for dp on this display, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
