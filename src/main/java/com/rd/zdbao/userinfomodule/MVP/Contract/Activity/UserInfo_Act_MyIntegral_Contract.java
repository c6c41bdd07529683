/*
 * Declares a View that is given a UserInfo_Bean_MyIntegral, and an abstract Presenter that
 * requests that data with no arguments and also builds a tab adapter.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_MyIntegral;

public interface UserInfo_Act_MyIntegral_Contract {

    interface View extends Common_BaseView {
        void setMyIntegralData(UserInfo_Bean_MyIntegral bean);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
         public abstract void requestIntegralData();
         /**
          * The FragmentManager comes from the caller, so the activity chooses which manager backs
          * the tabs.
          */
         public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm);
    }
}
