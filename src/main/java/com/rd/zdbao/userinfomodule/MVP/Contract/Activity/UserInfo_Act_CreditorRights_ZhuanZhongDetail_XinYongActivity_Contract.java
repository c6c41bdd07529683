/*
 * Same pairing as the DiYa variant: requestCreditDetail and requestCreditReCall take a credit id,
 * and the View shows a UserInfo_Bean_CreditYiChuDetail and a recall status string.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;

public interface UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Contract {
    interface View extends Common_BaseView {
        void setDetailData(UserInfo_Bean_CreditYiChuDetail detailBean);
        /**
         * Reports the recall as a single status text, so success and failure share one callback.
         */
        void recallReuslt(String statusText);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        @Override
        public void onStart() {
        }

        public abstract void requestCreditDetail(String creditId);

        public abstract void requestCreditReCall(String creditId);
    }
}
