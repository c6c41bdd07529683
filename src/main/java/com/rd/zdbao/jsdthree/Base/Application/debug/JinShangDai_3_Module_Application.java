/*
 * Debug launcher Application for the module. onCreate records itself in static fields, creates the
 * shared Common_Application, then passes both to a new release instance, whose static fields are
 * the ones the module's classes read. Every getter here forwards to these static fields or to
 * Common_Application, so none of them works until onCreate has run. MultiDex is installed in
 * attachBaseContext, which runs before onCreate.
 */
package com.rd.zdbao.jsdthree.Base.Application.debug;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.jsdthree.Base.Application.JinShangDai_3_Module_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * Application类，程序初期化
 */
public class JinShangDai_3_Module_Application extends Application implements JinShangDai_3_Module_Application_Interface {
    public static Application mApplication;
    static Common_Application mCommonApplication;
    static JinShangDai_3_Module_Application moneyManagementApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Storing this first makes getInstance return the platform-created instance instead of
        // constructing a new one.
        moneyManagementApplication = this;
        mApplication = moneyManagementApplication;
        mCommonApplication = Common_Application.initCommonApplication(moneyManagementApplication);
        // The module's own classes read the release instance (JinShangDai_3_Module_Application_Utils), so it gets the same objects.
        new com.rd.zdbao.jsdthree.Base.Application.release.JinShangDai_3_Module_Application().initJinShangDai_3_Application(mApplication, mCommonApplication);

    }

    @Override
    public void requestProfile(final Context mContext) {

    }


    /**
     * Returns the instance stored by onCreate; only when called before onCreate does it construct
     * one itself, with double-checked locking on the class.
     */
    public static JinShangDai_3_Module_Application getInstance() {
        if (moneyManagementApplication == null) {
            synchronized (JinShangDai_3_Module_Application.class) {
                if (moneyManagementApplication == null) {
                    moneyManagementApplication = new JinShangDai_3_Module_Application();
                }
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
        return mCommonApplication.getUserOldSharedPreferences();
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public Common_UserInfoBean getUseInfoVo() {
        // Both branches yield the same value, so this returns the common user info, or null when
        // there is none.
        return mCommonApplication.getUseInfoVo() != null ? mCommonApplication.getUseInfoVo() : null;
    }

    @Override
    public void setUseInfoVo(Common_UserInfoBean useInfo) {
        mCommonApplication.setUserInfoBean(useInfo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return Common_Application.httpdns;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
