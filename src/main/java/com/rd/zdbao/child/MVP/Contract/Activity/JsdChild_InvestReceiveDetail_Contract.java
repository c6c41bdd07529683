/*
 * Pairs a return detail screen's view with its presenter. The presenter has setters for the
 * tender, cId and borrow ids and a requestData(int) call, and the view receives a
 * ReturnDetail_Bean through setData.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.ReturnDetail_Bean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_InvestReceiveDetail_Contract {

    interface View extends Common_BaseView {
        // 设置数据
        void setData(ReturnDetail_Bean bean);
    }

    abstract class Presenter extends Common_BasePresenter<JsdChild_InvestReceiveDetail_Contract.View> {

        /**
         * Empty lifecycle hook, so subclasses inherit a no-op unless they override it.
         */
        public void onStart() {

        }

        // 设置ID
        public abstract void setTenderId(String tenderId);

        // 设置顺延的Id
        public abstract void setCId(String cId);

        // 设置招标的Id
        public abstract void setBorrowId(String borrowId);

        // 请求数据
        public abstract void requestData(int type);
    }
}
