/*
 * Pairs the account-info View with an abstract Presenter bound to it. The presenter methods take a
 * user nid or an image path, and the View methods receive the account bean, the upload outcome
 * with its result string, and logout completion.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserAccountInfoBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_AccountInfo_Contract {
    public interface View extends Common_BaseView {
        void setUserAccountInfo(UserAccountInfoBean accountInfo);

        void setUpLoadUserImgSuccess(boolean isSuccess, String result);

        void logoutSuccess();
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override public void onStart() {}

        public abstract void requestLogout();
        public abstract void requestUserAccountInfo(int nid);
        public abstract void requestUpLoadUserImg(String imgPath, int nid);
    }
}
