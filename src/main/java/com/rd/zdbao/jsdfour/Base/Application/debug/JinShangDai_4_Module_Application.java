/*
 * Runs the module as its own Android application. onCreate stores itself in static fields, sets up
 * the shared Common_Application and passes both to the release class, so code reaching the module
 * through the release singleton gets the same objects. The preference, user and HttpDns methods
 * forward to that Common_Application or its static HttpDns service.
 */
package com.rd.zdbao.jsdfour.Base.Application.debug;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.jsdfour.Base.Application.JinShangDai_4_Module_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * 理财模块的debug - application
 */
public class JinShangDai_4_Module_Application extends Application implements JinShangDai_4_Module_Application_Interface {

    static JinShangDai_4_Module_Application moneyManagementApplication;
    static Common_Application mCommonApplication;
    public static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces any instance getInstance() made earlier, so afterwards getInstance() returns
        // the object the system created.
        moneyManagementApplication = this;
        mApplication = moneyManagementApplication;
        mCommonApplication = Common_Application.initCommonApplication(moneyManagementApplication);
        // The module's own classes read the release instance (JinShangDai_4_Module_Application_Utils), so it gets the same objects.
        new com.rd.zdbao.jsdfour.Base.Application.release.JinShangDai_4_Module_Application().initJinShangDai_4_Application(mApplication, mCommonApplication);
    }

    @Override
    public void requestProfile(Context mContext) {

    }

    /**
     * 获取单例
     */
    public static JinShangDai_4_Module_Application getInstance() {
        // The second null check inside the class lock keeps two threads from both creating an
        // instance.
        if (moneyManagementApplication == null) {
            synchronized (JinShangDai_4_Module_Application.class) {
                if (moneyManagementApplication == null)
                    moneyManagementApplication = new JinShangDai_4_Module_Application();
            }
        }
        return moneyManagementApplication;
    }

    @Override
    public Application getApplication() {
        return mApplication;
    }

    @Override
    public SharePre getUserSharedPreferences() {
        // mCommonApplication stays null until onCreate has run, so calling this earlier throws
        // NullPointerException.
        return mCommonApplication.getUserOldSharedPreferences();
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public Common_UserInfoBean getUseInfoVo() {
        return mCommonApplication.getUseInfoVo() != null ? mCommonApplication.getUseInfoVo() : null;
    }

    @Override
    public void setUseInfoVo(Common_UserInfoBean useInfoVo) {
        mCommonApplication.setUserInfoBean(useInfoVo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return Common_Application.httpdns;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before classes from
        // secondary dex files are loaded.
        MultiDex.install(this);
    }
}
