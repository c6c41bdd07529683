/*
 * Defines the view and presenter pair for a paged list of CreditorTransferBean items fetched from
 * a URL the caller passes in, with results handed back through setInData.
 */
package com.rd.zdbao.child.MVP.Contract.Fragment;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

/*Mvp_Contract_接口*/
public interface JsdChild_CreditRightsTransferCanFragment_Contract {

    interface View extends Common_BaseView {

        void setInData(List<CreditorTransferBean> creditor_transfer);

        void closeRefresh();

        void requestHttpMethod(String url);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestCreditInData(String httpUrl);

        public abstract int getPage();

        public abstract void setPage(int page);

        /**
         * Left empty, so starting the presenter loads nothing; loading begins with initData or
         * requestCreditInData.
         */
        @Override
        public void onStart() {

        }

        public abstract void initData(int page);
    }
}
