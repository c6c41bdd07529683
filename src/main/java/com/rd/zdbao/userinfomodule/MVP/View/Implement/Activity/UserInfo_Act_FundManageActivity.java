/*
 * Shows the signed-in user's fund summary and is the entry point to recharge, withdraw and the
 * fund record list. Each time the screen resumes it asks its presenter for account statistics, and
 * the presenter answers through setFundInfo, which fills the amount fields. The recharge and
 * withdraw buttons both go through the shared user presenter created in init. That presenter
 * reports the user's third-party account status to a listener: true opens the requested screen,
 * false shows its account-opening dialog. The title bar's right-hand text opens the fund record
 * screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundManageBean;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_FundManage_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_FundManage_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 功能: 资金管理
 */

@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://userInfo/fundManageActivity")
public class UserInfo_Act_FundManageActivity extends UserInfo_BaseActivity<UserInfo_Act_FundManage_Contract.Presenter, UserInfo_Act_FundManage_Presenter> implements UserInfo_Act_FundManage_Contract.View, View.OnClickListener {


    private SmartRefreshLayout fundmanage_swipe_lay;
    private TextView fundmanage_zong;
    private TextView fundmanage_shouyi;
    private TextView fundmanage_yue;
    private TextView fundmanage_benxi;
    private TextView fundmanage_jifeng;
    private TextView fundmanage_hongbao;
    private TextView fundmanage_touziquan;
    private TextView fundmanage_gouwuka;
    private TextView fundmanage_freeze;
    private TextView fundmanage_chongzhi;
    private TextView fundmanage_tixian;
    private LinearLayout fundmanage_hongbao_lay;
    private LinearLayout fundmanage_touziquan_lay;
    /**
     * Shared user presenter created in init. It is used only by the recharge and withdraw clicks,
     * so it must exist before either button can be tapped.
     */
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_fundmanage_layout);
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
        fundmanage_chongzhi = (TextView) findViewById(R.id.fundmanage_chongzhi);
        fundmanage_tixian = (TextView) findViewById(R.id.fundmanage_tixian);
        fundmanage_touziquan_lay = (LinearLayout) findViewById(R.id.fundmanage_touziquan_lay);
        fundmanage_hongbao_lay = (LinearLayout) findViewById(R.id.fundmanage_hongbao_lay);
    }

    @Override
    protected void init() {
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs in onResume rather than getData, so the figures are fetched again
        // whenever the user comes back to this screen, for example after finishing a recharge or
        // withdrawal.
        mPresenter.requestUserAccountStatistics();
    }

    @Override
    protected void setListeners() {
        fundmanage_tixian.setOnClickListener(this);
        fundmanage_chongzhi.setOnClickListener(this);
        // tvRightTitleRight belongs to the base activity; setTitleBar gives it its text and makes
        // it visible.
        tvRightTitleRight.setOnClickListener(this);
        // Pulling down only shows a short toast here; the figures themselves are reloaded by
        // onResume.
        fundmanage_swipe_lay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ToastUtils.TextToast(context, "下拉刷新", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Ends the swipe layout's refresh animation.
     */
    public void closeRefresh() {
        fundmanage_swipe_lay.finishRefresh();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("资金管理", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setText("查看资金记录");
        tvRightTitleRight.setVisibility(View.VISIBLE);
        tvRightTitleRight.setTextColor(getResources().getColor(R.color.app_text_normal_color));
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this method dispatches on the view id. An
        // id matching none of the branches does nothing more here.
        super.onClick(v);

        if (R.id.tvRightTitleRight == v.getId()) {
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/fundRecordActivity");
        } else if (R.id.fundmanage_tixian == v.getId()) {
            // Withdrawal is gated on the listener's answer. True routes to the withdraw screen;
            // false asks the shared presenter to show its dialog instead of navigating.
            mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                @Override
                public void requestListener(boolean thirdPartyStatus) {
                    if (thirdPartyStatus) {
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/withDrawActivity");
                    } else
                        mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                }
            });

        } else if (R.id.fundmanage_chongzhi == v.getId()) {
            // Recharge uses the same status check as withdrawal and differs only in the target
            // route.
            mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                @Override
                public void requestListener(boolean thirdPartyStatus) {
                    if (thirdPartyStatus) {
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/rechargeActivity");
                    } else
                        mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                }
            });

        }


    }

    @Override
    public void setFundInfo(Common_FundManageBean commonFundManageBean) {
        // RoundingMode.DOWN truncates toward zero instead of rounding. For example 12.349 shows as
        // "12.34" and 5 shows as "5.00", so a shown amount never exceeds the value returned by the
        // bean.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        fundmanage_zong.setText("" + df.format(commonFundManageBean.getAccountTotal()));//资金总额
        fundmanage_shouyi.setText("" + df.format(commonFundManageBean.getInterestSum()));//累计收益
        fundmanage_yue.setText("" + df.format(commonFundManageBean.getAccountUsable()));//可用余额
        fundmanage_benxi.setText("" + df.format(commonFundManageBean.getAccountCollectionTotal()));//待收本息
        // Points are not passed through the formatter; whatever getValidScore returns is shown as
        // is.
        fundmanage_jifeng.setText("" + commonFundManageBean.getValidScore());//积分
        fundmanage_hongbao.setText("" + df.format(commonFundManageBean.getsRedPack()));//现金红包
        fundmanage_touziquan.setText("" + df.format(commonFundManageBean.getdRedPack()));//投资券
        fundmanage_gouwuka.setText("" + df.format(commonFundManageBean.getPetCardSum()));//购物卡
        fundmanage_freeze.setText("" + df.format(commonFundManageBean.getInvestFreezeTotal()));//投资冻结
    }


}
