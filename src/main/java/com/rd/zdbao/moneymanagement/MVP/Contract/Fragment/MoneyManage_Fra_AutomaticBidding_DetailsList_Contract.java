/*
 * Describes a paged list of automatic bidding details. The presenter holds the page number and
 * issues the request, while the view receives the rows and is told to stop its refresh indicator.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBiddingDetails;

import java.util.List;

public interface MoneyManage_Fra_AutomaticBidding_DetailsList_Contract {
    interface View extends Common_BaseView {

        void setAutomaticBiddingDetailsData(List<MoneyManage_Bean_AutomaticBiddingDetails> data);

        void closeRefresh();

    }


    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void initData(int i);

        /**
         * The request method takes no page argument, and the page number is exposed through this
         * getter and setter instead.
         */
        public abstract int getPageNum();

        public abstract void setPageNum(int pageNum);

        public abstract void requestAutomaticBiddingDetailsData();

    }
}
