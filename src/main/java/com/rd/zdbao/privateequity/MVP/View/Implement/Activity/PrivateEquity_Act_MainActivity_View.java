/*
 * Private-equity main screen that shows a title bar and hosts the private-equity home fragment in
 * a single container. init adds that fragment under a fixed tag unless one already exists, getData
 * always asks the presenter to refresh user info, and back presses are handed to the presenter's
 * exit. refreshUserInfoSuccess does nothing here, since the presenter has already stored the data.
 */
package com.rd.zdbao.privateequity.MVP.View.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.privateequity.Base.PrivateEquity_BaseActivity;
import com.rd.zdbao.privateequity.MVP.Contract.Activity.PrivateEquity_Act_MainActivity_Contract;
import com.rd.zdbao.privateequity.MVP.Presenter.Implement.Activity.PrivateEquity_Act_MainActivity_Presenter;
import com.rd.zdbao.privateequity.MVP.View.Implement.Fragment.PrivateEquite_Fra_HomePrivate_View;
import com.rd.zdbao.privateequity.R;

/**
 * 私募模块主界面：标题栏下显示私募首页（PrivateEquite_Fra_HomePrivate_View）
 */
@Route("JinShangDaiRoute://privateEquity/mainActivity")
public class PrivateEquity_Act_MainActivity_View extends PrivateEquity_BaseActivity<PrivateEquity_Act_MainActivity_Contract.Presenter, PrivateEquity_Act_MainActivity_Presenter> implements PrivateEquity_Act_MainActivity_Contract.View {

    /**
     * The lookup tag for the home fragment; init finds an existing instance by this same string,
     * so changing it in one place only would add a duplicate after recreation.
     */
    private static final String TAG_HOME = "privateEquityHome";

    @Override
    protected void setContentView() {
        setContentView(R.layout.privateequity_act_main_layout);
    }

    @Override
    protected void initMyView() {
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("私募", R.color.white, R.color.app_text_normal_color, false, true);
    }

    @Override
    protected void init() {
        // 私募首页只添加一次，页面重建时沿用已恢复的那个
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragment under this tag,
        // so adding another would stack two copies.
        Fragment homeFragment = fragmentManager.findFragmentByTag(TAG_HOME);
        if (homeFragment == null) {
            // commitAllowingStateLoss does not throw if the state has already been saved, but the
            // add can then be lost on a later restore.
            fragmentManager.beginTransaction()
                    .add(R.id.flPrivateEquityContent, PrivateEquite_Fra_HomePrivate_View.newInstance(""), TAG_HOME)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void getData() {
        // Unlike the money-management main screen, this calls initP with no login check.
        mPresenter.initP();
    }

    @Override
    public void refreshUserInfoSuccess(Common_UserInfoBean useInfoVo) {
        // 用户信息已由Presenter存入模块全局对象，私募首页在onResume时据此显示确认/登录按钮
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back press and leaves the decision to exit in the presenter.
            mPresenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
