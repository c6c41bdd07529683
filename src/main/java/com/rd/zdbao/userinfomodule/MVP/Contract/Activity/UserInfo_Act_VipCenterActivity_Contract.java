/*
 * Declares a screen with three Map-driven requests: user info, privileges and an activity area.
 * Each request has a get..._Params builder, and the View declares a setter for each result.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.AdBean;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRight;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipUser;

import java.util.List;
import java.util.Map;

public interface UserInfo_Act_VipCenterActivity_Contract {

    interface View extends Common_BaseView {
        void setVipUserInfoData(UserInfo_Bean_VipUser bean);
        void setVipPrivilege(List<UserInfo_Bean_VipRight> vipRights);
        void setActivityArea(String areaId,List<AdBean> bean);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        public abstract void requestVipUserInfo(Map<String,Object> params);
        public abstract Map<String,Object> getVipUserInfo_Params();
        public abstract void requestVipPrivilege(Map<String,Object> params);
        public abstract Map<String,Object> getVipPrivilege_Params();
        /**
         * The area id goes to getActivityArea_Params and again to this method, and setActivityArea
         * receives it back. This lets a View tell which area a List<AdBean> belongs to when
         * several areas are loaded.
         */
        public abstract void requestActivityArea(Map<String,Object> params,String areaId);
        public abstract Map<String,Object> getActivityArea_Params(String areaId);
    }
}
