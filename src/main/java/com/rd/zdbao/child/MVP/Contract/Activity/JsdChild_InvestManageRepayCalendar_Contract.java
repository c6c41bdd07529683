/*
 * Declares the calendar contract. The Presenter takes a nid and a date range for the month
 * request, and a nid with date strings for the per-day request. The View receives the month bean
 * with its start and end strings, and the list of day beans.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.Huikuan_Calendar_Bean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.Huikuan_Calendar_Current_Month_Bean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_InvestManageRepayCalendar_Contract {
    public interface View extends Common_BaseView{
        void setMonthMoneyList(Huikuan_Calendar_Current_Month_Bean calendarBean, String start_data, String end_data);

        void setDayMoneyList(List<Huikuan_Calendar_Bean> dayMoneyList);
    }
    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        /**
         * Year and month are Strings; the view gets them back through setMonthMoneyList.
         */
        public abstract void requestMonthMoney(int nid, String start_data, String end_data);

        /**
         * Unlike the month request, this one also takes version_state, and its day list is paged
         * through getPage and setPage.
         */
        public abstract void requestDayMoney(int nid, String version_state, String current_data, String end_data);

        public abstract int getPage();

        public abstract void setPage(int page);
    }
}
