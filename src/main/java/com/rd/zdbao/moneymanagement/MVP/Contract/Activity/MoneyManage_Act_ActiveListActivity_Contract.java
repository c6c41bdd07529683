/*
 * Pairs a screen that shows an activity list with a presenter that requests pages of it. The
 * request takes a parameter map that the presenter can also build. The method returns nothing, so
 * results reach the screen through setActiveList. The accumulated items and the current page
 * number stay on the presenter between requests.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Active;

import java.util.List;
import java.util.Map;

/**
 * Paging state is read and written through getCurrentPage and setCurrentPage, not passed into
 * requestActiveList.
 */
public interface MoneyManage_Act_ActiveListActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 活动列表
         */
        void setActiveList(List<MoneyManage_Bean_Active> activeList);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {

        /**
         * 活动列表
         */
        public abstract void requestActiveList(Map<String,Object> map);
        /**
         * 活动列表参数
         */
        public abstract Map<String, Object> getActiveList_Params();
        /**
         * 获取总的数据
         */
        public abstract List<MoneyManage_Bean_Active> getActiveListAll();
        /**
         * 获取当前页
         */
        public abstract int getCurrentPage();
        /**
         * 设置当前页
         */
        public abstract void setCurrentPage(int currentPage);
    }

}
