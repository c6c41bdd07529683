/*
 * Declares the fund record contract, whose View receives the record types and the record list.
 * requestFundRecord takes only a nid, so the page number and the selected type are presenter
 * state, set through setPage and setSelectType before a request.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordTypeBean;

import java.util.List;

public interface JsdChild_FundRecord_Contract {
    public interface View extends Common_BaseView{
        void setRecordTypeList(List<Common_FundRecordTypeBean> recordTypes);

        void setRecordList(List<Common_FundRecordBean> recordList);
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestFundRecord(int nid);
        public abstract int getPage();
        public abstract void setPage(int page);
        public abstract void setSelectType(String selectType);
    }
}
