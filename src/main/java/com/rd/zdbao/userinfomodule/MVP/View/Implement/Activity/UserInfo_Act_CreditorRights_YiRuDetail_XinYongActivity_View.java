/*
 * Shows the detail of one acquired credit claim on a credit-type loan, reached through the router
 * path in the annotation below. getBundleValues takes the claim id and a type from the launching
 * bundle and closes the screen if either is missing. init and the pull-to-refresh listener both
 * call the presenter's requestCreditDetail with that id. setDetailData, which this class
 * implements from the contract's View, renders the fetched bean into the header and the detail
 * rows. The agreement row opens a web view whose URL carries the stored type.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiRuDetail;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Navigation to this route is declared to pass through the interceptor named in the annotation
 * before the activity opens.
 */
@Route(
        value = "JinShangDaiRoute://userInfo/CreditRightsYiRuDetailXinYongActivity",
        interceptors = {"JinShangDaiRoute://userInfo"}
)
public class UserInfo_Act_CreditorRights_YiRuDetail_XinYongActivity_View extends UserInfo_BaseActivity<UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Contract.Presenter, UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Presenter> implements UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Contract.View, View.OnClickListener {
    // Toolbar and action-bar views are public so the base activity's onClick, called first in
    // onClick here, can share the same click path.
    public Toolbar credit_simpleToolbar;
    public TextView actionbar_btn_left;
    TextView actionbar_tv_name;
    ImageView actionbar_img_logo;
    //收益详情

    private SmartRefreshLayout credit_info_yiru_smartrefresh_xinyong;
    TextView credit_info_yiru_id_xinyong ;//CID-号
    TextView credit_info_yiru_danjia_xinyong ;//单价
    TextView credit_info_yiru_lilv_xinyong;  //利率
    TextView credit_info_yiru_shengyu_xinyong;  //剩余期数/总期数
    TextView credit_info_yiru_daishoubenxi_xinyong;  //待收本息
    TextView credit_info_yiru_zhuanrangxishu_xinyong;   //转让系数
    TextView credit_info_yiru_yingshoulixi_xinyong;  //应收利息
    TextView credit_info_yiru_yingshoubenjin_xinyong;   //应收本金
    TextView credit_info_yiru_zhuanrushijian_xinyong;   //转入时间
    TextView credit_info_yiru_zhaiquanleixing_xinyong; // 债权类型
    TextView credit_info_yiru_shifouchushou_xinyong; // 是否出售
    LinearLayout credit_info_yiru_touzishijianLayout_xinyong; // 原投资时间布局
    TextView credit_info_yiru_touzishijian_xinyong; // 原投资时间
    TextView credit_info_yiru_huankuanri_next_xinyong; // 下一还款日
    TextView credit_info_yiru_jiekuanqixian_xinyong; // 借款期限
    TextView credit_info_yiru_huankuanfangshi_xinyong; // 还款方式
    TextView credit_info_yiru_jixifangshi_xinyong;  //计息方式
    TextView credit_info_yiru_yuqiqingkuang_xinyong; // 逾期情况
    RelativeLayout credit_info_yiru_zhuanrangjiexi_lay_xinyong; // 转让协议布局

    // Required claim id from the launching bundle; it is the only argument to every detail
    // request.
    private String creditId;
    // Borrow type from the launching bundle; it is used only as the borrowType parameter of the
    // agreement URL.
    private String type;


