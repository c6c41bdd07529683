/*
 * Receive-detail contract with a single request by loan id and a single View setter that takes the
 * resulting bean. The Presenter does not override onStart.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_ReceiveDetail;

public interface UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Contract {
    interface View extends Common_BaseView {
        void setDataDetail(UserInfo_Bean_InvestManage_ReceiveDetail receiveDetailBean);
    }

    abstract class Presenter extends Common_BasePresenter<View> {
        public abstract void requestData(String loanId);
    }
}
