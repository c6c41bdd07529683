/*
 * Holds the child module's application state in static fields, so module code can reach it through
 * getInstance without needing the concrete Application subclass. The host calls
 * initJsdChild_Application with the Application and the Common_Application. After that call, the
 * preference and user accessors delegate to the stored Common_Application, and getHttpDnsService
 * returns Common_Application's static httpdns. Because the fields are static, every instance
 * shares the same state, including the one that getInstance creates.
 */
package com.rd.zdbao.child.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.child.Base.Application.JsdChild_Application_Interface;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.utlis.lib.SharePre;

public class JsdChild_Application implements JsdChild_Application_Interface {
    public static Application mApplication;
    static Common_Application mCommonApplication;
    static JsdChild_Application jsdChildApplication;

    /**
     * Must run before the preference and user getters, because they dereference
     * mCommonApplication. The instance this is called on need not be the singleton: the statics
     * are shared, and getInstance creates or returns the stored instance.
     */
    public void initJsdChild_Application(Application mApplication, Common_Application mCommonApplication){
        JsdChild_Application.mApplication = mApplication;
        JsdChild_Application.mCommonApplication = mCommonApplication;
        jsdChildApplication = getInstance();
    }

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
    public void requestProfile(Context mContext) {

    }
}
