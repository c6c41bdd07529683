/*
 * Plain stand-in for the Umeng share SDK's platform keys (the SDK is not rebuilt): the keys are
 * accepted and not used, since no platform is ever contacted.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
