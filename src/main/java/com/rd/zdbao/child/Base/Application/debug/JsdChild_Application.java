/*
 * Runs as the Android Application. onCreate stores itself in static fields, initialises
 * Common_Application and hands both objects to the release JsdChild_Application, so the two
 * classes share the same state. The accessors delegate to the stored Common_Application or to its
 * static httpdns field, so those that use the stored object fail until onCreate has run.
 */
package com.rd.zdbao.child.Base.Application.debug;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.child.Base.Application.JsdChild_Application_Interface;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.SharePre;

public class JsdChild_Application extends Application implements JsdChild_Application_Interface {
    public static Application mApplication;
    /**
     * Set only in onCreate. The preference and user getters dereference it, so calling one earlier
     * throws NullPointerException.
     */
    static Common_Application mCommonApplication;
    static JsdChild_Application jsdChildApplication;
    @Override
    public void onCreate() {
        super.onCreate();
        jsdChildApplication = this;
        mApplication = jsdChildApplication;
        mCommonApplication = Common_Application.initCommonApplication(jsdChildApplication);
        // The module's own classes read the release instance (JsdChild_Application_Utils), so it gets the same objects.
        new com.rd.zdbao.child.Base.Application.release.JsdChild_Application().initJsdChild_Application(mApplication, mCommonApplication);
    }

    /**
     * Returns the instance stored by onCreate; if called first, double-checked locking builds a
     * plain instance that the system did not create.
     */
    public static JsdChild_Application getInstance(){
        if (jsdChildApplication == null) {
            synchronized(JsdChild_Application.class) {
                if (jsdChildApplication == null) {
                    jsdChildApplication = new JsdChild_Application();
                }
            }
        }
        return jsdChildApplication;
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
        // Both branches yield what the common application holds, so the result is null exactly
        // when no user bean is stored there.
        if (mCommonApplication.getUseInfoVo()!=null){
            return mCommonApplication.getUseInfoVo();
        }else{
            return null;
        }
    }

    @Override
    public void setUseInfoVo(Common_UserInfoBean user) {
        mCommonApplication.setUserInfoBean(user);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return Common_Application.httpdns;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so that classes in secondary dex files can
        // load on Android versions without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void requestProfile(Context mContext) {

    }
}
