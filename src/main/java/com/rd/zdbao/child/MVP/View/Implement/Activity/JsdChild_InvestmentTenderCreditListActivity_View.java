/*
 * Builds the tabbed investment-product list. init asks the presenter for the investment types. The
 * presenter then calls back initViewPagerIndicatorView, which takes a fragment adapter from the
 * presenter and attaches it to the ViewPager. That method also links the TabLayout to the pager
 * and styles the tab strip. The adapter field is filled only once, so any later callback leaves
 * the existing tabs untouched.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestmentTenderCreditListActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_InvestmentTenderCreditListActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.utlis.lib.ViewUtils;

/**
 * 投资产品，我要投资
 *
 */
@Route(value = {"JinShangDaiRoute://jsdChild/InvestmentTenderCreditListActivity"},
        interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_InvestmentTenderCreditListActivity_View extends JsdChild_BaseActivity<JsdChild_InvestmentTenderCreditListActivity_Contract.Presenter, JsdChild_InvestmentTenderCreditListActivity_Presenter>
        implements JsdChild_InvestmentTenderCreditListActivity_Contract.View {

    LinearLayout lyParent;
    TabLayout desTabLayout;
    ViewPager tabViewPager;
    // Stays null until the first initViewPagerIndicatorView call; once it is non-null, the pager
    // is not rebuilt.
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;


    @Override
    protected void setTitleBar() {
        setActionbarBar("投资产品", R.color.white, R.color.app_text_normal_color, true, true);


    }

    @Override
    protected void getData() {


    }

    @Override
    protected void initMyView() {
        lyParent = (LinearLayout) findViewById(R.id.lyParent);
        desTabLayout = (TabLayout) findViewById(R.id.desTabLayout);
        tabViewPager = (ViewPager) findViewById(R.id.tabViewPager);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_investment_tender_credit_layout);
    }

    @Override
    protected void init() {
        // Tabs appear only after the presenter responds by calling initViewPagerIndicatorView.
        mPresenter.requestInvestType();
    }

    @Override
    protected void setListeners() {

        desTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initViewPagerIndicatorView() {
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager());
            tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // Keeps every page alive offscreen, so switching tabs does not recreate fragments;
            // with 3 tabs the limit is 3.
            tabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            //绑定 TabLayout 和 ViewPager
            desTabLayout.setupWithViewPager(tabViewPager);
            // Posted so it runs after the TabLayout has been laid out and its tab views have
            // sizes; the x22 dimension is passed for both sides.
            desTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setUpIndicatorWidth(desTabLayout, (int) getResources().getDimension(R.dimen.x22), (int) getResources().getDimension(R.dimen.x22));
                }
            });
            // The TabLayout's first child is the strip that holds the tab views. Middle dividers
            // are drawn between tabs only and inset by the x20 dimension.
            LinearLayout ll = (LinearLayout) desTabLayout.getChildAt(0);
            ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            ll.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_shape_divider_gray));
            ll.setDividerPadding((int) getResources().getDimension(R.dimen.x20));
        }
    }
}
