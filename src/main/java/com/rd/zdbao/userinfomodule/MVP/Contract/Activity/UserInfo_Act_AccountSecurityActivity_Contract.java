/*
 * Pairs an account-security View with a Presenter bound to it through Common_BasePresenter. The
 * Presenter's request methods return void, while the View has setters for the security status
 * bean, a navigation URL and a bind result string.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AccountSecurity;

public interface UserInfo_Act_AccountSecurityActivity_Contract {
    interface View extends Common_BaseView {
        void setUserAccountStatus(UserInfo_Bean_AccountSecurity userAccountStatus);

        void setSkipUrl(String url);

        void setBindResult(String result);
    }

    abstract class Presenter extends Common_BasePresenter<View> {
        public abstract void requestModifyPayPwd();

        public abstract void requestIdentifyInfoStatusData( );

        /**
         * Name, ID number and card number arrive as plain strings, so any checking of their format
         * is up to the implementation.
         */
        public abstract void requestUserBind(String realName, String IdNumber, String bankCardNo);

        /**
         * The one non-void member, so callers can read the security bean directly instead of
         * waiting for a View callback.
         */
        public abstract UserInfo_Bean_AccountSecurity getUserInfoBeanAccountSecurity();

        public abstract void requestUnbind(String unbindForm);
    }
}
