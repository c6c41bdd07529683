/*
 * Declares the find-trade-password contract. checkParams takes the edit fields and a code-sent
 * flag, and requestFindTradePwd takes plain strings. The View receives the outcome and a dialog
 * with title, message and button text, and it exposes its code button.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_FindTradePwdActivity_Contract {
    public interface View extends Common_BaseView{
        void setFindTradePwdSuccess(boolean isSuccess, String errorMsg);

        void showConfirmDialog(String title, String errorMsg, String button_text);

        TextView getCodeBtn();
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        /**
         * versionState is an argument of both this request and checkParams, so the caller supplies
         * it on every call.
         */
        public abstract void requestFindTradePwd(String password, String passwordAgain, String code, int versionState);

        public abstract void checkParams(final ClearEditText etOldPwd, final ClearEditText etPwd, ClearEditText etCode, boolean isPhoneReqSend,int versionState);

        public abstract void continueCountDownTimer(final TextView codeBtn, long millisUntilFinished);
    }
}
