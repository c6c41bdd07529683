/*
 * Declares a paged list contract. The View takes a list of UserInfo_Bean_RechargeRecord, and the
 * abstract Presenter exposes a no-argument requestRechargeRecord alongside a page getter and
 * setter.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_RechargeRecord;

import java.util.List;

public interface UserInfo_Act_RechargeRecord_Contract {

    interface View extends Common_BaseView {
        void setRechargeRecordList(List<UserInfo_Bean_RechargeRecord> list);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        @Override
        public void onStart() {
        }
        public abstract void requestRechargeRecord();
        /**
         * requestRechargeRecord takes no page number, so the page is reached only through getPage
         * and setPage.
         */
        public abstract int getPage();
        public abstract void setPage(int page);
    }
}
