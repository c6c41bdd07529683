/*
 * Pairs a view and presenter for the tender list of one borrow, chosen by the borrowID given to
 * requestTenderList; the presenter holds a current page and a full list returned by
 * getTenderListAll, and the view shows entries via setData. Unlike the other contracts, this
 * Presenter does not override onStart.
 */
package com.rd.zdbao.child.MVP.Contract.Fragment;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderDetail_TenderList;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_Fragment_TenderDetailTenderList_Contract {

    interface View extends Common_BaseView{

        void setData(List<JsdChild_Bean_TenderDetail_TenderList> tenderListAll);
    }

    abstract class Presenter extends Common_BasePresenter<View>{

        public abstract void requestTenderList(String borrowID);

        public abstract int getCurrentPage();

        public abstract void setCurrentPage(int currentPage);

        public abstract List<JsdChild_Bean_TenderDetail_TenderList> getTenderListAll();
    }
}
