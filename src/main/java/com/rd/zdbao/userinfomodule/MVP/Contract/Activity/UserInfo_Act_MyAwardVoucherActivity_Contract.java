/*
 * Mirrors the red-cash contract. The View accepts a title and description for the use-rule dialog,
 * and the Presenter supplies a tab adapter for a given FragmentManager and requests rules by URL.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_MyAwardVoucherActivity_Contract{

    interface View extends Common_BaseView {
        void setUseRuleDialog(String title,String desc);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm);
        public abstract void requestUseRule(String url);
    }
}
