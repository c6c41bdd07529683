/*
 * Reads and writes app-wide preferences through the global SharePre held by Common_Application,
 * and the setter commits immediately.
 */
package com.rd.zdbao.commonmodule.Util;

import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.Public.Common_SharedPreferences_Key;
import com.utlis.lib.SharePre;

/**
 * app全局相关的SharePre信息
 */
public class Common_SharePer_GlobalInfo {

    /**
     * Looks the store up from the application on each call instead of keeping a reference.
     */
    public static SharePre getSharePre() {
        return Common_Application.getInstance().getGlobalSharedPreferences();
    }

    /**
     * 设置是否接收推送
     */
    public static void sharePre_PutIsPush(boolean isPush) {
        getSharePre().put(Common_SharedPreferences_Key.IS_PUSH, isPush).commit();
    }

    /**
     * 返回是否接收推送，默认接收
     */
    public static boolean sharePre_GetIsPush() {
        return getSharePre().getBoolean(Common_SharedPreferences_Key.IS_PUSH, true);
    }

    /**
     * 返回京东支付的token，没有时为""
     */
    public static String sharePre_GetJD_Token() {
        return getSharePre().getString(Common_SharedPreferences_Key.JD_PAY_TOKEN, "");
    }
}
