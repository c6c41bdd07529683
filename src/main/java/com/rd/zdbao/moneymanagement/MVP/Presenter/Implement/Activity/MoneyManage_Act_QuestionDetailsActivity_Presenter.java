/*
 * Presenter for the question details screen; its onStart is empty and it makes no requests.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_QuestionDetailsActivity_Contract;

public class MoneyManage_Act_QuestionDetailsActivity_Presenter extends MoneyManage_Act_QuestionDetailsActivity_Contract.Presenter {

    @Override
    public void onStart() {

    }
}
