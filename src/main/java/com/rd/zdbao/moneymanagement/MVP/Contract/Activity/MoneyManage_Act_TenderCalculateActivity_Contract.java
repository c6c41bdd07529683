/*
 * Pairs an earnings calculator screen with a presenter offering three calculation requests. Each
 * request takes benjin and a bid rate as Strings and returns nothing.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

/**
 * All three request variants report through the single setCalculate callback.
 */
public interface MoneyManage_Act_TenderCalculateActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * Receives the result already formatted as a String.
         */
        void setCalculate(String calculateResult);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 收益计算器
         */
        public abstract void requestCalculate(String benjin,String bidRate);
        /**
         * 收益计算器2
         */
        public abstract void requestCalculate3(String benjin,String bidRate);

        /**
         * 收益计算器3
         */
        public abstract void requestCalculate4(String benjin, String bidRate);
    }

}
