/*
 * Declares what the child module needs from its host application: the Android Application, user
 * and global SharePre stores, the HttpDns service, the current user bean with its setter, and a
 * profile request.
 */
package com.rd.zdbao.child.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.SharePre;

public interface JsdChild_Application_Interface {
    public Application getApplication();

    public SharePre getUserSharedPreferences();

    public SharePre getGlobalSharedPreferences();

    public HttpDnsService getHttpDnsService();

    public Common_UserInfoBean getUseInfoVo();

    public void setUseInfoVo(Common_UserInfoBean user);

    public void requestProfile(Context mContext);
}
