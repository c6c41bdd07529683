/*
 * Pairs a bond tender detail screen with a presenter that requests one tender by id. The result is
 * delivered through setDetailData, since the request returns nothing.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderDetail;

/**
 * Mirrors the plain tender detail contract but uses the bond tender detail bean.
 */
public interface MoneyManage_Act_BondsTenderDetailActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 详情信息
         */
        void setDetailData(MoneyManage_Bean_BondsTenderDetail detailData);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 标详情
         */
        public abstract void requestTenderDetail(String id);
    }

}
