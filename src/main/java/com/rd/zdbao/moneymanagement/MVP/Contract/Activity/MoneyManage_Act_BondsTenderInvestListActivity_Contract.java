/*
 * Pairs an investment record screen with a presenter that requests records for a tender id. The
 * request returns nothing; data arrives through setDataList.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderInvestList;

/**
 * setDataList takes one bean rather than a List, so any paging would have to live inside that
 * bean.
 */
public interface MoneyManage_Act_BondsTenderInvestListActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 投资列表
         */
        void setDataList(MoneyManage_Bean_BondsTenderInvestList dataList);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 投资列表
         */
        public abstract void requestTenderList(String id);
    }

}
