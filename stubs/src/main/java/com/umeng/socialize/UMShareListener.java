/*
 * Plain stand-in for the Umeng share SDK's share listener (the SDK is not rebuilt). The stand-in
 * share (mvpdemo.com.unmeng_share_librarys.UmengShare) never shares: it always answers onCancel.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    /** The content was shared on the platform. */
    void onResult(SHARE_MEDIA platform);

    /** Sharing failed. */
    void onError(SHARE_MEDIA platform, Throwable t);

    /** Sharing was cancelled; platform is null when no platform was chosen. */
    void onCancel(SHARE_MEDIA platform);
}
