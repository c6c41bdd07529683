/*
 * Pairs a tabbed list screen with its presenter. The presenter builds the
 * Common_TabFragmentAdapter from a FragmentManager the caller supplies and requests the investment
 * types. The view exposes a call that sets up its ViewPager indicator.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

// 投标，定期宝等列表界面
public interface JsdChild_InvestmentTenderCreditListActivity_Contract {
    interface View extends Common_BaseView {
        //  初始化ViewPager的指示器界面
        void initViewPagerIndicatorView();
    }

    /**
     * Declares no onStart hook of its own, unlike most presenters in this package.
     */
    abstract class Presenter extends Common_BasePresenter<JsdChild_InvestmentTenderCreditListActivity_Contract.View> {
        // 获取ViewPagerFragment的Adapter
        public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm);

        // 请求投资类型
        public abstract void requestInvestType();
    }
}
