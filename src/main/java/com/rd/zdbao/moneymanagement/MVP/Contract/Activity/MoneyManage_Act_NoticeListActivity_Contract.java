/*
 * Pairs a notice list screen with a presenter that requests pages of notices and marks a notice
 * read. Each request takes a parameter map, and a matching builder makes it from a type or a
 * notice id. The page number and the loaded notices stay on the presenter.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;

import java.util.List;
import java.util.Map;

/**
 * Only the list request has a view callback; the read request has no result method here.
 */
public interface MoneyManage_Act_NoticeListActivity_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {
        /**
         * 公告列表
         */
        void setNoticeList(List<MoneyManage_Bean_Notice> noticeList);
    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {

        /**
         * 公告列表
         */
        public abstract void requestNoticeList(Map<String,Object> map);
        /**
         * 公告列表参数
         */
        public abstract Map<String, Object> getNoticeList_Params(String type);

        /**
         * 获取总的数据
         */
        public abstract List<MoneyManage_Bean_Notice> getNoticeListAll();
        /**
         * 获取当前页
         */
        public abstract int getCurrentPage();
        /**
         * 设置当前页
         */
        public abstract void setCurrentPage(int currentPage);

        /**
         * 公告列表读取
         */
        public abstract void requestNoticeRead(Map<String,Object> map);
        /**
         * 公告读取参数
         */
        public abstract Map<String, Object> getNoticeRead_Params(String id);
    }

}
