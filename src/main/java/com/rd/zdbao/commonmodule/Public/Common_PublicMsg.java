package com.rd.zdbao.commonmodule.Public;

/**
 * 类的用途：公共常量
 */
public class Common_PublicMsg {

    /**
     * 短信验证码倒计时总时长（毫秒），60秒
     */
    public static long millisInFuture = 60 * 1000L;

    /**
     * 是否开启httpdns（设置页面连续点击标题切换），默认关闭
     */
    public static boolean OPENHTTPDNS = false;

    /**
     * 主界面的路由地址
     */
    public static final String ROUTER_MAINACTIVITY = Common_RouterUrl.MONEYMANAGEMENT_MainActivityRouterUrl;
}
