/*
 * Defines what the main screen and its presenter offer each other. The screen exposes its
 * DrawerLayout and accepts refreshed user info, while the presenter handles exit, setup and
 * login-state queries.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import android.support.v4.widget.DrawerLayout;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;

public interface MoneyManagement_Act_MainActivity_Contract {
    interface View extends Common_BaseView {
        DrawerLayout getDrawerLayout();

        void refreshUserInfoSuccess(Common_UserInfoBean userInfoBean);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void exit();

        public abstract void initP();

        public abstract boolean isRequestUserState();

        public abstract boolean isLoginStatus();

        /**
         * Empty override, so concrete presenters need not provide onStart, and starting does
         * nothing unless a subclass overrides it.
         */
        @Override
        public void onStart() {

        }
    }
}
