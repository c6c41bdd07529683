/*
 * Mobile binding contract with the same shape as the email one. The Presenter checks the phone and
 * code widgets and the agreement flag, then requests the bind. The View hands over its code button
 * and takes the bind outcome and a confirm dialog.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface UserInfo_Act_BindMobileActivity_Contract {
    interface View extends Common_BaseView {

        void setBindMobileSuccess(boolean message);

        void showConfirmDialog(String title, String content);

        TextView getCodeBtn();
    }

    abstract class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        /**
         * Takes widgets rather than text, so trimming and validation belong to the Presenter, not
         * the View.
         */
        public abstract void checkParams(ClearEditText mobile, ClearEditText code,  boolean isReadElectricAgreement);

        public abstract void continueCountDownTimer(TextView msgBtn, long millisUntilFinished);

        /**
         * Takes plain strings, so it can be called directly once the input has already been
         * checked.
         */
        public abstract void requestBindMobile(String mobile, String code);
    }
}
