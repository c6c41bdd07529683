/*
 * Describes a screen with four Map-driven requests: user info, meal list, privileges and purchase.
 * Each request is paired with a get..._Params builder that returns the Map the request takes. The
 * View declares a setter for each result type plus setSkipUrl. The purchase builder is the only
 * one that needs an argument, the chosen meal id.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipMeal;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipPrivilege;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipUser;

import java.util.List;
import java.util.Map;

public interface UserInfo_Act_MyVipActivity_Contract {

    interface View extends Common_BaseView {
        void setVipUserInfoData(UserInfo_Bean_VipUser bean);
        void setVipMealInfoData(List<UserInfo_Bean_VipMeal> vipBenefits);
        void setVipPrerogativeInfoData(UserInfo_Bean_VipPrivilege bean);
        void setSkipUrl(String url);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        /**
         * The Map argument has the type that getVipUserInfo_Params returns, so the two calls chain
         * as requestVipUserInfo(getVipUserInfo_Params()).
         */
        public abstract void requestVipUserInfo(Map<String,Object> params);
        public abstract Map<String,Object> getVipUserInfo_Params();
        public abstract void requestVipMeal(Map<String,Object> params);
        public abstract Map<String,Object> getVipMeal_Params();
        public abstract void requestVipPrerogative(Map<String,Object> params);
        public abstract Map<String,Object> getVipPrerogative_Params();
        public abstract void requestVipBuy(Map<String,Object> params);
        public abstract Map<String,Object> getVipBuy_Params(String mealId);
    }
}
