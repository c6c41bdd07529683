/*
 * Stores per-user values in the application's user preferences behind one lazily built shared
 * object: a numeric code, two recharge status strings, user info and a third-party flag.
 * getInstance builds the object when it is missing or when the static store is null, and the
 * constructor loads that store through getSharePre. Each setter puts one key and then commits.
 * Each getter reads the same key and falls back to a default.
 */
package com.rd.zdbao.jsdthree.Util;

import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * 用户信息
 */

public class JinShangDai_3_SharePer_UserInfo {

    /**
     * Static and shared by every caller. The instance methods use it without a null check, and
     * getInstance keeps it loaded by rebuilding the object whenever it is null.
     */
    private static SharePre sharePre = null;
    private static JinShangDai_3_SharePer_UserInfo single = null;

    private JinShangDai_3_SharePer_UserInfo() {
        getSharePre();
    }

    public static JinShangDai_3_SharePer_UserInfo getInstance() {
        if (single == null) {
            single = new JinShangDai_3_SharePer_UserInfo();//线程不安全
        } else if (sharePre == null) {
            single = new JinShangDai_3_SharePer_UserInfo();//线程不安全
        }
        return single;
    }

    public static SharePre getSharePre() {
        sharePre = JinShangDai_3_Module_Application_Utils.getApplication().getUserSharedPreferences();
        return sharePre;
    }

    public void setSmsCode(Long smsCode) {
        // Stored under "sms_code"; getSmsCode reads it back with 0 when the key is absent.
        sharePre.put("sms_code", smsCode);
        sharePre.commit();
    }

    public long getSmsCode() {
        return sharePre.getLong("sms_code", 0);
    }
    /**
     * The parameter is named smsCode, but the value goes under the "isRechargeOperateSuccess" key.
     * setRechargeSuccess below does the same with "isRechargeSuccess".
     */
    public void setRechargeOperateSuccess(String smsCode) {
        sharePre.put("isRechargeOperateSuccess", smsCode);
        sharePre.commit();
    }
    public String getRechargeOperateSuccess() {
        return sharePre.getString("isRechargeOperateSuccess","");
    }
    public void setRechargeSuccess(String smsCode) {
        sharePre.put("isRechargeSuccess", smsCode);
        sharePre.commit();
    }
    public String getRechargeSuccess() {
        return sharePre.getString("isRechargeSuccess","");
    }
    public void setUserInfo(String userinfo) {
        sharePre.put("userInfo", userinfo);
        sharePre.commit();
    }

    public String getUserInfo() {
        // Like the other string getters, this returns an empty string when the key has never been
        // written.
        return sharePre.getString("userInfo", "");
    }
    public void setThirdPartyToOpen(String thirdPartyToOpen) {
        sharePre.put("thirdPartyToOpen", thirdPartyToOpen);
        sharePre.commit();
    }

    public String getThirdPartyToOpen() {
        return sharePre.getString("thirdPartyToOpen", "");
    }


}
