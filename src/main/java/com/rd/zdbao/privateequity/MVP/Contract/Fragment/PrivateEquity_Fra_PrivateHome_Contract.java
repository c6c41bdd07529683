/*
 * Contract for the private-equity home list. The presenter requests banners, list data, an
 * evaluation result and investor status, then hands each result to the matching view setter. The
 * view also has closeRefresh to end its refresh state, which the presenter mirrors with its own
 * closeRefresh.
 */
package com.rd.zdbao.privateequity.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_Private;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

public interface PrivateEquity_Fra_PrivateHome_Contract {

    interface View extends Common_BaseView {
        /**
         * Sets up the banner pager; filling it happens separately through setBannerViewPagData.
         */
        void initBannerViewPager();

        void setPrivateListData(List<PrivateEquity_Bean_Private> goodsInfo);

        void setBannerViewPagData(List<Banner_ViewPager_Bean> bannerViewPagData);

        void setEvaluateResult(boolean result);

        void closeRefresh();

        /**
         * Investor status reaches the view as two separate booleans, one from each of
         * requestIsInvestor and requestSureInvestor.
         */
        void setInvestorViewData(boolean investorViewData);

        void setSureInvestor(boolean sureInvestor);
    }

    abstract static class Presenter extends Common_BasePresenter<View> {
        public abstract void requestPrivateData();

        /**
         * Returns the presenter's own list of loaded items, which the view can read directly.
         */
        public abstract List<PrivateEquity_Bean_Private> getMoneyManageBeanBondsAll();

        public abstract void requestEvaluateResult();

        /**
         * getPageNum and setPageNum expose the presenter's page counter, while initData takes the
         * page to use as an argument.
         */
        public abstract int getPageNum();

        public abstract void closeRefresh();

        public abstract void setPageNum(int pageNum);

        public abstract void requestSureInvestor();

        public abstract void requestIsInvestor();

        public abstract void requestHomeBannerData();

        public abstract void initData(int page);
    }
}
