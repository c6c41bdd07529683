/*
 * Pairs a repayment list screen with a presenter that requests repayment records for an id. The
 * page number and all loaded items stay on the presenter. Results reach the view only through
 * setDataList.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderRepayPerformance;

import java.util.List;

/**
 * Same shape as the transfer list contract, but with repayment performance beans.
 */
public interface MoneyManage_Act_BondsTendersRepayList_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {

        /**
         * Receives one batch of repayment records per call.
         */
        void setDataList(List<MoneyManage_Bean_BondsTenderRepayPerformance> dataList);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {

        /**
         * 还款列表
         */
        public abstract void requestTenderList(String id);

        /**
         * 获取总的数据
         */
        public abstract List<MoneyManage_Bean_BondsTenderRepayPerformance> getTenderListAll();
        /**
         * 获取当前页
         */
        public abstract int getCurrentPage();
        /**
         * 设置当前页
         */
        public abstract void setCurrentPage(int currentPage);


    }

}
