/*
 * Pairs a view and presenter for a paged list of JsdChild_Product_Bean items fetched from the URL
 * given to requestData; besides the list, the view receives a current time as a long through
 * setCurrentTime.
 */
package com.rd.zdbao.child.MVP.Contract.Fragment;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Product_Bean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_InvestmentTenderCreditList_Contract {

    interface View extends Common_BaseView {

        void setData(List<JsdChild_Product_Bean> latelyProductBean);
        void setCurrentTime(long nowTime);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestData(String httpUrl);

        public abstract int getPage();

        public abstract void setPage(int page);

        /**
         * Empty, so nothing is fetched until requestData is called.
         */
        @Override
        public void onStart() {

        }
    }
}
