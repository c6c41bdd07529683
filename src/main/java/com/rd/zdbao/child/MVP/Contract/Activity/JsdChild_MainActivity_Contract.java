/*
 * Ties the main screen to a presenter that offers initP for setup and exit for logging out. The
 * view is passed fresh user data as a Common_UserInfoBean through refreshUserInfoSuccess.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;

public interface JsdChild_MainActivity_Contract {

    interface View extends Common_BaseView {

        // 刷新用户信息成功
        void refreshUserInfoSuccess(Common_UserInfoBean bean);
    }

    /**
     * View here resolves to the nested interface, not to android.view.View.
     */
    abstract class Presenter extends Common_BasePresenter<View> {

        public void onStart() {
        }

        // 初始化
        public abstract void initP();

        // 退出登录
        public abstract void exit();
    }
}
