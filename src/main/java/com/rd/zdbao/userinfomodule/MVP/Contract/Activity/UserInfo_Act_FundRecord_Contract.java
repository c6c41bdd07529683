/*
 * Fund record contract where the Presenter holds a selected type and a page number as state.
 * requestFundRecord takes no arguments, so any type filter or paging can only come from values set
 * earlier through setSelectType and setPage. The View receives the type list and record list
 * separately.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordTypeBean;

import java.util.List;

public interface UserInfo_Act_FundRecord_Contract {
	interface View extends Common_BaseView {

		void setRecordTypeList(List<Common_FundRecordTypeBean> typeList);

		void setRecordList(List<Common_FundRecordBean> recordList);
	}

	abstract class Presenter extends Common_BasePresenter<View> {

		@Override
		public void onStart() {

		}

		public abstract void setSelectType(String selectType);

		public abstract int getPage();


		public abstract void setPage(int page);


		/**
		 * Call after setSelectType and setPage, since this request has no parameters of its own.
		 */
		public abstract void requestFundRecord();






	}

}
