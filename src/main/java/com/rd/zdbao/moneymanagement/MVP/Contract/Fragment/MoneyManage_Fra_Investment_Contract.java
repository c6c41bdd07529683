/*
 * Links the investment overview to a presenter that requests third-party service data and returns
 * three display links. The view gets a title and six result strings, given as all/interest pairs
 * for yeb, ftg and jsd.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface MoneyManage_Fra_Investment_Contract {
    interface View extends Common_BaseView {
        void setWangDaiTitle(String wangDaiTitle);

        void setResultShow(String yeb_all, String yeb_interest, String ftg_all, String ftg_interest, String jsd_all, String jsd_interest);
    }


    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void requestInvestThirdService();

        public abstract String getFtgShowLink();

        public abstract String getJsdShowLink();

        public abstract String getFundShowLink();

    }
}
