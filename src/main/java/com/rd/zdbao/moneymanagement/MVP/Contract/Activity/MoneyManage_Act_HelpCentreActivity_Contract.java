/*
 * Pairs a help centre screen with a presenter that loads common questions and menu entries. The
 * view gets separate callbacks for the question list, the menu list and closing the refresh
 * indicator. The presenter also has closeRefresh and an initData that takes an integer area.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_HelpMenu;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;

import java.util.List;

/**
 * closeRefresh appears on both view and presenter, so the presenter can end the refresh indicator
 * through its own method or the view's.
 */
public interface MoneyManage_Act_HelpCentreActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 常见问题列表信息
         */
        void setQuestionListview(List<MoneyManage_Bean_Notice> questionList);
        /**
         * 常见问题菜单栏信息设置
         */
        void setMenuView(List<MoneyManage_Bean_HelpMenu> menuList);
        /**
         *关闭刷新框
         */
        void closeRefresh();
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 帮助中心信息
         */
        public abstract void requestHelpCentreInfo();

        /**
         *关闭刷新框
         */
        public abstract void closeRefresh();

        /**
         *初始化数据
         */
        public abstract void initData(int area);
    }

}
