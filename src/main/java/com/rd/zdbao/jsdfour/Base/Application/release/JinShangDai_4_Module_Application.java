/*
 * Gives the module its application services when it has no Application subclass of its own.
 * initJinShangDai_4_Application must run first to store the Application and Common_Application in
 * static fields. After that, the singleton from getInstance() forwards preference, user and
 * HttpDns calls to them.
 */
package com.rd.zdbao.jsdfour.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.jsdfour.Base.Application.JinShangDai_4_Module_Application_Interface;
import com.utlis.lib.SharePre;

/**
 * 理财模块的release _ application
 */
public class JinShangDai_4_Module_Application implements JinShangDai_4_Module_Application_Interface {

    static JinShangDai_4_Module_Application moneyManagementApplication;

    static Common_Application mCommonApplication;
    public static Application mApplication;

    public void initJinShangDai_4_Application(Application application, Common_Application mCommonApplication) {
        mApplication = application;
        JinShangDai_4_Module_Application.mCommonApplication = mCommonApplication;
        // Because the fields are static, any instance sees the values set above, including the one
        // this call returns or creates.
        moneyManagementApplication = getInstance();

    }


    @Override
    public void requestProfile(Context mContext) {

    }

    /**
     * 获取单例
     */
    public static JinShangDai_4_Module_Application getInstance() {
        // Lazily creates one instance, rechecking under the class lock.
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
        // mCommonApplication is null until initJinShangDai_4_Application has run, so calling this
        // first throws NullPointerException.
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
}
