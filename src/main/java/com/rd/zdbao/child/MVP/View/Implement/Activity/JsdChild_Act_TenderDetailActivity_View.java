/*
 * Shows the detail screen for one tender. It reads the tender id and type strings from the launch
 * bundle, asks the presenter for the detail, and fills the header views and the bottom button in
 * setDetailData. A radio group swaps three fragments (project web page, risk web page, tender
 * list) into one frame. Pull-to-refresh reloads the detail and posts a list refresh event over
 * EventBus, and a returning receive event stops the animations. nextButStatus is set from the
 * login and real-name state once the detail arrives, and it decides whether the bottom button
 * opens the buy page or asks for login.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Act_TenderDetailActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderDetail;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.JsdChild_Bean_TenderDetail_TenderListReceiveEventBus;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.JsdChild_Bean_TenderDetail_TenderListRefreshEventBus;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_Act_TenderDetailActivity_Presenter;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_Fragement_TenderDetailTenderList;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_Fragment_TenderDetailWebview;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投标中心标详情页
 */
@Route("JinShangDaiRoute://jsdChild/InvestmentTenderDetailActivity")
public class JsdChild_Act_TenderDetailActivity_View extends JsdChild_BaseActivity<JsdChild_Act_TenderDetailActivity_Contract.Presenter, JsdChild_Act_TenderDetailActivity_Presenter> implements JsdChild_Act_TenderDetailActivity_Contract.View {

    /**
     * Container (flGoodsDetail) that holds whichever tab fragment is showing.
     */
    FrameLayout frameLayout;
    SmartRefreshLayout refreshLayout;
    /**
     * Filled in init in tab order: product web page, risk web page, tender list. Only the first
     * entry is added to the frame; tab switches build fresh instances.
     */
    List<Fragment> mFragmentList;
    FragmentManager mFragmentManager;
    FragmentTransaction mTransaction;
    /**
     * Kept as fields so the tab listener can rebuild the two web page fragments with the same
     * arguments each time their tab is checked.
     */
    Bundle markProductBundle, markRiskBundle;

    private ImageView imTenderDetails_bottom_calc;
    private TextView tvTenderDetails_bottom_nextBut;
    private RadioGroup rgTenderDetails;
    private FrameLayout flTenderDetails_bottom;
    private TextView tvTenderDetails_tenderYield, tvTenderDetails_tenderBegin, tvTenderDetails_tenderDeadline, tvTenderDetails_tenderProgressBarAll,
            tvTenderDetails_tenderProgressBarResidue, tvTenderDetails_tenderHint;
    private ProgressBar pbTenderDetails_tenderProgressBar;


    private String tenderId;
    private String isNomalTender;
    private String borrowType;

    /**
     * Written only by upThirdPartyOpen and read by onClick and action. Only 0 lets the bottom
     * button open the buy page.
     */
    private int nextButStatus = -1; //标的购买状态,-1未加载，1需实名认证，0可购买，3需进行登录操作，6已售罄


