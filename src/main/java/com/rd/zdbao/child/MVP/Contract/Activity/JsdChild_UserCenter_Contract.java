/*
 * Drives the user center screen. The presenter's request methods fetch basic user info, the older
 * account amount data, the avatar and the phone number. The view takes each result through its
 * matching setter, and it can also close its refresh indicator or show a maintenance dialog.
 * requestUserInfoData takes a refreshTime so that updates can be requested on a timer rather than
 * once.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_UserAmountOld2Bean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserInfoBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

// 用户中心
public interface JsdChild_UserCenter_Contract {
    interface View extends Common_BaseView {
        //设置用户基本的信息
        void setUserInfo(UserInfoBean userInfo);

        //设置旧的用户帐户金额信息
        void setOld2UserAccountAmountInfo(JsdChild_UserAmountOld2Bean accountAmountInfo);

        // 设置头像代码
        void setIcon(String imgPath, String imgName);

        // 设置获取用户手机号码
        void setUserMobile(String nationNumber);

        // 关闭刷新数据
        void closeRefresh();

        // 弹出维护对话框
        void isSys3ShowDialog();
    }

    abstract class Presenter extends Common_BasePresenter<JsdChild_UserCenter_Contract.View> {

        public void onStart() {

        }

        // 定时请求更新用户数据
        public abstract void requestUserInfoData(int refreshTime);

        //请求用户基本的信息
        public abstract void requestUserInfoData2();

        //请求旧的用户基本的账户信息
        public abstract void requestUserAccount2();

        // 用户请求用户头像接口
        public abstract void requestUserIcon5();

        // 获取用户手机号码
        public abstract void requestUserInfoData4();

        /**
         * One more user-info request next to requestUserInfoData2 and requestUserInfoData4. No
         * view setter is tied to it in this contract.
         */
        public abstract void requestUserInfoData3();
    }
}
