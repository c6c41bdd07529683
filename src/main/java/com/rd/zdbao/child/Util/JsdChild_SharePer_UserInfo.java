/*
 * Keeps the signed-in user's session and profile values in the application's user preferences.
 * These are the access and refresh tokens with their generate and expire timestamps, the uid,
 * mobile and real name, and flags for third-party and pay-password state. getInstance creates the
 * singleton again whenever the singleton or the static preferences field is null, and the instance
 * getters and setters read that field. String getters return an empty string and boolean getters
 * return false when a key is absent, and every setter commits right after its put.
 */
package com.rd.zdbao.child.Util;

import com.rd.zdbao.child.Base.JsdChild_Application_Utils;
import com.utlis.lib.SharePre;

public class JsdChild_SharePer_UserInfo {
    private static SharePre sharePre = null;
    private static JsdChild_SharePer_UserInfo single = null;

    private JsdChild_SharePer_UserInfo() {
        getSharePre();
    }

    public static JsdChild_SharePer_UserInfo getInstance() {
        if (single == null || sharePre == null) {
            single = new JsdChild_SharePer_UserInfo();
        }
        return single;
    }

    /**
     * Reloads the user preferences from the application on each call and replaces the field that
     * the instance methods share.
     */
    public static SharePre getSharePre() {
        sharePre = JsdChild_Application_Utils.getApplication().getUserSharedPreferences();
        return sharePre;
    }

    /**
     * Stored under the literal key "access_token"; getaccess_token returns an empty string until
     * this has been called.
     */
    public void setaccess_token(String access_token) {
        sharePre.put("access_token", access_token);
        sharePre.commit();
    }
    public String getaccess_token(){
       return sharePre.getString("access_token", "");
    }

    /**
     * Timestamps are stored as strings, not numbers, and read back as an empty string when unset.
     */
    public void setaccess_token_expire_timestamp(String access_token_expire_timestamp) {
        sharePre.put("access_token_expire_timestamp", access_token_expire_timestamp);
        sharePre.commit();
    }
    public String getaccess_token_expire_timestamp(){
        return sharePre.getString("access_token_expire_timestamp", "");
    }

    public void setaccess_token_generate_timestamp(String access_token_generate_timestamp) {
        sharePre.put("access_token_generate_timestamp", access_token_generate_timestamp);
        sharePre.commit();
    }
    public String getaccess_token_generate_timestamp(){
        return sharePre.getString("access_token_generate_timestamp", "");
    }

    public void setrefresh_token(String refresh_token) {
        sharePre.put("refresh_token", refresh_token);
        sharePre.commit();
    }
    public String getrefresh_token(){
        return sharePre.getString("refresh_token", "");
    }

    public void setuid(String uid) {
        sharePre.put("uid", uid);
        sharePre.commit();
    }
    public String getuid(){
        return sharePre.getString("uid", "");
    }

    public void setmobile(String mobile) {
        sharePre.put("mobile", mobile);
        sharePre.commit();
    }
    public String getmobile(){
        return sharePre.getString("mobile", "");
    }

    /**
     * This boolean flag and the thirdPartyToOpen string further down use separate keys and are
     * stored independently.
     */
    public void setthirdPartyIsOpen(boolean thirdPartyIsOpen) {
        sharePre.put("thirdPartyIsOpen", thirdPartyIsOpen);
        sharePre.commit();
    }
    public boolean getthirdPartyIsOpen(){
        return sharePre.getBoolean("thirdPartyIsOpen", false);
    }

    /**
     * Defaults to false through getpayPwd when the flag has never been written.
     */
    public void setpayPwd(boolean payPwd) {
        sharePre.put("payPwd", payPwd);
        sharePre.commit();
    }
    public boolean getpayPwd(){
        return sharePre.getBoolean("payPwd", false);
    }

    public void setRealName(String realName) {
        sharePre.put("realName", realName);
        sharePre.commit();
    }
    public String getRealName(){
        return sharePre.getString("realName", "");
    }


    public void setThirdPartyToOpen(String thirdPartyToOpen) {
        sharePre.put("thirdPartyToOpen", thirdPartyToOpen);
        sharePre.commit();
    }
    public String getThirdPartyToOpen(){
        return sharePre.getString("thirdPartyToOpen", "");
    }


}
