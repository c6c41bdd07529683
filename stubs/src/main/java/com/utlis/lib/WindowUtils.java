/*
 * Stand-in for com.utlis.lib's WindowUtils (the maker's library is not served): the window width
 * from the display metrics and the status bar height from the system dimension.
 */
package com.utlis.lib;

import android.app.Activity;
import android.content.Context;

public class WindowUtils {

    /** Width of the window in pixels. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the status bar in pixels (the system's status_bar_height), 0 when it has none. */
    public static int getStatusHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
