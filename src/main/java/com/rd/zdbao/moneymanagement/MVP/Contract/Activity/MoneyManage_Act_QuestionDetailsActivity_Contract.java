/*
 * Declares a question detail screen whose view and presenter add nothing to the common base types.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

/**
 * Both nested types are empty.
 */
public interface MoneyManage_Act_QuestionDetailsActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {

    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {

    }

}
