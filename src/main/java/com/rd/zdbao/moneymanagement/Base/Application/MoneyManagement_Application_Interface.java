/*
 * Defines what the money-management module can ask of its host application: the Application
 * object, user and global preference stores, the current user bean and the shared HTTP DNS
 * service. Both application classes implement it.
 */
package com.rd.zdbao.moneymanagement.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * setUseInfoVo writes the same user bean that getUseInfoVo later reads.
 */
public interface MoneyManagement_Application_Interface {
    public void requestProfile(final Context mContext);
    public Application getApplication();
    public SharePre getUserSharedPreferences();
    public SharePre getGlobalSharedPreferences();
    public Common_UserInfoBean getUseInfoVo();
    public void setUseInfoVo(Common_UserInfoBean useBean);
    public HttpDnsService getHttpDnsService();
}
