/*
 * Declares a generic detail contract whose View receives data of type T. The nested types declare
 * their own T, because static member types cannot use the outer interface's type parameter.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.Map;

public interface JsdChild_CreditRightsTransferDetails_Contract<T>  {
    public interface View <T> extends Common_BaseView{
        void setDetailData(T credit_data);
    }

    public abstract static class Presenter<T> extends Common_BasePresenter<View> {
        public abstract Map<String, Object> getRequestParams(String tender_id);

        public abstract void requestTenderDetailsData(Map<String, Object> request_parmas);

        public abstract void initPresenter(T t);
    }
}
