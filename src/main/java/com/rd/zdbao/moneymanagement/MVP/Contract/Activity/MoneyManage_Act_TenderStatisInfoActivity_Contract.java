/*
 * Links a statistics screen to a presenter that takes an id and requests statistics. The result
 * reaches the screen as one MoneyManage_Bean_TenderStatics through setData.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics;

public interface MoneyManage_Act_TenderStatisInfoActivity_Contract {
    interface View extends Common_BaseView {

        void setData(MoneyManage_Bean_TenderStatics data);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestStatisticInfo(String id);

    }
}
