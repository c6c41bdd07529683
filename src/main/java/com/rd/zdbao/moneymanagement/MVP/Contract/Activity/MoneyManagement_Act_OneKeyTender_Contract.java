/*
 * Connects the one-key tender screen to a presenter that loads investment detail by id, places a
 * multi-bid and shows description and recharge dialogs. Detail comes back to the screen through
 * setOnKeyinvestDetailsData.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_OnKeyInvestDetail;

public interface MoneyManagement_Act_OneKeyTender_Contract {
    interface View extends Common_BaseView {

        void setOnKeyinvestDetailsData(MoneyManage_Bean_OnKeyInvestDetail onKeyInvestDetail);

    }


    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestbankNoPwdSet();

        public abstract void requestInvestDetail(String id);

        /**
         * Every argument is declared as a String, amounts and periods included, so callers pass
         * text rather than numbers.
         */
        public abstract void requestInvestMulti(String accountId, String bidAmount, String dayBorrowId, String productType,String bidPwd, String borrowPeriod, String borrowStyle, String investIds);

        public abstract void showOnKeyDesDialog();

        public abstract void showToRechargeDialog();

        /**
         * Empty body, so subclasses can leave onStart out.
         */
        @Override
        public void onStart() {

        }
    }
}
