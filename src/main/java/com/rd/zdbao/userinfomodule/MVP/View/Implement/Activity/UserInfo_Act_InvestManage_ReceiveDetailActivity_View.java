/*
 * Shows the repayment details of one investment entry, chosen by the tender id in the launch
 * bundle and labelled by a status string passed with it. init asks the presenter for the data
 * once, and the presenter hands the result back through setDataDetail. That method fills every
 * field and decides which optional rows to show. The passed status string drives the title, the
 * status label and the period format, while the numeric status inside the returned bean decides
 * which extra rows are visible.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_ReceiveDetail;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

@Route(value = "JinShangDaiRoute://userInfo/InvestManage_ReceiveDetailActivity", interceptors = {"JinShangDaiRoute://userInfo"})
public class UserInfo_Act_InvestManage_ReceiveDetailActivity_View extends UserInfo_BaseActivity<UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Contract.Presenter, UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Presenter> implements UserInfo_Act_InvestManage_InvestReceiveDetailActivity_Contract.View {

    // Text views filled by setDataDetail; the "_qishu_text" view is the label of the period row
    // and changes along with its value.
    private TextView investmanage_return_info_zonge, investmanage_return_info_benjin, investmanage_return_info_lixi, investmanage_return_info_yuqilixi,
            investmanage_return_info_jiekuanren, investmanage_return_info_yinghuan, investmanage_return_info_qishu, investmanage_return_info_status,
            investmanage_return_info_yihuan, investmanage_return_info_name, investmanage_return_info_qishu_text, investmanage_return_info_has;
    private RelativeLayout investmanage_return_info_name_lay;
    // Rows that setDataDetail shows or hides by the bean's status: the repaid-time row and the
    // already-repaid-amount row.
    private LinearLayout investmanage_return_yihuan_lay, investmanage_return_lay_has;

    // Both fields start empty, so with no bundle or missing keys the title and the status-string
    // comparison never see null.
    private String statusStr = "", tenderId = "";

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // With a null bundle both fields stay empty and the activity is not finished here; FinishA
        // runs only when a bundle is present but its tender id is empty.
        if (mBundle != null) {
            statusStr = mBundle.getString("statusStr", "");
            tenderId = mBundle.getString("tenderId", "");
            if (TextUtils.isEmpty(tenderId)) {
                FinishA();
            }
        }
    }

    @Override
    protected void initMyView() {
        investmanage_return_info_name = findViewById(R.id.investmanage_return_info_name);
        investmanage_return_info_name_lay = findViewById(R.id.investmanage_return_info_name_lay);
        investmanage_return_info_zonge = findViewById(R.id.investmanage_return_info_zonge);
        investmanage_return_info_benjin = findViewById(R.id.investmanage_return_info_benjin);
        investmanage_return_info_lixi = findViewById(R.id.investmanage_return_info_lixi);
        investmanage_return_info_yuqilixi = findViewById(R.id.investmanage_return_info_yuqilixi);
        investmanage_return_info_jiekuanren = findViewById(R.id.investmanage_return_info_jiekuanren);
        investmanage_return_info_yinghuan = findViewById(R.id.investmanage_return_info_yinghuan);
        investmanage_return_info_yihuan = findViewById(R.id.investmanage_return_info_yihuan);
        investmanage_return_info_qishu_text = findViewById(R.id.investmanage_return_info_qishu_text);
        investmanage_return_info_qishu = findViewById(R.id.investmanage_return_info_qishu);
        investmanage_return_info_status = findViewById(R.id.investmanage_return_info_status);
        investmanage_return_yihuan_lay = findViewById(R.id.investmanage_return_yihuan_lay);
        investmanage_return_info_has = findViewById(R.id.investmanage_return_info_has);
        investmanage_return_lay_has = findViewById(R.id.investmanage_return_lay_has);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_investmanage_receive_detail_layout);
    }

    @Override
    protected void init() {
        // This single request is the only data load; there are no listeners or paging on this
        // screen.
        mPresenter.requestData(tenderId);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        // The title is statusStr followed by "详情", so it depends on getBundleValues having set
        // statusStr; with an empty status it reads just "详情".
        setActionbarBar(statusStr + "详情", R.color.white, R.color.app_text_normal_color, true, true);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void setDataDetail(final UserInfo_Bean_InvestManage_ReceiveDetail manage_receiveDetail) {
        // A null result closes the screen instead of leaving the fields unfilled.
        if (manage_receiveDetail == null) {
            FinishA();
        } else {
            // Amounts are truncated to two decimals, not rounded: 99.999 shows as "99.99".
            DecimalFormat df = new DecimalFormat("######0.00");   //保留2位小数
            df.setRoundingMode(RoundingMode.DOWN);
            investmanage_return_info_name.setText(manage_receiveDetail.getBorrowName());
            investmanage_return_info_zonge.setText("" + df.format(manage_receiveDetail.getRepaymentAccount()));
            investmanage_return_info_benjin.setText("" + df.format(manage_receiveDetail.getCapital()));
            investmanage_return_info_lixi.setText("" + df.format(manage_receiveDetail.getInterest()));
            investmanage_return_info_yuqilixi.setText("" + df.format(manage_receiveDetail.getLateInterest()));
            investmanage_return_info_jiekuanren.setText(manage_receiveDetail.getBorrowUserName());
            investmanage_return_info_yinghuan.setText(DateUtils.timedate(manage_receiveDetail.getRepaymentTime() + ""));
            // The status label comes from the launch bundle, not from the bean's numeric status.
            investmanage_return_info_status.setText(statusStr);
            // Statuses 1, 4 and 5 show the repaid-time row; every other status hides it.
            if (manage_receiveDetail.getStatus() == 1 || manage_receiveDetail.getStatus() == 4 || manage_receiveDetail.getStatus() == 5) {
                investmanage_return_info_yihuan.setText(DateUtils.timedate(manage_receiveDetail.getRepaymentYesTime() + ""));
                investmanage_return_yihuan_lay.setVisibility(View.VISIBLE);
            } else {
                investmanage_return_yihuan_lay.setVisibility(View.GONE);
            }
            int period = manage_receiveDetail.getPeriod();
            int borrowPeroid = manage_receiveDetail.getBorrowPeriod();
            // For "提前回款" the label becomes "期数" and only the total number of periods is shown,
            // such as "12". Otherwise the label comes from resources, and period 3 of 12 shows as
            // "3/12".
            if (statusStr.equals("提前回款")) {
                investmanage_return_info_qishu_text.setText("期数");
                investmanage_return_info_qishu.setText("" + borrowPeroid);
            } else {
                investmanage_return_info_qishu_text.setText(getResources().getString(R.string.investmanage_info_qishu));
                investmanage_return_info_qishu.setText(period + "/" + borrowPeroid);
            }
            // Only status 3 shows the already-repaid amount, truncated the same way as the other
            // amounts.
            if (manage_receiveDetail.getStatus() == 3) {
                investmanage_return_lay_has.setVisibility(View.VISIBLE);
                investmanage_return_info_has.setText("" + df.format(manage_receiveDetail.getRepaymentYesAccount()));
            } else {
                investmanage_return_lay_has.setVisibility(View.GONE);
            }
            // Borrow type 117 opens the NEW_BIE page in the web view; other types open the credit
            // detail screen keyed by the bean's borrow id.
            investmanage_return_info_name_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manage_receiveDetail.getBorrowType() == 117) {
                        Bundle bundle = new Bundle();
                        bundle.putString("barname", "示例金融-新手专享");
                        bundle.putString("url", Common_WeiXinHttpPath.NEW_BIE);
                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
                    } else {
                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/tenderDetailCreditActivity?tenderId=" + manage_receiveDetail.getBorrowId());
                    }
                }
            });

        }

    }


}
