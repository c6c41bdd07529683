/*
 * Stores and reads the last send time of each kind of verification code in the app's global
 * SharedPreferences. getInstance, or getSharePre directly, fetches the preferences object from the
 * application and keeps it in a static field; every put/get method then reads that field. Each put
 * commits straight away, and each get returns 0 for a key never written, so a caller can treat 0
 * as "no code sent yet" and compare any other value with the current time to run its countdown.
 */
package com.rd.zdbao.userinfomodule.Util;

import com.rd.zdbao.commonmodule.Public.Common_SharedPreferences_Key;
import com.rd.zdbao.userinfomodule.Base.UserInfo_Application_Utils;
import com.utlis.lib.SharePre;

/**
 * 用户中心模块的全局缓存：各个验证码发送的时间，存放在全局SharedPreferences中（不随用户切换而清除），每个key存一个long。
 */
public class UserInfo_SharePer_GlobalInfo {
    /**
     * Static and shared by all put/get methods; it stays null until getSharePre runs.
     */
    private static SharePre sharePre = null;
    private static UserInfo_SharePer_GlobalInfo single = null;

    private UserInfo_SharePer_GlobalInfo() {
        getSharePre();
    }

    /**
     * The static put/get methods read sharePre directly, so getInstance (or getSharePre) must run
     * first.
     */
    public static UserInfo_SharePer_GlobalInfo getInstance() {
        // A missing preferences object also forces a new instance, whose constructor reloads it.
        if (single == null || sharePre == null) {
            single = new UserInfo_SharePer_GlobalInfo();
        }
        return single;
    }

    /**
     * Public and static, so it can be called instead of getInstance; each call fetches the object
     * from the application again and overwrites the field.
     */
    public static SharePre getSharePre() {
        sharePre = UserInfo_Application_Utils.getApplication().getGlobalSharedPreferences();
        return sharePre;
    }

    //注册（忘记密码、收货地址）验证码
    public static void sharePre_PutRegisterCodeTime(long CodeTime) {
        // This key is shared by the registration, forgot-password and address codes, so sending
        // any one of them restarts the wait seen by the other two.
        sharePre.put(Common_SharedPreferences_Key.USER_REGISTER_CODE_TIME, CodeTime);
        sharePre.commit();
    }

    /**
     * Returns 0L when nothing was stored; the long is boxed into a Long on return.
     */
    public static Long sharePre_GetRegisterCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.USER_REGISTER_CODE_TIME, 0L);
    }

    //紧急联系人验证码
    public static void sharePre_PutEmergencyContactCodeTime(long CodeTime) {
        // Unlike the register key, each key from here on serves only one flow.
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_EMERGENCY_CONTACT, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetEmergencyContactCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_EMERGENCY_CONTACT, 0L);
    }

    //绑定邮箱验证码
    public static void sharePre_PutBindEmailCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_BIND_EMAIL, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetBindEmailCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_BIND_EMAIL, 0L);
    }

    //修改绑定邮箱验证码
    public static void sharePre_PutModifyBindEmailCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_MODIFY_BIND_EMAIL, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetModifyBindEmailCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_MODIFY_BIND_EMAIL, 0L);
    }

    //绑定手机验证码
    public static void sharePre_PutBindMobileCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_BIND_MOBILE, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetBindMobileCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_BIND_MOBILE, 0L);
    }

    //修改绑定手机验证码
    public static void sharePre_PutModifyBindMobileCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.SAFE_ACCOUNT_MODIFY_BIND_MOBILE, CodeTime);
        sharePre.commit();
    }

    public static Long sharePre_GetModifyBindMobileCodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.SAFE_ACCOUNT_MODIFY_BIND_MOBILE, 0L);
    }

    //提现验证码
    public static void sharePre_PutDrawCodeTime(long CodeTime) {
        sharePre.put(Common_SharedPreferences_Key.DRAW, CodeTime);
        sharePre.commit();
    }

    /**
     * Reads the same DRAW key that sharePre_PutDrawCodeTime writes.
     */
    public static Long sharePre_GetDraw3CodeTime() {
        return sharePre.getLong(Common_SharedPreferences_Key.DRAW, 0L);
    }
}
