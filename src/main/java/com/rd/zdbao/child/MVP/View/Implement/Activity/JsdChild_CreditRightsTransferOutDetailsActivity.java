/*
 * Shows the details of one transferred-out credit record, whose integer id arrives in the launch
 * bundle under "id". getBundleValues stores that id. initMyView binds every detail view and makes
 * the agreement row open a web view. init either closes the screen when the id is negative or
 * hands the presenter the bean class and asks it to fetch the record. The presenter then calls
 * setDetailData, which fills each view from the record's ca, borrow, tender and creditDetail
 * parts.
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
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditYiChuDetail_Bean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_CreditRightsTransferDetails_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.utlis.lib.BigDecimalUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述:已转出债权详情
 */
@Route(value = "JinShangDaiRoute://jsdChild/CreditRightsTransferOutDetailsActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_CreditRightsTransferOutDetailsActivity extends JsdChild_BaseActivity<JsdChild_CreditRightsTransferDetails_Contract.Presenter, JsdChild_CreditRightsTransferDetails_Presenter> implements JsdChild_CreditRightsTransferDetails_Contract.View<CreditYiChuDetail_Bean> {

    /**
     * Starts at -1 so that init closes the screen unless getBundleValues has stored an id.
     * Bundle.getInt returns 0, not -1, when the "id" key is absent.
     */
    private int transferId = -1;


    private LinearLayout credit_info_yichu_zhaiquan_lay;
    private TextView credit_info_yichu_id;
    private TextView credit_info_yichu_danjia;
    private TextView credit_info_yichu_lilv;
    private TextView credit_info_yichu_shengyu;
    private TextView credit_info_yichu_fengshu;
    private TextView credit_info_yichu_yingshoubenjin;
    private TextView credit_info_yichu_yingshoulixi;
    private TextView credit_info_yichu_zongjiazhi;
    private TextView credit_info_yichu_zheranglv;
    private TextView credit_info_yichu_zongjiage;
    private TextView credit_info_yichu_shouxufei;
    private TextView credit_info_yichu_jiezhishijian;
    private TextView credit_info_yichu_yichushijian;
    private TextView credit_info_yichu_zhaiquanleixing;
    private TextView credit_info_yichu_touzishijian;
    private TextView credit_info_yichu_huankuanri_next;
    private TextView credit_info_jiekuanqixian;
    private TextView credit_info_huankuanfangshi;
    private TextView credit_info_tiqianhuankuanlv;
    private TextView credit_info_yuqiqingkuang;
    private RelativeLayout credit_info_zhuanrangjiexi_lay;


    @Override
    public void getBundleValues(Bundle mBundle) {
        transferId = mBundle.getInt("id");
    }


    @Override
    protected void initMyView() {


        //债权
        credit_info_yichu_zhaiquan_lay = (LinearLayout) findViewById(R.id.credit_info_yichu_zhaiquan_lay);
        credit_info_yichu_id = (TextView) findViewById(R.id.credit_info_yichu_id);
        credit_info_yichu_danjia = (TextView) findViewById(R.id.credit_info_yichu_danjia);
        credit_info_yichu_lilv = (TextView) findViewById(R.id.credit_info_yichu_lilv);
        credit_info_yichu_shengyu = (TextView) findViewById(R.id.credit_info_yichu_shengyu);
        credit_info_yichu_fengshu = (TextView) findViewById(R.id.credit_info_yichu_fengshu);
        credit_info_yichu_yingshoubenjin = (TextView) findViewById(R.id.credit_info_yichu_yingshoubenjin);
        credit_info_yichu_yingshoulixi = (TextView) findViewById(R.id.credit_info_yichu_yingshoulixi);
        credit_info_yichu_zongjiazhi = (TextView) findViewById(R.id.credit_info_yichu_zongjiazhi);
        credit_info_yichu_zheranglv = (TextView) findViewById(R.id.credit_info_yichu_zheranglv);
        credit_info_yichu_zongjiage = (TextView) findViewById(R.id.credit_info_yichu_zongjiage);
        credit_info_yichu_shouxufei = (TextView) findViewById(R.id.credit_info_yichu_shouxufei);
        credit_info_yichu_jiezhishijian = (TextView) findViewById(R.id.credit_info_yichu_jiezhishijian);
        credit_info_yichu_yichushijian = (TextView) findViewById(R.id.credit_info_yichu_yichushijian);
        credit_info_yichu_zhaiquanleixing = (TextView) findViewById(R.id.credit_info_yichu_zhaiquanleixing);
        credit_info_yichu_touzishijian = (TextView) findViewById(R.id.credit_info_yichu_touzishijian);
        credit_info_yichu_huankuanri_next = (TextView) findViewById(R.id.credit_info_yichu_huankuanri_next);

        credit_info_jiekuanqixian = (TextView) findViewById(R.id.credit_info_jiekuanqixian);
        credit_info_huankuanfangshi = (TextView) findViewById(R.id.credit_info_huankuanfangshi);
        credit_info_tiqianhuankuanlv = (TextView) findViewById(R.id.credit_info_tiqianhuankuanlv);
        credit_info_yuqiqingkuang = (TextView) findViewById(R.id.credit_info_yuqiqingkuang);

        credit_info_zhuanrangjiexi_lay = (RelativeLayout) findViewById(R.id.credit_info_zhuanrangjiexi_lay);

        // Opens the in-app web view route with a title under "barname" and the agreement address
        // under "url". This handler is attached here rather than in setListeners, which stays
        // empty.
        credit_info_zhuanrangjiexi_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("barname", "债权转让协议");
                mBundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL);
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", mBundle);
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_creditrights_transfer_yizhuanchu_info);
    }

    @Override
    protected void init() {
        // Only a non-negative id reaches the presenter. A negative id ends the activity without
        // any request.
        if (transferId < 0) {
            FinishA();
        } else {
            // Passes the bean class that matches this View's type parameter before the request,
            // and the id goes out as a decimal string.
            mPresenter.initPresenter(CreditYiChuDetail_Bean.class);
            mPresenter.requestTenderDetailsData(mPresenter.getRequestParams("" + transferId));

        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("债权详情", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {


    }


    @Override
    public void setDetailData(CreditYiChuDetail_Bean yiChuDetailBean) {


        System.out.println("yiChuDetailBean==" + yiChuDetailBean);


        // If the record is null, nothing is filled and the layout's own texts remain.
        if (yiChuDetailBean == null || "".equals(yiChuDetailBean)) {


        } else {

            tvMainTitle.setText(yiChuDetailBean.getBorrow().getName());

            // One day-precision formatter, built with the pattern yyyy-MM-dd, is reused for all
            // four dates below. Each millisecond value is formatted in the device's default time
            // zone.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            // Type 1 shows a "TID" prefix with the tender id, and type 2 shows a "CID" prefix with
            // the other id. Any other type leaves both the id and type views unchanged.
            if (yiChuDetailBean.getCa().getCaType() == 1) {

                credit_info_yichu_id.setText("TID" + yiChuDetailBean.getCa().getTenderId());

                credit_info_yichu_zhaiquanleixing.setText("原投资");

            } else if (yiChuDetailBean.getCa().getCaType() == 2) {

                credit_info_yichu_id.setText("CID" + yiChuDetailBean.getCa().getClId());

                credit_info_yichu_zhaiquanleixing.setText("债权");

            }


            // Per-copy price is the total credit price divided by the copy count. For example,
            // 1000 over 10 copies gives 100.
            double danjia = yiChuDetailBean.getCa().getCreditPrice() / yiChuDetailBean.getCa().getCreditCopies();

            credit_info_yichu_danjia.setText(BigDecimalUtils.intercept2Decimal(danjia) + "");

            credit_info_yichu_lilv.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getBorrowApr()) + "%");


            int creditStartPeriod = yiChuDetailBean.getCa().getCreditStartPeriod();
            int creditEndPeriod = yiChuDetailBean.getCa().getCreditEndPeriod();

            // Shows the periods left out of the total, counting both ends. For example, start 4
            // and end 12 gives "9/12".
            credit_info_yichu_shengyu.setText((creditEndPeriod - creditStartPeriod + 1) + "/" + creditEndPeriod);

            credit_info_yichu_fengshu.setText(yiChuDetailBean.getCa().getCreditCopies() + "");


            credit_info_yichu_yingshoubenjin.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getCreditAccount()) + "元");

            credit_info_yichu_yingshoulixi.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getHaveInsterest()) + "元");

            credit_info_yichu_zongjiazhi.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getCreditValue()) + "元");

            // The transfer rate is always shown as the fixed text "100%", whatever the record
            // holds.
            credit_info_yichu_zheranglv.setText("100%");

            // Total price is the credit value times the discount factor, displayed as the raw
            // product. For example, a value of 5000 with a factor of 0.98 shows 4900.
            credit_info_yichu_zongjiage.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getCreditValue() * yiChuDetailBean.getCa().getCreditDis()) + "元");


            credit_info_yichu_yichushijian.setText(sf.format(new Date(yiChuDetailBean.getCa().getSelloutTimeStr())));


            credit_info_yichu_shouxufei.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getSellFee()) + "元");


            credit_info_yichu_jiezhishijian.setText(sf.format(new Date(yiChuDetailBean.getCa().getBuyEndTime())));


            credit_info_yichu_touzishijian.setText(sf.format(new Date(yiChuDetailBean.getTender().getAddTime())));

            long nextRepaymentTime = yiChuDetailBean.getCreditDetail().getNextRepaymentTime();

            // A next repayment time of 0 is treated as none and shown as "--" instead of being
            // formatted.
            if (0 == nextRepaymentTime) {
                credit_info_yichu_huankuanri_next.setText("--");

            } else {
                credit_info_yichu_huankuanri_next.setText(sf.format(new Date(nextRepaymentTime)));

            }


            // Time type 0 suffixes the period count with the month unit, and 1 with the day unit.
            // Other values leave the view as laid out.
            if (yiChuDetailBean.getBorrow().getBorrowTimeType() == 0) {
                credit_info_jiekuanqixian.setText(yiChuDetailBean.getBorrow().getPeriod() + "个月");

            } else if (yiChuDetailBean.getBorrow().getBorrowTimeType() == 1) {

                credit_info_jiekuanqixian.setText(yiChuDetailBean.getBorrow().getPeriod() + "天");
            }


            // Only repayment styles 1, 2 and 3 have labels. Any other style leaves the layout's
            // text.
            if (yiChuDetailBean.getBorrow().getStyle() == 1) {
                credit_info_huankuanfangshi.setText("等额本息");

            } else if (yiChuDetailBean.getBorrow().getStyle() == 2) {
                credit_info_huankuanfangshi.setText("一次性还");

            } else if (yiChuDetailBean.getBorrow().getStyle() == 3) {
                credit_info_huankuanfangshi.setText("每月付息");

            }


            // A null or empty advance-repayment case shows the placeholder "无" rather than a
            // blank.
            if (yiChuDetailBean.getBorrow().getAdvanceCase() == null || "".equals(yiChuDetailBean.getBorrow().getAdvanceCase())) {
                credit_info_tiqianhuankuanlv.setText("无");
            } else {
                credit_info_tiqianhuankuanlv.setText(yiChuDetailBean.getBorrow().getAdvanceCase());
            }


            // The overdue case follows the same rule: null or empty shows "无", and anything else
            // is shown verbatim.
            if (yiChuDetailBean.getBorrow().getOvedueCase() == null || "".equals(yiChuDetailBean.getBorrow().getOvedueCase())) {
                credit_info_yuqiqingkuang.setText("无");
            } else {
                credit_info_yuqiqingkuang.setText(yiChuDetailBean.getBorrow().getOvedueCase());
            }


        }


    }


}
