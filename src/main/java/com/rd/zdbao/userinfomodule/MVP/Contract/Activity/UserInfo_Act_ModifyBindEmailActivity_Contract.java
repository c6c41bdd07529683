/*
 * Pairs a View interface with an abstract Presenter typed on it through
 * Common_BasePresenter<View>. Concrete subclasses must implement getSmgCode, verifyCode and
 * continueCountDownTimer.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.TextView;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_ModifyBindEmailActivity_Contract {

    interface View extends Common_BaseView {
        void setVerifyCodeSuccess(boolean success,String extra);
        TextView getCodeBtn();
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        /**
         * Empty override, so concrete presenters inherit a no-op onStart.
         */
        @Override
        public void onStart() {
        }
        public abstract void getSmgCode();
        public abstract void verifyCode(String code);
        public abstract void continueCountDownTimer(TextView btn,long time);
    }
}
