/*
 * Pairs a settings screen with a presenter whose only request is logout. Success is reported
 * through logoutSuccess.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

/**
 * No failure callback is declared beyond what Common_BaseView may offer.
 */
public interface MoneyManage_Act_SettingActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 成功退出
         */
        void logoutSuccess();
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 退出登录
         */
        public abstract void requestLogout();
    }

}
