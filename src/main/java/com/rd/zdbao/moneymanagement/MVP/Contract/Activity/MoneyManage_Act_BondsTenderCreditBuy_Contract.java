/*
 * Pairs a bond purchase screen with a presenter that loads purchase details and submits a
 * purchase. Both calls take just the debt number and return nothing. Results come back through
 * setCreditInfo, or through setRealNameLinkData when a real-name jump link is provided.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderBuy;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_RealNameLink;

/**
 * Same callbacks as the mortgage purchase contract, but its requests carry no amount.
 */
public interface MoneyManage_Act_BondsTenderCreditBuy_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 债券标购买信息
         */
        void setCreditInfo(MoneyManage_Bean_BondsTenderBuy creditInfo);
        /**
         * 实名认证跳转接口
         */
        void setRealNameLinkData(MoneyManage_Bean_RealNameLink realNameLink);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {

        /**
         * 债券标购买详情
         */
        public abstract void requestCreditInfo(String debtNumber);
        /**
         * 债券标购买
         */
        public abstract void requestCreditBuy(String debtNumber);

    }

}
