/*
 * Shows the automatic-bidding screen as tabbed pages. init asks the presenter for a fragment
 * adapter, binds it to the ViewPager and links the TabLayout to that pager. Navigation to this
 * screen passes through the interceptor registered under the userInfo route. The tab listener,
 * click handler and lifecycle overrides add nothing beyond their super calls.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_AutomaticBidding_Contract;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_AutomaticBidding_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ViewUtils;

@Route(value = "JinShangDaiRoute://userInfo/automaticBiddingActivity", interceptors = "JinShangDaiRoute://userInfo")
public class MoneyManage_Act_AutomaticBidding_View extends MoneyManagement_BaseActivity<MoneyManage_Act_AutomaticBidding_Contract.Presenter, MoneyManage_Act_AutomaticBidding_Presenter> implements MoneyManage_Act_AutomaticBidding_Contract.View {
    LinearLayout lyParent;
    TabLayout desTabLayout;
    ViewPager tabViewPager;
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;

    @Override
    public void onClick(View view) {
        super.onClick(view);

    }

    @Override
    protected void initMyView() {
        lyParent = findViewById(R.id.lyParent);
        desTabLayout = findViewById(R.id.desTabLayout);
        tabViewPager = findViewById(R.id.tabViewPager);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_automatic_bidding_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void init() {
        initViewPagerIndicatorView();
    }

    @Override
    protected void setListeners() {
        // All three callbacks are empty; tab switching relies only on setupWithViewPager.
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
    protected void setTitleBar() {
        setActionbarBar("自动投标", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * 初始化ViewPager表格
     */
    public void initViewPagerIndicatorView() {
        // The null check stops the adapter, pager and tab setup from being built a second time if
        // this method is called again.
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager());
            tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // The limit equals the page count, so the fragment of every tab stays alive off
            // screen; with three tabs the limit is 3 and swiping destroys no page.
            tabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            // Linking after setAdapter lets the TabLayout create one tab for each adapter page,
            // using the adapter's page titles.
            desTabLayout.setupWithViewPager(tabViewPager);
            // Posted so the indicator width change runs later on the UI thread, after this setup
            // code has returned and the new tabs exist.
            desTabLayout.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.setUpIndicatorWidth(desTabLayout, (int) getResources().getDimension(R.dimen.x22), (int) getResources().getDimension(R.dimen.x22));
                        }
                    }
            );
            // The TabLayout's first child is the strip that holds the tab views.
            // SHOW_DIVIDER_MIDDLE draws the gray divider only between tabs, and the x20 padding
            // insets it at top and bottom.
            LinearLayout linearLayout = (LinearLayout) desTabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context,R.drawable.drawable_shape_divider_gray));
            linearLayout.setDividerPadding((int) getResources().getDimension(R.dimen.x20));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
