/*
 * Pairs a tender credit screen with a presenter that loads three things by id: tender detail,
 * borrower information and credit statistics. Each has its own view callback. The presenter also
 * returns display strings and the current tender bean. initData takes an integer type that selects
 * between direct and non-direct tenders.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BorrowerInfo;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderDetail;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics;

/**
 * Three independent requests, each answered by its own setter, so they can complete in any order.
 */
public interface MoneyManage_Act_TenderDetailCredit_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * Receives the tender detail; the presenter's getBeanTenderDetail returns the tender bean
         * it holds.
         */
        void setInvestBorrowDetail(MoneyManage_Bean_TenderDetail investBorrowDetail);
        /**
         * Receives borrower information from requestBorrowerInfo.
         */
        void setBorrowerInfo(MoneyManage_Bean_BorrowerInfo borrowerInfo);
        /**
         * Receives credit statistics from requestCreditRecord.
         */
        void setCreditRecordData(MoneyManage_Bean_TenderStatics creditRecordData);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 获取其它列表名称
         */
        public abstract String getOtherItemText();
        /**
         * 获取当前可借款额度
         */
        public abstract String getBorrowBalanceText();
        /**
         * 获取成功借过多少笔
         */
        public abstract String getHistoryTopCollectionText();
        /**
         * 获取当前标实体类
         */
        public abstract MoneyManage_Bean_TenderDetail getBeanTenderDetail();

        /**
         * 直投标与非直投标类型判断
         */
        public abstract void initData(int type);
        /**
         * 标详情
         */
        public abstract void requestInvestBorrowDetail(String id);
        /**
         * 借款人资料
         */
        public abstract void requestBorrowerInfo(String id);
        /**
         * 统计信息
         */
        public abstract void requestCreditRecord(String id);
    }

}
