/*
 * Repayment calendar contract. The Presenter holds a page and requests amounts for a day or a
 * month, with year, month and day as strings. The View gets a list of day beans, or the month bean
 * with its year and month.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CalendarInfo_Bean;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_Calendar_Current_Month_Bean;

import java.util.List;

public interface UserInfo_Act_InvestManage_RepayCalendar_Contract {

	interface View extends Common_BaseView {

		void setDayMoneyList(List<UserInfo_Bean_CalendarInfo_Bean> investInterestDayBeanList);

		/**
		 * Year and month come back with the bean, so the View knows which month the data covers.
		 */
		void setMonthMoneyList(UserInfo_Bean_Calendar_Current_Month_Bean listBean, String year, String month);
	}

	abstract class Presenter  extends Common_BasePresenter<View> {

		public abstract void setPage(int page);

		public abstract int getPage();

		public abstract void requestDayMoney(String year, String month, String day);

		public abstract void requestMonthMoney(String year, String month);
	}

}
