/*
 * Declares the view and presenter pair for an award list screen. The presenter requests summary
 * figures, produced records and usage records, each filtered by a status string. It keeps a
 * current page number, and the view receives a list through setInfoList and three summary strings
 * through setStaticInfo.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_RedPackage;

import java.util.List;

public interface UserInfo_Fragment_MyAwardList_Contract {


    interface View extends Common_BaseView {

        void setInfoList(List<UserInfo_Bean_RedPackage> dataList);

        /**
         * The three figures arrive as display strings, so the view does no number formatting or
         * arithmetic on them.
         */
        void setStaticInfo(String totalCount, String avgRate, String investAmount);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        //初始化数据
        public abstract void requestStaticInfo(String status);

        public abstract void requestProduceInfo(String status);

        // 查询红包使用记录
        public abstract void requestUseLogInfo(String status);

        /**
         * The page counter is held in the presenter so that the view can reset it before a refresh
         * or advance it for the next page.
         */
        public abstract int getCurrentPage();

        public abstract void setCurrentPage(int currentPage);


    }
}
