/*
 * Shows the details of one creditor right that is being transferred out, and lets the user revoke
 * the transfer. getBundleValues stores the creditId, and every later request uses it. initMyView
 * binds the views, attaches a pull-to-refresh listener that calls requestCreditDetail, and starts
 * a refresh. requestCreditDetail parses the server reply into a bean, and setDetailData fills
 * every field from it. setDetailData also decides whether the revoke button shows; that button
 * calls requestCreditReCall, which on success posts a refresh event and closes the screen.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.JsdChild_Bean_CreditTransferListRefreshEventBus;
import com.rd.zdbao.commonmodule.CustomView.Common_MySwipeRefreshLayout;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_BaseActivity;
import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_CreditYiChuDetail_Bean;
import com.rd.zdbao.jsdfour.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:债权转出详情页
 */
@Route(value = "JinShangDaiRoute://jsdFour/CreditRightsZhuanZhongDetailActivity",
        interceptors = "JinShangDaiRoute://userInfo")
public class JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity extends JinShangDai_4_Module_BaseActivity {

    /**
     * Both request callbacks stop this layout's refresh spinner before looking at the result, so
     * it stops on success and on failure alike.
     */
    private Common_MySwipeRefreshLayout  credit_info_swipe_lay;


    //债权信息id
    private String creditId;

    /**
     * 基本信息
     */
    private TextView credit_info_zhuanzhong_id, credit_info_zhuanzhong_danjia,
            credit_info_zhuanzhong_lilv, credit_info_zhuanzhong_shengyu,
            credit_info_zhuanzhong_xishu, credit_info_zhuanzhong_yingshoubenjin,
            credit_info_zhuanzhong_yingshoulixi, credit_info_zhuanzhong_zhaiquanleixing,
            credit_info_zhuanzhong_shouxufei, credit_info_zhuanzhong_jiezhishijian,
            credit_info_zhuanzhong_touzishijian, credit_info_zhuanzhong_huankuanri_next;


    //借款期限，还款方式，计息方式，逾期情况,
    private TextView credit_info_jiekuanqixian, credit_info_huankuanfangshi,
            credit_info_jixifangshi, credit_info_yuqiqingkuang;


    //债权转让协议
    private RelativeLayout credit_info_zhuanrangjiexi_lay;


    //债权编号
    private LinearLayout credit_info_zhuanzhong_zhaiquan_lay, credit_info_zhuanzhong_id_lay;
    //计息方式
    private LinearLayout creditrights_transfer_jixifangshi_lay;
    //提前还款
    private LinearLayout creditrights_transfer_tiqianhuankuan_lay;
    //撤销按钮
    private TextView credit_info_lijizhuanchu_but;

