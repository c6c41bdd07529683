/*
 * Declares the real-name contract: a View that gets an identify-info callback and a commit outcome
 * with a message, and a Presenter bound to it.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_Act_RealName_Contract {
    public interface View extends Common_BaseView{
        void requestIdentifySucc();

        void commitSucc(boolean isSucc, String result);
    }

    public abstract static class Presenter extends Common_BasePresenter<View>{
        public abstract void requestUserIdentifyInfoStatus3();

        /**
         * Takes the edit widgets themselves, so the implementation reads the name and code text
         * directly.
         */
        public abstract void clickConfirm(String versionState, ClearEditText etName, ClearEditText etCode, List<String> list);
    }
}
