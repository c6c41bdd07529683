/*
 * Shows the detail screen for one tender. The tender id comes from the launch bundle, and init()
 * asks the presenter for the detail. The presenter answers through setDetailData, which fills the
 * yield, term, funding progress and hint line, then sets up the bottom area. That area shows
 * either a button, whose label and nextButStatus depend on the logged-in user and the borrow
 * status, or a sale-time label or countdown when a fixed time is set. Clicks are ignored until the
 * first detail arrives, and login or tender-success EventBus events trigger a fresh detail
 * request.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ddt.countdownview.CountdownView;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.rd.zdbao.moneymanagement.Base.Application.MoneyManagement_Application_Interface;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_Application_Utils;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderDetailActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderDetail;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_TenderDetailActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.DateUtils;
import com.utlis.lib.DensityUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(value = "JinShangDaiRoute://moneyManagement/tenderDetailActivity")
public class MoneyManage_Act_TenderDetailActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_TenderDetailActivity_Contract.Presenter, MoneyManage_Act_TenderDetailActivity_Presenter> implements MoneyManage_Act_TenderDetailActivity_Contract.View {
    /**
     * Assigned in init(); upThirdPartyOpen and action read the current user from it, so both rely
     * on init() having run first.
     */
    MoneyManagement_Application_Interface mMoneyManagement_Application_Interface;
    /**
     * Read from the bundle and reused in every detail request and in each router URL built on this
     * screen.
     */
    private String tenderId;
    private TextView tvTenderDetails_tenderYield, tvTenderDetails_tenderBegin, tvTenderDetails_tenderDeadline
            , tvTenderDetails_tenderHint, tvTenderDetails_tenderProgressBarAll
            , tvTenderDetails_tenderProgressBarResidue, tvTenderDetails_productIntro, tvTenderDetails_borrowerInfo, tvTenderDetails_statisticsInfo, tvTenderDetails_tenderList
            , tvTenderDetails_bottom_nextBut;
    ;
    private ProgressBar pbTenderDetails_tenderProgressBar;
    private ImageView imTenderDetails_bottom_calc;

    private FrameLayout flTenderDetails_bottom;
    private LinearLayout llTenderDetails_bottom_downTime;
    private CountdownView cvTenderDetails_bottom_downTime;


    @Override
    protected void initMyView() {
        tvTenderDetails_tenderYield = (TextView) findViewById(R.id.tvTenderDetails_tenderYield);
        tvTenderDetails_tenderBegin = (TextView) findViewById(R.id.tvTenderDetails_tenderBegin);
        tvTenderDetails_tenderDeadline = (TextView) findViewById(R.id.tvTenderDetails_tenderDeadline);
        pbTenderDetails_tenderProgressBar = (ProgressBar) findViewById(R.id.pbTenderDetails_tenderProgressBar);
        tvTenderDetails_tenderProgressBarAll = (TextView) findViewById(R.id.tvTenderDetails_tenderProgressBarAll);
        tvTenderDetails_tenderProgressBarResidue = (TextView) findViewById(R.id.tvTenderDetails_tenderProgressBarResidue);
        tvTenderDetails_tenderHint = (TextView) findViewById(R.id.tvTenderDetails_tenderHint);

        tvTenderDetails_productIntro = findViewById(R.id.tvTenderDetails_productIntro);
        tvTenderDetails_borrowerInfo = findViewById(R.id.tvTenderDetails_borrowerInfo);
        tvTenderDetails_statisticsInfo = findViewById(R.id.tvTenderDetails_statisticsInfo);
        tvTenderDetails_tenderList = findViewById(R.id.tvTenderDetails_tenderList);

        flTenderDetails_bottom = findViewById(R.id.flTenderDetails_bottom);
        imTenderDetails_bottom_calc = findViewById(R.id.imTenderDetails_bottom_calc);
        tvTenderDetails_bottom_nextBut = findViewById(R.id.tvTenderDetails_bottom_nextBut);
        llTenderDetails_bottom_downTime = (LinearLayout) findViewById(R.id.llTenderDetails_bottom_downTime);
        cvTenderDetails_bottom_downTime = (CountdownView) findViewById(R.id.cvTenderDetails_bottom_downTime);

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // The "" default makes a missing key and an empty value take the same path: a warning
            // toast, then the screen finishes.
            tenderId = mBundle.getString("tenderId", "");
            if (TextUtils.isEmpty(tenderId)) {
                ToastUtils.WarnImageToast(context, "tenderId is null");
                FinishA();
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_tenderdetail_layout);

    }

    @Override
    protected void init() {
        mMoneyManagement_Application_Interface = MoneyManagement_Application_Utils.getApplication();

        // The result comes back later through setDetailData; until then mTenderDetail stays null
        // and onClick does nothing.
        mPresenter.requestTenderDetail(tenderId);
        initSvgImg();
    }

    /**
     * Each of the four link rows gets its own drawable instance of the same right-arrow SVG at its
     * end.
     */
    private void initSvgImg() {
        tvTenderDetails_productIntro.setCompoundDrawables(null, null, ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_arror_right), null);
        tvTenderDetails_borrowerInfo.setCompoundDrawables(null, null, ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_arror_right), null);
        tvTenderDetails_statisticsInfo.setCompoundDrawables(null, null, ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_arror_right), null);
        tvTenderDetails_tenderList.setCompoundDrawables(null, null, ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_arror_right), null);
    }

    @Override
    protected void setListeners() {
        tvTenderDetails_productIntro.setOnClickListener(this);
        tvTenderDetails_borrowerInfo.setOnClickListener(this);
        tvTenderDetails_statisticsInfo.setOnClickListener(this);
        tvTenderDetails_tenderList.setOnClickListener(this);
        imTenderDetails_bottom_calc.setOnClickListener(this);
        tvTenderDetails_bottom_nextBut.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("", R.color.white, R.color.app_text_normal_color, true, true);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus throws if an object registers
        // twice, so registration happens only once; at that moment the sticky login event, if any,
        // is delivered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the activity is paused or in the
        // background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click branch reads mTenderDetail, so all clicks are ignored until the first detail
        // has loaded.
        if (mTenderDetail != null) {
            String url;
            if (v.getId() == R.id.tvTenderDetails_productIntro) {
                url = Common_WeiXinHttpPath.CREDIT_MARK_PRODUCT;
                toActivity(url, "产品介绍");
            } else if (v.getId() == R.id.tvTenderDetails_borrowerInfo) {
                url = Common_WeiXinHttpPath.CREDIT_MARK_BORROW;
                toActivity(url, "借款人信息");
            } else if (v.getId() == R.id.tvTenderDetails_statisticsInfo) {
                // Passes the tender's user id, not the tender id, as the query parameter.
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/tenderStatisInfoActivity" + "?"
                        + "userId=" + mTenderDetail.getUserId());
            } else if (v.getId() == R.id.tvTenderDetails_tenderList) {
                getIntentTool().intent_RouterTo(context,
                        "JinShangDaiRoute://moneyManagement/tenderListActivity" + "?"
                                +"tenderId=" + tenderId
                                );
            } else if (v.getId() == R.id.imTenderDetails_bottom_calc) {
                // Numeric fields are turned into strings by concatenating with "", and
                // currentSystem is always "5".
                Bundle bundle = new Bundle();
                bundle.putString("id", tenderId);
                bundle.putString("apr", mTenderDetail.getApr() + "");
                bundle.putString("timeLimit", mTenderDetail.getTimeLimit() + "");
                bundle.putString("borrowTimeType", mTenderDetail.getBorrowTimeType() + "");
                bundle.putString("currentSystem", "5");
                getIntentTool().intent_RouterTo(context,
                        "JinShangDaiRoute://moneyManagement/tenderCalculateActivity", bundle);
            } else if (v.getId() == R.id.tvTenderDetails_bottom_nextBut) {
                // Status 0 means the user has an open account and the tender is not sold out. Any
                // other status goes to action(), which only routes to login or real-name
                // verification.
                if (nextButStatus != 0) {
                    action();
                } else {
                    // Types 113 and 115 open the buy page with isCredit=false, and every other
                    // type opens it with isCredit=true.
                    if (mTenderDetail.getType() == 113 || mTenderDetail.getType() == 115) {
                        getIntentTool().intent_RouterTo(context,
                                "JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl" +
                                        "?tenderId=" + tenderId + "&isCredit=false");

                    } else {
                        getIntentTool().intent_RouterTo(context,
                                "JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl" +
                                        "?tenderId=" + tenderId + "&isCredit=true");
                    }
                }

            }
        }

    }

    /**
     * Opens the shared web view with type "0". The tender id and the detail's type are appended to
     * the URL as extra "&" pairs, and the title is shown in the bar.
     */
    private void toActivity(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putString("url", url + "&id=" + tenderId + "&borrowType=" + mTenderDetail.getType());
        bundle.putString("barname", title);
        getIntentTool().intent_RouterTo(context,
                "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
    }

    /**
     * Null until the first setDetailData call, then replaced on every refresh.
     */
    MoneyManage_Bean_TenderDetail mTenderDetail;

    @Override
    public void setDetailData(final MoneyManage_Bean_TenderDetail tenderDetail) {
        // A null detail closes the screen instead of leaving it half filled.
        if (tenderDetail == null) {
            FinishA();
            return;
        }
        mTenderDetail = tenderDetail;
        tvMainTitle.setText(tenderDetail.getName());
        /*如果是信用标*/
        if (!TextUtils.isEmpty(tenderDetail.getCreditLevel())) {
            // Only a non-empty credit level leads to a title icon.
            setTitleImage(tenderDetail.getCreditLevel());
        }
        tvTenderDetails_tenderYield.setText(tenderDetail.getApr() + "");
        // The int cast truncates, so 100.9 is shown as "100元起投".
        tvTenderDetails_tenderBegin.setText((int) tenderDetail.getLowestAccount() + "元起投");
        // A borrowTimeType of 1 shows the limit in days; any other value shows it in months.
        if (tenderDetail.getBorrowTimeType() == 1) {
            tvTenderDetails_tenderDeadline.setText("期限" + tenderDetail.getTimeLimit() + "天");

        } else {
            tvTenderDetails_tenderDeadline.setText("期限" + tenderDetail.getTimeLimit() + "个月");

        }
        tvTenderDetails_tenderProgressBarAll.setText("借款金额" + (int) tenderDetail.getAccount() + "元");
        // For example, an account of 10000 with 7500 already invested gives 2500, shown in orange
        // as "剩余可投：2500元".
        double residue = tenderDetail.getAccount() - tenderDetail.getAccountYes();
        /*剩余*/
        if (residue > 0) {
            tvTenderDetails_tenderProgressBarResidue.setText(Html.fromHtml("剩余可投：" +
                    "<font color=\"#FE7800\">" +
                    (int) (residue) + "</font>" + "元"));
            /*百分比*/
            if (0 < tenderDetail.getScales() && tenderDetail.getScales() < 1) {
                pbTenderDetails_tenderProgressBar.setProgress(1);

            } else {
                pbTenderDetails_tenderProgressBar.setProgress((int) tenderDetail.getScales());

            }
        } else {
            // A residue of zero or less, including an overfunded tender, shows 0 remaining and a
            // full bar.
            tvTenderDetails_tenderProgressBarResidue.setText(Html.fromHtml("剩余可投：" +
                    "<font color=\"#FE7800\">" +
                    0 + "</font>" + "元"));
            pbTenderDetails_tenderProgressBar.setProgress(100);

        }
        String zhaizhuan = "";
        /*债转信息*/
        if (tenderDetail.getSwingOutTimeStr() != null && !"".equals(tenderDetail.getSwingOutTimeStr())) {
            zhaizhuan = tenderDetail.getSwingOutTimeStr();
        }
        tvTenderDetails_tenderHint.setText(tenderDetail.getInterestWayStr() + ", " +
                tenderDetail.getRepayStr() + "  " + zhaizhuan);
        // With no fixed sale time, the button label comes straight from the borrow status string.
        if (tenderDetail.getFixedTime() == null || tenderDetail.getFixedTime().equals("")) {
            nextButTxt(tenderDetail.getBorrowStatusStr());
        } else {
            // A status of -1 makes the button a no-op, because onClick sends it to action(), which
            // ignores -1. The null-time branch below overwrites it through nextButTxt.
            nextButStatus = -1;
            // time[0] is treated as hours. Above 24, it shows whole days, so 50 shows "2天后开售";
            // otherwise a live countdown runs.
            int[] time = DateUtils.getTimeDifference(tenderDetail.getCurrentTime(), DateUtils.getTimesTamp(tenderDetail.getFixedTime()));
            if (time != null) {
                if (time[0] > 24) {
                    int day = time[0] / 24;
                    tvTenderDetails_bottom_nextBut.setText(day + "天后开售");
                    tvTenderDetails_bottom_nextBut.setVisibility(View.VISIBLE);
                    llTenderDetails_bottom_downTime.setVisibility(View.GONE);
                } else {
                    // The fixed time is parsed as a number and the server's current time is
                    // subtracted, giving the span the countdown runs for.
                    long fixTime = Long.parseLong(tenderDetail.getFixedTime()) - tenderDetail.getCurrentTime();
                    cvTenderDetails_bottom_downTime.start(fixTime);
                    tvTenderDetails_bottom_nextBut.setVisibility(View.GONE);
                    llTenderDetails_bottom_downTime.setVisibility(View.VISIBLE);
                    // When the countdown finishes, the detail is requested again, and the new data
                    // decides what the bottom area shows next.
                    cvTenderDetails_bottom_downTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            mPresenter.requestTenderDetail(tenderId);
                        }
                    });

                }
            } else {
                nextButTxt(tenderDetail.getBorrowStatusStr());
            }
        }
    }

    /**
     * Sets the label and nextButStatus, then shows the button in place of the countdown.
     */
    private void nextButTxt(String borrowStatusStr) {
        upThirdPartyOpen(borrowStatusStr);
        llTenderDetails_bottom_downTime.setVisibility(View.GONE);
        tvTenderDetails_bottom_nextBut.setVisibility(View.VISIBLE);

    }

    /*标题，图标*/
    private void setTitleImage(String creditLevel) {
        // A degree of 0 stands for any level outside A to F, and then no icon is set.
        int degree = 0;
        if (creditLevel.equals("A")) {
            degree = R.drawable.drawable_svg_icon_mark_degree_a;
        } else if (creditLevel.equals("AA")) {
            degree = R.drawable.drawable_svg_icon_mark_degree_aa;
        } else if (creditLevel.equals("AAA")) {
            degree = R.drawable.drawable_svg_icon_mark_degree_aaa;
        } else if (creditLevel.equals("B")) {
            degree = R.drawable.drawable_svg_icon_mark_degree_b;
        } else if (creditLevel.equals("C")) {
            degree = R.drawable.drawable_svg_icon_mark_degree_c;
        } else if (creditLevel.equals("D")) {
            degree = R.drawable.drawable_svg_icon_mark_degree_d;
        } else if (creditLevel.equals("E")) {
            degree = R.drawable.drawable_svg_icon_mark_degree_e;
        } else if (creditLevel.equals("F")) {
            degree = R.drawable.drawable_svg_icon_mark_degree_f;
        }
        if (degree != 0) {
            Drawable nav_up = ViewUtils.getDrawableSvg(context, degree);

            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its minimum size first.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvMainTitle.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5));
            tvMainTitle.setCompoundDrawables(nav_up, null, null, null);
        }

    }

    /**
     * The codes are -1 (sale not yet open), 0 (can buy), 1 (third-party account not opened), 3
     * (not logged in) and 6 (sold out).
     */
    private int nextButStatus = -1;

    private void upThirdPartyOpen(String borrowStatusStr) {
        // A null user means no one is logged in, which gives status 3 and a "请登录" label.
        Common_UserInfoBean userInfoBean = mMoneyManagement_Application_Interface.getUseInfoVo();
        if (userInfoBean != null) {
            int thirdPartyIsOpen = userInfoBean.getThirdPartyIsOpen();
            //                0未开户 1已开户
            if (thirdPartyIsOpen != 1) {
                nextButStatus = 1;
                tvTenderDetails_bottom_nextBut.setText("请先实名认证");
            } else {
                //                判断可投 还是其他
                if (borrowStatusStr.equals("已售罄")) {
                    nextButStatus = 6;
                    // A sold-out tender greys the bottom bar while keeping the status text as the
                    // label.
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
     * When no user is logged in, every status other than -1 leads to login. A logged-in user is
     * only routed onward for status 1, so statuses 3 and 6 do nothing.
     */
    private void action() {
        if (nextButStatus != -1) {
            if (mMoneyManagement_Application_Interface.getUseInfoVo() == null) {
                //       登陆
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            } else {
                if (nextButStatus == 1) {
                    //       实名认证
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/RealNameActivity");

                }
            }
        }
    }

    /**
     * Because the subscription is sticky, a login event posted before this screen registered is
     * still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(Common_LoginSuccess_EventBus eventBus) {
        if (eventBus.isLoginSuccess()) {
            mPresenter.requestTenderDetail(tenderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Common_JCBankStatus_EventBus tenderSuccessBean) {
        // Only a successful event of the tender type reacts here. It shows a toast, reloads this
        // detail and opens investment management.
        if (tenderSuccessBean.isSuccess() && tenderSuccessBean.getType().equals(WebViewJCBAct.TENDER)) {
            ToastUtils.WarnImageToast(context, "投标成功");
            mPresenter.requestTenderDetail(tenderId);
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/InvestManageActivity");

        }
    }
}
