/*
 * Plain stand-in for the Xiaomi push SDK's client (the SDK is not rebuilt): registering, pausing,
 * resuming and setting the alias only record the state in memory; nothing is sent and no push
 * ever arrives.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private static String appId;
    private static boolean paused;
    private static String alias;

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String appID, String appKey) {
        appId = appID;
    }

    public static synchronized void pausePush(Context context, String category) {
        paused = true;
    }

    public static synchronized void resumePush(Context context, String category) {
        paused = false;
    }

    public static synchronized void setAlias(Context context, String aliasName, String category) {
        alias = aliasName;
    }
}
