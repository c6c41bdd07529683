/*
 * Declares the fund manage contract: the Presenter takes a user nid for account statistics, and
 * the View receives a Common_FundManageBean through setFundInfo.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundManageBean;

public interface JsdChild_FundManage_Contract {
    public interface View extends Common_BaseView{

        void setFundInfo(Common_FundManageBean fundInfo);
    }
    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestUserAccountStatistics(int nid);
    }
}
