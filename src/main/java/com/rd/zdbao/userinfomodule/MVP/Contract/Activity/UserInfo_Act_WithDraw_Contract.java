/*
 * Declares a View that receives account info, a skip URL, a fee tip and a hint, and exposes its
 * code button. The abstract Presenter requests account info, fee and hint, and validates the form.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserDrawInfoBean;

public interface UserInfo_Act_WithDraw_Contract {
    interface View extends Common_BaseView {
        void setUserDrawAccountInfo(Common_UserDrawInfoBean bean);
        void setSkipUrl(String url);
        void setDrawFeeTip(String fee,String amount);
        void setHintTip(String hint);
        TextView getCodeBtn();
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        @Override
        public void onStart() {

        }
        public abstract void requestDrawAccountInfo();
        /**
         * The amount goes in as a String, and setDrawFeeTip hands back both fee and amount, so the
         * View can match each tip to the amount it was requested for.
         */
        public abstract void requestDrawFee(String amount);
        public abstract void requestHintTip();
        public abstract void checkParams(TextView codeBtn,EditText amount,EditText message,boolean isRead);
        public abstract void continueCountDownTimer(final TextView codeBtn, long millisInFuture);
    }
}
