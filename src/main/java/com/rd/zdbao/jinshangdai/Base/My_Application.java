/*
 * Wires the app's modules together when the process starts. onCreate builds the shared
 * Common_Application first and passes it, with this Application, to each business module's init
 * method. It then registers every module's route table and the interceptor tables with Router, so
 * routes resolve only after onCreate has finished. getInstance and the two preference getters
 * expose that state, and both getters delegate to the common module.
 */
package com.rd.zdbao.jinshangdai.Base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.chenenyu.router.CommonModuleRouteTable;
import com.chenenyu.router.JinShangDaiChildModuleRouteTable;
import com.chenenyu.router.JinShangDaiChildModuleTargetInterceptors;
import com.chenenyu.router.JinShangDai_3_0ModuleRouteTable;
import com.chenenyu.router.JinShangDai_4_0ModuleRouteTable;
import com.chenenyu.router.JinShangDai_4_0ModuleTargetInterceptors;
import com.chenenyu.router.MoneyManagementModuleRouteTable;
import com.chenenyu.router.MoneyManagementModuleTargetInterceptors;
import com.chenenyu.router.PrivateEquityModuleRouteTable;
import com.chenenyu.router.Router;
import com.chenenyu.router.UserInfoModuleInterceptorTable;
import com.chenenyu.router.UserInfoModuleRouteTable;
import com.chenenyu.router.UserInfoModuleTargetInterceptors;
import com.rd.zdbao.child.Base.Application.release.JsdChild_Application;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.jsdfour.Base.Application.release.JinShangDai_4_Module_Application;
import com.rd.zdbao.jsdthree.Base.Application.release.JinShangDai_3_Module_Application;
import com.rd.zdbao.moneymanagement.Base.Application.release.MoneyManagement_Application;
import com.rd.zdbao.privateequity.Base.Application.release.PrivateEquity_Application;
import com.rd.zdbao.userinfomodule.Base.Application.release.UserInfo_Application;
import com.utlis.lib.SharePre;

/**
 * 主应用的Application：创建公共模块，交给各业务模块，并注册路由表
 */
public class My_Application extends Application {

    /**
     * Static reference set in onCreate; getInstance returns null until then.
     */
    static My_Application myApplication;
    Common_Application mCommonApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate runs, so classes in secondary dex files can be loaded by the
        // module code initialized there.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // Must come first: every module init below and both SharePre getters depend on this
        // object.
        mCommonApplication = Common_Application.initCommonApplication(this);
        //初始化各模块Application
        new UserInfo_Application().initUserInfo_Application(this, mCommonApplication);
        new MoneyManagement_Application().initBusiness_Application(this, mCommonApplication);
        new JsdChild_Application().initJsdChild_Application(this, mCommonApplication);
        new PrivateEquity_Application().initPrivateEquity_Application(this, mCommonApplication);
        new JinShangDai_3_Module_Application().initJinShangDai_3_Application(this, mCommonApplication);
        new JinShangDai_4_Module_Application().initJinShangDai_4_Application(this, mCommonApplication);
        //路由表
        Router.handleRouteTable(new CommonModuleRouteTable());
        Router.handleRouteTable(new UserInfoModuleRouteTable());
        Router.handleRouteTable(new MoneyManagementModuleRouteTable());
        Router.handleRouteTable(new JinShangDaiChildModuleRouteTable());
        Router.handleRouteTable(new PrivateEquityModuleRouteTable());
        Router.handleRouteTable(new JinShangDai_3_0ModuleRouteTable());
        Router.handleRouteTable(new JinShangDai_4_0ModuleRouteTable());
        // Only the user-info module supplies a global interceptor table. Target interceptors come
        // from four modules, and the private equity and 3.0 modules register none.
        Router.handleInterceptorTable(new UserInfoModuleInterceptorTable());
        Router.handleTargetInterceptors(new UserInfoModuleTargetInterceptors());
        Router.handleTargetInterceptors(new MoneyManagementModuleTargetInterceptors());
        Router.handleTargetInterceptors(new JinShangDaiChildModuleTargetInterceptors());
        Router.handleTargetInterceptors(new JinShangDai_4_0ModuleTargetInterceptors());
    }

    public static My_Application getInstance() {
        return myApplication;
    }

    /**
     * Both getters dereference mCommonApplication, so they throw NullPointerException if called
     * before onCreate.
     */
    public SharePre getGlobalSharedPreferences() {
        return mCommonApplication.getGlobalSharedPreferences();
    }

    public SharePre getUserSharedPreferences() {
        return mCommonApplication.getUserSharedPreferences();
    }
}
