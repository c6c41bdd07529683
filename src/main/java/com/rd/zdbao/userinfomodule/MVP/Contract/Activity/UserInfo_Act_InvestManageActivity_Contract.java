/*
 * Tab screen contract with an empty View. Its Presenter only builds a Common_TabFragmentAdapter
 * from a FragmentManager and a loan type string.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_InvestManageActivity_Contract {
	interface View extends Common_BaseView {

	}

	abstract class Presenter extends Common_BasePresenter<View> {

		public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager supportFragmentManager, String loanType);
	}

}
