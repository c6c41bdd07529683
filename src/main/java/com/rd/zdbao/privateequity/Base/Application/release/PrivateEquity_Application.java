/*
 * Implements that interface as a lazily created singleton whose state lives in static fields.
 * Preferences and user info are delegated to a Common_Application. initPrivateEquity_Application
 * must run before the getters that read mCommonApplication, or they fail with a
 * NullPointerException on the null field.
 */
package com.rd.zdbao.privateequity.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.privateequity.Base.Application.PrivateEquity_Application_Interface;
import com.utlis.lib.SharePre;

public class PrivateEquity_Application implements PrivateEquity_Application_Interface{
    public static Application mApplication;
    static Common_Application mCommonApplication;
    static PrivateEquity_Application privateEquityApplication;
    /**
     * 初始化初始化Application 相关信息
     *
     * @param application application application 本模块需要用到的application
     * @param commonApplication   commonApplication 公用模块
     */
    public void initPrivateEquity_Application(Application application, Common_Application commonApplication) {
        // Both fields are static, so assigning them through this stores them for every instance,
        // including the one getInstance returns.
        this.mApplication = application;
        this.mCommonApplication = commonApplication;
        // After this, getInstance keeps returning the same object unless privateEquityApplication
        // was already set.
        privateEquityApplication = getInstance();
    }
    @Override
    public void requestProfile(Context mContext) {

    }

    public static PrivateEquity_Application getInstance() {
        // The unsynchronized outer check skips the lock once the instance exists. The inner check
        // stops two threads that both saw null from each creating one.
        if (null == privateEquityApplication) {
            synchronized (PrivateEquity_Application.class) {
                if (null == privateEquityApplication) {
                    privateEquityApplication = new PrivateEquity_Application();
                }
            }
        }

        return privateEquityApplication;
    }
    @Override
    public Application getApplication() {
        return mApplication;
    }

    @Override
    public SharePre getUserSharedPreferences() {
        return mCommonApplication.getUserSharedPreferences();
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        return mCommonApplication.getGlobalSharedPreferences();
    }

    @Override
    public Common_UserInfoBean getUseInfoVo() {
        // getUseInfoVo is asked twice on the common application. Whatever it returns is passed on,
        // and null stays null.
        if (mCommonApplication.getUseInfoVo()!=null){
            return mCommonApplication.getUseInfoVo();
        }else {
            return null;
        }
    }

    @Override
    public void setUseInfoVo(Common_UserInfoBean useInfoVo) {
        mCommonApplication.setUserInfoBean(useInfoVo);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        // Read from a static field of Common_Application rather than the stored instance, so it
        // does not depend on initPrivateEquity_Application having run.
        return Common_Application.httpdns;
    }
}
