/*
 * Shows the user's coin totals above tabbed lists, with a button that opens a coin exchange web
 * page. init first binds the presenter's tab adapter and then asks the presenter for the balance,
 * and setMyIntegralData writes the returned total and available score into text views. Selecting
 * the first tab shows the total description and value, and any other tab hides them. Button clicks
 * arrive in the shared onClick, which runs the base handling and then filters by view id.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_MyIntegral_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_MyIntegral;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_MyIntegral_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

@Route(value = "JinShangDaiRoute://userInfo/myIntegralActivity"
        ,interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_MyIntegral_View
        extends UserInfo_BaseActivity<UserInfo_Act_MyIntegral_Contract.Presenter
        , UserInfo_Act_MyIntegral_Presenter>
        implements UserInfo_Act_MyIntegral_Contract.View{

    LinearLayout lyParent;
    TabLayout desTabLayout;
    ViewPager tabViewPager;
    TextView tvTotalPointsDescription;
    TextView tvTotalPoints;
    TextView tvCanPoints;
    TextView tvBtnLottery;

    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;


    @Override
    public void onClick(View v) {
        // Calling super first keeps the base activity's click handling, and this override only
        // adds the tvBtnLottery case.
        super.onClick(v);
        if (v.getId() == R.id.tvBtnLottery){
            //领取福利
            Bundle bundle = new Bundle();
            // The bundle gives the interaction web view route a bar title under barname and the
            // page address under url.
            bundle.putString("barname", "金币兑换");
            bundle.putString("url", Common_WeiXinHttpPath.SCORE_AWARD);
            getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://jinShangDai/interactionWebView",bundle);
        }
    }

    @Override
    protected void initMyView() {
        lyParent = (LinearLayout) findViewById(R.id.lyParent);
        desTabLayout         = (TabLayout) findViewById(R.id.desTabLayout);
        tabViewPager         = (ViewPager) findViewById(R.id.tabViewPager);
        tvTotalPointsDescription = (TextView) findViewById(R.id.tvTotalPointsDescription);
        tvTotalPoints = (TextView) findViewById(R.id.tvTotalPoints);
        tvCanPoints = (TextView) findViewById(R.id.tvCanPoints);
        tvBtnLottery = (TextView) findViewById(R.id.tvBtnLottery);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_my_integral_layout);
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
        // The presenter handles the balance request, and setMyIntegralData is the contract method
        // that shows the result.
        mPresenter.requestIntegralData();
    }

    @Override
    protected void setListeners() {
        desTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only position 0 shows the total description and value. Positions 1 and up hide
                // both with GONE, so their space collapses too.
                if (tab.getPosition() == 0){
                    tvTotalPointsDescription.setVisibility(View.VISIBLE);
                    tvTotalPoints.setVisibility(View.VISIBLE);
                }else{
                    tvTotalPointsDescription.setVisibility(View.GONE);
                    tvTotalPoints.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Passing this sends taps to the onClick override above, which acts only when the id
        // matches.
        tvBtnLottery.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的金币", R.color.white, R.color.app_text_normal_color, true,
                true);
    }

    @Override
    protected void getData() {
    }

    public void initViewPagerIndicatorView(){
        // The guard skips the whole setup once an adapter exists, so repeated calls have no
        // effect.
        if (mIndicatorViewPagerAdapter == null){
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager());
            tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // The offscreen limit equals the page count, so every tab's fragment is kept, for
            // example 3 pages with a limit of 3.
            tabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            desTabLayout.setupWithViewPager(tabViewPager);
            // This is queued rather than run now, so the indicator width is adjusted after the
            // tabs are laid out.
            desTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setUpIndicatorWidth(desTabLayout,(int)getResources().getDimension(R.dimen.x22),(int)getResources().getDimension(R.dimen.x22));
                }
            });
            // The first child of a TabLayout is its strip of tabs, and middle dividers put one
            // line between each pair, so three tabs get two.
            LinearLayout linearLayout = (LinearLayout)desTabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_shape_divider_gray));
            linearLayout.setDividerPadding((int)getResources().getDimension(R.dimen.x20));
        }
    }

    @Override
    public void setMyIntegralData(UserInfo_Bean_MyIntegral beanMyIntegral) {
        // A null bean leaves both texts unchanged. Otherwise the total and score each pass through
        // Textutils.checkText before display.
        if (beanMyIntegral != null){
            tvTotalPoints.setText(Textutils.checkText(beanMyIntegral.getTotal()));
            tvCanPoints.setText(Textutils.checkText(beanMyIntegral.getScore()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
