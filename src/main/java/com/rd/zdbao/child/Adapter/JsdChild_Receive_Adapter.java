/*
 * Binds repayment records for an investment list, choosing bean fields and date handling by the
 * system level given at construction. Level 2 reads the underscore-named fields and formats their
 * times with timesTwo. Levels 3 and 4 read the camel-case fields, parse them as yyyy-MM-dd
 * HH:mm:ss and show year, month and day. Status 1 yields the repaid wording with the actual
 * repayment time; any other status yields the pending wording with the scheduled time. Other
 * levels leave the row unbound.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.InvestReceiveBean;
import com.rd.zdbao.child.R;
import com.utlis.lib.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_Receive_Adapter extends SuperAdapter<InvestReceiveBean> {
    private Context context;
    /**
     * Selects the field set in onBind; only 2, 3 and 4 are handled.
     */
    private int systemLevel;

    public JsdChild_Receive_Adapter(Context context, List<InvestReceiveBean> items, int layoutResId, int systemLevel) {
        super(context, items, layoutResId);
        this.context = context;
        this.systemLevel = systemLevel;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, InvestReceiveBean item) {
        // Formats money with at least one integer digit and exactly two decimals, truncating
        // toward zero: 12.349 becomes 12.34 and 0.5 becomes 0.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        df.setRoundingMode(RoundingMode.DOWN);

        switch (systemLevel){

            case 2://A1
                holder.setText(R.id.investmanage_return_name, item.getBorrow_name());
                // 还款状态 1:已回款
                if (item.getStatus() == 1) {
                    holder.setText(R.id.investmanage_return_status, "已回款");
                    holder.setText(R.id.investmanage_return_tenderTime, "投资时间 " + DateUtils.timesTwo(item.getAddtime()));
                    holder.setText(R.id.investmanage_return_returnTime, "回款时间 " + DateUtils.timesTwo(item.getRepay_yestime()));
                    holder.setText(R.id.investmanage_return_benxi, "已回本金 " + df.format(item.getCapital()) + "元");
                    TextView investmanage_return_shouyi = (TextView) holder.findViewById(R.id.investmanage_return_shouyi);
                    // The interest amount is wrapped in a font tag and rendered through
                    // Html.fromHtml, so it shows in orange while the rest of the line keeps the
                    // view's color.
                    investmanage_return_shouyi.setText(Html.fromHtml("已收利息  <font color=\"#FE7800\">" + df.format(item.getInterest()) + "</font>元"));
                } else {
                    holder.setText(R.id.investmanage_return_status, "待回款");
                    holder.setText(R.id.investmanage_return_tenderTime, "投资时间 " + DateUtils.timesTwo(item.getAddtime()));
                    holder.setText(R.id.investmanage_return_returnTime, "待回款时间 " + DateUtils.timesTwo(item.getRepay_time()));
                    holder.setText(R.id.investmanage_return_benxi, "待回本金 " + df.format(item.getCapital()) + "元");
                    TextView investmanage_return_shouyi = (TextView) holder.findViewById(R.id.investmanage_return_shouyi);
                    investmanage_return_shouyi.setText(Html.fromHtml("待收利息  <font color=\"#FE7800\">" + df.format(item.getInterest()) + "</font>元"));
                }

                break;

            case 3://A3
            case 4:
                holder.setText(R.id.investmanage_return_name, item.getBorrowName());
                // 还款状态 0:还款未完成  1:已全部还款
                if (item.getStatus() == 1) {
                    holder.setText(R.id.investmanage_return_status, "已回款");
                    // String times are turned into a timestamp with the given pattern before
                    // formatting, so they must match yyyy-MM-dd HH:mm:ss.
                    holder.setText(R.id.investmanage_return_tenderTime, "投资时间 " + DateUtils.timeYMD(DateUtils.date2TimeStamp(item.getTenderTime(), "yyyy-MM-dd HH:mm:ss")));
                    holder.setText(R.id.investmanage_return_returnTime, "回款时间 " + DateUtils.timeYMD(DateUtils.date2TimeStamp(item.getRepaymentYesTime(), "yyyy-MM-dd HH:mm:ss")));
                    holder.setText(R.id.investmanage_return_benxi, "已回本金 " + df.format(item.getCapital()) + "元");
                    TextView investmanage_return_shouyi = (TextView) holder.findViewById(R.id.investmanage_return_shouyi);
                    investmanage_return_shouyi.setText(Html.fromHtml("已收利息  <font color=\"#FE7800\">" + df.format(item.getInterest()) + "</font>元"));
                } else {
                    holder.setText(R.id.investmanage_return_status, "待回款");
                    holder.setText(R.id.investmanage_return_tenderTime, "投资时间 " + DateUtils.timeYMD(DateUtils.date2TimeStamp(item.getTenderTime(), "yyyy-MM-dd HH:mm:ss")));
                    holder.setText(R.id.investmanage_return_returnTime, "待回款时间 " + DateUtils.timeYMD(DateUtils.date2TimeStamp(item.getRepaymentTime(), "yyyy-MM-dd HH:mm:ss")));
                    holder.setText(R.id.investmanage_return_benxi, "待回本金 " + df.format(item.getCapital()) + "元");
                    TextView investmanage_return_shouyi = (TextView) holder.findViewById(R.id.investmanage_return_shouyi);
                    investmanage_return_shouyi.setText(Html.fromHtml("待收利息  <font color=\"#FE7800\">" + df.format(item.getInterest()) + "</font>元"));
                }
                break;

        }
    }
}
