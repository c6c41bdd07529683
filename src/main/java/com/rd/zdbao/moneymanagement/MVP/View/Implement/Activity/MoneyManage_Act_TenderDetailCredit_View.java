/*
 * Shows the detail page of one credit tender, picked by the tenderId in the launch bundle. init
 * asks the presenter for the tender detail and the borrower info, and the view callbacks fill the
 * project, borrower and borrowing-record sections. setInvestBorrowDetail also requests the
 * borrower's credit record when the tender carries a user id. The bottom button is driven by
 * nextButStatus: setInvestBorrowDetail and upThirdPartyOpen set it from the fixed sale time, the
 * login and real-name state and the tender status, and onClick reads it to pick a route.
 * Registering with EventBus from onResume to onDestroy lets login and tender-success events reload
 * the detail.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ddt.countdownview.CountdownView;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.CustomView.NumberProgressBar;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.moneymanagement.Base.Application.MoneyManagement_Application_Interface;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_Application_Utils;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderDetailCredit_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BorrowerInfo;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BorrowerInfo_Uca;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BorrowerInfo_User;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderDetail;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics_Borrow;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics_Repayment;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_TenderDetailCredit_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.DateUtils;
import com.utlis.lib.DensityUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投标详情页
 */
@Route("JinShangDaiRoute://moneyManagement/tenderDetailCreditActivity")
public class MoneyManage_Act_TenderDetailCredit_View extends MoneyManagement_BaseActivity<MoneyManage_Act_TenderDetailCredit_Contract.Presenter, MoneyManage_Act_TenderDetailCredit_Presenter> implements MoneyManage_Act_TenderDetailCredit_Contract.View {
    private TextView tvRightTitleRight;//计算器
    /**
     * Tender id read from the launch bundle. Every presenter request, route query and web link on
     * this page uses it.
     */
    private String tenderId;
    private TextView tenderdetails_investbnt;

    private LinearLayout tenderdetails_creditinfo_layout;
    /**
     * Application-level entry point, set in init. action and upThirdPartyOpen read the current
     * user from it, and null user info is treated as not logged in.
     */
    MoneyManagement_Application_Interface mMoneyManagement_Application_Interface;
    /**
     * Container behind the bottom button. upThirdPartyOpen paints it grey when the tender status
     * text is the sold-out text.
     */
    private FrameLayout flTenderDetails_bottom;
    /**
     * Countdown shown in place of the bottom button when the fixed sale time is 24 hours or less
     * away.
     */
    private CountdownView cvTenderDetails_bottom_downTime;
    /**
     * Wrapper of the countdown. Its visibility is always the opposite of the invest button's:
     * setInvestBorrowDetail and nextButTxt toggle the pair together.
     */
    private LinearLayout llTenderDetails_bottom_downTime;
    /**
     * State of the bottom button read by onClick and action. -1 means no action yet (initial
     * value, or a fixed sale time is pending), 0 means buying is allowed, 1 means real-name
     * verification is needed, 3 means not logged in, and 6 means sold out.
     */
    private int nextButStatus = -1;


    @Override
    protected void initMyView() {
        // Binds each widget of the layout to its field. The listeners and display methods below
        // use these fields without null checks, so every id looked up here must exist in the
        // layout.
        tvRightTitleRight = (TextView) this.findViewById(R.id.tvRightTitleRight);
        /********************************项目基本信息栏********************************/
        tenderdetails_creditinfo_layout = (LinearLayout) this.findViewById(R.id.tenderdetails_creditinfo_layout);
        //渐变色背景
        Drawable tenderdetails_creditinfo_backdrawable = ViewUtils.getGradientDrawable(1.0f, 1,
                Color.parseColor("#11B1FB"), GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                        Color.parseColor("#11B1FB"), Color.parseColor("#138EF8")});

