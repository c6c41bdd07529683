/*
 * Shows the details of one purchased credit right. getBundleValues reads creditId as a string.
 * init accepts it only if it parses as a non-negative int and otherwise closes the screen; for a
 * valid id it gives the presenter the bean class and request parameters built from that id. The
 * result arrives in setDetailData, which formats the bean's log, ca, borrow, tender and
 * creditDetail parts into the screen's text views using fixed date and number patterns. Tapping
 * the agreement row opens the transfer agreement in the routed web view.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_CreditRightsTransferDetails_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditYiRuDetail_Bean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_CreditRightsTransferDetails_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Route(value = "JinShangDaiRoute://jsdChild/CreditRightsTransferInDetailsActivity", interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_CreditRightsTransferInDetailsActivity extends JsdChild_BaseActivity<JsdChild_CreditRightsTransferDetails_Contract.Presenter, JsdChild_CreditRightsTransferDetails_Presenter>
        implements JsdChild_CreditRightsTransferDetails_Contract.View<CreditYiRuDetail_Bean> {

    private TextView credit_info_yiru_id;//id
    private TextView credit_info_yiru_danjia;//转让价格 buyPrice 买入单价
    private TextView credit_info_yiru_lilv;//年化利率
    private TextView credit_info_yiru_shengyu;//剩余期数
    private TextView credit_info_yiru_fengshu;//投资份数
    private TextView credit_info_yiru_goumaijine;//buyaccount 购买金额
    private TextView credit_info_yiru_zheranglv;//折让率
    private TextView credit_info_yiru_yingshoulixi;//应收利息
    private TextView credit_info_yiru_yingshoubenjin;//应收本金
    private TextView credit_info_yiru_zhuanrushijian;//转入时间
    private TextView credit_info_yiru_zhaiquanleixing;//类型
    private TextView credit_info_yiru_huankuanri_next;
    private TextView credit_info_yiru_zongjiazhi;//总价值
    private TextView credit_info_yiru_zongjiage;//总价格 总价值*折让率
    private TextView credit_info_jiekuanqixian;//借款期限
    private TextView credit_info_huankuanfangshi;//还款方式
    private TextView credit_info_tiqianhuankuanlv;//提前还款率
    private TextView credit_info_yuqiqingkuang;//逾期罚息
    // Empty by default, so a missing bundle or key fails the parse in init and closes the screen.
    private String creditId = "";
    //转入原投资
    private TextView credit_info_yiru_touzishijian;//投资时间
    // Row holding the original investment time; it is hidden when the tender lookup fails.
    LinearLayout yuantouzishijianLayout;

    private RelativeLayout credit_info_zhuanrangjiexi_lay;//转让协议

    @Override
    public void getBundleValues(Bundle mBundle) {
        if (mBundle != null) {
            creditId = mBundle.getString("creditId", "");
        }
    }

    @Override
    protected void initMyView() {
        credit_info_yiru_id = (TextView) findViewById(R.id.credit_info_yiru_id);
        credit_info_yiru_danjia = (TextView) findViewById(R.id.credit_info_yiru_danjia);
        credit_info_yiru_lilv = (TextView) findViewById(R.id.credit_info_yiru_lilv);
        credit_info_yiru_shengyu = (TextView) findViewById(R.id.credit_info_yiru_shengyu);
        credit_info_yiru_fengshu = (TextView) findViewById(R.id.credit_info_yiru_fengshu);
        credit_info_yiru_goumaijine = (TextView) findViewById(R.id.credit_info_yiru_goumaijine);
        credit_info_yiru_zheranglv = (TextView) findViewById(R.id.credit_info_yiru_zheranglv);
        credit_info_yiru_yingshoulixi = (TextView) findViewById(R.id.credit_info_yiru_yingshoulixi);
        credit_info_yiru_yingshoubenjin = (TextView) findViewById(R.id.credit_info_yiru_yingshoubenjin);
        credit_info_yiru_zongjiazhi = (TextView) findViewById(R.id.credit_info_yiru_zongjiazhi);
        credit_info_yiru_zongjiage = (TextView) findViewById(R.id.credit_info_yiru_zongjiage);
        credit_info_yiru_zhuanrushijian = (TextView) findViewById(R.id.credit_info_yiru_zhuanrushijian);
        credit_info_yiru_zhaiquanleixing = (TextView) findViewById(R.id.credit_info_yiru_zhaiquanleixing);
        yuantouzishijianLayout = (LinearLayout) findViewById(R.id.credit_info_yiru_touzishijianLayout);
        credit_info_yiru_touzishijian = (TextView) findViewById(R.id.credit_info_yiru_touzishijian);
        credit_info_yiru_huankuanri_next = (TextView) findViewById(R.id.credit_info_yiru_huankuanri_next);
        credit_info_jiekuanqixian = (TextView) findViewById(R.id.credit_info_jiekuanqixian);
        credit_info_huankuanfangshi = (TextView) findViewById(R.id.credit_info_huankuanfangshi);
        credit_info_tiqianhuankuanlv = (TextView) findViewById(R.id.credit_info_tiqianhuankuanlv);
        credit_info_yuqiqingkuang = (TextView) findViewById(R.id.credit_info_yuqiqingkuang);
        credit_info_zhuanrangjiexi_lay = (RelativeLayout) findViewById(R.id.credit_info_zhuanrangjiexi_lay);
        // Passes the page title under the key barname and the agreement URL under the key url to
        // the routed web view.
        credit_info_zhuanrangjiexi_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("barname", "债权转让协议");
                bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL);
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_creditrights_transfer_yizhuanru_info);
    }

    @Override
    protected void init() {
        int creditIdValue;
        try {
            // Non-numeric text, an empty string or a value beyond int range all throw and fall
            // back to -1; "0" is accepted.
            creditIdValue = Integer.parseInt(creditId);
        } catch (NumberFormatException e) {
            //缺少或无效的 creditId 按无效处理
            creditIdValue = -1;
        }
        // Any negative id, whether parsed or defaulted, closes the screen without sending a
        // request.
        if (creditIdValue < 0) {
            FinishA();
        } else {
            // The bean class matches the View's type parameter, which is the type setDetailData
            // receives. It is set before the request is sent.
            mPresenter.initPresenter(CreditYiRuDetail_Bean.class);
            // The raw creditId string, not the parsed int, goes into the request parameters.
            mPresenter.requestTenderDetailsData(mPresenter.getRequestParams(creditId));
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("债权详情", R.color.white, R.color.app_text_normal_color
                , true, true);
    }

    @Override
    protected void getData() {

    }

    // Does nothing for a null bean. Otherwise it calls getBorrow, getLog, getCa and
    // getCreditDetail without checks; only the tender lookup is guarded.
    @Override
    public void setDetailData(CreditYiRuDetail_Bean yiRuDetailBean) {//已购买债权-购买债权信息
        System.out.println("yiChuDetailBean==" + yiRuDetailBean);
        if (null != yiRuDetailBean) {
            // The screen title shows the borrow's name.
            tvMainTitle.setText(yiRuDetailBean.getBorrow().getName());

            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // df keeps two decimals. df2 truncates to a whole number, so 0.987 shows as "98%". The
            // rate is scaled by 100 in decimal before truncating, so 0.29 shows as "29%".
            DecimalFormat df = new DecimalFormat("######0.00");
            DecimalFormat df2 = new DecimalFormat("######0");
            df2.setRoundingMode(RoundingMode.DOWN);

            // Two decimals, so a buy price of 100.5 shows as 100.50.
            credit_info_yiru_danjia.setText("" + df.format(yiRuDetailBean.getLog().getBuyPrice()));
            //年化利率
            credit_info_yiru_lilv.setText(df.format(yiRuDetailBean.getLog().getCaApr()) + "%");

            int creditStartPeriod = yiRuDetailBean.getLog().getCreditStartPeriod();
            int creditEndPeriod = yiRuDetailBean.getLog().getCreditEndPeriod();

            // Counts the remaining periods including the start one. Start 3 and end 12 give (12 -
            // 3) + 1 = 10, shown as 10/12; left-to-right evaluation adds the 1 as a number before
            // the string join.
            credit_info_yiru_shengyu.setText((creditEndPeriod - creditStartPeriod) + 1 + "/" + creditEndPeriod);
            credit_info_yiru_fengshu.setText(yiRuDetailBean.getLog().getBuyCopies() + "");
            //债权类型 1原投资 2债权
            if (1 == yiRuDetailBean.getCa().getCaType()) {//原投资债权编号 tid
                credit_info_yiru_id.setText("TID" + yiRuDetailBean.getCa().getTenderId());
                credit_info_yiru_zhaiquanleixing.setText("原投资");
            } else if (2 == yiRuDetailBean.getCa().getCaType()) {//债权转让 clid
                credit_info_yiru_id.setText("CID" + yiRuDetailBean.getCa().getClId());
                credit_info_yiru_zhaiquanleixing.setText("债权");
            }

            // Amounts get the 元 suffix after two-decimal formatting, so 5000 shows as 5000.00元.
            credit_info_yiru_goumaijine.setText(df.format(yiRuDetailBean.getLog().getBuyAccount()) + "元");
            credit_info_yiru_zheranglv.setText(df2.format(BigDecimal.valueOf(yiRuDetailBean.getCa().getCreditDis()).movePointRight(2)) + "%");
            credit_info_yiru_zongjiazhi.setText(df.format(yiRuDetailBean.getLog().getBuyValue()) + "元");
            // The total price is the value times the discount rate, so 1000 × 0.98 = 980, shown as
            // 980.00元. It is computed in double, not BigDecimal.
            double zongjiage = yiRuDetailBean.getLog().getBuyValue() * yiRuDetailBean.getCa().getCreditDis();
            credit_info_yiru_zongjiage.setText(df.format(zongjiage) + "元");
            // The Date constructor reads addTime as epoch milliseconds.
            credit_info_yiru_zhuanrushijian.setText(sf.format(new Date(yiRuDetailBean.getLog().getAddTime())));
            //投资时间
            try {//有些情况下这里获取不到 ，即"tender"= {null}
                credit_info_yiru_touzishijian.setText(sf.format(new Date(yiRuDetailBean.getTender().getAddTime())));
            } catch (Exception e) {
                e.printStackTrace();
                yuantouzishijianLayout.setVisibility(View.GONE);
            }

            int isSell = yiRuDetailBean.getLog().getIsSell();
            // Sold holdings show -- in place of interest, principal and next repayment date.
            if (1 == isSell) {//是否出售 0否，1是
                credit_info_yiru_yingshoulixi.setText("--");
                credit_info_yiru_yingshoubenjin.setText("--");
                credit_info_yiru_huankuanri_next.setText("--");
            } else {
                credit_info_yiru_yingshoulixi.setText(df.format(yiRuDetailBean.getCa().getHaveInsterest()) + "元");
                credit_info_yiru_yingshoubenjin.setText(df.format(yiRuDetailBean.getCa().getCreditAccount()) + "元");
                long nextRepaymentTime = yiRuDetailBean.getCreditDetail().getNextRepaymentTime();
                // Zero counts as no scheduled repayment and shows as -- instead of being formatted
                // as the epoch date.
                if (0 == nextRepaymentTime) {
                    credit_info_yiru_huankuanri_next.setText("--");
                } else {
                    credit_info_yiru_huankuanri_next.setText(sf.format(new Date(yiRuDetailBean.getCreditDetail().getNextRepaymentTime())));
                }
            }
            // Type 0 means months and 1 means days; any other value leaves the term text
            // unchanged.
            if (yiRuDetailBean.getBorrow().getBorrowTimeType() == 0) {
                credit_info_jiekuanqixian.setText("" + yiRuDetailBean.getBorrow().getTimeLimit() + "个月");
            } else if (yiRuDetailBean.getBorrow().getBorrowTimeType() == 1) {
                credit_info_jiekuanqixian.setText("" + yiRuDetailBean.getBorrow().getTimeLimit() + "天");
            }

            // Only styles 1 to 3 have labels; any other value leaves the view as laid out.
            if (yiRuDetailBean.getBorrow().getStyle() == 1) {
                credit_info_huankuanfangshi.setText("等额本息");
            } else if (yiRuDetailBean.getBorrow().getStyle() == 2) {
                credit_info_huankuanfangshi.setText("一次性还");
            } else if (yiRuDetailBean.getBorrow().getStyle() == 3) {
                credit_info_huankuanfangshi.setText("每月付息");
            }

            // Null and empty both show as 无, and the overdue text below follows the same rule.
            if (yiRuDetailBean.getBorrow().getAdvanceCase() == null || "".equals(yiRuDetailBean.getBorrow().getAdvanceCase())) {
                credit_info_tiqianhuankuanlv.setText("无");
            } else {
                credit_info_tiqianhuankuanlv.setText(yiRuDetailBean.getBorrow().getAdvanceCase());
            }

            if (yiRuDetailBean.getBorrow().getOvedueCase() == null || "".equals(yiRuDetailBean.getBorrow().getOvedueCase())) {
                credit_info_yuqiqingkuang.setText("无");
            } else {
                credit_info_yuqiqingkuang.setText(yiRuDetailBean.getBorrow().getOvedueCase());
            }

        }

    }

}
