/*
 * Shows the detail screen of one transferable credit, identified by the creditId taken from the
 * launch bundle. init asks the presenter for the detail, and the presenter hands it back through
 * setDetailData. setDetailData fills the labels with either a per-share layout (borrow types
 * "113"/"115") or a whole-price layout, then upThirdPartyOpen records the bottom button's state in
 * nextButStatus. onClick reads that state and the loaded detail to pick a route, and ignores every
 * click until a detail has arrived. Login-success and credit-purchase events received over
 * EventBus request the detail again, which repaints everything, button included.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderDetailActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderDetail;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderDetailInfo;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_BondsTenderDetailActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.DensityUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 债权详情
 */
@Route("JinShangDaiRoute://moneyManagement/bondsTenderDetailsActivity")
public class MoneyManage_Act_BondsTenderDetailActivity_View extends
        MoneyManagement_BaseActivity<MoneyManage_Act_BondsTenderDetailActivity_Contract.Presenter,
                MoneyManage_Act_BondsTenderDetailActivity_Presenter>
        implements MoneyManage_Act_BondsTenderDetailActivity_Contract.View {

    /**
     * Each label below is found once in initMyView and refilled on every detail load, so a reload
     * overwrites earlier text instead of appending to it.
     */
    private TextView tvBondsTenderDetailPriceName, tvBondsTenderDetailPrice,
            tvBondsTenderDetailApr, tvBondsTenderDetailPeriod, tvBondsTenderDetailCreditDis,
            tvBondsTenderDetailLeftInfo1, tvBondsTenderDetailLeftInfo2, tvBondsTenderDetailLeftInfo3,
            tvBondsTenderDetailLeftInfo4,
            tvBondsTenderDetailRightInfo1, tvBondsTenderDetailRightInfo2,
            tvBondsTenderDetailRightInfo3, tvBondsTenderDetailRightInfo4,
            tvBondsTenderDetailProductIntro, tvBondsTenderDetailBorrowerInfo,
            tvBondsTenderDetailOriginalInvest, tvBondsTenderDetailRepayPerformance,
            tvBondsTenderDetailCreditorInfo, tvBondsTenderDetailTransferRecord,
            tvBondsTenderDetailsNextBut;
    private ProgressBar pbBondsTenderDetailsTenderProgressBar;
    /**
     * Stays null until the first non-null detail reaches setDetailData; onClick, toActivity and
     * upThirdPartyOpen all dereference it, so they depend on that assignment having happened.
     */
    MoneyManage_Bean_BondsTenderDetail mBondsTenderDetail;

    /**
     * Carries the credit id from the bundle into every presenter request and into the query string
     * of every route this screen opens.
     */
    private String creditId;
    /**
     * The pattern always prints at least one integer digit and exactly two decimals. Once init
     * switches it to RoundingMode.DOWN, 12.349 prints as "12.34" and 0.5 as "0.50".
     */
    DecimalFormat df = new DecimalFormat ("######0.00");

    /**
     * The base handler runs first. The null check then blocks every row and the buy button until a
     * detail is loaded, because several branches read the assignment from it.
     */
    @Override
    public void onClick(View view) {
        super.onClick (view);

        if (mBondsTenderDetail == null)
            return;
        if (view.getId () == R.id.tvBondsTenderDetailPriceName) {
            showTransferPriceDialog ();
        } else if (view.getId () == R.id.tvBondsTenderDetailProductIntro) {
            toActivity (Common_WeiXinHttpPath.CREDIT_MARK_PRODUCT, "产品介绍");
        } else if (view.getId () == R.id.tvBondsTenderDetailBorrowerInfo) {
            toActivity (Common_WeiXinHttpPath.CREDIT_MARK_BORROW, "借款人信息");
        } else if (view.getId () == R.id.tvBondsTenderDetailOriginalInvest) {
            // Original-investment, repayment and transfer-record lists receive only the creditId;
            // the creditor-info route below also passes the borrow type.
            getIntentTool ().intent_RouterTo (context, "JinShangDaiRoute://moneyManagement/bondsTenderInvestListActivity" +
                    "?creditId=" + creditId);
        } else if (view.getId () == R.id.tvBondsTenderDetailRepayPerformance) {
            getIntentTool ().intent_RouterTo (context, "JinShangDaiRoute://moneyManagement/bondsTenderRepayListActivity" +
                    "?creditId=" + creditId);
        } else if (view.getId () == R.id.tvBondsTenderDetailCreditorInfo) {
            getIntentTool ().intent_RouterTo (context, "JinShangDaiRoute://moneyManagement/bondsTenderCreditInfoActivity" +
                    "?creditId=" + creditId +
                    "&borrowType=" + mBondsTenderDetail.getAssignment ().getBorrowType ());
        } else if (view.getId () == R.id.tvBondsTenderDetailTransferRecord) {
            getIntentTool ().intent_RouterTo (context, "JinShangDaiRoute://moneyManagement/bondsTenderTransferListActivity" +
                    "?creditId=" + creditId);
        } else if (view.getId () == R.id.tvBondsTenderDetailsNextBut) {
            // Status 0 means logged in, account opened and not sold out. Any other status goes to
            // action(), which only routes to login when no user info is held.
            if (nextButStatus != 0) //状态为0的时候不执行
                action ();
            else
                if (mBondsTenderDetail.isCreditAble ()) {
                    // These are the same two type codes that pick the per-share layout in
                    // setDetailBean, so the buy screen matches the layout the user saw.
                    if (mBondsTenderDetail.getAssignment ().getBorrowType ().equals ("113") ||
                            mBondsTenderDetail.getAssignment ().getBorrowType ().equals ("115")) {
                        //抵押标债权购买
                        getIntentTool ().intent_RouterTo (context, "JinShangDaiRoute://moneyManagement/bondsTenderMortgageBuyActivity" +
                                "?creditId=" + creditId);
                    } else {
                        //信用标债权购买
                        getIntentTool ().intent_RouterTo (context, "JinShangDaiRoute://moneyManagement/bondsTenderCreditBuyActivity" +
                                "?creditId=" + creditId);
                    }
                } else {
                    // The tender count from the detail is placed between the two string resources
                    // of the notice dialog.
                    String creditCount = mBondsTenderDetail.getTenderCount ();
                    showIsCreditAble (creditCount);
                }
        }
    }

    @Override
    protected void initMyView() {
        tvBondsTenderDetailPriceName = (TextView) findViewById (R.id.tvBondsTenderDetailPriceName);
        tvBondsTenderDetailPrice = (TextView) findViewById (R.id.tvBondsTenderDetailPrice);
        tvBondsTenderDetailApr = (TextView) findViewById (R.id.tvBondsTenderDetailApr);
        tvBondsTenderDetailPeriod = (TextView) findViewById (R.id.tvBondsTenderDetailPeriod);
        pbBondsTenderDetailsTenderProgressBar = (ProgressBar) findViewById (R.id.pbBondsTenderDetailsTenderProgressBar);
        tvBondsTenderDetailCreditDis = (TextView) findViewById (R.id.tvBondsTenderDetailCreditDis);
        tvBondsTenderDetailLeftInfo1 = (TextView) findViewById (R.id.tvBondsTenderDetailLeftInfo1);
        tvBondsTenderDetailLeftInfo2 = (TextView) findViewById (R.id.tvBondsTenderDetailLeftInfo2);
        tvBondsTenderDetailLeftInfo3 = (TextView) findViewById (R.id.tvBondsTenderDetailLeftInfo3);
        tvBondsTenderDetailLeftInfo4 = (TextView) findViewById (R.id.tvBondsTenderDetailLeftInfo4);
        tvBondsTenderDetailRightInfo1 = (TextView) findViewById (R.id.tvBondsTenderDetailRightInfo1);
        tvBondsTenderDetailRightInfo2 = (TextView) findViewById (R.id.tvBondsTenderDetailRightInfo2);
        tvBondsTenderDetailRightInfo3 = (TextView) findViewById (R.id.tvBondsTenderDetailRightInfo3);
        tvBondsTenderDetailRightInfo4 = (TextView) findViewById (R.id.tvBondsTenderDetailRightInfo4);
        tvBondsTenderDetailProductIntro = (TextView) findViewById (R.id.tvBondsTenderDetailProductIntro);
        tvBondsTenderDetailBorrowerInfo = (TextView) findViewById (R.id.tvBondsTenderDetailBorrowerInfo);
        tvBondsTenderDetailOriginalInvest = (TextView) findViewById (R.id.tvBondsTenderDetailOriginalInvest);
        tvBondsTenderDetailRepayPerformance = (TextView) findViewById (R.id.tvBondsTenderDetailRepayPerformance);
        tvBondsTenderDetailCreditorInfo = (TextView) findViewById (R.id.tvBondsTenderDetailCreditorInfo);
        tvBondsTenderDetailTransferRecord = (TextView) findViewById (R.id.tvBondsTenderDetailTransferRecord);
        tvBondsTenderDetailsNextBut = (TextView) findViewById (R.id.tvBondsTenderDetailsNextBut);
    }

    @Override
    protected void setContentView() {
        setContentView (R.layout.moneymanage_act_bonds_tender_detail_layout);
    }

    @Override
    public void getBundleValues(Bundle bundle) {
        super.getBundleValues (bundle);
        // A missing key falls back to "". An empty id shows a toast and finishes the screen, since
        // every request and route below appends creditId.
        creditId = bundle.getString ("creditId", "");
        if (TextUtils.isEmpty (creditId)) {
            ToastUtils.WarnImageToast (context, "creditId is null");
            FinishA ();
        }
    }

    @Override
    protected void init() {
        // This must be set before the first detail is formatted; otherwise DecimalFormat's default
        // HALF_EVEN rounding would round amounts up as well as down.
        df.setRoundingMode (RoundingMode.DOWN);
        // The detail comes back through setDetailData. Until then, clicks are ignored by the null
        // guard in onClick.
        mPresenter.requestTenderDetail (creditId);
        initSvgImg ();
    }

    private void initSvgImg() {
        //产品介绍
        tvBondsTenderDetailProductIntro.setCompoundDrawables (null, null,
                ViewUtils.getDrawableSvg (context, R.drawable.drawable_svg_icon_arror_right), null);
        //借款人信息
        tvBondsTenderDetailBorrowerInfo.setCompoundDrawables (null, null,
                ViewUtils.getDrawableSvg (context, R.drawable.drawable_svg_icon_arror_right), null);
        //原始投资
        tvBondsTenderDetailOriginalInvest.setCompoundDrawables (null, null,
                ViewUtils.getDrawableSvg (context, R.drawable.drawable_svg_icon_arror_right), null);
        //还款表现
        tvBondsTenderDetailRepayPerformance.setCompoundDrawables (null, null,
                ViewUtils.getDrawableSvg (context, R.drawable.drawable_svg_icon_arror_right), null);
        //债权人信息
        tvBondsTenderDetailCreditorInfo.setCompoundDrawables (null, null,
                ViewUtils.getDrawableSvg (context, R.drawable.drawable_svg_icon_arror_right), null);
        //转让记录
        tvBondsTenderDetailTransferRecord.setCompoundDrawables (null, null,
                ViewUtils.getDrawableSvg (context, R.drawable.drawable_svg_icon_arror_right), null);
    }

    /**
     * The price-name label is absent here; it gets its listener only in setDetailBean, and only
     * for borrow types "113"/"115".
     */
    @Override
    protected void setListeners() {
        tvBondsTenderDetailProductIntro.setOnClickListener (this);
        tvBondsTenderDetailBorrowerInfo.setOnClickListener (this);
        tvBondsTenderDetailOriginalInvest.setOnClickListener (this);
        tvBondsTenderDetailRepayPerformance.setOnClickListener (this);
        tvBondsTenderDetailCreditorInfo.setOnClickListener (this);
        tvBondsTenderDetailTransferRecord.setOnClickListener (this);
        tvBondsTenderDetailsNextBut.setOnClickListener (this);
    }

    @Override
    protected void setTitleBar() {
        // The empty title is replaced by the borrow name once setDetailBean runs.
        setActionbarBar ("", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * onResume runs every time the screen returns to the front, so the isRegistered check stops a
     * second registration. Because logSuccess is sticky, registering here also delivers the last
     * posted login event at once.
     */
    @Override
    public void onResume() {
        super.onResume ();
        if (!EventBus.getDefault ().isRegistered (this)) {
            EventBus.getDefault ().register (this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy ();
        if (EventBus.getDefault ().isRegistered (this)) {
            EventBus.getDefault ().unregister (this);
        }
    }

    @Override
    public void setDetailData(MoneyManage_Bean_BondsTenderDetail mBondsTenderDetail) {
        // A null detail is ignored, so whatever was shown before, and the button state, stays as
        // it was.
        if (mBondsTenderDetail == null) return;
        // The field is assigned before the calls below because upThirdPartyOpen and later clicks
        // read it rather than the parameter.
        this.mBondsTenderDetail = mBondsTenderDetail;
        setDetailBean (this.mBondsTenderDetail.getAssignment ());
        String nextRepaymentTime = this.mBondsTenderDetail.getCreditDetail ().getNextRepaymentTime ();
        // A next-repayment value of "0" or an empty one is shown as "--" rather than as a date.
        if ("0".equals (nextRepaymentTime) || TextUtils.isEmpty (nextRepaymentTime))
            nextRepaymentTime = "--";
        tvBondsTenderDetailRightInfo4.setText ("下一还款日：" + nextRepaymentTime);

        //刷新购买按钮
        upThirdPartyOpen ();
    }

    /**
     * Fills the title, rate, period, discount, progress and info rows from one assignment. The
     * period shows remaining over total: start 4 and end 12 give 12-4+1 = 9 and then "9/12". The
     * arithmetic runs before the string concatenation because it sits leftmost. The period fields
     * must be integer strings, and the money fields must parse as doubles.
     */
    private void setDetailBean(MoneyManage_Bean_BondsTenderDetailInfo mBondsTenderDetailInfo) {
        tvMainTitle.setText (mBondsTenderDetailInfo.getBorrowName ());
        // The badge is only looked up for a non-empty level; setTitleImage handles unknown levels
        // by leaving the title as it is.
        if (!TextUtils.isEmpty (mBondsTenderDetailInfo.getCreditLevel ()))
            setTitleImage (mBondsTenderDetailInfo.getCreditLevel ());

        //年利率
        tvBondsTenderDetailApr.setText (mBondsTenderDetailInfo.getBorrowApr ());
        //期限
        tvBondsTenderDetailPeriod.setText (
                Integer.parseInt (mBondsTenderDetailInfo.getCreditEndPeriod ()) -
                Integer.parseInt (mBondsTenderDetailInfo.getCreditStartPeriod ()) + 1
                + "/" + mBondsTenderDetailInfo.getCreditEndPeriod ());
        //折让率
        tvBondsTenderDetailCreditDis.setText (Html.fromHtml ("<font color=#12ADFF>0%</font>"));
        // The discount comes as a fraction and intValue truncates: 0.055 becomes 5.5 and is
        // shown as "5%". This text replaces the "0%" set just above.
        String CreditDis = "" + new BigDecimal (mBondsTenderDetailInfo.getCreditDis ()).movePointRight (2).intValue ();

        tvBondsTenderDetailCreditDis.setText ("折让率：" + CreditDis + "%");
        // The completion scale arrives as a fraction and the cast truncates: "0.456" becomes 45.6
        // and then progress 45.
        double caScales = Double.parseDouble (mBondsTenderDetailInfo.getCaScales ()) * 100;
        //完成度
        pbBondsTenderDetailsTenderProgressBar.setProgress ((int)(caScales));


        // 抵押标的债权类
        if (mBondsTenderDetailInfo.getBorrowType ().equals ("113") ||
                mBondsTenderDetailInfo.getBorrowType ().equals ("115")) {
            // In the per-share layout, the price label becomes tappable with an info icon that
            // opens showTransferPriceDialog. Price and collection amounts are per share, and the
            // copy counts are shown in the right column.
            tvBondsTenderDetailPriceName.setText ("转让单位 (元/份)");
            // A listener is only attached here, so details of other borrow types leave the price
            // label without a click action.
            tvBondsTenderDetailPriceName.setOnClickListener (this);
            // Money values go through df, so a price of "100" shows as "100.00" and "99.999" as
            // "99.99".
            tvBondsTenderDetailPriceName.setCompoundDrawables (null, null, ViewUtils.getDrawableSvg
                    (context, R.drawable.drawable_svg_icon_exclamation_mark_bg_gray), null);
            //转让单价
            tvBondsTenderDetailPrice.setText (df.format (Double.valueOf (mBondsTenderDetailInfo.getPrice ())));
            //转让总价值
            tvBondsTenderDetailLeftInfo1.setText ("转让总价值：" + df.format (Double.valueOf (mBondsTenderDetailInfo.getCreditPrice ())) + "元");
            //待收本息
            tvBondsTenderDetailLeftInfo2.setText ("待收本息：" + df.format (Double.valueOf (mBondsTenderDetailInfo.getCollectionTotal ())) + "元/份");
            //计息方式
            tvBondsTenderDetailLeftInfo3.setText ("计息方式：" + mBondsTenderDetailInfo.getInterestStyleStr ());
            //总份数
            tvBondsTenderDetailRightInfo1.setText ("总份数：" + mBondsTenderDetailInfo.getCreditCopies () + "份");
            //剩余份数
            tvBondsTenderDetailRightInfo2.setText ("剩余份数：" + mBondsTenderDetailInfo.getRemainCopies () + "份");
            //还款方式
            tvBondsTenderDetailRightInfo3.setText ("还款方式：" + mBondsTenderDetailInfo.getBorrowStyleStr ());
        } else {    //信用标
            // In this layout the price is the whole transfer price, the right column shows
            // interest style, principal and late status, and the late row reads as not overdue
            // only when the status is exactly "0".
            if (mBondsTenderDetailInfo.getBorrowType ().equals ("113") ||
                    mBondsTenderDetailInfo.getBorrowType ().equals ("115"))
                tvBondsTenderDetailPriceName.setText ("转让单位 (元)");
            else
                tvBondsTenderDetailPriceName.setText ("转让价格 (元)");
            //转让价格
            tvBondsTenderDetailPrice.setText (df.format (Double.valueOf (mBondsTenderDetailInfo.getCreditPrice ())));
            //待收本息
            tvBondsTenderDetailLeftInfo1.setText ("待收本息：" + df.format (Double.valueOf (mBondsTenderDetailInfo.getCollectionTotal ())) + "元");
            //还款方式
            tvBondsTenderDetailLeftInfo2.setText ("还款方式：" + mBondsTenderDetailInfo.getBorrowStyleStr ());
            //待收利息
            tvBondsTenderDetailLeftInfo3.setText ("待收利息：" + df.format (Double.valueOf (mBondsTenderDetailInfo.getHaveInsterest ())) + "元");
            //计息方式
            tvBondsTenderDetailRightInfo1.setText ("计息方式：" + mBondsTenderDetailInfo.getInterestStyleStr ());
            //待收本金
            tvBondsTenderDetailRightInfo2.setText ("待收本金：" + df.format (Double.valueOf (mBondsTenderDetailInfo.getCreditAccount ())) + "元");
            //逾期情况
            if (mBondsTenderDetailInfo.getLateStatus ().equals ("0"))
                tvBondsTenderDetailRightInfo3.setText ("逾期情况：未逾期");
            else
                tvBondsTenderDetailRightInfo3.setText ("逾期情况：已逾期");
        }
        //转出日期
        if (TextUtils.isEmpty (mBondsTenderDetailInfo.getSellTimeStr ())) {
            // An empty sell time still shows the label with a dash placeholder, so the row never
            // reads as a bare label.
            tvBondsTenderDetailLeftInfo4.setText ("转出日期：---");
        } else {
            tvBondsTenderDetailLeftInfo4.setText ("转出日期：" + mBondsTenderDetailInfo.getSellTimeStr ());
        }
    }

    /**
     * Maps the levels A, AA, AAA and B to F to a badge drawable. Any other value leaves resID at
     * 0, and the title keeps whatever drawable it already had.
     */
    private void setTitleImage(String creditLevel) {
        int resID = 0;
        if (creditLevel.equals ("A"))
            resID = R.drawable.drawable_svg_icon_mark_degree_a;
        else if (creditLevel.equals ("AA"))
            resID = R.drawable.drawable_svg_icon_mark_degree_aa;
        else if (creditLevel.equals ("AAA"))
            resID = R.drawable.drawable_svg_icon_mark_degree_aaa;
        else if (creditLevel.equals ("B"))
            resID = R.drawable.drawable_svg_icon_mark_degree_b;
        else if (creditLevel.equals ("C"))
            resID = R.drawable.drawable_svg_icon_mark_degree_c;
        else if (creditLevel.equals ("D"))
            resID = R.drawable.drawable_svg_icon_mark_degree_d;
        else if (creditLevel.equals ("E"))
            resID = R.drawable.drawable_svg_icon_mark_degree_e;
        else if (creditLevel.equals ("F"))
            resID = R.drawable.drawable_svg_icon_mark_degree_f;
        if (resID != 0) {
            Drawable nav_up = ViewUtils.getDrawableSvg (context, resID);
            // setCompoundDrawables only draws a drawable that already has bounds, so they are set
            // from the drawable's minimum size before it is attached.
            nav_up.setBounds (0, 0, nav_up.getMinimumWidth (), nav_up.getMinimumHeight ());
            // The 5 dp gap between badge and title is converted to pixels for the current screen
            // density.
            tvMainTitle.setCompoundDrawablePadding (DensityUtils.dp2px (context, 5.0F));
            tvMainTitle.setCompoundDrawables (nav_up, null, null, null);
        }
    }

    /**
     * Builds a dialog from the common custom layout with a fixed title and the transfer-price
     * explanation from resources. The close icon and the confirm button both only dismiss it.
     */
    private void showTransferPriceDialog() {
        Common_CustomDialogBuilder common_customDialogBuilder = new Common_CustomDialogBuilder (context);
        ///inflate view
        View rootView = LayoutInflater.from (context).inflate (com.rd.zdbao.commonmodule.R.layout.common_dialog_custom_layout, null);
        RelativeLayout lyTitle = (RelativeLayout) rootView.findViewById (R.id.lyTitle);
        lyTitle.setBackgroundColor (getResources ().getColor (R.color.act_background));
        TextView tvTitle = (TextView) rootView.findViewById (R.id.tvTitle);
        tvTitle.setText ("转让单价");
        TextView tvMsg = (TextView) rootView.findViewById (R.id.tvMsg);
        tvMsg.setGravity (Gravity.LEFT);
        tvMsg.setText (getResources ().getString (R.string.bonds_tender_detail_transfer_Price));
        // The builder is final so the two anonymous listeners below can dismiss it. They are
        // attached after the dialog is shown, but on the same inflated rootView.
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog (rootView);
        //关闭
        View imgButBarLeft = rootView.findViewById (com.rd.zdbao.commonmodule.R.id.imgBtnClose);
        //确定
        View tvBtnConfirm = rootView.findViewById (com.rd.zdbao.commonmodule.R.id.tvBtnConfirm);
        imgButBarLeft.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss ();
            }
        });
        tvBtnConfirm.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss ();
            }
        });
    }

    /**
     * Shows the notice used when the credit cannot be bought yet. The message is content1 + tender
     * count + content2, so a count of "3" appears between the two resource texts.
     */
    private void showIsCreditAble(String creditCount) {
        Common_CustomDialogBuilder common_customDialogBuilder = new Common_CustomDialogBuilder (context);
        ///inflate view
        View rootView = LayoutInflater.from (context).inflate (com.rd.zdbao.commonmodule.R.layout.common_dialog_custom_layout, null);
        RelativeLayout lyTitle = (RelativeLayout) rootView.findViewById (R.id.lyTitle);
        lyTitle.setBackgroundColor (getResources ().getColor (R.color.act_background));
        TextView tvTitle = (TextView) rootView.findViewById (R.id.tvTitle);
        tvTitle.setText ("温馨提示");
        TextView tvMsg = (TextView) rootView.findViewById (R.id.tvMsg);
        tvMsg.setGravity (Gravity.LEFT);
        tvMsg.setText (getResources ().getString (R.string.bonds_tender_detail_purchase_tip_content1) + creditCount +
                getResources ().getString (R.string.bonds_tender_detail_purchase_tip_content2));
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog (rootView);
        //关闭
        View imgButBarLeft = rootView.findViewById (com.rd.zdbao.commonmodule.R.id.imgBtnClose);
        // The close icon is hidden, which leaves the confirm button as the only control in the
        // dialog that dismisses it.
        imgButBarLeft.setVisibility (View.GONE);

        //确定
        View tvBtnConfirm = rootView.findViewById (com.rd.zdbao.commonmodule.R.id.tvBtnConfirm);
        tvBtnConfirm.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss ();
            }
        });
    }



    /**
     * -1 means no detail has been processed yet, 3 means not logged in, 1 means the third-party
     * account is not open, 0 means ready to buy and 6 means sold out. Only 0 leads to the buy
     * routes in onClick.
     */
    private int nextButStatus = -1;

    /**
     * The checks run in a fixed order and each one that fails returns early: login first, then the
     * account flag, then the sold-out test. A user who is logged out therefore sees the login
     * prompt even if the credit is sold out.
     */
    private void upThirdPartyOpen() {
        Common_UserInfoBean mInfoBean = mBusinessApplicationInterface.getUseInfoVo ();
        //未登录
        if (mInfoBean == null || mInfoBean.getUserId () == null ||
                mInfoBean.getUserId ().equals ("")) {
            // A missing bean, a null userId and an empty userId all count as not logged in.
            nextButStatus = 3;
            tvBondsTenderDetailsNextBut.setText ("请登录");
            return;
        }
        //是否开通存管
        int thirdPartyIsOpen = mInfoBean.getThirdPartyIsOpen ();
        // Only a flag of exactly 1 counts as opened; 0 and any other value stop here.
        if (thirdPartyIsOpen != 1) {
            nextButStatus = 1;
            tvBondsTenderDetailsNextBut.setText ("请先实名认证");
            return;
        }
        // Ready is set before the sold-out test, which either overrides it with 6 or confirms it.
        nextButStatus = 0;
        tvBondsTenderDetailsNextBut.setText ("立即加入");

        // Sold out is decided by comparing the scale string with "1" rather than by parsing it, so
        // only that exact text switches the button.
        if (mBondsTenderDetail.getAssignment ().getCaScales ().equals ("1")) {
            nextButStatus = 6;
            tvBondsTenderDetailsNextBut.setText ("已售罄");
            tvBondsTenderDetailsNextBut.setBackgroundColor(Color.parseColor("#ffbfbfbf"));
            // Removing the listener makes the sold-out button ignore taps entirely, so its status
            // 6 never reaches onClick.
            tvBondsTenderDetailsNextBut.setOnClickListener (null);



        } else {
            nextButStatus = 0;
            tvBondsTenderDetailsNextBut.setText ("立即加入");
            tvBondsTenderDetailsNextBut.setBackgroundResource (R.color.app_color);
        }
    }

    /**
     * Does nothing before a detail has been processed. Otherwise it routes to the login screen
     * only when the application holds no user info at all.
     */
    private void action() {
        Common_UserInfoBean mMoneyManage_UserInfoBean = mBusinessApplicationInterface.getUseInfoVo ();
        if (nextButStatus == -1)
            return;
        if (mMoneyManage_UserInfoBean == null) {
            getIntentTool ().intent_RouterTo (context, "JinShangDaiRoute://userInfo/log");
        }
    }

    /**
     * Opens the shared web view route. The bundle carries type "1", the bar title and the url.
     * Borrow id and borrow type are appended with "&", so the given url is expected to already
     * contain a query, e.g. "p?a=1" becomes "p?a=1&id=…&borrowType=…". title + "" turns a null
     * title into "null".
     */
    private void toActivity(String url, String title) {
        Bundle mBundle = new Bundle ();
        mBundle.putString ("type", "1");
        mBundle.putString ("barname", title + "");
        mBundle.putString ("url", url + "&id=" + mBondsTenderDetail.getAssignment ().getBorrowId () +
                "&borrowType=" + mBondsTenderDetail.getAssignment ().getBorrowType ());
        getIntentTool ().intent_RouterTo (context, "JinShangDaiRoute://jinShangDai/interactionWebView", mBundle);
    }


    //region=======================接收Eventbus信息
    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(Common_LoginSuccess_EventBus tEventBusLoginSuccess) {
        // A successful login re-requests the detail, and setDetailData then recomputes the button
        // through upThirdPartyOpen with the new user info.
        if (tEventBusLoginSuccess.isLoginSuccess ())
            mPresenter.requestTenderDetail (creditId);
    }

    /**
     * Not sticky, so only events posted while the screen is registered arrive. Only a successful
     * event whose type is WebViewJCBAct.CREDIT shows the toast and reloads the detail, so
     * remaining copies and the button state update.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Common_JCBankStatus_EventBus tenderSuccessBean) {
        //债权成功
        if (tenderSuccessBean.isSuccess () && tenderSuccessBean
                .getType ().equals (WebViewJCBAct.CREDIT)) {
            ToastUtils.WarnImageToast (context, "债权购买成功");
            mPresenter.requestTenderDetail (creditId);
        }
    }
    //endregion=======================接收Eventbus信息
}
