/*
 * Declares the investment detail contract. The View receives a TenderDetailBean and a list of
 * return beans. The Presenter's requests take int ids, while its setters hold the tender id and
 * the borrow id as strings.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.HasInvestRetunListBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.TenderDetailBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_InvestDetailActivity_Contract {
    public interface View extends Common_BaseView{

        void setDetailData(TenderDetailBean tenderDetailBean);

        void setReturnListData(List<HasInvestRetunListBean> hasInvestRetunListBeanList);
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestHasInvestDetail(int mTenderId);

        public abstract void requestHasInvestReturnList(int tenderId);

        public abstract void setTenderId(String mTenderId);

        public abstract void setBorrowId(String borrowId);

        /**
         * The page is presenter state because requestHasInvestReturnList takes only the tender id.
         */
        public abstract void setPage(int page);

        public abstract int getPage();

    }
}
