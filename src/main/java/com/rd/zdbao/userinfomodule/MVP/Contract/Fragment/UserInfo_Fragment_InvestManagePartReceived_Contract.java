/*
 * Declares the view and presenter pair for a paged list of partly received investment returns. The
 * presenter tracks the page and fetches it with requestData. It pushes each page to the view
 * through setData and exposes the list it has collected through getAllInvestReceive.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestReceive;

import java.util.List;

public interface UserInfo_Fragment_InvestManagePartReceived_Contract {


    interface View extends Common_BaseView {

        void setData(List<UserInfo_Bean_InvestReceive> list);

    }

    abstract class Presenter extends Common_BasePresenter<View> {


        /**
         * This empty override gives subclasses a start step that does nothing, so no data loads
         * until requestData is called.
         */
        @Override
        public void onStart() {
        }

        public abstract void setPage(int page);

        public abstract int getPage();

        public abstract void requestData();

        public abstract List<UserInfo_Bean_InvestReceive> getAllInvestReceive();
    }
}
