/*
 * Keeps a single shared instance that gives access to the user preferences store held by the
 * application. Each call to getSharePre fetches the store again and replaces the static field.
 */
package com.rd.zdbao.privateequity.Util;

import com.rd.zdbao.privateequity.Base.PrivateEquity_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * 用于存储客的信息
 */
public class PrivateEquity_SharePer_UserInfo {
    /**
     * 实例
     */
    private static PrivateEquity_SharePer_UserInfo single = null;
    /**
     * SharePre
     */
    private  static SharePre sharePre = null;
    // 私有化下构造函数，向外提供一个getInstance方法
    private PrivateEquity_SharePer_UserInfo() {
        getSharePre();
    }

    /**
     * 返回实例
     *
     */
    public static PrivateEquity_SharePer_UserInfo getInstance() {
        // The instance is rebuilt when either static is null, and the constructor fills sharePre
        // again through getSharePre.
        if (null == single || null == sharePre) {
            single = new PrivateEquity_SharePer_UserInfo();
        }
        return single;
    }

    public static SharePre getSharePre() {
        sharePre = PrivateEquity_Application_Utils.getApplication().getUserSharedPreferences();
        return sharePre;
    }
}
