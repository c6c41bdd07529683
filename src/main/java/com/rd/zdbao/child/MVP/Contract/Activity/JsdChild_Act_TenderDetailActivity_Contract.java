/*
 * Declares the tender detail contract: the Presenter takes a tender id string, and the View
 * receives a JsdChild_Bean_TenderDetail through setDetailData.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderDetail;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_Act_TenderDetailActivity_Contract {
    public interface View extends Common_BaseView {
        void setDetailData(JsdChild_Bean_TenderDetail detailData);
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        public abstract void requestTenderDetail(String tenderId);
    }
}
