/*
 * Plain stand-in for the Umeng share SDK's sign-in listener (the SDK is not rebuilt). The stand-in
 * sign-in (mvpdemo.com.unmeng_share_librarys.UmengUserInfo) never produces a user: it always
 * answers onError.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    /** The platform signed the user in; data holds the user's fields (e.g. "openid", "uid"). */
    void onComplete(SHARE_MEDIA platform, Map<String, String> data);

    /** Sign-in failed. */
    void onError(SHARE_MEDIA platform, Throwable t);

    /** The user cancelled the sign-in. */
    void onCancel(SHARE_MEDIA platform);
}
