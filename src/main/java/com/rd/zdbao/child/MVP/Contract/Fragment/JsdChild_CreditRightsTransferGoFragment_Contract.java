/*
 * Pairs a view and presenter for a paged CreditorTransferBean list; unlike the Can contract,
 * requestCreditInData takes no URL, so the presenter chooses the endpoint itself, and the view is
 * told to stop its refresh through closeRefresh.
 */
package com.rd.zdbao.child.MVP.Contract.Fragment;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_CreditRightsTransferGoFragment_Contract {

    interface View extends Common_BaseView {

        void setInData(List<CreditorTransferBean> creditor_transfer);

        void closeRefresh();
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestCreditInData();

        public abstract int getPage();

        public abstract void setPage(int page);

        @Override
        public void onStart() {

        }

        /**
         * Takes the page to load as an argument, alongside the stored page reached through getPage
         * and setPage.
         */
        public abstract void initData(int page);
    }
}
