/*
 * Keeps the module's application state in static fields and forwards each getter to the
 * Application or Common_Application it was given. initJinShangDai_3_Application must run first,
 * and the debug Application calls it from onCreate. Until then mCommonApplication is null, and the
 * preference and user-info getters throw NullPointerException. Because the fields are static,
 * every instance sees the same values, including the one returned by getInstance.
 */
package com.rd.zdbao.jsdthree.Base.Application.release;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.jsdthree.Base.Application.JinShangDai_3_Module_Application_Interface;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_SharePer_UserInfo;
import com.utlis.lib.SharePre;

/**
 * Application类，程序初期化
 */
public class JinShangDai_3_Module_Application implements JinShangDai_3_Module_Application_Interface {
    public static Application mApplication;
    static Common_Application mCommonApplication;
    static JinShangDai_3_Module_Application moneyManagementApplication;

    /**
     * Stores both objects in the static fields before anything reads them. It then creates the
     * singleton and clears the recharge-success flag in the user preferences by writing an empty
     * string.
     */
    public void initJinShangDai_3_Application(Application myApplication, Common_Application mCommonApplication) {
        mApplication = myApplication;
        JinShangDai_3_Module_Application.mCommonApplication = mCommonApplication;
        moneyManagementApplication = getInstance();
        JinShangDai_3_SharePer_UserInfo.getInstance().setRechargeOperateSuccess("");
    }

    @Override
    public void requestProfile(final Context mContext) {

    }


    /**
     * Creates the single instance lazily with double-checked locking; the instance has no state of
     * its own, because every field it uses is static.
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


}
