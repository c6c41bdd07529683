/*
 * Shows the sub-account investment management screen as tabs over a ViewPager. getBundleValues
 * reads systemLevel. init builds the tabs from a fragment adapter that the presenter creates for
 * that level, then sets up the title bar's right button. For level 2 the button is hidden. For
 * levels 3 and 4 it shows a calendar icon, and tapping it opens the calendar screen with the same
 * level.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestManage_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_InvestManage_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.utlis.lib.ViewUtils;

/**
 * 子账户 投资管理主界面
 */
@Route(value = "JinShangDaiRoute://jsdChild/InvestManageActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_InvestManageActivity extends JsdChild_BaseActivity<JsdChild_InvestManage_Contract.Presenter, JsdChild_InvestManage_Presenter> implements JsdChild_InvestManage_Contract.View {
    /**
     * -1 means the bundle gave no level.
     */
    private int systemLevel = -1;//子账户级别
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;
    TabLayout mTabIndicator;
    ViewPager mTabViewPager;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        this.systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == this.systemLevel) {
            this.FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_invest_manage);
    }

    @Override
    protected void initMyView() {
        mTabIndicator = (TabLayout) findViewById(R.id.tab_indicator);
        mTabViewPager = (ViewPager) findViewById(R.id.tab_viewPager);
    }

    @Override
    protected void init() {
        initViewPagerIndicatorView();
        switch (systemLevel) {
            case 2:
                // INVISIBLE hides the button but keeps its space in the title bar.
                tvRightTitleRight.setVisibility(View.INVISIBLE);
                break;
            case 3:
            case 4:
                tvRightTitleRight.setVisibility(View.VISIBLE);
                VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(this.getResources()
                        , com.rd.zdbao.commonmodule.R.drawable.drawable_svg_icon_calendar
                        , context.getTheme());
                // setCompoundDrawables draws a drawable only within its own bounds. Without these
                // bounds the calendar icon would not appear.
                vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
                tvRightTitleRight.setCompoundDrawables(vectorDrawableCompat, null, null, null);
                // The click is routed to this activity's onClick, which checks the view id.
                tvRightTitleRight.setOnClickListener(this);
                break;
        }
    }

    public void initViewPagerIndicatorView() {
        // The null check makes the pager, tabs and dividers get set up only once, even if this
        // method is called again.
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager(), systemLevel);

            mTabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            //  预加载数量
            mTabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            mTabIndicator.setupWithViewPager(mTabViewPager);

            mTabIndicator.post(new Runnable() {
                @Override
                public void run() {
                    //  参数依次是：指示器所在的TabLayout、左边距、右边距（单位：px），只有将TabLayout的引用传递进去等待执行才有效
                    ViewUtils.setUpIndicatorWidth(mTabIndicator
                            , (int) getResources().getDimension(R.dimen.x22)
                            , (int) getResources().getDimension(R.dimen.x22));
                }
            });
            //  修改TabLayout的分割线样式
            LinearLayout linearLayout = (LinearLayout) mTabIndicator.getChildAt(0);
            //  分割线显示在两个Tab的中间
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            //  分割线drawable
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_shape_divider_gray));
            //  分割线的上下padding
            linearLayout.setDividerPadding((int) getResources().getDimension(R.dimen.x20));
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the title-bar button opens the calendar screen. The level is forwarded in a new
        // bundle under the same "systemLevel" key that getBundleValues reads here.
        if (R.id.tvRightTitleRight == v.getId()) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("systemLevel", systemLevel);
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestManageCalendarActivity", mBundle);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资管理", R.color.white, R.color.app_text_normal_color, true, true);
    }


    @Override
    protected void getData() {

    }
}
