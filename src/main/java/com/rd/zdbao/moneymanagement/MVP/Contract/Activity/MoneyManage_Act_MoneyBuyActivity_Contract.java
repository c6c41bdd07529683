/*
 * Pairs a purchase screen with a presenter that loads a tender, submits a purchase, submits a
 * pet-card purchase and fetches the investor account type. Amounts and ids are passed as Strings.
 * All requests return nothing, so outcomes come back through the view callbacks, including
 * isPassivity with a flag and an amount string.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_PetCardMoney;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderPurchase;

/**
 * requestBuyTender and requestPetCardMoney share the first three arguments and differ only in the
 * last id. setInvestAccount takes no argument, so it carries no account data itself.
 */
public interface MoneyManage_Act_MoneyBuyActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 项目资金信息填充
         */
        void setBuyData(MoneyManage_Bean_TenderPurchase buyData);
        /**
         * 宠物卡资金信息填充
         */
        void setPetCardMoneyData(MoneyManage_Bean_PetCardMoney petCardMoneyData);
        /**
         * 购买提交后passivity》true更新页面数据
         */
        void isPassivity(boolean isPassivity,String xjAmount);
        /**
         * 铂金链接
         */
        void setRealNameLinkData(MoneyManage_Bean_RealNameLink realNameLink);
        /**
         * 用户类型
         */
        void setInvestAccount();
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 标信息获取
         */
        public abstract void requestTenderData(String id);
        /**
         * 项目投标
         */
        public abstract void requestBuyTender(String platformId,String amount,String voucherId,String bidAccountId);
        /**
         * 宠物卡投标
         */
        public abstract void requestPetCardMoney(String platformId,String amount,String voucherId,String petCardId);
        /**
         * 获取用户类型：机构，非机构
         */
        public abstract void requestInvestAccountByBid();
    }

}
