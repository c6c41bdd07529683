/*
 * Shows the details of one creditor right, such as its price per share, periods, fees and dates,
 * as formatted text on a pull-to-refresh page. The creditId and type Bundle extras are read and
 * checked in getBundleValues. creditId drives the detail request made in init and again on each
 * pull-to-refresh, while type is passed on to the transfer-protocol web page. The presenter
 * answers through setDetailData, which stops the refresh animation and fills the title, the
 * credit-level badge and the detail TextViews from the borrow, ca, tender and creditDetail parts
 * of the bean.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_Presenter;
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
 * Registers this screen with the router under the value path, so navigation to it passes through
 * the named interceptor first.
 */
@Route(
        interceptors = "JinShangDaiRoute://userInfo",
        value = "JinShangDaiRoute://userInfo/CreditRightsYiChuDetailXinYongActivity"
)
public class UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_View extends UserInfo_BaseActivity<UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_Contract.Presenter, UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_Presenter> implements UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_Contract.View, View.OnClickListener {

    public TextView actionbar_btn_left;
    ImageView actionbar_img_logo;
    TextView actionbar_tv_name;

    /**
     * Both extras stay null when getBundleValues receives a null Bundle, and the request in init
     * then goes out with a null creditId.
     */
    private String creditId;
    private String type;
    TextView credit_info_yichu_id_xinyong, credit_info_yichu_yingshoubenjin_xinyong, credit_info_yichu_zheranglv_xinyong, credit_info_yichu_shouxufei_xinyong, credit_info_yichu_yichushijian_xinyong, credit_info_yichu_zhaiquanleixing_xinyong, credit_info_yichu_touzishijian_xinyong, credit_info_jiekuanqixian_xinyong, credit_info_huankuanfangshi_xinyong, credit_info_jixifangshi_xinyong, credit_info_yuqiqingkuang_xinyong, credit_info_yichu_shengyu_xinyong, credit_info_yichu_huankuanri_next_xinyong, credit_info_yichu_fengshu_xinyong, credit_info_yichu_yingshoulixi_xinyong, credit_info_yichu_danjia_xinyong, credit_info_yichu_lilv_xinyong;

    public Toolbar credit_simpleToolbar;
    private SmartRefreshLayout credit_info_yichu_smartrefresh_xinyong;


    RelativeLayout credit_info_zhuanrangxieyi_lay_xinyong;

