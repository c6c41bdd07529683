/*
 * Hosts the investment management tabs: a ViewPager of fragments with a TabLayout bound to it. The
 * presenter builds the fragment adapter in init from isPart, which getBundleValues reads from the
 * launch bundle. The title bar's right-hand text shows a calendar icon and opens the repayment
 * calendar screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_InvestManageActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_InvestManageActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.ViewUtils;

/**
 * 功能: 投资管理
 */
@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://userInfo/InvestManageActivity")
public class UserInfo_Act_InvestManageActivity_View extends UserInfo_BaseActivity<UserInfo_Act_InvestManageActivity_Contract.Presenter, UserInfo_Act_InvestManageActivity_Presenter> implements UserInfo_Act_InvestManageActivity_Contract.View {

    TabLayout mTabIndicator;
    ViewPager mTabViewPager;
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;
    /**
     * Stays empty until getBundleValues runs; a bundle without the "isPart" key sets it to "0".
     */
    String isPart = "";

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tvRightTitleRight == v.getId()) {
            Bundle mBundle = new Bundle();
            // The calendar screen is opened with an empty bundle.
            intentTool.intent_RouterTo(context,"JinShangDaiRoute://userInfo/InvestManage_RepayCalendarActivity",mBundle);
        }
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        isPart = mBundle.getString("isPart", "0");
    }

    @Override
    protected void initMyView() {
        mTabIndicator = (TabLayout) findViewById(R.id.tab_indicator);
        mTabViewPager = (ViewPager) findViewById(R.id.tab_viewPager);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_investmanage_layout);
    }

    @Override
    protected void init() {
        initViewPagerIndicatorView();
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资管理", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setVisibility(View.VISIBLE);
        // create方法第一个参数是Resources对象，
        // 第二个参数是要将SVG转成VectorDrawableCompat对象的资源id，
        // 第三个参数是主题
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), com.rd.zdbao.commonmodule.R.drawable.drawable_svg_icon_calendar, context.getTheme());
        //这个一定要设置，否则SVG图像无法显示
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        // setCompoundDrawables draws at the bounds set just above, so the icon sits left of the
        // text at its minimum size.
        tvRightTitleRight.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    @Override
    protected void getData() {

    }

    public void initViewPagerIndicatorView() {
        // The guard ensures the adapter, the offscreen limit and the tab dividers are set up only
        // once.
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager(), isPart);
            mTabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // The offscreen limit equals the tab count, so with 3 tabs every fragment stays alive
            // while the user swipes between them.
            mTabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            mTabIndicator.setupWithViewPager(mTabViewPager);
            // Posting defers the indicator width change until the TabLayout has processed its
            // pending layout, so the tabs set up just above are in place when it is adjusted.
            mTabIndicator.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setUpIndicatorWidth(mTabIndicator, ((int) getResources().getDimension(R.dimen.x22)), ((int) getResources().getDimension(R.dimen.x22)));
                }
            });
            // The TabLayout's first child is cast to the LinearLayout that holds the tab views,
            // which then gets gray dividers between tabs.
            LinearLayout linearLayout = (LinearLayout) mTabIndicator.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_shape_divider_gray));
            linearLayout.setDividerPadding((int) getResources().getDimension(R.dimen.x20));
        }
    }


}
