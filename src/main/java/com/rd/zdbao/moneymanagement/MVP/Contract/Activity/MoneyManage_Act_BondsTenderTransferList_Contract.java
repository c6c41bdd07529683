/*
 * Pairs a transfer list screen with a paging presenter. requestTransferList takes only an id and
 * returns nothing. The page number and the accumulated list are kept on the presenter and read or
 * set separately.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderList;

import java.util.List;

/**
 * Callers set the page through setCurrentPage before requesting if they need a page other than the
 * current one.
 */
public interface MoneyManage_Act_BondsTenderTransferList_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {

        /**
         * Receives tender list items, one batch per call.
         */
        void setDataList(List<MoneyManage_Bean_TenderList> dataList);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {

        /**
         * 转让列表
         */
        public abstract void requestTransferList(String id);

        /**
         * 获取总的数据
         */
        public abstract List<MoneyManage_Bean_TenderList> getTenderListAll();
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
