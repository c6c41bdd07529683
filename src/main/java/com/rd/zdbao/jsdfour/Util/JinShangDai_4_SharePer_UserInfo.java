/*
 * Reads and writes two user values through the application's user preferences wrapper, using a
 * lazily created singleton. The wrapper lives in a static field that both the constructor and the
 * public getSharePre() refresh from the application. getInstance() rebuilds the singleton whenever
 * either static field is null. Each setter commits immediately after writing.
 */
package com.rd.zdbao.jsdfour.Util;

import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_Application_Utils;
import com.utlis.lib.SharePre;

public class JinShangDai_4_SharePer_UserInfo {
    private static SharePre sharePre = null;
    private static JinShangDai_4_SharePer_UserInfo single = null;

    public static JinShangDai_4_SharePer_UserInfo getInstance() {
        // Checking sharePre too means the singleton is recreated, and the wrapper refetched,
        // whenever that static field was lost.
        if (single == null || sharePre == null) {
            single = new JinShangDai_4_SharePer_UserInfo();
        }
        return single;
    }

    private JinShangDai_4_SharePer_UserInfo() {
        getSharePre();
    }

    public static SharePre getSharePre() {
        sharePre = JinShangDai_4_Module_Application_Utils.getApplication().getUserSharedPreferences();
        return sharePre;
    }

    /**
     * 用户信息
     */
    public void setUserInfo(String userinfo) {
        sharePre.put("userInfo", userinfo);
        sharePre.commit();
    }

    public String getUserInfo() {
        // Returns an empty string when no user info was stored.
        return sharePre.getString("userInfo", "");
    }

    /**
     * 三方托管是否开户
     */
    public void setThirdPartyToOpen(String isOpen) {
        sharePre.put("thirdPartyToOpen", isOpen);
        sharePre.commit();
    }

    public String getThirdPartyToOpen() {
        return sharePre.getString("thirdPartyToOpen", "");
    }

}
