/*
 * Stores and reads long time values in the application's global preferences, one key per flow:
 * login and register codes, forgotten password, several account-safety steps, transfers, draws and
 * bank cards. getInstance and getSharePre both load the preferences from the application into one
 * static field. Every static put and get method reads that field, so one of those two calls must
 * run before any of them. Each put commits straight after storing, and each get returns 0 when its
 * key has never been written.
 */
package com.rd.zdbao.child.Util;

import com.rd.zdbao.child.Base.JsdChild_Application_Utils;
import com.rd.zdbao.commonmodule.Public.Common_SharedPreferences_Key;
import com.utlis.lib.SharePre;

public class JsdChild_SharePer_GlobalInfo {
    /**
     * Shared by all the static accessors; stays null until getSharePre runs, and is replaced each
     * time it does.
     */
    private static SharePre sharePre = null;
    private static JsdChild_SharePer_GlobalInfo single = null;

    private JsdChild_SharePer_GlobalInfo() {
        getSharePre();
    }

    /**
     * Builds a new instance whenever the instance or the preferences field is null, so a lost
     * preferences reference is reloaded through the constructor; otherwise the existing instance
     * is returned unchanged.
     */
    public static JsdChild_SharePer_GlobalInfo getInstance() {
        if (single == null || sharePre == null) {
            single = new JsdChild_SharePer_GlobalInfo();
        }
        return single;
    }

    /**
     * Fetches the global preferences from the application on every call and overwrites the static
     * field, so callers get the application's current object rather than an earlier one.
     */
    public static SharePre getSharePre() {
        sharePre = JsdChild_Application_Utils.getApplication().getGlobalSharedPreferences();
        return sharePre;
    }


    /**
     * Writes the login verification key that sharePre_GetLogingVerificationCodeTime reads back.
     */
    public static void sharePre_PutLogingVerificationCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.USER_VERIFICATION_CODE_TIME, CodeTime);
        sharePre.commit();
    }

    /**
     * Returns 0, boxed as a Long, when no time has been stored under this key.
     */
    public static Long sharePre_GetLogingVerificationCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.USER_VERIFICATION_CODE_TIME, 0L);
    }

    /**
     * The emergency-contact, bind-email, modify-bind-email and find-trade-password pairs below
     * each write and read their own key in the same way.
     */
    public static void sharePre_PutEmergencyContactCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_EMERGENCY_CONTACT, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetEmergencyContactCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_EMERGENCY_CONTACT, 0L);
    }

    public static void sharePre_PutBindEmailCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_BIND_EMAIL, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetBindEmailCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_BIND_EMAIL, 0L);
    }

    public static void sharePre_PutModifyBindEmailCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_MODIFY_BIND_EMAIL, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetModifyBindEmailCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_MODIFY_BIND_EMAIL, 0L);
    }

    public static void sharePre_PutFindTradePwdCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_FIND_TRADE_PWD, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetFindTradePwdCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_FIND_TRADE_PWD, 0L);
    }

    /**
     * TRANSFER_TO_3 is written here and read only by sharePre_GetTransferTo3CodeTime.
     */
    public static void sharePre_PutTransferTo3CodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.TRANSFER_TO_3, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetTransferTo3CodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.TRANSFER_TO_3, 0L);
    }


    /**
     * Writes the DRAW key, which is read back by sharePre_GetDraw3CodeTime.
     */
    public static void sharePre_PutDrawCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.DRAW, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetDraw3CodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.DRAW, 0L);
    }

    public static void sharePre_PutAddEditBankCardCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.ADD_EDIT_BANK_CARD, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetAddEditBankCardCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.ADD_EDIT_BANK_CARD, 0L);
    }

    /**
     * Registration and forgotten-password times use separate keys, so setting one never changes
     * the other.
     */
    public static void sharePre_PutRegisterCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.USER_REGISTER_CODE_TIME, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetRegisterCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.USER_REGISTER_CODE_TIME, 0L);
    }

    public static void sharePre_PutForgotPasswordCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.USER_FORGOT_PASSWORD_CODE_TIME, CodeTime);
        sharePre.commit();
    }

    /**
     * Reads the key that sharePre_PutForgotPasswordCodeTime writes, and falls back to 0 when it is
     * unset.
     */
    public static Long sharePre_GetForgotPasswordTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.USER_FORGOT_PASSWORD_CODE_TIME, 0L);
    }


}
