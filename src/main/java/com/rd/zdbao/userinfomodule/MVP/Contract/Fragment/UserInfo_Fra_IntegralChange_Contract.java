/*
 * Declares the view and presenter pair for a paged list of integral change records. The presenter
 * keeps the current page number through getPageNum and setPageNum. It hands each loaded list to
 * the view through setIntegralChangeData, and the view's closeRefresh ends a pull-to-refresh.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_IntegralChange;

import java.util.List;

public interface UserInfo_Fra_IntegralChange_Contract {


    interface View extends Common_BaseView {

        void setIntegralChangeData(List<UserInfo_Bean_IntegralChange> integralChangeList);

        void closeRefresh();

    }

    abstract class Presenter extends Common_BasePresenter<View> {

        //初始化数据
        public abstract void initData(int type);
        /**
         * The limit is passed as a String and its meaning is left to the concrete presenter.
         */
        public abstract void requestIntegralChangeData(String limit);

        public abstract int getPageNum();

        public abstract void setPageNum(int pageNum);
    }
}
