/*
 * Shows the details of one creditor-rights transfer and lets the user cancel it. getBundleValues
 * reads creditId and type from the launch bundle, init asks the presenter for the detail, and the
 * presenter answers through setDetailData, which fills every view. A pull-to-refresh repeats the
 * same request. The cancel button opens a confirm dialog whose confirm action asks the presenter
 * to recall the transfer; recallReuslt then reports the outcome and closes the screen.
 * setListeners, setTitleBar and setDetailData all use view fields assigned in initMyView, so they
 * depend on it having run first.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.Toolbar;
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditYiChuDetail;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Presenter;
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
 * Registered under this router path so other modules can open the screen by string, with the
 * listed interceptor path attached to the route.
 */
@Route(value = "JinShangDaiRoute://userInfo/CreditRightsZhuanZhongDetailDiYaActivity",
        interceptors = {"JinShangDaiRoute://userInfo"})
public class UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_View extends UserInfo_BaseActivity<UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Contract.Presenter, UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Presenter> implements UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_Contract.View, View.OnClickListener {
    //编号 zhuanzhong_lay_diya
    TextView credit_info_zhuanzhong_id_diya;
    //债权类型
    TextView credit_info_zhuanzhong_zhaiquanleixing_diya;
    //单价
    TextView credit_info_zhuanzhong_danjia_diya;
    //利率
    TextView credit_info_zhuanzhong_lilv_diya;
    //剩余期数
    TextView credit_info_zhuanzhong_shengyu_diya;
    //系数
    TextView credit_info_zhuanzhong_xishu_diya;
    //应收本金
    TextView credit_info_zhuanzhong_yingshoubenjin_diya;
    //应收利息
    TextView credit_info_zhuanzhong_yingshoulixi_diya;
    //转让手续费
    TextView credit_info_zhuanzhong_shouxufei_diya;
    //截至时间
    TextView credit_info_zhuanzhong_jiezhishijian_diya;
    //投资时间
    TextView credit_info_zhuanzhong_touzishijian_diya;
    //下一还款日
    TextView credit_info_zhuanzhong_huankuanri_next_diya;
    //借款期限
    TextView credit_info_zhuanzhong_jiekuanqixian_diya;
    //还款方式
    TextView credit_info_zhuanzhong_huankuanfangshi_diya;
    //计息方式
    TextView credit_info_zhuanzhong_jixifangshi_diya;
    //逾期情况
    TextView credit_info_zhuanzhong_yuqiqingkuang_diya;
    //立即转出
    TextView credit_info_zhuanzhong_lijizhuanchu_but_diya;
    //债权转让协议
    RelativeLayout credit_info_zhuanzhong_zhuanrangxieyi_lay_diya;
    LinearLayout credit_info_zhuanzhong_id_lay_diya;

    public Toolbar credit_simpleToolbar;

    // Back button in the custom toolbar; setTitleBar gives it a left arrow and onClick closes the
    // screen when it is tapped.
    public TextView actionbar_btn_left;

    TextView actionbar_tv_name;

    ImageView actionbar_img_logo;

    // Pull-to-refresh container; pulling re-requests the detail, and closeRefresh stops its
    // spinner once data arrives.
    private SmartRefreshLayout credit_info_zhuanzhong_smartrefresh_diya;


    // Transfer id from the launch bundle, sent with both the detail request and the recall
    // request.
    private String creditId;
    // Borrow type from the launch bundle, appended as the borrowType parameter of the transfer
    // protocol URL.
    private String type;

