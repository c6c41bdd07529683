/*
 * Pairs a common-question list screen with a presenter that requests pages by a parameter map
 * built from a type string. The presenter keeps the page number and the loaded questions. Results
 * reach the view through setQuestionList.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;

import java.util.List;
import java.util.Map;

/**
 * Question items share the notice bean type used by the notice and help centre contracts.
 */
public interface MoneyManage_Act_QuestionListActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 常见问题列表信息
         */
        void setQuestionList(List<MoneyManage_Bean_Notice> questionList);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {
        /**
         * 常见问题列表
         */
        public abstract void requestQuestionList(Map<String,Object> map);
        /**
         * 常见问题参数
         */
        public abstract Map<String, Object> getQuestionList_Params(String type);

        /**
         * 获取总的数据
         */
        public abstract List<MoneyManage_Bean_Notice> getQuestionListAll();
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
