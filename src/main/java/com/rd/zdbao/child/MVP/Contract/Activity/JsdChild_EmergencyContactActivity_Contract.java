/*
 * Declares the emergency contact contract. The Presenter takes a nid for the contact info and the
 * relationship list and checks the entered fields. The View receives the contact bean, a flag for
 * the relationship beans and the submit result, and it exposes its code button.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactRelationShipBean;

import java.util.List;

public interface JsdChild_EmergencyContactActivity_Contract {
    public interface View extends Common_BaseView{
        void setSubmitSuccess(boolean isSuccess, String message);

        void setHasGetShipBeans(boolean hasGetShipBeans);

        void setContactInfo(Common_ContactInfoBean contactInfo);

        TextView getCodeBtn();
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void getContactInfo(int nid);
        public abstract List<Common_ContactRelationShipBean> getCommonContactRelationShipBeans();
        public abstract void getContactRelationShip(int nid);
        /**
         * hasGet and isPhoneReqSend are passed in with the widgets and the nid, so the check
         * receives all of its inputs through the call.
         */
        public abstract void checkParams(final int nid, final ClearEditText etName, final ClearEditText etPhone, final TextView relationText, final ClearEditText etCode, boolean isPhoneReqSend, final boolean hasGet);
        public abstract void continueCountDownTimer(final TextView codeBtn, long millisUntilFinished);
    }
}
