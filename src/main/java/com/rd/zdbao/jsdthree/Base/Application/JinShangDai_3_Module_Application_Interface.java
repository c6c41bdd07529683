/*
 * Declares what the module's application object provides: the platform Application, user and
 * global SharePre stores, the HttpDns service, the current user info bean with its setter, and a
 * profile request that takes a Context.
 */
package com.rd.zdbao.jsdthree.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * Application类接口
 */
public interface JinShangDai_3_Module_Application_Interface {
    Application getApplication();

    SharePre getUserSharedPreferences();

    SharePre getGlobalSharedPreferences();

    HttpDnsService getHttpDnsService();

    Common_UserInfoBean getUseInfoVo();

    void setUseInfoVo(Common_UserInfoBean useInfo);

    void requestProfile(Context mContext);
}
