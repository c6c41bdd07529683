/*
 * Investment detail contract. The Presenter requests an investment's detail and its return list by
 * the same id and holds a page number. The View receives the list and the detail bean through
 * separate setters.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_Invesed;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_InvestDetail;

import java.util.List;

public interface UserInfo_Act_InvestManage_InvestDetailActivity_Contract {

	interface View extends Common_BaseView {

		void setReturnListData(List<UserInfo_Bean_InvestManage_Invesed> returnBeanList);

		void setDetailData(UserInfo_Bean_InvestManage_InvestDetail detailBean);
	}

	abstract class Presenter extends Common_BasePresenter<View> {


		@Override
		public void onStart() {

		}

		public abstract void requestHasInvestDetail(String invertId);
		/**
		 * Has no page parameter, so any paging of the return list can only use the value stored
		 * through setPage.
		 */
		public abstract void requestHasInvestReturnList(String invertId);


		public abstract int getPage();

		public abstract void setPage(int page);
	}

}
