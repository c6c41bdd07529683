/*
 * Pairs a View that has a success-flag callback with an abstract Presenter whose checkParams takes
 * the EditText itself. Here onStart is left to the base class.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.EditText;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_ModifyNickNameActivity_Contract {

    interface View extends Common_BaseView {
        void setModifyUserNickNameSuccess(boolean success, String extra);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        public abstract void checkParams(EditText editText);
    }
}
