/*
 * Declares a View notified through feedbackSuccess and an abstract Presenter. The presenter's
 * getFeedback_Params takes the message string and returns a Map of the type that requestFeedback
 * accepts.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.Map;

public interface UserInfo_Act_OpinionFeedbackActivity_Contract {

    interface View extends Common_BaseView {
        void feedbackSuccess();
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        public abstract void requestFeedback(Map<String,Object> params);
        public abstract Map<String,Object> getFeedback_Params(String message);
    }
}
