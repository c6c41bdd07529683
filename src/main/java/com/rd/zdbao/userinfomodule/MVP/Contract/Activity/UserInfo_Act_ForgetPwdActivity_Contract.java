/*
 * Password reset contract. The Presenter requests a message code using the phone field and code
 * button, and continues a countdown on a button. registerBtn takes phone, password, confirmation
 * and code fields. The View is told only of success.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_ForgetPwdActivity_Contract {

	interface View extends Common_BaseView {

		void setPasswordSuccess();
	}

	abstract class Presenter extends Common_BasePresenter<View> {

		/**
		 * Gets the code button and phone field as widgets, plus a message type string that selects
		 * the kind of code.
		 */
		public abstract void getMessageCode(TextView codeBtn, String msgType, ClearEditText userPhoneEdit);

		public abstract void continueCountDownTimer(TextView msgBtn, long millisUntilFinished);

		public abstract void registerBtn(ClearEditText userPhoneEdit, ClearEditText pwdEdit, ClearEditText confirmPwdEdit, ClearEditText msgCodeEdit);
	}

}
