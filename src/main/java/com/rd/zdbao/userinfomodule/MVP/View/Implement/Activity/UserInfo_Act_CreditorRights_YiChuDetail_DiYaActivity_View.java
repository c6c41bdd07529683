/*
 * Displays the detail page of a creditor right that has already been transferred out, for a
 * mortgage-type loan. getBundleValues reads the credit id and loan type from the launching Bundle
 * and closes the screen if either is missing. init and pull-to-refresh both ask the presenter for
 * the detail by that id, and the presenter answers through setDetailData, which stops the refresh
 * spinner and fills every text view from the returned bean. Taps on the back button close the
 * page, and taps on the agreement row open the transfer agreement in a routed web view, built from
 * the stored type.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * "债权转让" 的 "抵押标" 详情Activity
 */
@Route(value = "JinShangDaiRoute://userInfo/CreditRightsYiChuDetailDiYaActivity", interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_View
        extends UserInfo_BaseActivity<UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Contract.Presenter, UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Presenter>
        implements UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_Contract.View, View.OnClickListener {

    /**
     * Id of the creditor right sent with every detail request; read from the launch Bundle under
     * the key "creditId".
     */
    private String creditId;
    /**
     * Loan type from the launch Bundle; it is only used as the borrowType parameter of the
     * agreement URL.
     */
    private String type;
    public Toolbar credit_simpleToolbar;
    public TextView actionbar_btn_left;
    TextView actionbar_tv_name;
    ImageView actionbar_img_logo;
    private SmartRefreshLayout credit_info_yichu_smartrefresh_diya;
    TextView credit_info_yichu_id_diya;
    TextView credit_info_yichu_danjia_diya;
    TextView credit_info_yichu_lilv_diya;
    TextView credit_info_yichu_shengyu_diya;
    TextView credit_info_yichu_fengshu_diya;

    TextView credit_info_yichu_yingshoubenjin_diya;
    TextView credit_info_yichu_yingshoulixi_diya;
    TextView credit_info_yichu_zongjiazhi_diya;
    TextView credit_info_yichu_zheranglv_diya;
    TextView credit_info_yichu_zongjiage_diya;
    TextView credit_info_yichu_shouxufei_diya;
    TextView credit_info_yichu_yichushijian_diya;
    TextView credit_info_yichu_zhaiquanleixing_diya;
    TextView credit_info_yichu_touzishijian_diya;
    TextView credit_info_jiekuanqixian_diya;
    TextView credit_info_huankuanfangshi_diya;
    TextView credit_info_jixifangshi_diya;
    TextView credit_info_yichu_huankuanri_next_diya;
    TextView credit_info_yuqiqingkuang_diya;
    /**
     * Clickable row that opens the transfer agreement; its id is matched in onClick.
     */
    RelativeLayout credit_info_zhuanrangxieyi_lay_diya;

    @Override
    protected void initMyView() {
        // Every view is looked up once here, so setListeners, setTitleBar and setDetailData depend
        // on this method having run first; a missing id in the layout would leave a field null.
        credit_simpleToolbar= (Toolbar) findViewById(R.id.credit_simpleToolbar);
        actionbar_btn_left=  (TextView) findViewById(R.id.actionbar_btn_left);
        actionbar_tv_name=  (TextView) findViewById(R.id.actionbar_tv_name);
        actionbar_img_logo= (ImageView) findViewById(R.id.actionbar_img_logo);
        credit_info_yichu_smartrefresh_diya= (SmartRefreshLayout) findViewById(R.id.credit_info_yichu_smartrefresh_diya);
        credit_info_yichu_id_diya= (TextView) findViewById(R.id.credit_info_yichu_id_diya);
        credit_info_yichu_danjia_diya= (TextView) findViewById(R.id.credit_info_yichu_danjia_diya);
        credit_info_yichu_lilv_diya= (TextView) findViewById(R.id.credit_info_yichu_lilv_diya);
        credit_info_yichu_shengyu_diya= (TextView) findViewById(R.id.credit_info_yichu_shengyu_diya);
        credit_info_yichu_fengshu_diya= (TextView) findViewById(R.id.credit_info_yichu_fengshu_diya);
        credit_info_yichu_yingshoubenjin_diya= (TextView) findViewById(R.id.credit_info_yichu_yingshoubenjin_diya);
        credit_info_yichu_yingshoulixi_diya= (TextView) findViewById(R.id.credit_info_yichu_yingshoulixi_diya);
        credit_info_yichu_zongjiazhi_diya= (TextView) findViewById(R.id.credit_info_yichu_zongjiazhi_diya);
        credit_info_yichu_zheranglv_diya= (TextView) findViewById(R.id.credit_info_yichu_zheranglv_diya);
        credit_info_yichu_zongjiage_diya= (TextView) findViewById(R.id.credit_info_yichu_zongjiage_diya);
        credit_info_yichu_shouxufei_diya= (TextView) findViewById(R.id.credit_info_yichu_shouxufei_diya);
        credit_info_yichu_yichushijian_diya= (TextView) findViewById(R.id.credit_info_yichu_yichushijian_diya);
        credit_info_yichu_zhaiquanleixing_diya= (TextView) findViewById(R.id.credit_info_yichu_zhaiquanleixing_diya);
        credit_info_yichu_touzishijian_diya= (TextView) findViewById(R.id.credit_info_yichu_touzishijian_diya);
        credit_info_jiekuanqixian_diya= (TextView) findViewById(R.id.credit_info_jiekuanqixian_diya);
        credit_info_huankuanfangshi_diya= (TextView) findViewById(R.id.credit_info_huankuanfangshi_diya);
        credit_info_jixifangshi_diya= (TextView) findViewById(R.id.credit_info_jixifangshi_diya);
        credit_info_yichu_huankuanri_next_diya= (TextView) findViewById(R.id.credit_info_yichu_huankuanri_next_diya);
        credit_info_yuqiqingkuang_diya= (TextView) findViewById(R.id.credit_info_yuqiqingkuang_diya);
        credit_info_zhuanrangxieyi_lay_diya= (RelativeLayout)findViewById(R.id.credit_info_zhuanrangxieyi_lay_diya);
    }

    /**
     * 获取pre 传递过来的数据
     *
     * @param mBundle 参数容器
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        // If the bundle is null, neither value is read and both stay null, so the later detail
        // request is sent with a null id.
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            creditId = mBundle.getString("creditId");
            type = mBundle.getString("type");
            // creditId is checked before type, so when both are missing only the creditId warning
            // is shown before the page is closed.
            if (creditId == null || creditId.equals("")) {
                ToastUtils.WarnImageToast(context, "creditId is null");
                FinishA();
            } else if (type == null || type.equals("")) {
                ToastUtils.WarnImageToast(context, "type is null");
                FinishA();
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditright_yichu_detail_diya_layout);
    }

    @Override
    protected void init() {
        // Sends the first detail request with the id read in getBundleValues; the reply arrives
        // later through setDetailData.
        mPresenter.requestCreditDetail(creditId);
    }

    @Override
    protected void setListeners() {
        // Pull-to-refresh repeats the same request with the same id; the spinner is stopped by
        // closeRefresh at the start of setDetailData.
        credit_info_yichu_smartrefresh_diya.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestCreditDetail(creditId);
            }
        });
        credit_info_zhuanrangxieyi_lay_diya.setOnClickListener(this);
        actionbar_btn_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; then the view id decides between closing the page
        // and opening the agreement.
        super.onClick(v);
        if (v.getId() == R.id.actionbar_btn_left) {
            FinishA();
        } else if (v.getId() == R.id.credit_info_zhuanrangxieyi_lay_diya) {//债权转让协议
            Bundle bundle = new Bundle();
            // The loan type is appended as the borrowType query parameter, so with type "1" the
            // URL ends in "&borrowType=1".
            bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL + "&borrowType=" + type);
            bundle.putString("barname", "债权转让及受让协议");
            // The bundle carries the page URL and the title-bar text to the routed web view.
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
        }
    }

    /**
     * 设置标题栏的背景色和返回按钮图标
     */
    @Override
    protected void setTitleBar() {
        // The default action bar is hidden so the layout's own Toolbar serves as the title bar.
        setActionbarGone();
        credit_simpleToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left, getTheme());
        // setCompoundDrawables draws with the drawable's current bounds, so these bounds are set
        // first; without them the back arrow would have no size and would not show.
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        actionbar_btn_left.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    @Override
    protected void getData() {
    }

    /**
     * Ends the pull-to-refresh animation; it is called on every reply, including one with no data,
     * so the spinner never stays on.
     */
    public void closeRefresh() {
        credit_info_yichu_smartrefresh_diya.finishRefresh();
    }

    @Override
    public void setDetailData(UserInfo_Bean_CreditYiChuDetail yiChuDetail) {
        // The spinner is stopped before the null check, so a null reply still ends the refresh but
        // leaves all fields unchanged.
        closeRefresh();
        //前提--逻辑--正确的数据
        if (yiChuDetail != null && !"".equals(yiChuDetail)) {
            actionbar_tv_name.setText(yiChuDetail.getBorrow().getName());

            // The credit level picks the badge drawn next to the title. A null or empty level
            // leaves the badge as it was. A level outside A, AA, AAA and B to F keeps the previous
            // image but is still made visible.
            String creditLevel = yiChuDetail.getBorrow().getCreditLevel();
            if(creditLevel!=null&&!creditLevel.equals("")){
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

            // Dates are shown as year-month-day, and the "0.00" pattern always gives two decimals,
            // for example 5.5 shows as "5.50".
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            DecimalFormat df = new DecimalFormat("0.00");

            credit_info_yichu_zhaiquanleixing_diya.setText("债权类型：" + yiChuDetail.getCa().getCaTypeStr());
            credit_info_yichu_id_diya.setText("CID-" + yiChuDetail.getCa().getId());
            // The unit price is the total transfer price divided by the number of copies, for
            // example 1000 over 10 copies shows "100.00".
            double danjia = yiChuDetail.getCa().getCreditPrice() / yiChuDetail.getCa().getCreditCopies();
            credit_info_yichu_danjia_diya.setText("" + df.format(danjia));
            credit_info_yichu_lilv_diya.setText(df.format(yiChuDetail.getCa().getBorrowApr()) + "%");
            int creditStartPeriod = yiChuDetail.getCa().getCreditStartPeriod();
            int creditEndPeriod = yiChuDetail.getCa().getCreditEndPeriod();
            // Shows the remaining periods out of the total, counting the start period itself:
            // start 3 and end 12 gives (12 - 3) + 1 = 10, displayed as "10/12".
            credit_info_yichu_shengyu_diya.setText(((creditEndPeriod - creditStartPeriod) + 1) + "/" + creditEndPeriod);
            credit_info_yichu_fengshu_diya.setText("" + yiChuDetail.getCa().getCreditCopies());

            credit_info_yichu_yingshoubenjin_diya.setText("应收本金：" + df.format(yiChuDetail.getCa().getCreditAccount()) + "元");
            credit_info_yichu_yingshoulixi_diya.setText("应收利息：" + df.format(yiChuDetail.getCa().getHaveInsterest()) + "元");
            credit_info_yichu_zongjiazhi_diya.setText("债权总价值：" + df.format(yiChuDetail.getCa().getCreditValue()) + "元");
            // The discount rate arrives as a fraction and is scaled to a percentage, so 0.02 is
            // displayed as "2.00%".
            credit_info_yichu_zheranglv_diya.setText("折让率" + df.format(yiChuDetail.getCa().getCreditDis() * 100.0) + "%");
            credit_info_yichu_zongjiage_diya.setText("债权总价格：" + df.format(yiChuDetail.getCa().getCreditPrice()) + "元");
            // The sell-out time and, below, the original investment time are turned into Date
            // objects and printed with the year-month-day pattern.
            credit_info_yichu_yichushijian_diya.setText("已转出时间：" + sf.format(new Date(yiChuDetail.getCa().getSelloutTimeStr())));
            credit_info_yichu_shouxufei_diya.setText("转让手续费：" + df.format(yiChuDetail.getCa().getSellFee()) + "元");
            credit_info_yichu_touzishijian_diya.setText("原投资时间：" + sf.format(new Date(yiChuDetail.getTender().getAddTime())));

            // Time type 0 shows the term in months and 1 shows it in days; any other value leaves
            // the term text as it was.
            if (yiChuDetail.getBorrow().getBorrowTimeType() == 0) {//月
                credit_info_jiekuanqixian_diya.setText("借款期限：" + yiChuDetail.getBorrow().getPeriod() + "个月");
            } else if (yiChuDetail.getBorrow().getBorrowTimeType() == 1) {//天
                credit_info_jiekuanqixian_diya.setText("借款期限：" + yiChuDetail.getBorrow().getPeriod() + "天");
            }

            // Repayment styles 1, 2 and 3 map to fixed labels; any other style leaves the text
            // unchanged.
            if (yiChuDetail.getBorrow().getStyle() == 1) {
                credit_info_huankuanfangshi_diya.setText("还款方式：等额本息");
            } else if (yiChuDetail.getBorrow().getStyle() == 2) {
                credit_info_huankuanfangshi_diya.setText("还款方式：一次性还");
            } else if (yiChuDetail.getBorrow().getStyle() == 3) {
                credit_info_huankuanfangshi_diya.setText("还款方式：每月付息");
            }
            String interestWayStr = yiChuDetail.getBorrow().getInterestWayStr();
            // The interest method string is shown as received, so a null value appears as the text
            // "null".
            credit_info_jixifangshi_diya.setText("计息方式：" + interestWayStr);

            long nextRepaymentTime = yiChuDetail.getCreditDetail().getNextRepaymentTime();
            // A zero timestamp means there is no next repayment date, so a "--" placeholder is
            // shown instead of the 1970 epoch date.
            if (0 == nextRepaymentTime) {
                credit_info_yichu_huankuanri_next_diya.setText("下一还款日：--");
            } else {
                credit_info_yichu_huankuanri_next_diya.setText("下一还款日：" + sf.format(new Date(nextRepaymentTime)));
            }

            // A null or empty overdue text is shown as "无" (none); any other value is shown
            // verbatim.
            if (yiChuDetail.getBorrow().getOvedueCase() == null || "".equals(yiChuDetail.getBorrow().getOvedueCase())) {
                credit_info_yuqiqingkuang_diya.setText("逾期情况：无");
            } else {
                credit_info_yuqiqingkuang_diya.setText("逾期情况：" + yiChuDetail.getBorrow().getOvedueCase());
            }
        }
    }
}
