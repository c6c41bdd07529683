/*
 * Emergency contact form contract. The Presenter fetches the saved contact and the relationship
 * options, exposes the options through a getter, checks the raw form widgets and drives a
 * countdown. The View learns whether options were obtained, the saved contact and the submit
 * result with a message.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactRelationShipBean;

import java.util.List;

public interface UserInfo_Act_EmergencyContactActivity_Contract {
    interface View extends Common_BaseView {
        void setHasGetShipBeans(boolean hasGet);

        void setSubmitSuccess(boolean isSuccess, String message);

        void setContactInfo(Common_ContactInfoBean contactBean);

        TextView getCodeBtn();


    }

    abstract class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        /**
         * Returns the relationship option beans directly; whether they were obtained is reported
         * separately through setHasGetShipBeans.
         */
        public abstract List<Common_ContactRelationShipBean> getCommonContactRelationShipBeans();

        /**
         * Takes the widgets plus two flags, whether a relationship was chosen and isEditReal, so
         * every form check runs inside the Presenter.
         */
        public abstract void checkParams(ClearEditText name, ClearEditText phone, TextView contactShip, ClearEditText addr, boolean isContactShipSelect, boolean isEditReal);

        public abstract void continueCountDownTimer(TextView msgBtn, long millisUntilFinished);

        public abstract void getContactInfo();

        public abstract void getContactRelationShip();


    }
}
