/*
 * Shows one user's loan statistics in three groups of labels: borrowing, repayment and
 * liabilities. getBundleValues reads the userId and closes the screen when it is empty. init asks
 * the presenter for that user's statistics. The presenter answers through setData with one bean
 * holding a borrow part and a repayment part. setData writes both parts into the TextViews bound
 * in initMyView, so those views must be bound before data arrives.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderStatisInfoActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics_Borrow;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderStatics_Repayment;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_TenderStatisInfoActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.ToastUtils;

@Route("JinShangDaiRoute://moneyManagement/tenderStatisInfoActivity")
public class MoneyManage_Act_TenderStatisInfoActivity_View
        extends
        MoneyManagement_BaseActivity<MoneyManage_Act_TenderStatisInfoActivity_Contract.Presenter, MoneyManage_Act_TenderStatisInfoActivity_Presenter>
        implements MoneyManage_Act_TenderStatisInfoActivity_Contract.View {
    /**
     * Read from the "userId" bundle key and sent unchanged to the presenter in init.
     */
    private String userId;

    private TextView tvBorrowInfo1, tvBorrowInfo2, tvBorrowInfo3, tvRepaymentInfo1, tvRepaymentInfo2, tvRepaymentInfo3,
            tvRepaymentInfo4, tvLiabilitiesInfo1, tvLiabilitiesInfo2, tvLiabilitiesInfo3, tvLiabilitiesInfo4, tvLiabilitiesInfo5;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // With a null bundle nothing is checked, so userId stays null and init still passes it on.
        if (mBundle != null) {
            userId = mBundle.getString("userId");
            // TextUtils.isEmpty covers both a missing key (null) and an empty string. Either way
            // the user sees a warning toast and the activity finishes.
            if (TextUtils.isEmpty(userId)) {
                ToastUtils.WarnImageToast(context, "未找到相关信息");
                FinishA();
            }
        }
    }

    @Override
    protected void initMyView() {
        tvBorrowInfo1 = (TextView) findViewById(R.id.tvBorrowInfo1);
        tvBorrowInfo2 = (TextView) findViewById(R.id.tvBorrowInfo2);
        tvBorrowInfo3 = (TextView) findViewById(R.id.tvBorrowInfo3);

        tvRepaymentInfo1 = (TextView) findViewById(R.id.tvRepaymentInfo1);
        tvRepaymentInfo2 = (TextView) findViewById(R.id.tvRepaymentInfo2);
        tvRepaymentInfo3 = (TextView) findViewById(R.id.tvRepaymentInfo3);
        tvRepaymentInfo4 = (TextView) findViewById(R.id.tvRepaymentInfo4);

        tvLiabilitiesInfo1 = (TextView) findViewById(R.id.tvLiabilitiesInfo1);
        tvLiabilitiesInfo2 = (TextView) findViewById(R.id.tvLiabilitiesInfo2);
        tvLiabilitiesInfo3 = (TextView) findViewById(R.id.tvLiabilitiesInfo3);
        tvLiabilitiesInfo4 = (TextView) findViewById(R.id.tvLiabilitiesInfo4);
        tvLiabilitiesInfo5 = (TextView) findViewById(R.id.tvLiabilitiesInfo5);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_tenderstatisinfo_layout);
    }

    @Override
    protected void init() {
        // The request only starts the fetch. The result comes back later through setData.
        mPresenter.requestStatisticInfo(userId);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("统计信息", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setData(MoneyManage_Bean_TenderStatics staticsInfo) {
        // Both sub-beans and staticsInfo itself are dereferenced without checks, so the presenter
        // must deliver all three non-null.
        MoneyManage_Bean_TenderStatics_Borrow bStatisticInfo = staticsInfo.getBorrowStatisticInfo();
        MoneyManage_Bean_TenderStatics_Repayment reStatisticInfo = staticsInfo.getRepaymentStatisticInfo();

        // Each label is a plain caption followed by a font tag with color #333333. Html.fromHtml
        // turns this into a styled span, so the value is shown in a different color from its
        // caption.
        tvBorrowInfo1.setText(Html.fromHtml("成功借款次数：" + "<font color=\"#333333\">" + bStatisticInfo.getBorrowSuccessCount() + "次</font>"));

        // A null or empty first-success date falls back to the "--" placeholder, so the row never
        // shows "null" or a bare caption.
        if (bStatisticInfo.getFirstSuccessDataString() != null && !bStatisticInfo.getFirstSuccessDataString().equals("")) {
            tvBorrowInfo2.setText(Html.fromHtml("第一次成功借款时间：" + "<font color=\"#333333\">" + bStatisticInfo.getFirstSuccessDataString() + "</font>"));
        } else {
            tvBorrowInfo2.setText(Html.fromHtml("第一次成功借款时间：" + "<font color=\"#333333\">" + "--" + "</font>"));
        }
        // Three counts are joined into one line. For example, lose 2, repeal 1 and failed 0
        // produce "2次流标，1次撤标，0次失败".
        tvBorrowInfo3.setText(Html.fromHtml("历史记录：" + "<font color=\"#333333\">" + bStatisticInfo.getLoseCount() + "次流标，" + bStatisticInfo.getRepealCount() + "次撤标，" + bStatisticInfo.getFailedCount() + "次失败</font>"));

        tvRepaymentInfo1.setText(Html.fromHtml("成功还款次数：" + "<font color=\"#333333\">" + reStatisticInfo.getSuccessfulRepaymentCount() + "次</font>"));
        tvRepaymentInfo2.setText(Html.fromHtml("正常还清次数：" + "<font color=\"#333333\">" + reStatisticInfo.getNormalRepaymentCount() + "次</font>"));
        // Both overdue rows show counts with the 次 suffix, just like the success and normal
        // repayment rows above.
        tvRepaymentInfo3.setText(Html.fromHtml("逾期（0~15）还清次数：" + "<font color=\"#333333\">" + reStatisticInfo.getOverdueDays() + "次</font>"));
        tvRepaymentInfo4.setText(Html.fromHtml("逾期（15天以上）还清次数：" + "<font color=\"#333333\">" + reStatisticInfo.getOverdueDaysEx() + "次</font>"));

        // Amounts go through BigDecimalUtils.intercept2Decimal before display and get no unit
        // suffix, unlike the count rows. The first amount comes from the borrow bean and the other
        // four from the repayment bean.
        tvLiabilitiesInfo1.setText(Html.fromHtml("累计借款金额：" + "<font color=\"#333333\">" + BigDecimalUtils.intercept2Decimal(bStatisticInfo.getBorrowSuccessAccount()) + "</font>"));
        tvLiabilitiesInfo2.setText(Html.fromHtml("待还金额：" + "<font color=\"#333333\">" + BigDecimalUtils.intercept2Decimal(reStatisticInfo.getRepaymentTotal()) + "</font>"));
        tvLiabilitiesInfo3.setText(Html.fromHtml("待收金额：" + "<font color=\"#333333\">" + BigDecimalUtils.intercept2Decimal(reStatisticInfo.getCollectionTotal()) + "</font>"));
        tvLiabilitiesInfo4.setText(Html.fromHtml("单笔最高借款金额：" + "<font color=\"#333333\">" + BigDecimalUtils.intercept2Decimal(reStatisticInfo.getOnceMaxLoan()) + "</font>"));
        tvLiabilitiesInfo5.setText(Html.fromHtml("历史最高负债：" + "<font color=\"#333333\">" + BigDecimalUtils.intercept2Decimal(reStatisticInfo.getHighestHistoryLoan()) + "</font>"));
    }
}
