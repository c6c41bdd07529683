/*
 * Pairs a view and presenter for a CreditorTransferBean list delivered through setOutData rather
 * than setInData; the presenter also exposes a page number through getPage and setPage.
 */
package com.rd.zdbao.child.MVP.Contract.Fragment;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_CreditRightsTransferOutFragment_Contract {

    interface View extends Common_BaseView {

        void setOutData(List<CreditorTransferBean> creditor_transfer);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestCreditOutData();

        public abstract int getPage();

        public abstract void setPage(int page);

        /**
         * Empty override, so nothing is requested until requestCreditOutData is called.
         */
        @Override
        public void onStart() {

        }
    }
}
