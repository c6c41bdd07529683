/*
 * Pairs a view and presenter for a list of InvestReceiveBean items; requestData takes an int
 * status filter, results reach the view through setData, and the presenter exposes a page number
 * through getPage and setPage.
 */
package com.rd.zdbao.child.MVP.Contract.Fragment;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.InvestReceiveBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_InvestManageReceivedPayment_Contract {

    interface View extends Common_BaseView {
        void setData(List<InvestReceiveBean> investReceiveBean);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestData(int status);

        public abstract int getPage();

        public abstract void setPage(int page);

        /**
         * Empty, so no data loads until requestData is called.
         */
        @Override
        public void onStart() {

        }
    }
}
