/*
 * Shows an account fund summary whose layout and navigation depend on a systemLevel value passed
 * in the launching Bundle. getBundleValues stores systemLevel, and initMyView, init, onClick and
 * setFundInfo all branch on it, so it has to be read before those run. init and pull-to-refresh
 * both call the presenter's requestUserAccountStatistics, and the presenter answers through
 * setFundInfo, which stops the refresh indicator and fills the amount fields. Clicks open other
 * routed screens, each passed a Bundle carrying the same systemLevel.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_FundManage_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_FundManage_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundManageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Navigation to this route passes through the named interceptor before the activity opens.
 */
@Route(value = "JinShangDaiRoute://jsdChild/FundManageActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_FundManageActivity extends JsdChild_BaseActivity<JsdChild_FundManage_Contract.Presenter, JsdChild_FundManage_Presenter> implements JsdChild_FundManage_Contract.View, View.OnClickListener {
    private TextView fundmanage_touziquan, fundmanage_gouwuka, fundmanage_tixian, fundmanage_zong, fundmanage_shouyi,
            fundmanage_yue, fundmanage_benxi, fundmanage_jifeng, fundmanage_hongbao, fundmanage_freeze,
            fundmanage_investManage;
    private SmartRefreshLayout fundmanage_swipe_lay;
    private LinearLayout fundmanage_touziquan_lay, fundmanage_hongbao_lay;
    /**
     * -1 is the "not supplied" marker checked in getBundleValues; 2 and 3 change which views are
     * shown, and other values keep the full layout.
     */
    private int systemLevel = -1;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        // When the Bundle has no "systemLevel" key, the -1 default sends the activity to FinishA
        // rather than building a screen with no level.
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_fund_manage);
    }

    @Override
    protected void initMyView() {
        fundmanage_swipe_lay = (SmartRefreshLayout) findViewById(R.id.fundmanage_swipe_lay);
        fundmanage_zong = (TextView) findViewById(R.id.fundmanage_zong);
        fundmanage_shouyi = (TextView) findViewById(R.id.fundmanage_shouyi);
        fundmanage_yue = (TextView) findViewById(R.id.fundmanage_yue);
        fundmanage_benxi = (TextView) findViewById(R.id.fundmanage_benxi);
        fundmanage_jifeng = (TextView) findViewById(R.id.fundmanage_jifen);
        fundmanage_hongbao = (TextView) findViewById(R.id.fundmanage_hongbao);
        fundmanage_touziquan = (TextView) findViewById(R.id.fundmanage_touziquan);
        fundmanage_gouwuka = (TextView) findViewById(R.id.fundmanage_gouwuka);
        fundmanage_freeze = (TextView) findViewById(R.id.fundmanage_freeze);
        fundmanage_investManage = (TextView) findViewById(R.id.fundmanage_investManage);
        fundmanage_tixian = (TextView) findViewById(R.id.fundmanage_tixian);
        fundmanage_touziquan_lay = (LinearLayout) findViewById(R.id.fundmanage_touziquan_lay);
        fundmanage_hongbao_lay = (LinearLayout) findViewById(R.id.fundmanage_hongbao_lay);
        // Level 2 gets a different label on this button, and onClick routes it to DrawActivity
        // instead of WithDrawActivity.
        if (2 == systemLevel) {
            fundmanage_tixian.setText("可用金额转3.0");
        } else {
            fundmanage_tixian.setText("提现");
        }
    }

    @Override
    protected void init() {
        // Level 2 hides the two layouts whose amounts setFundInfo also skips for that level; level
        // 3 hides the investManage entry, though its click listener is still registered in
        // setListeners.
        switch (systemLevel) {
            case 2:// vip
                fundmanage_touziquan_lay.setVisibility(View.GONE);
                fundmanage_hongbao_lay.setVisibility(View.GONE);
                break;
            case 3:// 托管
                fundmanage_investManage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // First load of the statistics; the result comes back through setFundInfo.
        mPresenter.requestUserAccountStatistics(systemLevel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListeners() {
        fundmanage_investManage.setOnClickListener(this);
        fundmanage_tixian.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
        // A pull repeats the same request, and setFundInfo ends the refresh animation when the
        // data arrives.
        fundmanage_swipe_lay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestUserAccountStatistics(systemLevel);
            }
        });
    }

    /**
     * Called at the start of setFundInfo, so the indicator stops for both the initial load and a
     * pull-to-refresh.
     */
    public void closeRefresh() {
        fundmanage_swipe_lay.finishRefresh();
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("资金管理", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setText("查看资金记录");
        tvRightTitleRight.setVisibility(View.VISIBLE);
        tvRightTitleRight.setTextColor(getResources().getColor(R.color.app_text_normal_color));
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // The Bundle is built once before dispatch, so every target screen receives the same
        // systemLevel this screen was opened with.
        Bundle mBundle = new Bundle();
        mBundle.putInt("systemLevel", systemLevel);
        super.onClick(v);
        if (R.id.fundmanage_tixian == v.getId()) {// 提现
            if (systemLevel == 2) {// 升级3.0
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/DrawActivity", mBundle);
            } else {
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/WithDrawActivity", mBundle);
            }
        } else if (R.id.fundmanage_investManage == v.getId()) {// 投资管理
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestManageActivity", mBundle);
        } else if (R.id.tvRightTitleRight == v.getId()) {// 查看资金记录
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/FundRecordActivity", mBundle);
        }
    }

    @Override
    public void setFundInfo(Common_FundManageBean fundManageBean) {
        closeRefresh();
        // 初始化格式化后保留的小数位数以及保留的模式
        DecimalFormat df = new DecimalFormat("0.00");
        // DOWN truncates toward zero instead of rounding: 12.349 shows as "12.34" and -1.999 as
        // "-1.99", while the "0.00" pattern pads 0.5 to "0.50".
        df.setRoundingMode(RoundingMode.DOWN);
        fundmanage_zong.setText("" + df.format(fundManageBean.getAccountTotal()));
        fundmanage_shouyi.setText("" + df.format(fundManageBean.getInterestSum()));
        fundmanage_yue.setText("" + df.format(fundManageBean.getAccountUsable()));
        fundmanage_benxi.setText("" + df.format(fundManageBean.getAccountCollectionTotal()));
        // The score goes in without the two-decimal formatter, so it shows exactly as its string
        // form.
        fundmanage_jifeng.setText("" + fundManageBean.getValidScore());
        // For level 2 these two fields keep their layout text; their rows were hidden in init.
        if (2 != systemLevel) {// vip无红包与投资券
            fundmanage_hongbao.setText("" + df.format(fundManageBean.getsRedPack()));
            fundmanage_touziquan.setText("" + df.format(fundManageBean.getdRedPack()));
        }
        fundmanage_gouwuka.setText("" + df.format(fundManageBean.getPetCardSum()));
        fundmanage_freeze.setText("" + df.format(fundManageBean.getInvestFreezeTotal()));
    }
}
