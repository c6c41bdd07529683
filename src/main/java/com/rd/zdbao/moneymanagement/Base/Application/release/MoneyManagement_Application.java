/*
 * Holds the module's application-level state when the module runs inside a larger app. It is not
 * an Application itself. The host calls initBusiness_Application, which stores the host
 * Application and common application in static fields. After that, the singleton from getInstance
 * serves them through the shared interface.
 */
package com.rd.zdbao.moneymanagement.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.moneymanagement.Base.Application.MoneyManagement_Application_Interface;
import com.utlis.lib.SharePre;

public class MoneyManagement_Application implements MoneyManagement_Application_Interface {

    /**
     * The fields are static, so every instance of this class, singleton or not, reads the same
     * values.
     */
    static MoneyManagement_Application moneyManagementApplication;
    public static Application mApplication;
    static Common_Application mCommonApplication;

    /**
     * Must run before any getter, since getUserSharedPreferences and the other forwarding getters
     * read mCommonApplication.
     */
    public void initBusiness_Application(Application application, Common_Application mCommonApplication) {
        mApplication = application;
        MoneyManagement_Application.mCommonApplication = mCommonApplication;
        // The singleton stored here may not be this object. It still sees the values just set
        // because they are static.
        moneyManagementApplication =  getInstance();
    }

    /**
     * Does nothing in this build.
     */
    @Override
    public void requestProfile(final Context mContext) {
    }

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
        // Yields the common application's bean, null when that is null.
        return (mCommonApplication.getUseInfoVo()!=null)?mCommonApplication.getUseInfoVo():null;
    }
    @Override
    public void setUseInfoVo(Common_UserInfoBean useBean) {
        mCommonApplication.setUserInfoBean(useBean);
    }

    @Override
    public HttpDnsService getHttpDnsService() {return Common_Application.httpdns;}

}
