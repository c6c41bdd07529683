/*
 * Contract for the home page. The presenter requests home page info, and the view receives a paged
 * menu, a main banner, an ad banner and a new-borrow item, and can end its refresh.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import com.homemenuviewpager.HomeMenuBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_NewBorrowAble;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public interface MoneyManage_Fra_Home_Contract {
    interface View extends Common_BaseView {
        /**
         * row and col are given with each call, so the menu's grid size can change with the data
         * supplied.
         */
        void setMenuViewPagerData(List<HomeMenuBean> data, int row, int col);

        void initBannerViewPager();

        void setBannerViewPagerData(List<Banner_ViewPager_Bean> datas);

        void setAdBannerViewPagerData(List<Banner_ViewPager_Bean> datas);

        void setNewBorrowAbleData(MoneyManage_Bean_NewBorrowAble newBorrowAble);

        void closeRefresh();

    }


    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void initData(int i);

        public abstract void requestHomePageInfo();

        public abstract void closeRefresh();

    }
}
