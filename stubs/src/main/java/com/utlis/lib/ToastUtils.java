/*
 * Stand-in for com.utlis.lib's ToastUtils (the maker's library is not served): every variant shows
 * the given message in an android.widget.Toast. The maker's warn/error/right icons are library
 * resources that are not available, so the message is shown as a plain text toast.
 */
package com.utlis.lib;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /** Shows msg for the given Toast duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG). */
    public static void TextToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }

    /** Warning message (input checks, refused actions). */
    public static void WarnImageToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /** Error message. */
    public static void ErrorImageToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /** Success message. */
    public static void RightImageToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Success message; callers pass "show" as the second string, which changes nothing the
     * callers can see, so msg is shown as in the two-argument form.
     */
    public static void RightImageToast(Context context, String msg, String show) {
        show(context, msg, Toast.LENGTH_SHORT);
    }
}
