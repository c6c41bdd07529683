/*
 * Credit-rights transfer list contract. The Presenter holds a page number behind getPage and
 * setPage and requests one page of transfers for a status. The View receives the page, status and
 * list together.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditorTransfer;

import java.util.List;

public interface UserInfo_Act_CreditRightsTransferActivity_Contract {
    interface View extends Common_BaseView {
        /**
         * Gets page and status along with the list, so the View can tell which request the data
         * answers.
         */
        void setCreditRightData(int page, String  status, List<UserInfo_Bean_CreditorTransfer> creditList);
    }

    abstract class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestCreditRightsDataList(int page, String status);


        public abstract int getPage();

        public abstract void setPage(int page);
    }
}
