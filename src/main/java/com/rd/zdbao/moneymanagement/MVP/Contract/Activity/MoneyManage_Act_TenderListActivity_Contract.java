/*
 * Pairs a screen that shows tender records with a presenter that requests them by id. The
 * presenter also exposes a page number and a full list of records, which the screen can read back.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderList;

import java.util.List;

public interface MoneyManage_Act_TenderListActivity_Contract {
    interface View extends Common_BaseView {

        void setDataList(List<MoneyManage_Bean_TenderList> datas);

    }


    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestTenderList(String id);

        /**
         * The page number is held by the presenter rather than the view, and is read and written
         * through this getter and setter.
         */
        public abstract int getCurrentPage();

        public abstract void setCurrentPage(int currentPage);

        public abstract List<MoneyManage_Bean_TenderList> getTenderListAll();

    }
}
