/*
 * Declares the draw record list contract. requestDrawRecord takes no page argument, so the page
 * number is presenter state that the view reads or changes through getPage and setPage.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.DrawRecordBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_DrawRecord_Contract {
    public interface View extends Common_BaseView{
        void setRecordList(List<DrawRecordBean> recordList);
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestDrawRecord();

        public abstract int getPage();
        public abstract void setPage(int page);
    }
}
