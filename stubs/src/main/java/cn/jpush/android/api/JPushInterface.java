/*
 * Plain stand-in for the JPush SDK's interface (the SDK is not rebuilt): init does nothing;
 * stopPush and resumePush only record the state in memory, and isPushStopped reports it. Nothing
 * is sent and no push ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean stopped;

    private JPushInterface() {
    }

    /** Nothing to register with: no push service is contacted. */
    public static void init(Context context) {
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }
}
