/*
 * Stand-in for com.utlis.lib's L (the maker's library is not served): error-level logging through
 * android.util.Log.
 */
package com.utlis.lib;

import android.util.Log;

public class L {

    private static final String TAG = "L";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
