/*
 * Names the SharedPreferences files and the keys stored in them, as public static strings that
 * other code reads when saving or loading app and user data. The strings themselves are what gets
 * stored, so changing a value makes lookups with it miss entries written under the earlier value.
 */
package com.rd.zdbao.commonmodule.Public;

public class Common_SharedPreferences_Key {

    //USER SharedPreferences name
    public static String APP_Global_SharedPreferences = "jinShangDai_Global_SharedPreferences";
    public static String APP_User_SharedPreferences = "jinShangDai_User_SharedPreferences";
    //老版本存储SharapReferences
    public static String APP_User_Old_SharedPreferences = "jinShangDai_UserOld_SharedPreferences";
    public static String APP_SdCard_SharedPreferences = "jinShangDai_SdCard_SharedPreferences";

    //key
    public static String COOKIE_CACHE = "COOKIE_CACHE";    //cookie
    public static String JPUSH_BUNDLE = "JPUSH_BUNDLE";     //推送内容
    public static String USER_NAME_CACHE = "usernameCache";   //用户名
    /**
     * The stored key is "IS_PUSH_STATUS", not the field name, so look for that value in saved
     * data.
     */
    public static String IS_PUSH_STATE = "IS_PUSH_STATUS";
    public static String IS_UPDATE = "IS_UPDATE";
    public static String JD_PAY_TOKEN = "jdPayToken"; //京东支付的token


    public static String FIRSTINSTALL = "FirstInstall";//是否是首次安装app
    public static String WELCOME_PAGE_BEAN = "WelcomePageBean";//欢迎页的资源bean

    //短信验证码剩余时间TIME
    public static String USER_REGISTER_CODE_TIME = "USER_REGISTER_CODE_TIME";//注册用户的验证码剩余时间倒计时
    public static String USER_VERIFICATION_CODE_TIME = "USER_VERIFICATION_CODE_TIME";//修改绑定手机号和设置紧急联系人的验证码剩余时间倒计时
    public static String USER_FORGOT_PASSWORD_CODE_TIME = "USER_FORGOT_PASSWORD_CODE_TIME";//忘记密码的验证码剩余时间倒计时

    //个人中心-安全中心
    public static String SAFE_ACCOUNT_EMERGENCY_CONTACT ="SAFE_ACCOUNT_EMERGENCY_CONTACT";//设置紧急联系人界面信息
    public static String SAFE_ACCOUNT_BIND_EMAIL ="SAFE_ACCOUNT_BIND_EMAIL";//安全中心－绑定邮箱信息
    public static String SAFE_ACCOUNT_MODIFY_BIND_EMAIL ="SAFE_ACCOUNT_MODIFY_BIND_EMAIL";//安全中心－修改绑定邮箱信息
    public static String SAFE_ACCOUNT_FIND_TRADE_PWD ="SAFE_ACCOUNT_FIND_TRADE_PWD";//安全中心－找回交易密码界面信息
    public static String SAFE_ACCOUNT_BIND_MOBILE ="SAFE_ACCOUNT_BIND_MOBILE";//安全中心－绑定手机信息
    public static String SAFE_ACCOUNT_MODIFY_BIND_MOBILE ="SAFE_ACCOUNT_MODIFY_BIND_MOBILE";//安全中心－修改绑定手机信息

    //个人中心－资金账户-转入
    public static String TRANSFER_TO_3 ="TRANSFER_TO_3";//转入界面信息

    //个人中心－资金账户-提现
    public static String DRAW ="DRAW";//提款界面信息

    //个人中心-我的银行卡-添加-编辑
    public static String ADD_EDIT_BANK_CARD = "ADD_EDIT_BANK_CARD";//添加-编辑银行卡

    //手势密码
    public static String USER_GESTURE_LOCK = "USER_GESTURE_LOCK";//手势密码的PWD
    public static String USER_GESTURE_LOCK_VERIFY = "USER_GESTURE_LOCK_VERIFY";//手势密码的校验PWD


    /**
     * The field is named WITH_DRAW5 but the key it supplies is "WITH_DRAW"; that differs from DRAW
     * above, so the two entries never overwrite each other.
     */
    public static String WITH_DRAW5 = "WITH_DRAW";     //最新提款信息

    /**
     * "IS_PUSH" differs from the "IS_PUSH_STATUS" value of IS_PUSH_STATE, so these are two
     * separate stored entries.
     */
    public static String IS_PUSH = "IS_PUSH";     //是否推送

}
