/*
 * Couples the discovery screen with a presenter that requests page info. The view takes menu items
 * for both a list view and a recycler view, plus banner data, and can end its refresh.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_FindMenu;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public interface MoneyManage_Fra_Find_Contract {
    interface View extends Common_BaseView {
        void setMenuListview(List<MoneyManage_Bean_FindMenu> data);

        void setMenuRecyclerview(List<MoneyManage_Bean_FindMenu> data);

        void setBannerViewPagerData(List<Banner_ViewPager_Bean> datas);

        void closeRefresh();

    }


    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void initData(int i);

        public abstract void requestFindPageInfo();

        /**
         * Both View and Presenter declare closeRefresh, as separate methods on separate types.
         */
        public abstract void closeRefresh();

    }
}
