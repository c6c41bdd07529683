/*
 * Holds one process-wide object, created by initCommonApplication and then read through
 * getInstance. It stores the host Application, three SharedPreferences wrappers that are opened
 * once at creation, the logged-in user and a main-screen-started flag. getInstance returns null
 * until initCommonApplication has run, and the user stays null while nobody is logged in.
 */
package com.rd.zdbao.commonmodule.Base;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.Public.Common_SharedPreferences_Key;
import com.utlis.lib.SharePre;

/**
 * 类的用途：公共模块的全局对象，宿主Application创建后交给各模块使用。
 * 保存当前登录用户和各个SharedPreferences。
 */
public class Common_Application {

    /**
     * 阿里云httpdns服务，未开通时为null，调用方按域名请求
     */
    public static HttpDnsService httpdns;

    private static Common_Application commonApplication;

    private Application mApplication;
    private SharePre globalSharedPreferences;
    private SharePre userSharedPreferences;
    private SharePre userOldSharedPreferences;
    private Common_UserInfoBean userInfoBean; //当前登录用户，未登录为null
    private boolean mainAppIsStart; //主界面是否已启动

    /**
     * 由宿主Application在onCreate中调用一次
     */
    public static Common_Application initCommonApplication(Application application) {
        // Each call replaces the earlier instance, so a user or flag set before would be lost.
        commonApplication = new Common_Application();
        commonApplication.mApplication = application;
        // The three stores use separate file names, all in MODE_PRIVATE.
        commonApplication.globalSharedPreferences = new SharePre(application, Common_SharedPreferences_Key.APP_Global_SharedPreferences, Context.MODE_PRIVATE);
        commonApplication.userSharedPreferences = new SharePre(application, Common_SharedPreferences_Key.APP_User_SharedPreferences, Context.MODE_PRIVATE);
        commonApplication.userOldSharedPreferences = new SharePre(application, Common_SharedPreferences_Key.APP_User_Old_SharedPreferences, Context.MODE_PRIVATE);
        return commonApplication;
    }

    public static Common_Application getInstance() {
        return commonApplication;
    }

    public Application getApplication() {
        return mApplication;
    }

    public SharePre getGlobalSharedPreferences() {
        return globalSharedPreferences;
    }

    public SharePre getUserSharedPreferences() {
        return userSharedPreferences;
    }

    public SharePre getUserOldSharedPreferences() {
        return userOldSharedPreferences;
    }

    public Common_UserInfoBean getUseInfoVo() {
        // Returns null when no user is logged in.
        return userInfoBean;
    }

    /**
     * 登录成功后保存用户信息，退出登录时传null
     */
    public void setUserInfoBean(Common_UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public boolean getMainAppIsStart() {
        return mainAppIsStart;
    }

    public void setMainAppIsStart(boolean mainAppIsStart) {
        this.mainAppIsStart = mainAppIsStart;
    }
}
