/*
 * Declares the draw screen contract. The View shows the balance and freezing money, a hint tip and
 * the transfer outcome, and it exposes its code button to the presenter.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_Draw_Contract {
    public interface View extends Common_BaseView{

        void setUserMoneyInfo(String balance, String freezing_money);

        void setTransferTo3Success(boolean isSuccessTransferTo3, String errorMsg);

        void setHintTip(String hintTip);

        TextView getCodeBtn();
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestHintTip();

        public abstract void getUserMoneyInfo();

        /**
         * Takes the widgets along with usable_balance and isPhoneReqSend from the caller, so this
         * check receives those values on each call instead of reading them from elsewhere.
         */
        public abstract void checkParams(EditText etAmount, EditText etPassword, EditText etCode, double usable_balance, boolean isPhoneReqSend);

        public abstract void continueCountDownTimer(final TextView codeBtn, long millisUntilFinished);
    }
}
