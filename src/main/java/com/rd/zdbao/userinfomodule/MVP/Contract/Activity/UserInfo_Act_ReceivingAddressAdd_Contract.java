/*
 * Declares a View with a saveSuccess callback and an abstract Presenter. The presenter's isCheck
 * receives the form widgets themselves, including the code button and checkbox, rather than
 * extracted strings.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_ReceivingAddressAdd_Contract {

    interface View extends Common_BaseView {
        void saveSuccess();
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        public abstract void getMessageCode(TextView codeBtn);
        public abstract void isCheck(ClearEditText name,ClearEditText mobile,ClearEditText code,TextView codeBtn,ClearEditText area,ClearEditText address,CheckBox checkBox);
        /**
         * A final modifier on a parameter is not part of the method signature, so it does not bind
         * implementations of this abstract method.
         */
        public abstract void continueCountDownTimer(final TextView codeBtn, long millisInFuture);
    }
}
