/*
 * Shows the details of a credit-loan claim transfer and lets the user cancel a transfer that is
 * still open. getBundleValues reads creditId and type from the launching Bundle, and init sends
 * the first detail request with that creditId, so the Bundle must be read first. The presenter
 * answers through setDetailData, which stops the refresh animation and fills every label, badge
 * and the action button from the returned bean; pull-to-refresh repeats the same request. The
 * action button opens a confirmation dialog whose confirm button asks the presenter to recall the
 * transfer, and recallReuslt then toasts the message and closes the page.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Presenter;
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
 * 信用标转让详情页面
 */
@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://userInfo/CreditRightsZhuanZhongDetailXinYongActivity")
public class UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_View extends UserInfo_BaseActivity<UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Contract.Presenter,UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Presenter> implements UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_Contract.View, View.OnClickListener{

    public Toolbar credit_simpleToolbar;
    public TextView actionbar_btn_left;
    TextView actionbar_tv_name;
    ImageView actionbar_img_logo;

    /**
     * Pull-to-refresh container; each refresh re-sends the detail request, and setDetailData calls
     * closeRefresh to end the animation once data arrives.
     */
    private SmartRefreshLayout credit_info_zhuanzhong_smartrefresh_xinyong;

    RelativeLayout credit_info_zhuanzhong_zhuanrangxieyi_lay_xinyong;

    /**
     * Action button that is visible only while the transfer status is "00", where it is labelled
     * as a cancel; clicking it opens the confirmation dialog rather than acting at once.
     */
    TextView credit_info_zhuanzhong_lijizhuanchu_but_xinyong;
    LinearLayout credit_info_zhuanzhong_id_lay_xinyong;
    //UI Object
    TextView credit_info_zhuanzhong_id_xinyong;
    TextView credit_info_zhuanzhong_jiage_xinyong;
    TextView credit_info_zhuanzhong_lilv_xinyong;
    TextView credit_info_zhuanzhong_shengyu_xinyong;
    TextView credit_info_zhuanzhong_xishu_xinyong;
    TextView credit_info_zhuanzhong_yingshoubenjin_xinyong;
    TextView credit_info_zhuanzhong_yingshoulixi_xinyong;
    TextView credit_info_zhuanzhong_zhaiquanleixing_xinyong;
    TextView credit_info_zhuanzhong_daishoubenxi_xinyong;

    TextView credit_info_zhuanzhong_shouxufei_xinyong;

    TextView credit_info_zhuanzhong_jiezhishijian_xinyong;
    TextView credit_info_zhuanzhong_touzishijian_xinyong;
    TextView credit_info_zhuanzhong_huankuanri_next_xinyong;
    TextView credit_info_zhuanzhong_jiekuanqixian_xinyong;
    TextView credit_info_zhuanzhong_huankuanfangshi_xinyong;
    TextView credit_info_zhuanzhong_jixifangshi_xinyong;
    TextView credit_info_zhuanzhong_yuqiqingkuang_xinyong;

    //Data
    private String creditId;
    /**
     * Together with creditId, read from the launching Bundle; creditId keys the detail and recall
     * requests, and type is appended to the protocol URL as the borrowType parameter.
     */
    private String type;

