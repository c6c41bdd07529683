/*
 * Defines the contract through which the user-info module reaches app-wide state. Preferences are
 * split into a global store and a per-user store, the current user bean can be read and replaced,
 * and the interface also exposes an HTTP DNS service and a profile request that takes a Context.
 */
package com.rd.zdbao.userinfomodule.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * Application中的方法的接口：定义获取数据以及请求配置文件的方法
 */

public interface UserInfo_Application_Interface {
    /**
     * Returns the Android Application itself; since an Application is a Context, callers can use
     * it where a long-lived Context is needed.
     */
    public Application getApplication();
    public HttpDnsService getHttpDnsService();
    /**
     * 获取全局的SharedPreferences  获取方式:  SharePre sp = application.getGlobalSharedPreferences();  sp.getString("KEY",defaulVAlue);
     *
     * @return 全局的SharedPreferences
     */
    public SharePre getGlobalSharedPreferences();

    /**
     * 获取用户的SharedPreferences  获取方式:  SharePre sp = application.getUserSharedPreferences();  sp.getString("KEY",defaulVAlue);
     *
     * @return 用户的SharedPreferences
     */
    public SharePre getUserSharedPreferences();


    /**
     * 获取UserInfoVO
     *
     * @return UserInfoVO
     */
    public Common_UserInfoBean getUseInfoVo();

    /**
     * 设置UserInfoVO
     */
    public void setUseInfoVo(Common_UserInfoBean vo);

    /**
     * 请求配置文件
     */
    public void requestProfile(Context context);



}
