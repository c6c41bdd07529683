/*
 * Contract for the money-management list. The presenter keeps a page number and can request
 * one-click bidding data and filtered product data. The view receives five bidding lists, the
 * product list and a call to stop refreshing.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_InverProduct;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_OneClickBidding;

import java.util.List;

public interface MoneyManage_Fra_Investment_MoneyManagementList_Contract {
    interface View extends Common_BaseView {

        /**
         * Five separate lists, one per time window, are passed in a single call, so the view fills
         * all windows together.
         */
        void setOneClickBiddingListData(List<MoneyManage_Bean_OneClickBidding> last7Days, List<MoneyManage_Bean_OneClickBidding> last1Month, List<MoneyManage_Bean_OneClickBidding> last3Months, List<MoneyManage_Bean_OneClickBidding> last6Months, List<MoneyManage_Bean_OneClickBidding> last12Months);

        void setMoneyManageProductData(List<MoneyManage_Bean_InverProduct> data, String withCoupon);

        void closeRefresh();

    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void initData(int i);

        public abstract int getPageNum();

        public abstract void setPageNum(int pageNum);

        public abstract void requestOneClickBiddingData(String i);

        /**
         * Every filter and the page are Strings here, while getPageNum returns an int, so callers
         * convert the page before passing it as currPage.
         */
        public abstract void requestMoneyManagementData(String borrowStyle, String interestRate, String beginPeriod, String endPeriod, String currPage, String withCoupon);

    }
}