    /**
     * Both buttons do nothing until a detail has arrived, because the calculator needs its apr,
     * time limit and time type. Those numbers are passed as strings, with a fixed currentSystem of
     * "4".
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mJsdChild_Bean_TenderDetail != null) {
            if (v.getId() == R.id.imTenderDetails_bottom_calc) //计算器
            {
                Bundle bundle = new Bundle();
                bundle.putString("id", tenderId);
                bundle.putString("apr", mJsdChild_Bean_TenderDetail.getApr() + "");
                bundle.putString("timeLimit", mJsdChild_Bean_TenderDetail.getTimeLimit() + "");
                bundle.putString("borrowTimeType", mJsdChild_Bean_TenderDetail.getBorrowTimeType() + "");
                bundle.putString("currentSystem", "4");
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/tenderCalculateActivity", bundle);
            } else if (v.getId() == R.id.tvTenderDetails_bottom_nextBut) //下一步
            {

                // Every status other than 0, including 6 (sold out) and -1, goes to action, which
                // only reacts to a missing login or to status 1.
                if (nextButStatus != 0) {
                    action();
                } else {
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestmentTenderBuyActivity?tenderId=" + tenderId);
                }
            }
        }
    }

    /**
     * Resolves the views from the layout set in setContentView; before that layout is set,
     * findViewById finds nothing.
     */
    @Override
    protected void initMyView() {
        tvTenderDetails_tenderYield = (TextView) findViewById(R.id.tvTenderDetails_tenderYield);
        tvTenderDetails_tenderBegin = (TextView) findViewById(R.id.tvTenderDetails_tenderBegin);
        tvTenderDetails_tenderDeadline = (TextView) findViewById(R.id.tvTenderDetails_tenderDeadline);
        pbTenderDetails_tenderProgressBar = (ProgressBar) findViewById(R.id.pbTenderDetails_tenderProgressBar);
        tvTenderDetails_tenderProgressBarAll = (TextView) findViewById(R.id.tvTenderDetails_tenderProgressBarAll);
        tvTenderDetails_tenderProgressBarResidue = (TextView) findViewById(R.id.tvTenderDetails_tenderProgressBarResidue);
        tvTenderDetails_tenderHint = (TextView) findViewById(R.id.tvTenderDetails_tenderHint);
        flTenderDetails_bottom = (FrameLayout) findViewById(R.id.flTenderDetails_bottom);
        imTenderDetails_bottom_calc = (ImageView) findViewById(R.id.imTenderDetails_bottom_calc);
        tvTenderDetails_bottom_nextBut = (TextView) findViewById(R.id.tvTenderDetails_bottom_nextBut);
        rgTenderDetails = (RadioGroup) findViewById(R.id.rgTenderDetails);
        frameLayout = (FrameLayout) findViewById(R.id.flGoodsDetail);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_tenderdetail_layout);
    }

    /**
     * Missing keys default to an empty string. An empty tenderId shows a warning toast and closes
     * the screen, since every request and URL here is built from it.
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            tenderId = mBundle.getString("tenderId", "");
            isNomalTender = mBundle.getString("isNomalTender", "");
            borrowType = mBundle.getString("borrowType", "");
            if (TextUtils.isEmpty(tenderId)) {
                ToastUtils.WarnImageToast(context, "tenderId is null");
                FinishA();
            }
        }
    }

    @Override
    protected void init() {
        mFragmentManager = getSupportFragmentManager();

        mFragmentList = new ArrayList<>();
        // Appends the three bundle values as query parameters to the product page base path; for
        // example, tenderId "12" adds "&tenderId=12" before the type and borrowType parameters.
        String url = Common_WeiXinHttpPath.CREDIT_MARK_PRODUCT_4 + "&tenderId=" + tenderId + "&type=" + isNomalTender + "&borrowType=" + borrowType;
        markProductBundle = new Bundle();
        markProductBundle.putString("url", url);
        markProductBundle.putString("tenderId", tenderId);
        markProductBundle.putString("type", isNomalTender);
        markProductBundle.putString("borrowType", borrowType);

        // The product page is first in the list because it is the fragment shown at start,
        // matching the project intro tab.
        mFragmentList.add(JsdChild_Fragment_TenderDetailWebview.newInstance(markProductBundle));
        markRiskBundle = new Bundle();
        markRiskBundle.putString("url", Common_WeiXinHttpPath.CREDIT_MARK_RISK_CONTROL_4);
        mFragmentList.add(JsdChild_Fragment_TenderDetailWebview.newInstance(markRiskBundle));

        mFragmentList.add(JsdChild_Fragement_TenderDetailTenderList.newInstance(tenderId));
        // This local transaction only adds the first fragment; later tab changes use replace on
        // the same container.
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        mTransaction.add(R.id.flGoodsDetail, mFragmentList.get(0));
        mTransaction.commit();

        // Pull-down refresh is on from the start; load-more is switched on and off per tab by the
        // radio group listener.
        refreshLayout.setEnableRefresh(true);
        // First detail request; the presenter hands the result back through setDetailData.
        mPresenter.requestTenderDetail(tenderId);
    }

    @Override
    protected void setListeners() {
        imTenderDetails_bottom_calc.setOnClickListener(this);
        tvTenderDetails_bottom_nextBut.setOnClickListener(this);
        // Each tab change replaces the frame content with a new fragment instance rather than
        // reusing the one in mFragmentList. Load-more is enabled only on the tender list tab, the
        // only one that pages.
        rgTenderDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mFragmentManager = getSupportFragmentManager();
                FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
                if (checkedId == R.id.rbTenderDetailsProjectIntro)  //项目介绍
                {
                    refreshLayout.setEnableLoadmore(false);

                    mTransaction.replace(R.id.flGoodsDetail, JsdChild_Fragment_TenderDetailWebview.newInstance(markProductBundle));
                } else if (checkedId == R.id.rbTenderDetailsRiskControll)  //风险控制
                {
                    refreshLayout.setEnableLoadmore(false);
                    mTransaction.replace(R.id.flGoodsDetail, JsdChild_Fragment_TenderDetailWebview.newInstance(markRiskBundle));
                } else if (checkedId == R.id.rbTenderDetailsTenderList)  //投标列表
                {
                    refreshLayout.setEnableLoadmore(true);
                    mTransaction.replace(R.id.flGoodsDetail, JsdChild_Fragement_TenderDetailTenderList.newInstance(tenderId));
                }

                mTransaction.commit();
            }
        });

        // Load-more posts a list event with "1". Refresh reloads the detail and posts "0". Both
        // animations are stopped later by closeRefresh, from setDetailData or setRefreshResult.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                L.e("24324324");
                EventBus.getDefault().post(new JsdChild_Bean_TenderDetail_TenderListRefreshEventBus(true, "1"));
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestTenderDetail(tenderId);
                EventBus.getDefault().post(new JsdChild_Bean_TenderDetail_TenderListRefreshEventBus(true, "0"));
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    /**
     * onResume can run many times, so the isRegistered check keeps a second register call from
     * happening. Registering here also delivers any pending sticky login event.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Stops both the refresh and the load-more animation whichever one is running. The null check
     * covers calls that arrive before initMyView has bound the view.
     */
    private void closeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    JsdChild_Bean_TenderDetail mJsdChild_Bean_TenderDetail;

    /**
     * A null detail still stops the animations but keeps the previously shown data and button
     * state.
     */
    @Override
    public void setDetailData(JsdChild_Bean_TenderDetail tenderDetail) {
        closeRefresh();
        if (tenderDetail != null) {
            mJsdChild_Bean_TenderDetail = tenderDetail;
            tvMainTitle.setText(tenderDetail.getName());

            //  年化收益率
            tvTenderDetails_tenderYield.setText(tenderDetail.getApr() + "");
            // 起步金额
            tvTenderDetails_tenderBegin.setText(((int) tenderDetail.getLowestAccount()) + "元起投");
            // 投标期限
            if (tenderDetail.getBorrowTimeType() == 1) {
                tvTenderDetails_tenderDeadline.setText("期限" + tenderDetail.getTimeLimit() + "天");
            } else {
                tvTenderDetails_tenderDeadline.setText("期限" + tenderDetail.getTimeLimit() + "个月");
            }

            // 进度条
            tvTenderDetails_tenderProgressBarAll.setText("借款金额" + ((int) tenderDetail.getAccount()) + "元");
            // Remaining amount is the total minus the amount already invested; for example, 10000
            // − 9990 shows 10 remaining.
            double residue = tenderDetail.getAccount() - tenderDetail.getAccountYes();
            if (residue > 0) {
                tvTenderDetails_tenderProgressBarResidue.setText(Html.fromHtml("剩余可投：<font color=\"#FE7800\">" + ((int) residue) + "</font>元"));

                // A share strictly between 0 and 1 is shown as 1 so a small non-zero progress
                // stays visible; 0.4 becomes 1, while 37.8 truncates to 37.
                if (0 < tenderDetail.getScales() && tenderDetail.getScales() < 1) {
                    pbTenderDetails_tenderProgressBar.setProgress(1);
                } else {
                    pbTenderDetails_tenderProgressBar.setProgress((int) tenderDetail.getScales());
                }
            } else {
                // When nothing remains, the bar is forced to 100 whatever the reported share.
                tvTenderDetails_tenderProgressBarResidue.setText(Html.fromHtml("剩余可投：<font color=\"#FE7800\">0</font>元"));
                pbTenderDetails_tenderProgressBar.setProgress(100);
            }
            //提示语,付息日
            String zhaizhuan = "";
            // The transfer time text is appended only when present; otherwise the hint ends with
            // the two spaces and nothing after.
            if (tenderDetail.getSwingOutTimeStr() != null && !"".equals(tenderDetail.getSwingOutTimeStr())) {
                zhaizhuan = tenderDetail.getSwingOutTimeStr();
            }
            tvTenderDetails_tenderHint.setText(tenderDetail.getInterestWayStr() + ", "
                    + tenderDetail.getRepayStr() + "  " + zhaizhuan);

            nextButTxt(tenderDetail.getBorrowStatusStr());
        }
    }

    /**
     * The button label comes from the server's status string, but only after the login and
     * real-name checks in upThirdPartyOpen.
     */
    private void nextButTxt(String borrowStatusStr) {
        upThirdPartyOpen(borrowStatusStr);
    }

    /**
     * No logged-in user gives status 3 and "请登录". A user without the third-party account open
     * gives status 1. Otherwise "已售罄" gives status 6 with a gray bottom bar, and any other text
     * gives status 0, with the status string as the label.
     */
    private void upThirdPartyOpen(String borrowStatusStr) {
        Common_UserInfoBean userInfoBean = mBusinessApplicationInterface.getUseInfoVo();
        if (userInfoBean != null) {
            boolean thirdPartyIsOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen();
            if (!thirdPartyIsOpen) {
                nextButStatus = 1;
                tvTenderDetails_bottom_nextBut.setText("请先实名认证");
            } else {
                if (borrowStatusStr.equals("已售罄")) {
                    nextButStatus = 6;
                    flTenderDetails_bottom.setBackgroundColor(Color.parseColor("#ffbfbfbf"));
                } else {
                    nextButStatus = 0;
                }
                tvTenderDetails_bottom_nextBut.setText(borrowStatusStr);
            }
        } else {
            nextButStatus = 3;
            tvTenderDetails_bottom_nextBut.setText("请登录");
        }
    }

    /**
     * Status -1 means no detail has loaded, so clicks are ignored. The login check reads the
     * current user, not the stored status, so a user who logged out since loading is still sent to
     * the login page.
     */
    private void action() {
        if (nextButStatus != -1) {
            //登录
            if (mBusinessApplicationInterface.getUseInfoVo() == null) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            } else {
                //实名认证
                if (nextButStatus == 1) {
                    ToastUtils.WarnImageToast(context, "请先实名认证");
                }
            }
        }
    }


    /**
     * Sticky delivery means a login that finished while this screen was not registered is still
     * received on the next onResume. Reloading the detail then recomputes the button state for the
     * new user.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(Common_LoginSuccess_EventBus eventBus) {
        if (eventBus.isLoginSuccess()) {
            mPresenter.requestTenderDetail(tenderId);
        }
    }

    /**
     * Clears the receive flag on the event object before stopping the refresh and load-more
     * animations that the list event started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshResult(JsdChild_Bean_TenderDetail_TenderListReceiveEventBus eventBus) {
        if (eventBus.isReceive()) {
            eventBus.setReceive(false);
            closeRefresh();
        }
    }
}