    private JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity mActivity;



    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_4_activity_creditrights_transfer_kechu_info);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // With no bundle, creditId stays null and both the detail and revoke requests send that
        // null as their "id" parameter.
        if (mBundle != null) {
            creditId = mBundle.getString("creditId");
            L.e("=====creditId====", creditId);
        }
    }

    @Override
    protected void init() {
    }





    @Override
    protected void setListeners() {

    }

    @Override
    protected void initMyView() {

        //SwipeRefreshLayout刷新
        credit_info_swipe_lay = findViewById(R.id.credit_info_swipe_lay);
        credit_info_swipe_lay.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Each pull reloads the detail for the same creditId, so the whole screen is rebuilt by
        // setDetailData on every refresh.
        credit_info_swipe_lay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新与访问网络的代码
                requestCreditDetail(creditId);
            }
        });
        // Called only after the listener is attached so that a refresh started here can reach
        // requestCreditDetail; init and getData are empty, so this is the only place the first
        // load is started.
        credit_info_swipe_lay.autoRefresh();



        //债权标识
        credit_info_zhuanzhong_zhaiquan_lay = findViewById(R.id.credit_info_zhuanzhong_zhaiquan_lay);
        // The shared layout holds optional sections; this screen forces the creditor-right block
        // and the interest-method row to show and hides the early-repayment row.
        credit_info_zhuanzhong_zhaiquan_lay.setVisibility(View.VISIBLE);
        //债权编号
        credit_info_zhuanzhong_id = findViewById(R.id.credit_info_zhuanzhong_id);
        //债权单价
        credit_info_zhuanzhong_danjia = findViewById(R.id.credit_info_zhuanzhong_danjia);
        //年化利率
        credit_info_zhuanzhong_lilv = findViewById(R.id.credit_info_zhuanzhong_lilv);
        //剩余期数
        credit_info_zhuanzhong_shengyu = findViewById(R.id.credit_info_zhuanzhong_shengyu);
        //折价系数
        credit_info_zhuanzhong_xishu = findViewById(R.id.credit_info_zhuanzhong_xishu);
        //应收本金
        credit_info_zhuanzhong_yingshoubenjin = findViewById(R.id.credit_info_zhuanzhong_yingshoubenjin);
        //应收利息
        credit_info_zhuanzhong_yingshoulixi = findViewById(R.id.credit_info_zhuanzhong_yingshoulixi);
        //债权类型
        credit_info_zhuanzhong_zhaiquanleixing = findViewById(R.id.credit_info_zhuanzhong_zhaiquanleixing);
        //手续费
        credit_info_zhuanzhong_shouxufei = findViewById(R.id.credit_info_zhuanzhong_shouxufei);
        //竞价结束时间
        credit_info_zhuanzhong_jiezhishijian = findViewById(R.id.credit_info_zhuanzhong_jiezhishijian);
        //投资时间
        credit_info_zhuanzhong_touzishijian = findViewById(R.id.credit_info_zhuanzhong_touzishijian);
        //下个还款日
        credit_info_zhuanzhong_huankuanri_next = findViewById(R.id.credit_info_zhuanzhong_huankuanri_next);

        //借款期限
        credit_info_jiekuanqixian = findViewById(R.id.credit_info_jiekuanqixian);
        //还款方式
        credit_info_huankuanfangshi = findViewById(R.id.credit_info_huankuanfangshi);
        //计息方式
        creditrights_transfer_jixifangshi_lay = findViewById(R.id.creditrights_transfer_jixifangshi_lay);
        creditrights_transfer_jixifangshi_lay.setVisibility(View.VISIBLE);
        credit_info_jixifangshi = findViewById(R.id.credit_info_jixifangshi);
        //提前还款
        creditrights_transfer_tiqianhuankuan_lay = findViewById(R.id.creditrights_transfer_tiqianhuankuan_lay);
        creditrights_transfer_tiqianhuankuan_lay.setVisibility(View.GONE);
        //逾期情况
        credit_info_yuqiqingkuang = findViewById(R.id.credit_info_yuqiqingkuang);


        //债权转让协议
        credit_info_zhuanrangjiexi_lay = findViewById(R.id.credit_info_zhuanrangjiexi_lay);
        credit_info_zhuanrangjiexi_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view route reads the page title from "barname" and the page address from
                // "url"; both keys must keep these names.
                Bundle bundle = new Bundle();
                bundle.putString("barname", "债权转让协议");
                bundle.putString("url", Common_WeiXinHttpPath.JSD_4_PROTOCOL);
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
            }
        });

        //立即撤销
        credit_info_lijizhuanchu_but = findViewById(R.id.credit_info_lijizhuanchu_but);
        //债权编号_布局
        credit_info_zhuanzhong_id_lay = findViewById(R.id.credit_info_zhuanzhong_id_lay);

    }




    @Override
    protected void setTitleBar() {
        // The title starts empty and is replaced with the borrow name once setDetailData runs.
        setActionbarBar("", com.rd.zdbao.child.R.color.white, com.rd.zdbao.child.R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10010 is handled in two ways: OK reloads the detail and CANCELED closes
        // this screen. Any other code or result only goes to the superclass.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            //回调刷新
            requestCreditDetail(creditId);
        } else if (requestCode == 10010 && resultCode == RESULT_CANCELED) {
            //取消返回
            finish();
        }
    }

    //债权撤销接口
    private void requestCreditReCall(String id) {
        // An empty user id skips the request without any message, so tapping revoke then does
        // nothing visible.
        if (!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.RE_CALL_4, params, new Common_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                    //取消刷新
                    credit_info_swipe_lay.setRefreshing(false);
                    if (isSucc) {
                        // The refresh event carries true and is posted before finish(), so a
                        // subscriber can reload the transfer list once this revocation has
                        // succeeded.
                        EventBus.getDefault().post(new JsdChild_Bean_CreditTransferListRefreshEventBus(true));
                        Toast.makeText(JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity.this, request_bean.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // A failed revoke is only printed; the screen stays open with the button
                        // still visible, so the user can tap again.
                        System.out.println("请求失败" + request_bean.getMsg().toString());
                    }

                }
            }, true, Common_HttpRequestMethod.GET);
        }
    }


    //请求债权详情页面的接口
    private void requestCreditDetail(String id) {
        // Same login guard as the revoke request: with an empty user id no request is sent, and
        // nothing else stops the refresh spinner.
        if (!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.CREDITED_OUT_DETAIL_4, params, new Common_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                    //取消刷新
                    credit_info_swipe_lay.setRefreshing(false);
                    if (isSucc) {
                        // The reply's data field is turned into text and parsed by fastjson into
                        // the detail bean; every field on the screen is read from this one object.
                        JinShangDai_4_CreditYiChuDetail_Bean yiChuDetailBean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_4_CreditYiChuDetail_Bean.class);
                        setDetailData(yiChuDetailBean);
                    } else {
                        System.out.println("请求失败" + request_bean.getMsg().toString());
                        // Passing null makes setDetailData return at once, so a failed reload
                        // leaves the values from the previous load on screen.
                        setDetailData(null);
                    }

                }
            }, true, Common_HttpRequestMethod.GET);
        }
    }


    //赋值数据的方法
    private void setDetailData(JinShangDai_4_CreditYiChuDetail_Bean yiChuDetailBean) {

        System.out.println("yiChuDetailBean==" + yiChuDetailBean);
        // Only a null bean stops the method; all getters below assume the ca, borrow, tender and
        // creditDetail parts are present.
        if (yiChuDetailBean == null || "".equals(yiChuDetailBean)) {
            return;
        }

        //标题
        tvMainTitle.setText(yiChuDetailBean.getBorrow().getName());

        //时间格式化
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        //去掉小数位处理
        DecimalFormat df2 = new DecimalFormat("######0");
        // DOWN rounding truncates instead of rounding. The discount coefficient is multiplied by
        // 100 as a BigDecimal built from its string form to avoid binary float noise, then
        // formatted with no decimals: 0.95 shows "95" and 0.985 (98.5) shows "98".
        df2.setRoundingMode(RoundingMode.DOWN);

        //来源判别，如果caType是1则是tenderId，如果是2则是clId
        if (yiChuDetailBean.getCa().getCaType() == 1) {
            // caType 1 shows the tender id with prefix "TID" as an original investment, and caType
            // 2 shows the clId with prefix "CID" as a bought right sold on. Any other value leaves
            // both texts as the layout set them.
            credit_info_zhuanzhong_id.setText("TID" + yiChuDetailBean.getCa().getTenderId());
            credit_info_zhuanzhong_zhaiquanleixing.setText("原投资");
        } else if (yiChuDetailBean.getCa().getCaType() == 2) {
            credit_info_zhuanzhong_id.setText("CID" + yiChuDetailBean.getCa().getClId());
            credit_info_zhuanzhong_zhaiquanleixing.setText("购入债权再转出");
        }
        //债权单价
        double danjian = yiChuDetailBean.getCa().getCreditPrice() / yiChuDetailBean.getCa().getCreditCopies();
        // Unit price is the total credit price divided by the number of copies, for example 1000
        // over 10 copies gives 100, and it is then passed to intercept2Decimal for display.
        credit_info_zhuanzhong_danjia.setText(BigDecimalUtils.intercept2Decimal(danjian));

        //年化利率
        credit_info_zhuanzhong_lilv.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getBorrowApr()) + "%");
        //剩余期数
        int creditStartPeriod = yiChuDetailBean.getCa().getCreditStartPeriod();
        // Remaining periods show as (end - start + 1) over end, counting the start period itself:
        // start 3 and end 12 give "10/12".
        int creditEndPeriod = yiChuDetailBean.getCa().getCreditEndPeriod();
        //1/12期

        credit_info_zhuanzhong_shengyu.setText((creditEndPeriod - creditStartPeriod + 1) + "/" + creditEndPeriod);

        //折让系数
        credit_info_zhuanzhong_xishu.setText(df2.format(new BigDecimal(String.valueOf(yiChuDetailBean.getCa().getCreditDis())).multiply(new BigDecimal(100))));

        //应该本金
        credit_info_zhuanzhong_yingshoubenjin.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getCreditAccount()) + "元");

        //应收利息
        credit_info_zhuanzhong_yingshoulixi.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getHaveInsterest()) + "元");

        //手续费
        credit_info_zhuanzhong_shouxufei.setText(BigDecimalUtils.intercept2Decimal(yiChuDetailBean.getCa().getSellFee()) + "元");

        //结束时间
        credit_info_zhuanzhong_jiezhishijian.setText(sf.format(new Date(yiChuDetailBean.getCa().getBuyEndTime())));

        //投资时间
        credit_info_zhuanzhong_touzishijian.setText(sf.format(new Date(yiChuDetailBean.getTender().getAddTime())));

        //下个还款日
        long nextRepaymentTime = yiChuDetailBean.getCreditDetail().getNextRepaymentTime();
        // A next repayment time of 0 means none is scheduled and shows "--" rather than formatting
        // 0 as a date.
        if (0 == nextRepaymentTime) {
            credit_info_zhuanzhong_huankuanri_next.setText("--");
        } else {
            credit_info_zhuanzhong_huankuanri_next.setText(sf.format(new Date(nextRepaymentTime)));
        }



        //借款期限
        if (yiChuDetailBean.getBorrow().getBorrowTimeType() == 0) {
            // borrowTimeType 0 counts the period in months and 1 counts it in days; any other
            // value leaves the term text unchanged.
            credit_info_jiekuanqixian.setText(yiChuDetailBean.getBorrow().getPeriod() + "个月");
        } else if (yiChuDetailBean.getBorrow().getBorrowTimeType() == 1) {
            credit_info_jiekuanqixian.setText(yiChuDetailBean.getBorrow().getPeriod() + "天");
        }
        //还款方式
        if (yiChuDetailBean.getBorrow().getStyle() == 1) {//等额本息
            // style 1 is equal principal and interest, 2 is one-off repayment and 3 is monthly
            // interest; other values leave the text unchanged.
            credit_info_huankuanfangshi.setText("等额本息");
        } else if (yiChuDetailBean.getBorrow().getStyle() == 2) {//一次性还
            credit_info_huankuanfangshi.setText("一次性还");
        } else if (yiChuDetailBean.getBorrow().getStyle() == 3) {//按月付息
            credit_info_huankuanfangshi.setText("每月付息");
        }


        //计息方式--是网站返回的
        if (yiChuDetailBean.getBorrow().getInterestWayStr() != null && !"".equals(yiChuDetailBean.getBorrow().getInterestWayStr())) {
            // The interest-method text comes ready-made from the server; when it is null or empty
            // the row keeps whatever text the layout already had.
            credit_info_jixifangshi.setText(yiChuDetailBean.getBorrow().getInterestWayStr());
        }


        //逾期情况服务器给的，如果为空就标记为无
        if (yiChuDetailBean.getBorrow().getOvedueCase() != null && !"".equals(yiChuDetailBean.getBorrow().getOvedueCase())) {
            // An overdue note from the server is shown as given; null or empty is shown as "无" so
            // the row is never blank.
            credit_info_yuqiqingkuang.setText(yiChuDetailBean.getBorrow().getOvedueCase());
        } else {
            credit_info_yuqiqingkuang.setText("无");
        }


        //撤销按钮设置
        //status为"00"，或status为"01"且interestWay为"2"时显示撤销按钮
        if (yiChuDetailBean.getCa().getStatus().equals("00") || (yiChuDetailBean.getCa().getStatus().equals("01") && yiChuDetailBean.getBorrow().getInterestWay().equals("2"))) {
            // The button appears when status is "00", or when status is "01" and interestWay is
            // "2". Its click revokes using the creditId field, not an id from the bean.
            credit_info_lijizhuanchu_but.setVisibility(View.VISIBLE);
            credit_info_lijizhuanchu_but.setText("撤销");
            //撤销按钮事件
            credit_info_lijizhuanchu_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCreditReCall(creditId);
                }
            });
        } else {
            // In every other status the button is hidden. Because it is rebuilt on each load, a
            // refresh after the status changes hides it.
            credit_info_lijizhuanchu_but.setVisibility(View.GONE);
        }


    }
}