    @Override
    protected void initMyView() {

        // Every view is looked up once here, so the fields read by setTitleBar, setListeners and
        // setDetailData stay null until this has run.
        credit_simpleToolbar = (Toolbar) findViewById(R.id.credit_simpleToolbar);
        actionbar_btn_left = (TextView) findViewById(R.id.actionbar_btn_left);
        actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
        actionbar_img_logo = (ImageView) findViewById(R.id.actionbar_img_logo);
        credit_info_yiru_smartrefresh_xinyong = (SmartRefreshLayout) findViewById(R.id.credit_info_yiru_smartrefresh_xinyong);
        credit_info_yiru_id_xinyong = (TextView) findViewById(R.id.credit_info_yiru_id_xinyong);
        credit_info_yiru_danjia_xinyong = (TextView) findViewById(R.id.credit_info_yiru_danjia_xinyong);
        credit_info_yiru_lilv_xinyong = (TextView) findViewById(R.id.credit_info_yiru_lilv_xinyong);
        credit_info_yiru_shengyu_xinyong = (TextView) findViewById(R.id.credit_info_yiru_shengyu_xinyong);
        credit_info_yiru_daishoubenxi_xinyong = (TextView) findViewById(R.id.credit_info_yiru_daishoubenxi_xinyong);
        credit_info_yiru_zhuanrangxishu_xinyong = (TextView) findViewById(R.id.credit_info_yiru_zhuanrangxishu_xinyong);
        credit_info_yiru_yingshoulixi_xinyong = (TextView) findViewById(R.id.credit_info_yiru_yingshoulixi_xinyong);
        credit_info_yiru_yingshoubenjin_xinyong = (TextView) findViewById(R.id.credit_info_yiru_yingshoubenjin_xinyong);
        credit_info_yiru_zhuanrushijian_xinyong = (TextView) findViewById(R.id.credit_info_yiru_zhuanrushijian_xinyong);
        credit_info_yiru_zhaiquanleixing_xinyong = (TextView) findViewById(R.id.credit_info_yiru_zhaiquanleixing_xinyong);
        credit_info_yiru_shifouchushou_xinyong = (TextView) findViewById(R.id.credit_info_yiru_shifouchushou_xinyong);
        credit_info_yiru_touzishijianLayout_xinyong = (LinearLayout) findViewById(R.id.credit_info_yiru_touzishijianLayout_xinyong);
        credit_info_yiru_touzishijian_xinyong = (TextView) findViewById(R.id.credit_info_yiru_touzishijian_xinyong);
        credit_info_yiru_huankuanri_next_xinyong = (TextView) findViewById(R.id.credit_info_yiru_huankuanri_next_xinyong);
        credit_info_yiru_jiekuanqixian_xinyong = (TextView) findViewById(R.id.credit_info_yiru_jiekuanqixian_xinyong);
        credit_info_yiru_huankuanfangshi_xinyong = (TextView) findViewById(R.id.credit_info_yiru_huankuanfangshi_xinyong);
        credit_info_yiru_jixifangshi_xinyong = (TextView) findViewById(R.id.credit_info_yiru_jixifangshi_xinyong);
        credit_info_yiru_yuqiqingkuang_xinyong = (TextView) findViewById(R.id.credit_info_yiru_yuqiqingkuang_xinyong);
        credit_info_yiru_zhuanrangjiexi_lay_xinyong = (RelativeLayout) findViewById(R.id.credit_info_yiru_zhuanrangjiexi_lay_xinyong);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // With no bundle at all, neither value is read or checked, and creditId stays null.
        if (mBundle != null) {
            creditId = mBundle.getString("creditId");
            type = mBundle.getString("type");
            // An empty id is treated the same as a missing one: a warning toast, then the activity
            // finishes.
            if (creditId == null || creditId.equals("")) {
                ToastUtils.WarnImageToast(context, "creditId is null");
                FinishA();
            } else {
                // The type is checked only once the id has passed, so at most one toast is shown
                // even if both values are missing.
                if (type == null || type.equals("")) {
                    ToastUtils.WarnImageToast(context,"type is null");
                    FinishA();
                }
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditright_yiru_detail_xinyong_layout);
    }

    @Override
    protected void init() {
        // Loads the detail as soon as the screen starts; the same call is repeated on each
        // pull-to-refresh.
        mPresenter.requestCreditDetail(creditId);
    }

    @Override
    protected void setListeners() {
        credit_info_yiru_smartrefresh_xinyong.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-requests with the same creditId; the response goes through setDetailData
                // again, which overwrites every row.
                mPresenter.requestCreditDetail(creditId);
            }
        });
        // Both clickable views share this activity as listener, and onClick tells them apart by
        // view id.
        credit_info_yiru_zhuanrangjiexi_lay_xinyong.setOnClickListener(this);
        actionbar_btn_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the two ids below are checked.
        super.onClick(v);
        if (v.getId() == R.id.actionbar_btn_left) {
            FinishA();
        } else if (v.getId() == R.id.credit_info_yiru_zhuanrangjiexi_lay_xinyong) {
            Bundle bundle = new Bundle();
            // Appends type after an ampersand as the borrowType parameter, so the path constant is
            // expected to already hold a query string.
            bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL + "&borrowType=" + type);
            bundle.putString("barname", "债权转让及受让协议");
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
        }
    }

    @Override
    protected void setTitleBar() {
        // Hides the base action bar so this layout's own toolbar is the only title bar shown.
        setActionbarGone();
        credit_simpleToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        //返回按钮设置图片
        VectorDrawableCompat vectorDrawableCompat
                = VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left, getTheme());
        // Bounds must be set by hand because setCompoundDrawables draws the drawable at its
        // current bounds; without them the back arrow would have zero size.
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        actionbar_btn_left.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    // Left empty because loading happens in init and in the refresh listener.
    @Override
    protected void getData() {

    }


    /**
     * 刷新停止
     */
    public void closeRefresh() {
        // Stops the pull-to-refresh animation; it runs at the start of setDetailData so the
        // spinner stops even when the bean is null.
        credit_info_yiru_smartrefresh_xinyong.finishRefresh();
    }

    @Override
    public void setDetailData(UserInfo_Bean_CreditYiRuDetail yiRuDetail) {
        closeRefresh();
        if (yiRuDetail != null && !"".equals(yiRuDetail)) {
            // The title and every row below read nested getters on the bean, so the borrow, log
            // and ca parts are expected to be present.
            actionbar_tv_name.setText(yiRuDetail.getBorrow().getName());
            String creditLevel = yiRuDetail.getBorrow().getCreditLevel();
            // A null or empty level leaves the badge hidden; a level outside A to F keeps whatever
            // image the view already had but still makes it visible.
            if (creditLevel != null && !creditLevel.equals("")) {    //信用等级
                if (creditLevel.equals("A")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_a);
                } else if (creditLevel.equals("AA")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aa);
                } else if (creditLevel.equals("AAA")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aaa);
                } else if (creditLevel.equals("B")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_b);
                } else if (creditLevel.equals("C")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_c);
                } else if (creditLevel.equals("D")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_d);
                } else if (creditLevel.equals("E")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_e);
                } else if (creditLevel.equals("F")) {
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_f);
                }
                actionbar_img_logo.setVisibility(View.VISIBLE);
            }

            // Dates are shown as year-month-day and built in Locale.CHINA; the formatter is local
            // to this call, so it is not shared between threads.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Whole-number pattern with RoundingMode.DOWN truncates instead of rounding, e.g. 98.9
            // becomes 98.
            DecimalFormat df2 = new DecimalFormat("######0");
            df2.setRoundingMode(RoundingMode.DOWN);
            //单价
            credit_info_yiru_danjia_xinyong.setText("" + BigDecimalUtils.intercept2Decimal(yiRuDetail.getLog().getBuyPrice()));
            //利率
            credit_info_yiru_lilv_xinyong.setText(BigDecimalUtils.intercept2Decimal(yiRuDetail.getLog().getCaApr()) + "%");
            //剩余期数
            int creditStartPeriod = yiRuDetail.getLog().getCreditStartPeriod();
            // Shown as end minus start over end, e.g. start 3 and end 12 give "9/12".
            int creditEndPeriod = yiRuDetail.getLog().getCreditEndPeriod();
            // The bean's periods are ints, so the subtraction and concatenation need no rounding.
            credit_info_yiru_shengyu_xinyong.setText((creditEndPeriod - creditStartPeriod) + "/" + creditEndPeriod);
            //待收本息
            credit_info_yiru_daishoubenxi_xinyong.setText(BigDecimalUtils.intercept2Decimal(yiRuDetail.getCa().getCipalInterest()));
            //债权类型
            credit_info_yiru_zhaiquanleixing_xinyong.setText("债权类型：" + yiRuDetail.getCa().getCaTypeStr());
            //CID-编号
            credit_info_yiru_id_xinyong.setText("CID-" + yiRuDetail.getLog().getId());
            //转让系数
            credit_info_yiru_zhuanrangxishu_xinyong.setText("转让系数：" + df2.format(BigDecimal.valueOf(yiRuDetail.getCa().getCreditDis()).movePointRight(2)) + "%");
            //转入时间
            credit_info_yiru_zhuanrushijian_xinyong.setText("转入时间：" + sf.format(new Date(yiRuDetail.getLog().getAddTime())));
            //原投资时间
            try {
                // The date is built with new Date on this value, which Date reads as milliseconds
                // since the epoch, the same as the transfer-in time above.
                credit_info_yiru_touzishijian_xinyong.setText("原投资时间：" + sf.format(new Date(yiRuDetail.getTender().getAddTime())));
            } catch (Exception e) {
                // Any failure here, such as a null tender, is printed and the whole
                // original-investment row is hidden rather than left showing a stale value.
                e.printStackTrace();
                credit_info_yiru_touzishijianLayout_xinyong.setVisibility(View.GONE);
            }
            //是否出售
            int isSell = yiRuDetail.getLog().getIsSell();
            // Only the value 1 counts as sold; any other value takes the unsold branch.
            if (1 == isSell) {
                //已出售
                credit_info_yiru_shifouchushou_xinyong.setText("是否出售：是");
                // A sold claim shows dashes for interest, principal and next repayment date, and
                // never reads getCreditDetail.
                credit_info_yiru_yingshoulixi_xinyong.setText("应收利息：--");
                credit_info_yiru_yingshoubenjin_xinyong.setText("应收本金：--");
                credit_info_yiru_huankuanri_next_xinyong.setText("下一还款日：--");    //下一还款日

            } else {
                credit_info_yiru_shifouchushou_xinyong.setText("是否出售：否");
                //应收利息
                credit_info_yiru_yingshoulixi_xinyong.setText("应收利息：" + BigDecimalUtils.intercept2Decimal(yiRuDetail.getCa().getHaveInsterest()) + "元");
                //应收本金
                credit_info_yiru_yingshoubenjin_xinyong.setText("应收本金：" + BigDecimalUtils.intercept2Decimal(yiRuDetail.getCa().getCreditAccount()) + "元");
                //下一还款日
                long nextRepaymentTime = yiRuDetail.getCreditDetail().getNextRepaymentTime();
                // A timestamp of 0 is shown as dashes instead of being formatted as the epoch
                // date.
                if (0L == nextRepaymentTime) {
                    credit_info_yiru_huankuanri_next_xinyong.setText("下一还款日：--");    //下一还款日
                } else {
                    credit_info_yiru_huankuanri_next_xinyong.setText("下一还款日：" + sf.format(new Date(yiRuDetail.getCreditDetail().getNextRepaymentTime())));    //下一还款日
                }
            }
            //借款期限
            if (yiRuDetail.getBorrow().getBorrowTimeType() == 0) {
                // Borrow time type 0 means the limit is in months, 1 means days; any other value
                // leaves this row's text as it was.
                credit_info_yiru_jiekuanqixian_xinyong.setText("借款期限：" + yiRuDetail.getBorrow().getTimeLimit() + "个月");
            } else if (yiRuDetail.getBorrow().getBorrowTimeType() == 1) {
                credit_info_yiru_jiekuanqixian_xinyong.setText("借款期限：" + yiRuDetail.getBorrow().getTimeLimit() + "天");
            }
            //还款方式
            if (yiRuDetail.getBorrow().getStyle() == 1) {// 1等额本息，2一次性还，3每月付息
                // Style values outside 1 to 3 leave the repayment method row unchanged.
                credit_info_yiru_huankuanfangshi_xinyong.setText("还款方式：等额本息");
            } else if (yiRuDetail.getBorrow().getStyle() == 2) {
                credit_info_yiru_huankuanfangshi_xinyong.setText("还款方式：一次性还");
            } else if (yiRuDetail.getBorrow().getStyle() == 3) {
                credit_info_yiru_huankuanfangshi_xinyong.setText("还款方式：每月付息");
            }
            //计息方式
            credit_info_yiru_jixifangshi_xinyong.setText("计息方式：" + yiRuDetail.getBorrow().getInterestWayStr());
            //逾期情况
            if (yiRuDetail.getBorrow().getOvedueCase() == null || "".equals(yiRuDetail.getBorrow().getOvedueCase())) {
                // Null and an empty string both show as no overdue record; any other text is shown
                // as it is.
                credit_info_yiru_yuqiqingkuang_xinyong.setText("逾期情况：无");
            } else {
                credit_info_yiru_yuqiqingkuang_xinyong.setText("逾期情况：" + yiRuDetail.getBorrow().getOvedueCase());
            }
        }
    }
}
