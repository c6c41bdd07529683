/*
 * Minimal detail contract: the Presenter requests one credit's detail by id, and the View receives
 * it as a single bean through setDetailData.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;

public interface UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Contract {
    interface View extends Common_BaseView {
        void setDetailData(UserInfo_Bean_CreditYiChuDetail detailBean);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        /**
         * Empty onStart, so nothing loads automatically unless a subclass overrides it; detail
         * comes from requestCreditDetail.
         */
        @Override
        public void onStart() {
        }

        public abstract void requestCreditDetail(String id);
    }
}
