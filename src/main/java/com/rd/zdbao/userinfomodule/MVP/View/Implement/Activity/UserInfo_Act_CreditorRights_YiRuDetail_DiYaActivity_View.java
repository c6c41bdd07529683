/*
 * Shows the detail of one transferred-in mortgage-type creditor right and the loan behind it.
 * getBundleValues reads "creditId" and "type" from the launch Bundle and closes the screen if
 * either is missing or empty. init and each pull-to-refresh pass creditId to the presenter's
 * requestCreditDetail, which answers through setDetailData. setDetailData stops the refresh
 * spinner and fills the text views from the bean's borrow, log, ca, tender and creditDetail parts.
 * The views are assigned in initMyView, and init uses the creditId read in getBundleValues, so
 * both must run before the later hooks.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiRuDetail;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 债权转让已入抵押标的详情界面
 */
@Route(interceptors = "JinShangDaiRoute://userInfo",value = "JinShangDaiRoute://userInfo/CreditRightsYiRuDetailDiYaActivity")
public class UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_View extends UserInfo_BaseActivity<UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Contract.Presenter, UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Presenter> implements UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_Contract.View,View.OnClickListener{
    /**
     * Toolbar widgets assigned in initMyView; setTitleBar and setListeners dereference
     * credit_simpleToolbar and actionbar_btn_left, so they must run after initMyView or they will
     * hit null.
     */
    public Toolbar credit_simpleToolbar;
    public TextView actionbar_btn_left;
    TextView actionbar_tv_name;
    ImageView actionbar_img_logo;


    /**
     * Pull-to-refresh container: pulling it re-requests the detail, and closeRefresh ends the
     * spinner when the answer arrives.
     */
    private SmartRefreshLayout credit_info_yiru_smartrefresh_diya;

    TextView creditInfoTitleName_diya;

    /**
     * Detail value views, written only in setDetailData; until then they keep the layout's own
     * text.
     */
    TextView credit_info_yiru_id_diya;
    TextView credit_info_yiru_danjia_diya;
    TextView credit_info_yiru_lilv_diya;
    TextView credit_info_yiru_shengyu_diya;
    TextView credit_info_yiru_fengshu_diya;
    TextView credit_info_yiru_goumaijine_diya;
    TextView credit_info_yiru_zheranglv_diya;
    TextView credit_info_yiru_yingshoulixi_diya;
    TextView credit_info_yiru_yingshoubenjin_diya;
    TextView credit_info_yiru_zongjiazhi_diya;
    TextView credit_info_yiru_zongjiage_diya;
    TextView credit_info_yiru_zhuanrushijian_diya;
    TextView credit_info_yiru_zhaiquanleixing_diya;


    /**
     * Sale state, original investment date, next repayment date and the loan's terms, also filled
     * only in setDetailData.
     */
    TextView credit_info_yiru_shifouchushou_diya;
    TextView credit_info_yiru_touzishijian_diya;
    TextView credit_info_yiru_huankuanri_next_diya;
    TextView credit_info_yiru_jiekuanqixian_diya;
    TextView credit_info_yiru_huankuanfangshi_diya;
    TextView credit_info_yiru_tiqianhuankuanlv_diya;
    TextView credit_info_yiru_yuqiqingkuang_diya;


    /**
     * Id sent to the presenter on every request, both the first load and each refresh.
     */
    private String creditId;
    /**
     * Appended to the agreement page URL as the borrowType parameter when the agreement row is
     * clicked.
     */
    private String type;
    //转让协议
    RelativeLayout credit_info_yiru_zhuanrangjiexi_lay_diya;


