/*
 * Main money-management screen that hosts four fixed pages in a ViewPager kept in step with a
 * bottom RadioGroup, plus a right drawer kept locked closed. The launch bundle picks the start
 * tab, init builds the pages and shows it, and the two listeners from setListeners keep the pager
 * and the radio buttons pointing at the same tab. Tabs are numbered 1 to 4 in navigationItemIndex,
 * while pager positions run 0 to 3, so every crossing between them adds or subtracts one. Back
 * presses go to the presenter's exit, and user info is refreshed through the presenter only when
 * logged in.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.Public.Common_Main_PublicCode;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManagement_Act_MainActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManagement_Act_MainActivity_Presenter;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_Find_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_Home_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_Investment_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_MyInfo_View;
import com.rd.zdbao.moneymanagement.R;

/**
 * @描述: 理财-主界面：底部四个标签（首页、网贷、发现、我的），右侧抽屉为网贷筛选
 */
@Route("JinShangDaiRoute://moneyManagement/mainActivity")
public class MoneyManagement_Act_MainActivity_View extends MoneyManagement_BaseActivity<MoneyManagement_Act_MainActivity_Contract.Presenter, MoneyManagement_Act_MainActivity_Presenter>
        implements MoneyManagement_Act_MainActivity_Contract.View {

    private DrawerLayout drawerLayout;
    private RadioGroup mainRadioGroup;
    private ViewPager mainViewPager;
    /**
     * Slot order must match the ids in getTabId and the radio checks in setListeners: slot 0 home,
     * 1 investment, 2 find, 3 my info.
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * 当前标签，从1开始：1首页 2网贷 3发现 4我的
     */
    private int navigationItemIndex = 1;

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Only the investment tab constant selects tab 2; a missing key gives "" and, like any
        // other value, falls to tab 1, e.g. passing "abc" opens home.
        String tab = mBundle.getString("tab", "");
        if (Common_Main_PublicCode.MoneyManagement_TAB_INVESTMENT.toString().equals(tab)) {
            navigationItemIndex = 2;
        } else {
            navigationItemIndex = 1;
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanagement_act_main_layout);
    }

    @Override
    protected void initMyView() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        mainRadioGroup = (RadioGroup) findViewById(R.id.mainRadioGroup);
        mainViewPager = (ViewPager) findViewById(R.id.mainViewPager);
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();
    }

    @Override
    protected void init() {
        Common_Application.getInstance().setMainAppIsStart(true);
        // Locked closed so a swipe from the edge cannot open the drawer; only code holding the
        // DrawerLayout from getDrawerLayout can change that.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        fragments[0] = MoneyManage_Fra_Home_View.newInstance("");
        fragments[1] = MoneyManage_Fra_Investment_View.newInstance("");
        fragments[2] = new MoneyManage_Fra_Find_View();
        fragments[3] = MoneyManage_Fra_MyInfo_View.newInstance("");
        // 四个页面同时创建，随主界面一起 onResume
        mainViewPager.setOffscreenPageLimit(fragments.length - 1);
        mainViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance; the array has to be filled before the adapter is
                // set, or getItem would return null.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        int index = navigationItemIndex;
        // Checking the radio button and then calling showTab directly covers the case where the
        // button is already checked and the change listener would not fire.
        mainRadioGroup.check(getTabId(index));
        showTab(index);
    }

    @Override
    protected void setListeners() {
        mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe to position 2 sets tab 3 and checks the find button; that check fires
                // onCheckedChanged, which calls showTab(3) for the page already shown, so the two
                // listeners do not keep triggering each other.
                navigationItemIndex = position + 1;
                mainRadioGroup.check(getTabId(navigationItemIndex));
            }
        });
        mainRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the four tab buttons does nothing, leaving the pager where it is.
                if (checkedId == R.id.mainTabHome) {
                    showTab(1);
                } else if (checkedId == R.id.mainTabInvestment) {
                    showTab(2);
                } else if (checkedId == R.id.mainTabFind) {
                    showTab(3);
                } else if (checkedId == R.id.mainTabMyInfo) {
                    showTab(4);
                }
            }
        });
    }

    @Override
    protected void getData() {
        // A logged-out user skips the refresh, so refreshUserInfoSuccess is only reached after
        // login.
        if (mPresenter.isLoginStatus()) {
            mPresenter.initP();
        }
    }

    private int getTabId(int index) {
        int[] ids = {R.id.mainTabHome, R.id.mainTabInvestment, R.id.mainTabFind, R.id.mainTabMyInfo};
        // Maps tab 1 to 4 onto the button ids; an index of 0 or 5 throws
        // ArrayIndexOutOfBoundsException.
        return ids[index - 1];
    }

    /**
     * 显示第index个标签的页面
     */
    private void showTab(int index) {
        navigationItemIndex = index;
        // Passing false switches without the slide animation; position is index - 1, e.g. tab 4
        // shows pager position 3.
        mainViewPager.setCurrentItem(index - 1, false);
    }

    public int getNavigationItemIndex() {
        return navigationItemIndex;
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public void refreshUserInfoSuccess(Common_UserInfoBean userInfoBean) {
        // 用户信息已由Presenter保存，"我的"页面在 onResume 时按新用户刷新
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back press, so the activity is never finished here;
            // whether the app leaves is up to the presenter's exit.
            mPresenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