    @Override
    protected void initMyView() {
        // setListeners, setTitleBar and setDetailData all dereference these fields, so the lookups
        // must have run before any of them or they fail with a NullPointerException.
        credit_simpleToolbar = (Toolbar)findViewById(R.id.credit_simpleToolbar);
        actionbar_btn_left = (TextView)findViewById(R.id.actionbar_btn_left);
        actionbar_tv_name = (TextView)findViewById(R.id.actionbar_tv_name);
        actionbar_img_logo = (ImageView)findViewById(R.id.actionbar_img_logo);
        credit_info_zhuanzhong_smartrefresh_xinyong = (SmartRefreshLayout)findViewById(R.id.credit_info_zhuanzhong_smartrefresh_xinyong);

        credit_info_zhuanzhong_id_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_id_xinyong);
        credit_info_zhuanzhong_jiage_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_jiage_xinyong);
        credit_info_zhuanzhong_lilv_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_lilv_xinyong);
        credit_info_zhuanzhong_shengyu_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_shengyu_xinyong);
        credit_info_zhuanzhong_xishu_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_xishu_xinyong);
        credit_info_zhuanzhong_yingshoubenjin_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_yingshoubenjin_xinyong);
        credit_info_zhuanzhong_yingshoulixi_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_yingshoulixi_xinyong);
        credit_info_zhuanzhong_zhaiquanleixing_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_zhaiquanleixing_xinyong);

        credit_info_zhuanzhong_daishoubenxi_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_daishoubenxi_xinyong);
        credit_info_zhuanzhong_shouxufei_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_shouxufei_xinyong);

        credit_info_zhuanzhong_jiezhishijian_xinyong=(TextView)findViewById(R.id.credit_info_zhuanzhong_jiezhishijian_xinyong);
        credit_info_zhuanzhong_touzishijian_xinyong=(TextView)findViewById(R.id.credit_info_zhuanzhong_touzishijian_xinyong);
        credit_info_zhuanzhong_huankuanri_next_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_huankuanri_next_xinyong);
        credit_info_zhuanzhong_jiekuanqixian_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_jiekuanqixian_xinyong);
        credit_info_zhuanzhong_huankuanfangshi_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_huankuanfangshi_xinyong);
        credit_info_zhuanzhong_jixifangshi_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_jixifangshi_xinyong);
        credit_info_zhuanzhong_yuqiqingkuang_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_yuqiqingkuang_xinyong);

        credit_info_zhuanzhong_zhuanrangxieyi_lay_xinyong = (RelativeLayout)findViewById(R.id.credit_info_zhuanzhong_zhuanrangxieyi_lay_xinyong);
        credit_info_zhuanzhong_lijizhuanchu_but_xinyong = (TextView)findViewById(R.id.credit_info_zhuanzhong_lijizhuanchu_but_xinyong);
        credit_info_zhuanzhong_id_lay_xinyong = (LinearLayout)findViewById(R.id.credit_info_zhuanzhong_id_lay_xinyong);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // With a null Bundle neither check below runs, and both creditId and type stay null.
        if (mBundle != null){
            creditId = mBundle.getString("creditId");
            type = mBundle.getString("type");
            // creditId is checked first and type only when creditId is present; either one missing
            // or empty shows a warning toast and finishes the activity.
            if (creditId == null || creditId.equals("")){
                ToastUtils.WarnImageToast(context,"creditId is null");
                UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_View.this.FinishA();
            }else{
                if (type == null || type.equals("")){
                    ToastUtils.WarnImageToast(context,"type is null");
                    UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_View.this.FinishA();
                }
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditright_zhuanzhong_detail_xinyong_layout);
    }

    @Override
    protected void init() {
        // First load of the detail; the presenter is expected to reply through setDetailData.
        mPresenter.requestCreditDetail(creditId);
    }

    @Override
    protected void setListeners() {
        // Refreshing asks for the same creditId again; the spinner keeps running until
        // setDetailData calls closeRefresh.
        credit_info_zhuanzhong_smartrefresh_xinyong.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestCreditDetail(creditId);
            }
        });
        credit_info_zhuanzhong_zhuanrangxieyi_lay_xinyong.setOnClickListener(this);
        actionbar_btn_left.setOnClickListener(this);
        credit_info_zhuanzhong_lijizhuanchu_but_xinyong.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id decides among back, protocol
        // and cancel.
        super.onClick(v);
        if (v.getId() == R.id.actionbar_btn_left){
            UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_View.this.FinishA();
        }else if (v.getId() == R.id.credit_info_zhuanzhong_zhuanrangxieyi_lay_xinyong){
            Bundle bundle = new Bundle();
            // The borrow type read from the Bundle is appended to the protocol path as a
            // borrowType query parameter, so the page shown depends on that value.
            bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL+"&borrowType="+type);
            bundle.putString("barname","债权转让及受让协议");
            // Opens the in-app web view route; "url" is the page to load and "barname" its title.
            getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://jinShangDai/interactionWebView",bundle);
        }else if (v.getId() == R.id.credit_info_zhuanzhong_lijizhuanchu_but_xinyong){
            showCancelDialog(context);
        }
    }

    @Override
    protected void setTitleBar() {
        // The default action bar is hidden in favour of the layout's own toolbar;
        // setCompoundDrawables draws a drawable with its current bounds, so the arrow is given
        // bounds equal to its minimum size first, otherwise it would not appear.
        setActionbarGone();
        credit_simpleToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        VectorDrawableCompat vectorDrawableCompat= VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left,getTheme());
        vectorDrawableCompat.setBounds(0, 0, vectorDrawableCompat.getMinimumWidth(),vectorDrawableCompat.getMinimumHeight());
        actionbar_btn_left.setCompoundDrawables(vectorDrawableCompat,null,null,null);
    }

    /**
     * Left empty; loading is started from init instead.
     */
    @Override
    protected void getData() {

    }
    public void closeRefresh(){
        credit_info_zhuanzhong_smartrefresh_xinyong.finishRefresh();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setDetailData(UserInfo_Bean_CreditYiChuDetail zhuanZhongDetailBean) {
        // Called before the null check so the refresh animation also stops when no bean is
        // delivered.
        closeRefresh();
        // Comparing the bean with an empty string is true for any non-null bean, so in effect only
        // a null bean skips the fill.
        if (zhuanZhongDetailBean != null  && !"".equals(zhuanZhongDetailBean)){
            /**数据填充**/
            actionbar_tv_name.setText(zhuanZhongDetailBean.getBorrow().getName());
            // Known levels A, AA, AAA and B to F each pick a badge; any other non-empty level
            // still makes the logo visible with its previous image, while a null or empty level
            // leaves it untouched.
            String creditLevel = zhuanZhongDetailBean.getBorrow().getCreditLevel();
            if (creditLevel != null && !creditLevel.equals("")){
                if (creditLevel.equals("A")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_a);
                }else if (creditLevel.equals("AA")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aa);
                }else if (creditLevel.equals("AAA")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aaa);
                }else if (creditLevel.equals("B")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_b);
                }else if (creditLevel.equals("C")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_c);
                }else if (creditLevel.equals("D")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_d);
                }else if (creditLevel.equals("E")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_e);
                }else if (creditLevel.equals("F")){
                    actionbar_img_logo.setImageResource(R.drawable.drawable_svg_icon_mark_degree_f);
                }
                actionbar_img_logo.setVisibility(View.VISIBLE);
            }
            // sf turns millisecond timestamps into yyyy-MM-dd dates; df2 prints whole numbers and,
            // with RoundingMode.DOWN, drops the fraction instead of rounding.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            DecimalFormat df2 = new DecimalFormat("######0");
            df2.setRoundingMode(RoundingMode.DOWN);
            credit_info_zhuanzhong_zhaiquanleixing_xinyong.setText("债权类型：" + zhuanZhongDetailBean.getCa().getCaTypeStr());
            credit_info_zhuanzhong_id_xinyong.setText("ID-" + zhuanZhongDetailBean.getCa().getId());
            credit_info_zhuanzhong_daishoubenxi_xinyong.setText("待收本息：" + BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getCollectionTotal()));

            // Price per copy is the total transfer price divided by the number of copies, e.g.
            // 1000 over 10 copies gives 100 before two-decimal formatting.
            double danjian = zhuanZhongDetailBean.getCa().getCreditPrice()/zhuanZhongDetailBean.getCa().getCreditCopies();
            credit_info_zhuanzhong_jiage_xinyong.setText(BigDecimalUtils.intercept2Decimal(danjian));

            credit_info_zhuanzhong_lilv_xinyong.setText(BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getBorrowApr())+"%");
            int creditStartPeriod = zhuanZhongDetailBean.getCa().getCreditStartPeriod();
            int creditEndPeriod = zhuanZhongDetailBean.getCa().getCreditEndPeriod();
            // Remaining periods count from the start period through the end period inclusive, e.g.
            // start 3 and end 12 gives 12 - 3 + 1 = 10, shown as "10/12".
            credit_info_zhuanzhong_shengyu_xinyong.setText(((creditEndPeriod - creditStartPeriod)+1) + "/" + creditEndPeriod);
            // The discount is scaled to a percentage and truncated, e.g. 0.955 becomes 95.5 and is
            // shown as "95"; BigDecimal avoids binary drift in the multiplication.
            credit_info_zhuanzhong_xishu_xinyong.setText(df2.format(BigDecimal.valueOf(zhuanZhongDetailBean.getCa().getCreditDis()).multiply(BigDecimal.valueOf(100))));

            credit_info_zhuanzhong_yingshoubenjin_xinyong.setText("应收本金：" + BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getCreditAccount()) + "元");
            credit_info_zhuanzhong_yingshoulixi_xinyong.setText("应收利息：" + BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getHaveInsterest()) + "元");
            credit_info_zhuanzhong_shouxufei_xinyong.setText("转让手续费：" + BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getSellFee()) + "元");
            // buyEndTime, addTime and nextRepaymentTime are all used as epoch milliseconds for
            // Date.
            credit_info_zhuanzhong_jiezhishijian_xinyong .setText("截至时间：" + sf.format(new Date(zhuanZhongDetailBean.getCa().getBuyEndTime())));
            credit_info_zhuanzhong_touzishijian_xinyong .setText("原投资时间：" + sf.format(new Date(zhuanZhongDetailBean.getTender().getAddTime())));
            long nextRepaymentTime = zhuanZhongDetailBean.getCreditDetail().getNextRepaymentTime();
            // Zero marks that no next repayment date exists, and "--" is shown instead of the 1970
            // epoch date.
            if (0==nextRepaymentTime){
                credit_info_zhuanzhong_huankuanri_next_xinyong.setText("下一还款日："+ "--");
            }else{
                credit_info_zhuanzhong_huankuanri_next_xinyong.setText("下一还款日："+ sf.format(new Date(nextRepaymentTime)));

            }
            // Time type 0 means the period is in months and 1 in days; any other value leaves the
            // label as it was.
            if(zhuanZhongDetailBean.getBorrow().getBorrowTimeType() == 0){
                credit_info_zhuanzhong_jiekuanqixian_xinyong.setText("借款期限："+zhuanZhongDetailBean.getBorrow().getPeriod()+"个月");
            }else if(zhuanZhongDetailBean.getBorrow().getBorrowTimeType() == 1){
                credit_info_zhuanzhong_jiekuanqixian_xinyong.setText("借款期限："+zhuanZhongDetailBean.getBorrow().getPeriod()+"天");
            }
            // Repayment styles 1, 2 and 3 each map to a label; other codes leave the previous
            // text.
            if (zhuanZhongDetailBean.getBorrow().getStyle() == 1){
                credit_info_zhuanzhong_huankuanfangshi_xinyong.setText("还款方式：等额本息");
            }else if (zhuanZhongDetailBean.getBorrow().getStyle() == 2){
                credit_info_zhuanzhong_huankuanfangshi_xinyong.setText("还款方式：一次性还");
            }else if (zhuanZhongDetailBean.getBorrow().getStyle() == 3){
                credit_info_zhuanzhong_huankuanfangshi_xinyong.setText("还款方式：每月付息");
            }
            /**计息方式**/
            if (zhuanZhongDetailBean.getBorrow().getInterestWayStr() != null && !"".equals(zhuanZhongDetailBean.getBorrow().getInterestWayStr())){
                // Written only when the interest method string is non-empty; otherwise the label
                // keeps its earlier text.
                credit_info_zhuanzhong_jixifangshi_xinyong.setText("计息方式：" + zhuanZhongDetailBean.getBorrow().getInterestWayStr());
            }
            /**逾期情况**/
            if (zhuanZhongDetailBean.getBorrow().getOvedueCase() != null && !"".equals(zhuanZhongDetailBean.getBorrow().getOvedueCase())){
                credit_info_zhuanzhong_yuqiqingkuang_xinyong.setText("逾期情况：" + zhuanZhongDetailBean.getBorrow().getOvedueCase());
            }else{
                // A null or empty overdue case is shown as none rather than left blank.
                credit_info_zhuanzhong_yuqiqingkuang_xinyong.setText("逾期情况：无");
            }
            /**处理交易按钮**/
            if (zhuanZhongDetailBean.getCa().getStatus().equals("00")){
                // Only status "00" offers the cancel action; every other status hides the button
                // and removes its space with GONE.
                credit_info_zhuanzhong_lijizhuanchu_but_xinyong.setVisibility(View.VISIBLE);
                credit_info_zhuanzhong_lijizhuanchu_but_xinyong.setText("撤销");
            }else{
                credit_info_zhuanzhong_lijizhuanchu_but_xinyong.setVisibility(View.GONE);
            }
        }
    }
    /**结果**/
    @Override
    public void recallReuslt(String msg) {
        // Called after a recall request; shows the returned message as a success toast and closes
        // the page, so the detail is not reloaded here.
        ToastUtils.RightImageToast(context,msg);
        FinishA();
    }
    /**撤销**/
    public void showCancelDialog(Context context){
        // Builds a two-button confirmation; only button1 gets a click handler in this code, so
        // cancelling is left to the dialog builder's own behaviour.
        Common_CustomDialogBuilder dialogBuilder=new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialog= dialogBuilder.showDialog(
                "提示","是否撤销？",R.color.app_text_gray1,
                true,"确定",R.color.app_color,
                "取消",R.color.app_text_gray2);
        // Both button ids come from the common module's resources, not this module's R; each
        // button's text is set to 16sp.
        TextView text1=(TextView) dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button1);
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        TextView text2=(TextView) dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button2);
        text2.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        dialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request is sent, and the outcome comes back
                // through recallReuslt.
                dialog.dismiss();
                mPresenter.requestCreditReCall(creditId);
            }
        });
    }
}
