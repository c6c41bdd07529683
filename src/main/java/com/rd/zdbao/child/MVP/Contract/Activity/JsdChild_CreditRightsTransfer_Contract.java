/*
 * Declares the credit rights transfer contract, whose View is empty. The Presenter supplies
 * PopModel entries and a tab adapter built on the caller's child FragmentManager, and it takes a
 * type flag string.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.pop.spinner.PopModel;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_CreditRightsTransfer_Contract {
    public interface View extends Common_BaseView{
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract List<PopModel> getPopModels();

        public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager childFragmentManager);

        public abstract void CreditRightsTransferCanFragmentType(String flag);
    }

}