    @Override
    protected void initMyView() {
        // Each field is bound to the layout view whose id has the same name.
        credit_simpleToolbar = (Toolbar) findViewById(R.id.credit_simpleToolbar);
        actionbar_btn_left = (TextView) findViewById(R.id.actionbar_btn_left);
        actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
        actionbar_img_logo = (ImageView) findViewById(R.id.actionbar_img_logo);

        credit_info_yiru_smartrefresh_diya = (SmartRefreshLayout) findViewById(R.id.credit_info_yiru_smartrefresh_diya);
        credit_info_yiru_id_diya = (TextView) findViewById(R.id.credit_info_yiru_id_diya);
        credit_info_yiru_danjia_diya = (TextView) findViewById(R.id.credit_info_yiru_danjia_diya);
        credit_info_yiru_lilv_diya = (TextView) findViewById(R.id.credit_info_yiru_lilv_diya);
        credit_info_yiru_shengyu_diya = (TextView) findViewById(R.id.credit_info_yiru_shengyu_diya);
        credit_info_yiru_fengshu_diya = (TextView) findViewById(R.id.credit_info_yiru_fengshu_diya);
        credit_info_yiru_goumaijine_diya = (TextView) findViewById(R.id.credit_info_yiru_goumaijine_diya);
        credit_info_yiru_zheranglv_diya = (TextView) findViewById(R.id.credit_info_yiru_zheranglv_diya);
        credit_info_yiru_yingshoulixi_diya = (TextView) findViewById(R.id.credit_info_yiru_yingshoulixi_diya);
        credit_info_yiru_yingshoubenjin_diya = (TextView) findViewById(R.id.credit_info_yiru_yingshoubenjin_diya);
        credit_info_yiru_zongjiazhi_diya = (TextView) findViewById(R.id.credit_info_yiru_zongjiazhi_diya);
        credit_info_yiru_zongjiage_diya = (TextView) findViewById(R.id.credit_info_yiru_zongjiage_diya);
        credit_info_yiru_zhuanrushijian_diya = (TextView) findViewById(R.id.credit_info_yiru_zhuanrushijian_diya);
        credit_info_yiru_zhaiquanleixing_diya = (TextView) findViewById(R.id.credit_info_yiru_zhaiquanleixing_diya);


        credit_info_yiru_shifouchushou_diya = (TextView) findViewById(R.id.credit_info_yiru_shifouchushou_diya);
        credit_info_yiru_touzishijian_diya = (TextView) findViewById(R.id.credit_info_yiru_touzishijian_diya);
        credit_info_yiru_huankuanri_next_diya = (TextView) findViewById(R.id.credit_info_yiru_huankuanri_next_diya);
        credit_info_yiru_jiekuanqixian_diya = (TextView) findViewById(R.id.credit_info_yiru_jiekuanqixian_diya);
        credit_info_yiru_huankuanfangshi_diya = (TextView) findViewById(R.id.credit_info_yiru_huankuanfangshi_diya);
        credit_info_yiru_tiqianhuankuanlv_diya = (TextView) findViewById(R.id.credit_info_yiru_tiqianhuankuanlv_diya);
        credit_info_yiru_yuqiqingkuang_diya = (TextView) findViewById(R.id.credit_info_yiru_yuqiqingkuang_diya);

        //转让协议
        credit_info_yiru_zhuanrangjiexi_lay_diya = (RelativeLayout) findViewById(R.id.credit_info_yiru_zhuanrangjiexi_lay_diya);

        creditInfoTitleName_diya = (TextView) findViewById(R.id.creditInfoTitleName_diya);
        // Only the label is fixed here; the value beside it is set later as "CID-" followed by the
        // log id.
        creditInfoTitleName_diya.setText("转让ID:");
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // With a null Bundle nothing is read, so creditId and type stay null and the screen is not
        // closed here.
        if (mBundle != null) {
            creditId = mBundle.getString("creditId");
            type=mBundle.getString("type");
            // A missing or empty creditId shows a warning and closes the screen; the early return
            // skips the type check.
            if(creditId==null||creditId.equals("")){
                ToastUtils.WarnImageToast(context, "creditId is null");
                FinishA();
                return ;
            }
            if(type==null||type.equals("")){
                ToastUtils.WarnImageToast(context, "type is null");
                FinishA();
                return ;
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditright_yiru_detail_diya_layout);
    }

    @Override
    protected void init() {
        // First load of the detail; the result comes back through setDetailData.
        mPresenter.requestCreditDetail(creditId);
    }

    @Override
    protected void setListeners() {
        // A refresh requests the same creditId again; the spinner is stopped by closeRefresh
        // inside setDetailData.
        credit_info_yiru_smartrefresh_diya.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestCreditDetail(creditId);
            }
        });
        credit_info_yiru_zhuanrangjiexi_lay_diya.setOnClickListener(this);
        actionbar_btn_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id picks the action.
        super.onClick(v);
        if (v.getId() == R.id.actionbar_btn_left) {
            FinishA();

        }else if(v.getId() == R.id.credit_info_yiru_zhuanrangjiexi_lay_diya){
            Bundle bundle = new Bundle();
            // The agreement URL is the shared constant with "&borrowType=" and type appended, so
            // the constant is expected to already carry a query string.
            bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL + "&borrowType="+type);
            bundle.putString("barname", "债权转让及受让协议");
            // Opens the routed web view, passing the page URL under "url" and the title under
            // "barname".
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
        }
    }

    @Override
    protected void setTitleBar() {
        // The base action bar is hidden and this layout's own toolbar is used instead, with a
        // white background.
        setActionbarGone();
        credit_simpleToolbar.setBackgroundColor(getResources().getColor(R.color.white));

        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws nothing
        // for a drawable without bounds.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left, getTheme());
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        actionbar_btn_left.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    /**
     * Left empty: loading starts in init, not here.
     */
    @Override
    protected void getData() {

    }

    /**
     * Ends the pull-to-refresh animation.
     */
    public void closeRefresh() {
        credit_info_yiru_smartrefresh_diya.finishRefresh();
    }

    @Override
    public void setDetailData(UserInfo_Bean_CreditYiRuDetail yiRuDetail) {
        // The spinner is stopped before the null check, so it also stops when a null bean arrives.
        closeRefresh();
        // A null bean leaves every field as it was.
        if (yiRuDetail != null && (!"".equals(yiRuDetail))) {

            actionbar_tv_name.setText(yiRuDetail.getBorrow().getName());
            String creditLevel = yiRuDetail.getBorrow().getCreditLevel();
            // Maps the level string to a badge image. A non-empty level outside A–F sets no image
            // but still makes the logo visible.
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


            // Dates are shown as day only. df always gives two decimals, so 1234.5 becomes
            // "1234.50". df2 drops the fraction toward zero, so 98.99 becomes "98".
            SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            DecimalFormat df2 = new DecimalFormat("######0");//只保留整数
            df2.setRoundingMode(RoundingMode.DOWN);

            credit_info_yiru_danjia_diya.setText("" + df.format(yiRuDetail.getLog().getBuyPrice()));
            credit_info_yiru_lilv_diya.setText(df.format(yiRuDetail.getLog().getCaApr()) + "%");



            // Shown as remaining periods over total periods: start 3 and end 12 give "9/12".
            int creditStartPeriod = yiRuDetail.getLog().getCreditStartPeriod();
            int creditEndPeriod = yiRuDetail.getLog().getCreditEndPeriod();
            credit_info_yiru_shengyu_diya.setText((creditEndPeriod - creditStartPeriod) + "/" + creditEndPeriod);
            credit_info_yiru_fengshu_diya.setText("" + yiRuDetail.getLog().getBuyCopies());
            credit_info_yiru_zhaiquanleixing_diya.setText("债权类型："+yiRuDetail.getCa().getCaTypeStr());
            // Prefixing "CID-" to the log id completes the "转让ID:" label set in initMyView.
            credit_info_yiru_id_diya.setText("CID-" + yiRuDetail.getLog().getId());
            credit_info_yiru_goumaijine_diya.setText("购买金额："+ df.format(yiRuDetail.getLog().getBuyAccount())+"元");
            // creditDis is a fraction. BigDecimal.valueOf goes through the double's decimal
            // string, so 0.9856 stays exact. movePointRight(2) turns it into 98.56, and df2
            // truncates that to "98%".
            credit_info_yiru_zheranglv_diya.setText("折让率："+ df2.format(BigDecimal.valueOf(yiRuDetail.getCa().getCreditDis()).movePointRight(2))+"%");
            credit_info_yiru_zongjiazhi_diya.setText("转入债权总价值："+ df.format(yiRuDetail.getLog().getBuyValue())+"元");
            //总价格= 总价值*折让率
            double zongjiage=yiRuDetail.getLog().getBuyValue()*yiRuDetail.getCa().getCreditDis();
            credit_info_yiru_zongjiage_diya.setText("转入债权总价格："+df.format(zongjiage)+"元");
            // addTime is used as epoch milliseconds for Date.
            credit_info_yiru_zhuanrushijian_diya.setText("转入时间："+ sf.format(new Date(yiRuDetail.getLog().getAddTime())));


            // Any failure while reading the tender's time, such as a missing tender part, hides
            // the original-investment line instead of ending the method.
            try {
                credit_info_yiru_touzishijian_diya.setText("原投资时间："+sf.format(new Date(yiRuDetail.getTender().getAddTime())) );

            }catch (Exception e){
                e.printStackTrace();
                credit_info_yiru_touzishijian_diya.setVisibility(View.GONE);
            }
            //是否出售状态 1:出售 其他是未出售
            int isSell = yiRuDetail.getLog().getIsSell();
            if(1==isSell){
                credit_info_yiru_shifouchushou_diya.setText("是否出售：是");
                credit_info_yiru_yingshoulixi_diya.setText("应收本金："+"--");
                credit_info_yiru_yingshoubenjin_diya.setText("应收利息："+"--");
                credit_info_yiru_huankuanri_next_diya.setText("下个还款日："+"--");
            }else{
                credit_info_yiru_shifouchushou_diya.setText("是否出售：否");
                // Unsold items take interest and principal from the ca part, formatted to two
                // decimals.
                credit_info_yiru_yingshoubenjin_diya.setText("应收利息："+df.format(yiRuDetail.getCa().getHaveInsterest())+"元");
                credit_info_yiru_yingshoulixi_diya.setText("应收本金："+ df.format(yiRuDetail.getCa().getCreditAccount())+"元");
                //下个还款日
                long nextRepaymentTime = yiRuDetail.getCreditDetail().getNextRepaymentTime();
                // A next repayment time of 0 means there is none, so "--" is shown instead of a
                // date derived from 0 milliseconds.
                if(0L==nextRepaymentTime){
                    credit_info_yiru_huankuanri_next_diya.setText("下个还款日："+"--");
                }else {
                    credit_info_yiru_huankuanri_next_diya.setText("下个还款日："+sf.format(new Date(yiRuDetail.getCreditDetail().getNextRepaymentTime())));

                }

            }
            //借款期限
            if (yiRuDetail.getBorrow().getBorrowTimeType() == 0) {
                credit_info_yiru_jiekuanqixian_diya.setText("借款期限："+yiRuDetail.getBorrow().getTimeLimit() + "个月");
            } else if (yiRuDetail.getBorrow().getBorrowTimeType() == 1) {
                credit_info_yiru_jiekuanqixian_diya.setText("借款期限："+yiRuDetail.getBorrow().getTimeLimit() + "天");

            }
            //还款方式  1为等额本息、2为一次性还、3为每月付息
            if (yiRuDetail.getBorrow().getStyle() == 1) {
                credit_info_yiru_huankuanfangshi_diya.setText("还款方式："+"等额本息");
            } else if (yiRuDetail.getBorrow().getStyle() == 2) {
                credit_info_yiru_huankuanfangshi_diya.setText("还款方式："+"一次性还");

            } else if (yiRuDetail.getBorrow().getStyle() == 3) {
                credit_info_yiru_huankuanfangshi_diya.setText("还款方式："+"每月付息");

            }
            //计息方式
            credit_info_yiru_tiqianhuankuanlv_diya.setText("计息方式："+yiRuDetail.getBorrow().getInterestWayStr());
            //逾期情况 没有的话，显示无
            if(yiRuDetail.getBorrow().getOvedueCase()==null||"".equals(yiRuDetail.getBorrow().getOvedueCase())){
                credit_info_yiru_yuqiqingkuang_diya.setText("逾期情况："+"无");

            }else{
                credit_info_yiru_yuqiqingkuang_diya.setText("逾期情况："+yiRuDetail.getBorrow().getOvedueCase());

            }

            }
        }


}