        // Gives the basic-info block the two-color top-to-bottom gradient built just above by
        // ViewUtils.
        tenderdetails_creditinfo_layout.setBackgroundDrawable(tenderdetails_creditinfo_backdrawable);
        //投标按钮
        tenderdetails_investbnt = (TextView) this.findViewById(R.id.tenderdetails_investbnt);
        flTenderDetails_bottom = (FrameLayout) this.findViewById(R.id.flTenderDetails_bottom);
        //利率
        credittender_detail_apr_dialog = (LinearLayout) this.findViewById(R.id.credittender_detail_apr_dialog);
        credittender_detail_apr_text = (TextView) this.findViewById(R.id.credittender_detail_apr_text);
        //信用等级
        credittender_detail_degree_text = (TextView) this.findViewById(R.id.credittender_detail_degree_text);
        //期限
        credittender_detail_term_text = (TextView) this.findViewById(R.id.credittender_detail_term_text);
        //期限单位
        credittender_detail_termtype_text = (TextView) this.findViewById(R.id.credittender_detail_termtype_text);
        //编号
        credittender_detail_id_text = (TextView) this.findViewById(R.id.credittender_detail_id_text);
        //剩余
        credittender_detail_residue_text = (TextView) this.findViewById(R.id.credittender_detail_residue_text);
        //总额
        credittender_detail_account_text = (TextView) this.findViewById(R.id.credittender_detail_account_text);
        //进度条
        credittender_detail_progressbar = (NumberProgressBar) this.findViewById(R.id.credittender_detail_progressbar);
        //投资状态
        credittender_detail_investstatus_text = (TextView) this.findViewById(R.id.credittender_detail_investstatus_text);
        //还款方式
        credittender_detail_repayway_text = (TextView) this.findViewById(R.id.credittender_detail_repayway_text);
        //起息日
        credittender_detail_interestdata_text = (TextView) this.findViewById(R.id.credittender_detail_interestdata_text);
        //担保机构
        credittender_detail_repaysafeguards_text = (TextView) this.findViewById(R.id.credittender_detail_repaysafeguards_text);

