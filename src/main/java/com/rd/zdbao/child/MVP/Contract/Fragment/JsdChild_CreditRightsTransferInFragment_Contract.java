/*
 * Pairs a view and presenter for a CreditorTransferBean list delivered through setInData; this
 * contract has no closeRefresh or initData, so paging goes only through getPage, setPage and
 * requestCreditInData.
 */
package com.rd.zdbao.child.MVP.Contract.Fragment;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_CreditRightsTransferInFragment_Contract {

    interface View extends Common_BaseView {

        void setInData(List<CreditorTransferBean> creditor_transfer);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestCreditInData();

        public abstract int getPage();

        public abstract void setPage(int page);

        @Override
        public void onStart() {

        }

    }
}
