/*
 * Pairs a View that takes a title and description through setUseRuleDialog with an abstract
 * Presenter. The presenter builds a Common_TabFragmentAdapter from a given FragmentManager and
 * requests the rule text from a URL.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_MyAwardRedCashActivity_Contract {

    interface View extends Common_BaseView {
        void setUseRuleDialog(String title,String desc);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm);
        public abstract void requestUseRule(String url);
    }
}
