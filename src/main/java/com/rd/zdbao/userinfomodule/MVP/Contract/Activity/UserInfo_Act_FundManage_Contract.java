/*
 * Fund overview contract: the Presenter requests account statistics and the View receives them as
 * one Common_FundManageBean.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundManageBean;

public interface UserInfo_Act_FundManage_Contract {

	interface View extends Common_BaseView {

		void setFundInfo(Common_FundManageBean fundInfoBean);
	}

	abstract class Presenter extends Common_BasePresenter<View> {

		/**
		 * Empty body, so starting the Presenter triggers no request.
		 */
		@Override
		public void onStart() {

		}

		public abstract void requestUserAccountStatistics();
	}

}