    // Binds every view field to its id in the layout set by setContentView; later methods use
    // these fields without null checks.
    @Override
    protected void initMyView() {
        credit_simpleToolbar = (Toolbar) findViewById(R.id.credit_simpleToolbar);
        actionbar_btn_left = (TextView) findViewById(R.id.actionbar_btn_left);
        actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
        actionbar_img_logo = (ImageView) findViewById(R.id.actionbar_img_logo);
        credit_info_zhuanzhong_smartrefresh_diya = (SmartRefreshLayout) findViewById(R.id.credit_info_zhuanzhong_smartrefresh_diya);
        credit_info_zhuanzhong_id_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_id_diya);
        credit_info_zhuanzhong_danjia_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_danjia_diya);
        credit_info_zhuanzhong_lilv_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_lilv_diya);
        credit_info_zhuanzhong_shengyu_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_shengyu_diya);
        credit_info_zhuanzhong_xishu_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_xishu_diya);
        credit_info_zhuanzhong_yingshoubenjin_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_yingshoubenjin_diya);
        credit_info_zhuanzhong_yingshoulixi_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_yingshoulixi_diya);
        credit_info_zhuanzhong_zhaiquanleixing_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_zhaiquanleixing_diya);
        credit_info_zhuanzhong_shouxufei_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_shouxufei_diya);
        credit_info_zhuanzhong_jiezhishijian_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_jiezhishijian_diya);
        credit_info_zhuanzhong_touzishijian_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_touzishijian_diya);
        credit_info_zhuanzhong_huankuanri_next_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_huankuanri_next_diya);
        credit_info_zhuanzhong_jiekuanqixian_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_jiekuanqixian_diya);
        credit_info_zhuanzhong_huankuanfangshi_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_huankuanfangshi_diya);
        credit_info_zhuanzhong_jixifangshi_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_jixifangshi_diya);
        credit_info_zhuanzhong_yuqiqingkuang_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_yuqiqingkuang_diya);
        credit_info_zhuanzhong_zhuanrangxieyi_lay_diya = (RelativeLayout) findViewById(R.id.credit_info_zhuanzhong_zhuanrangxieyi_lay_diya);
        credit_info_zhuanzhong_lijizhuanchu_but_diya = (TextView) findViewById(R.id.credit_info_zhuanzhong_lijizhuanchu_but_diya);
        credit_info_zhuanzhong_id_lay_diya = (LinearLayout) findViewById(R.id.credit_info_zhuanzhong_id_lay_diya);

    }


    // Rejects a launch without ids: a null or empty creditId shows a warning toast and finishes.
    // Only when creditId passes is type checked the same way, so at most one toast appears. If the
    // bundle itself is null, no check runs and both fields stay null.
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (null != mBundle) {
            creditId = mBundle.getString("creditId");
            type = mBundle.getString("type");
            if (null == creditId || creditId.equals("")) {
                ToastUtils.WarnImageToast(context, "creditId is null");
                this.FinishA();
            } else {
                if (null == type || type.equals("")) {
                    ToastUtils.WarnImageToast(context, "type is null");
                    this.FinishA();
                }
            }
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_creditright_zhuanzhong_detail_diya_layout);
    }

    // First load of the transfer detail; the result comes back through setDetailData.
    @Override
    protected void init() {
        mPresenter.requestCreditDetail(creditId);
    }

    @Override
    protected void setListeners() {
        // Each pull re-sends the same creditId; the spinner keeps running until setDetailData
        // calls closeRefresh.
        credit_info_zhuanzhong_smartrefresh_diya.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestCreditDetail(creditId);
            }
        });
        credit_info_zhuanzhong_zhuanrangxieyi_lay_diya.setOnClickListener(this);
        actionbar_btn_left.setOnClickListener(this);
        credit_info_zhuanzhong_lijizhuanchu_but_diya.setOnClickListener(this);
    }

    // Dispatches by view id after letting the base class see the click first; the three ids match
    // the three views registered in setListeners.
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.actionbar_btn_left) {
            this.FinishA();
        } else if (v.getId() == R.id.credit_info_zhuanzhong_zhuanrangxieyi_lay_diya) {
            Bundle bundle = new Bundle();
            // The page address is the protocol constant followed by "&borrowType=" and the
            // bundle's type, so the protocol shown depends on the borrow type.
            bundle.putString("url", Common_WeiXinHttpPath.CREDITOR_RIGHTS_TRANSFER_PROTOCOL+"&borrowType="+type);
            bundle.putString("barname", "债权转让及受让协议");
            // Opens the shared web view route, passing the address and the title bar text in the
            // bundle.
            this.getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
        } else if (v.getId() == R.id.credit_info_zhuanzhong_lijizhuanchu_but_diya) {
            showCancelDialog(context);
        }
    }

    // Hides the base class action bar and styles this layout's own toolbar instead: white
    // background and a vector back arrow on the left button.
    @Override
    protected void setTitleBar() {
        this.setActionbarGone();
        credit_simpleToolbar.setBackgroundColor(this.getResources().getColor(R.color.white));
        VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.drawable_svg_icon_arror_black_left, getTheme());
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        actionbar_btn_left.setCompoundDrawables(drawable, null, null, null);
    }

    // Left empty; the first load is requested from init.
    @Override
    protected void getData() {

    }

    // Ends the pull-to-refresh animation; called at the start of every setDetailData.
    public void closeRefresh() {
        credit_info_zhuanzhong_smartrefresh_diya.finishRefresh();
    }


    // Presenter callback that fills every detail view from the bean. The spinner is stopped before
    // the null check, so a null result still ends the refresh.
    @Override
    public void setDetailData(UserInfo_Bean_CreditYiChuDetail zhuanZhongDetailBean) {
        this.closeRefresh();
        if (null != zhuanZhongDetailBean && !"".equals(zhuanZhongDetailBean)) {
            actionbar_tv_name.setText(zhuanZhongDetailBean.getBorrow().getName());

            // Maps the credit level to its badge drawable. A null or empty level leaves the logo's
            // visibility as the layout set it. A non-empty level outside A to F leaves the image
            // unchanged but still makes the logo visible.
            String creditLevel = zhuanZhongDetailBean.getBorrow().getCreditLevel();
            if (null != creditLevel && !creditLevel.equals("")) {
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

            // One date format (year-month-day) and one whole-number format shared by the fields
            // below; the number format truncates rather than rounds, so 98.9 prints as 98.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            DecimalFormat df2 = new DecimalFormat("######0");
            df2.setRoundingMode(RoundingMode.DOWN);//改变精度的模式为直接去掉后面的数，不是四舍五入

            //债权类型、转让编号
            credit_info_zhuanzhong_zhaiquanleixing_diya.setText("债权类型：" + zhuanZhongDetailBean.getCa().getCaTypeStr());
            credit_info_zhuanzhong_id_diya.setText("ID-" + zhuanZhongDetailBean.getCa().getId());
            //单价
            credit_info_zhuanzhong_danjia_diya.setText(zhuanZhongDetailBean.getCa().getPrice());
            //利率
            credit_info_zhuanzhong_lilv_diya.setText(BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getBorrowApr()) + "%");
            //剩余期数
            int creditStartPeriod = zhuanZhongDetailBean.getCa().getCreditStartPeriod();
            int creditEndPeriod = zhuanZhongDetailBean.getCa().getCreditEndPeriod();
            credit_info_zhuanzhong_shengyu_diya.setText((creditEndPeriod - creditStartPeriod + 1) + "/" + creditEndPeriod);
            //系数
            credit_info_zhuanzhong_xishu_diya.setText(df2.format(new BigDecimal(String.valueOf(zhuanZhongDetailBean.getCa().getCreditDis())).multiply(new BigDecimal(100))));
            //应收本金
            credit_info_zhuanzhong_yingshoubenjin_diya.setText("应收本金：" + BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getCreditAccount()) + "元");
            //应收利息
            credit_info_zhuanzhong_yingshoulixi_diya.setText("应收利息：" + BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getHaveInsterest()) + "元");
            //转让手续费
            credit_info_zhuanzhong_shouxufei_diya.setText("转让手续费：" + BigDecimalUtils.intercept2Decimal(zhuanZhongDetailBean.getCa().getSellFee()) + "元");

            //截至时间
            credit_info_zhuanzhong_jiezhishijian_diya.setText("转让截至时间：" + sf.format(new Date(zhuanZhongDetailBean.getCa().getBuyEndTime())));
            //投资时间
            credit_info_zhuanzhong_touzishijian_diya.setText("原投资时间：" + sf.format(new Date(zhuanZhongDetailBean.getTender().getAddTime())));

            //下一还款日计算
            long nextRepaymentTime = zhuanZhongDetailBean.getCreditDetail().getNextRepaymentTime();
            // Zero means no next repayment date exists, so a dash placeholder is shown instead of
            // the 1970 date that zero would format to.
            if (0 == nextRepaymentTime) {
                credit_info_zhuanzhong_huankuanri_next_diya.setText("下一还款日：" + "--");
            } else {
                credit_info_zhuanzhong_huankuanri_next_diya.setText("下一还款日：" + sf.format(new Date(nextRepaymentTime)));
            }
            //借款期限  0按月   1按天
            if (zhuanZhongDetailBean.getBorrow().getBorrowTimeType() == 0) {
                credit_info_zhuanzhong_jiekuanqixian_diya.setText("借款期限：" + zhuanZhongDetailBean.getBorrow().getPeriod() + "个月");
            } else if (zhuanZhongDetailBean.getBorrow().getBorrowTimeType() == 1) {
                credit_info_zhuanzhong_jiekuanqixian_diya.setText("借款期限：" + zhuanZhongDetailBean.getBorrow().getPeriod() + "天");
            }
            //还款方式
            if (zhuanZhongDetailBean.getBorrow().getStyle() == 1) {
                credit_info_zhuanzhong_huankuanfangshi_diya.setText("还款方式：等额本息");
            } else if (zhuanZhongDetailBean.getBorrow().getStyle() == 2) {
                credit_info_zhuanzhong_huankuanfangshi_diya.setText("还款方式：一次性还");
            } else if (zhuanZhongDetailBean.getBorrow().getStyle() == 3) {
                credit_info_zhuanzhong_huankuanfangshi_diya.setText("还款方式：每月付息");
            }
            //计息方式
            if (null != zhuanZhongDetailBean.getBorrow().getInterestWayStr() && !"".equals(zhuanZhongDetailBean.getBorrow().getInterestWayStr())) {
                credit_info_zhuanzhong_jixifangshi_diya.setText("计息方式：" + zhuanZhongDetailBean.getBorrow().getInterestWayStr());
            }
            //逾期情况

            if (null != zhuanZhongDetailBean.getBorrow().getOvedueCase() && !"".equals(zhuanZhongDetailBean.getBorrow().getOvedueCase())) {
                credit_info_zhuanzhong_yuqiqingkuang_diya.setText("逾期情况：" + zhuanZhongDetailBean.getBorrow().getOvedueCase());
            } else {
                credit_info_zhuanzhong_yuqiqingkuang_diya.setText("逾期情况：无");
            }

            //按转让状态与计息方式决定是否显示撤销按钮
            if (zhuanZhongDetailBean.getCa().getStatus().equals("00") || (zhuanZhongDetailBean.getCa().getStatus().equals("01")&&zhuanZhongDetailBean.getBorrow().getInterestWay().equals("2"))) {
                credit_info_zhuanzhong_lijizhuanchu_but_diya.setVisibility(View.VISIBLE);
                credit_info_zhuanzhong_lijizhuanchu_but_diya.setText("撤销");
            } else {
                credit_info_zhuanzhong_lijizhuanchu_but_diya.setVisibility(View.GONE);
            }


        }
    }

    // Presenter callback after a recall request: shows the message as a success toast and closes
    // the screen, so the user returns to the previous page.
    @Override
    public void recallReuslt(String msg) {
        ToastUtils.RightImageToast(context, msg);
        this.FinishA();
    }

    /**
     * 撤销
     *
     * @param context
     */
    public void showCancelDialog(Context context) {
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialog = customDialogBuilder.showDialog("提示",
                "是否撤销？", R.color.app_text_gray1, true, "确定",
                R.color.app_color, "取消", R.color.app_text_gray2);

        dialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request starts, so it is not left open while
                // waiting for the recall result.
                dialog.dismiss();
                mPresenter.requestCreditReCall(creditId);
            }
        });
    }

}
