/*
 * Declares the VIP center contract, whose View receives the user's VIP info and a list of
 * privilege beans. Each request method takes a map of the same type that its paired get..._Params
 * method returns, so a caller can build the map first and then pass it in.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRight;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserVipInfoBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;
import java.util.Map;

public interface JsdChild_Act_VipCenterActivity_Contract {
    public interface View extends Common_BaseView{
        void setVipUserInfoData(UserVipInfoBean vipUserInfo);

        void setVipPrivilege(List<UserInfo_Bean_VipRight> list);
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        public abstract Map<String, Object> getVipUserInfo_Params();
        public abstract void requestVipUserInfo(Map<String, Object> vip_user_info);

        public abstract Map<String, Object> getVipPrivilege_Params();
        public abstract void requestVipPrivilege(Map<String, Object> privilege_params);
    }
}
