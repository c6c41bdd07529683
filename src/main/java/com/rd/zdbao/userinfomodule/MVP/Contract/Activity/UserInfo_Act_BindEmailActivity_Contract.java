/*
 * Email binding contract whose Presenter checks raw input widgets before a bind request. The View
 * exposes its code button so the Presenter can work on it, and also takes the bind result and a
 * confirm dialog.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_BindEmailActivity_Contract {
    interface View extends Common_BaseView {

        void setBindEmailSuccess(boolean isSuccess);

        void showConfirmDialog(String title, String content);

        TextView getCodeBtn();
    }

    abstract class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        /**
         * Receives the edit widgets themselves rather than strings, plus the agreement flag, so
         * reading and checking the text happen inside the Presenter.
         */
        public abstract void checkParams(ClearEditText email, ClearEditText code, boolean isReadElectricAgreement);

        /**
         * Gets the button and a remaining time in milliseconds, so the countdown is driven from
         * the Presenter.
         */
        public abstract void continueCountDownTimer(TextView msgBtn, long millisUntilFinished);

        public abstract void requestBindEmail(String email, String code);
    }
}
