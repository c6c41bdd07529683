/*
 * Stand-in for com.utlis.lib's DensityUtils (the maker's library is not served): dp to pixel
 * conversion with the display metrics.
 */
package com.utlis.lib;

import android.content.Context;

public class DensityUtils {

    /** dp converted to whole pixels, rounded to nearest. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
