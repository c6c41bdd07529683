/*
 * Contract for a credit detail with a recall action. The View reuses the
 * UserInfo_Bean_CreditYiChuDetail type and gets a recall status text. The Presenter requests the
 * detail and a recall, both by credit id.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;

public interface UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Contract {
    interface View extends Common_BaseView {
        void setDetailData(UserInfo_Bean_CreditYiChuDetail detailBean);

        void recallReuslt(String statusText);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        @Override
        public void onStart() {
        }

        public abstract void requestCreditDetail(String id);

        /**
         * Needs only the credit id; the outcome is a status string sent through recallReuslt, not
         * a boolean.
         */
        public abstract void requestCreditReCall(String creditId);
    }
}
