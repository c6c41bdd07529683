/*
 * Shows the user's red packets as swipeable tabs under a title bar whose right-hand text opens a
 * usage rules dialog. The presenter supplies the tab fragment adapter, and
 * initViewPagerIndicatorView wires it into the ViewPager and TabLayout and styles the tab strip.
 * The title click sends a fixed key to the presenter, and setUseRuleDialog is the contract's view
 * callback that shows a title and body in a closable dialog.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_MyAwardRedCashActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_MyAwardRedCashActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.ViewUtils;

@Route(value = "JinShangDaiRoute://userInfo/MyAwardRedCashActivity"
        , interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_MyAwardRedCashActivity_View
        extends UserInfo_BaseActivity<UserInfo_Act_MyAwardRedCashActivity_Contract.Presenter
        , UserInfo_Act_MyAwardRedCashActivity_Presenter>
        implements UserInfo_Act_MyAwardRedCashActivity_Contract.View{

    /**
     * Both widgets are assigned in initMyView, and any method here that touches them before that
     * throws a NullPointerException.
     */
    TabLayout desTabLayout;
    ViewPager tabViewPager;

    /**
     * Stays null until the first initViewPagerIndicatorView call, so it also marks whether the
     * tabs are already set up.
     */
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;

    @Override
    protected void initMyView() {
        desTabLayout         = (TabLayout) findViewById(R.id.desTabLayout);
        tabViewPager         = (ViewPager) findViewById(R.id.tabViewPager);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_my_award_red_cash_layout);
    }

    @Override
    protected void init() {
        initViewPagerIndicatorView();
    }

    @Override
    protected void setListeners() {
        // All three callbacks are empty, so tab changes need nothing beyond the pager syncing that
        // setupWithViewPager sets up.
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
        tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This key selects the red packet rules; the voucher screen sends a different key
                // through the same presenter call.
                mPresenter.requestUseRule("staticPacketTips");
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("我的红包", R.color.white, R.color.app_text_normal_color, true,
                true);
        settvTitleStr(tvRightTitleRight, "使用规则",R.color.app_text_normal_color);
    }

    @Override
    protected void getData() {

    }

    public void initViewPagerIndicatorView(){
        // The null check makes the setup run once, so a second call leaves the adapter and tab
        // strip as they are.
        if (mIndicatorViewPagerAdapter == null){
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager());
            tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // With the limit equal to the tab count, for example 3 for 3 tabs, swiping away never
            // destroys a tab's fragment.
            tabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            desTabLayout.setupWithViewPager(tabViewPager);
            // Posting delays the indicator width change until after the queued layout pass has
            // sized the tabs.
            desTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setUpIndicatorWidth(desTabLayout,(int)getResources().getDimension(R.dimen.x22),(int)getResources().getDimension(R.dimen.x22));
                }
            });
            // The TabLayout's first child is the strip that holds the tab views.
            // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, so two tabs get one divider
            // and the outer edges get none.
            LinearLayout linearLayout = (LinearLayout)desTabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_shape_divider_gray));
            linearLayout.setDividerPadding((int)getResources().getDimension(R.dimen.x20));
        }
    }

    @Override
    public void setUseRuleDialog(String title, String bodyText) {
        Common_CustomDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context);
        //显示dialog，需要将布局文件放入dialogBuilder.showDialog,
        View root = (LayoutInflater.from(context)).inflate(R.layout.userinfo_dialog_use_rules
                ,null);
        // The dialog is shown before its texts are set, which works because the title and content
        // views belong to the same inflated root the dialog displays.
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog(root);
        TextView dialogTitle = (TextView) root.findViewById(R.id.title);
        ImageView dialog_close = (ImageView) root.findViewById(R.id.icon_close);
        TextView dialogContent = (TextView) root.findViewById(R.id.content);
        //赋值
        dialogTitle.setText(title);
        dialogContent.setText(bodyText);
        // The dialog is final so this listener can capture it, and the close icon is the only
        // dismissal this method sets up.
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

}
