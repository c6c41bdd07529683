/*
 * Backs the account security screen. requestUserSafeStatusInfo fetches the status, and the view
 * receives UserSafeBean data through three setters. The presenter also exposes three getters that
 * return UserSafeBean, so other components such as fragments can read the loaded data without
 * sending a new request.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserSafeBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_SafeAccount_Contract {

    interface View extends Common_BaseView {
        //设置用户安全中心（认证详情）
        void setUserSafeData(UserSafeBean bean);

        void setUserIndifityStatus4(UserSafeBean userSafeBean);

        void setUserIndifityStatus5(UserSafeBean userSafeBean);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public void onStart() {

        }

        //请求用户安全状态信息
        public abstract void requestUserSafeStatusInfo(int type);

        //获得用户安全信息的bean，供fragment获取数据用
        public abstract UserSafeBean getUserSafeBean();


        public abstract UserSafeBean getUserSafeBeanIndifity();

        public abstract UserSafeBean getUserSafeBeanInfo();


    }
}
