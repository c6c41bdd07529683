package com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;

/**
 * Presenter contract for account flows. Both refresh methods take isHasRiskEvaluation and report
 * through the implementing class's RefreshUserInfoListener.
 */
public interface Common_UserAll_Presenter_Interface {
    void thirdPartyOpenDialog(Context context);

    /**
     * <h2>刷新用户信息</h2>
     *
     * @param context
     * @param listener
     * @param isHasRiskEvaluation 是否需要风险评测
     */
    void refreshUserInfo(Context context, Common_UserAll_Presenter_Implement.RefreshUserInfoListener listener, boolean isHasRiskEvaluation);


    /**
     * <h2>刷新第三方登录信息</h2>
     *
     * @param context
     * @param mId     微信/qq  ID
     */
    void refreshOtherLogin(Context context, String mId, String openId, String platform, Common_UserAll_Presenter_Implement.RefreshUserInfoListener listener, boolean isHasRiskEvaluation);

    /**
     * <h2>第三方状态验证</h2>
     *
     * @param context
     * @param listener
     */
    void checkRealNameYinHang(Context context, Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener listener);
}
