/*
 * Contract for a credit detail screen: load a credit's detail, ask for a price from amount, rates
 * and overdue days, then sell with a trading password. The View receives each answer through its
 * own setter, plus a list of strings from requestDisList.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditKeChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditOperation;

import java.util.List;

public interface UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_Contract {
    interface View extends Common_BaseView {
        void setDetailData(UserInfo_Bean_CreditKeChuDetail detailBean);

        void setNewPriceData(UserInfo_Bean_CreditOperation priceBean);

        void setCreditSellResult(String statusMessage);

        void setDisListData(List<String > disListData);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        @Override
        public void onStart() {
        }

        public abstract void requestCreditDetail(String id,  String creditType);

        /**
         * Amounts and rates are passed as double, so callers hand over floating values with their
         * rounding; overdue days is a whole int count.
         */
        public abstract void requestCreditOperation(double creditAmount, double creditInterestRate, double transferInterestRate, int overdueDays);

        /**
         * The trading password goes in as a plain String argument alongside the credit id and a
         * double activity value.
         */
        public abstract void requestCreditSell(String creditId, double specialActivity, String tradingpassword);

        public abstract void requestDisList();
    }
}
