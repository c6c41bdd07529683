/*
 * Describes a paged bonds list. The presenter keeps the page number and requests bonds, and the
 * view gets each result along with a last-page flag and a total.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Bonds;

import java.util.List;

public interface MoneyManage_Fra_Investment_BondsList_Contract {
    interface View extends Common_BaseView {

        /**
         * total arrives as a String, and isLastPage lets the view tell whether more pages remain.
         */
        void setMoneyManageProductData(List<MoneyManage_Bean_Bonds> data, boolean isLastPage, String total);

        void closeRefresh();

    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void initData(int i);

        public abstract int getPageNum();

        public abstract void setPageNum(int pageNum);

        public abstract void requestBondsData();

    }
}
