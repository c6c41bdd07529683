/*
 * Declares what the module needs from whichever object hosts it: the Android Application, both
 * preference stores, the current user bean and the HttpDns service. A debug class and a release
 * class implement it.
 */
package com.rd.zdbao.jsdfour.Base.Application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.SharePre;

/**
 * 理财模块的application抽象类 method 获取自定的application对象
 */
public interface JinShangDai_4_Module_Application_Interface {

    public Application getApplication();

    /**
     * 请求个人信息
     */
    public void requestProfile(Context mContext);

    /**
     * Kept apart from the global store returned below.
     */
    public SharePre getUserSharedPreferences();

    public SharePre getGlobalSharedPreferences();

    /**
     * 得到用户个人基本信息
     */
    public Common_UserInfoBean getUseInfoVo();

    /**
     * 设置用户个人基本信息
     */
    public void setUseInfoVo(Common_UserInfoBean useInfoVo);
    
    /*
     * 阿里HttpDns
     */
    public HttpDnsService getHttpDnsService();
}
