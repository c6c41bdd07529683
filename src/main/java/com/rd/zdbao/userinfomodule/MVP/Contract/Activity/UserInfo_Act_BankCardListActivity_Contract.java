/*
 * Contract for the bank-card list screen. The View takes the card list and a skip URL, and the
 * Presenter, bound to that View, requests the list or an edit.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;

import java.util.List;

public interface UserInfo_Act_BankCardListActivity_Contract {
    interface View extends Common_BaseView {

        void setBankList(List<Common_UserBankCardInfoBean> bankCardList);

        void setSkipUrl(String skipUrl);
    }

    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * Empty override, so implementations do nothing on start unless they override it again.
         */
        @Override
        public void onStart() {

        }

        public abstract void requestBankCardList();

        public abstract void requestEditBankCard();
    }
}
