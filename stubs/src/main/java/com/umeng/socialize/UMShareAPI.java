/*
 * Plain stand-in for the Umeng share SDK's entry point (the SDK is not rebuilt): get() hands out
 * one shared instance; it does nothing else.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }
}
