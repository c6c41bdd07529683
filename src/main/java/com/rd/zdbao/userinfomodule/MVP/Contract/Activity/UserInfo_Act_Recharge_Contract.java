/*
 * Declares a View that receives a skip URL and a hint tip string. The abstract Presenter checks
 * the amount EditText, submits a money string and fetches the hint with no arguments.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.EditText;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_Recharge_Contract {

    interface View extends Common_BaseView {
        void setSkipUrl(String url);
        void setHintTip(String tip);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        @Override
        public void onStart() {
        }
        public abstract void checkParams(EditText money);
        public abstract void requestRechargeMoney(String money);
        public abstract void requestHintTip();
    }
}