        /********************************借款人信息********************************/
        credittender_detail_borrower_creditrecord_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_creditrecord_text);
        //性别
        credittender_detail_borrower_sex_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_sex_text);
        //年龄
        credittender_detail_borrower_age_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_age_text);
        //教育程度
        credittender_detail_borrower_educationdegree_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_educationdegree_text);
        //学习类型
        credittender_detail_borrower_learntype_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_learntype_text);
        //毕业院校
        credittender_detail_borrower_graduateschool_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_graduateschool_text);
        //工作信息
        credittender_detail_borrower_workinfo_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_workinfo_text);
        //注册时间
        credittender_detail_borrower_registertime_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_registertime_text);
        //收入情况
        credittender_detail_borrower_incomesituation_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_incomesituation_text);
        //网贷借款情况
        credittender_detail_borrower_allaccoumt_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_allaccoumt_text);
        //征信查询记录
        credittender_detail_borrower_creditrecord_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_creditrecord_text);
        //借款用途
        credittender_detail_borrower_loadusage_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_loadusage_text);
        //借款人还款来源
        credittender_detail_borrower_repayment_text = (TextView) this.findViewById(R.id.credittender_detail_borrower_repayment_text);
        //获取资料
        credittender_detail_borrower_auth_gridview = (GridView) this.findViewById(R.id.credittender_detail_borrower_auth_gridview);
        // Makes the authorization grid non-focusable, so it does not take focus from the rest of
        // the page.
        credittender_detail_borrower_auth_gridview.setFocusable(false);


        /********************************借款记录信息********************************/
        //初始入标时间
        credittender_detail_borrow_firsttime_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_firsttime_text);
        //借款记录
        credittender_detail_borrow_record_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_record_text);
        //累计借款
        credittender_detail_borrow_accumulate_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_accumulate_text);
        //待还本息
        credittender_detail_borrow_amountreturn_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_amountreturn_text);
        //待收本息
        credittender_detail_borrow_amountreceive_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_amountreceive_text);
        //还款记录
        credittender_detail_borrow_paymenthistory_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_paymenthistory_text);
        //单次最高借款
        credittender_detail_borrow_maxborrowhistory_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_maxborrowhistory_text);
        //历史最高负债
        credittender_detail_borrow_maxdebthistory_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_maxdebthistory_text);
        //借款用途
        credittender_detail_borrow_funduse_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_funduse_text);
        //其他事项
        credittender_detail_borrow_other_text = (TextView) this.findViewById(R.id.credittender_detail_borrow_other_text);

        //借款记录信息
        credittender_detail_borrow_investrecord_layout = (LinearLayout) this.findViewById(R.id.credittender_detail_borrow_investrecord_layout);
        //风险提示信息
        credittender_detail_borrow_risknotice_layout = (LinearLayout) this.findViewById(R.id.credittender_detail_borrow_risknotice_layout);

        //投标进度
        credittender_detail_progress_layout = (LinearLayout) this.findViewById(R.id.credittender_detail_progress_layout);//不可点击
        //网络借款
        credittender_detail_borrower_allaccoumt_dialog = (LinearLayout) this.findViewById(R.id.credittender_detail_borrower_allaccoumt_dialog);
        //历史最高负债说明
        credittender_detail_borrow_maxdebthistory_dialog = (LinearLayout) this.findViewById(R.id.credittender_detail_borrow_maxdebthistory_dialog);
        //其他事项说明
        credittender_detail_borrow_other_dialog = (LinearLayout) this.findViewById(R.id.credittender_detail_borrow_other_dialog);

        //根据标状态显示 开标时间
        llTenderDetails_bottom_downTime = (LinearLayout) this.findViewById(R.id.llTenderDetails_bottom_downTime);
        // Countdown view that setInvestBorrowDetail starts when the sale opens within a day. Its
        // end listener reloads the detail.
        cvTenderDetails_bottom_downTime = (CountdownView) this.findViewById(R.id.cvTenderDetails_bottom_downTime);
    }

    /**
     * 项目基本信息
     */
    private LinearLayout credittender_detail_apr_dialog;
    private TextView credittender_detail_apr_text;
    private TextView credittender_detail_degree_text;
    private TextView credittender_detail_term_text;
    private TextView credittender_detail_termtype_text;
    private TextView credittender_detail_id_text;
    private TextView credittender_detail_residue_text;
    private TextView credittender_detail_account_text;
    private NumberProgressBar credittender_detail_progressbar;
    private TextView credittender_detail_investstatus_text;
    private TextView credittender_detail_repayway_text;
    private TextView credittender_detail_interestdata_text;
    private TextView credittender_detail_repaysafeguards_text;
    /**
     * 借款人信息
     */
    private TextView credittender_detail_borrower_sex_text;
    private TextView credittender_detail_borrower_age_text;
    private TextView credittender_detail_borrower_educationdegree_text;
    private TextView credittender_detail_borrower_learntype_text;
    private TextView credittender_detail_borrower_graduateschool_text;
    private TextView credittender_detail_borrower_workinfo_text;
    private TextView credittender_detail_borrower_registertime_text;
    private TextView credittender_detail_borrower_incomesituation_text;
    /**
     * Tapping this row opens a dialog with the presenter's borrow-balance text. The value itself
     * goes into the text view below.
     */
    private LinearLayout credittender_detail_borrower_allaccoumt_dialog;
    private TextView credittender_detail_borrower_allaccoumt_text;
    private TextView credittender_detail_borrower_creditrecord_text;
    private TextView credittender_detail_borrower_loadusage_text;
    private TextView credittender_detail_borrower_repayment_text;
    private GridView credittender_detail_borrower_auth_gridview;

    /****************借款人记录信息********************/
    private TextView credittender_detail_borrow_firsttime_text;
    private TextView credittender_detail_borrow_record_text;
    private TextView credittender_detail_borrow_accumulate_text;
    private TextView credittender_detail_borrow_amountreturn_text;
    private TextView credittender_detail_borrow_amountreceive_text;
    private TextView credittender_detail_borrow_paymenthistory_text;
    private TextView credittender_detail_borrow_maxborrowhistory_text;
    /**
     * Tapping this row opens a dialog with the presenter's historic top-debt text.
     */
    private LinearLayout credittender_detail_borrow_maxdebthistory_dialog;
    private TextView credittender_detail_borrow_maxdebthistory_text;
    private TextView credittender_detail_borrow_funduse_text;
    /**
     * Tapping this row opens a dialog with the presenter's other-items text.
     */
    private LinearLayout credittender_detail_borrow_other_dialog;
    private TextView credittender_detail_borrow_other_text;

    private LinearLayout credittender_detail_borrow_investrecord_layout;
    private LinearLayout credittender_detail_borrow_risknotice_layout;
    private LinearLayout credittender_detail_progress_layout;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // A missing key falls back to the empty string, so a missing or empty id both show a
            // warning toast and close the page. When no bundle arrives at all, this check does not
            // run and tenderId keeps its null default.
            tenderId = mBundle.getString("tenderId", "");
            if (TextUtils.isEmpty(tenderId)) {
                ToastUtils.WarnImageToast(context, "tenderId is null");
                FinishA();
            }
        }
    }

    @Override
    protected void setContentView() {
        // Layout whose ids initMyView binds.
        this.setContentView(R.layout.moneymanage_act_tenderdetail_credit_layout);
    }

    @Override
    protected void init() {
        // The application interface is fetched before the requests, because showing the tender
        // detail reads the user from it to decide the bottom button.
        mMoneyManagement_Application_Interface = MoneyManagement_Application_Utils.getApplication();
        //请求网络借款详情接口
        requestHttpMethod();
    }

    /**
     * 注册监听事件
     */
    @Override
    protected void setListeners() {
        // The activity is the single click listener for all these views. onClick tells them apart
        // by view id.
        tenderdetails_investbnt.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
        credittender_detail_apr_dialog.setOnClickListener(this);
        credittender_detail_borrow_investrecord_layout.setOnClickListener(this);
        credittender_detail_borrow_risknotice_layout.setOnClickListener(this);
        credittender_detail_borrower_allaccoumt_dialog.setOnClickListener(this);
        credittender_detail_borrow_maxdebthistory_dialog.setOnClickListener(this);
        credittender_detail_borrow_other_dialog.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        // Starts with an empty title. setInvestBorrowDetail later puts in the tender name and,
        // through setTitleImage, a credit-level icon. The right-side text view shows a calculator
        // icon.
        setActionbarBar("", R.color.white, R.color.app_text_normal_color, true, true);
        settvTitleDrawable(tvRightTitleRight, R.drawable.icon_calculator);

    }

    /**
     * 点击事件处理
     *
     * @param v xml文件中控件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The invest button does nothing until the tender detail has loaded. After that, only
        // state 0 goes to the buy screen, and every other state is handed to action.
        if (v.getId() == R.id.tenderdetails_investbnt) {
            if (mPresenter.getBeanTenderDetail() != null) {
                if (nextButStatus != 0) {//具体在action()中跳转
                    action();
                } else {
                    // The buy route gets isCredit=false for tender types 113 and 115 and
                    // isCredit=true for any other type. Both use the same buy screen and tenderId.
                    if (mPresenter.getBeanTenderDetail().getType() == 113 || mPresenter.getBeanTenderDetail().getType() == 115) {
                        getIntentTool().intent_RouterTo(context,
                                "JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl"
                                        + "?tenderId=" + tenderId
                                        + "&isCredit=" + "false");
                    } else {
                        getIntentTool().intent_RouterTo(context,
                                "JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl"
                                        + "?tenderId=" + tenderId
                                        + "&isCredit=" + "true");
                    }
                }
            }


        } else if (v.getId() == R.id.tvRightTitleRight) {
            // The calculator gets the tender's rate, term and term unit as strings, so it needs
            // the loaded detail. For example, apr 9.5 becomes the text "9.5".
            if (mPresenter.getBeanTenderDetail() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", tenderId);
                bundle.putString("apr", mPresenter.getBeanTenderDetail().getApr() + "");
                bundle.putString("timeLimit", mPresenter.getBeanTenderDetail().getTimeLimit() + "");
                bundle.putString("borrowTimeType", mPresenter.getBeanTenderDetail().getBorrowTimeType() + "");
                // currentSystem is passed as the fixed text 5 from this page.
                bundle.putString("currentSystem", "5");
                getIntentTool().intent_RouterTo(context,
                        "JinShangDaiRoute://moneyManagement/tenderCalculateActivity", bundle);
            }
        } else if (v.getId() == R.id.credittender_detail_borrow_investrecord_layout) {
            // Opens the investment record list for this tender. It does not need the detail to be
            // loaded.
            getIntentTool().intent_RouterTo(context,
                    "JinShangDaiRoute://moneyManagement/tenderListActivity"
                            + "?tenderId=" + tenderId);
        } else if (v.getId() == R.id.credittender_detail_borrow_risknotice_layout) {
            // The risk notice is a web page; toActivity appends the tender id and type to this
            // base URL.
            String url = Common_WeiXinHttpPath.CREDIT_MARK_RISK_CONTROL;
            String title = "风险提示";
            toActivity(url, title);
        } else if (v.getId() == R.id.credittender_detail_borrower_allaccoumt_dialog) {//网络借款平台借款
            // Each note dialog opens only when the presenter holds its text. A null text makes the
            // tap a no-op.
            if (mPresenter.getBorrowBalanceText() != null) {
                setUseRuleDialog("网络借款平台借款余额", mPresenter.getBorrowBalanceText());
            }
        } else if (v.getId() == R.id.credittender_detail_borrow_maxdebthistory_dialog) {//历史最高负债
            if (mPresenter.getHistoryTopCollectionText() != null) {
                setUseRuleDialog("历史最高负债", mPresenter.getHistoryTopCollectionText());
            }
        } else if (v.getId() == R.id.credittender_detail_borrow_other_dialog) {//其他事项
            if (mPresenter.getOtherItemText() != null) {
                setUseRuleDialog("其他事项", mPresenter.getOtherItemText());
            }
        } else if (v.getId() == R.id.credittender_detail_apr_dialog) {//利率 协议说明
            // The rate note needs both the loaded detail and its protocol text.
            if (mPresenter.getBeanTenderDetail() != null && mPresenter.getBeanTenderDetail().getBorrowProtocolText() != null) {
                setUseRuleDialog("协议利率", mPresenter.getBeanTenderDetail().getBorrowProtocolText());
            }
        }
    }

    /**
     * 请求数据
     */
    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered guard lets onResume run many times without registering twice. On first
        // registration EventBus also delivers any sticky login event to logSuccess.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, pairing with the guarded register in onResume.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * 更新UI请求网络借款详情接口
     */
    private void requestHttpMethod() {
        // Fires two independent requests for the same tenderId: the tender detail and the borrower
        // info. setInvestBorrowDetail and setBorrowerInfo are the view methods that display these
        // two kinds of data.
        mPresenter.requestInvestBorrowDetail(tenderId);//投标管理数据
        mPresenter.requestBorrowerInfo(tenderId);//借款人信息
    }

    /**
     * Maps the credit level text to its badge icon by exact, case-sensitive match. Levels A, AA,
     * AAA, B, C, D, E and F are known. For any other text, res stays 0 and the title is left
     * without an icon.
     */
    private void setTitleImage(String creditLevel) {
        int res = 0;
        if (creditLevel.equals("A")) {
            res = R.drawable.drawable_svg_icon_mark_degree_a;
        } else if (creditLevel.equals("AA")) {
            res = R.drawable.drawable_svg_icon_mark_degree_aa;
        } else if (creditLevel.equals("AAA")) {
            res = R.drawable.drawable_svg_icon_mark_degree_aaa;
        } else if (creditLevel.equals("B")) {
            res = R.drawable.drawable_svg_icon_mark_degree_b;
        } else if (creditLevel.equals("C")) {
            res = R.drawable.drawable_svg_icon_mark_degree_c;
        } else if (creditLevel.equals("D")) {
            res = R.drawable.drawable_svg_icon_mark_degree_d;
        } else if (creditLevel.equals("E")) {
            res = R.drawable.drawable_svg_icon_mark_degree_e;
        } else if (creditLevel.equals("F")) {
            res = R.drawable.drawable_svg_icon_mark_degree_f;
        }
        if (res != 0) {
            Drawable nav_up = ViewUtils.getDrawableSvg(context, res);
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // to its minimum size first. The icon sits left of the title with 5dp padding.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvMainTitle.setCompoundDrawablePadding(DensityUtils.dp2px(context, 5.0f));
            tvMainTitle.setCompoundDrawables(nav_up, null, null, null);
        }

    }

    @Override
    public void setInvestBorrowDetail(final MoneyManage_Bean_TenderDetail tenderDetail) {
        // A null detail closes the page instead of showing empty fields.
        if (tenderDetail == null) {
            FinishA();
            return;
        }

        tvMainTitle.setText(tenderDetail.getName());
        if (!TextUtils.isEmpty(tenderDetail.getCreditLevel())) {
            setTitleImage(tenderDetail.getCreditLevel());
        }

        credittender_detail_apr_text.setText(tenderDetail.getApr() + "");
        credittender_detail_degree_text.setText(tenderDetail.getCreditLevel() + "");
        // borrowTimeType 1 shows the term in days. Any other value shows months, with the same
        // number; for example, timeLimit 3 and type 2 shows "3" and "个月".
        if (tenderDetail.getBorrowTimeType() == 1) {
            credittender_detail_term_text.setText(tenderDetail.getTimeLimit() + "");
            credittender_detail_termtype_text.setText("天");
        } else {
            credittender_detail_term_text.setText(tenderDetail.getTimeLimit() + "");
            credittender_detail_termtype_text.setText("个月");
        }
        credittender_detail_id_text.setText("ID:" + tenderDetail.getId());
        // The total is cast to int, which drops the fraction, so an account of 10000.75 shows as
        // "(总额10000元)".
        credittender_detail_account_text.setText("(总额" + (int) tenderDetail.getAccount() + "元)");
        credittender_detail_progressbar.setVisibility(View.VISIBLE);
        // Remaining amount = account - accountYes. For example, 10000 - 7500 = 2500 shows "2500元",
        // and the bar takes the server's scales value. A residue of 0 or less shows "0元" and a
        // full bar of 100.
        double residue = tenderDetail.getAccount() - tenderDetail.getAccountYes();
        if (residue > 0) {
            credittender_detail_residue_text.setText((int) residue + "元");
            credittender_detail_progressbar.setProgress((float) tenderDetail.getScales());
        } else {
            credittender_detail_residue_text.setText("0元");
            credittender_detail_progressbar.setProgress(100.0f);
        }
        credittender_detail_investstatus_text.setText("已有" + tenderDetail.getTenderTimes() + "人投标");
        credittender_detail_repayway_text.setText("" + tenderDetail.getRepayStr());
        if (tenderDetail.getStartTime() != null) {
            credittender_detail_interestdata_text.setText(tenderDetail.getStartTime() + "");
        } else {
            credittender_detail_interestdata_text.setText("--");
        }
        credittender_detail_repaysafeguards_text.setText(tenderDetail.getBorrowRepatmentWay() + "");
        if (tenderDetail.getBorrowUseStr() != null) {
            credittender_detail_borrower_loadusage_text.setText(tenderDetail.getBorrowUseStr() + "");
            credittender_detail_borrow_funduse_text.setText(tenderDetail.getBorrowUseStr() + "");
        } else {
            credittender_detail_borrower_loadusage_text.setText("--");
            credittender_detail_borrow_funduse_text.setText("--");
        }

        //底部按钮：定时开售显示天数或倒计时，否则按标状态显示
        if (tenderDetail.getFixedTime() != null && !tenderDetail.getFixedTime().equals("")) {
            // A pending fixed sale time disables the button: action ignores state -1, so taps do
            // nothing until the detail is reloaded.
            nextButStatus = -1;
            // The difference from the server's current time to the fixed sale time is read below
            // as hours in time[0]. A null result falls back to the status text.
            int[] time = DateUtils.getTimeDifference(tenderDetail.getCurrentTime(), DateUtils.getTimesTamp(tenderDetail.getFixedTime()));
            if (time != null) {
                // Only more than 24 hours shows whole days, with integer division. For example, 50
                // hours gives 50/24 = 2 and "2天后开售". Exactly 24 hours or less goes to the
                // countdown.
                if (time[0] > 24) {
                    int day = time[0] / 24;
                    tenderdetails_investbnt.setText(day + "天后开售");
                    tenderdetails_investbnt.setVisibility(View.VISIBLE);
                    llTenderDetails_bottom_downTime.setVisibility(View.GONE);
                } else {
                    // fixedTime may be a millisecond number or a date text; getTimesTamp converts
                    // either, the same way as for the time difference above.
                    long fixTime = DateUtils.getTimesTamp(tenderDetail.getFixedTime()) - tenderDetail.getCurrentTime();
                    // Starts the countdown with the millisecond gap between the sale time and the
                    // server's current time, then swaps the button for the countdown.
                    cvTenderDetails_bottom_downTime.start(fixTime);
                    tenderdetails_investbnt.setVisibility(View.GONE);
                    llTenderDetails_bottom_downTime.setVisibility(View.VISIBLE);
                    // When the countdown ends, the detail is requested again, which runs this
                    // method once more and recomputes the button from fresh server times.
                    cvTenderDetails_bottom_downTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            mPresenter.requestInvestBorrowDetail(tenderId);
                        }
                    });
                }
            } else {
                // Without a usable time difference, the button falls back to the login, real-name
                // and status logic.
                nextButTxt(tenderDetail.getBorrowStatusStr());
            }
        } else {
            nextButTxt(tenderDetail.getBorrowStatusStr());
        }

        // The borrowing-record section loads only when the tender names a borrower user id.
        // setCreditRecordData displays that record.
        if (tenderDetail.getUserId() != null && !tenderDetail.getUserId().equals("")) {
            mPresenter.requestCreditRecord(tenderDetail.getUserId());
        }

    }

    /**
     * @param borrowStatusStr 标状态
     */
    private void nextButTxt(String borrowStatusStr) {
        // upThirdPartyOpen sets both nextButStatus and the button text. The countdown is then
        // hidden in case an earlier load had shown it.
        upThirdPartyOpen(borrowStatusStr);
        llTenderDetails_bottom_downTime.setVisibility(View.GONE);
        tenderdetails_investbnt.setVisibility(View.VISIBLE);
    }

    /**
     * 点击底部按钮
     */
    private void action() {
        // Only states that are not -1 act here. With no logged-in user, any such state goes to
        // login. State 1 goes to real-name verification. State 6 (sold out) with a logged-in user
        // does nothing.
        if (nextButStatus != -1) {//-1客户端提前做了判断
            if (mMoneyManagement_Application_Interface.getUseInfoVo() == null) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            } else if (nextButStatus == 1) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/RealNameActivity");
            }
        }
    }

    /**
     * 判断用户是否登录(未登录、实名认证(既是否开通三方)、账户详情中状态(我要投标中不做处理))
     *
     * @param borrowStatusStr 标状态
     */
    private void upThirdPartyOpen(String borrowStatusStr) {
        // The order of checks decides the state: not logged in gives 3, logged in but
        // thirdPartyIsOpen other than 1 gives 1, otherwise the tender status text decides between
        // 6 and 0.
        Common_UserInfoBean userInfoBean = mMoneyManagement_Application_Interface.getUseInfoVo();
        if (userInfoBean != null) {
            int thirdPartyIsOpen = userInfoBean.getThirdPartyIsOpen();

            if (thirdPartyIsOpen != 1) {//1.已经实名验证 0.未实名验证
                nextButStatus = 1;
                tenderdetails_investbnt.setText("请先实名认证");
            } else {
                // Sold out is detected by comparing the server's status text with the literal
                // sold-out text. Any other text allows buying and becomes the button label.
                if (borrowStatusStr.equals("已售罄")) {
                    nextButStatus = 6;
                    flTenderDetails_bottom.setBackgroundColor(Color.parseColor("#ffbfbfbf"));
                } else {
                    nextButStatus = 0;
                }
                tenderdetails_investbnt.setText(borrowStatusStr);
            }

        } else {
            nextButStatus = 3;
            tenderdetails_investbnt.setText("请登录");
        }
    }

    /**************************
     * 这里对部分状态显示做判断
     **************************
     ***
     * @param borrowerInfo
     */
    @Override
    public void setBorrowerInfo(final MoneyManage_Bean_BorrowerInfo borrowerInfo) {
        // A null result leaves the borrower section unchanged. Otherwise userInfo and the uca list
        // are used directly.
        if (borrowerInfo != null) {
            MoneyManage_Bean_BorrowerInfo_User borrowerInfo_user = borrowerInfo.getUserInfo();
            List<MoneyManage_Bean_BorrowerInfo_Uca> borrowerInfo_ucaList = borrowerInfo.getUca();
            // Appending "" turns each value, numbers included, into text. A null value shows as
            // the text null.
            credittender_detail_borrower_sex_text.setText(borrowerInfo_user.getSex() + "");
            credittender_detail_borrower_age_text.setText(borrowerInfo_user.getAge() + "");
            credittender_detail_borrower_educationdegree_text.setText(borrowerInfo_user.getEducationStr() + "");
            credittender_detail_borrower_learntype_text.setText(borrowerInfo_user.getStudyForm() + "");
            credittender_detail_borrower_graduateschool_text.setText(borrowerInfo_user.getCollege() + "");
            credittender_detail_borrower_workinfo_text.setText(borrowerInfo_user.getProfessional() + "");
            credittender_detail_borrower_registertime_text.setText(borrowerInfo_user.getAddTime() + "");
            credittender_detail_borrower_incomesituation_text.setText(borrowerInfo_user.getTaxAfterMonthlyIncome() + "");
            credittender_detail_borrower_allaccoumt_text.setText(borrowerInfo_user.getBorrowBalance() + "");
            credittender_detail_borrower_creditrecord_text.setText(borrowerInfo_user.getCreditLog() + "");
            credittender_detail_borrower_repayment_text.setText(borrowerInfo_user.getSourceRepay() + "");
            // A new adapter is built on each call and replaces the grid's previous one. Each row
            // shows one authorization item's name and status icon.
            SuperAdapter<MoneyManage_Bean_BorrowerInfo_Uca> mGridViewInfoAdapter = new SuperAdapter<MoneyManage_Bean_BorrowerInfo_Uca>(context, borrowerInfo_ucaList, R.layout.moneymanage_item_tenderdetail_auth_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_BorrowerInfo_Uca item) {
                    holder.setText(R.id.credittender_detail_borrow_auth_name, item.getApproveName());
                    // Status "1" shows the blue check. Any other status, including "0", shows the
                    // grey hook.
                    if (item.getApproveStatus().equals("1")) {//1 有
                        holder.setImageResource(R.id.credittender_detail_borrow_auth_status, R.drawable.drawable_svg_icon_round_blue_checkbox);
                    } else {//0 没有
                        holder.setImageResource(R.id.credittender_detail_borrow_auth_status, R.drawable.drawable_svg_icon_round_gray_hook);
                    }
                }
            };
            credittender_detail_borrower_auth_gridview.setAdapter(mGridViewInfoAdapter);
        }
    }


    /**********************************************
     * 对部分数据显示方式处理
     *********************************************
     * 借款记录内容加载
     */
    @Override
    public void setCreditRecordData(MoneyManage_Bean_TenderStatics tenderStatics) {
        // Both statistic blocks are read without null checks, so the record data must carry borrow
        // and repayment statistics.
        MoneyManage_Bean_TenderStatics_Borrow bStatisticInfo = tenderStatics.getBorrowStatisticInfo();
        MoneyManage_Bean_TenderStatics_Repayment reStatisticInfo = tenderStatics.getRepaymentStatisticInfo();
        // A null or empty first-success date shows "--".
        if (bStatisticInfo.getFirstSuccessDataString() != null && !bStatisticInfo.getFirstSuccessDataString().equals("")) {
            credittender_detail_borrow_firsttime_text.setText(bStatisticInfo.getFirstSuccessDataString());
        } else {
            credittender_detail_borrow_firsttime_text.setText("--");
        }

        // The three counts are joined into one line. For example, 3, 1 and 0 give "3次成功 1次流标
        // 0次失败".
        credittender_detail_borrow_record_text.setText(bStatisticInfo.getBorrowSuccessCount() + "次成功 " +
                bStatisticInfo.getLoseCount() + "次流标 " +
                bStatisticInfo.getFailedCount() + "次失败");
        // Amounts pass through BigDecimalUtils.intercept2Decimal and get a 元 suffix; the same is
        // done for the repayment totals below.
        credittender_detail_borrow_accumulate_text.setText(BigDecimalUtils.intercept2Decimal(bStatisticInfo.getBorrowSuccessAccount()) + "元");
        credittender_detail_borrow_amountreturn_text.setText(BigDecimalUtils.intercept2Decimal(reStatisticInfo.getRepaymentTotal()) + "元");
        credittender_detail_borrow_amountreceive_text.setText(BigDecimalUtils.intercept2Decimal(reStatisticInfo.getCollectionTotal()) + "元");
        // Four counts go on four lines separated by newlines, covering successful, normal and the
        // two overdue ranges of repayment.
        credittender_detail_borrow_paymenthistory_text.setText(reStatisticInfo.getSuccessfulRepaymentCount() + "次成功还款\n" +
                reStatisticInfo.getNormalRepaymentCount() + "次正常还款\n" +
                reStatisticInfo.getOverdueDays() + "次逾期（1~15还清）\n" +
                reStatisticInfo.getOverdueDaysEx() + "次逾期（15天以上还清）");
        credittender_detail_borrow_maxborrowhistory_text.setText(BigDecimalUtils.intercept2Decimal(reStatisticInfo.getOnceMaxLoan()) + "元");
        credittender_detail_borrow_maxdebthistory_text.setText(BigDecimalUtils.intercept2Decimal(reStatisticInfo.getHighestHistoryLoan()) + "元");
        credittender_detail_borrow_other_text.setText(tenderStatics.getOtherItem() + "");
    }


    /*********************************点击查看*************************************/
    /**
     * 弹窗显示说明内容
     *
     * @param title   标题
     * @param content 内容
     */
    public void setUseRuleDialog(String title, String content) {
        // Builds a note dialog from its own layout, inflated without a parent, and shows it
        // through the common dialog builder. The title and content are set on the shown views
        // right after.
        Common_CustomDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.moneymanage_dialog_tenderdetailcredit_note_layout, null);
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog(rootView);
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        ImageView icon_close = (ImageView) rootView.findViewById(R.id.icon_close);
        TextView contentView = (TextView) rootView.findViewById(R.id.content);
        titleView.setText(title);
        contentView.setText(content);
        // The close icon is the dialog's own way to dismiss; it keeps the dialog instance captured
        // from showDialog.
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 跳转网页
     *
     * @param url   连接地址
     * @param title 连接地址标题
     */
    private void toActivity(String url, String title) {
        // Needs the loaded detail for its tender type; without it, nothing opens.
        if (mPresenter.getBeanTenderDetail() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            // The id and borrowType are appended with "&", so the base URL is expected to carry a
            // query string already. The web screen gets type "0", the full URL and the title as
            // barname.
            bundle.putString("url", url + "&id=" + tenderId + "&borrowType=" + mPresenter.getBeanTenderDetail().getType());
            bundle.putString("barname", title);
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);

        }
    }

    /********************************************EVentBus***********************************************/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logSuccess(Common_LoginSuccess_EventBus eventBus) {
        // A login changes the user state that drives the bottom button, so only the tender detail
        // is reloaded. Because the event is sticky, a login posted before this page registered is
        // also delivered.
        if (eventBus.isLoginSuccess()) {
            mPresenter.requestInvestBorrowDetail(tenderId);//投标管理数据
        }
    }

    /**
     * 网络借款投标成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Common_JCBankStatus_EventBus tenderSuccessBean) {
        // Reacts only to a successful event whose type is the tender type. It toasts, reloads the
        // detail so the amounts update, and then opens the investment management screen.
        if (tenderSuccessBean.isSuccess() && tenderSuccessBean.getType().equals(WebViewJCBAct.TENDER)) {
            ToastUtils.WarnImageToast(context, "投标成功");
            mPresenter.requestInvestBorrowDetail(tenderId);
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/InvestManageActivity");
        }
    }

}
