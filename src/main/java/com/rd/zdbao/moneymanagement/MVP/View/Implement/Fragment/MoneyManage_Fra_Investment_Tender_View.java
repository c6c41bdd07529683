/*
 * Builds a tab strip over a swipeable pager of child pages. The presenter supplies the page
 * adapter, created against this fragment's child fragment manager. initViewPagerIndicatorView
 * binds the adapter to the pager, links the TabLayout to that pager, and then styles the indicator
 * and the dividers between tabs. It relies on initMyView having already looked up the three views,
 * and on the presenter being available when init runs.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseNoToolbarFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Investment_Tender_Contract;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_Investment_Tender_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.ViewUtils;

public class MoneyManage_Fra_Investment_Tender_View extends MoneyManagement_BaseNoToolbarFragment<MoneyManage_Fra_Investment_Tender_Contract.Presenter, MoneyManage_Fra_Investment_Tender_Presenter> implements MoneyManage_Fra_Investment_Tender_Contract.View {


    LinearLayout lyParent;
    TabLayout desTabLayout;
    ViewPager tabViewPager;
    /**
     * Null until the first initViewPagerIndicatorView call. Once it is set, a later call skips the
     * whole setup, so the pager is never rebuilt.
     */
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;

    /**
     * Packs the string under the key "Arguments", so it travels with the fragment's arguments
     * bundle and survives the fragment being re-created.
     */
    public static Fragment newInstance(String mArguments) {
        Fragment fragment = new MoneyManage_Fra_Investment_Tender_View();
        Bundle bundle = new Bundle();
        bundle.putString("Arguments", mArguments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMyView() {

        lyParent = (LinearLayout) public_view.findViewById(R.id.lyParent);
        desTabLayout = (TabLayout) public_view.findViewById(R.id.desTabLayout);
        tabViewPager = (ViewPager) public_view.findViewById(R.id.tabViewPager);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.moneymanage_fragment_investment_tender_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {

        // Must run after initMyView has filled desTabLayout and tabViewPager, because the setup
        // below dereferences both.
        initViewPagerIndicatorView();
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

    /**
     * 初始化tab布局
     */
    public void initViewPagerIndicatorView() {

        if (null == mIndicatorViewPagerAdapter) {

            // Pages are created with this fragment's child manager, not the activity's fragment
            // manager.
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getChildFragmentManager());
            tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // The limit equals the page count, so every page stays alive once created. For
            // example, with three tabs no page is destroyed when swiping from the first to the
            // last.
            tabViewPager
                    .setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            // Must follow setAdapter, because setupWithViewPager builds its tabs from the pager's
            // current adapter.
            desTabLayout.setupWithViewPager(tabViewPager);

            // Posted so the width change runs after the tab strip has been laid out, when the tab
            // views have sizes to adjust.
            desTabLayout.post(new Runnable() {
                @Override
                public void run() {

                    ViewUtils.setUpIndicatorWidth(desTabLayout, (int) getResources().getDimension(R.dimen.x22), (int) getResources().getDimension(R.dimen.x22));

                }
            });


            // The first child of a TabLayout is the strip that holds the tab views. Giving it
            // middle dividers draws a gray separator between neighbouring tabs, inset by the x20
            // dimension.
            LinearLayout linearLayout = (LinearLayout) desTabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_shape_divider_gray));
            linearLayout.setDividerPadding(((int) getResources().getDimension(R.dimen.x20)));
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
