/*
 * Credit detail contract that loads detail by id and type and requests a price from amount, rate
 * and loan expiry days. It sells with an activity price, pay password and per price. The sale
 * outcome returns as three separate texts.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditKeChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditOperation;

public interface UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_Contract {
    interface View extends Common_BaseView {
        void setDetailData(UserInfo_Bean_CreditKeChuDetail detailBean);

        void setNewPriceData(UserInfo_Bean_CreditOperation priceBean);

        /**
         * Success, error and status texts arrive separately, leaving the View to choose what to
         * display.
         */
        void setCreditSellResult(String successText, String errorText, String statusText);
    }

    abstract class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestCreditDetail(String creditId, String creditType);

        /**
         * Expiry days are a double here, unlike the int overdue days in the DiYa contract's
         * requestCreditOperation.
         */
        public abstract void requestCreditOperation(double creditAmount, double creditInterestRate, double loanExpireDays);

        public abstract void requestCreditSell(String creditId, double activityPrice, String payPwd, double perPrice);
    }
}
