/*
 * Module-wide holder for the user-info module that implements its interface by keeping the host
 * Application and the common application in static fields. initUserInfo_Application must be called
 * first: the preference and user-info methods all delegate to mCommonApplication and throw
 * NullPointerException while it is still null. getInstance creates the single instance lazily, and
 * the HTTP DNS service is read from a static field of Common_Application rather than from the
 * stored object.
 */
package com.rd.zdbao.userinfomodule.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.userinfomodule.Base.Application.UserInfo_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * 用户中心模块的全局对象（不是Application），由宿主调用 initUserInfo_Application 后使用
 */
public class UserInfo_Application implements UserInfo_Application_Interface {

    public static Application mApplication;
    static Common_Application mCommonApplication;
    static UserInfo_Application userInfoApplication;

    /**
     * Stores into static fields, so calling it on any instance sets the state seen through every
     * instance and through getInstance.
     */
    public void initUserInfo_Application(Application application, Common_Application commonApplication) {
        mApplication = application;
        mCommonApplication = commonApplication;
        userInfoApplication = getInstance();
    }

    public static UserInfo_Application getInstance() {
        if (userInfoApplication == null) {
            // The null check is repeated inside the lock so that two threads passing the first
            // check do not both create an instance.
            synchronized (UserInfo_Application.class) {
                if (userInfoApplication == null) {
                    userInfoApplication = new UserInfo_Application();
                }
            }
        }
        return userInfoApplication;
    }

    @Override
    public Application getApplication() {
        return mApplication;
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return Common_Application.httpdns;
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public SharePre getUserSharedPreferences() {
        return mCommonApplication.getUserSharedPreferences();
    }

    @Override
    public Common_UserInfoBean getUseInfoVo() {
        return mCommonApplication.getUseInfoVo();
    }

    @Override
    public void setUseInfoVo(Common_UserInfoBean vo) {
        // Writes through to the common application's setUserInfoBean, so other modules reading
        // user info from it see the new value.
        mCommonApplication.setUserInfoBean(vo);
    }

    @Override
    public void requestProfile(Context context) {
    }
}
