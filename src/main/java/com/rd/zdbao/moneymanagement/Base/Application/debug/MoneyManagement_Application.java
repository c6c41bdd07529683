/*
 * Starts the module as a standalone Android application. It enables MultiDex, then in onCreate
 * builds the common application from itself and hands that object, with itself, to each feature
 * module's initializer. Every getter except getApplication and getHttpDnsService forwards to the
 * common application stored in onCreate. All state lives in static fields, so any instance of the
 * class reads the same values.
 */
package com.rd.zdbao.moneymanagement.Base.Application.debug;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.child.Base.Application.release.JsdChild_Application;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.moneymanagement.Base.Application.MoneyManagement_Application_Interface;
import com.rd.zdbao.privateequity.Base.Application.release.PrivateEquity_Application;
import com.rd.zdbao.userinfomodule.Base.Application.release.UserInfo_Application;
import com.utlis.lib.SharePre;

/**
 * Unlike the release class of the same name, this one extends Application, so the platform creates
 * it and calls onCreate.
 */
public class MoneyManagement_Application extends Application implements MoneyManagement_Application_Interface {

    /**
     * Set to the platform-created instance in onCreate; before that, getInstance may store an
     * instance it creates itself.
     */
    static MoneyManagement_Application moneyManagementApplication;
    public static Application mApplication;
    /**
     * Assigned only in onCreate, so the forwarding getters below find it null if they run earlier.
     */
    static Common_Application mCommonApplication;
    /**
     *  在此方法中，通过MultiDex.install(this)对当前App的MultiDex进行激活。
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the application already has its base context when
        // MultiDex installs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        moneyManagementApplication = this;
        mApplication =  moneyManagementApplication;
        // The common application is built first because every module initializer below receives it
        // as an argument.
        mCommonApplication = Common_Application.initCommonApplication(moneyManagementApplication);
        //初始化各模块Application
        new UserInfo_Application().initUserInfo_Application(mApplication, mCommonApplication);
        // Each initializer gets the same Application and common application pair, so all modules
        // share one set of preferences and one user bean.
        new JsdChild_Application().initJsdChild_Application(mApplication, mCommonApplication);
        new PrivateEquity_Application().initPrivateEquity_Application(mApplication, mCommonApplication);
        // The module's own classes read the release instance (MoneyManagement_Application_Utils), so it gets the same objects.
        new com.rd.zdbao.moneymanagement.Base.Application.release.MoneyManagement_Application().initBusiness_Application(mApplication, mCommonApplication);
    }

    /**
     * Does nothing in this build.
     */
    @Override
    public void requestProfile(final Context mContext) {
    }

    /**
     * Returns the stored instance. When none is stored, it takes the class lock and checks again,
     * so only the first caller to enter creates one.
     */
    public static MoneyManagement_Application getInstance() {
        if(moneyManagementApplication==null){
            synchronized (MoneyManagement_Application.class){
                if(moneyManagementApplication==null){
                    moneyManagementApplication = new MoneyManagement_Application();
                    return moneyManagementApplication;
                }
            }
        }
        return moneyManagementApplication;
    }

    @Override
    public Application getApplication() {return mApplication;}

    @Override
    public SharePre getUserSharedPreferences() {return mCommonApplication.getUserSharedPreferences();}

    @Override
    public SharePre getGlobalSharedPreferences() {return mCommonApplication.getGlobalSharedPreferences();}

    @Override
    public Common_UserInfoBean getUseInfoVo() {
        // Gives the common application's bean, or null when that bean is null. The ternary yields
        // the same value either way.
        return (mCommonApplication.getUseInfoVo()!=null)?mCommonApplication.getUseInfoVo():null;
    }
    @Override
    public void setUseInfoVo(Common_UserInfoBean useBean) {
        // Writes through to the common application, so getUseInfoVo on this class or on the
        // release class returns the new bean.
        mCommonApplication.setUserInfoBean(useBean);
    }

    @Override
    public HttpDnsService getHttpDnsService() {return Common_Application.httpdns;}

}
