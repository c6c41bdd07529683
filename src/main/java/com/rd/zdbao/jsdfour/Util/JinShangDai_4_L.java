/*
 * Thin error-level wrapper over android.util.Log; String.valueOf logs a null message as the text
 * null instead of passing null through.
 */
package com.rd.zdbao.jsdfour.Util;

import android.util.Log;

/**
 * 金尚贷4.0模块的日志工具（error 级别）
 */
public class JinShangDai_4_L {

    private static final String TAG = "JinShangDai_4";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
