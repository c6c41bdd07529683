/*
 * Follows the same paged pattern as the recharge-record contract, here for a list of
 * UserInfo_Bean_WithdrawRecord with requestWithDrawRecord and getPage/setPage.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_WithdrawRecord;

import java.util.List;

public interface UserInfo_Act_WithDrawRecord_Contract {

    interface View extends Common_BaseView {
        void setWithDrawRecordList(List<UserInfo_Bean_WithdrawRecord> list);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        @Override
        public void onStart() {
        }
        public abstract void requestWithDrawRecord();
        /**
         * The request carries no page number, so the page is reached only through these accessors.
         */
        public abstract int getPage();
        public abstract void setPage(int page);
    }
}
