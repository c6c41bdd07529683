/*
 * Plain stand-in for the Geetest captcha SDK's toast helper (the SDK is not rebuilt): shows the
 * message as a short Toast.
 */
package com.geetest.gt3unbindsdk.Bind;

import android.content.Context;
import android.widget.Toast;

public class GT3Toast {

    private GT3Toast() {
    }

    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
