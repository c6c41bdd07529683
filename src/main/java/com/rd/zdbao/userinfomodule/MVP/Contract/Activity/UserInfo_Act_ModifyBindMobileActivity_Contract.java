/*
 * Has the same shape as the email contract. The nested View exposes its code button and a
 * success-plus-extra callback, and the abstract Presenter declares three operations that
 * subclasses fill in.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.TextView;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_ModifyBindMobileActivity_Contract {

    interface View extends Common_BaseView {
        void setVerifyCodeSuccess(boolean success,String extra);
        TextView getCodeBtn();
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        /**
         * The empty body gives subclasses a no-op onStart.
         */
        @Override
        public void onStart() {
        }
        public abstract void getSmgCode();
        public abstract void verifyCode(String code);
        public abstract void continueCountDownTimer(TextView btn,long time);
    }
}
