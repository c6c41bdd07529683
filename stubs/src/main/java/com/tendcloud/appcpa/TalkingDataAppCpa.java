/*
 * Plain stand-in for the TalkingData ad-tracking SDK (the SDK is not rebuilt): its calls do
 * nothing; no event is collected or sent.
 */
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {

    private TalkingDataAppCpa() {
    }

    public static void init(Context context, String appId, String channelId) {
    }

    public static void onRegister(String accountId) {
    }

    public static void onLogin(String accountId) {
    }
}
