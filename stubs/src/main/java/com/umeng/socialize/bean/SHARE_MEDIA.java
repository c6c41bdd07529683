/*
 * Plain stand-in for the Umeng share SDK's SHARE_MEDIA (the SDK is not rebuilt): names the
 * third-party platforms the app's sign-in screens choose from.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    SINA
}
