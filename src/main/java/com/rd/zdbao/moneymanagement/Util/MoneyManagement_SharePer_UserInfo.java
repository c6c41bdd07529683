/*
 * Hands out one shared holder and keeps a static SharePre pointed at the application's user
 * preferences. getInstance builds a new holder whenever either static field is null. getSharePre
 * fetches the store again on every call, including the one the constructor makes.
 */
package com.rd.zdbao.moneymanagement.Util;

import com.rd.zdbao.moneymanagement.Base.MoneyManagement_Application_Utils;
import com.utlis.lib.SharePre;

public class MoneyManagement_SharePer_UserInfo {
    private static SharePre sharePre = null;
    private static MoneyManagement_SharePer_UserInfo single = null;

    private MoneyManagement_SharePer_UserInfo() {
        getSharePre();
    }

    /**
     * 获取实例, sharePre 为空时重新实例化
     *
     * @return MoneyManagement_SharePer_UserInfo 实例
     */
    public static MoneyManagement_SharePer_UserInfo getInstance() {
        // A new instance is built if the preferences were cleared, even when a holder already
        // exists, and its constructor reloads sharePre.
        if (null == single || null == sharePre) {
            single = new MoneyManagement_SharePer_UserInfo();
        }
        return single;
    }

    /**
     * 获取sharePre实例
     */
    public static SharePre getSharePre() {
        sharePre = MoneyManagement_Application_Utils.getApplication().getUserSharedPreferences();
        return sharePre;
    }

}
