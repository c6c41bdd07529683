/*
 * Declares the bind-email contract. checkParams takes the edit fields, and requestBindEmail takes
 * the plain password and address strings. The View receives the outcome or a titled confirm
 * dialog, and it exposes its code button.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_BindEmailActivity_Contract {
    public interface View extends Common_BaseView{

        void setBindEmailSuccess(boolean isSuccess);

        TextView getCodeBtn();

        void showConfirmDialog(String title, String message);
    }
    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestBindEmail(String payPwd, String mail, int versionState);
        /**
         * isPhoneReqSend and versionState come from the caller, so this check gets that state with
         * each call.
         */
        public abstract void checkParams(final ClearEditText etEmail, final ClearEditText etPwd, boolean isPhoneReqSend, final int versionState);
        public abstract void continueCountDownTimer(final TextView codeBtn, long millisUntilFinished);
    }
}
