/*
 * Pairs a debt detail screen with a presenter that requests details by credit id and returns
 * nothing, so the data arrives through setDataInfo.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderCreditInfo;

/**
 * Holds one request and one callback, with no paging or cached state.
 */
public interface MoneyManage_Act_BondsTenderCreditInfoActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 债权详情
         */
        void setDataInfo(MoneyManage_Bean_BondsTenderCreditInfo dataInfo);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 债权详情
         */
        public  abstract void requestCreditInfo(String creditId);
    }

}
