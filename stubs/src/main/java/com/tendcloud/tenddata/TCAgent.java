/*
 * Plain stand-in for the TalkingData analytics agent (the SDK is not rebuilt): nothing is
 * collected or sent. getPartnerId answers the partner (channel) id given to init, or null
 * before init.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static boolean LOG_ON = false;

    private static String partnerId;

    private TCAgent() {
    }

    public static synchronized void init(Context context, String appId, String partnerID) {
        partnerId = partnerID;
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static synchronized String getPartnerId(Context context) {
        return partnerId;
    }
}
