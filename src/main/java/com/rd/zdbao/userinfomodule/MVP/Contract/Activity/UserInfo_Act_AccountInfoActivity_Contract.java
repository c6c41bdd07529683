/*
 * Defines the account-info screen's MVP pair. The Presenter is bound to this View through
 * Common_BasePresenter and its request methods return void. The View's setters accept the account
 * bean and an upload outcome.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AccountInfo;

public interface UserInfo_Act_AccountInfoActivity_Contract {
    interface View extends Common_BaseView {
        void setUserAccountInfo(UserInfo_Bean_AccountInfo userAccountInfo);


        /**
         * Gets a flag and an image URL together, so one call reports either outcome.
         */
        void setUpLoadUserImgSuccess(boolean isSuccess, String imgUrl);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestUserAccountInfo();


        public abstract void requestUpLoadUserImg(String filePath);
    }
}
