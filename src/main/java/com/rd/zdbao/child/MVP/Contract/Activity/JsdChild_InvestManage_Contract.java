/*
 * Pairs an empty View with a Presenter whose only abstract method builds a
 * Common_TabFragmentAdapter from the caller's fragment manager and an int passed as vice_type_4.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

/**
* 我的投资页面。契约
*/
public interface  JsdChild_InvestManage_Contract{
    public interface View extends Common_BaseView {

    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager getSupportFragmentManager, int vice_type_4);
    }

}
