/*
 * Declares a paged contract for a UserInfo_Bean_VipRecord list. The View's setter also takes a
 * URL, and the Presenter pairs a no-argument request with page accessors.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRecord;

import java.util.List;

public interface UserInfo_Act_VipRecordActivity_Contract {

    interface View extends Common_BaseView {
        void setUserVipRecord(List<UserInfo_Bean_VipRecord> list,String url);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        /**
         * Empty override, giving a no-op onStart.
         */
        @Override
        public void onStart() {
        }
        public abstract void requestUserBuyVipRecord();
        public abstract int getPage();
        public abstract void setPage(int page);
    }
}
