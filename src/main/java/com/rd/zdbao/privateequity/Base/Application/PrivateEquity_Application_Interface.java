/*
 * Declares what the private-equity module needs from its host application: the Application, user
 * and global SharePre stores, and the current user info bean with a setter. It also declares a
 * profile request and an HttpDnsService.
 */
package com.rd.zdbao.privateequity.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.SharePre;

public interface PrivateEquity_Application_Interface {

    Application getApplication();

    SharePre getUserSharedPreferences();

    SharePre getGlobalSharedPreferences();

    void requestProfile(Context mContext);

    Common_UserInfoBean getUseInfoVo();

    void setUseInfoVo(Common_UserInfoBean useInfoVo);

    HttpDnsService getHttpDnsService();
}