    @Override
    protected void initMyView() {
        // Each lookup needs the content view already set, because findViewById returns null for
        // ids missing from the current layout.
        credit_simpleToolbar = (Toolbar) findViewById(R.id.credit_simpleToolbar);
        actionbar_btn_left = (TextView) findViewById(R.id.actionbar_btn_left);
        actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
        actionbar_img_logo = (ImageView) findViewById(R.id.actionbar_img_logo);

        credit_info_yichu_smartrefresh_xinyong = (SmartRefreshLayout) findViewById(R.id.credit_info_yichu_smartrefresh_xinyong);

        credit_info_yichu_id_xinyong = (TextView) findViewById(R.id.credit_info_yichu_id_xinyong);
        credit_info_yichu_danjia_xinyong = (TextView) findViewById(R.id.credit_info_yichu_danjia_xinyong);
        credit_info_yichu_lilv_xinyong = (TextView) findViewById(R.id.credit_info_yichu_lilv_xinyong);
        credit_info_yichu_shengyu_xinyong = (TextView) findViewById(R.id.credit_info_yichu_shengyu_xinyong);
        credit_info_yichu_fengshu_xinyong = (TextView) findViewById(R.id.credit_info_yichu_fengshu_xinyong);
        credit_info_yichu_yingshoubenjin_xinyong = (TextView) findViewById(R.id.credit_info_yichu_yingshoubenjin_xinyong);
        credit_info_yichu_yingshoulixi_xinyong = (TextView) findViewById(R.id.credit_info_yichu_yingshoulixi_xinyong);
        credit_info_yichu_zheranglv_xinyong = (TextView) findViewById(R.id.credit_info_yichu_zheranglv_xinyong);
        credit_info_yichu_shouxufei_xinyong = (TextView) findViewById(R.id.credit_info_yichu_shouxufei_xinyong);
        credit_info_yichu_yichushijian_xinyong = (TextView) findViewById(R.id.credit_info_yichu_yichushijian_xinyong);
        credit_info_yichu_zhaiquanleixing_xinyong = (TextView) findViewById(R.id.credit_info_yichu_zhaiquanleixing_xinyong);
        credit_info_yichu_touzishijian_xinyong = (TextView) findViewById(R.id.credit_info_yichu_touzishijian_xinyong);
        credit_info_jiekuanqixian_xinyong = (TextView) findViewById(R.id.credit_info_jiekuanqixian_xinyong);
        credit_info_huankuanfangshi_xinyong = (TextView) findViewById(R.id.credit_info_huankuanfangshi_xinyong);
        credit_info_jixifangshi_xinyong = (TextView) findViewById(R.id.credit_info_jixifangshi_xinyong);
        credit_info_yichu_huankuanri_next_xinyong = (TextView) findViewById(R.id.credit_info_yichu_huankuanri_next_xinyong);
        credit_info_yuqiqingkuang_xinyong = (TextView) findViewById(R.id.credit_info_yuqiqingkuang_xinyong);
        credit_info_zhuanrangxieyi_lay_xinyong = (RelativeLayout) findViewById(R.id.credit_info_zhuanrangxieyi_lay_xinyong);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // An empty string counts as missing, just like null. A missing creditId is reported before
        // type is checked, so at most one warning toast appears.
        if (mBundle != null) {
            creditId = mBundle.getString("creditId");
            type = mBundle.getString("type");
            if (creditId == null || creditId.equals("")) {
                ToastUtils.WarnImageToast(context, "creditId is null");
                FinishA();
            } else {
                if (type == null || type.equals("")) {
                    ToastUtils.WarnImageToast(context, "type is null");
                    FinishA();
                }
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditright_yichu_detail_xinyong_layout);
    }

    @Override
    protected void init() {
        // Sends the first detail request. The result comes back asynchronously through
        // setDetailData rather than as a return value.
        mPresenter.requestCreditDetail(creditId);
    }

    @Override
    protected void setListeners() {
        // Pulling down repeats the same request with the same creditId, so the page is refilled in
        // place; setDetailData ends the spinner.
        credit_info_yichu_smartrefresh_xinyong.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestCreditDetail(creditId);
            }
        });
        actionbar_btn_left.setOnClickListener(this);
        credit_info_zhuanrangxieyi_lay_xinyong.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view id picks the branch. Any other clicked view does nothing beyond the superclass
        // handling.
        super.onClick(v);
        if (v.getId() == R.id.actionbar_btn_left) {
            FinishA();
        } else if (v.getId() == R.id.credit_info_zhuanrangxieyi_lay_xinyong) {
            Bundle bundle = new Bundle();
            // The protocol page gets the base protocol URL with the borrow type from the Bundle
            // appended as a query parameter, plus the title shown in its bar.
            bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL + "&borrowType=" + type);//type 转化为 borrowType
            bundle.putString("barname", "债权转让及受让协议");
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
        }
    }

    @Override
    protected void setTitleBar() {
        // Hides the base action bar so the layout's own white toolbar takes its place.
        setActionbarGone();
        credit_simpleToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left, getTheme());
        // setCompoundDrawables draws nothing for a drawable without bounds, so the vector's
        // minimum size is set as its bounds first.
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        actionbar_btn_left.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    @Override
    protected void getData() {

    }

    public void closeRefresh() {
        credit_info_yichu_smartrefresh_xinyong.finishRefresh();
    }

    @Override
    public void setDetailData(UserInfo_Bean_CreditYiChuDetail yiChuDetail) {
        closeRefresh();
        if (yiChuDetail != null && !"".equals(yiChuDetail)) {
            actionbar_tv_name.setText(yiChuDetail.getBorrow().getName());
            String creditLevel = yiChuDetail.getBorrow().getCreditLevel();
            // Only the eight listed levels swap the badge image. Any other non-empty level still
            // makes the logo visible with whichever image it already had, and a null or empty
            // level leaves its visibility unchanged.
            if (creditLevel != null && !creditLevel.equals("")) {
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

            // Dates use the device's default time zone. The number pattern keeps at least one
            // integer digit and exactly two decimals, so 3.456 becomes "3.46" and 0.5 becomes
            // "0.50".
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            DecimalFormat df = new DecimalFormat("######0.00");

            credit_info_yichu_zhaiquanleixing_xinyong.setText("债权类型：" + yiChuDetail.getCa().getCaTypeStr());
            //编号
            credit_info_yichu_id_xinyong.setText("CID-" + yiChuDetail.getCa().getId());

            //出让单价 = 总价/总份数
            double danjia = yiChuDetail.getCa().getCreditPrice() / (yiChuDetail.getCa().getCreditCopies());
            // Example: a credit price of 1000 over 100 copies gives 10, shown as "10.00".
            credit_info_yichu_danjia_xinyong.setText("" + df.format(danjia));

            //借款年化率
            credit_info_yichu_lilv_xinyong.setText(df.format(yiChuDetail.getCa().getBorrowApr()) + "%");

            //剩余期数/总期数
            int creditStartPeriod = yiChuDetail.getCa().getCreditStartPeriod();
            int creditEndPeriod = yiChuDetail.getCa().getCreditEndPeriod();
            // The start period is counted as still remaining. Start 3 and end 12 give 12 - 3 + 1 =
            // 10, shown as "10/12".
            credit_info_yichu_shengyu_xinyong.setText((creditEndPeriod - creditStartPeriod + 1) + "/" + creditEndPeriod);

            //份数
            credit_info_yichu_fengshu_xinyong.setText(yiChuDetail.getCa().getCollectionTotal() + "");
            //应收本金
            credit_info_yichu_yingshoubenjin_xinyong.setText("应收本金：" + df.format(yiChuDetail.getCa().getCreditAccount()) + "元");
            //应收利息
            credit_info_yichu_yingshoulixi_xinyong.setText("应收利息：" + df.format(yiChuDetail.getCa().getHaveInsterest()) + "元");
            //折让率
            credit_info_yichu_zheranglv_xinyong.setText("折让率" + df.format(yiChuDetail.getCa().getCreditDis() * 100.0) + "%");
            //已转出时间
            credit_info_yichu_yichushijian_xinyong.setText("已转出时间：" + sf.format(new Date(yiChuDetail.getCa().getSelloutTimeStr())));
            //手续费
            credit_info_yichu_shouxufei_xinyong.setText("转让手续费：" + df.format(yiChuDetail.getCa().getSellFee()) + "元");
            //投资时间
            credit_info_yichu_touzishijian_xinyong.setText("原投资时间：" + sf.format(new Date(yiChuDetail.getTender().getAddTime())));
            //借款期限
            if (yiChuDetail.getBorrow().getBorrowTimeType() == 0) {
                credit_info_jiekuanqixian_xinyong.setText("借款期限：" + yiChuDetail.getBorrow().getTimeLimit() + "个月");
            } else if (yiChuDetail.getBorrow().getBorrowTimeType() == 1) {
                credit_info_jiekuanqixian_xinyong.setText("借款期限：" + yiChuDetail.getBorrow().getTimeLimit() + "天");
            }
            //还款方式
            if (yiChuDetail.getBorrow().getStyle() == 1) {
                credit_info_huankuanfangshi_xinyong.setText("还款方式：等额本息");
            } else if (yiChuDetail.getBorrow().getStyle() == 2) {
                credit_info_huankuanfangshi_xinyong.setText("还款方式：一次性还");
            } else if (yiChuDetail.getBorrow().getStyle() == 3) {
                credit_info_huankuanfangshi_xinyong.setText("还款方式：每月付息");
            }
            //计息方式
            String interestWayStr = yiChuDetail.getBorrow().getInterestWayStr();
            credit_info_jixifangshi_xinyong.setText("计息方式：" + interestWayStr);
            //下一还款日
            long nextRepaymentTime = yiChuDetail.getCreditDetail().getNextRepaymentTime();
            // A next repayment time of 0 means none is scheduled and is shown as "--". Any other
            // value is taken as epoch milliseconds and formatted as a date.
            if (0 == nextRepaymentTime) {
                credit_info_yichu_huankuanri_next_xinyong.setText("下一还款日：--");
            } else {
                credit_info_yichu_huankuanri_next_xinyong.setText("下一还款日：" + sf.format(new Date(nextRepaymentTime)));
            }
            //逾期情况
            if (yiChuDetail.getBorrow().getOvedueCase() == null || "".equals(yiChuDetail.getBorrow().getOvedueCase())) {
                credit_info_yuqiqingkuang_xinyong.setText("逾期情况：无");
            } else {
                credit_info_yuqiqingkuang_xinyong.setText("逾期情况：" + yiChuDetail.getBorrow().getOvedueCase());
            }

        }
    }
}
