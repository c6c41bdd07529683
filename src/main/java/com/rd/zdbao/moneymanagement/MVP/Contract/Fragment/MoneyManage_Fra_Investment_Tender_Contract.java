/*
 * Holds the tender tab screen's contract. The view adds nothing to Common_BaseView, and the
 * presenter returns a Common_TabFragmentAdapter for the FragmentManager passed in.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface MoneyManage_Fra_Investment_Tender_Contract {
    interface View extends Common_BaseView {

    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fragmentManager);

    }
}
