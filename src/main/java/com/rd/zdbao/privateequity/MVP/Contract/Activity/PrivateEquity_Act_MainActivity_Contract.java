/*
 * Contract for the main screen: the view receives refreshed user info, and the presenter must
 * supply initP and exit.
 */
package com.rd.zdbao.privateequity.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;

public interface PrivateEquity_Act_MainActivity_Contract {
    interface View extends Common_BaseView {
        void refreshUserInfoSuccess(Common_UserInfoBean useInfoVo);
    }

    abstract static class Presenter extends Common_BasePresenter<View> {
        public abstract void    initP();
        public abstract void exit();
        /**
         * Overridden with an empty body so concrete presenters need not implement onStart.
         */
        @Override
        public  void onStart(){

        }
    }
}
