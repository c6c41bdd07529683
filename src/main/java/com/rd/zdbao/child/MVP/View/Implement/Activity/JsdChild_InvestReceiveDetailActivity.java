/*
 * Shows the detail of one repayment on an investment. The bundle supplies systemLevel, status and
 * whichever identifiers that level selects. init passes those identifiers to the presenter and
 * requests data, and the presenter answers through setData with a ReturnDetail_Bean. Level 2 uses
 * borrowId and cid, while levels 3 and 4 both use tenderId. status "1" selects the settled layout,
 * and any other value selects the pending one. init reads the fields that getBundleValues fills,
 * so it relies on that method having run first.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestReceiveDetail_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.ReturnDetail_Bean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_InvestReceiveDetail_Presenter;
import com.rd.zdbao.child.R;
import com.utlis.lib.CheckUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 回款详情界面
 *
 */
@Route(value = {"JinShangDaiRoute://jsdChild/InvestReceiveDetailActivity"},
        interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_InvestReceiveDetailActivity extends JsdChild_BaseActivity<JsdChild_InvestReceiveDetail_Contract.Presenter, JsdChild_InvestReceiveDetail_Presenter>
        implements JsdChild_InvestReceiveDetail_Contract.View {

    // Defaults to -1, which getBundleValues treats as absent and answers by closing the screen;
    // only 2, 3 and 4 select identifiers below.
    private int systemLevel = -1;
    // Only "1" and "2" are compared against; an empty value means no action bar title is set.
    private String status = "";
    private String borrowId = "";
    private String cid = "";
    private String tenderId = "";

    private TextView investmanage_return_info_name, investmanage_return_info_zonge,
            investmanage_return_info_benjin, investmanage_return_info_lixi,
            investmanage_return_info_yuqilixi, investmanage_return_info_jiekuanren,
            investmanage_return_info_yinghuan, investmanage_return_info_yihuan,
            investmanage_return_info_qishu, investmanage_return_info_status;

    // Row holding the settled date, hidden whenever status is not "1".
    private LinearLayout investmanage_return_yihuan_lay;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing value yields -1 and calls FinishA, but the reads after it still run.
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
        status = mBundle.getString("status", "");
        // Any level other than 2, 3 or 4 leaves borrowId, cid and tenderId as empty strings.
        switch (systemLevel) {
            case 2:
                borrowId = mBundle.getString("borrowId", "");
                cid = mBundle.getString("cid", "");
                break;
            case 3:
                tenderId = mBundle.getString("tenderId", "");
                break;
            case 4:
                tenderId = mBundle.getString("tenderId", "");
                break;

        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_invest_receive_detail);
    }

    @Override
    protected void initMyView() {
        investmanage_return_info_name = (TextView) findViewById(R.id.investmanage_return_info_name);
        investmanage_return_info_zonge = (TextView) findViewById(R.id.investmanage_return_info_zonge);
        investmanage_return_info_benjin = (TextView) findViewById(R.id.investmanage_return_info_benjin);
        investmanage_return_info_lixi = (TextView) findViewById(R.id.investmanage_return_info_lixi);
        investmanage_return_info_yuqilixi = (TextView) findViewById(R.id.investmanage_return_info_yuqilixi);
        investmanage_return_info_jiekuanren = (TextView) findViewById(R.id.investmanage_return_info_jiekuanren);
        investmanage_return_info_yinghuan = (TextView) findViewById(R.id.investmanage_return_info_yinghuan);
        investmanage_return_info_yihuan = (TextView) findViewById(R.id.investmanage_return_info_yihuan);
        investmanage_return_info_qishu = (TextView) findViewById(R.id.investmanage_return_info_qishu);
        investmanage_return_info_status = (TextView) findViewById(R.id.investmanage_return_info_status);
        investmanage_return_yihuan_lay = (LinearLayout) findViewById(R.id.investmanage_return_yihuan_lay);
    }

    @Override
    protected void init() {
        // Mirrors the switch in getBundleValues so the presenter receives only the identifiers
        // that level uses; requestData is sent for every level.
        switch (systemLevel) {
            case 2:
                mPresenter.setBorrowId(borrowId);
                mPresenter.setCId(cid);
                break;
            case 3:
                mPresenter.setTenderId(tenderId);
                break;
            case 4:
                mPresenter.setTenderId(tenderId);
                break;
        }
        mPresenter.requestData(systemLevel);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        // The action bar is set only when status is non-empty; a status other than "1" or "2"
        // gives an empty title.
        if (CheckUtils.checkStringNoNull(status)) {
            String title = "";
            if ("1".equals(status)) {
                title = "已回款详情";
            } else if ("2".equals(status)) {
                title = "待回款详情";
            }
            setActionbarBar(title, R.color.white, R.color.app_text_normal_color, true, true);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setData(ReturnDetail_Bean returnDetail) {
        // A null result closes the screen instead of leaving the fields blank.
        if (returnDetail == null) {
            finish();
            return;
        }
        // The pattern keeps exactly two decimals and at least one integer digit; with
        // RoundingMode.DOWN, 1234.567 shows as 1234.56 and 0.5 as 0.50, so amounts are truncated
        // toward zero rather than rounded.
        DecimalFormat df = new DecimalFormat("######0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        investmanage_return_info_name.setText(returnDetail.getBorrowName());
        investmanage_return_info_zonge.setText("" + df.format(returnDetail.getRepaymentAccount()));
        investmanage_return_info_benjin.setText("" + df.format(returnDetail.getCapital()));
        investmanage_return_info_lixi.setText("" + df.format(returnDetail.getInterest()));
        investmanage_return_info_yuqilixi.setText("" + df.format(returnDetail.getLateInterest()));
        investmanage_return_info_jiekuanren.setText(returnDetail.getBorrowUserName());
        investmanage_return_info_yinghuan.setText(returnDetail.getRepaymentTime());

        // Only the settled case fills the settled date; otherwise that row is removed from the
        // layout.
        if ("1".equals(status)) {
            investmanage_return_info_yihuan.setText(returnDetail.getRepaymentYesTime());
            investmanage_return_info_status.setText("已回款");
        } else {
            investmanage_return_info_status.setText("待回款");
            investmanage_return_yihuan_lay.setVisibility(View.GONE);
        }

        // Both counters start at 0, so a level outside 2 to 4 displays 0/0.
        int period = 0;
        int borrowPeroid = 0;
        switch (systemLevel) {
            case 2:
                // The order is shifted by one for display, so getOrder 0 with getTime_limit 12
                // gives 1/12. borrow_style 2 forces the total to 1, which displays as 1/1.
                period = returnDetail.getOrder() + 1;
                if (2 == returnDetail.getBorrow_style()) {
                    borrowPeroid = 1;
                } else {
                    borrowPeroid = returnDetail.getTime_limit();
                }
                break;
            case 3:
            case 4:
                // Both values are shifted by one here: period 2 with borrowPeriod 5 displays as
                // 3/6.
                period = returnDetail.getPeriod() + 1;
                borrowPeroid = returnDetail.getBorrowPeriod() + 1;
                break;
        }
        investmanage_return_info_qishu.setText((period) + "/" + (borrowPeroid));
    }
}
