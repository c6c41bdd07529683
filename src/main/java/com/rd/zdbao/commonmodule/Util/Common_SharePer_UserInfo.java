/*
 * Stores per-user values (the cookie cache, the gesture password and its verification info) in the
 * user SharePre obtained from Common_Application. Each put commits immediately, and the string
 * getters fall back to "" when nothing is stored. The cookie cache is kept as a JSON string and
 * converted to and from Common_CookieMapBean with fastjson.
 */
package com.rd.zdbao.commonmodule.Util;

import com.alibaba.fastjson.JSON;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_CookieMapBean;
import com.rd.zdbao.commonmodule.Public.Common_SharedPreferences_Key;
import com.utlis.lib.SharePre;

/**
 * 用户相关的SharePre信息
 */
public class Common_SharePer_UserInfo {

    /**
     * 返回当前的SharePre
     */
    public static SharePre getSharePre() {
        // Fetched from the application on every call instead of being kept in a field.
        return Common_Application.getInstance().getUserSharedPreferences();
    }

    /**
     * 设置cookie缓存（域名 -> cookie）
     */
    public static void sharePre_PutCookieCache(Common_CookieMapBean cookieMapBean) {
        getSharePre().put(Common_SharedPreferences_Key.COOKIE_CACHE, JSON.toJSONString(cookieMapBean)).commit();
    }

    /**
     * 返回cookie缓存，没有时为null
     */
    public static Common_CookieMapBean sharePre_GetCookieCache() {
        String json = getSharePre().getString(Common_SharedPreferences_Key.COOKIE_CACHE, "");
        // An empty stored string means nothing was saved, so null is returned instead of parsing
        // it.
        if (json.length() == 0) {
            return null;
        }
        return JSON.parseObject(json, Common_CookieMapBean.class);
    }

    /**
     * 设置手势密码
     */
    public static void sharePre_PutGestureLock(String gestureLock) {
        getSharePre().put(Common_SharedPreferences_Key.USER_GESTURE_LOCK, gestureLock).commit();
    }

    /**
     * 返回手势密码，没有设置时为""
     */
    public static String sharePre_GetGestureLock() {
        return getSharePre().getString(Common_SharedPreferences_Key.USER_GESTURE_LOCK, "");
    }

    /**
     * 设置手势密码的校验信息（用户名-密码摘要）
     */
    public static void sharePre_PutGestureVerifyInfo(String gestureVerifyInfo) {
        getSharePre().put(Common_SharedPreferences_Key.USER_GESTURE_LOCK_VERIFY, gestureVerifyInfo).commit();
    }

    /**
     * Returns the stored verification info, or "" when none has been set.
     */
    public static String sharePre_GetGestureVerifyInfo() {
        return getSharePre().getString(Common_SharedPreferences_Key.USER_GESTURE_LOCK_VERIFY, "");
    }
}
